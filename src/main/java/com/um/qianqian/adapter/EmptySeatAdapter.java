/*
 * Shows a grid of empty-seat placeholders for a car of five seats. setData fills seats with the
 * occupied users, and the row count becomes five minus that number. Every cell is bound to the
 * same placeholder image and label, so only the count depends on the data. A tap reports to the
 * OnSeatClickListener given to the constructor and then rebinds every cell.
 */
package com.um.qianqian.adapter;

import android.content.Context;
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
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.KHCarListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EmptySeatAdapter extends RecyclerView.Adapter {

    private Context context;
    private boolean clickable = true;
    private int selectedPosition = -1;
    private OnSeatClickListener listener;
    /**
     * Holds the occupied seats. Only its size drives the grid, apart from the lookup a tap does by
     * row index.
     */
    private ArrayList<KHCarListBean.DataBean.UserListBean> seats = new ArrayList<>();

    public EmptySeatAdapter(Context context, OnSeatClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        seats.clear();
        notifyDataSetChanged();
    }

    /**
     * With 2 users in seats, 5 - 2 = 3 empty cells are shown, and a full car of 5 users shows
     * none.
     */
    @Override
    public int getItemCount() {
        // 剩余空位数
        return 5-seats.size();
    }

    /**
     * Every position returns the same value, so all cells share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 5-seats.size();
    }

    /**
     * Every cell gets the same placeholder image and the text 空位 (empty seat). Position is not
     * read because there is no per-cell data to show.
     */
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptySeatHolder) {
            EmptySeatHolder viewHolder = (EmptySeatHolder) holder;


            Glide.with(context).load(R.mipmap.car_no_people).into(viewHolder.img);
            viewHolder.nameText.setText("空位");
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, while
        // leaving RecyclerView to attach the view itself.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_kh_room_item, parent, false);
        EmptySeatHolder holder = new EmptySeatHolder(v);
        return holder;
    }


    public class EmptySeatHolder extends RecyclerView.ViewHolder {
        LinearLayout levelBg;
        TextView nameText;
        CircularImage img;
        ImageView levelImg;


        /**
         * The click handler reads seats at tap time, so it always uses the list as left by the
         * latest setData.
         */
        public EmptySeatHolder(View itemView) {
            super(itemView);
            levelBg = itemView.findViewById(R.id.level_bg);
            nameText = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            levelImg = itemView.findViewById(R.id.level_img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the seats entry at the clicked row's index, or null when there is
                    // none, with title "1" and selected always true.
                    int pos = getAdapterPosition();
                    listener.onSeatSelected(pos >= 0 && pos < seats.size() ? seats.get(pos) : null,"1",true);
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Replaces the whole list rather than appending to it, then rebinds so the empty-cell count
     * follows the new size.
     */
    public void setData(List<KHCarListBean.DataBean.UserListBean> data) {
        seats.clear();
        seats.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnSeatClickListener {
        public void onSeatSelected(KHCarListBean.DataBean.UserListBean choose, String title, boolean selected);
    }

}
