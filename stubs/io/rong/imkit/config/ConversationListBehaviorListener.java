// Stand-in for RongCloud's ConversationListBehaviorListener (the RongCloud IM SDK is not served): lets the app take a conversation click.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public interface ConversationListBehaviorListener {
    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);
}
