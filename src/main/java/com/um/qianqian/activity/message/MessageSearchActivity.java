/*
 * Searches users by keyword and lists them with load-more paging. Each change to etSearch resets
 * the shared page counter to 1 and calls getSearchData. A bottom load-more raises the counter.
 * getSearchData decrypts the reply, wraps it in a JSON envelope, parses it and replaces or appends
 * adapter data; on a failed later page it rolls the counter back. Tapping a row opens a private
 * chat unless it is the user's own row. The status button follows or unfollows, and on success
 * notifyDataForUser updates that user's row. One specific follow error opens a confirmation dialog
 * that retries follow with followType 1.
 */
package com.um.qianqian.activity.message;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.MessageSearchAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MessageSearchEntity;
import com.um.qianqian.bean.message.MessageSearchBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 消息搜索页面
 */
public class MessageSearchActivity extends MyBaseArmActivity {

    @Inject
    CommonModel mCommonModel;
    @BindView(R.id.iv_search_low)
    ImageView ivSearchLow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rlv_search)
    RelativeLayout rlvSearch;
    @BindView(R.id.rv_message_search)
    RecyclerView mRvMessageSearch;
    @BindView(R.id.srl_message_search)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rl_message_search_start)
    RelativeLayout rlMessageSearchStart;

    MessageSearchAdapter mMessageSearchAdapter;
    /**
     * 1-based page number sent with each search request; reset by new keywords, raised by
     * load-more, and lowered when that later page fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .init();
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh is switched off; only the bottom load-more gesture is used, for paging.
        mRefresh.setEnableRefresh(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = etSearch.getText().toString();
                // Spaces are removed before the emptiness check, so a query of only spaces clears
                // the list and hides the close icon instead of searching. A non-blank query is
                // sent exactly as typed, spaces included.
                if (TextUtils.isEmpty(s.toString().replace(" ", ""))) {
                    ivSearchClose.setVisibility(View.GONE);
                    // The adapter is created by initRv below, which runs before any text change
                    // can reach this listener.
                    mMessageSearchAdapter.setNewData(null);
                    hideKeyboard(etSearch);
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                    // 新的关键词从第一页开始搜索
                    page = 1;
                    // Every edit with non-blank text sends a request; onNext drops replies whose
                    // keyword no longer matches the box.
                    getSearchData(word);
                }
            }
        });
        initRv();
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With an empty box there is nothing to page, so the load-more spinner is closed
                // at once.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    mRefresh.finishLoadMore();
                    return;
                }
                // page is raised before the request and lowered again if the request fails.
                page++;
                getSearchData(etSearch.getText().toString());
            }
        });
    }

    private void getSearchData(String word) {

        // The page number travels as a string, and "user" selects the kind of search.
        MessageSearchEntity entity = new MessageSearchEntity(word, "user", page + "");
        // A copy of page taken when the request is sent, because a new keyword or another
        // load-more can change page before the reply arrives. Example: load-more raises page from
        // 1 to 2 and the request fails; requestPage and page are both 2 and the word is unchanged,
        // so page drops back to 1 and the next load-more asks for page 2 again.
        final int requestPage = page;
        RxUtils.loading(mCommonModel.getSearchData(entity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        MessageSearchBean messageSearchBean;
                        // Replies for a keyword that is no longer in the search box are discarded
                        // without touching the list.
                        if (!word.equals(etSearch.getText().toString())) {
                            return;
                        }
                        // A reply with no data only closes the load-more spinner and leaves the
                        // list as it was.
                        if (baseBean.getData() == null) {
                            mRefresh.finishLoadMore();
                            return;
                        }
                        // The decrypted payload is only the data part; wrapping it as
                        // {"code":1,"data":...} lets it parse as MessageSearchBean, and the
                        // envelope supplies code 1 itself.
                        String data = "{" + "\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData()) + "}";
                        messageSearchBean = JsonUtil.parseJSON(data, MessageSearchBean.class);
                        if (messageSearchBean.getCode() == 1) {
                            // Page 1 replaces the whole list; an empty result there shows the "no
                            // search results" empty view. Later pages append only a non-empty
                            // list.
                            if (requestPage == 1) {
                                mMessageSearchAdapter.setNewData(messageSearchBean.getData().getUserList());
                            } else {
                                if (messageSearchBean.getData() != null && messageSearchBean.getData().getUserList() != null && messageSearchBean.getData().getUserList().size() > 0) {
                                    mMessageSearchAdapter.addData(messageSearchBean.getData().getUserList());
                                }
                            }
                        }
                        mRefresh.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("getSearchData", "onError: ");
                        // Rolls back only when a later page failed, no newer request has moved
                        // page since, and the keyword is unchanged. Otherwise page already belongs
                        // to a newer search and must be left alone.
                        if (requestPage > 1 && requestPage == page && word.equals(etSearch.getText().toString())) {
                            page--;
                        }
                        mRefresh.finishLoadMore();
                    }
                });
    }

    @OnClick({R.id.iv_search_close, R.id.rl_cancel, R.id.rl_message_search_start})
    public void onViewClicked(View view) {
        // The close icon only empties the box; the text listener then sees blank text and clears
        // the list.
        switch (view.getId()) {
            case R.id.iv_search_close:
                etSearch.setText("");
                hideKeyboard(etSearch);
                break;
            case R.id.rl_cancel:
                etSearch.setText("");
                ivSearchClose.setVisibility(View.GONE);
                mMessageSearchAdapter.setNewData(null);
                hideKeyboard(etSearch);
                finish();
                break;
        }
    }

    /**
     * Sets up a vertical list with an empty view titled "no search results", then registers the
     * button and row click handlers.
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMessageSearch.setLayoutManager(manager);
        mMessageSearchAdapter = new MessageSearchAdapter();
        mRvMessageSearch.setAdapter(mMessageSearchAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView tvTitle = emptyView.findViewById(R.id.tv_empty_view_title);
        tvTitle.setText("暂无搜索结果");
        mMessageSearchAdapter.setEmptyView(emptyView);
        mMessageSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is untyped, so the row at position is cast to the search result
                // type.
                MessageSearchBean.DataBean.UserListBean bean = (MessageSearchBean.DataBean.UserListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_message_search_status:
                        // A subscribeInd of 0 sends a follow with followType 0; any other value
                        // sends an unfollow.
                        if (bean.getSubscribeInd() == 0) {
                            follow(bean.getUserId(), position, 0);
                        } else {
                            cancelFollow(bean.getUserId() + "", position);
                        }
                        break;
                }
            }
        });

        mMessageSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageSearchBean.DataBean.UserListBean bean = (MessageSearchBean.DataBean.UserListBean) adapter.getData().get(position);
                // The logged-in user's own row shows a toast instead of opening a chat.
                if (LoginSession.getLoginData().getUserId() == bean.getUserId()) {
                    ToastUtil.showToast(MessageSearchActivity.this, "不能和自己私聊!");
                } else {
                    // Opens the private chat with the row's id and nickname, then closes the
                    // search screen.
                    IntentUtils.toTXmessageAcvity(MessageSearchActivity.this, bean.getUserId() + "", bean.getNickname());
                    finish();
                }
            }
        });
    }

    /**
     * Shows the server's message in a dialog; confirming it repeats follow for the same user with
     * followType 1.
     */
    private void createDialog(String msg, int userId, int position) {
        CancelBlackDialogManager dialogManager = new CancelBlackDialogManager();
        dialogManager.createCancelBlackDialog(MessageSearchActivity.this, msg);
        dialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(userId, position, 1);
            }
        });
    }

    private void follow(int userId, int position, int followType) {
        RxUtils.loading(mCommonModel.newfollow(userId, followType), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        // On success it records the add-friend event, removes the user from the
                        // local blacklist through DeleteFromBlackManager and marks the row as
                        // followed (1).
                        ThinkingDataUtils.thinkingAddFriend(userId + "");
                        showToast("关注成功");
                        DeleteFromBlackManager.getInstance(MessageSearchActivity.this).deleteFromBlack(userId + "");
                        notifyDataForUser(userId + "", 1);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Only an error whose message equals this exact text opens the dialog.
                        // super.onError has already passed every error to mErrorHandler.
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            createDialog(t.getMessage(), userId, position);
                        }
                    }
                });
    }

    private void cancelFollow(String userId, int position) {
        RxUtils.loading(mCommonModel.cancel_follow(userId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        showToast("取消成功");
                        // Marks the row as not followed (0); failures are left to mErrorHandler.
                        notifyDataForUser(userId, 0);
                    }
                });
    }

    /**
     * Finds the row by user id instead of the original position, because pages may have been
     * appended or a new search loaded while the request ran. It stops at the first match and does
     * nothing when the user is no longer listed.
     */
    private void notifyDataForUser(String userId, int state) {
        for (int i = 0; i < mMessageSearchAdapter.getData().size(); i++) {
            if ((mMessageSearchAdapter.getData().get(i).getUserId() + "").equals(userId)) {
                notifyDataForPosition(i, state);
                return;
            }
        }
    }


    /**
     * Changes the bean in place and redraws only that row.
     */
    private void notifyDataForPosition(int position, int state) {
        MessageSearchBean.DataBean.UserListBean bean = mMessageSearchAdapter.getData().get(position);
        bean.setSubscribeInd(state);
        mMessageSearchAdapter.notifyItemChanged(position);
    }

}
