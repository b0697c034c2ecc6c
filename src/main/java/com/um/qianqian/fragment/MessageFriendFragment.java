/*
 * Shows a paged list of users fetched through CommonModel.getFollowList, with pull-to-refresh,
 * pull-up paging and an optional swipe menu that cancels a follow. initData builds the adapter and
 * wires up the list, item clicks and refresh listeners. onResume and the refresh and load-more
 * callbacks set page and the loadMore flag, then call loadData. Its reply decides whether rows are
 * replaced, appended or swapped for the empty-state layout. page and loadMore are shared between
 * those callbacks and the asynchronous reply, so page must be set before loadData reads it.
 */
package com.um.qianqian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.message.FollowListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 关注列表Fragment
 * 显示关注列表，支持下拉刷新和上拉加载更多
 */
public class MessageFriendFragment extends BaseEnterRoomFragment {

    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    SwipeRecyclerView recyclerview;
    @Inject
    CommonModel commonModel;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Next page to request, starting at 1. Page 1 replaces the list and higher pages append to it.
     * onLoadMore raises it before the request, and loadData lowers it again if that request fails.
     */
    public int page = 1;
    /**
     * Set only by pull-up loading. When the result is empty it keeps rows that are already shown,
     * and it is reset once the pull-up's reply or error arrives.
     */
    private boolean loadMore;
    /** 列表类型 */
    public String type = "1";
    public String keyword = "";
    /** 是否已发起过数据加载 */
    private boolean dataLoaded = false;
    
    /**
     * 关注状态变化监听器接口
     */
    public interface OnFollowChangeListener {
        /** 关注状态变化回调 */
        void onFollowChanged();
    }
    
    /**
     * Optional; when set, it is notified after each successful cancel_follow reply.
     */
    private OnFollowChangeListener followChangeListener;
    /** 是否触发过下拉刷新 */
    private boolean refreshing;
    /** 关注列表适配器 */
    private FollowListAdapter adapter;
    /** 是否启用滑动菜单 */
    private boolean swipeMenuEnabled;

    /**
     * 无参构造函数
     */
    public MessageFriendFragment() {
    }

