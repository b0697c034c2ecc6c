/*
 * Shows room search results in a RecyclerView with one row layout, and reports a tapped room to
 * the OnRoomClickListener given at construction. setData replaces the adapter's own list with the
 * given data and clearData empties it; both refresh the whole list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.room.SearchRoomBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomSearchAdapter2 extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setData copies the entries in, so later adds or removes on the
     * caller's list do not show here.
     */
    private ArrayList<SearchRoomBean.DataBean.RoomListBean> rooms;
    private Context context;
    private OnRoomClickListener listener;

    public RoomSearchAdapter2(Context context, OnRoomClickListener listener) {
        rooms = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }


    public void clearData() {
        rooms.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is created by onCreateViewHolder as a RoomListHolder, so this check passes
        // for all of them.
        if (holder instanceof RoomListHolder) {
            RoomListHolder holder2 = (RoomListHolder) holder;
            SearchRoomBean.DataBean.RoomListBean room = rooms.get(position);
            // The type name in brackets comes before the room name, for example "[Music]Lounge".
            holder2.roomNameView.setText("[" + room.getRoomTypeName() + "]" + room.getRoomName());
            // The room uid is preferred; a null or empty uid falls back to the room id, so uid ""
            // with id "88" shows "ID：88".
            String roomid = !TextUtils.isEmpty(room.getRoomUid()) ? room.getRoomUid() : room.getRoomId();
            holder2.roomIdView.setText("ID：" + roomid);
            holder2.roomNumView.setText(room.getNum() + "");
            Glide.with(context).load(room.getRoomCover()).into(holder2.roomBgView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View groomRoomView = null;
        // Inflated against the parent with attachToRoot false, so the XML layout params apply
        // while RecyclerView does the attaching.
        groomRoomView = LayoutInflater.from(context).inflate(R.layout.item_box3, parent, false);
        RoomListHolder holder = new RoomListHolder(groomRoomView);
        return holder;
    }

    public void setData(List<SearchRoomBean.DataBean.RoomListBean> data) {
        rooms.clear();
        rooms.addAll(data);
        notifyDataSetChanged();
    }


    public class RoomListHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) in the constructor, so itemView is already
         * set when these lookups run.
         */
        TextView roomIdView = itemView.findViewById(R.id.room_id);
        TextView roomNumView = itemView.findViewById(R.id.room_num);
        TextView roomNameView = itemView.findViewById(R.id.room_name);
        TextView roomInfoView = itemView.findViewById(R.id.room_info);
        ImageView roomBgView = itemView.findViewById(R.id.bg);
        public RoomListHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the holder has no adapter position, the first room is reported instead.
                    // Type "1" and true are passed on every click.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        listener.OnBpItemClickListener(rooms.get(0), "1", true);
                    } else {
                        listener.OnBpItemClickListener(rooms.get(getAdapterPosition()), "1", true);
                    }
                    // Rebinds every row after the listener returns.
                    notifyDataSetChanged();
                }
            });

        }
    }


    public interface OnRoomClickListener {
        void OnBpItemClickListener(SearchRoomBean.DataBean.RoomListBean id, String type, boolean iscollect);
    }
}
