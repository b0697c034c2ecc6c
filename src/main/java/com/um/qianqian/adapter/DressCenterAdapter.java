/*
 * Fills each item_dress_layout row from a DressCenterBean, showing two text labels and an icon
 * taken from a drawable resource id.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.DressCenterBean;

import java.util.List;

public class DressCenterAdapter extends BaseQuickAdapter<DressCenterBean, BaseViewHolder> {

    public DressCenterAdapter(List<DressCenterBean> dressCenterBeanList) {
        super(R.layout.item_dress_layout, dressCenterBeanList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DressCenterBean dressCenterBean) {
        // The type name goes to tv_dress_name and the icon name to tv_dress_type; getIconRes must
        // return a valid resource id for setImageResource.
        holder.setText(R.id.tv_dress_name, dressCenterBean.getTypeName());
        holder.setText(R.id.tv_dress_type, dressCenterBean.getIconName());
        ((ImageView)holder.getView(R.id.iv_dress_icon)).setImageResource(dressCenterBean.getIconRes());
    }
}
