// Stand-in for MVPArms (com.jess.arms): loads an image as an ImageConfigImpl describes it, through Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.RequestBuilder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import android.graphics.drawable.Drawable;

public class ImageLoader {

    public void loadImage(Context context, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = GlideArms.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) request = request.placeholder(config.getPlaceholder());
        if (config.getErrorPic() != 0) request = request.error(config.getErrorPic());
        if (config.isCircle()) request = request.circleCrop();
        request.into(config.getImageView());
    }
}
