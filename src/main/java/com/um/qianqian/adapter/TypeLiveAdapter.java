/*
 * Shows TypeZb list entries as image-and-name rows inflated from item_xdzb and loads each show_img
 * with Glide. setData replaces the list and clearData empties it, each followed by a full refresh.
 * A tap hands the tapped entry to the listener given at construction, stores its index in
 * selectedPosition and redraws every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.TypeZb;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TypeLiveAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: setData copies the caller's entries into it, so the caller's list can
     * change afterwards without affecting the rows.
     */
    private ArrayList<TypeZb.DataBean.ListBean> items = new ArrayList<>();
    private Context context;
    private int selectedPosition=1;
    private OnItemClickListener2 listener;

    public TypeLiveAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener2 {
        void onItemClick(TypeZb.DataBean.ListBean typeZb,String msg,boolean isCckick);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every position reports the current item count as its type, and onCreateViewHolder ignores
     * viewType, so all rows use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeLiveHolder){
            TypeLiveHolder typeHolder = (TypeLiveHolder)holder;
            // The position comes from the RecyclerView and is below getItemCount, so the lookup
            // stays in range.
            TypeZb.DataBean.ListBean typeZb = items.get(position);
            Glide.with(context).load(typeZb.getShow_img()).into(typeHolder.imageView);
            typeHolder.nameView.setText(typeZb.getName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_xdzb, parent, false);
        return new TypeLiveHolder(view);
    }

    /**
     * Clearing before addAll makes this a replace, not an append; notifyDataSetChanged then
     * rebinds all visible rows against the new list.
     */
    public void setData(List<TypeZb.DataBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public class TypeLiveHolder extends RecyclerView.ViewHolder {
        /** 图片 */
        ImageView imageView;
        /** 名称 */
        TextView nameView;
        /** 提示 */
        TextView tipView;

        public TypeLiveHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            nameView = view.findViewById(R.id.name);
            tipView = view.findViewById(R.id.tip);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION (-1) while the holder has no current
                    // position, for example while an update is pending; returning keeps the list
                    // from being indexed with it.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener receives the entry before selectedPosition is updated. The full
                    // refresh afterwards rebinds every row, not just the tapped one.
                    listener.onItemClick(items.get(getAdapterPosition()),"1",true);
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
