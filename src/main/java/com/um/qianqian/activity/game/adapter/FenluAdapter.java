package com.um.qianqian.activity.game.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.bean.GameAreaItem;

import java.util.List;

/**
 * Game area grid; a row shows as selected while its item is checked (checked != 0).
 */
public class FenluAdapter extends BaseQuickAdapter<GameAreaItem, BaseViewHolder> {
    public FenluAdapter(int layoutResId, @Nullable List<GameAreaItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameAreaItem item) {
        helper.itemView.setSelected(item.getChecked() != 0);
    }
}
