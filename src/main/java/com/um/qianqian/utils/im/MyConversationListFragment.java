/*
 * Shows the Rong conversation list in a custom swipe-to-remove RecyclerView in place of the kit's
 * own list. onViewCreated binds the views and adapter, sets up pull-to-refresh, then subscribeUi
 * gets the kit's ConversationListViewModel, starts the first load and observes its LiveData. Row
 * clicks open a conversation; the swipe actions delete a conversation or toggle it to the top.
 * Both go through IMCenter, and the adapter is refreshed only by the view model's list updates.
 */
package com.um.qianqian.utils.im;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.um.qianqian.R;
import com.um.qianqian.view.itemremoverecycleveiew.ItemRemoveRecyclerView;
import com.um.qianqian.view.itemremoverecycleveiew.OnItemClickListener;
import com.um.qianqian.view.itemremoverecycleveiew.RecycleViewRemoveAdapter;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.conversationlist.viewmodel.ConversationListViewModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.refresh.SmartRefreshLayout;
import io.rong.imkit.widget.refresh.api.RefreshLayout;
import io.rong.imkit.widget.refresh.constant.RefreshState;
import io.rong.imkit.widget.refresh.listener.OnLoadMoreListener;
import io.rong.imkit.widget.refresh.listener.OnRefreshListener;
import io.rong.imkit.widget.refresh.wrapper.RongRefreshHeader;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MyConversationListFragment extends Fragment implements OnItemClickListener {
    /**
     * Delay before a hidden notice banner is shown; a banner that is already visible updates at
     * once.
     */
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4000;
    /**
     * Uses the kit's ConversationListFragment name so this screen's log lines share its tag.
     */
    private final String TAG = ConversationListFragment.class.getSimpleName();
    /**
     * Bound to the main looper so delayed notice updates run on the UI thread.
     */
    protected Handler mHandler;
    protected RecycleViewRemoveAdapter mAdapter;
    protected ItemRemoveRecyclerView mList;
    protected ConversationListViewModel mConversationListViewModel;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mNoticeContainerView;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;

    public MyConversationListFragment() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Pull-down refresh reloads the list from the start, and pull-up loads the next page; both
     * finish when the view model posts a RefreshEvent.
     */
    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new RongRefreshHeader(getContext()));
        // The same header class also serves as the load-more footer.
        mRefreshLayout.setRefreshFooter(new RongRefreshHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                onConversationListRefresh(refreshLayout);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                onConversationListLoadMore();
            }
        });
    }

    /**
     * Passing true asks the view model to append the next page.
     */
    protected void onConversationListLoadMore() {
        if (this.mConversationListViewModel != null) {
            this.mConversationListViewModel.getConversationList(true);
        }

    }

    /**
     * Passing false asks the view model for a fresh first page; the refreshLayout argument is
     * unused.
     */
    protected void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (this.mConversationListViewModel != null) {
            this.mConversationListViewModel.getConversationList(false);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the view to its container
        // later.
        View view = inflater.inflate(R.layout.rc_my_conversationlist_fragment, null,false);

        return view;
    }

    /**
     * Starts as an empty list for the adapter; the observed list then replaces it through setData.
     */
    List<BaseUiConversation> mData;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList = view.findViewById(R.id.rv_item_conversation);
        mRefreshLayout = view.findViewById(R.id.rc_refresh);
        mData = new ArrayList<>();
        mAdapter = new RecycleViewRemoveAdapter(getContext(), mData);

        // 70dp converted to pixels for both sizes passed to the list's setWidth.
        int width = UIUtil.dip2px(getContext(), 70);
        int height = UIUtil.dip2px(getContext(), 70);
        mList.setWidth(width, height);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(linearLayoutManager);
        mList.setAdapter(mAdapter);

        mNoticeContainerView = view.findViewById(R.id.rc_conversationlist_notice_container);
        mNoticeContentTv = view.findViewById(R.id.rc_conversationlist_notice_tv);
        mNoticeIconIv = view.findViewById(R.id.rc_conversationlist_notice_icon_iv);

        // Runs after every view and the adapter are assigned, because the listeners and observers
        // use them.
        initRefreshView();
        subscribeUi();
        mList.setOnItemClickListener(this);
    }

    protected void subscribeUi() {
        // Scoped to this fragment, so the view model survives configuration changes but is cleared
        // with the fragment.
        mConversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        // The first load starts before observing; LiveData still passes its latest value on to the
        // observer once it subscribes.
        mConversationListViewModel.getConversationList(false);
        mConversationListViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> uiConversations) {
                RLog.d(TAG, "conversation list onChanged.");
                mAdapter.setData(uiConversations);
            }
        });


        mConversationListViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), new Observer<NoticeContent>() {
            @Override
            public void onChanged(NoticeContent noticeContent) {
                // When the banner is hidden, the update waits NOTICE_SHOW_DELAY_MILLIS, then reads
                // the LiveData's current value, not this one. So if several notices arrive within
                // the 4000 ms, only the latest is shown.
                if (mNoticeContainerView.getVisibility() == View.GONE) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateNoticeContent(mConversationListViewModel.getNoticeContentLiveData().getValue());
                        }
                    }, NOTICE_SHOW_DELAY_MILLIS);
                } else {
                    updateNoticeContent(noticeContent);
                }
            }
        });

        mConversationListViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event.RefreshEvent>() {
            @Override
            public void onChanged(Event.RefreshEvent event) {
                // Only LoadFinish and RefreshFinish are acted on; other states leave the refresh
                // layout spinning as it is.
                if (event.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore();
                } else if (event.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh();
                }

            }
        });
    }

    /**
     * Null content is ignored; a notice with showNotice false hides the banner.
     */
    protected void updateNoticeContent(NoticeContent content) {
        if (content == null) {
            return;
        }
        if (content.isShowNotice()) {
            mNoticeContainerView.setVisibility(View.VISIBLE);
            mNoticeContentTv.setText(content.getContent());
            // An icon id of 0 leaves whatever icon was set before.
            if (content.getIconResId() != 0) {
                mNoticeIconIv.setImageResource(content.getIconResId());
            }
        } else {
            mNoticeContainerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions, which can come from a click outside any row, are ignored.
        if (position >= 0) {
            BaseUiConversation conversation = mAdapter.getItem(position);
            ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
            // An app-wide listener returning true consumes the click before any routing. It is
            // asked before the null check below, so it may receive a null conversation.
            if (listener != null && listener.onConversationClick(view.getContext(), view, conversation)) {
                RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
                return;
            }
            if (conversation == null || conversation.mCore == null) {
                RLog.e(TAG, "invalid conversation.");
                return;
            }
            // Gathered rows open a sub-list of that gathered type; other rows open the chat with
            // the conversation title passed as "title".
            if (conversation instanceof GatheredConversation) {
                RouteUtils.routeToSubConversationListActivity(view.getContext(), ((GatheredConversation) conversation).mGatheredType, conversation.mCore.getConversationTitle());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", conversation.mCore.getConversationTitle());
                RouteUtils.routeToConversationActivity(view.getContext(), conversation.mCore.getConversationType(), conversation.mCore.getTargetId(), bundle);
            }
        }
    }

    @Override
    public void onDeleteClick(int position) {
        if (position < 0) {
            return;
        }
        BaseUiConversation conversation = mAdapter.getItem(position);

        // Removes the conversation through IMCenter with no result callback; the adapter is not
        // edited here.
        IMCenter.getInstance().removeConversation(conversation.mCore.getConversationType(), conversation.mCore.getTargetId(), null);
    }

    @Override
    public void onInRoomClick(int position) {

    }


    @Override
    public void onEditClick(int position) {
        // Unlike the delete and click handlers, there is no check on position here. Either outcome
        // of the call is ignored.
        BaseUiConversation conversation = mAdapter.getItem(position);
        // Sends the inverse of the current top flag, so each call toggles pinning.
        IMCenter.getInstance().setConversationToTop(conversation.mCore.getConversationType(), conversation.mCore.getTargetId(), !conversation.mCore.isTop(), false, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onError(RongIMClient.ErrorCode arg0) {

            }

            @Override
            public void onSuccess(Boolean arg0) {
            }
        });
    }

    @Override
    public void onFinish(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // 清除所有聊天通知
        if (mConversationListViewModel != null) {
            // Guarded because the view model exists only after onViewCreated has run.
            mConversationListViewModel.clearAllNotification();
        }
    }
}
