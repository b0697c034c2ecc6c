/*
 * Runs a live search for users and rooms as the user types, using the tab choice held in `types`.
 * Each text change calls `searchRoom`, which asks `commonModel` for results with the current key
 * and `types`. It then decrypts and parses the reply and shows or hides the user list (box2) and
 * the room list (box3) with their titles and the empty-state box. Follow and unfollow actions from
 * user rows, and tab clicks, call `searchRoom` again with the current text, so the lists refresh
 * after each change. Room rows enter a room through `enterData`.
 */
package com.um.qianqian.activity.room;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.RoomSearchAdapter2;
import com.um.qianqian.adapter.SearchRoomAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.room.SearchRoomBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewRoomSearchActivity extends MyBaseArmActivity {

    @BindView(R.id.iv_search_low)
    ImageView ivSearchLow;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.rlv_search)
    RelativeLayout rlvSearch;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_message_search_start)
    RelativeLayout rlMessageSearchStart;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.box1)
    LinearLayout box1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.box2)
    LinearLayout box2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.line3)
    TextView line3;
    @BindView(R.id.box3)
    LinearLayout box3;
    @BindView(R.id.no_data_box)
    LinearLayout noDataBox;
    @BindView(R.id.box2_more)
    LinearLayout box2More;
    @BindView(R.id.box2_title)
    RelativeLayout box2Title;
    @BindView(R.id.box2_list)
    RecyclerView box2List;
    @BindView(R.id.box3_more)
    LinearLayout box3More;
    @BindView(R.id.box3_title)
    RelativeLayout box3Title;
    @BindView(R.id.box3_list)
    RecyclerView box3List;

    /**
     * Feeds `box2List` (vertical list of users); `searchRoomAdpater` feeds `box3List` (two-column
     * grid of rooms).
     */
    private SearchRoomAdapter searchYonghuAdpater;
    private RoomSearchAdapter2 searchRoomAdpater;
    /**
     * Tab filter sent with every search: "all", "user" or "room". `onClick` sets it. `searchRoom`
     * reads it again when a reply arrives, not when the request is sent.
     */
    private String types = "all";

    /**
     * Filled by Dagger in `setupActivityComponent`. Every network call here goes through it, so it
     * must be set before any search runs.
     */
    @Inject
    CommonModel commonModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the `@BindView` fields and the `@OnClick` handler to the layout views.
        ButterKnife.bind(this);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the common Dagger component over the app component and injects `commonModel` into
        // this activity.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that holds all the bound views, including the search box, the three tabs, both
        // lists and `no_data_box`.
        return R.layout.activity_new_room_search;
    }

    /**
     * Cuts everything from the first "?" before loading, so "a.jpg?w=100" loads "a.jpg". A URL
     * without "?" is passed on unchanged.
     */
    public void headImgs(String headimg, ImageView v) {
        // 去掉 URL 中的查询参数
        if (headimg.contains("?")) {
            headimg = headimg.substring(0, headimg.indexOf("?"));
        }
        ImageConfigImpl imageConfig = ImageConfigImpl
                .builder()
                .url(headimg)
                .imageView(v)
                .build();
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader().
                loadImage(getApplicationContext(), imageConfig);

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //创建布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        box2List.setLayoutManager(layoutManager);

        // Action "1" toggles follow on a user row. `getSubscribeInd()` of 0 follows (`prevent` 0);
        // any other value unfollows. Any other action opens that user's homepage with the id in
        // "from_uid".
        searchYonghuAdpater = new SearchRoomAdapter(getApplicationContext(), new SearchRoomAdapter.BpItemClickListener() {
            @Override
            public void OnBpItemClickListener(SearchRoomBean.DataBean.UserListBean name, String action, boolean f) {
                if (action.equals("1")) {
                    if (name.getSubscribeInd() == 0) {
                        fllow(name.getUserId(), 0);
                    } else {
                        cancelFllow(name.getUserId() + "");
                    }
                } else {
                    Intent intent = new Intent(getApplicationContext(), PersonalHomepageActivity.class);
                    intent.putExtra("from_uid", name.getUserId());
                    ArmsUtils.startActivity(intent);

                }
                //点击搜索
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("search_word", etSearch.getText().toString());
                ThinkingDataUtils.thinkingDataTrack("click_to_search", hashMap);
            }
        });
        box2List.setAdapter(searchYonghuAdpater);


        //创建布局管理器
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(), 2);
        //设置布局管理器
        box3List.setLayoutManager(layoutManager2);

        // Room tap: debounced, clears the stored "historyMsg" entry, records the search word, then
        // enters the room through the base class's `enterData`.
        searchRoomAdpater = new RoomSearchAdapter2(getApplicationContext(), new RoomSearchAdapter2.OnRoomClickListener() {
            @Override
            public void OnBpItemClickListener(SearchRoomBean.DataBean.RoomListBean room, String json, boolean f) {//点击房间
                // When `isFastClick` returns false for the 3000 ms window, the tap only shows a
                // wait toast and goes no further.
                if (!MyUtil.isFastClick(3000L)) {
                    ToastUtil.showToast(NewRoomSearchActivity.this, "正在进入房间，请稍等");
                    return;
                }
                if (SPUtils.getInstance().contains("historyMsg")) {
                    SPUtils.getInstance().remove("historyMsg");
                }
                //点击搜索
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("search_word", etSearch.getText().toString());
                ThinkingDataUtils.thinkingDataTrack("click_to_search", hashMap);
                // Passes the room id and the owner's user id as a string. The remaining arguments
                // are fixed: empty strings and 1.
                enterData(room.getRoomId(), room.getUserId() + "", "", commonModel, 1, "");

            }

        });
        box3List.setAdapter(searchRoomAdpater);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Fires a search on every edit, trimmed, so "  ab " searches "ab". Text that is
                // only spaces trims to "" and shows the empty state without a request.
                searchRoom(s.toString().trim());

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = etSearch.getText().toString();
                // The clear icon shows only when the text has a non-space character. For "   " it
                // stays hidden.
                if (TextUtils.isEmpty(editable.toString().replace(" ", ""))) {
                    ivSearchClose.setVisibility(View.GONE);
                } else {
                    ivSearchClose.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    /**
     * Shows a confirm dialog with the server's message. Confirming retries the follow with
     * `prevent` 1.
     */
    private void createDialog(int from_uid, String content) {
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(this, content);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                fllow(from_uid, 1);
            }
        });
    }

    /**
     * `prevent` is 0 on a first try from a row and 1 after the user confirms the dialog.
     */
    private void fllow(int from_uid, int prevent) {
        Log.d("搜索页面", "fllow:id---- " + from_uid);
        RxUtils.loading(commonModel.newfollow(from_uid, prevent)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only this exact server message opens the confirm dialog. Any other error is
                // handled just by `mErrorHandler`.
                if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                    createDialog(from_uid, t.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean response) {
                // Only code 1 counts as success. Then the results refresh so the follow state
                // updates, and the user is removed from the local black list.
                if (response.getCode() == 1) {
                    searchRoom(etSearch.getText().toString());
                    //关注成功，从黑名单移除
                    DeleteFromBlackManager.getInstance(NewRoomSearchActivity.this).deleteFromBlack(from_uid + "");
                }



            }
        });
    }

    private void cancelFllow(String uid) {
        // Refreshes the results on any reply, without checking its code.
        RxUtils.loading(commonModel.cancel_follow(uid)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean response) {
                searchRoom(etSearch.getText().toString());
            }
        });
    }




    @OnClick({R.id.iv_search_close, R.id.rl_cancel, R.id.box1, R.id.box3, R.id.box2,R.id.box2_more,R.id.box3_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_close:
                // Emptying the text triggers the `TextWatcher`, which calls `searchRoom("")` and
                // so shows the empty state.
                etSearch.setText("");
                break;
            case R.id.rl_cancel:
                etSearch.setText("");
                ivSearchClose.setVisibility(View.GONE);
                // Clears the text and hides the icon before closing the activity.
                finish();

                break;
            case R.id.box1:
                // Selected tab gets "#9F8AFF" and its underline; the other two get "#8F8A99" with
                // underlines hidden. Each tab branch then sets `types` and searches again.
                text1.setTextColor(Color.parseColor("#9F8AFF"));
                line1.setVisibility(View.VISIBLE);

                text2.setTextColor(Color.parseColor("#8F8A99"));
                line2.setVisibility(View.GONE);

                text3.setTextColor(Color.parseColor("#8F8A99"));
                line3.setVisibility(View.GONE);
                types = "all";
                searchRoom(etSearch.getText().toString());
                break;
            case R.id.box2:
            // The "more" link on the user section acts exactly like picking the user tab;
            // `box3_more` does the same for rooms.
            case R.id.box2_more:
                text2.setTextColor(Color.parseColor("#9F8AFF"));
                line2.setVisibility(View.VISIBLE);

                text1.setTextColor(Color.parseColor("#8F8A99"));
                line1.setVisibility(View.GONE);

                text3.setTextColor(Color.parseColor("#8F8A99"));
                line3.setVisibility(View.GONE);
                types = "user";
                searchRoom(etSearch.getText().toString());
                break;
            case R.id.box3:
            case R.id.box3_more:
                text3.setTextColor(Color.parseColor("#9F8AFF"));
                line3.setVisibility(View.VISIBLE);

                text1.setTextColor(Color.parseColor("#8F8A99"));
                line1.setVisibility(View.GONE);

                text2.setTextColor(Color.parseColor("#8F8A99"));
                line2.setVisibility(View.GONE);
                types = "room";
                searchRoom(etSearch.getText().toString());
                break;
        }
    }

    /**
     * An exact empty key skips the request and shows only the empty-state box. Any other key goes
     * to the server, so a key of spaces from the tab or follow paths is sent as it is.
     */
    public void searchRoom(String key) {
        if (key.equals("")) {
            noDataBox.setVisibility(View.VISIBLE);
            box2List.setVisibility(View.GONE);
            box3List.setVisibility(View.GONE);
            box2Title.setVisibility(View.GONE);
            box3Title.setVisibility(View.GONE);
        } else {
            // Passing `this` lets `RxUtils` tie the loading state to this activity.
            RxUtils.loading(commonModel.searchRoom(key, types), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean bean) {
                    // A reply with null data leaves the current views as they are.
                    if (bean.getData() == null) return;
                    String str =  AESHelper.decryptString(bean.getData().toString());
                    // The decrypted text is the data part alone, so it is wrapped as
                    // {"code":1,"data":...} to match `SearchRoomBean`'s top-level shape before
                    // parsing.
                    SearchRoomBean data =  JsonUtil.parseJSON("{\"code\":1,\"data\":"+str+"}",SearchRoomBean.class);
                    if (data.getCode() == 1) {

                        List<SearchRoomBean.DataBean.UserListBean> userList = data.getData().getUserList();
                        List<SearchRoomBean.DataBean.RoomListBean> roomList = data.getData().getRoomList();

                        // With at least one non-empty list, everything is hidden first and then
                        // each non-empty section is shown. Example in "all": 2 users, 0 rooms
                        // gives `box2Title` and `box2List` visible and box3 hidden.
                        if ((userList != null && userList.size() > 0) || (roomList != null && roomList.size() > 0)) {
                            noDataBox.setVisibility(View.GONE);
                            box2Title.setVisibility(View.GONE);
                            box3Title.setVisibility(View.GONE);
                            box2List.setVisibility(View.GONE);
                            box3List.setVisibility(View.GONE);

                            if (userList != null && userList.size() > 0) {
                                // Titles appear only in "all". In a single-type tab, the list with
                                // data is shown and the other list is hidden.
                                if (types.equals("all")) {
                                    box2Title.setVisibility(View.VISIBLE);
                                    box2List.setVisibility(View.VISIBLE);
                                } else {
                                    box2List.setVisibility(View.VISIBLE);
                                    box3List.setVisibility(View.GONE);
                                }
                                // An adapter gets new data only when its list is non-empty. An
                                // empty list keeps its old rows but stays hidden.
                                searchYonghuAdpater.setData(userList);
                            }

                            if (roomList != null && roomList.size() > 0) {
                                if (types.equals("all")) {
                                    box3Title.setVisibility(View.VISIBLE);
                                    box3List.setVisibility(View.VISIBLE);
                                } else {
                                    box3List.setVisibility(View.VISIBLE);
                                    box2List.setVisibility(View.GONE);
                                }
                                searchRoomAdpater.setData(roomList);
                            }

                        } else {
                            // Both lists empty or null: show the empty state only.
                            noDataBox.setVisibility(View.VISIBLE);
                            box2List.setVisibility(View.GONE);
                            box3List.setVisibility(View.GONE);
                            box2Title.setVisibility(View.GONE);
                            box3Title.setVisibility(View.GONE);
                        }
                    } else {
                        // Parsed code other than 1: same empty state as no results.
                        noDataBox.setVisibility(View.VISIBLE);
                        box2List.setVisibility(View.GONE);
                        box3List.setVisibility(View.GONE);
                        box2Title.setVisibility(View.GONE);
                        box3Title.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
