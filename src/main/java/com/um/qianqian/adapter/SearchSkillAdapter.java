/*
 * Shows skill search results, each row with a round image and a name, with binding done in
 * BaseQuickAdapter's convert; rows start empty until data is given to the base adapter.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.Search;

import java.util.ArrayList;

public class SearchSkillAdapter extends BaseQuickAdapter<Search.DataBean.GmskillBean, BaseViewHolder> {
    public SearchSkillAdapter() {
        super(R.layout.search_skill_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Search.DataBean.GmskillBean item) {
        CircularImage h = helper.getView(R.id.search_skill_head);
        // The no_tou image shows while loading and when loading fails, and circleCrop rounds the
        // image.
        GlideArms.with(mContext).load(item.getImage()).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into(h);
        helper.setText(R.id.search_skill_name, item.getName());
    }
}
