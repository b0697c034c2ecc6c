/*
 * Shows exchangeable items from ExchangeListBean with a name, coin price and picture. Taps on
 * dh_btn go to the host's item-child click listener.
 */
package com.um.qianqian.adapter.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.task.ExchangeListBean;

import java.util.ArrayList;

public class ExchangeAdapter extends BaseQuickAdapter<ExchangeListBean.DataBeanX.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    private Context context;

    public ExchangeAdapter(Context context)
    {
        // Starts with an empty list on the dh_list_item layout; data is supplied later.
        super(R.layout.dh_list_item, new ArrayList<>());
        this.context=context;
    }
    @Override
    protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder baseViewHolder, ExchangeListBean.DataBeanX.DataBean dataBean) {

        // The price is the jinbi value plus a coin suffix, so a value of 100 shows as 100 followed
        // by 金币.
        baseViewHolder.setText(R.id.show_text,dataBean.getName())
                .setText(R.id.dh_price,dataBean.getJinbi()+"金币")
                .addOnClickListener(R.id.dh_btn)
        ;
        // Missing or failed pictures show the no_tu image.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                .url(dataBean.getShow_img())
                .placeholder(R.mipmap.no_tu)
                .imageView(baseViewHolder.getView(R.id.show_img))
                .errorPic(R.mipmap.no_tu)
                .build());
    }
}
