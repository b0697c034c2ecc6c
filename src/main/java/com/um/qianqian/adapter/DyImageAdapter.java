/*
 * Shows a list of image URLs in a RecyclerView and reports row taps, as adapter positions, to an
 * optional listener. onCreateViewHolder inflates item_dy_iv and wraps it in a OneIvHolder, whose
 * constructor binds soiIv. onBindViewHolder then attaches the click handler and asks the app
 * component's image loader to fill soiIv.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;

import java.util.ArrayList;

public class DyImageAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> items;
    public OnItemClickListener2 clickListener;

    public DyImageAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setClickListener(OnItemClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final OneIvHolder oneIvHolder = (OneIvHolder) holder;
        oneIvHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read when the click happens rather than when the row was
                    // bound, so it follows the holder after items move; it may be
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    clickListener.onItemClick(oneIvHolder.getAdapterPosition());
                }
            }
        });
        // The image is made visible and loaded only when the list holds exactly one URL. With two
        // or more entries, rows still get the click handler but no image request.
        if (items.size() == 1) {
            oneIvHolder.soiIv.setVisibility(View.VISIBLE);
            // The no_tu image shows while loading and again if the load fails.
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context,
                    ImageConfigImpl
                            .builder()
                            .url(items.get(position))
                            .placeholder(R.mipmap.no_tu)
                            .imageView(oneIvHolder.soiIv).errorPic(R.mipmap.no_tu)
                            .build());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View horizontalView = LayoutInflater.from(context).inflate(R.layout.item_dy_iv, parent, false);
        return new OneIvHolder(horizontalView);
    }

    static class OneIvHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.soi_iv)
        ImageView soiIv;

        OneIvHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener2 {
        void onItemClick(int position);
    }
}
