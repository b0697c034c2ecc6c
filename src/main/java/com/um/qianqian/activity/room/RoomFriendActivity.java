/*
 * Shows the logged-in user's follow list one page at a time, with an optional search keyword, and
 * lets the user share a room with a tapped entry as a custom message. initData reads the room's
 * id, name, cover, uid and pid from the launching Intent. It also wires the adapter's tap
 * callback, pull-to-refresh, load-more and the search field. Every list request goes through
 * loadData, which reads the shared page and keyWord fields. onResume resets page to 1 and reloads
 * each time the screen becomes visible. Both loadData and the share tap use commonModel, which
 * setupActivityComponent injects.
 */
package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.FollowAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.ShareRoomEntity;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

public class RoomFriendActivity extends MyBaseArmActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.img)
    CircularImage img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.search_box)
    LinearLayout searchBox;
    Unbinder unbinder;
    /**
     * 1-based page number sent with each list request. Load-more increments it, refresh and
     * onResume reset it to 1, and a failed request above page 1 steps it back by one.
     */
    private int page = 1;
    private FollowAdapter adpater;
    @Inject
    CommonModel commonModel;
    /**
     * Search term sent with every list request. It is set only when Enter is released over a
     * non-empty search field, and the close icon resets it to "".
     */
    public String keyWord = "";
    /**
     * roomId and the four fields below are filled from Intent extras in initData and copied into
     * every share payload. getStringExtra returns null for a missing extra, so any of them can be
     * null.
     */
    public String roomId = "";
    private String roomName;
    private String roomCover;
    private String roomPid;

    private String showRoomUid;

    /**
     * The close icon empties both the field and keyWord without reloading. The next loadData
     * (refresh, load-more or onResume) then requests without a keyword.
     */
    @OnClick({R.id.back, R.id.iv_search_close, R.id.search_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search_close:
                etSearch.setText("");
                keyWord = "";
                break;
            case R.id.search_box:
                break;
        }
    }

    /**
     * Pull-to-refresh handler: restarts at page 1. The refresh indicator is stopped inside
     * loadData's callbacks, not here.
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        loadData();
    }

    /**
     * Load-more handler: advances page before requesting it. For example, page 2 becomes 3; if
     * that request fails, onError sets it back to 2, so the next load-more asks for page 3 again.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks onClick to back, iv_search_close and search_box.
        // Those view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void setupActivityComponent(@NonNull @NotNull AppComponent appComponent) {
        // Builds the component from the app component and a new CommonModule; inject then assigns
        // commonModel on this activity.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Drops everything from the first '?' before loading, so "a.jpg?x=1" loads "a.jpg". no_tou is
     * shown both while loading and on error. A null url throws at contains.
     */
    public void headImgs(String url, ImageView img) {
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader().loadImage(getApplicationContext(),
                ImageConfigImpl
                        .builder()
                        .url(url).placeholder(R.mipmap.no_tou)
                        .imageView(img)
                        .errorPic(R.mipmap.no_tou)
                        .build());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_friend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each extra is read once here; later changes to the Intent are not picked up.
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        roomCover = getIntent().getStringExtra("roomCover");
        showRoomUid = getIntent().getStringExtra("roomUid");
        roomPid = getIntent().getStringExtra("roomPid");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        // Tapping an entry builds a message from the logged-in user to that entry's userId. The
        // room details travel as a JSON string inside contents.data. conversationID and isGroup
        // are not used.
        adpater = new FollowAdapter(this, new FollowAdapter.FollowClickListener() {
            @Override
            public void OnBpItemClickListener(FollowListBean.DataBean item, String conversationID, boolean isGroup) {

                ShareRoomEntity shareRoomEntity = new ShareRoomEntity();
                shareRoomEntity.setMsgType("TIMCustomElem");
                shareRoomEntity.setFromUserId(LoginSession.getLoginData().getUserId());
                shareRoomEntity.setToUserId(item.getUserId());


                ShareRoomEntity.ContentsBean shareRoomContents = new ShareRoomEntity.ContentsBean();
                shareRoomContents.setDesc("描述");


                ShareRoomEntity.ContentsBean.Data shareRoomData = new ShareRoomEntity.ContentsBean.Data();
                shareRoomData.setBusinessID("group_create");
                shareRoomData.setRoomCover(roomCover);
                shareRoomData.setRoomId(roomId);
                shareRoomData.setVersion("1");
                shareRoomData.setRoomName(roomName);
                shareRoomData.setRoomUid(showRoomUid);
                shareRoomData.setRoomPid(roomPid);

                // shareRoomData is serialized to a string rather than nested, so the message's
                // data field carries JSON text, not an object.
                String jsonData = JsonUtil.toJson(shareRoomData);
                Log.d("json字符串", "OnBpItemClickListener: jsonData---->" + jsonData);
                shareRoomContents.setData(jsonData);

                shareRoomEntity.setContents(shareRoomContents);
                // onError records a failed share with the throwable's message. onNext treats code
                // 1 as success: it shows a toast, runs RoomHelper.onTaskShareResult and records a
                // success event. Any other code shows a failure toast and records the server's
                // message.
                RxUtils.loading(commonModel.sendPointMsgCustom(shareRoomEntity)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ThinkingDataUtils.thinkingClickShare("千芊好友",roomId,false,"分享千芊好友失败："+t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean msgListBean) {
                        if (msgListBean.getCode() == 1) {
                            ToastUtil.showToast(RoomFriendActivity.this, "分享成功");
                            RoomHelper.onTaskShareResult(RoomFriendActivity.this, commonModel,RoomFriendActivity.this,mErrorHandler);
                            ThinkingDataUtils.thinkingClickShare("千芊好友",roomId,true,"分享千芊好友成功");
                        } else {
                            ToastUtil.showToast(RoomFriendActivity.this, "分享失败");
                            ThinkingDataUtils.thinkingClickShare("千芊好友",roomId,false,"分享千芊好友失败："+msgListBean.getMessage());
                        }
                    }
                });
            }
        });
        recyclerview.setAdapter(adpater);
        // Both listeners only set page and call loadData; loadData's callbacks finish both
        // indicators.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // Toggles the close icon. The text is checked after removing plain spaces only, so "  "
        // hides the icon while "a b" shows it.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etSearch.getText().toString();
                if (TextUtils.isEmpty(s.toString().replace(" ", ""))) {
                    ivSearchClose.setVisibility(View.GONE);
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                }
            }
        });
        // On Enter release, hides the keyboard and, for non-empty text, stores it in keyWord and
        // reloads. page is left as it is, so the search asks for whatever page was last loaded.
        // Whitespace-only text such as "  " is not empty here and becomes the keyword. Returning
        // false in both branches lets the key event continue to default handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    hideKeyboard(etSearch);
                    String search = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        keyWord = search;
                        loadData();
                    }
                    return false;
                }
                return false;
            }
        });
    }

    public void loadData() {
        // Passes "1" as the first argument, page converted to a string, and the current keyWord.
        // RxUtils.loading also receives this activity.
        RxUtils.loading(commonModel.getFollowList("1", page + "", keyWord), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Page is only stepped back above 1, so it never drops below 1. After any error
                // the empty-state view replaces the list whatever page was requested.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                noData.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                // searchBox is hidden after every result, both here and at the end of onNext.
                searchBox.setVisibility(View.GONE);
            }

            @Override
            public void onNext(BaseBean msgListBean) {
                // A response without data stops both indicators and returns before any other view
                // is updated.
                if (msgListBean.getData() == null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The payload's data is an encrypted string. After decryption it is wrapped as
                // {"code":1,"data":<decrypted>} so it parses as a FollowListBean; for example,
                // decrypted "[...]" becomes {"code":1,"data":[...]}.
                String data = AESHelper.decryptString(msgListBean.getData().toString());
                FollowListBean followListBean = JsonUtil.parseJSON(("{\"code\":1,\"data\":" + data + "}"), FollowListBean.class);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A non-empty list is shown and handed to the adapter through setData. An empty
                // page 1 shows the empty state. An empty later page, such as page 3 returning [],
                // leaves the views unchanged.
                if (followListBean.getData() != null && followListBean.getData().size() != 0) {
                    noData.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    adpater.setData(followListBean.getData());
                } else if (page == 1) {
                    noData.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                searchBox.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first display after initData. The list therefore
        // restarts at page 1 with the current keyWord whenever the user returns to this screen.
        page = 1;
        loadData();
    }
}
