/*
 * Shows a RecyclerView list of game categories, each with a Glide-loaded image and a name, and
 * tracks one selected row by index. setData replaces the backing entries and clearData empties
 * them; both redraw every row. A tap on a row reports that entry to the listener given at
 * construction, then moves selectedPosition to the row and rebinds all rows so the highlight moves
 * with it. The first row stays highlighted until a tap, since selectedPosition starts at 0.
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

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.KHCarGetGameType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GameTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnGameTypeClickListener listener;
    /**
     * Owned list: setData copies the incoming entries into it, so later changes to the caller's
     * list are not seen here.
     */
    private ArrayList<KHCarGetGameType.DataBean> gameTypes = new ArrayList<>();
    CarSeatAdapter typeHolder;
    /**
     * Index of the highlighted row. Neither setData nor clearData resets it, so after new data
     * arrives the same index stays highlighted if it still exists.
     */
    private int selectedPosition=0;

    public void clearData(){
        gameTypes.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return gameTypes.size();
    }

    @Override
    public int getItemViewType(int i) {
        return gameTypes.size();
    }

    public GameTypeAdapter(Context context, OnGameTypeClickListener onGameTypeClickListener){
        this.context =context;
        this.listener = onGameTypeClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof GameTypeViewHolder){
            GameTypeViewHolder viewHolder = (GameTypeViewHolder) holder;
            KHCarGetGameType.DataBean bean = gameTypes.get(i);
            Glide.with(context).load(bean.getCateImg()).into(viewHolder.cateImage);
            viewHolder.nameText.setText(bean.getName());
            // Both branches set the background and text colour because the holder may have shown
            // the selected look for another position.
            if (i == selectedPosition){
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg_sec);
                viewHolder.nameText.setTextColor(Color.parseColor("#F758FF"));
            }else {
                viewHolder.background.setBackgroundResource(R.drawable.kh_create_room_bg);
                viewHolder.nameText.setTextColor(Color.parseColor("#BFBCC5"));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_kh_game_type, parent, false);

        return new GameTypeViewHolder(view);
    }

    public class GameTypeViewHolder extends RecyclerView.ViewHolder{
        ImageView cateImage;
        TextView nameText;
        LinearLayout background;

        public GameTypeViewHolder(View itemView) {
            super(itemView);
            cateImage = itemView.findViewById(R.id.img);
            nameText = itemView.findViewById(R.id.name);
            background =itemView.findViewById(R.id.bg);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed or is not yet laid out has no adapter position,
                    // so the tap is ignored instead of indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives the entry with the constant arguments "1" and true,
                    // before the selection changes.
                    listener.OnBpItemClickListener(gameTypes.get(getAdapterPosition()),"1",true);
                    selectedPosition = getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnGameTypeClickListener{

        void OnBpItemClickListener(KHCarGetGameType.DataBean data, String cate_id, boolean isPos);
    }

    public void setData(List<KHCarGetGameType.DataBean> data){
        gameTypes.clear();
        gameTypes.addAll(data);
        notifyDataSetChanged();
    }
}
