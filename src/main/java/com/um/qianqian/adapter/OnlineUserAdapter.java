/*
 * Lists the users online in a room. Each row has a two-digit rank, a circular avatar and a
 * nickname, and for some roles also two buttons. roomMode and userRole are fixed at construction
 * and compared with RoomType2 constants on every bind. Taps on the two buttons and on the avatar
 * go to the adapter's child-click callback, which receives the tapped view id.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.room.FMromglistBean;

import java.util.List;

public class OnlineUserAdapter extends BaseQuickAdapter<FMromglistBean.getdata, BaseViewHolder> {
    Context context;
    String roomMode;
    String userRole;

    public OnlineUserAdapter(@Nullable List<FMromglistBean.getdata> data, Context context, String roomMode,String userRole) {
        super(R.layout.item_room_user_online, data);
        this.context = context;
        this.roomMode = roomMode;
        this.userRole = userRole;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FMromglistBean.getdata userBean) {
        String headimgurl = userBean.getHeadimgurl();

        TextView textView = holder.getView(R.id.text_num);
        textView.setVisibility(View.VISIBLE);

        // Positions 0 to 8 get a leading zero, so position 4 shows "05" and position 9 shows "10".
        if (holder.getPosition() < 9) {
            textView.setText("0" + (holder.getPosition() + 1));
        } else {
            textView.setText((holder.getPosition() + 1) + "");
        }

        ArmsUtils.obtainAppComponentFromContext(context).imageLoader()
                .loadImage(context, ImageConfigImpl.builder()
                        .url(headimgurl) //图片路径
                        .placeholder(R.mipmap.no_tou)
                        .isCircle(true)
                        .imageView(holder.getView(R.id.img_head))
                        .errorPic(R.mipmap.no_tou).build());
        holder.setText(R.id.tv_user_name,userBean.getNickname());
        Log.d("fnagjian",roomMode);
        // Shows both buttons when roomMode matches ROLE_ACE, ROLE_ADMIN or ROLE_HOST, or when
        // roomMode is ROLE_CAPTAIN and userRole equals ROOM_TYPE_16. Throws if roomMode is null.
        if(roomMode.equals(RoomType2.ROLE_ACE) || roomMode.equals(RoomType2.ROLE_ADMIN) || roomMode.equals(RoomType2.ROLE_HOST) || (roomMode.equals(RoomType2.ROLE_CAPTAIN) && userRole.equals(RoomType2.ROOM_TYPE_16))){

            holder.getView(R.id.tv_userbaomai).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_useryichu).setVisibility(View.VISIBLE);
        }
        // The ids are registered whether or not the buttons are visible.
        holder.addOnClickListener(R.id.tv_useryichu,R.id.tv_userbaomai, R.id.img_head);
    }
}
