/*
 * Shows background choices as image tiles with a name, marking a tile selected from one of two
 * per-item flags.
 */
package com.um.qianqian.adapter.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.BackGroundListBean;

import java.util.List;

public class BackgroundAdapter extends BaseQuickAdapter<BackGroundListBean.DataBean, BaseViewHolder> {
    /**
     * Picks which item flag drives the tile's selected state: isSelct when true, isClick when
     * false. convert reads it only on bind, so a change shows only after the rows are rebound.
     */
    public boolean selectMode = true;

    public BackgroundAdapter(int layoutResId, @Nullable List<BackGroundListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, BackGroundListBean.DataBean list) {
        // Registers the tile as a child click target for the host's item-child listener.
        baseViewHolder.addOnClickListener(R.id.img_back);
        baseViewHolder.getView(R.id.img_back).setSelected(selectMode ? list.isSelct() : list.isClick());
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(list.getImg())
                .placeholder(R.mipmap.default_home)
                .imageView(baseViewHolder.getView(R.id.ciew_img))
                .errorPic(R.mipmap.default_home)
                .build());
        baseViewHolder.setText(R.id.text1, list.getName());
    }
}
