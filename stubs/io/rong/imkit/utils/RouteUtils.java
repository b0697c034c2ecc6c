// Stand-in for RongCloud's RouteUtils (the RongCloud IM SDK is not served): the kit's chat pages are not in this app, so a route is only logged.
package io.rong.imkit.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Log.w("RouteUtils", "no conversation page for " + type + "/" + targetId);
    }

    public static void routeToSubConversationListActivity(Context context, Conversation.ConversationType type, String title) {
        Log.w("RouteUtils", "no conversation list page for " + type);
    }
}
