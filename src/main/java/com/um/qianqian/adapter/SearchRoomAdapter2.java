/*
 * Shows room search results in a RecyclerView. setData replaces the list. Binding writes the room
 * ID with an "ID:" prefix, the member count with a 人 suffix, the room name and the cover image. A
 * tap hands the room to SearchRoomClickListener with "1" and true, then redraws every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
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

public class SearchRoomAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private SearchRoomClickListener clickListener;

    private ArrayList<SearchRoomBean.DataBean.RoomListBean> roomList = new ArrayList<>();

    private int selectedPosition = -1;

    public SearchRoomAdapter2(Context context, SearchRoomClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    public void clearData() {
        roomList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same value for every position, so all rows share one view type; onCreateViewHolder
        // always inflates item_search.
        return roomList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchRoomViewHolder) {
            SearchRoomViewHolder h = (SearchRoomViewHolder) holder;
            SearchRoomBean.DataBean.RoomListBean msg = roomList.get(position);
            // Text is built by concatenation: a room ID of 1234 and a count of 5 show as "ID:1234"
            // and "5人".
            h.roomIdText.setText("ID:" + msg.getRoomId());
            h.roomNumText.setText(msg.getNum() + "人");
            h.roomNameText.setText(msg.getRoomName());

            // Glide replaces any request the recycled bgImage still held for its previous row, so
            // an old cover does not appear on this row.
            Glide.with(context).load(msg.getRoomCover()).into(h.bgImage);


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new SearchRoomViewHolder(view);
    }

    public class SearchRoomViewHolder extends RecyclerView.ViewHolder {

        // 房间背景
        ImageView bgImage;
        // 房间ID
        TextView roomIdText;
        // 在线用户数量
        TextView roomNumText;
        // 房间名称
        TextView roomNameText;
        TextView roomInfoText;


        public SearchRoomViewHolder(View itemView) {
            super(itemView);

            bgImage = itemView.findViewById(R.id.bg);
            roomIdText = itemView.findViewById(R.id.roomId);
            roomNumText = itemView.findViewById(R.id.roomNum);
            roomNameText = itemView.findViewById(R.id.roomName);
            roomInfoText = itemView.findViewById(R.id.roomInfo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on holders without an adapter position, so roomList.get is
                    // never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.OnBpItemClickListener(roomList.get(getAdapterPosition()), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface SearchRoomClickListener {
        void OnBpItemClickListener(SearchRoomBean.DataBean.RoomListBean msg, String type, boolean isCheck);
    }

    /**
     * Clears before adding, so results from an earlier search never mix with the new ones.
     */
    public void setData(List<SearchRoomBean.DataBean.RoomListBean> msgList) {
        roomList.clear();
        roomList.addAll(msgList);
        notifyDataSetChanged();
    }


}
