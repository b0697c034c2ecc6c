/*
 * Manages a picture grid for picking images. It shows the chosen images followed by one add tile
 * for as long as fewer than maxCount images are present. getItemCount and isAddPosition place the
 * add tile in the slot just after the last image. Binding either wires the add tile to the
 * listener, or loads an image with Glide, opens a full-screen viewer on tap and attaches a delete
 * button. Deleting removes the image, renumbers each bean's index, and sends precise
 * notifications, including adding the add tile back when a full list loses an image.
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

public class TopThreeImageAdapter extends RecyclerView.Adapter<TopThreeImageAdapter.ImageViewHolder> {

    /**
     * View types returned by getItemViewType. onCreateViewHolder inflates the same layout for
     * both, so the type only decides how a row is bound.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    private List<TopThreeImageBean> imageList = new ArrayList<>();
    private Context context;
    private OnAddPicClickListener listener;
    private LayoutInflater layoutInflater;
    /**
     * Upper limit on the number of images. Once the list reaches it, the add tile disappears.
     */
    private int maxCount = 4;
    public TopThreeImageAdapter(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public TopThreeImageAdapter(Context context, int maxCount, OnAddPicClickListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.listener = listener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    //判断当前item是否是加号
    private boolean isAddPosition(int position) {
        int size = imageList.size();
        return position == (size == 0 ? 0 : imageList.size());
    }

    public List<TopThreeImageBean> getImageList() {
        return imageList;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = layoutInflater.inflate(R.layout.help_feedback_item, parent, false);
        ImageViewHolder holder = new ImageViewHolder(layout);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            // Both branches set the same picture and listener, so the number of images does not
            // change how the add tile behaves.
            if (imageList.size() == 0) {
                holder.image.setImageResource(R.mipmap.add22);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            }else if (imageList.size() != 0) {
                holder.image.setImageResource(R.mipmap.add22);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddPicClick();
                    }
                });
            }
            // A recycled holder may have been an image row before, so the delete button is hidden
            // here and shown again in the image branch.
            holder.deleteButton.setVisibility(View.GONE);

        }  else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position instead of the one captured at bind time, because
                    // earlier deletions can have shifted this row.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Checked before the removal. A full list has no add tile, so removing one
                        // image has to announce a new row at the end. For example, with maxCount 4
                        // and four images, deleting index 1 removes row 1 and inserts the add tile
                        // at row 3.
                        boolean addTileShown = imageList.size() < maxCount;
                        imageList.remove(position);
                        TopThreeImageAdapter.this.notifyItemRemoved(position);
                        if (!addTileShown && imageList.size() < maxCount) {
                            TopThreeImageAdapter.this.notifyItemInserted(imageList.size());
                        }
                        // Rebinds the rows from the removed position onward, so their captured
                        // positions and url lists are refreshed. With three images left after
                        // removing row 1, rows 1 to 3 are rebound, and row 3 is the add tile.
                        TopThreeImageAdapter.this.notifyItemRangeChanged(position, imageList.size());
                        // Writes each bean's new position into its index. The url and network flag
                        // are set back to their own values, so only the index actually changes.
                        for (int i = 0; i < TopThreeImageAdapter.this.imageList.size(); i++) {
                            TopThreeImageBean bean = imageList.get(i);
                            bean.setIndex(i);
                            bean.setUrl(imageList.get(i).getUrl());
                            bean.setNetwork(imageList.get(i).isNetwork());
                            imageList.set(i, bean);
                        }
                    }
                    LogUtils.debugInfo("删除1", imageList.size()+"");
                    for (int k = 0; k < imageList.size(); k++) {
                        LogUtils.debugInfo("删除1", imageList.get(k).getUrl());
                    }
                }
            });

            // A url list made at bind time and handed to the full-screen viewer, with this row's
            // position as the starting index.
            List img_url = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                img_url.add(imageList.get(i).getUrl());
            }

            holder.image.setOnClickListener(v -> FullScreenUtil.showFullScreenDialog(holder.itemView.getContext(), position, img_url));
            // Uses center crop, a white placeholder and full disk caching, so images that have
            // already been picked reload from the cache when rows are rebound.
            RequestOptions mov2 = new RequestOptions().centerCrop().placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext())
                    .load(imageList.get(position).getUrl())
                    .apply(mov2)
                    .into(holder.image);
        }
        for (int k = 0; k < imageList.size(); k++) {
            LogUtils.debugInfo("删除5 " + k, imageList.get(k).getUrl());
        }
    }

    @Override
    public int getItemCount() {
        // With maxCount 4: zero images give 1 row (the add tile only), three images give 4, and
        // four images give 4 with no add tile.
        if (imageList.size() < maxCount) {
            return imageList.size() + 1;
        } else {
            return imageList.size();
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and sends no notification. Changes
     * made later through either reference show up on the next bind.
     */
    public void setImageList(List<TopThreeImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * One holder type serves both the image rows and the add tile. It holds the picture view and
     * the delete button.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        RoundImageViewUtil image;
        ImageView deleteButton;
        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }

}
