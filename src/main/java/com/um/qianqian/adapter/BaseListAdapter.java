/*
 * A generic RecyclerView adapter that sizes itself from a supplied list and inflates the same row
 * layout, R.layout.item_message_friend, for every position. attachTo installs a vertical
 * LinearLayoutManager and then this adapter on the given RecyclerView, so rows appear only after
 * that call. Binding writes nothing into the inflated rows. A click listener can be stored in a
 * protected field.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.R;

import java.util.List;

/**
 * T is only the element type of the list. getItemCount uses nothing but the list's size.
 */
public class BaseListAdapter<T> extends RecyclerView.Adapter {
    public static final int NO_POSITION = -1;
    private Context context;
    /**
     * Kept by reference, so later changes to the caller's list change the row count once the
     * RecyclerView is notified.
     */
    private List<T> items;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.listener = onItemClickListener;
    }

    protected OnItemClickListener2 listener;

    /**
     * Points to the holder created most recently; each onCreateViewHolder call replaces it.
     */
    private ItemViewHolder lastHolder;

    /**
     * 初始化
     */
    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 绑定adapter
     */
    public void attachTo(RecyclerView recyclerview) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        // With nested scrolling off, this list does not scroll together with a scrolling parent.
        // Fixed size tells RecyclerView that adapter changes do not alter its own size.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no holder is created or bound.
        return items != null ? items.size() : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_message_friend, parent, false);

        lastHolder = new ItemViewHolder(itemView);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 自定义点击事件
     */
    public interface  OnItemClickListener2 {
        void onItemClick(View itemView, int position);
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
