/*
 * Shows each history income entry in the given row layout as its count date beside its total price
 * with the "钻石" suffix. For example, a total of 120 displays as "120钻石".
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.IncomeSumBean;

import java.util.List;

public class IncomeSumAdapter extends BaseQuickAdapter<IncomeSumBean.DataBean.HistoryIncomeListBean, BaseViewHolder> {

    public IncomeSumAdapter(int layoutResId, @Nullable List<IncomeSumBean.DataBean.HistoryIncomeListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IncomeSumBean.DataBean.HistoryIncomeListBean bean) {
        helper.setText(R.id.name,bean.getCount_date());
        helper.setText(R.id.price,bean.getTotal_price()+"钻石");
    }
}
