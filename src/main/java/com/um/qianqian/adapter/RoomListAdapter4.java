/*
 * Shows a user's rooms with name, ID, cover, a role badge and live or resting status boxes. Taps
 * on rl_personal_home go through BaseQuickAdapter's child-click listener.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MineNewUserBean;

import java.util.ArrayList;

public class RoomListAdapter4 extends BaseQuickAdapter<MineNewUserBean.DataBean.RoomInfoBean, BaseViewHolder> {
    public RoomListAdapter4() {
        super(R.layout.item_room_list, new ArrayList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineNewUserBean.DataBean.RoomInfoBean item) {
        holder.addOnClickListener(R.id.rl_personal_home);
        ImageView bg = (ImageView) holder.getView(R.id.bg);
        ImageView img = (ImageView) holder.getView(R.id.img);

        View live_box = holder.getView(R.id.live_box);
        View xiuxi_box = holder.getView(R.id.xiuxi_box);

        holder.setText(R.id.name, item.getRoom_name());

        // The empty starting value is always overwritten by one of the two branches.
        String uid = "";
        // The room UID is shown when non-empty. Otherwise numid is used, so a missing UID still
        // shows an ID.
        if (!TextUtils.isEmpty(item.getRoomUid())) {
            uid = item.getRoomUid();
        } else {
            uid = item.getNumid();
        }
        // Logs the chosen ID each time a row is bound.
        Log.d("客态-Ta的房间", "convert:uid--- " + uid);
        holder.setText(R.id.ID, "ID:" + uid);

        Glide.with(mContext).load(item.getRoom_cover()).into(bg);
        // Role 1 gets the my_fang badge. Any other role gets my_guan.
        if (item.getRole() == 1) {
            Glide.with(mContext).load(R.mipmap.my_fang).into(img);
        } else {
            Glide.with(mContext).load(R.mipmap.my_guan).into(img);
        }

        // is_afk 1 hides both boxes, 2 shows only the live box, and 3 shows only the resting box.
        // Any other value leaves both boxes as the recycled holder last had them.
        if (item.getIs_afk() == 1) {
            xiuxi_box.setVisibility(View.GONE);
            live_box.setVisibility(View.GONE);
        } else if (item.getIs_afk() == 2) {
            xiuxi_box.setVisibility(View.GONE);
            live_box.setVisibility(View.VISIBLE);
        } else if (item.getIs_afk() == 3) {
            xiuxi_box.setVisibility(View.VISIBLE);
            live_box.setVisibility(View.GONE);
        }

    }
}
