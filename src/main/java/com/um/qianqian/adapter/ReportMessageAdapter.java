/*
 * Lists report entries as rows in item_report_message, showing each entry's value in textName and
 * marking the text as selected when the entry's select flag is set.
 */
package com.um.qianqian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.bean.ReportBean;

import java.util.ArrayList;

@ActivityScope
public class ReportMessageAdapter extends BaseQuickAdapter<ReportBean.DataBean, BaseViewHolder> {


    public ReportMessageAdapter() {
        super(R.layout.item_report_message, new ArrayList<ReportBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportBean.DataBean item) {
        holder.setText(R.id.textName, item.getValue());
        TextView textView = (TextView) holder.getView(R.id.textName);
        // Both branches set the state explicitly, so a recycled row never keeps the selection of
        // the entry it showed before.
        if (item.isSelect()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }


}
