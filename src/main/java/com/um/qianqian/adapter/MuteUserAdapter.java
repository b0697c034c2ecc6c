/*
 * Lists the target users of blacklist or mute records. Each row shows the target's nickname and
 * avatar, and taps on its view_lhjy area go to the adapter's child-click listener.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.LaheiJinyanBean;

import java.util.ArrayList;

/**
 * @description :黑名单禁言adapter
 */
public class MuteUserAdapter extends BaseQuickAdapter<LaheiJinyanBean.DataBean, BaseViewHolder> {
  public MuteUserAdapter(Context context) {
    // Starts with an empty list and a fixed row layout, so rows appear only once the owner
    // supplies data.
    super(R.layout.item_room_lhjy1, new ArrayList<>());
    this.mContext = context;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, LaheiJinyanBean.DataBean item) {
    helper.addOnClickListener(R.id.view_lhjy);
    helper.setText(R.id.tv_lhjy_name, item.getTargetUserNickname());
    // The avatar is loaded through the app component's image loader, so mContext must belong to an
    // app that provides that component. no_tou covers both loading and failure.
    ArmsUtils.obtainAppComponentFromContext(mContext)
        .imageLoader()
        .loadImage(
            mContext,
            ImageConfigImpl.builder()
                .url(item.getTargetUserHeadimgurl())
                .placeholder(R.mipmap.no_tou)
                .imageView((ImageView) helper.getView(R.id.img_lhjy_head))
                .errorPic(R.mipmap.no_tou)
                .build());
  }
}
