/*
 * Registers a list provider typed for VoiceAnswerMsg that never claims any message, since
 * isMessageViewType always returns false. Because of that, its null view holder, empty binding and
 * null summary are not reached through view-type matching. As written, VoiceAnswerMsg content has
 * no visible row from this provider.
 */
package com.um.qianqian.utils.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import com.um.qianqian.utils.im.custommsg.VoiceAnswerMsg;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 点对点消息，自定义消息类型
 *
 */
public class VoiceMessageProvider extends BaseMessageItemProvider<VoiceAnswerMsg> {
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Always false, so this provider matches no message content, including VoiceAnswerMsg.
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Returns null; this is not reached through type matching because isMessageViewType never
        // accepts a message.
        return null;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder viewHolder,
                                                VoiceAnswerMsg voiceAnswerMsg,
                                                UiMessage message, int position,
                                                List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

    }

    @Override
    public Spannable getSummarySpannable(Context context, VoiceAnswerMsg voiceMsg) {
        // Returns null rather than an empty Spannable.
        return null;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, VoiceAnswerMsg content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {

        // Returning false leaves the click unhandled.
        return false;
    }
}
