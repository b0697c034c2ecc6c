/*
 * Shows game patterns as a single-choice list. setData copies the given patterns into the
 * adapter's own list, and clearPatterns empties it. Each row's background and text colour depend
 * on whether its position equals selectedPosition, which starts at 0, so the first row appears
 * selected before any tap. A tap first reports the pattern to the listener given to the
 * constructor, with from "1" and isSelect true. It then moves the selection to that row and
 * redraws every row. The icon view in each row is always hidden.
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

import org.jetbrains.annotations.NotNull;

public class GamePatternAdapter extends RecyclerView.Adapter {

    /**
     * Filled only through setData's addAll, so later changes to the caller's list do not add or
     * remove entries here.
     */
    private ArrayList<KHGameParamsBean.DataBean.PatternListBean> patterns= new ArrayList<>();
    /**
     * Neither setData nor clearPatterns resets this, so the highlighted index carries over to new
     * data; if it is past the end of the new list, no row is highlighted.
     */
    private int selectedPosition = 0;

    private Context context;
    private PatternClickListener listener;


    public GamePatternAdapter(Context context,PatternClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void clearPatterns() {
        patterns.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return patterns.size();
    }


    @Override
    public int getItemViewType(int position) {
        return patterns.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {


        // onCreateViewHolder only creates PatternViewHolder, so this check always passes; it
        // guards the cast.
        if (holder instanceof PatternViewHolder) {
            PatternViewHolder viewHolder = (PatternViewHolder) holder;
            KHGameParamsBean.DataBean.PatternListBean bean = patterns.get(position);

            viewHolder.icon.setVisibility(View.GONE);

            viewHolder.nameText.setText(bean.getName());

            if (position == selectedPosition) {
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg_sec);
                viewHolder.nameText.setTextColor(Color.parseColor("#F758FF"));
            } else {
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg);
                viewHolder.nameText.setTextColor(Color.parseColor("#BFBCC5"));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every view type; inflating against the parent without attaching lets
        // the parent's layout params apply to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_kh_game_type_params_s, parent, false);
        return new PatternViewHolder(view);
    }



    /**
     * An empty list leaves the adapter empty; a null list makes ArrayList.addAll throw a
     * NullPointerException after the old entries have already been cleared.
     */
    public void setData(List<KHGameParamsBean.DataBean.PatternListBean> patterns) {
        this.patterns.clear();
        this.patterns.addAll(patterns);
        this.notifyDataSetChanged();
    }

    public class PatternViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameText;
        LinearLayout background;

        public PatternViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            background = itemView.findViewById(R.id.bg);

            // 设置点击监听器
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is reported while a holder is being removed or before a data
                    // change has been laid out; returning early avoids looking up index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called before selectedPosition changes, and the pattern is
                    // found by adapter position while the highlight uses layout position.
                    listener.OnBpItemClickListener(patterns.get(getAdapterPosition()),"1",true);
                    selectedPosition = getLayoutPosition();
                    // A full refresh is used because both the previously selected row and the
                    // newly selected row must be redrawn.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface PatternClickListener {
        void OnBpItemClickListener(KHGameParamsBean.DataBean.PatternListBean pattern, String from, boolean isSelect);
    }

}
