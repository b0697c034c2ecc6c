/*
 * Shows GameListBean games as image-and-name tiles, drawing a tile dimmed with grey text when its
 * bean reports isAddCurrentCard. A tap hands the bean to GameBoxClickListener and then rebinds
 * every row, so state the listener changed on the beans is redrawn at once. setData replaces the
 * list and clear empties it, each followed by a full refresh.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.GameListBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameBoxAdapter3 extends RecyclerView.Adapter {
    private Context context;
    private GameBoxClickListener listener;
    private ArrayList<GameListBean.DataBean> games = new ArrayList<>();
    private int selectedPosition = -1;

    public void clear() {
        games.clear();
        notifyDataSetChanged();
    }

    public GameBoxAdapter3(Context context, GameBoxClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the current size, so all tiles share one view type and
        // onCreateViewHolder ignores viewType.
        return games.size();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameBoxHolder) {
            GameBoxHolder game = (GameBoxHolder) holder;
            GameListBean.DataBean bean = games.get(position);
            game.name.setText(bean.getName());
            // Issued on every bind, so Glide replaces the request left on a recycled tile with
            // this game's image.
            Glide.with(context).load(bean.getExample_image()).into(game.image);
            // Each branch resets text colour, alpha and clickability together, so a recycled tile
            // never keeps the dimmed look of another game; a disabled tile is drawn at 30%
            // opacity.
            if(bean.isAddCurrentCard()){
                game.name.setTextColor(context.getResources().getColor(R.color.coloe_666666));
                game.gameItem.setAlpha(0.3f);
                game.gameItem.setClickable(false);
            }else {
                game.name.setTextColor(context.getResources().getColor(R.color.white));
                game.gameItem.setAlpha(1.0f);
                game.gameItem.setClickable(true);
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_game_box_list, parent, false);
        return new GameBoxHolder(view);
    }

    public void setData(List<GameListBean.DataBean> list) {
        games.clear();
        games.addAll(list);
        notifyDataSetChanged();
    }

    public class GameBoxHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;
        LinearLayout gameItem;

        public GameBoxHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            gameItem = itemView.findViewById(R.id.item_game);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs while the tile is being removed or while changes are not
                    // yet laid out; using it would index games with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The bean passed is the same object held in games. notifyDataSetChanged
                    // follows the callback so that changes made during it are drawn immediately.
                    listener.onItemClick(games.get(position), "1", true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface GameBoxClickListener {
        void onItemClick(GameListBean.DataBean bean, String is_collect, boolean flag);
    }

}
