/*
 * Shows a row of room-type choices whose icons and titles are fixed by position, with
 * selectedPosition marking one of them. setData supplies the SocialReleaseBean entries that set
 * how many rows exist and which bean a tap passes to RoomTypeClickListener, together with the
 * tapped index. A tap then moves the highlight to that row and redraws the list.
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

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.SocialReleaseBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private RoomTypeClickListener listener;
    /**
     * Despite the name, this holds the data beans, and the row count comes from its size.
     */
    private ArrayList<SocialReleaseBean.DataBean> holders = new ArrayList<>();
    /**
     * Collects every view holder that onCreateViewHolder creates.
     */
    private ArrayList<RecyclerView.ViewHolder> holders2 = new ArrayList<>();
    /**
     * Starts at 1, so the second row is highlighted unless a constructor supplies another index.
     */
    private int selectedPosition =1;

    public void clear() {
        holders.clear();
        notifyDataSetChanged();
    }
    /**
     * Only the three-argument constructor sets context and listener, which inflation, image
     * loading and taps all use.
     */
    public RoomTypeAdapter() {
    }
    public RoomTypeAdapter(int position) {
        this.selectedPosition = position;
    }

    public RoomTypeAdapter(Context context, RoomTypeClickListener listener,int position) {
        this.context = context;
        this.listener = listener;
        this.selectedPosition = position;
    }

    public void onPositionChanged(int position){

    }

    @Override
    public int getItemCount() {
        return holders.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoomTypeHolder) {
            RoomTypeHolder roonHolder = (RoomTypeHolder) holder;
            // Positions 0 to 3 get fixed icons and titles whatever the bean holds; a row at
            // position 4 or later gets no icon or title here.
            if (position == 0) {
                Glide.with(context).load(R.mipmap.icon_kh).into(roonHolder.image);
                roonHolder.name.setText("组队开黑");
            } else if (position == 1) {
                Glide.with(context).load(R.mipmap.icon_kl).into(roonHolder.image);
                roonHolder.name.setText("扩列聊天");
            }else if (position == 2) {
                Glide.with(context).load(R.mipmap.icon_cpdd).into(roonHolder.image);
                roonHolder.name.setText("cpdd");
            }
            else if (position == 3) {
                Glide.with(context).load(R.mipmap.icon_fj).into(roonHolder.image);
                roonHolder.name.setText("心情纸飞机");
            }
            // Both branches set a background, so a recycled holder never keeps the highlight of
            // another position.
            if (selectedPosition == position) {
                roonHolder.background.setBackgroundResource(R.drawable.bg15);
            } else {
                roonHolder.background.setBackgroundResource(R.drawable.bg15s);
            }
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_type1, parent, false);
        RoomTypeHolder room = new RoomTypeHolder(view);
        holders2.add(room);
        return room;
    }

    public void setData(List<SocialReleaseBean.DataBean> list) {
        // Appends without clearing, so calling setData twice shows the entries twice; call clear
        // first to replace them.
        holders.addAll(list);
        notifyDataSetChanged();
    }

    public class RoomTypeHolder extends RecyclerView.ViewHolder {

        TextView name;
        LinearLayout background;
        ImageView image;

        public RoomTypeHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.bg);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.img);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener gets the bean and its index before selectedPosition moves; then
                    // every row is redrawn with the new highlight.
                    listener.OnBpItemClickListener(holders.get(getAdapterPosition()), "1",getAdapterPosition());
                    selectedPosition =getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface RoomTypeClickListener {
        void OnBpItemClickListener(SocialReleaseBean.DataBean bean, String is_collect,int pos);
    }

}
