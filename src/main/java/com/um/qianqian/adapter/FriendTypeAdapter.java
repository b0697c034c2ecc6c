/*
 * Binds each String item into the tv_title_friend_type text of one row in a vlayout delegate list.
 */
package com.um.qianqian.adapter;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.LayoutHelper;
import com.um.qianqian.R;
import com.um.qianqian.base.DelegateViewHolder;
import com.um.qianqian.base.ListDelegateAdapter;

import java.util.List;

public class FriendTypeAdapter extends ListDelegateAdapter<String, DelegateViewHolder> {

    /**
     * The layout, the item list and the LayoutHelper go straight to ListDelegateAdapter.
     */
    public FriendTypeAdapter(int layoutResId, @Nullable List<String> data, LayoutHelper layoutHelper) {
        super(layoutResId, data, layoutHelper);
    }

    @Override
    public void convert(DelegateViewHolder helper, String item) {

        helper.setItemCharSequence(R.id.tv_title_friend_type, item);
    }
}
