/*
 * Shows a paged list of related users for the current login. The "tag" argument chooses relation
 * type "2" for 0 and "3" for any other value. loadFriends asks for page pageIndex, where page 0
 * replaces the rows and any later page appends them. Refresh resets the page, load-more steps it
 * forward, and a failure steps it back. The row button unfollows and reloads under type "2", and
 * calls newfollow with state 0 otherwise. Create it through newInstance, since initData reads the
 * arguments.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.FriendAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.UserFriend;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyConcernFragment extends BaseEnterRoomFragment {
    @Inject
    CommonModel commonModel;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private int listType;
    /**
     * Default before initData. It is always replaced there with "2" or "3" from the tag.
     */
    private String relationType = "2";
    /**
     * Zero-based page sent to userFriend. A value of 0 means replace, and anything higher means
     * append.
     */
    private int pageIndex = 0;
    private FriendAdapter friendAdapter;

    /**
     * On success the list reloads from page 0, so the unfollowed user leaves the list and paging
     * starts over.
     */
    private void cancelFollow(String userId) {
        RxUtils.loading(commonModel.cancel_follow(userId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean data) {
                showToastMessage("取消成功");
                pageIndex = 0;
                loadFriends();
            }

        });
    }

    /**
     * state comes from the callers: 0 from the row button, 1 from the dialog. On success the user
     * is removed from the blacklist, but the list is not reloaded.
     */
    private void follow(int id, int state) {
        RxUtils.loading(commonModel.newfollow(id, state), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean data) {
                showToastMessage("关注成功");
                DeleteFromBlackManager.getInstance(mContext).deleteFromBlack(id + "");
            }

        });
    }


    /**
     * Confirming the dialog calls follow with state 1.
     */
    private void showCancelBlackDialog(String title, int id) {
        CancelBlackDialogManager records = new CancelBlackDialogManager();
        records.createCancelBlackDialog(mContext, title);
        records.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                follow(id, 1);
            }
        });

    }

    public static MyConcernFragment newInstance(int listType) {
        MyConcernFragment fragment = new MyConcernFragment();
        Bundle args = new Bundle();
        args.putInt("tag", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_concern);
    }

    @Override
    public void setData(@Nullable Object o) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here, so creating the fragment without newInstance fails
        // at this line.
        listType = getArguments().getInt("tag",0);
        if(listType == 0){
            relationType = "2";
        }else {
            relationType = "3";
        }


        // Starts with no rows. The first loadFriends fills it.
        friendAdapter = new FriendAdapter(R.layout.my_concern_item, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(friendAdapter);


        loadFriends();

        smartRefreshLayout.setOnRefreshListener(v -> onRefresh(v));
        smartRefreshLayout.setOnLoadMoreListener(v -> onLoadMore(v));
        friendAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));


    }

    private void onRefresh(RefreshLayout layout) {
        pageIndex = 0;
        loadFriends();
    }

    private void onLoadMore(RefreshLayout layout) {
        pageIndex += 1;
        loadFriends();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_ok: {
                // The button's meaning depends on relationType: it unfollows for "2" and calls
                // follow with state 0 for "3".
                if (TextUtils.equals("2", relationType)) {
                    cancelFollow(String.valueOf(friendAdapter.getData().get(position).getId()));

                } else {
                    follow(friendAdapter.getData().get(position).getId(), 0);
                }
                break;
            }
        }

    }

    private void loadFriends() {
        // The user id and page go as strings. The same method serves first load, refresh,
        // load-more and reload after an unfollow.
        RxUtils.loading(commonModel.userFriend(String.valueOf(LoginSession.getLoginData().getUserId()), relationType, "" + pageIndex), this).subscribe(new ErrorHandleSubscriber<UserFriend>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Undoes a load-more step, so a failed move from page 2 to 3 leaves pageIndex at 2
                // and the next load-more asks for 3 again. Both finish calls run because this
                // handler cannot tell which gesture started the request.
                if (pageIndex > 0) {
                    pageIndex -= 1;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(UserFriend data) {
                // Page 0 means first load or refresh, so it replaces the rows. Any later page
                // appends and ends only the load-more animation.
                if (pageIndex == 0) {
                    friendAdapter.setNewData(data.getData());
                    smartRefreshLayout.finishRefresh();
                } else {
                    friendAdapter.addData(data.getData());
                    smartRefreshLayout.finishLoadMore();
                }
            }
        });

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent).commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
