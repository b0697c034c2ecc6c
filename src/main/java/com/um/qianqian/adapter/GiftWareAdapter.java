/*
 * Binds the user's owned gift items into the same item_g layout as the gift list, adding a visible
 * quantity label. BaseQuickAdapter calls convert for each row. Each conditional view is set in
 * both branches, so a recycled cell carries nothing over from its previous item.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.GiftListBean;

import java.util.ArrayList;

public class GiftWareAdapter extends BaseQuickAdapter<GiftListBean.DataBean.MyWaresBean, BaseViewHolder> {

    public GiftWareAdapter() {
        super(R.layout.item_g, new ArrayList<GiftListBean.DataBean.MyWaresBean>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftListBean.DataBean.MyWaresBean item) {
        // Made visible on every bind because the layout is shared with GiftPopAdapter, which never
        // shows this label.
        helper.getView(R.id.shuliang).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv, item.getName());
        // A count of 3 is shown as ×3.
        helper.setText(R.id.shuliang, "×" + item.getNum());
        helper.setText(R.id.tvPrice, "" + item.getPrice_004());
        // Here currency type 2 selects my_money1 and anything else selects my_money2.
        // GiftPopAdapter instead tests kind 1 to pick the same icon.
        if (item.getCurrencyType() == 2) {
            GlideArms.with(mContext).load(R.mipmap.my_money1).into((ImageView) helper.getView(R.id.room_gift_mizuan));
        } else {
            GlideArms.with(mContext).load(R.mipmap.my_money2).into((ImageView) helper.getView(R.id.room_gift_mizuan));
        }
        GlideArms.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.item_img));
        // Check flag 1 draws the selected frame, and the else branch clears it so recycled cells
        // don't keep it.
        if (item.getIs_check() == 1) {
            helper.getView(R.id.beijing).setBackgroundResource(R.drawable.bg_gift_pop_selected);
        } else {
            helper.getView(R.id.beijing).setBackgroundResource(0);
        }

    }

}
