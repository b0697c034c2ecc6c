/*
 * Renders a list of text buttons from RoomjinyanLangBean entries, each highlighting through its
 * selected state.
 */
package com.um.qianqian.adapter.room;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.RoomjinyanLangBean;

import java.util.ArrayList;

public class RoomMuteAdapter extends BaseQuickAdapter<RoomjinyanLangBean.getdata, BaseViewHolder> {
    /**
     * When true, selection comes from the item's isSelct field; when false, from isClick. Rows
     * must be rebound before a change shows.
     */
    public boolean selectMode = true;

    public RoomMuteAdapter(Context context) {
        super(R.layout.item_room_but1, new ArrayList<>());
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, RoomjinyanLangBean.getdata list) {
        // tv_but is both the click target and the view that holds the text.
        baseViewHolder.addOnClickListener(R.id.tv_but);
        baseViewHolder.getView(R.id.tv_but).setSelected(selectMode ? list.isSelct : list.isClick);
        baseViewHolder.setText(R.id.tv_but, list.getTitle());
    }
}
