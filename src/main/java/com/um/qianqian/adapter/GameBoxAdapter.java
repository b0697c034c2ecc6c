/*
 * Shows GameQuFuBean.DataBean names as boxes in a RecyclerView and highlights one chosen box.
 * setData and clearData replace the backing list and redraw it. onCreateViewHolder inflates one
 * row layout, and onBindViewHolder sets the name and chooses the outlined or plain background by
 * comparing the row with selectedPosition. A click reports the row's bean to the
 * OnBoxClickListener, then makes that row selectedPosition and redraws every row so the old
 * highlight clears.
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

public class GameBoxAdapter extends RecyclerView.Adapter{
    /**
     * Comes from the constructor and is called on every row click without a null check, so it must
     * not be null.
     */
    private OnBoxClickListener listener;
    private ArrayList<GameQuFuBean.DataBean> data = new ArrayList<>();
    /**
     * Adapter position of the highlighted row; -1 means none, so no row matches until the first
     * click.
     */
    private int selectedPosition = -1;

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameBoxViewHolder) {
            GameBoxViewHolder holderView = (GameBoxViewHolder) holder;
            GameQuFuBean.DataBean bean = data.get(position);
            holderView.name.setText(bean.getName());
            // The icon view is hidden on every bind, so a recycled row never shows it.
            holderView.image.setVisibility(View.GONE);
            if (selectedPosition == position){
                holderView.background.setBackgroundResource(R.drawable.game_box_line);
            } else {
                holderView.background.setBackgroundResource(R.drawable.game_box);
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context from the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_box_list2, parent, false);
        return new GameBoxViewHolder(view);
    }

    public class GameBoxViewHolder extends RecyclerView.ViewHolder{
        ImageView image = itemView.findViewById(R.id.img);
        TextView name = itemView.findViewById(R.id.name);
        LinearLayout background = itemView.findViewById(R.id.bg);
        public GameBoxViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while a row is being removed or a data change is waiting
                    // for layout; data.get would throw on it, so such clicks are ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener gets the bean before selectedPosition moves; item_id is always
                    // "1" and isMulti always true here.
                    listener.OnBpItemClickListener(data.get(position),"1",true);
                    selectedPosition = position;
                    // A full refresh repaints both the old and the new selected row; clicking the
                    // selected row again leaves it selected.
                    notifyDataSetChanged();
                }
            });
        }
    }

    private Context context;
    public GameBoxAdapter(Context context, OnBoxClickListener listener){
        this.context = context;
        this.listener = listener;
    }
    //绑定
    public void  setData(List<GameQuFuBean.DataBean> list){
        // Copies the given elements into this adapter's own list, so later adds or removes on the
        // caller's list don't reach it; a null list throws in addAll.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnBoxClickListener {

        void OnBpItemClickListener(GameQuFuBean.DataBean bpBean, String item_id, boolean isMulti);

    }

}
