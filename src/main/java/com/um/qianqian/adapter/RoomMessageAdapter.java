package com.um.qianqian.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;

import java.util.ArrayList;

/**
 * The room's chat list: one row per message, with the sender's name and the text (for a gift,
 * message type "4", what was given to whom). A tap on either goes to the room's item-child listener.
 */
public class RoomMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public RoomMessageAdapter(Context context, String uid) {
        super(R.layout.message_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.name_text, item.getNickName());
        helper.setText(R.id.content_text, "4".equals(item.getMessageType()) ? giftText(item) : item.getMessage());
        helper.addOnClickListener(R.id.name_text, R.id.content_text);
    }

    private static String giftText(MessageBean item) {
        StringBuilder text = new StringBuilder();
        for (SendGiftByUsersBean.DataBean gift : item.getGiftData()) {
            text.append("送给 ").append(gift.getReceiverName()).append(' ').append(gift.getName()).append(" x").append(gift.getSendCount()).append('\n');
        }
        return text.toString().trim();
    }
}
