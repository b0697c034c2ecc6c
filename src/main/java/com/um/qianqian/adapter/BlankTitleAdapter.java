/*
 * Binds a list of strings into the given layout inside a vlayout-managed list, but convert writes
 * nothing into the row views, so each item shows the layout exactly as inflated.
 */
package com.um.qianqian.adapter;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.BaseViewHolder;

import java.util.List;

public class BlankTitleAdapter
        extends ListDelegateAdapter<String, BaseViewHolder> {

    public BlankTitleAdapter(int layoutResId, @Nullable List<String> data, LayoutHelper layoutHelper) {
        super(layoutResId, data, layoutHelper);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {

    }
}
