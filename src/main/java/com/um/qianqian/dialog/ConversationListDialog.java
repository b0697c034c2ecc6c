/*
 * Shows a dialog fragment with the user's IM conversations in a list and a one-to-one chat for the
 * selected conversation in the fl_conversation container, along with a follow prompt and a gift
 * popup. createContentView calls initViews, which registers the conversation listener, wires the
 * clicks and fetches the conversation list. Each batch from the fetch or the listener goes through
 * mergeConversations, which updates the shared conversations list, refreshes the adapter and,
 * while firstLoad is set, opens the chat. showChatFragment also calls checkFollowStatus to show or
 * hide the follow prompt. Server replies are AES-decrypted and wrapped as {"code":1,"data":...}
 * before JSON parsing.
 */
package com.um.qianqian.dialog;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatFragment;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.ConversationAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.BaseDialogFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FollowBean;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.message.MessageConversationBean;
import com.um.qianqian.bean.message.MessageConversationEntity;
import com.um.qianqian.popup.GiftPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.Config;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;

import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ConversationListDialog extends BaseDialogFragment implements View.OnClickListener {
    private RecyclerView conversationListView;
    private ConversationAdapter conversationAdapter;
    /**
     * One list object is passed to the adapter when it is built and on every setNewData call.
     * Merges and removals change it in place.
     */
    private List<V2TIMConversation> conversations;
    protected ConversationListViewModel conversationListViewModel;
    private MyBaseArmActivity activity;
    private TextView nameText;
    private CircularImage avatarImage;
    private ImageView popupImage;
    private ImageView giftButton;
    private RelativeLayout closeLayout;
    private RelativeLayout blankLayout;
    private RelativeLayout followPromptLayout;
    private RelativeLayout followLayout;
    private RelativeLayout closeFollowLayout;
    private CommonModel commonModel;
    private RxErrorHandler errorHandler;
    /**
     * While true, the next merge or update opens the chat for the selected conversation and then
     * clears it. onResume sets it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Rebuilt on each merge with the user IDs of all conversations, in list order. loadUserInfo
     * sends it, so it stays null until the first merge.
     */
    private MessageConversationEntity conversationEntity;
    private String userId;
    /**
     * Start sequence and page size for the first getConversationList request.
     */
    private int conversationSeq = 0;
    private int pageSize = 50;
    private C2CChatPresenter chatPresenter;
    /**
     * Passed as the third constructor argument of every TUIC2CChatFragment this dialog creates.
     */
    private boolean chatEnabled;
    /**
     * Kept as a field so onDestroyView removes the same instance that subscribeUi added.
     */
    private V2TIMConversationListener conversationListener;

    public ConversationListDialog() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the platform through the no-argument constructor, it has no model, error
        // handler or activity to work with, so it closes; the room's message button opens a new one.
        if (commonModel == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.dialog_im, null);
        initViews(v);
        return v;
    }

    /**
     * Runs the follow check first, then replaces the chat container with a new fragment for the
     * adapter's selected conversation. Any exception on the way is caught and ends the method, so
     * later steps such as the fragment replace are skipped.
     */
    public void showChatFragment() {
        try {
            checkFollowStatus();
            V2TIMConversation selectedConversation = conversationAdapter.getSelectedConversation();
            nameText.setText("与" + selectedConversation.getShowName() + "的聊天");
            String token = LoginSession.getToken2();
            TUIC2CChatFragment tuic2CChatFragment = new TUIC2CChatFragment(token, true, chatEnabled);
            Bundle bundle = new Bundle();
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(1);
            chatInfo.setId(selectedConversation.getUserID());
            chatInfo.setChatName(selectedConversation.getShowName());
            bundle.putSerializable("chatInfo", chatInfo);
            tuic2CChatFragment.setArguments(bundle);
            // Each opened chat gets its own presenter, and initListener runs before the presenter
            // is handed to the fragment.
            chatPresenter = new C2CChatPresenter();
            chatPresenter.initListener();
            tuic2CChatFragment.setPresenter(chatPresenter);
            FragmentTransaction cl = getChildFragmentManager().beginTransaction();
            cl.replace(R.id.fl_conversation, tuic2CChatFragment);
            // Commits even after the state is saved, so a call from an async callback does not
            // throw; such a change can be lost if the fragment state is restored.
            cl.commitAllowingStateLoss();
        } catch (Exception e) {

        }
    }

    public String getSelectedUserId() {
        return conversationAdapter.getSelectedUserId();
    }

    /**
     * The selected conversation is read before the request, so the popup targets the user selected
     * at click time even if the selection changes before the reply. No popup opens when that
     * conversation has no user ID.
     */
    private void showGiftPopup() {
        V2TIMConversation selectedConversation = conversationAdapter.getSelectedConversation();
        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean msg) {
                        if (msg.getData() == null) {
                            return;
                        }
                        String decrypt = AESHelper.decryptString(msg.getData().toString());
                        // The decrypted payload is placed under "data" with code 1 so it matches
                        // the bean shape that the parser expects.
                        String userData = "{\"code\":1,\"data\":" + decrypt + "}";
                        GiftListBean giftListBean = JsonUtil.parseJSON(userData, GiftListBean.class);
                        if (selectedConversation.getUserID() != null) {
                            GiftPopup giftPopup = new GiftPopup(activity, selectedConversation.getUserID() + "", selectedConversation.getShowName(), commonModel, giftListBean, popupImage);
                            giftPopup.showAtLocation(avatarImage, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
    }

    /**
     * Needs conversationEntity, so at least one merge must have run first. With zero conversations
     * the ID list is empty and no request is sent. On success the returned user records go to
     * updateConversations.
     */
    private void loadUserInfo() {
        if (conversationEntity.getUserIdList().length > 0) {
            RxUtils.loading(commonModel.batchGetMsgUserInfo(conversationEntity))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(BaseBean msg) {
                            if (msg.getData() == null) {
                                return;
                            }
                            String decrypt = AESHelper.decryptString(msg.getData().toString());
                            String userData = "{\"code\":1,\"data\":" + decrypt + "}";
                            MessageConversationBean messageConversationBean = JsonUtil.parseJSON(userData, MessageConversationBean.class);
                            if (messageConversationBean.getCode() == 1) {
                                Log.d("会话", "会话: " + new Gson().toJson(messageConversationBean));
                                if (messageConversationBean.getData() != null) {
                                    updateConversations(messageConversationBean.getData());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Removes every conversation whose user comes back with userStatus 3. It matches on the string
     * form of the record's user ID; for example, a record with userId 1024 and status 3 removes
     * the conversation with user ID "1024". Then it sorts, refreshes the adapter and, on first
     * load, opens the chat.
     */
    private void updateConversations(List<MessageConversationBean.DataBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                List<V2TIMConversation> v2TIMConversations = new ArrayList<>();
                for (MessageConversationBean.DataBean dataBean : data) {
                    for (V2TIMConversation conversation : conversations) {
                        if (conversation.getUserID() != null && dataBean.getUserStatus() == 3) {
                            if ((dataBean.getUserId() + "").equals(conversation.getUserID())) {
                                v2TIMConversations.add(conversation);
                            }
                        }
                    }
                }
                // Matches are collected first and removed afterwards, because removing from
                // conversations while the inner loop iterates it would throw
                // ConcurrentModificationException.
                conversations.removeAll(v2TIMConversations);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //对conversations进行排序，以便于在对话列表中最新的对话显示在最前面
            Collections.sort(conversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    // Returns -1 only when both conversations have a last message and o1's is
                    // newer. Ties and conversations with no last message return 1.
                    if (o1.getLastMessage() != null && o2.getLastMessage() != null) {
                        if (o1.getLastMessage().getTimestamp() > o2.getLastMessage().getTimestamp()) {
                            return -1;
                        }
                    }
                    return 1;
                }
            });
        }
        conversationAdapter.setNewData(conversations);
        if (firstLoad) {
            showChatFragment();
            firstLoad = false;
        }
    }

    /**
     * Confirming the dialog repeats the follow request with type 1.
     */
    private void showCancelBlackDialog(String msg) {
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(getContext(), msg);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                followUser(1);
            }
        });
    }

    /**
     * Type 0 comes from the follow button and type 1 from the cancel-blacklist confirm.
     * Integer.parseInt throws NumberFormatException out of this method if the selected user ID is
     * not numeric.
     */
    private void followUser(int followType) {
        if (conversationAdapter.getSelectedConversation() != null && conversationAdapter.getSelectedConversation().getUserID() != null) {
            // Captured so the blacklist removal on success targets the user who was selected when
            // the request was made.
            String followUserId = conversationAdapter.getSelectedConversation().getUserID();
            RxUtils.loading(commonModel.newfollow(Integer.parseInt(conversationAdapter.getSelectedConversation().getUserID()), followType))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            // Only an error whose message equals this fixed text opens the
                            // cancel-blacklist dialog. Other errors are left to the error handler.
                            if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                                showCancelBlackDialog(t.getMessage());
                            }
                        }

                        @Override
                        public void onNext(BaseBean msg) {
                            Config.toast("关注成功");
                            followPromptLayout.setVisibility(View.GONE);
                            // After a successful follow, the prompt is hidden and the user is also
                            // removed from the local blacklist.
                            DeleteFromBlackManager.getInstance(getContext()).deleteFromBlack(followUserId);
                        }
                    });
        }
    }

    private void initViews(View v) {
        // Registers the listener before the first fetch, so changes that arrive during loading
        // also go through mergeConversations.
        subscribeUi();
        nameText = v.findViewById(R.id.tv_name);
        giftButton = v.findViewById(R.id.liwu_btn);
        avatarImage = v.findViewById(R.id.imgMessage);
        popupImage = v.findViewById(R.id.imgPopup);
        followPromptLayout = v.findViewById(R.id.rl_is_follow);
        followLayout = v.findViewById(R.id.rl_follow);
        closeFollowLayout = v.findViewById(R.id.rl_close_follow);
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followUser(0);
            }
        });
        closeFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followPromptLayout.setVisibility(View.GONE);
            }
        });
        conversationListView = v.findViewById(R.id.rv_conversation_list);
        closeLayout = v.findViewById(R.id.rl_close);
        blankLayout = v.findViewById(R.id.rl_blank);
        closeLayout.setOnClickListener(this);
        blankLayout.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        conversations = new ArrayList<>();
        conversationAdapter = new ConversationAdapter(conversations);
        conversationListView.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationListView.setAdapter(conversationAdapter);

        conversationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored while the list is empty. The position is stored before
                // showChatFragment, so the chat opens for the newly selected conversation.
                if (conversations != null && conversations.size() > 0) {
                    conversationAdapter.setSelectedPosition(position);
                    showChatFragment();
                }
            }
        });
        // Replaces the listener set above, so gift clicks go to showGiftPopup rather than onClick,
        // and only while there are conversations.
        giftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversations != null && conversations.size() > 0) {
                    showGiftPopup();
                }
            }
        });
        // Fetches 50 conversations from sequence 0. If the result is not finished, it asks once
        // for the page at getNextSeq and merges that page the same way. Both merges pass replace
        // false, so only the pinned sort applies, and errors are ignored.
        V2TIMManager.getConversationManager().getConversationList(conversationSeq, pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {

                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                mergeConversations(conversationList, false);
                if (!v2TIMConversationResult.isFinished()) {
                    V2TIMManager.getConversationManager().getConversationList(v2TIMConversationResult.getNextSeq(), pageSize, new V2TIMValueCallback<V2TIMConversationResult>() {
                        @Override
                        public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                            List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                            mergeConversations(conversationList, false);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Asks the server whether the selected user is followed. The selected conversation's user ID
     * must not be null, or no request is sent.
     */
    private void checkFollowStatus() {
        if (conversationAdapter.getSelectedConversation().getUserID() != null) {
            String followCheckUserId = conversationAdapter.getSelectedConversation().getUserID();
            RxUtils.loading(commonModel.is_follow(conversationAdapter.getSelectedConversation().getUserID()))
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                        @Override
                        public void onNext(BaseBean msg) {
                            if (msg.getData() == null) {
                                return;
                            }
                            String decrypt = AESHelper.decryptString(msg.getData().toString());

                            String userData = "{\"code\":1,\"data\":" + decrypt + "}";
                            FollowBean state = JsonUtil.parseJSON(userData, FollowBean.class);
                            V2TIMConversation currentConversation = conversationAdapter.getSelectedConversation();
                            // Drops a stale reply: if the user selects A and then B before A's
                            // reply arrives, A's result no longer matches and leaves the prompt
                            // untouched.
                            if (currentConversation == null || !followCheckUserId.equals(currentConversation.getUserID())) {
                                return;
                            }
                            // A value of 1 hides the prompt and records the friend event. Any
                            // other value shows the prompt.
                            if (state.getData() == 1) {
                                followPromptLayout.setVisibility(View.GONE);
                                ThinkingDataUtils.thinkingAddFriend(followCheckUserId);
                            } else {
                                followPromptLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * For each incoming conversation, it overwrites the entry with the same conversation ID in
     * place or appends it, so IDs stay unique. It then sorts, rebuilds the user ID list, refreshes
     * the adapter and, on first load, opens the chat.
     */
    private void mergeConversations(List<V2TIMConversation> conversationList, boolean replace) {
        for (int i = 0; i < conversationList.size(); i++) {
            V2TIMConversation conversation = conversationList.get(i);
            boolean add = false;
            for (int j = 0; j < conversations.size(); j++) {
                if (conversations.get(j).getConversationID().equals(conversation.getConversationID())) {
                    conversations.set(j, conversation);
                    add = true;
                    break;
                }
            }
            if (!add) {
                conversations.add(conversation);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //对conversations进行排序，置顶的对话显示在最前面
            Collections.sort(conversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    return Boolean.compare(o2.isPinned(), o1.isPinned());
                }
            });
        }

        // Used only for new conversations. This sort by newest last message replaces the pinned
        // order, which then only breaks timestamp ties. For example, pinned A at t=100 and
        // unpinned B at t=300 end up as B, A. Conversations without a last message use
        // Long.MIN_VALUE and go last. Below API 26 neither sort runs, and insertion order stays.
        if (replace && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //对conversations进行排序，以便于在对话列表中最新的对话显示在最前面
            Collections.sort(conversations, new Comparator<V2TIMConversation>() {
                @Override
                public int compare(V2TIMConversation o1, V2TIMConversation o2) {
                    long t1 = o1.getLastMessage() != null ? o1.getLastMessage().getTimestamp() : Long.MIN_VALUE;
                    long t2 = o2.getLastMessage() != null ? o2.getLastMessage().getTimestamp() : Long.MIN_VALUE;
                    return Long.compare(t2, t1);
                }
            });
        }
        // Holds each conversation's user ID in list order, and an entry is null wherever getUserID
        // returns null.
        String[] targetList = new String[conversations.size()];
        for (int j = 0; j < conversations.size(); j++) {
            targetList[j] = conversations.get(j).getUserID();
        }
        conversationEntity = new MessageConversationEntity();
        conversationEntity.setUserIdList(targetList);
        conversationAdapter.setNewData(conversations);
        if (firstLoad) {
            showChatFragment();
            firstLoad = false;
        }
    }

    private void subscribeUi() {
        conversationListener = new V2TIMConversationListener() {
            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                mergeConversations(conversationList, false);
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                mergeConversations(conversationList, true);
            }

            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();

            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();

            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    @Override
    public void onDestroyView() {
        // Removed before super so that no SDK callback touches this dialog's views after they are
        // gone.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_close:
            // Both the close button and the blank area outside the panel send the leave event and
            // dismiss.
            case R.id.rl_blank:
                AppLifecyclesImpl.instance.track("leave_chatting");
                this.dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("ImDialog", "onResume: ");
        // Setting firstLoad again makes the next merge reopen the selected chat, and the adapter
        // is refreshed with the current list.
        firstLoad = true;
        conversationAdapter.setNewData(conversations);
        // Pairs with the track call of the same name in onClick.
        AppLifecyclesImpl.instance.timeEvent("leave_chatting");
    }

    /**
     * This constructor is the only place the model, error handler and activity are set. The
     * platform uses the no-argument constructor when it recreates the fragment, and such an
     * instance has none of them, so onCreate closes it.
     */
    public ConversationListDialog(MyBaseArmActivity activity, CommonModel commonModel, RxErrorHandler errorHandler, String userId, boolean chatEnabled) {
        this.commonModel = commonModel;
        this.errorHandler = errorHandler;
        this.activity = activity;
        this.userId = userId;
        this.chatEnabled = chatEnabled;
    }
}
