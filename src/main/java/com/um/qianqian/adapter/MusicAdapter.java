/*
 * Binds each Yinxiao.DataBean to an item_my_music row with the music name, size and singer. The
 * selected state of img1 follows item.isStart().
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.bean.Yinxiao;

import java.util.ArrayList;

@ActivityScope
public class MusicAdapter extends BaseQuickAdapter<Yinxiao.DataBean, BaseViewHolder> {


    public MusicAdapter() {
        // Starts with an empty list that the base adapter fills later.
        super(R.layout.item_my_music, new ArrayList<Yinxiao.DataBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper,  Yinxiao.DataBean item) {
        // The size is shown with a leading space. img1's selected state is set on every bind, so a
        // recycled row does not keep the previous row's state.
        helper.setText(R.id.textName, item.getMusic_name())
                .setText(R.id.textSize," " + item.getMusic_size())
                .setText(R.id.textUser, item.getSinger());
        ((ImageView)helper.getView(R.id.img1)).setSelected(item.isStart());
    }

}
