/*
 * Binds mall goods into item_my_mall_svg through BaseQuickAdapter: an SVGA picture, name, price,
 * currency icon, an optional expiry date and a marker for waresType 1. Unlike the index-based
 * adapters, the row background comes from each item, so selection state lives in the beans. The
 * animation is started on bind and again whenever a row is reattached.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.bean.MyMallBean;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.TimeUtil;

import java.util.ArrayList;

public class MallQuickAdapter extends BaseQuickAdapter<MyMallBean.DataDTO.ListDTO, BaseViewHolder> {

    public MallQuickAdapter() {
        // Starts with an empty mutable list; rows come from the base adapter's data methods.
        super(R.layout.item_my_mall_svg, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyMallBean.DataDTO.ListDTO item) {
        if (item != null) {
            String path = item.getWaresImage();
            SVGAImageView svgView = helper.getView(R.id.img_svg);
            SvgaUtils.initAnimator(mContext, svgView, path);
        }

        helper.setText(R.id.name, item.getWaresName());
        helper.setText(R.id.txt_price, String.valueOf(item.getWaresPrice()));
        // Type 2 shows my_money1, type 1 shows my_money2, and anything else clears the icon so a
        // recycled row is reset.
        if (item.getCurrencyType() == 2)  {
            helper.setImageResource(R.id.img_type, R.mipmap.my_money1);
        } else if (item.getCurrencyType() == 1) {
            helper.setImageResource(R.id.img_type, R.mipmap.my_money2);
        } else {
            helper.setImageResource(R.id.img_type, 0);
        }
        // To move the highlight, the host changes getSelectedImageResId on the beans and then
        // refreshes the rows.
        helper.setBackgroundRes(R.id.layout, item.getSelectedImageResId());
        // An expiry time of 0 hides the date; any other value is formatted by TimeUtil.toDateYmd.
        if (item.getExpireTime()!=0) {
            helper.setText(R.id.tv_expire_time, TimeUtil.toDateYmd(item.getExpireTime()));
            helper.setVisible(R.id.tv_expire_time, true);
        }else {
            helper.setVisible(R.id.tv_expire_time, false);
        }
        // Only waresType 1 shows the iv_qualified marker.
        if (item.getWaresType()==1){
            helper.setVisible(R.id.iv_qualified,true);
        }else {
            helper.setVisible(R.id.iv_qualified,false);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // With no data there is no bean to look up for this holder.
        if (getData() == null || getData().size() <= 0) {
            return;
        }
        SVGAImageView animView = holder.getView(R.id.img_svg);
        // The layout position is used to find the bean whose animation should be started again.
        int pos = holder.getLayoutPosition();
        MyMallBean.DataDTO.ListDTO bean = getData().get(pos);
        SvgaUtils.initAnimator(mContext, animView, bean.getWaresImage());
    }

}
