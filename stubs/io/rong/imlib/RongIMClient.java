/*
 * Stand-in for RongCloud's RongIMClient (the RongCloud IM SDK is not served here). Nothing connects
 * to RongCloud: messages the app sends are kept in memory by RongIM's stand-in, and the conversation
 * list holds the conversations they opened.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        RC_NET_UNAVAILABLE, NOT_CONNECTED, PARAMETER_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class UploadMediaCallback {
        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation c : io.rong.imkit.RongIM.getInstance().conversations()) {
            for (Conversation.ConversationType t : types) {
                if (c.getConversationType() == t && (timeStamp == 0 || c.getSentTime() < timeStamp) && list.size() < count) list.add(c);
            }
        }
        callback.onSuccess(list);
    }
}
