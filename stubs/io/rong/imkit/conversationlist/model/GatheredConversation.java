// Stand-in for RongCloud's GatheredConversation (the RongCloud IM SDK is not served): the list row that gathers one type of conversation.
package io.rong.imkit.conversationlist.model;

import io.rong.imlib.model.Conversation;

public class GatheredConversation extends BaseUiConversation {
    public Conversation.ConversationType mGatheredType;

    public GatheredConversation(Conversation conversation) {
        super(conversation);
        this.mGatheredType = conversation.getConversationType();
    }
}
