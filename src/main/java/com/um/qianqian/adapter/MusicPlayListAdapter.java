/*
 * Shows each track of a recommended play list as an item_music_play_list row with its music name
 * and singer; the no-argument constructor fixes that layout and starts the adapter without data.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MusicRecommendListBean;

public class MusicPlayListAdapter extends BaseQuickAdapter<MusicRecommendListBean.DataBean.DataListBean, BaseViewHolder> {
    public MusicPlayListAdapter() {
        super(R.layout.item_music_play_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicRecommendListBean.DataBean.DataListBean item) {
        helper.setText(R.id.tv_play_all_music_name, item.getMusicName());
        helper.setText(R.id.tv_play_all_music_singer, item.getSinger());
    }
}
