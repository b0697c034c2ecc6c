/*
 * Shows a list of selectable boxes, each with the item's name on a background that marks whether
 * it is the chosen one. setData copies the given beans into the adapter's own list, and each
 * holder's click handler reports the tapped bean to the listener. The handler then stores the
 * tapped position in selectedPosition and rebinds every row. onBindViewHolder compares each row
 * with selectedPosition to choose between the outlined and the plain background, so the highlight
 * follows whichever row was tapped last.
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

public class GameBoxAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<GameQuFuBean.DataBean> dataList = new ArrayList<>();
    private OnBoxClickListener listener;

    /**
     * -1 matches no row, so until the first tap every row binds with the plain background.
     */
    private int selectedPosition = -1;

    public GameBoxAdapter2(Context context,OnBoxClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameBoxHolder) {
            GameBoxHolder holder1 = (GameBoxHolder) holder;
            GameQuFuBean.DataBean bean = dataList.get(position);
            holder1.name.setText(bean.getName());
            // The image view is hidden on every bind, so only the name and the background carry
            // the row's content.
            holder1.image.setVisibility(View.GONE);
            // Both branches set a background because holders are recycled, and a reused holder
            // would otherwise keep the previous row's highlight.
            if (selectedPosition == position){
                holder1.bgLayout.setBackgroundResource(R.drawable.game_box_line);
            }else {
                holder1.bgLayout.setBackgroundResource(R.drawable.game_box);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_box_list2, parent, false);
        return new GameBoxHolder(view);
    }

    /**
     * Empties the list and then appends the new entries, so the adapter keeps its own list and
     * later changes to the caller's list do not reach it.
     */
    public void setData(List<GameQuFuBean.DataBean> list) {
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnBoxClickListener {
        void OnBpItemClickListener(GameQuFuBean.DataBean quName, String name, boolean state);
    }

    public class GameBoxHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        LinearLayout bgLayout;

        public GameBoxHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            bgLayout = itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because a holder's position can change
                    // after binding. NO_POSITION means the row is being removed or is not laid out
                    // yet, so the tap is dropped.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.OnBpItemClickListener(dataList.get(pos), "1", true);
                    selectedPosition = pos;
                    // A full refresh is used because two rows change: the old selection loses its
                    // outline and the new one gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
