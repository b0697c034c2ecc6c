/*
 * Binds a user's rooms into item_room_list rows through BaseQuickAdapter's convert: cover image,
 * room name, numeric ID, a role icon, and either a resting box or a live box. Each row's content
 * comes only from its bound RoomInfoBean. The Context used for Glide is taken from each row view
 * at bind time rather than passed into the adapter.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.NewMyPersonalBean;
import com.um.qianqian.view.RoundImageViewUtil;

import java.util.ArrayList;

public class RoomListAdapter3 extends BaseQuickAdapter<NewMyPersonalBean.DataBean.RoomInfoBean, BaseViewHolder> {

    /**
     * Set in convert from the row view, so it stays null until the first row is bound.
     */
    private Context context;

    private ArrayList<NewMyPersonalBean.DataBean.RoomInfoBean> roomList = new ArrayList<>();
    private int selectedIndex = -1;

    public RoomListAdapter3() {
        super(R.layout.item_room_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewMyPersonalBean.DataBean.RoomInfoBean model) {
        // Taking the context from the item view lets the no-argument constructor work without a
        // Context.
        context = holder.itemView.getContext();
        holder.setText(R.id.name, model.getRoom_name());
        holder.setText(R.id.ID, model.getNumid());
        RoundImageViewUtil bg = (RoundImageViewUtil) holder.getView(R.id.bg);
        ImageView img = (ImageView) holder.getView(R.id.img);
        // Glide loads the cover into the recycled bg view, replacing whatever request that view
        // held for its previous row.
        Glide.with(context)
                .load(model.getRoom_cover())
                .into(bg);
        // Role 1 gets the my_fang icon; any other role value gets my_guan.
        if (model.getRole() == 1) {
            Glide.with(context)
                    .load(R.mipmap.my_fang)
                    .into(img);

        } else {
            Glide.with(context)
                    .load(R.mipmap.my_guan)
                    .into(img);
        }
        // An is_afk of 0 shows the resting box and hides the live box, and any other value does
        // the reverse. Both views are set on every bind because rows are recycled.
        if (model.getIs_afk() == 0) {
            holder.getView(R.id.xiuxi_box).setVisibility(View.VISIBLE);
            holder.getView(R.id.live_box).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.xiuxi_box).setVisibility(View.GONE);
            holder.getView(R.id.live_box).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder whose click only redraws the list. convert binds rows through BaseViewHolder, not through this
     * class.
     */
    public class RoomViewHolder extends RecyclerView.ViewHolder {

        // 房间背景
        ImageView bgImage;
        // 房间图标
        ImageView roomImage;
        // 房间标题
        TextView titleText;
        // 直播中
        LinearLayout liveBox;
        // 休息中
        LinearLayout xiuxiBox;
        // ID
        TextView idText;


        public RoomViewHolder(View itemView) {
            super(itemView);

            bgImage = itemView.findViewById(R.id.bg);
            roomImage = itemView.findViewById(R.id.img);
            liveBox = itemView.findViewById(R.id.live_box);
            xiuxiBox = itemView.findViewById(R.id.xiuxi_box);
            idText = itemView.findViewById(R.id.ID);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyDataSetChanged();
                }
            });
        }
    }

}
