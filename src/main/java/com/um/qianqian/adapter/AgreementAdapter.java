/*
 * Binds each agreement entry to a SuperTextView row whose left text is the entry's remark wrapped
 * in 《》. A click on the row passes the remark and value to IntentUtils.toUserWebView with the
 * adapter's context.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.utils.IntentUtils;

public class AgreementAdapter extends BaseQuickAdapter<PublicSettingBean.DataBean, BaseViewHolder>{

    public AgreementAdapter() {
        super(R.layout.agr_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PublicSettingBean.DataBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv_agreement);
        superTextView.setLeftString("《" + item.getRemark() + "》");
        // Divider type 0 is set only when this row is the last one. With 3 entries, only position
        // 2 takes it. Other rows keep whatever divider type the view already had.
        if (helper.getLayoutPosition() == getData().size() - 1) superTextView.setDividerLineType(0);
        superTextView.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                IntentUtils.toUserWebView(mContext, item.getRemark(), item.getValue());
            }
        });
    }
}
