// Stand-in for RongCloud's ConversationListConfig (the RongCloud IM SDK is not served): holds the app's conversation-list listener.
package io.rong.imkit.config;

public class ConversationListConfig {
    private ConversationListBehaviorListener listener;

    public ConversationListBehaviorListener getListener() {
        return listener;
    }
}
