/*
 * Shows a paged list of server messages of one type and marks that type as read. initData takes
 * the type and title from the Intent, starts loading page 1, sets up the adapter and the refresh
 * listeners, then calls setMessageRead. Each load asks for 20 items of the current page, decrypts
 * the response data and parses it. Page 1 replaces mList and later pages append to it, and the
 * adapter is given that same list. The fields page, type and mList are shared by every request and
 * callback, and a failed load rolls page back so the next load-more asks for the same page again.
 */
package com.um.qianqian.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.OfficialMessageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.message.OfficialMessageBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SystemMessageActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The page being requested: set to 1 on refresh, raised by load-more and lowered again on
     * failure, but never below 1.
     */
    private int page = 1;
    /**
     * Message type sent to officialMessage and, parsed as an int, to setMessageRead; it defaults
     * to "1".
     */
    private String type = "1";
    /**
     * Backing list shared with the adapter; the response handlers clear it and add to it, so it
     * must exist before the first load.
     */
    private List<OfficialMessageBean.DataBean> mList;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_system_message;
    }

    /**
     * Pull-to-refresh handler: resets to the first page so the response clears mList before adding
     * items.
     */
    private void refreshFirstPage(RefreshLayout layout) {
        page = 1;
        loadData();
    }

    /**
     * Load-more handler: advances the page before loading, so from page 2 it requests page 3, and
     * a failed request sets page back to 2.
     */
    private void loadNextPage(RefreshLayout layout) {
        page++;
        loadData();
    }

    private void loadData() {
        Log.d("消息页面", "loadData:type-----> " + type);
        // Requests up to 20 items for the current type and page; the handlers below use
        // systemMessageAdapter, so it must be assigned before any response is delivered.
        RxUtils.loading(commonModel.officialMessage(type, page, 20), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Undo the load-more increment so the same page is tried again; page 1
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }

                        isEmpty();
                        // Both finish calls run because the failed request may have come from
                        // either a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // With no data, only the refresh indicators are stopped, and the list and
                        // empty state stay as they were.
                        if (baseBean.getData() == null){
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // The data field holds an AES-encrypted string; its decrypted text becomes
                        // the data value inside a wrapper with a literal code of 1, so it parses
                        // as an OfficialMessageBean.
                        OfficialMessageBean bean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", OfficialMessageBean.class);
                        if (bean.getCode()==1) {
                            // Page 1 replaces the list and ends the refresh animation; later pages
                            // keep the existing items and end load-more.
                            if (page == 1) {
                                mList.clear();
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            mList.addAll(bean.getData());
                            systemMessageAdapter.setNewData(mList);

                            //发送广播通知官方消息已读
                            Intent intent = new Intent();
                            // Sent after every successful page, including load-more pages, so
                            // other screens can update their read state.
                            intent.setAction("has_read_office");
                            sendBroadcast(intent);
                        }else {
                            // When the code is not 1, update the empty indicator from the
                            // adapter's current items and stop both indicators.
                            isEmpty();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 标记类型消息已读
     */
    private void setMessageRead() {
        // Integer.parseInt throws NumberFormatException if the type extra is not numeric; the
        // server response is only logged.
        RxUtils.loading(commonModel.setMessageRead(Integer.parseInt(type)), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        int code = baseBean.getCode();
                        Log.d("已读消息", "onNext:----- " + baseBean.getMessage() + ";" + baseBean.getCode());
                    }
                });
    }

    /**
     * Adapter over mList, assigned in initData just after the first loadData call starts.
     */
    OfficialMessageAdapter systemMessageAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing type extra falls back to "1", the same as the field default.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }else {
            type = "1";
        }

        if (getIntent().getStringExtra("name") != null) {
            tvTitle.setText(getIntent().getStringExtra("name"));
        } else {
            tvTitle.setText("");
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created before loadData because its handlers clear and fill this list.
        mList = new ArrayList<>();
        loadData();
        systemMessageAdapter = new OfficialMessageAdapter(R.layout.item_system_message, mList);
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(this));
        rvSystemMessage.setAdapter(systemMessageAdapter);
        // The adapter's own empty view appears when it has no items; rlEmpty is toggled separately
        // by isEmpty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        systemMessageAdapter.setEmptyView(emptyView);
        TextView tvEmptyViewTitle = (TextView) emptyView.findViewById(R.id.tv_empty_view_title);
        tvEmptyViewTitle.setText("这里什么都没有");
        refreshLayout.setOnRefreshListener(this::refreshFirstPage);
        refreshLayout.setOnLoadMoreListener(this::loadNextPage);

        systemMessageAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

        // Marks the whole type as read on the server once on entry, apart from any paging.
        setMessageRead();
    }

    public void isEmpty() {
        // Shows rlEmpty only when the adapter holds no items, for example after a failed first
        // load; a single item hides it.
        boolean isEmpty = systemMessageAdapter.getData().size() > 0 ? false : true;
        if (isEmpty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }


}
