/*
 * Lists GameQuFuBean entries as named boxes and lets the user pick one. A tap reports the bean to
 * GameAreaClickListener, stores the tapped index in selectedPosition and redraws every row, so
 * only that row gets the outlined background. setData replaces the whole list and clear empties
 * it; neither one changes selectedPosition.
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

import com.um.qianqian.R;
import com.um.qianqian.bean.GameQuFuBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameAreaAdapter extends RecyclerView.Adapter {
    private Context context;
    private GameAreaClickListener listener;
    private ArrayList<GameQuFuBean.DataBean> areas = new ArrayList<>();
    /**
     * -1 means nothing is picked. It is an index into areas, not an id, so after the list changes
     * it points at whatever item now sits at that index.
     */
    private int selectedPosition = -1;

    public GameAreaAdapter(Context context, GameAreaClickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    public void clear() {
        areas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current size, so all rows share one view type and
        // onCreateViewHolder ignores viewType.
        return areas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameAreaHolder) {
            GameAreaHolder area = (GameAreaHolder) holder;
            GameQuFuBean.DataBean bean = areas.get(position);
            area.name.setText(bean.getName());
            // The icon is hidden on every bind, so a row shows only the name.
            area.image.setVisibility(View.GONE);
            // Both branches set a background, so a recycled holder never keeps the outline from an
            // earlier selection.
            if (selectedPosition == position) {
                area.background.setBackgroundResource(R.drawable.game_box_line);
            } else {
                area.background.setBackgroundResource(R.drawable.game_box);
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_box_list2, parent, false);
        return new GameAreaHolder(view);
    }

    public void setData(List<GameQuFuBean.DataBean> list) {
        areas.clear();
        areas.addAll(list);
        notifyDataSetChanged();
    }

    public class GameAreaHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        LinearLayout background;

        public GameAreaHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            background = itemView.findViewById(R.id.bg);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or while changes are not
                    // yet laid out; using it would index areas with -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener runs before selectedPosition changes, so it cannot read the new
                    // selection from this adapter; the arguments "1" and true are the same for
                    // every tap.
                    listener.OnBpItemClickListener(areas.get(pos), "1", true);
                    selectedPosition = pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface GameAreaClickListener {
        void OnBpItemClickListener(GameQuFuBean.DataBean bean, String is_collect, boolean flag);
    }

}
