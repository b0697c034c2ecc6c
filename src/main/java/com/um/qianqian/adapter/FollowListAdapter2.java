/*
 * Shows followed users as name-and-avatar rows and lets one row be marked selected. Data arrives
 * through updateList, which replaces the list reference, through setData, which appends, or
 * through clear. A tap reports that user to the ItemClickListener with the fixed arguments "1" and
 * true. The tap then stores the position as selectedPosition and redraws every row, so the
 * selected row shows the img view and every other row the img1 layout.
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
import com.um.qianqian.bean.message.FollowListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowListAdapter2 extends RecyclerView.Adapter {

    private Context context;
    private List<FollowListBean.DataBean> list = new ArrayList<>();
    /**
     * -1 matches no position, so until the first tap every row shows the img1 layout.
     */
    private int selectedPosition = -1;
    private ItemClickListener listener;
    private boolean flag = true;

    public FollowListAdapter2(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later setData appends and clear calls act on that
     * same list.
     */
    public void updateList(List<FollowListBean.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the list size as the view type, so every row shares one type for a given size;
        // onCreateViewHolder ignores the type and always inflates the same layout.
        return list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowViewHolder) {
            FollowViewHolder h = (FollowViewHolder) holder;
            FollowListBean.DataBean bean = list.get(position);
            h.nameView.setText(bean.getNickname());
            Glide.with(context).load(bean.getHeadimgurl()).into(h.headView);

            // The selected row swaps the img1 layout for the img view; every other row is set back
            // explicitly, so a recycled holder drops an earlier selection.
            if (selectedPosition == position) {
                h.imageView.setVisibility(View.VISIBLE);
                h.imageLayout.setVisibility(View.GONE);
            } else {
                h.imageLayout.setVisibility(View.VISIBLE);
                h.imageView.setVisibility(View.GONE);
            }
        }
    }

    public interface ItemClickListener {
        void OnBpItemClickListener(FollowListBean.DataBean item, String s, boolean flag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.itme_firend, viewGroup, false);
        return new FollowViewHolder(v);
    }


    public void setData(List<FollowListBean.DataBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public class FollowViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameView;
        CircularImage headView;
        LinearLayout imageLayout;

        public FollowViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.name);
            headView = itemView.findViewById(R.id.iv_head);
            imageLayout = itemView.findViewById(R.id.img1);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap while the row has no adapter position, as during a pending layout
                    // change, is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(list.get(getAdapterPosition()), "1", true);
                    // The selection is stored after the listener runs, and notifyDataSetChanged
                    // redraws every row so the previously selected row loses its mark too.
                    outerAdapter().selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }

        final FollowListAdapter2 outerAdapter() {
            return FollowListAdapter2.this;
        }
    }
}
