/*
 * Shows topic tags as rows that each display the title prefixed with "#" and hold a close icon.
 * Tapping a row passes the tag's bean to the listener with the fixed arguments "1" and true, then
 * rebinds all rows. Unlike HuaTiAdapter, setData here appends to the existing list, so clearData
 * has to be called first to replace the contents.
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

import com.um.qianqian.R;
import com.um.qianqian.bean.HuaTiBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HuaTiTagAdapter extends RecyclerView.Adapter{
    private Context context;
    private ArrayList<HuaTiBean.DataBean> tagList = new ArrayList<>();
    private int selectedIndex = -1;
    private TagClickListener clickListener;
    private boolean clickable = true;

    public HuaTiTagAdapter(Context context, TagClickListener clickListener) {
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

    @Override
    public int getItemViewType(int position) {
        // The type is the current list size for every row, and onCreateViewHolder ignores it, so
        // all rows share the item_huati1 layout.
        return tagList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder){
            TagViewHolder viewHolder = (TagViewHolder) holder;
            HuaTiBean.DataBean dataBean = tagList.get(position);
            viewHolder.nameView.setText("#"+dataBean.getTitle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huati1, parent, false);
        return new TagViewHolder(view);
    }

    /**
     * Appends without clearing: calling this with two items and then with three leaves five rows.
     * Passing null throws at addAll.
     */
    public void setData(List<HuaTiBean.DataBean> data){
        tagList.addAll(data);
        notifyDataSetChanged();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;
            ImageView closeButton;

        public TagViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            // The close icon is looked up, but this holder only attaches a click listener to the
            // whole row.
            closeButton = itemView.findViewById(R.id.close);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps that arrive while the holder has no adapter position, which
                    // would otherwise make tagList.get read an invalid index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The bean is read using the live adapter position rather than a position
                    // captured at bind time, so it stays correct after other rows are inserted or
                    // removed.
                    clickListener.OnBpItemClickListener(tagList.get(getAdapterPosition()),"1",true);

                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface TagClickListener {
        public void OnBpItemClickListener(HuaTiBean.DataBean dataBean, String bp, boolean isCircel);
    }

}
