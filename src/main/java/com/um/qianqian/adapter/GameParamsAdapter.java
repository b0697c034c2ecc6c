package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;
import com.um.qianqian.bean.KHGameParamsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice grid of game positions, drawn like the pattern grid.
 */
public class GameParamsAdapter extends RecyclerView.Adapter<GameParamsAdapter.ParamsViewHolder> {

    private final ArrayList<KHGameParamsBean.DataBean.PositionListBean> positions = new ArrayList<>();
    private int selectedPosition = 0;
    private final Context context;
    private final ParamsClickListener listener;

    public GameParamsAdapter(Context context, ParamsClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<KHGameParamsBean.DataBean.PositionListBean> positions) {
        this.positions.clear();
        this.positions.addAll(positions);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @NonNull
    @Override
    public ParamsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParamsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_kh_game_type_params_s, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParamsViewHolder holder, int position) {
        holder.itemView.findViewById(R.id.img).setVisibility(View.GONE);
        holder.nameText.setText(positions.get(position).getName());
        boolean selected = position == selectedPosition;
        holder.background.setBackgroundResource(selected ? R.drawable.kh_create_room_bg_sec : R.drawable.kh_create_room_bg);
        holder.nameText.setTextColor(Color.parseColor(selected ? "#F758FF" : "#BFBCC5"));
    }

    public class ParamsViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout background;

        public ParamsViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            background = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.OnBpItemClickListener(positions.get(getAdapterPosition()), "1", true);
                selectedPosition = getLayoutPosition();
                notifyDataSetChanged();
            });
        }
    }

    public interface ParamsClickListener {
        void OnBpItemClickListener(KHGameParamsBean.DataBean.PositionListBean position, String from, boolean isSelect);
    }
}
