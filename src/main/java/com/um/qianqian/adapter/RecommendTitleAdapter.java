/*
 * Fills a vlayout section header: the string item becomes the left title next to the recommend
 * icon, and the right "more" view is hidden.
 */
package com.um.qianqian.adapter;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.ListDelegateAdapter;
import com.um.qianqian.base.BaseViewHolder;

import java.util.List;

public class RecommendTitleAdapter
        extends ListDelegateAdapter<String, BaseViewHolder> {

    /**
     * data may be null, as annotated, and is passed unchanged to ListDelegateAdapter together with
     * the layout helper.
     */
    public RecommendTitleAdapter(int layoutResId, @Nullable List<String> data, LayoutHelper layoutHelper) {
        super(layoutResId, data, layoutHelper);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setItemCharSequence(R.id.tv_left_name,s);
        baseViewHolder.setItemImageResource(R.id.img_left,R.mipmap.icon_title_recommend);
        baseViewHolder.setItemVisible(R.id.tv_right_more,false);
    }
}
