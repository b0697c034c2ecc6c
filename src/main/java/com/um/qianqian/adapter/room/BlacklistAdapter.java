/*
 * Lists room users with a nickname and avatar. Taps on view_lhjy are passed to the host's
 * item-child click listener, and the list starts empty.
 */
package com.um.qianqian.adapter.room;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.LaheiJinyanBean;

import java.util.ArrayList;

public class BlacklistAdapter extends BaseQuickAdapter<LaheiJinyanBean.DataBean, BaseViewHolder> {
    public BlacklistAdapter(Context context) {
        super(R.layout.item_room_lhjy1, new ArrayList<>());
        // The base adapter's mContext is assigned here so the image loader call in convert has a
        // context from the first bind.
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, LaheiJinyanBean.DataBean list) {
        baseViewHolder.addOnClickListener(R.id.view_lhjy);
        baseViewHolder.setText(R.id.tv_lhjy_name, list.getTargetUserNickname());
        // A missing or failing avatar URL falls back to the no_tou image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(list.getTargetUserHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView(baseViewHolder.getView(R.id.img_lhjy_head))
                .errorPic(R.mipmap.no_tou)
                .build());
    }
}
