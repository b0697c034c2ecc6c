/*
 * Binds gift entries in a BaseQuickAdapter grid. convert sets the name, price, currency icon and
 * picture. It then styles the cell as sendable or locked and adds a level badge for two level
 * types.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.GiftListBean;

import java.util.ArrayList;

public class GiftAdapter extends BaseQuickAdapter<GiftListBean.DataBean.BaoshiBean, BaseViewHolder> {
    public GiftAdapter() {
        // Uses the item_g layout for each row and starts with an empty mutable list.
        super(R.layout.item_g,new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftListBean.DataBean.BaoshiBean item) {
        helper.setText(R.id.tv, item.getName());
        helper.setText(R.id.tvPrice, item.getPrice_004() + "");
        // Kind 1 gets the first currency icon; every other kind gets the second.
        if (item.getKind() == 1) {
            GlideArms.with(mContext).load(R.mipmap.my_money1)
                    .into(((ImageView) helper.getView(R.id.room_gift_mizuan)));
        } else {
            GlideArms.with(mContext).load(R.mipmap.my_money2)
                    .into(((ImageView) helper.getView(R.id.room_gift_mizuan)));

        }
        GlideArms.with(mContext).load(item.getImg()).into(((ImageView) helper.getView(R.id.item_img)));
        // A canSend value of 1 gives full opacity, a clickable cell and no lock; any other value
        // dims the cell to 30% and shows the lock. The selected or cleared background is set only
        // in the sendable branch, so a locked cell keeps whatever background it had.
        if (item.getCanSend() == 1){
            if (item.getIs_check() == 1) {
                helper.getView(R.id.beijing).setBackgroundResource(R.drawable.bg_gift_pop_selected);
            } else {
                helper.getView(R.id.beijing).setBackgroundResource(0);
            }
            helper.getView(R.id.rv_gift_bg).setAlpha(1.0f);
            helper.getView(R.id.beijing).setClickable(true);
            helper.setVisible(R.id.iv_gift_locked, false);

        }else {
            helper.getView(R.id.rv_gift_bg).setAlpha(0.3f);
            helper.getView(R.id.beijing).setClickable(false);
            helper.setVisible(R.id.iv_gift_locked,true);

        }

        // Only level types 5 and 6 show a badge, each with its own icon; the badge is hidden for
        // every other type.
        if (item.getLevelType() == 5){
            helper.setVisible(R.id.iv_gift_level,true);
            helper.setImageResource(R.id.iv_gift_level,R.mipmap.icon_level_5);
        }else if (item.getLevelType() == 6){
            helper.setImageResource(R.id.iv_gift_level,R.mipmap.icon_level_6);
            helper.setVisible(R.id.iv_gift_level,true);
        }else {
            helper.setVisible(R.id.iv_gift_level,false);
        }
    }
}
