/*
 * Shows room background choices as an image grid loaded through the app's image loader, with a
 * check mark on the entry whose is_check equals 1.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomInfoBean;

import java.util.ArrayList;

@ActivityScope
public class RoomBackgroundAdapter extends BaseQuickAdapter<RoomInfoBean.DataBean.BackgroundsBean, BaseViewHolder> {


    public RoomBackgroundAdapter() {
        super(R.layout.item_room_img, new ArrayList<RoomInfoBean.DataBean.BackgroundsBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomInfoBean.DataBean.BackgroundsBean item) {
        ImageView img = (ImageView) holder.getView(R.id.img);
        // default_home is used both while the image loads and when loading fails.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(item.getImg())
                        .placeholder(R.mipmap.default_home)
                        .imageView(img)
                        .errorPic(R.mipmap.default_home)
                        .build());
        // Only the value 1 shows the check mark; every other value hides it, which also resets
        // recycled rows.
        if (item.getIs_check()==1) {
            holder.setVisible(R.id.imgSelect, true);
        } else {
            holder.setVisible(R.id.imgSelect, false);
        }
    }
}
