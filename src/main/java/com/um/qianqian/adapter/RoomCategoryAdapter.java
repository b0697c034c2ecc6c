/*
 * Shows a list of room categories in a RecyclerView, each row with a label, an image loaded
 * through Glide and a marker on the selected row. Callers fill or empty the list through setData
 * and clearData, and both redraw the whole list. Tapping a row passes its bean to the
 * CategoryClickListener given to the constructor, then stores that row as selectedPosition and
 * redraws so only that row shows the marker. The selection starts at index 0, and neither data
 * method resets it.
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
import com.um.qianqian.bean.RoomCategoryBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RoomCategoryAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list; setData adds the caller's elements into it instead of keeping
     * the caller's list.
     */
    private ArrayList<RoomCategoryBean.DataBean> categories = new ArrayList<>();
    private Context context;

    public RoomCategoryAdapter(Context context,CategoryClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    // 清空数据
    public void clearData() {
        categories.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The value equals the item count at every position, and onCreateViewHolder ignores viewType,
     * so every row inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        // 所有条目使用同一个viewType（列表长度）
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // 绑定数据到对应的ViewHolder
        if(holder instanceof CategoryViewHolder){
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            RoomCategoryBean.DataBean dataBean = categories.get(position);
            categoryViewHolder.label.setText(dataBean.getLabel());
            Glide.with(context).load(dataBean.getImg2()).into(categoryViewHolder.image);
            // Both branches set visibility because a recycled holder keeps the state of its last
            // binding; with a fresh adapter, row 0 shows the marker before any tap.
            if (selectedPosition == position) {
                categoryViewHolder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                categoryViewHolder.selectedIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建对应的ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_type, parent, false);
        return new CategoryViewHolder(view);
    }

    public void setData(List<RoomCategoryBean.DataBean> list) {
        categories.clear();
        categories.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Index of the highlighted row, read by onBindViewHolder and written only by the row click
     * handler.
     */
    private int selectedPosition = 0;
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView image,selectedIcon;
        TextView label;
        public CategoryViewHolder(View itemView) {
                super(itemView);
                // 获取视图组件
                image = itemView.findViewById(R.id.img);
                selectedIcon = itemView.findViewById(R.id.imgs);
                label = itemView.findViewById(R.id.tv_type);
                // 设置点击监听器
                itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 处理点击事件
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The listener is called before the selection changes, always with the price
                    // string "1" and isCustom true.
                    listener.onItemClick(categories.get(getAdapterPosition()), "1", true);
                    selectedPosition = getAdapterPosition();
                    // A full refresh rebinds every row, so the marker on the previously selected
                    // row goes back to GONE.
                    RoomCategoryAdapter.this.notifyDataSetChanged();
                    }
                });
        }
    }

    private CategoryClickListener listener;

    public interface CategoryClickListener {
        void onItemClick(RoomCategoryBean.DataBean position, String bpPrice, boolean isCustom);
    }

}
