/*
 * Drives an image-picking strip of TopThreeImageBean entries capped at maxCount, default 4. While
 * there are fewer images than the cap, one extra trailing cell acts as an add button, and tapping
 * it calls the supplied OnAddPicClickListener. Image cells load their URL with Glide, open a
 * full-screen preview on tap and remove themselves through a delete button. getItemCount,
 * getItemViewType and isAddItem together place the add cell, and the delete handler keeps the
 * list, the notifications and each bean's index in step.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.view.RoundImageViewUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TopImageAdapter extends RecyclerView.Adapter<TopImageAdapter.ImageViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;
    /**
     * Held by reference: setImages swaps in the caller's list and getImages hands the same list
     * back, so removals made here are visible to whoever holds it.
     */
    private List<TopThreeImageBean> images = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    private int maxCount = 4;//最大图片数量

    private OnAddPicClickListener listener;

    public TopImageAdapter(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public TopImageAdapter(Context context, int maxCount, OnAddPicClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }


    /**
     * The add cell is always at position images.size(). With two images and a cap of 4, positions
     * 0 and 1 are images and 2 is the add cell. When the list is full, getItemCount stops at
     * images.size(), so no such position is ever bound.
     */
    private boolean isAddItem(int position) {
        //最后一个item为添加按钮
        int count = images.size() == 0 ? 0 : images.size();
        return position == count;
    }

    public List<TopThreeImageBean> getImages() {
        return images;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {
            if (images.size() != 0) {
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            }else if (images.size() == 0) {
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            }
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, so it
                    // stays correct after earlier rows have been removed; NO_POSITION means the
                    // row is already being removed.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        // Whether the add cell was visible must be captured before removing.
                        // Removing from a full list of 4 leaves 3, so an add cell appears at
                        // position 3 and is announced with notifyItemInserted.
                        boolean addCellShown = images.size() < maxCount;
                        images.remove(index);
                        notifyItemRemoved(index);
                        if (!addCellShown && images.size() < maxCount) {
                            notifyItemInserted(images.size());
                        }
                        // Rebinding from the removed index onward refreshes the later rows, whose
                        // preview position and image were captured when they were bound.
                        notifyItemRangeChanged(index, images.size());
                        // Renumbers each bean so its index matches its new list position; for
                        // example, after removing index 1 of three beans, the last one gets index
                        // 1.
                        for (int i = 0; i < images.size(); i++) {
                            TopThreeImageBean topThreeImageBean = images.get(i);
                            topThreeImageBean.setIndex(i);
                            topThreeImageBean.setUrl(images.get(i).getUrl());
                            topThreeImageBean.setNetwork(images.get(i).isNetwork());
                            images.set(i, topThreeImageBean);
                        }

                    }
                    LogUtils.debugInfo("删除1", images.size() + "");
                    for (int i = 0; i < images.size(); i++) {
                        LogUtils.debugInfo("删除1", images.get(i).getUrl());
                    }
                }
            });

            // URLs of all current images are collected at bind time and handed to the full-screen
            // preview together with this cell's position.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {

                list.add(images.get(i).getUrl());
            }
            holder.image.setOnClickListener(v -> FullScreenUtil.showFullScreenDialog(holder.itemView.getContext(), position,
                    list));

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(images.get(position).getUrl())
                    .apply(options)
                    .into(holder.image);
        }
        for (int i = 0; i < images.size(); i++) {
            LogUtils.debugInfo("删除5 " + i, images.get(i).getUrl());
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater
                .inflate(R.layout.modiy_item, parent, false);
        return new ImageViewHolder(v);
    }

    /**
     * Replaces the list without notifying, so the caller has to trigger a refresh for the change
     * to show.
     */
    public void setImages(List<TopThreeImageBean> images) {
        this.images = images;
    }

    //最大图片数量
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 4: 0 images give 1 cell (only the add cell), 3 images give 4
        // cells, and 4 images give 4 cells with no add cell.
        return (images.size() < maxCount) ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_ADD : TYPE_IMAGE;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RoundImageViewUtil image;
        ImageView deleteButton;
        ImageView addButton;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
            addButton = itemView.findViewById(R.id.iv_img_add);
        }
    }



}
