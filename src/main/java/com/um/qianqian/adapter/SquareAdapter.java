/*
 * Supplies item_guangchang rows for GuangChangBean.DataBean.DataBean1 items; the layout is fixed
 * whatever int is passed, and convert leaves each row as inflated.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.GuangChangBean;

public class SquareAdapter extends BaseQuickAdapter<GuangChangBean.DataBean.DataBean1, BaseViewHolder> {
    public SquareAdapter(int i) {
        super(R.layout.item_guangchang);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuangChangBean.DataBean.DataBean1 item) {
    }
}
