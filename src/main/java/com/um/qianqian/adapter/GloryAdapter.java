/*
 * Shows a list of glory entries, each row an image loaded by URL plus a name; the list starts
 * empty and is filled later through the base adapter.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;

import java.util.ArrayList;

public class GloryAdapter extends BaseQuickAdapter<MyPersonalCebterTwoBean.DataBean.GloryBean, BaseViewHolder> {
    public GloryAdapter() {
        super(R.layout.rongyu_item, new ArrayList<MyPersonalCebterTwoBean.DataBean.GloryBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyPersonalCebterTwoBean.DataBean.GloryBean item) {
        // The image comes from the entry's img URL, and the shibai drawable replaces it if loading
        // fails.
        GlideArms.with(mContext)
                .load(item.getImg())
                .error(R.drawable.shibai)
                .into(((ImageView) holder.getView(R.id.image_a)));

        holder.setText(R.id.text_a, item.getName());
    }
}
