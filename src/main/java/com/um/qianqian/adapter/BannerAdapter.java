/*
 * Shows each BannerBean as a swipeable carousel of rounded images in a vlayout delegate list.
 * convert gathers every DataBean image URL into a list in order, hands it to a BannerImageAdapter
 * that loads each image with Glide, and starts the banner with a circle indicator and auto-loop
 * off. A click reads the DataBean at the clicked position. If that entry has a non-empty url, it
 * opens BaseWebActivity with that url. The constructor computes the width fields once from the
 * screen width.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseWebActivity;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.bean.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends ListDelegateAdapter<BannerBean, BaseViewHolder> {
    Context context;
    int screenWidth;
    int itemWidth;
    int bannerWidth;

    public BannerAdapter(Context context, int layoutId, @Nullable List<BannerBean> data, LayoutHelper layoutHelper) {
        super(layoutId, data, layoutHelper);
        this.context = context;
        screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        // Splits the width left after dpToPx(40) into three columns with integer division. For
        // example, at 1080 px and a density of 3, (1080-120)/3 = 320.
        itemWidth = (screenWidth-QMUIDisplayHelper.dpToPx(40))/3;
        // Half of what remains after dpToPx(35). For example, (1080-105)/2 = 487.
        bannerWidth = (screenWidth-QMUIDisplayHelper.dpToPx(35))/2;

    }

    @Override
    public void convert(BaseViewHolder holder, BannerBean bannerBean) {
        // URLs are added in getData() order, so a banner position indexes the same DataBean in the
        // click handler below.
        List<String> list = new ArrayList<>();
        for (BannerBean.DataBean dataBean : bannerBean.getData()) {
            list.add(dataBean.getImg());
        }

        Banner banner = holder.getView(R.id.banner_center);
        // Each bind builds a new image adapter and listener, so the banner always reflects the
        // BannerBean just bound.
        banner.setAdapter(new BannerImageAdapter<String>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);

            }
        }).setIndicator(new CircleIndicator(context)).setIndicatorGravity(1).isAutoLoop(false)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                      // Returns early when the list is null or empty, when the clicked entry is
                      // null, or when its url is empty, so only entries with a link open a page.
                      if(bannerBean.getData()==null||bannerBean.getData().size()==0|| bannerBean.getData().get(position)==null||TextUtils.isEmpty( bannerBean.getData().get(position).url))return;
                        Intent intent = new Intent(context, BaseWebActivity.class);
                        intent.putExtra("url", bannerBean.getData().get(position).url);
                        // The page is opened with an empty name extra.
                        intent.putExtra("name", "");
                        ArmsUtils.startActivity(intent);
                    }
                }).start();

    }
}
