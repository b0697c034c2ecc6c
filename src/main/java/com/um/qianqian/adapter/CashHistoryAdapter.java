/*
 * Binds one cash-withdrawal record per row. Each row gets a fixed title, the record time, the
 * amount shown as a deduction, and the record's title as its status text. The status view is
 * forced visible on every bind.
 */
package com.um.qianqian.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.CashHis;

import java.util.List;

public class CashHistoryAdapter extends BaseQuickAdapter<CashHis.DataBean, BaseViewHolder> {
    public CashHistoryAdapter(int layoutResId, @Nullable List<CashHis.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CashHis.DataBean item) {
        helper.getView(R.id.state).setVisibility(View.VISIBLE);
        // Money is prefixed with a minus sign, so a money value of 50 shows as "-50鲸鱼币".
        helper.setText(R.id.tv_title, "提现鲸鱼币")
                .setText(R.id.tv_userid, item.getAddtime())
                .setText(R.id.btn_ok, "-" + item.getMoney() + "鲸鱼币")
                .setText(R.id.state, item.getTitle());
    }
}
