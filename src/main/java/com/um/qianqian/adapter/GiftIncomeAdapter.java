/*
 * Fills each gift income record into the row layout passed to the constructor. A row shows the
 * gift name, the creation time formatted by formatTime, the gift count and a gift image loaded
 * through the app component's image loader. The mode given at construction only picks the sign of
 * the count: 0 prefixes "+" and any other value prefixes "-". Everything else is bound the same
 * way in both branches.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.IncomeFragmentBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GiftIncomeAdapter extends BaseQuickAdapter<IncomeFragmentBean.DataBean.DataListBean, BaseViewHolder> {
    private int mode;

    public GiftIncomeAdapter(int layoutResId, @Nullable List<IncomeFragmentBean.DataBean.DataListBean> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeFragmentBean.DataBean.DataListBean bean) {
        if (mode==0){
            helper.setText(R.id.tv_title,bean.getGiftName())
                    .setText(R.id.tv_userid,formatTime(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.btn_ok,"+" + bean.getGiftCount());
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder().url(bean.getGiftImage()).placeholder(R.mipmap.default_home)
                    .imageView((ImageView) helper.getView(R.id.ciew_img)).errorPic(R.mipmap.default_home)
                    .build());
        }else{
            helper.setText(R.id.tv_title,bean.getGiftName())
                    .setText(R.id.tv_userid,formatTime(bean.getCreateTime(),"yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.btn_ok,"-" + bean.getGiftCount());
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder().url(bean.getGiftImage()).placeholder(R.mipmap.default_home)
                    .imageView((ImageView) helper.getView(R.id.ciew_img)).errorPic(R.mipmap.default_home)
                    .build());
        }
    }

    /**
     * 格式化时间
     * pattern:"yyyy-MM-dd HH:mm:ss"
     */
    public static String formatTime(long time, String  pattern) {
        // The time is read as milliseconds since the epoch, as the Date constructor takes it, and
        // is rendered in the device's default time zone and locale. Example: 0 with the pattern
        // "yyyy-MM-dd HH:mm:ss" gives "1970-01-01 00:00:00" in a UTC zone.
        Date date = new Date(time);
        // A formatter is built on every call, so no SimpleDateFormat instance is shared, since
        // that class is not thread-safe. An invalid pattern throws IllegalArgumentException.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

}
