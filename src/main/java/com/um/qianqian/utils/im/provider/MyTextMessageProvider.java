/*
 * Renders text messages that are not burn-after-reading in a conversation, using the
 * rc_text_messages layout with white text in both directions. It also builds the one-line summary
 * for the list: newlines become spaces, the text is cut to 100 characters, and emoji handling is
 * applied. Read state is enabled for these items in the constructor.
 */
package com.um.qianqian.utils.im.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.um.qianqian.R;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.Locale;

public class MyTextMessageProvider extends BaseMessageItemProvider<TextMessage> {

    public MyTextMessageProvider() {
        // Turns on the read-state indicator for items rendered by this provider.
        mConfig.showReadState = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are rejected so that another provider handles them.
        if (messageContent instanceof TextMessage && !messageContent.isDestruct()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_text_messages, parent, false);//自定义你的布局文件。
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), view);
        return viewHolder;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage content) {
        if (content == null || TextUtils.isEmpty(content.getContent())) {
            // Null content or empty text yields an empty summary, not null.
            return new SpannableString("");
        }
        String summary = content.getContent().replace("\n", " ");
        // 摘要最多保留100个字符
        if (summary.length() > 100) {
            // For example, a 150-character message keeps characters 0 through 99, after its
            // newlines have been turned into spaces.
            summary = summary.substring(0, 100);
        }
        Spannable spannable = new SpannableString(AndroidEmoji.ensure(summary));//可以在其中实现表情等功能。
        return spannable;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder parentViewHolder, ViewHolder viewHolder, TextMessage textMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView mTextView = (TextView) parentViewHolder.getView(R.id.text);
        // When TextUtilsCompat.getLayoutDirectionFromLocale returns 1 for the default locale, text aligns to the view's end.
        // Otherwise the layout's alignment is left as it is.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            mTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // Both branches set white text, so message direction does not change the color.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            mTextView.setTextColor(Color.WHITE); //发送消息显示白色
        } else {
            mTextView.setTextColor(Color.WHITE); //接收消息显示白色
        }
        mTextView.setText(textMessage.getContent());
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Returning false leaves the click unhandled by this provider.
        return false;
    }
}
