/*
 * Binds rooms into item_room_list: the room name, numid, a cover image loaded by Glide, a role
 * badge, and either a resting box or a live box depending on is_afk.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.NewMyPersonalBean;
import com.um.qianqian.view.RoundImageViewUtil;

import java.util.ArrayList;

/**
 * item_room_list 的适配器
 */
public class RoomListAdapter2 extends BaseQuickAdapter<NewMyPersonalBean.DataBean.RoomInfoBean, BaseViewHolder> {

    public RoomListAdapter2() {
        // Starts with an empty mutable list that the base adapter fills later.
        super(R.layout.item_room_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewMyPersonalBean.DataBean.RoomInfoBean item) {
        helper.setText(R.id.name, item.getRoom_name());
        helper.setText(R.id.ID, item.getNumid());
        RoundImageViewUtil bg = helper.getView(R.id.bg);
        Glide.with(mContext).load(item.getRoom_cover()).into(bg);
        ImageView img = helper.getView(R.id.img);
        // Role 1 shows the my_fang badge; any other role shows my_guan.
        if (item.getRole()==1){
            Glide.with(mContext).load(R.mipmap.my_fang).into(img);
        }else {
            Glide.with(mContext).load(R.mipmap.my_guan).into(img);
        }
        // is_afk 0 shows xiuxi_box and hides live_box, and any other value does the reverse. Both
        // views are set on every bind, so a recycled row never shows both boxes.
        if (item.getIs_afk() == 0){
            //休息中
            helper.getView(R.id.xiuxi_box).setVisibility(View.VISIBLE);
            helper.getView(R.id.live_box).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.xiuxi_box).setVisibility(View.GONE);
            helper.getView(R.id.live_box).setVisibility(View.VISIBLE);
        }
    }
}
