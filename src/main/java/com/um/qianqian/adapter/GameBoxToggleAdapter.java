/*
 * Shows GameQuFuBean.DataBean names as boxes whose marks toggle on click, with room for three at
 * once. setData and clearData replace the backing list, and onBindViewHolder outlines each box
 * whose position is in selected. A click calls the OnBoxToggleClickListener with the bean. It then
 * flips the position in selected, pushes out the oldest mark when a fourth is added, and refreshes
 * every row.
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

public class GameBoxToggleAdapter extends RecyclerView.Adapter{
    private OnBoxToggleClickListener listener;
    private ArrayList<GameQuFuBean.DataBean> data = new ArrayList<>();
    private int selectedPosition = -1;
    /**
     * Raw list of Integer adapter positions in pick order, with the oldest at index 0; it tracks
     * positions rather than beans and is not emptied by setData or clearData.
     */
    List selected = new ArrayList();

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
        if (holder instanceof ToggleViewHolder) {
            ToggleViewHolder holderView = (ToggleViewHolder) holder;
            GameQuFuBean.DataBean bean = data.get(position);
            holderView.name.setText(bean.getName());
            // The icon is always hidden, leaving only the name and the background to change per
            // row.
            holderView.image.setVisibility(View.GONE);


            // Boxed int compared by value with the Integers added on click.
            if (selected.contains(position)){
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_box_list2, parent, false);
        return new ToggleViewHolder(view);
    }

    public class ToggleViewHolder extends RecyclerView.ViewHolder{
        LinearLayout background = itemView.findViewById(R.id.bg);
        ImageView image = itemView.findViewById(R.id.img);
        TextView name = itemView.findViewById(R.id.name);
        public ToggleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks on a row that has no adapter position are ignored, since data.get
                    // would throw on NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener hears about every click, including deselecting ones, before
                    // selected changes; item_id is always "1" and isMulti always true.
                    listener.OnBpItemClickListener(data.get(getAdapterPosition()),"1",true);
                    selectedPosition = getAdapterPosition();
                    //toggle the position; with three selected, a new one drops the oldest
                    if (selected.size()<3){
                        if (getOuter().selected.contains(getAdapterPosition())){
                            // remove takes the index found by indexOf; given the position itself,
                            // remove(int) would delete whatever entry sits at that index.
                            getOuter().selected.remove(getOuter().selected.indexOf(getAdapterPosition()));
                        } else {
                            getOuter().selected.add(getAdapterPosition());
                        }
                    } else {
                        if (getOuter().selected.contains(getAdapterPosition())){
                            getOuter().selected.remove(getOuter().selected.indexOf(getAdapterPosition()));
                        } else {
                            // Example: selected [0, 3, 5] and a click on row 7 gives [3, 5, 7]; a
                            // click on row 3 gives [0, 5].
                            selected.remove(0);
                            getOuter().selected.add(getAdapterPosition());
                        }
                    }
                    // A full refresh repaints every box whose mark changed.
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Returns the enclosing adapter whose selected list the bare name also reaches.
         */
        private GameBoxToggleAdapter getOuter() {
            return GameBoxToggleAdapter.this;
        }

    }

    private Context context;
    public GameBoxToggleAdapter(Context context, OnBoxToggleClickListener listener){
        this.context = context;
        this.listener = listener;
    }
    //绑定
    public void  setData(List<GameQuFuBean.DataBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }


    public interface OnBoxToggleClickListener {

        void OnBpItemClickListener(GameQuFuBean.DataBean bpBean, String item_id, boolean isMulti);

    }

}
