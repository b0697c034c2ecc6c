/*
 * Binds coupon entries from MyCouponsBean.DataBean into list rows, writing price, source and a
 * validity range, then styling each row by a status code given once at construction. The status
 * string is fixed for the adapter, so every row in one list takes the same branch and the list
 * shows coupons of a single state: "1", "2" or any other value.
 */
package com.um.qianqian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyCouponsBean;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<MyCouponsBean.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Status code compared with "1" and "2" in convert; any other value, null included, falls into
     * the last branch.
     */
    private String type;

    public CouponsAdapter(int layoutResId, @Nullable List<MyCouponsBean.DataBean> data, Context context, String type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCouponsBean.DataBean item) {
        // The price goes through String.valueOf so a numeric field renders as text, and the time
        // line joins the add time and the expiry with a tilde between them.
        helper.setText(R.id.my_coupon_pirce, String.valueOf(item.getPrice()))
                .setText(R.id.my_coupon_source, item.getGet_type())
                .setText(R.id.my_coupon_time, item.getAddtime() + "~" + item.getExpire());
        TextView txt_source = helper.getView(R.id.my_coupon_source);
        TextView txt_purpose = helper.getView(R.id.my_coupon_purpose);
        TextView txt_time = helper.getView(R.id.my_coupon_time);
        // This branch hides the status label and its image and keeps darker text colors; the other
        // two branches show the label with their own text and set every text view to the lightest
        // grey.
        if ("1".equals(type)) {//未使用
            helper.getView(R.id.tishi).setVisibility(View.GONE);
            helper.getView(R.id.tishi_img).setVisibility(View.GONE);
            txt_source.setTextColor(context.getResources().getColor(R.color.font_333333));
            txt_purpose.setTextColor(context.getResources().getColor(R.color.coloe_666666));
            txt_time.setTextColor(context.getResources().getColor(R.color.font_999999));

        } else if ("2".equals(type)) {//已使用
            helper.getView(R.id.tishi).setVisibility(View.VISIBLE);
            helper.getView(R.id.tishi_img).setVisibility(View.VISIBLE);
            helper.setText(R.id.tishi, "已使用");
            txt_source.setTextColor(context.getResources().getColor(R.color.font_999999));
            txt_purpose.setTextColor(context.getResources().getColor(R.color.font_999999));
            txt_time.setTextColor(context.getResources().getColor(R.color.font_999999));
        } else {//已过期
            helper.getView(R.id.tishi).setVisibility(View.VISIBLE);
            helper.getView(R.id.tishi_img).setVisibility(View.VISIBLE);
            helper.setText(R.id.tishi, "已过期");
            txt_source.setTextColor(context.getResources().getColor(R.color.font_999999));
            txt_purpose.setTextColor(context.getResources().getColor(R.color.font_999999));
            txt_time.setTextColor(context.getResources().getColor(R.color.font_999999));
        }
    }
}
