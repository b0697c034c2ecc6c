/*
 * Shows guard entries ranked by list order, each with name, avatar and guard days suffixed with
 * "天", reusing the item_pm_zb row layout. Each bind hides the tip text and medal image and shows
 * the 1-based position instead, so every row, including the first three, shows a plain number.
 * setData and clearData replace the adapter's own list and refresh all rows. A tap passes the
 * tapped item to the RankClickListener with cmd "1" and isChecked true.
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
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.bean.FmPmBean.DataBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GuardRankAdapter extends RecyclerView.Adapter {
    private Context context;
    private RankClickListener listener;
    private ArrayList<DataBean> items = new ArrayList<>();
    private int selectedPosition = -1;

    public interface RankClickListener {
        void onItemClick(DataBean item, String cmd, boolean isChecked);
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    public GuardRankAdapter(Context context, RankClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_pm_zb, parent, false);
        return new GuardRankHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GuardRankHolder) {
            GuardRankHolder vh = (GuardRankHolder) holder;
            DataBean item = items.get(position);
            // The layout's tip and medal views are hidden on every bind, since this list only uses
            // number, name, avatar and days.
            vh.tipView.setVisibility(View.GONE);
            vh.peopleView.setText(item.getGuardDays() + "天");
            vh.nameView.setText(item.getNickName());
            Glide.with(context).load(item.getHeadImgUrl()).into(vh.headView);
            vh.imageView.setVisibility(View.GONE);
            vh.numView.setVisibility(View.VISIBLE);
            // Position 0 shows "1", position 9 shows "10".
            vh.numView.setText(position + 1 + "");
        }
    }


    /**
     * Copies the entries into the adapter's own list; a null argument throws from addAll.
     */
    public void setData(List<DataBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public class GuardRankHolder extends RecyclerView.ViewHolder {
        TextView nameView, tipView, numView, peopleView;
        ImageView imageView;
        CircularImage headView;
        public GuardRankHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            tipView = itemView.findViewById(R.id.tip);
            numView = itemView.findViewById(R.id.num);
            imageView = itemView.findViewById(R.id.img);
            headView = itemView.findViewById(R.id.head);
            peopleView = itemView.findViewById(R.id.people);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while the row is being removed or a data change is not
                    // yet laid out; returning early avoids indexing items with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(items.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


}
