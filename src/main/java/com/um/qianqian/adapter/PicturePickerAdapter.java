/*
 * Shows picked picture URLs as a grid of thumbnails followed by one add cell, which appears only
 * while fewer than maxCount pictures are held. Pictures render through Glide and carry a delete
 * button. Tapping a thumbnail opens a full-screen viewer over the whole list, and tapping the add
 * cell hands control to the OnAddPicClickListener so the owner can pick more. setPictures and
 * getPictures share one list with the caller, and deletions change that list in place.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.um.qianqian.R;
import com.um.qianqian.utils.FullScreenUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PicturePickerAdapter extends RecyclerView.Adapter<PicturePickerAdapter.PicViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater inflater;
    private List<String> pictures = new ArrayList<>();
    private List<String> extraList = new ArrayList<>();
    private OnAddPicClickListener listener;
    /**
     * Defaults to one picture, so the add cell shows only while the list is empty.
     */
    private int maxCount = 1;

    public PicturePickerAdapter(Context context, OnAddPicClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    // the "add" cell sits right after the last picture
    private boolean isAddPosition(int position) {
        // Yields pictures.size() in either case, so the add cell sits at the index just past the
        // last URL. With two pictures that is index 2, which getItemCount only reaches while the
        // list is below maxCount.
        return position == (pictures.size() == 0 ? 0 : pictures.size());
    }

    public List<String> getPictures() {
        return pictures;
    }

    @Override
    public void onBindViewHolder(@NonNull final PicViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            if (pictures.size() != 0) {
                holder.picImage.setImageResource(R.mipmap.zl_sctp);
                holder.picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddPicClick();
                    }
                });
            } else {
                holder.picImage.setImageResource(R.mipmap.zl_sctp);
                holder.picImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddPicClick();
                    }
                });
            }
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time can be stale after earlier removals, so
                    // the holder's current position is read when the tap happens.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Whether the list was full is checked before removing. With maxCount 3
                        // and three pictures there is no add cell; deleting one leaves two, so an
                        // add cell must be announced at index 2 besides the removed row.
                        boolean addCellShown = pictures.size() < maxCount;
                        pictures.remove(position);
                        notifyItemRemoved(position);
                        if (!addCellShown && pictures.size() < maxCount) {
                            notifyItemInserted(pictures.size());
                        }
                        // Rebinds the rows from the removed index onward, so that their click
                        // handlers pick up their new positions.
                        notifyItemRangeChanged(position, pictures.size());
                    }
                }
            });
            holder.picImage.setOnClickListener((view) -> onItemClick(holder, position, view));
            String url = pictures.get(position);
            // Images are center-cropped and cached on disk in all forms, with white shown until
            // the image arrives.
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.white).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(holder.itemView.getContext()).load(url).apply(options).into(holder.picImage);
        }
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.modiy_item, parent, false);
        return new PicViewHolder(view);
    }

    private void onItemClick(PicViewHolder holder, int position, View v) {
        FullScreenUtil.showFullScreenDialog(holder.itemView.getContext(), position, pictures);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPictures(List<String> pictures) {
        // Keeps the given list itself and does not notify, so the grid changes only once the owner
        // refreshes it.
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        // With the default maxCount of 1, no pictures gives one item (the add cell), and one
        // picture gives one item with no add cell.
        if (pictures.size() < maxCount) {
            return pictures.size() + 1;
        }
        return pictures.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }


    public class PicViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView picImage;
        ImageView deleteButton;

        public PicViewHolder(View itemView) {
            super(itemView);
            picImage = (QMUIRadiusImageView) itemView.findViewById(R.id.fiv);
            deleteButton = (ImageView) itemView.findViewById(R.id.iv_del);
        }
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }
}
