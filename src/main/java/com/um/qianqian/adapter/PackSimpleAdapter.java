package com.um.qianqian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.bean.MyPackBean;

import java.util.List;

/**
 * Backpack grid rows; the fragments keep the selection flag on the items.
 */
public class PackSimpleAdapter extends BaseQuickAdapter<MyPackBean.DataBean, BaseViewHolder> {
    public PackSimpleAdapter(int layoutResId, @Nullable List<MyPackBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyPackBean.DataBean item) {
    }
}
