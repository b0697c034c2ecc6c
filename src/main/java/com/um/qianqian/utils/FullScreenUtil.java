package com.um.qianqian.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.um.qianqian.bean.TopThreeImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview: swipe through a post's pictures from the tapped one, or play its video. A
 * tap closes the preview.
 */
public class FullScreenUtil {

    /** Pictures, given as urls or as the picture items of the lists. */
    public static void showFullScreenDialog(Context context, int position, List<?> images) {
        final List<String> urls = new ArrayList<>();
        if (images != null) {
            for (Object image : images) {
                if (image instanceof TopThreeImageBean) {
                    urls.add(((TopThreeImageBean) image).getUrl());
                } else if (image instanceof ImageItem) {
                    urls.add(((ImageItem) image).path);
                } else if (image != null) {
                    urls.add(image.toString());
                }
            }
        }
        if (urls.isEmpty()) {
            return;
        }
        final Dialog dialog = newDialog(context);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(urls.get(i)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(position, urls.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }

    /** A video. */
    public static void showFullScreenDialog(Context context, String videoUrl) {
        final Dialog dialog = newDialog(context);
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.BLACK);
        final VideoView videoView = new VideoView(context);
        layout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        layout.setOnClickListener(v -> dialog.dismiss());
        videoView.setOnTouchListener((v, event) -> {
            dialog.dismiss();
            return true;
        });
        dialog.setOnDismissListener(d -> videoView.stopPlayback());
        dialog.setContentView(layout);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.setOnPreparedListener(mp -> videoView.start());
        dialog.show();
    }

    private static Dialog newDialog(Context context) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
