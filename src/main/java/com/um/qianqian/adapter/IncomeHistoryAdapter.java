/*
 * Lists income totals, one row per date with its total shown in 鲸鱼币, and hides a row's divider
 * when the holder position equals the data size.
 */
package com.um.qianqian.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.dashen.MiLiIncomeBean;

import java.util.List;

public class IncomeHistoryAdapter extends BaseQuickAdapter<MiLiIncomeBean.DataBean.HistoryBean, BaseViewHolder> {
    public IncomeHistoryAdapter(int layoutResId, @Nullable List<MiLiIncomeBean.DataBean.HistoryBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MiLiIncomeBean.DataBean.HistoryBean item) {
        helper.setText(R.id.name, item.getCount_date())
                .setText(R.id.price, item.getTotal_price() + "鲸鱼币");
        // getPosition is the holder's adapter position, so with three items this condition holds
        // only for a holder at position 3.
        if (helper.getPosition() == getData().size()) {
            helper.getView(R.id.line).setVisibility(View.GONE);
        }
    }
}
