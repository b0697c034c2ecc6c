/*
 * Binds music entries into item_music_play_list rows through BaseQuickAdapter, showing name and
 * singer plus collect and add icons whose selected state follows the item's flags.
 */
package com.um.qianqian.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MusicRecommendListBean;

public class MusicPlayListAdapter2 extends BaseQuickAdapter<MusicRecommendListBean.DataBean.DataListBean, BaseViewHolder> {

    public MusicPlayListAdapter2() {
        super(R.layout.item_music_play_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicRecommendListBean.DataBean.DataListBean item) {
        helper.setText(R.id.tv_play_all_music_name, item.getMusicName());
        helper.setText(R.id.tv_play_all_music_singer, item.getSinger());
        //操作
        helper.getView(R.id.iv_item_play_list_collect).setSelected(item.getLikeFlag() == 1);
        helper.getView(R.id.iv_item_play_list_add).setSelected(item.getRecommendFlag() == 0);
        helper.setVisible(R.id.iv_item_play_list_add, true);
        helper.setVisible(R.id.iv_item_play_list_collect, true);

        // Registers both icons as child-click targets, so taps on them reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.iv_item_play_list_collect, R.id.iv_item_play_list_add);
    }
}
