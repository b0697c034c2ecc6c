/*
 * Binds official messages into item_message_office rows: an optional round image loaded through
 * GlideArms, the time, title and content text, and a look-detail area with its divider shown only
 * when the message carries a URL.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.OffiMessageBean;

import java.util.ArrayList;

@ActivityScope
public class OfficialMessageAdapter extends BaseQuickAdapter<OffiMessageBean.DataBean, BaseViewHolder> {
    public OfficialMessageAdapter() {
        super(R.layout.item_message_office, new ArrayList<OffiMessageBean.DataBean>());
    }


    @Override
    protected void convert(BaseViewHolder helper, OffiMessageBean.DataBean item) {
        ImageView ci_head = helper.getView(R.id.ci_head);
        // A missing image hides ci_head entirely. Otherwise default_home covers both loading and
        // failure, and circleCrop crops the image to a circle.
        if (TextUtils.isEmpty(item.getImg())){
            ci_head.setVisibility(View.GONE);
        }else {
            ci_head.setVisibility(View.VISIBLE);
            GlideArms.with(mContext).load(item.getImg())
                    .placeholder(R.mipmap.default_home)
                    .error(R.mipmap.default_home)
                    .circleCrop()
                    .into(ci_head);
        }

        helper.setText(R.id.textTime, item.getCreated_at())
                .setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_userid, item.getContent());
        // BaseQuickAdapter's setGone shows the view for true and hides it (GONE) for false, so the
        // detail area and view_line appear only when the message has a URL.
        if (TextUtils.isEmpty(item.getUrl())){
            helper.setGone(R.id.layout_look_detail, false);
            helper.setGone(R.id.view_line, false);
        }else {
            helper.setGone(R.id.layout_look_detail, true);
            helper.setGone(R.id.view_line, true);
        }

    }
}
