/*
 * Binds gift entries into the item_g cell layout through BaseQuickAdapter, which calls convert
 * once for each row with that row's item. Each row shows the gift's name, price, image and
 * currency icon. A selected frame is shown when the item's check flag is 1.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.GiftListBean;

import java.util.ArrayList;

public class GiftPopAdapter extends BaseQuickAdapter<GiftListBean.DataBean.GiftsBean, BaseViewHolder> {

    public GiftPopAdapter() {
        super(R.layout.item_g, new ArrayList<GiftListBean.DataBean.GiftsBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftListBean.DataBean.GiftsBean item) {
        helper.setText(R.id.tv, item.getName());
        // Concatenating with an empty string hands setText a String, whatever type the price
        // getter returns.
        helper.setText(R.id.tvPrice, "" + item.getPrice_004());
        // Kind 1 shows the my_money1 icon, and any other kind shows my_money2.
        if (item.getKind() == 1) {
            Glide.with(mContext).load(R.mipmap.my_money1).into((ImageView) helper.getView(R.id.room_gift_mizuan));
        } else {
            Glide.with(mContext).load(R.mipmap.my_money2).into((ImageView) helper.getView(R.id.room_gift_mizuan));
        }
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_img));
        // The else branch resets the background to 0 because cells are recycled. Without it, a
        // reused view would keep the selected frame of an earlier item.
        if (item.getIs_check() == 1) {
            helper.getView(R.id.beijing).setBackgroundResource(R.drawable.bg_gift_pop_selected);
        } else {
            helper.getView(R.id.beijing).setBackgroundResource(0);
        }

    }





}
