/*
 * Fills item_rank rows of a RecyclerView, each showing one String in text1; the adapter starts
 * with an empty list.
 */
package com.um.qianqian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.um.qianqian.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;

import java.util.ArrayList;

/**
 * Dagger keeps one instance within the activity-scoped component.
 */
@ActivityScope
public class RankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RankAdapter() {
        super(R.layout.item_rank, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text1, item);
    }

}
