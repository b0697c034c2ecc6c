/*
 * Binds followed-user records to item_message_friend rows. Each row gets a circular avatar with a
 * fallback image, the nickname, an optional numeric ID and a sex icon toggled through its selected
 * state. The adapter starts with an empty list, so data arrives later through the base adapter.
 */
package com.um.qianqian.adapter.message;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.FollowListBean;

import java.util.ArrayList;

/**
 * 聊天关注列表的适配器
 */
@ActivityScope
public class FollowListAdapter extends BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> {

    public FollowListAdapter() {
        super(R.layout.item_message_friend, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListBean.DataBean item) {
        // Any exception while binding is swallowed, leaving the row partly filled rather than
        // crashing the list.
        try {
            ImageView view = helper.getView(R.id.ci_head);
            GlideArms.with(mContext)
                    .load(item.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(view);
            // Avatar clicks are forwarded to the owner's item-child click listener.
            helper.setText(R.id.tv_title, item.getNickname()).addOnClickListener(R.id.ci_head);
            // A uid of 0 hides the ID line instead of showing ID:0; the visible branch also
            // restores rows recycled from the hidden case.
            if (item.getUid() != 0) {
                helper.setText(R.id.tv_userid, "ID:" + item.getUid());
                helper.getView(R.id.tv_userid).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_userid).setVisibility(View.GONE);
            }

            int sex = item.getSex();
            ImageView iv_sex = helper.getView(R.id.iv_sex);
            // Only sex 1 marks the icon selected; the drawable's state selector decides how each
            // state looks.
            if (sex==1){
                iv_sex.setSelected(true);
            }else {
                iv_sex.setSelected(false);
            }
        } catch (Exception e) {

        }

    }
}
