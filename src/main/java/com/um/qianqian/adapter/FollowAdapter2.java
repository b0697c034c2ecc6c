/*
 * Binds each string in the list as the text of the row's tv_guanzhu view, one row per string,
 * using the layout id given to the constructor.
 */
package com.um.qianqian.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;

import java.util.List;

public class FollowAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    public FollowAdapter2(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The layout passed to the constructor must contain a TextView with this id, because the
        // text is set on the returned view directly.
        TextView tv_guanzhu = helper.getView(R.id.tv_guanzhu);

        tv_guanzhu.setText(item);

    }
}
