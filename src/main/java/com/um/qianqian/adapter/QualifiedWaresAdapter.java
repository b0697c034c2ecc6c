/*
 * Renders qualified-ware entries into item_xdzb rows. Each row gets an SVGA animation loaded from
 * the ware icon, a currency badge chosen by currency type, the price as text, and the name parsed
 * as HTML. The adapter starts with an empty list, which callers fill through BaseQuickAdapter's
 * data methods.
 */
package com.um.qianqian.adapter;

import android.text.Html;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.XdzbBean;
import com.um.qianqian.utils.SvgaUtils;

import java.util.ArrayList;

public class QualifiedWaresAdapter extends BaseQuickAdapter<XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean, BaseViewHolder> {


    public QualifiedWaresAdapter() {
        super(R.layout.item_xdzb,new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, XdzbBean.DataBean.QualifiedWaresVoListBean.QualifiedWaresListBean item) {
        SVGAImageView svgaImageView = helper.getView(R.id.svg_img);
        SvgaUtils.initAnimator(mContext, svgaImageView, item.getWaresIcon());


        // The Integer is unboxed for comparison, so it must not be null. Type 2 shows my_money1
        // and type 1 shows my_money2. Any other value clears and hides the badge, so a recycled
        // row does not keep an earlier icon.
        Integer currencyType = item.getCurrencyType();
        if (currencyType == 2) {
            helper.setImageResource(R.id.iv_type_qualified, R.mipmap.my_money1);
            helper.setVisible(R.id.iv_type_qualified, true);
        } else if (currencyType == 1) {
            helper.setImageResource(R.id.iv_type_qualified, R.mipmap.my_money2);
            helper.setVisible(R.id.iv_type_qualified, true);
        }else {
            helper.setImageResource(R.id.iv_type_qualified, 0);
            helper.setVisible(R.id.iv_type_qualified, false);
        }

        helper.setVisible(R.id.iv_qualified,true);
        helper.setText(R.id.tv_qualified_price,""+item.getWaresPrice());
        helper.setText(R.id.tv_qualified_name, Html.fromHtml(item.getWaresName()));
    }
}
