/*
 * Shows the picked images followed by an add tile, which appears only while fewer than maxCount
 * images are held. getItemCount adds one row for that tile, and getItemViewType marks the row just
 * past the last image as TYPE_ADD. onBindViewHolder wires the tile to the listener's add callback;
 * for image rows it shows the picture with a delete button. Deleting removes the image from the
 * list and sends targeted notifications, so the grid and the add tile stay in step with the list.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.um.qianqian.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter2 extends RecyclerView.Adapter<ImagePickerAdapter2.ImageHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ImageItem> images = new ArrayList<>();
    private OnAddPicClickListener listener;

    /**
     * Upper limit on images. With the default of 6, a list of 4 gives 5 rows with the add tile at
     * position 4, and a list of 6 gives 6 rows with no add tile.
     */
    private int maxCount = 6;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;

    public ImagePickerAdapter2(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The add tile's position equals the image count, e.g. 3 images put it at position 3, right
     * after the last image.
     */
    private boolean isAddPosition(int position) {
        int size = images.size() == 0 ? 0 : images.size();
        return position == size;
    }

    /**
     * Returns the adapter's own list, so deletions made with the delete button are visible to the
     * caller.
     */
    public List<ImageItem> getImages() {
        return images;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.gv_filter_image, parent, false);
        ImageHolder holder = new ImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
//            加号层点击事件
            if (images.size() != 0){
                // With at least one image the tile shows the upload icon. In both branches, a tap
                // on the tile calls onAddPicClick.
                holder.image.setImageResource(R.mipmap.fabu_shangchuan);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            } else {
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            }

//            关闭按钮的隐藏
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the delete button is tapped, because earlier
                    // removals shift rows after binding and the bound position could then point at
                    // the wrong image.
                    int itemPosition = holder.getAdapterPosition(); // 获取当前 ViewHolder 的位置
                    if (itemPosition != RecyclerView.NO_POSITION) {
                        // Whether the add tile was shown has to be known before the removal. If
                        // the list was full, removing one image makes the tile appear again, and
                        // that row needs its own insert notification.
                        boolean addTileShown = images.size() < maxCount;
                        // 移除列表中对应的项
                        images.remove(itemPosition);
                        // 通知适配器数据发生改变
                        notifyItemRemoved(itemPosition);
                        // Example: with 6 of 6 images, removing one leaves 5, so the tile is
                        // inserted at position 5. The range change that follows then rebinds the
                        // rows from the removed position onward, so their positions match the
                        // shortened list.
                        if (!addTileShown && images.size() < maxCount) {
                            notifyItemInserted(images.size());
                        }
                        // 更新后续项目的位置
                        notifyItemRangeChanged(itemPosition, images.size());
                    }
                }
            });
            // Image rows load the picked file's path with a centre crop, a white placeholder and
            // full disk caching.
            String path = images.get(position).path;
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.image);
        }

    }



    /**
     * Replaces the list reference without any notify call. The new list becomes the one that
     * getImages returns and that deletions change.
     */
    public void setImages(List<ImageItem> images) {
        this.images = images;
    }



    /**
     * No rows are changed here either; getItemCount uses the new limit the next time it is asked.
     */
    public void setMaxCount(int maxC) {
        maxCount = maxC;
    }

    @Override
    public int getItemCount() {
        if (images.size() < maxCount) {
            return images.size()+1;
        } else {
            return images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView image;
        ImageView deleteButton;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }
}