    /**
     * 取消关注
     * @param uid 用户ID
     * @param position 列表位置
     */
    private void cancelFollow(String uid, int position) {
        // RxUtils.loading wraps the request with this fragment. onNext runs only on a successful
        // reply, and errors go to mErrorHandler.
        RxUtils.loading(commonModel.cancel_follow(uid), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Starts a refresh, which resets page to 1 through onRefresh and reloads
                        // the list. The removal below updates the rows already shown until that
                        // reply replaces them.
                        refreshLayout.autoRefresh();
                        adapter.getData().remove(position);
                        adapter.notifyDataSetChanged();
                        ToastUtil.showToast(getActivity(),"取消成功");
                        if (followChangeListener != null) {
                            followChangeListener.onFollowChanged();
                        }
                    }
                });
    }

    /**
     * 打开聊天页面
     * @param adapter 列表适配器
     * @param view 点击的视图
     * @param position 列表位置
     */
    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        // Rows whose user status is 3 do nothing on tap. Any other status opens the chat screen
        // with the user id and nickname as strings.
        if (this.adapter.getData() != null) {
            if (this.adapter.getData().get(position).getUserStatus() != 3) {
                // Both values are joined with an empty string, so a null nickname is passed as the
                // text "null".
                IntentUtils.toTXmessageAcvity(getActivity(), this.adapter.getData().get(position).getUserId() + "",this.adapter.getData().get(position).getNickname()+ "");
            }
        }
    }

    /**
     * 下拉刷新回调
     * @param refreshlayout 刷新布局
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        // Going back to the first page makes the reply replace the list instead of appending to
        // it.
        refreshing = true;
        page = 1;
        loadData("");
    }

    /**
     * 上拉加载更多回调
     * @param refreshlayout 刷新布局
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // The page goes up before the request, and loadMore makes an empty reply keep the rows
        // already shown. Example: page 2 becomes 3, and if that request fails, onError sets it
        // back to 2.
        page++;
        loadMore = true;
        loadData("");
    }

    /**
     * 创建Fragment视图
     * @param inflater 布局填充器
     * @param container 容器
     * @param savedInstanceState 保存的实例状态
     * @return 创建的视图
     */
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every id that MessageFriendFragment_ViewBinding looks
        // up.
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_item_fans);
    }

    /**
     * 设置关注状态变化监听器
     * @param listener 监听器
     */
    public void setOnFollowChangeListener(OnFollowChangeListener listener) {
        this.followChangeListener = listener;
    }
    
    /**
     * 加载关注列表数据
     * @param key 请求的附加参数
     */
    public void loadData(String key) {
        Log.d("联系人", "loadData ：type---> " + type);
        // Captured so the error handler can tell whether page still belongs to this request. If a
        // refresh reset page to 1 in the meantime, the two differ and no rollback happens.
        final int requestPage = page;
        // page and type are sent as strings and key is sent as given; every caller in this class
        // passes an empty string.
        RxUtils.loading(commonModel.getFollowList(type,  page+"",key), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only failed pages above 1 are rolled back, so the next pull-up asks for
                        // the same page again. Example: page 3 fails while page is still 3, so
                        // page becomes 2; a failure on page 1 leaves page at 1.
                        if (requestPage > 1 && page == requestPage) {
                            page--;
                            loadMore = false;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // After an error the empty state is hidden and the refresh container is
                        // shown, whatever rows the adapter holds.
                        noData.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A null payload stops both spinners and returns.
                        if(baseBean.getData() == null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        
                        String data = baseBean.getData().toString();
                        // The payload goes through AESHelper.decryptString and is wrapped in an
                        // envelope whose code is 1. The code check below therefore depends on this
                        // wrapper, not on the server.
                        data = "{\"code\":1,\"data\":" + AESHelper.decryptString(data) + "}";
                        FollowListBean bean = JsonUtil.parseJSON(data, FollowListBean.class);
                        
                        // A missing or empty list goes to the else branch. A non-empty list is
                        // placed according to the page value at reply time, not requestPage.
                        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                            Log.d("联系人", "onNext:page---- " + page);
                            if (page == 1) {
                                Log.d("联系人", "onNext: size---" + bean.getData().size());
                                refreshLayout.finishRefresh();
                                noData.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                // setNewData replaces every row with the first page's results.
                                adapter.setNewData(bean.getData());
                            } else {
                                // Later pages are appended, so the order of the rows follows the
                                // order in which replies arrive.
                                adapter.addData(bean.getData());
                                loadMore = false;
                                refreshLayout.finishLoadMore();
                                noData.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty page reached by pulling up keeps the existing rows visible
                            // and shows the empty state only if the adapter holds nothing. An
                            // empty reply on any other request hides the list.
                            if (loadMore) {
                                if (adapter.getData() != null && adapter.getData().size() > 0) {
                                    noData.setVisibility(View.GONE);
                                    recyclerview.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.VISIBLE);
                                    recyclerview.setVisibility(View.GONE);
                                }
                                loadMore = false;
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                            // Both spinners are stopped because this branch serves refreshes and
                            // pull-ups alike.
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
        // Set as soon as the request is sent, not when its reply arrives.
        dataLoaded = true;
    }


    /**
     * 初始化Fragment数据
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // 获取Fragment参数中的列表类型
            if (getArguments() != null && getArguments().getString("type") != null) {
                type = getArguments().getString("type");
            }
            Log.d("联系人", "initData:type----->" + type);
            
            // 初始化适配器
            adapter = new FollowListAdapter();
            
            // 设置滑动菜单
            if (swipeMenuEnabled) {
                recyclerview.setSwipeMenuCreator(new SwipeMenuCreator() {
                    @Override
                    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                        deleteItem.setBackgroundColor(Color.parseColor("#FF3D39"))
                                .setText("删除")
                                .setTextColor(Color.WHITE)
                                .setHeight(android.graphics.Color.WHITE)
                                .setWidth(170);
                        // Only the right-side menu gets an item; the left menu stays empty.
                        swipeRightMenu.addMenuItem(deleteItem);
                    }
                });
                
                recyclerview.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                        menuBridge.closeMenu();
                        // Cancels the follow for the user in that row. The row is removed only
                        // after the server replies with success.
                        cancelFollow(adapter.getData().get(position).getUserId() + "", position);
                    }
                });
            }
            
            // 设置RecyclerView
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            // 设置item点击事件
            adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> MessageFriendFragment.this.openChat(adapter,view,position));
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the avatar child click is handled. It opens the user's homepage and
                    // passes the user id under "from_uid".
                    if (view.getId() == R.id.ci_head){
                        if (MessageFriendFragment.this.adapter.getData() != null){
                            Intent intent = new Intent(getActivity(), PersonalHomepageActivity.class);
                            intent.putExtra("from_uid", MessageFriendFragment.this.adapter.getData().get(position).getUserId());
                            ArmsUtils.startActivity(intent);
                        }
                    }
                }
            });
            
            // 设置刷新和加载更多监听器
            refreshLayout.setOnRefreshListener((refreshlayout -> onRefresh(refreshlayout)));
            refreshLayout.setOnLoadMoreListener((refreshlayout -> onLoadMore(refreshlayout)));
            recyclerview.setAdapter(adapter);
            
        } catch (Exception e) {
            // A failure anywhere in setup is only printed, and every step after it, including
            // attaching the adapter, is skipped.
            e.printStackTrace();
        }
    }

    /**
     * Fragment恢复时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // 重置页码并重新加载数据
        page = 1;
        // Each resume reloads page 1, so rows appended by earlier pull-ups are replaced by the
        // first page.
        loadData("");
    }

    /**
     * 在有参构造函数中设置滑动菜单开关
     * @param swipeMenuEnabled 是否启用滑动菜单
     */
    public MessageFriendFragment(boolean swipeMenuEnabled) {
        // The only way to turn on the swipe menu. When Android recreates a fragment it uses the
        // no-argument constructor, which leaves the menu off.
        this.swipeMenuEnabled = swipeMenuEnabled;
    }

    /**
     * 设置Fragment数据
     * @param data 数据对象
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 设置Dagger依赖注入组件
     * @param appComponent 应用组件
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the @Inject field commonModel; it stays null until this runs, and every request in
        // this class goes through it.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
