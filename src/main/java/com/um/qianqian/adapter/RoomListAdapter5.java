/*
 * Lists a user's rooms as item_room_list rows: room name, an ID line, cover image, a role icon and
 * one of two status boxes chosen by is_afk. setData replaces the adapter's own list, treating null
 * as empty. Each tap hands the tapped room to OnRoomClickListener with filter "1" and fromClick
 * true, then redraws the list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.MineNewUserBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomListAdapter5 extends RecyclerView.Adapter {
    private Context context;

    /**
     * Adapter-owned copy of the rooms; it is only changed by clear and setData, and both notify
     * the view.
     */
    private ArrayList<MineNewUserBean.DataBean.RoomInfoBean> rooms = new ArrayList<>();
    private OnRoomClickListener listener;
    private int selectedPosition = -1;

    public RoomListAdapter5(Context context, OnRoomClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        rooms.clear();
        notifyDataSetChanged();
    }

    public void setData(List<MineNewUserBean.DataBean.RoomInfoBean> list) {
        rooms.clear();
        // A null list leaves the adapter empty, and the notify still runs so old rows are removed.
        if (list != null) {
            rooms.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the item count, so all positions share one view type and onCreateViewHolder
        // ignores it.
        return rooms.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_list, parent, false);
        return new RoomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomViewHolder) {
            final RoomViewHolder tHolder = (RoomViewHolder) holder;
            MineNewUserBean.DataBean.RoomInfoBean item = rooms.get(position);
            tHolder.nameText.setText(item.getRoom_name());
            // getRoomUid is preferred and getNumid is the fallback; for example, an empty roomUid
            // with numid "8" shows "ID:8".
            String roomUid ="";
            if (!TextUtils.isEmpty(item.getRoomUid())){
                roomUid = item.getRoomUid();
            }else {
                roomUid = item.getNumid();
            }
            tHolder.idText.setText("ID:" + roomUid);
            Glide.with(context).load(item.getRoom_cover()).into(tHolder.bgImg);
            // Role 1 gets the my_fang icon; every other value gets my_guan.
            if (item.getRole() == 1) {
                Glide.with(context).load(R.mipmap.my_fang).into(tHolder.img);
            } else {
                Glide.with(context).load(R.mipmap.my_guan).into(tHolder.img);
            }
            // is_afk 1 hides both boxes, 2 shows only liveBox and 3 shows only xiuxiBox; any other
            // value leaves both boxes as the holder's previous bind set them.
            if (item.getIs_afk() == 1) {
                tHolder.xiuxiBox.setVisibility(View.GONE);
                tHolder.liveBox.setVisibility(View.GONE);
            } else if (item.getIs_afk() == 2) {
                tHolder.xiuxiBox.setVisibility(View.GONE);
                tHolder.liveBox.setVisibility(View.VISIBLE);
            } else if (item.getIs_afk() == 3) {
                tHolder.xiuxiBox.setVisibility(View.VISIBLE);
                tHolder.liveBox.setVisibility(View.GONE);
            }
        }

    }

    public class RoomViewHolder extends RecyclerView.ViewHolder {
        ImageView bgImg;
        ImageView img;
        LinearLayout liveBox, xiuxiBox;
        TextView nameText, idText;


        public RoomViewHolder(View itemView) {
            super(itemView);

            bgImg = itemView.findViewById(R.id.bg);
            img = itemView.findViewById(R.id.img);
            liveBox = itemView.findViewById(R.id.live_box);
            xiuxiBox = itemView.findViewById(R.id.xiuxi_box);
            nameText = itemView.findViewById(R.id.name);
            idText = itemView.findViewById(R.id.ID);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps while the row has no adapter position (-1), which would
                    // otherwise make rooms.get throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The filter is always "1" and fromClick always true for taps from this list.
                    listener.onRoomClick(rooms.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnRoomClickListener {
        void onRoomClick(MineNewUserBean.DataBean.RoomInfoBean roomType, String filter, boolean fromClick);
    }

}
