/*
 * Renders a friend list from UserFriend.DataBean with a circular avatar, nickname, ID, gender icon
 * and one of two follow buttons chosen by is_follow. Full binds go through convert. A partial
 * refresh with a "follow" or "cancelFollow" payload goes through convertPayloads, which flips the
 * stored follow flag and swaps the two buttons without reloading the avatar. Taps on both buttons
 * and on the avatar reach the adapter's child-click listener.
 */
package com.um.qianqian.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.bean.UserFriend;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<UserFriend.DataBean, BaseViewHolder> {
    public FriendAdapter(int layoutResId, @Nullable List<UserFriend.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserFriend.DataBean item) {
        // Registering these ids is what routes their taps to the child-click listener set on the
        // adapter.
        helper.addOnClickListener(R.id.btn_ok);
        helper.addOnClickListener(R.id.btn_no_ok);
        helper.addOnClickListener(R.id.ci_head);
        ImageView iv = helper.getView(R.id.ci_head);
        GlideArms.with(mContext).load(item.getHeadimgurl())
                .placeholder(R.mipmap.no_tu)
                .error(R.mipmap.no_tu)
                .circleCrop()
                .into(iv);
        helper.setText(R.id.tv_title, item.getNickname())
                .setText(R.id.tv_userid, "ID:" + item.getId());
        // Sex 1 picks the boy icon; every other value, 0 included, shows the girl icon.
        if (item.getSex() == 1) {
            helper.setImageResource(R.id.sex_imag, R.mipmap.gender_boy);
        } else {
            helper.setImageResource(R.id.sex_imag, R.mipmap.gender_girl);
        }

        if (item.getIs_follow() == 0) {
            helper.getView(R.id.btn_ok).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_no_ok).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.btn_ok).setVisibility(View.GONE);
            helper.getView(R.id.btn_no_ok).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, UserFriend.DataBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // An empty payload list means a full rebind. Otherwise only the first payload is read, it
        // must be a String, and an action other than the two below leaves the row unchanged.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            //如果刷新payload有数据，直接刷新这个指定的视图
            String action = (String) payloads.get(0);
            if (action.equals("follow")) {
                // The bean is updated too, so a later full convert of this row shows the same
                // button state.
                item.setIs_follow(1);
                helper.getView(R.id.btn_no_ok).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_ok).setVisibility(View.GONE);
            } else if (action.equals("cancelFollow")) {
                item.setIs_follow(0);
                helper.getView(R.id.btn_no_ok).setVisibility(View.GONE);
                helper.getView(R.id.btn_ok).setVisibility(View.VISIBLE);
            }
        }
    }
}
