/*
 * Binds a list of strings to rows whose layout is chosen by the caller; that layout must contain
 * an ImageView with id imagview.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;

import java.util.List;

public class RoundImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RoundImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.imagview);
        // Every row loads the launcher icon resource whatever its string, using a Glide transform
        // with a corner radius of 30 pixels.
        Glide.with(holder.itemView).load(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(imageView);

    }

}
