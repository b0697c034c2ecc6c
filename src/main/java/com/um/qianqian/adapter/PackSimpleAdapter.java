package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyPackBean;

import java.util.List;

/**
 * Backpack grid rows; the fragments keep the selection flag on the items.
 */
public class PackSimpleAdapter extends BaseQuickAdapter<MyPackBean.DataBean, BaseViewHolder> {
    public PackSimpleAdapter(int layoutResId, @Nullable List<MyPackBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPackBean.DataBean item) {
        helper.setText(R.id.name, item.getWaresName());
        helper.setText(R.id.num, "×" + item.getWaresCount());
        GlideArms.with(mContext).load(item.getWaresImage()).placeholder(R.drawable.ph_item_package_img_pic).into((ImageView) helper.getView(R.id.img_pic));
        // The selected item is highlighted; resetting clears any highlight left on a recycled row.
        helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_gift_pop_selected : 0);
    }
}
