// Stand-in for RongCloud's RongConfigCenter (the RongCloud IM SDK is not served): the kit's shared configs.
package io.rong.imkit.config;

import io.rong.imkit.notification.NotificationConfig;

public class RongConfigCenter {

    private static final NotificationConfig NOTIFICATION = new NotificationConfig();

    private static final ConversationListConfig CONVERSATION_LIST = new ConversationListConfig();

    public static NotificationConfig notificationConfig() {
        return NOTIFICATION;
    }

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST;
    }
}
