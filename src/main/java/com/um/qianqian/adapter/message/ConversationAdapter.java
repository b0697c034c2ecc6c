/*
 * Shows Tencent IM conversations as rows with a circular avatar, an unread badge and a highlight
 * on one selected row. The selected index lives here. setSelectedPosition changes it and redraws
 * all rows, and the two getters read the conversation or user ID at that index.
 */
package com.um.qianqian.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.um.qianqian.R;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<V2TIMConversation, BaseViewHolder> {
    /**
     * Index into mData of the highlighted row. It starts at 0 and is never bounds-checked, so
     * callers must keep it below the data size.
     */
    private int selectedPosition = 0;

    public ConversationAdapter(@Nullable List<V2TIMConversation> data) {
        super(R.layout.item_im_dialog, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, V2TIMConversation item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        GlideArms.with(mContext)
                .load(item.getFaceUrl())
                .placeholder(R.mipmap.no_tou)
                .error(R.mipmap.no_tou)
                .circleCrop()
                .into(ivHead);
        // The badge is hidden at zero and otherwise shows the count, capped as text: 42 shows 42,
        // while 150 shows 99+.
        if (item.getUnreadCount() == 0) {
            helper.getView(R.id.rl_message_count).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_message_count).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_message_count)).setText(item.getUnreadCount() + "");
            if (item.getUnreadCount() > 99) {
                ((TextView) helper.getView(R.id.tv_message_count)).setText("99+");
            }
        }

        // Compared with the holder's layout position, so the highlight follows the row position
        // rather than a particular conversation object.
        if (selectedPosition == helper.getLayoutPosition()) {
            helper.getView(R.id.rl_bg_black).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rl_bg_black).setVisibility(View.GONE);
        }

    }

    public V2TIMConversation getSelectedConversation() {
        // Returns null for a null or empty list; a selected index past the end throws
        // IndexOutOfBoundsException.
        if (mData != null && mData.size() > 0) {
            return mData.get(selectedPosition);
        }
        return null;
    }

    public String getSelectedUserId() {
        if (mData != null && mData.size() > 0) {
            return mData.get(selectedPosition).getUserID();
        }
        // Returns an empty string rather than null when there is nothing to select.
        return "";
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }
}
