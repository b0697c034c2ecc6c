/*
 * Lists report entries as single-text rows in item_report, showing each entry's code in textName;
 * the list starts empty and is filled through the base adapter.
 */
package com.um.qianqian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.bean.ReportBean;

import java.util.ArrayList;

@ActivityScope
public class ReportAdapter extends BaseQuickAdapter<ReportBean.DataBean, BaseViewHolder> {


    public ReportAdapter() {
        super(R.layout.item_report, new ArrayList<ReportBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean.DataBean item) {

        holder.setText(R.id.textName, item.getCode());

    }


}
