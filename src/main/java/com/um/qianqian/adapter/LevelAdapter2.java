/*
 * Lists level options as selectable rows. onBindViewHolder shows each entry's name and marks the
 * row at selectedPosition with the highlight background and pink text; the other rows get the
 * plain look. A click reports the entry to the listener, moves selectedPosition to that row and
 * rebinds everything, so at most one row is highlighted at a time. setData and clearData do not
 * reset the selection.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.KHGameParamsBean;

import java.util.ArrayList;
import java.util.List;

public class LevelAdapter2 extends RecyclerView.Adapter {

    CarSeatAdapter carAdapter;
    private ArrayList<KHGameParamsBean.DataBean.LevelListBean> items = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row. It is 0 until the first click, so the first entry starts
     * highlighted.
     */
    private int selectedPosition=0;
    private LevelAdapter2.OnLevelClickListener listener;

    public LevelAdapter2(Context context,LevelAdapter2.OnLevelClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same value, the list size. onCreateViewHolder ignores viewType and
        // always inflates the same layout.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kh_game_type_params_s, parent, false);
        return new LevelAdapter2.LevelViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LevelAdapter2.LevelViewHolder) {
            LevelAdapter2.LevelViewHolder serviceCarViewHolder = (LevelAdapter2.LevelViewHolder) holder;

            // The position is below items.size() here, because getItemCount returns that size.
            KHGameParamsBean.DataBean.LevelListBean levelListBean = items.get(position);

            // Hidden on every bind; only the name is shown.
            serviceCarViewHolder.iconView.setVisibility(View.GONE);
            serviceCarViewHolder.nameText.setText(levelListBean.getName());


            // The selected row gets the highlight background and #F758FF text; other rows get the
            // default background and #BFBCC5 text. Each branch sets both the background and the
            // text colour, so a reused holder is fully restyled.
            if (position == selectedPosition) {
                serviceCarViewHolder.bgLayout.setBackgroundResource(R.drawable.kh_create_room_bg_sec);
                serviceCarViewHolder.nameText.setTextColor(Color.parseColor("#F758FF"));
            } else {
                serviceCarViewHolder.bgLayout.setBackgroundResource(R.drawable.kh_create_room_bg);
                serviceCarViewHolder.nameText.setTextColor(Color.parseColor("#BFBCC5"));
            }


        }

    }

    @Override
    public int getItemCount(){
        return items.size();
    }


    public void setData(List<KHGameParamsBean.DataBean.LevelListBean> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }


    public class LevelViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView = itemView.findViewById(R.id.img);
        TextView nameText = itemView.findViewById(R.id.name);
        LinearLayout bgLayout = itemView.findViewById(R.id.bg);


        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(items.get(pos), "1", true);
                    // Read after the listener has run. notifyDataSetChanged then rebinds every row
                    // so the highlight moves.
                    selectedPosition=getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }

    }

    /**
     * This adapter always passes the type as "1" and the flag as true.
     */
    public interface OnLevelClickListener {
        public void OnBpItemClickListener(KHGameParamsBean.DataBean.LevelListBean item, String type, boolean isLoad);
    }


}
