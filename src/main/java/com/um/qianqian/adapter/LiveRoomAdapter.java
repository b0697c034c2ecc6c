/*
 * Shows zb.DataBean entries as image-and-name rows inflated from item_xdzb. setData replaces the
 * whole list and clearData empties it, and each is followed by a full refresh. onBindViewHolder
 * reads the entry at the bound position, loads its show_img with Glide and sets its name. Taps are
 * handled in the holder, which reads the tapped entry from the same items list, hands it to the
 * listener given at construction and then redraws every row.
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
import com.um.qianqian.bean.zb;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveRoomAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setData copies the caller's entries into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private ArrayList<zb.DataBean> items = new ArrayList<>();
    private Context context;
    private int selectedPosition= -1;
    private OnItemClickListener2 listener;

    public LiveRoomAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void onItemClick(zb.DataBean typeZb,String msg,boolean isCckick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position reports the same value, the current item count, and onCreateViewHolder
     * ignores viewType, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveHolder){
            LiveHolder liveHolder = (LiveHolder)holder;
            // The position comes from the RecyclerView and is below getItemCount, so this lookup
            // stays inside the list.
            zb.DataBean typeZb = items.get(position);
            Glide.with(context).load(typeZb.getShow_img()).into(liveHolder.imageView);
            liveHolder.nameView.setText(typeZb.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xdzb, parent, false);
        return new LiveHolder(view);
    }

    /**
     * Clearing first makes this a replace rather than an append, and notifyDataSetChanged then
     * rebinds every visible row against the new contents.
     */
    public void setData(List<zb.DataBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class LiveHolder extends RecyclerView.ViewHolder {
        /** 图片 */
        ImageView imageView;
        /** 名称 */
        TextView nameView;
        /** 提示 */
        TextView tipView;

        public LiveHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            nameView = view.findViewById(R.id.name);
            tipView = view.findViewById(R.id.tip);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every click on a row with a current adapter position reports the tapped
                    // item with "1" and true as the message and flag.
                    int position = getAdapterPosition();
                    // While the holder has no current adapter position, for example while a layout
                    // is pending after a data change, the position is NO_POSITION (-1); returning
                    // here keeps the list from being indexed with it.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(position),"1",true);
                    notifyDataSetChanged();

                }
            });
        }
    }
}
