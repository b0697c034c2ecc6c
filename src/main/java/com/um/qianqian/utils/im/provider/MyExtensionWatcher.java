/*
 * Checks outgoing text messages against a comma-separated list of sensitive words stored in shared
 * preferences under "dirtWord". If a word matches, the message that was just sent is deleted
 * through RongIM and the result is only logged. The Context for reading preferences comes from the
 * most recent onTextChanged call, so the check relies on text having been typed before the send.
 */
package com.um.qianqian.utils.im.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.um.qianqian.utils.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.feature.mention.IExtensionEventWatcher;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 敏感词拦截器
 */
public class MyExtensionWatcher implements IExtensionEventWatcher {
    /**
     * Holds the Context from the last onTextChanged call; onSendToggleClick reads preferences with
     * it.
     */
    Context context;

    @Override
    public void onTextChanged(Context context, Conversation.ConversationType conversationType, String targetId, int cursorPos, int count, String text) {
        this.context = context;
    }

    @Override
    public void onSendToggleClick(Message message) {
        // The cast expects the sent message content to be a TextMessage.
        TextMessage textMessage = (TextMessage) message.getContent();
        // dirtyWordFilter returns true for clean text, which ends the method; deletion only
        // happens when a sensitive word was found.
        if (dirtyWordFilter(context, textMessage.getContent())) {
            return;
        }
        int[] messageIds = new int[1];
        messageIds[0] = message.getMessageId();
        /**
         * 删除Message数据。
         */
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), messageIds, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean bool) {
                        Log.i("wxy", "onSuccess: " + bool);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Log.i("wxy", "onError: " + errorCode);
                    }
                }
        );
    }

    @Override
    public void onDeleteClick(Conversation.ConversationType conversationType, String targetId, EditText editText, int keyCode) {

    }

    @Override
    public void onDestroy(Conversation.ConversationType conversationType, String targetId) {

    }

    /**
     * 敏感词过滤
     *
     * @param content
     * @return true不包含敏感词，false包含
     */
    public static boolean dirtyWordFilter(Context context, String content) {
        // An empty stored string skips the loop and returns true.
        String dirtyWord = (String) SharedPreferencesUtils.getParam(context, "dirtWord", "");
        if (!TextUtils.isEmpty(dirtyWord)) {
            // For example, a stored value of "abc,xyz" and content "hi xyz" splits into
            // ["abc","xyz"]; "xyz" matches, so the method returns false. An empty entry between
            // two commas would match any content, because contains("") is always true.
            String[] split = dirtyWord.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (content.contains(s)) {
                    Log.i("wxy", "dirtyWordFilter: " + s);
                    return false;
                }
            }
        }
        return true;
    }
}
