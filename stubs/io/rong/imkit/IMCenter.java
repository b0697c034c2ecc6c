// Stand-in for RongCloud's IMCenter (the RongCloud IM SDK is not served): removes or pins a conversation kept by RongIM's stand-in.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean had = RongIM.getInstance().conversation(type, targetId) != null;
        RongIM.getInstance().removeConversation(type, targetId);
        if (callback != null) callback.onSuccess(had);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean top, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        Conversation c = RongIM.getInstance().conversation(type, targetId);
        if (c != null) c.setTop(top);
        if (callback != null) callback.onSuccess(c != null);
    }
}
