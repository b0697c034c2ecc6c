/*
 * Binds the user's rooms for display, showing the name, the ID prefixed with "ID:", a live or
 * resting label from is_afk, and a cover image loaded through the app component's ImageLoader.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;

import java.util.List;

/**
 * 我的直播间 adapter
 */
public class RoomInfoAdapter extends BaseQuickAdapter<MyPersonalCebterTwoBean.DataBean.RoomInfoBean, BaseViewHolder> {

    /**
     * The caller supplies both the row layout and the initial list.
     */
    public RoomInfoAdapter(int layoutResId, @Nullable List<MyPersonalCebterTwoBean.DataBean.RoomInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,MyPersonalCebterTwoBean.DataBean.RoomInfoBean item) {
        helper.setText(R.id.tv_name, item.getRoom_name());
        helper.setText(R.id.tv_ID, "ID:" + item.getNumid());
        TextView tv_into = helper.getView(R.id.tv_into);
        // Only is_afk 1 shows "直播中"; any other value shows "休息中".
        if(item.getIs_afk() == 1){
            tv_into.setText("直播中");
        }else{
            tv_into.setText("休息中");
        }
        // The image loader is taken from the app component reached through the context.
        // default_home serves as both the placeholder and the error image.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        ImageConfigImpl imageConfig = ImageConfigImpl.builder().url(item.getRoom_cover()).placeholder(R.mipmap.default_home).imageView((ImageView) helper.getView(R.id.img_fangzhutu)).errorPic(R.mipmap.default_home).build();
        imageLoader.loadImage(mContext, imageConfig);
    }
}
