/*
 * Shows the user's block list as a paged, searchable list that can be refreshed and extended by
 * load-more; tapping a row's child view unblocks that user. Every load goes through loadList,
 * which asks commonModel.getFollowList for one page, decrypts the response with AESHelper, parses
 * it as FollowListBean and then replaces or extends the adapter's rows. Search, refresh, load-more
 * and resume share pageNum, pageKeyword and requestSeq, so later pages keep the first page's
 * keyword and an older response cannot overwrite a newer one. setupFragmentComponent must inject
 * commonModel, and initData must build the adapter, before any load or empty-view update runs.
 */
package com.um.qianqian.fragment.messsage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.message.BlackListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BlackListFragment extends BaseEnterRoomFragment {

    /**
     * Supplied by the Dagger component in setupFragmentComponent; it is package-private so the
     * generated injector in this package can assign it.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search_close)
    ImageView mIvSearchClose;
    private RecyclerView recyclerView;

    private BlackListAdapter adapter;
    /**
     * Starting list handed to the adapter in initData; after that, rows change through adapter
     * calls.
     */
    private List<FollowListBean.DataBean> dataList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private int clickedPosition;
    @BindView(R.id.heat_topic_smat)
    SmartRefreshLayout heatTopicSmat;
    /**
     * Last page requested: search, refresh and resume reset it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    /**
     * Each loadList call bumps this counter; a response is applied only if its captured number
     * still equals it, so the latest request wins.
     */
    private int requestSeq;
    /**
     * Keyword the current page 1 was loaded with; onLoadMore sends it with every later page.
     */
    private String pageKeyword = "";

    /**
     * Page 1 replaces the adapter data and ends the refresh; any other page appends and ends
     * load-more. A response with null data finishes the pending refresh or load-more and updates
     * the empty view without changing the list.
     */
    private void loadList(int page, String keyword) {
        // Captures this request's number before the call, so the callbacks can tell whether a
        // newer loadList started while this one was in flight.
        final int seq = ++requestSeq;
        // Only page 1 sets the keyword, so a load-more never changes it.
        if (page == 1) {
            pageKeyword = keyword;
        }
        RxUtils.loading(commonModel.getFollowList("9", page + "", keyword), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed load-more gives its page number back: if page 3 fails, pageNum
                        // goes from 3 to 2 and the next load-more asks for page 3 again. The
                        // pageNum == page check leaves pageNum alone if a search or refresh has
                        // already reset it to 1.
                        if (page > 1 && pageNum == page) {
                            pageNum--;
                        }
                        // Both indicators are finished because the failed request may have been
                        // either a refresh or a load-more.
                        heatTopicSmat.finishRefresh();
                        heatTopicSmat.finishLoadMore();
                        updateEmptyView();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Drops stale responses: typing "a" then "ab" starts seq 5 then seq 6, and
                        // if seq 5's reply arrives last it is dropped here. Both indicators are
                        // still finished so neither is left running.
                        if (seq != requestSeq) {
                            heatTopicSmat.finishRefresh();
                            heatTopicSmat.finishLoadMore();
                            return;
                        }
                        if (baseBean.getData() == null) {
                            heatTopicSmat.finishRefresh();
                            heatTopicSmat.finishLoadMore();
                            updateEmptyView();
                            return;
                        }
                        // The payload arrives encrypted; after decryption it is wrapped in a
                        // {"code":1,"data":...} envelope so it has the shape FollowListBean
                        // parses.
                        String s = AESHelper.decryptString(baseBean.getData().toString());
                        String data = "{\"code\":1,\"data\":" + s + "}";
                        FollowListBean followListBean = JsonUtil.parseJSON(data, FollowListBean.class);

                        if (page == 1) {
                            heatTopicSmat.finishRefresh();
                            adapter.setNewData(followListBean.getData());
                        } else {
                            heatTopicSmat.finishLoadMore();
                            adapter.addData(followListBean.getData());
                        }
                        // Runs after either branch so the empty view matches the rows just set or
                        // added.
                        updateEmptyView();

                    }
                });
    }


    /**
     * 创建当前Fragment的实例
     *
     * @return Fragment
     */
    public static BlackListFragment newInstance() {
        // Stores an "id" string argument and nothing else.
        BlackListFragment fragment = new BlackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", "NewestDynamicFragment");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置搜索输入监听
     */
    private void addSearchListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                // Blank text counts as empty: "  " has its spaces removed, so the search is
                // cleared and the close icon and keyboard are hidden. Any other text is searched
                // as typed, spaces included.
                if (TextUtils.isEmpty(s.toString().replace(" ", ""))) {
                    mIvSearchClose.setVisibility(View.GONE);
                    search("");
                    hideKeyboard(mEtSearch);
                } else {
                    mIvSearchClose.setVisibility(View.VISIBLE);
                    // Each edit starts a new page-1 load; requestSeq makes sure only the reply to
                    // the last one is applied.
                    search(key);
                }


            }
        });
    }


    private void search(String key) {
        // Resetting pageNum makes later load-more pages count on from this new first page.
        pageNum = 1;
        loadList(1, key);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The row's user id is read at tap time; the row itself is removed later, once the server
        // confirms.
        cancelBlack(String.valueOf(this.adapter.getData().get(i).getUserId()));
        // cancelBlack's success handler removes the row whose user id matches; this field
        // records the tapped index.
        clickedPosition = i;
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        // Refresh loads page 1 with an empty keyword, which also empties pageKeyword for later
        // load-more pages.
        loadList(pageNum, "");
    }

    /**
     * Load-more keeps the keyword page 1 was loaded with, so later pages continue the same list.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request; loadList's error path lowers it again if this page
        // fails.
        pageNum++;
        loadList(pageNum, pageKeyword);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_black_list, container, false);
        // recyclerView is looked up by id here rather than bound by Butter Knife; initData later
        // gives it its layout manager and adapter.
        recyclerView = view.findViewById(R.id.rv_black_list);
        return view;
    }

    public void updateEmptyView() {
        //RecyclerView 为空时展示 emptyView，反之隐藏
        boolean isEmpty = adapter.getData().size() > 0 ? false : true;


        if (isEmpty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to unblock userid. Only on success is the matching row removed and
     * DeleteFromBlackManager.deleteFromBlack called with the same id.
     */
    public void cancelBlack(String userid) {
        RxUtils.loading(commonModel.cancel_black(userid), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {

                        // The row is found by user id, not by the tapped index, because a reload
                        // or another removal may have shifted rows while the request was in
                        // flight. If no row matches, pos stays -1 and nothing is removed.
                        int pos = -1;
                        for (int k = 0; k < adapter.getData().size(); k++) {
                            if (String.valueOf(adapter.getData().get(k).getUserId()).equals(userid)) {
                                pos = k;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            adapter.remove(pos);
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyView();
                        DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(userid);

                    }
                });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Must run before any loadList or updateEmptyView call, since both read adapter.
        dataList = new ArrayList<>();
        adapter = new BlackListAdapter(getContext(), dataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A click on a child view inside a row unblocks that row's user; pull-down refreshes and
        // pull-up loads the next page.
        adapter.setOnItemChildClickListener((adapter, view, i) -> BlackListFragment.this.onItemChildClick(adapter,view,i));
        heatTopicSmat.setOnRefreshListener(refreshLayout -> BlackListFragment.this.onRefresh(refreshLayout));
        heatTopicSmat.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        addSearchListener();
    }


    @Override
    public void setData(@Nullable Object data) {

    }


    @OnClick({R.id.iv_search_close})
    public void onClickGoListener(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_search_close) {
            // Clearing the text fires afterTextChanged, which already runs search("") and hides
            // the icon; the calls below repeat that directly.
            mEtSearch.setText("");
            hideKeyboard(mEtSearch);
            mIvSearchClose.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads page 1 on every resume, which replaces the rows.
        pageNum = 1;
        loadList(pageNum, "");

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which loadList and cancelBlack use, so this must run before them.
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);

    }

}
