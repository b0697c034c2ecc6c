/*
 * Fragment with an ItemRemoveRecyclerView layout that, in initData, asks the Rong IM client for a
 * page of private and group conversations. A successful result is only written to the log under
 * the tag "www", and an error logs its ErrorCode. setupFragmentComponent is empty, so nothing is
 * injected into this fragment.
 */
package com.um.qianqian.fragment.messsage;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.view.itemremoverecycleveiew.ConversationItemBean;
import com.um.qianqian.view.itemremoverecycleveiew.ItemRemoveRecyclerView;
import com.um.qianqian.view.itemremoverecycleveiew.RecycleViewRemoveAdapter;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment2 extends BaseEnterRoomFragment {

    /**
     * Found by id in createView.
     */
    ItemRemoveRecyclerView recyclerView;
    private RecycleViewRemoveAdapter adapter;
    private List<ConversationItemBean> conversations;

    /**
     * 创建当前Fragment的实例
     *
     * @return Fragment
     */
    public static ConversationListFragment2 newInstance() {
        // Uses the same "id" argument as the other fragments in this package.
        ConversationListFragment2 fragment = new ConversationListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("id", "NewestDynamicFragment");
        fragment.setArguments(bundle);
        return fragment;


    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mail_list_child, container, false);
        recyclerView = view.findViewById(R.id.rv_item_conversation);
        return view;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        conversations = new ArrayList<>();
        ConversationItemBean e1 = new ConversationItemBean();
        conversations.add(e1);

        ConversationItemBean e2 = new ConversationItemBean();
        conversations.add(e2);

        // Request parameters passed to getConversationListByPage: timestamp 0, count 10, and only
        // the PRIVATE and GROUP conversation types.
        long timestamp = 0;
        int count = 10;
        Conversation.ConversationType[] conversationTypes = {
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Log.d("www","");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e("www", "getConversationListByPage error: " + e);
            }
        }, timestamp, count, conversationTypes);


    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

}
