package com.um.qianqian.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.um.qianqian.R;
import com.um.qianqian.bean.MessageBean;

import java.util.ArrayList;

/**
 * The room's chat list: one row per message, with the sender's name and the text. A tap on either
 * goes to the room's item-child listener.
 */
public class RoomMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public RoomMessageAdapter(Context context, String uid) {
        super(R.layout.message_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.name_text, item.getNickName());
        helper.setText(R.id.content_text, item.getMessage());
        helper.OooO0O0(R.id.name_text, R.id.content_text);
    }
}
