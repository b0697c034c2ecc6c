/*
 * Stand-in for TUIKit's C2CChatPresenter (TUIKit is not served here): one chat's messages through the
 * in-memory V2TIM stand-in. It hears the peer's text messages once initListener() ran and sends the
 * user's own; the fragment shows what it holds.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.ArrayList;
import java.util.List;

public class C2CChatPresenter extends ChatPresenter {

    /** Called with each line added to the chat. */
    public interface OnChanged {
        void onChanged(List<String> lines);
    }

    private final List<String> lines = new ArrayList<>();
    private String peerId;
    private OnChanged onChanged;

    private final V2TIMSimpleMsgListener listener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            if (sender.getUserID().equals(peerId)) add(sender.getNickName() + "：" + text);
        }
    };

    public void initListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(listener);
    }

    public void setChat(String peerId, OnChanged onChanged) {
        this.peerId = peerId;
        this.onChanged = onChanged;
        onChanged.onChanged(lines);
    }

    /** Sends a text to the peer; false when not logged in or the text is empty. */
    public boolean sendText(String text) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || peerId == null || text.trim().isEmpty()) return false;
        V2TIMManager.sendC2CTextMessageAs(me, text, peerId);
        add("我：" + text);
        return true;
    }

    public void destroy() {
        V2TIMManager.getInstance().removeSimpleMsgListener(listener);
    }

    private void add(String line) {
        lines.add(line);
        if (onChanged != null) onChanged.onChanged(lines);
    }
}
