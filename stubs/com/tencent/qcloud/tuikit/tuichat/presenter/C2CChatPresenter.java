/*
 * Stand-in for TUIKit's C2CChatPresenter (TUIKit is not served here): one chat's messages through the
 * in-memory V2TIM stand-in. It shows the chat's history (texts and custom messages, oldest first),
 * hears the peer's new messages once initListener() ran, and sends the user's own texts; the fragment
 * shows what it holds.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatPresenter extends ChatPresenter {

    /** Called with the chat's messages, oldest first, each time they change. */
    public interface OnChanged {
        void onChanged(List<V2TIMMessage> messages);
    }

    private final List<V2TIMMessage> messages = new ArrayList<>();
    private String peerId;
    private OnChanged onChanged;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (sender.getUserID().equals(peerId)) load();
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            if (sender.getUserID().equals(peerId)) load();
        }
    };

    public void initListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    public void setChat(String peerId, OnChanged onChanged) {
        this.peerId = peerId;
        this.onChanged = onChanged;
        load();
    }

    /** Sends a text to the peer; false when not logged in or the text is empty. */
    public boolean sendText(String text) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || peerId == null || text.trim().isEmpty()) return false;
        V2TIMManager.sendC2CTextMessageAs(me, text, peerId);
        load();
        return true;
    }

    public void destroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
    }

    private void load() {
        if (peerId == null || V2TIMManager.getInstance().getLoginUser() == null) {
            if (onChanged != null) onChanged.onChanged(messages);
            return;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peerId, 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                messages.clear();
                messages.addAll(history);
                Collections.reverse(messages);
                if (onChanged != null) onChanged.onChanged(messages);
            }

            @Override
            public void onError(int code, String desc) {
                if (onChanged != null) onChanged.onChanged(messages);
            }
        });
    }
}
