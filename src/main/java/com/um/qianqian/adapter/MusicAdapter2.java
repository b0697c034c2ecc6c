/*
 * Binds Yinxiao.DataBean tracks into item_net_music rows with BaseQuickAdapter, starting from an
 * empty list that the owner fills later.
 */
package com.um.qianqian.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.um.qianqian.R;
import com.um.qianqian.bean.Yinxiao;

import java.util.ArrayList;

@ActivityScope
public class MusicAdapter2 extends BaseQuickAdapter<Yinxiao.DataBean, BaseViewHolder> {
    public MusicAdapter2(){
        super(R.layout.item_net_music, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Yinxiao.DataBean item) {
                    // textCreate joins uploader and size with fixed text and four spaces; for
                    // example, uploader A and size 3M give 用户A上传    3M.
                    helper.setText(R.id.textName,item.getMusic_name())
                    .setText(R.id.textCreate,"用户" + item.getUpload_user() + "上传" +"    "+ item.getMusic_size())
                    .setText(R.id.textUser,item.getSinger());
    }
}
