/*
 * Renders rows of the conversation list for private chats only, drawing each row's portrait as a
 * circular image loaded by URL and leaving the rest of the row to the base provider. The Context
 * used for image loading is captured when a view holder is created and reused for every later
 * bind.
 */
package com.um.qianqian.utils.im.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 会话头像设置
 */
public class CustomConversationProvider extends BaseConversationProvider {
    /**
     * Set from the parent in onCreateViewHolder; bindViewHolder depends on a holder having been
     * created first, which is the normal create-then-bind order.
     */
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        // Loads the conversation's portrait URL and crops it to a circle; no_tou is shown while it
        // loads and also when the load fails.
        GlideArms.with(context).load(data.mCore.getPortraitUrl()).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into((ImageView) holder.getView(R.id.rc_my_conversation_portrait));
        super.bindViewHolder(holder, data, position, list, listener);
    }

    @Override
    public boolean isItemViewType(BaseUiConversation baseUiConversation) {
        // Only PRIVATE conversations match, so group and other conversation types fall through to
        // other providers.
        return baseUiConversation.mCore.getConversationType().equals(Conversation.ConversationType.PRIVATE);
    }
}
