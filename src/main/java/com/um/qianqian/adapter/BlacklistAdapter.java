/*
 * Shows each blocked user as a row with avatar, nickname and ID, and reports taps on the cleanUp
 * button as child clicks, so the owning screen handles them through the base adapter's item-child
 * click listener.
 */
package com.um.qianqian.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.UserFriend;

import java.util.ArrayList;

public class BlacklistAdapter extends BaseQuickAdapter<UserFriend.DataBean, BaseViewHolder> {

    public BlacklistAdapter() {
        super(R.layout.blacklist_adapter_item,new ArrayList());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserFriend.DataBean item) {
        // Registered on every bind because holders are reused; the click goes to whatever
        // child-click listener the owner set on this adapter.
        helper.addOnClickListener(R.id.cleanUp);
        // Placeholder and error image are both no_tu, so a missing or failing avatar URL shows the
        // same fallback picture.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder().url(item.getHeadimgurl()).placeholder(R.mipmap.no_tu)
                        .imageView((ImageView) helper.getView(R.id.blacklist_head_img)).errorPic(R.mipmap.no_tu).build());
        helper.setText(R.id.blacklist_nickname,item.getNickname())
                .setText(R.id.blacklist_id,"ID："+item.getId());
    }
}
