/*
 * Binds one reward record per row: who gave to whom, the gift name with its count, the price in
 * diamonds and the creation time, all written as plain strings into the layout passed to the
 * constructor.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomRewardOneBean;

import java.util.List;

public class RoomRewardAdapter extends BaseQuickAdapter<RoomRewardOneBean.DataBean, BaseViewHolder> {
    public RoomRewardAdapter(int layoutResId, @Nullable List<RoomRewardOneBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomRewardOneBean.DataBean item) {
        // Joins the two names around 送给, so user_name A and from_name B read "A送给B".
        helper.setText(R.id.name, item.getUser_name() + "送给" +item.getFrom_name());
        // The gift line is the name, a space, then x and the count; for example "Rose x3".
        helper.setText(R.id.num, item.getGiftName() + " x"+ item.getGiftNum());
          helper.setText(R.id.price, item.getGiftPrice() + "钻石");
          helper.setText(R.id.time, item.getCreated_at());

    }
}
