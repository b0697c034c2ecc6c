/*
 * Shows topic cards in a RecyclerView. Each row gets the title prefixed with "#", the count
 * followed by a label, and an image loaded with Glide. setData replaces the whole list. Tapping a
 * row passes the tapped bean to the listener together with the fixed arguments "1" and true, then
 * rebinds every row.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.um.qianqian.R;
import com.um.qianqian.bean.HuaTiBean;
import com.um.qianqian.view.RoundImageViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HuaTiAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * The adapter's own list. setData copies element references into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private ArrayList<HuaTiBean.DataBean> tagList = new ArrayList<>();
    private int selectedIndex = -1;
    private HuaTiClickListener clickListener;
    private boolean clickable = true;

    public HuaTiAdapter(Context context, HuaTiClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    public void clearData() {
        tagList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    /**
     * Every position reports the same type, namely the current list size. onCreateViewHolder
     * ignores the type, so all rows use one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HuaTiViewHolder){
            HuaTiViewHolder viewHolder = (HuaTiViewHolder) holder;
            HuaTiBean.DataBean dataBean = tagList.get(position);
            viewHolder.nameView.setText("#"+dataBean.getTitle());
            viewHolder.typeView.setText(dataBean.getNum()+"动态");
            Glide.with(context).load(dataBean.getTopic_img()).into(viewHolder.imageView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hauti, parent, false);
        return new HuaTiViewHolder(view);
    }

    /**
     * clearData empties the list and notifies, then the new items are added and a second notify
     * follows. Passing null throws at addAll, after the old list has already been cleared.
     */
    public void setData(List<HuaTiBean.DataBean> data){
        clearData();
        tagList.addAll(data);
        notifyDataSetChanged();
    }

    public class HuaTiViewHolder extends RecyclerView.ViewHolder {
            TextView nameView,typeView;
            RoundImageViewUtil imageView;

        public HuaTiViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            nameView = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.img);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION while the holder is detached or
                    // waiting on a layout update. Reading tagList at that value would go out of
                    // range, so the tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    clickListener.OnBpItemClickListener(tagList.get(getAdapterPosition()),"1",true);
                    // Rebinds every row after the listener has run, so any change the listener
                    // made to this adapter's data shows up.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface HuaTiClickListener {
        public void OnBpItemClickListener(HuaTiBean.DataBean dataBean, String bp, boolean isCircel);
    }

}
