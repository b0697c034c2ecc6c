/*
 * Lists help questions by name and hides the separator line under the last row. The stored context
 * is not read in convert.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.AgreementBean;

import java.util.ArrayList;

public class HelpQuestionAdapter extends BaseQuickAdapter<AgreementBean.DataBean, BaseViewHolder> {
    private Context context;
    public HelpQuestionAdapter(Context context) {
        // Starts from an empty list, so the data is supplied later.
        super(R.layout.priblem_help_item,new ArrayList());
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AgreementBean.DataBean item) {
        holder.setText(R.id.myhelp,item.getName());
        // Both branches set the visibility, so a recycled holder that was last does not keep a
        // hidden line. With 4 items, only position 3 hides it.
        if (holder.getPosition()==this.getData().size()-1){
            holder.getView(R.id.line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.line).setVisibility(View.VISIBLE);
        }

    }
}
