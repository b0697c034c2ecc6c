package com.um.qianqian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MusicLibraryInfoBean;

import java.util.ArrayList;

/**
 * Grid cells of the music libraries; a tap plays the library by its id.
 */
public class MusicLibraryAdapter extends BaseQuickAdapter<MusicLibraryInfoBean.DataBean, BaseViewHolder> {

    public MusicLibraryAdapter() {
        super(R.layout.item_my_music, new ArrayList<MusicLibraryInfoBean.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicLibraryInfoBean.DataBean item) {
        helper.setText(R.id.textName, String.valueOf(item.getLibraryId()));
    }
}
