/*
 * Binds each illustrated-handbook gift: its count as "x" followed by the number, its name and its
 * image. Any exception thrown while binding is caught and printed. A bad entry leaves its row
 * partly bound instead of failing the list.
 */
package com.um.qianqian.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.gift.IllustratedHandBookBean;

public class GiftHandbookAdapter extends BaseQuickAdapter<IllustratedHandBookBean.DataBean.GiftVoListBean, BaseViewHolder> {

    public GiftHandbookAdapter() {
        super(R.layout.item_persona_lliwu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, IllustratedHandBookBean.DataBean.GiftVoListBean bean) {
        try {
            int giftCount = bean.getGiftCount();
            // Both branches build the same text, so 0 shows "x0" and 7 shows "x7".
            if (giftCount == 0){
                holder.setText(R.id.txt_gift_num, "x" + 0);
            }else {
                holder.setText(R.id.txt_gift_num, "x" + giftCount);
            }
            holder.setText(R.id.txt_gift_name, bean.getGiftName());

            ImageView ivGiftIcon = holder.getView(R.id.iv_gift_img);
            // The image is loaded and made fully opaque only for a non-empty URL. Otherwise the
            // image from an earlier bind is cleared.
            if (!TextUtils.isEmpty(bean.getGiftImage())){
                Glide.with(mContext).load(bean.getGiftImage())
                        .into(ivGiftIcon);
                // Alpha is set to 1 only on this branch. An empty URL leaves the view's alpha as
                // it was.
                ivGiftIcon.setAlpha(1f);
            } else {
                Glide.with(mContext).clear(ivGiftIcon);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
