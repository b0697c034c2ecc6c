/*
 * Stand-in for RongCloud's ConversationListViewModel (the RongCloud IM SDK is not served here): the
 * conversation list from RongIM's in-memory stand-in, pinned ones first, as LiveData; every load ends
 * with its refresh event. No connection notice is ever shown.
 */
package io.rong.imkit.conversationlist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel extends ViewModel {

    private final MutableLiveData<List<BaseUiConversation>> conversations = new MutableLiveData<>();
    private final MutableLiveData<NoticeContent> notice = new MutableLiveData<>();
    private final MutableLiveData<Event.RefreshEvent> refresh = new MutableLiveData<>();

    public void getConversationList(boolean loadMore) {
        List<BaseUiConversation> list = new ArrayList<>();
        for (Conversation c : RongIM.getInstance().conversations()) {
            if (c.isTop()) list.add(new BaseUiConversation(c));
        }
        for (Conversation c : RongIM.getInstance().conversations()) {
            if (!c.isTop()) list.add(new BaseUiConversation(c));
        }
        conversations.setValue(list);
        refresh.setValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
    }

    public LiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return conversations;
    }

    public LiveData<NoticeContent> getNoticeContentLiveData() {
        return notice;
    }

    public LiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return refresh;
    }

    public void clearAllNotification() {
    }
}
