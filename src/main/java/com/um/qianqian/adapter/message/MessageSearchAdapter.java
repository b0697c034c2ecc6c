/*
 * Renders user search results as rows with a circular avatar, nickname, a sex icon, the user ID
 * and a follow-state label. Clicks on that label go to the owner through the base adapter's
 * item-child click listener.
 */
package com.um.qianqian.adapter.message;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.message.MessageSearchBean;

public class MessageSearchAdapter extends BaseQuickAdapter<MessageSearchBean.DataBean.UserListBean, BaseViewHolder> {
    /**
     * No initial list is passed, so rows appear only after data is set on the base adapter.
     */
    public MessageSearchAdapter() {
        super(R.layout.item_message_search);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageSearchBean.DataBean.UserListBean item) {
        helper.setText(R.id.tv_item_message_search_nickname, item.getNickname());
        ImageView view = helper.getView(R.id.iv_item_message_search);
        // No placeholder or error image is set, so the view keeps whatever Glide leaves there
        // while loading or on failure.
        GlideArms.with(mContext)
                .load(item.getHeadimgurl())
                .circleCrop()
                .into(view);
        ImageView viewSex = helper.getView(R.id.iv_item_message_search_sex);
        // Sex 0 picks the female icon; every other value picks the male icon.
        if (item.getSex() == 0) {
            GlideArms.with(mContext)
                    .load(R.mipmap.icon_nv)
                    .into(viewSex);
        } else {
            GlideArms.with(mContext)
                    .load(R.mipmap.icon_nan)
                    .into(viewSex);
        }
        helper.setText(R.id.tv_item_message_search_uid, "用户ID：" + item.getUid());

        // A subscribeInd of 0 shows the follow action; any other value shows the already-followed
        // label.
        helper.setText(R.id.tv_item_message_search_status, item.getSubscribeInd() == 0 ? "关注":"已关注");
        helper.addOnClickListener(R.id.tv_item_message_search_status);
    }
}
