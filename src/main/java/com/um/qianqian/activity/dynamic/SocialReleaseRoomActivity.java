/*
 * Lets the user publish a listing for the room they own, and lets them enter that room. initData
 * asks the server for the user's room (get_my_room), reads the intent extras, and draws the avatar
 * and the sex icon. Each onResume fetches the user's existing published entry (origami_info),
 * fills the name and slogan, and then loads the room categories so the grid can mark the current
 * type. Both responses write shared fields (hasRoom, is_room, room_id, roomInfoBean, data,
 * room_type). FaBu sends nothing until both data and roomInfoBean have arrived. On success or
 * failure it opens SocialReleaseStatusActivity with "succ" or "fail" and closes this screen.
 */
package com.um.qianqian.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomAdapter2;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GetmyroomBean;
import com.um.qianqian.bean.RoomIsBean;
import com.um.qianqian.bean.fabu;
import com.um.qianqian.bean.rom;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发布扩列页面（创建的房间）
 */
public class SocialReleaseRoomActivity extends MyBaseArmActivity {
    /**
     * Circle-cropped avatar taken from the "changedHeader" extra.
     */
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.fabu_btn)
    TextView fabuBtn;
    /**
     * Shows the room name. Both the get_my_room and the origami_info handlers write it, so
     * whichever response arrives last decides the text.
     */
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Its text becomes the slogan argument of origami_add. An empty field is replaced by a default
     * phrase in FaBu.
     */
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.edit)
    ImageView edit;
    /**
     * Latest non-null origami_info payload. FaBu needs it for the entry id, addtime and
     * updateTime, and returns without sending while it is null.
     */
    private RoomIsBean.DataBean data;
    RoomAdapter2 adapter;
    @Inject
    CommonModel commonModel;
    private int second;
    /**
     * Set to 1 only when get_my_room reports a room and includes room info. While it is 0, the
     * edit icon refuses to enter.
     */
    private int is_room;          // 是否有房间，1.有   0.没有

    private String room_name = "";
    private String room_slogan = "";// 房间介绍
    private String room_type_name = ""; // 房间类型名称
    private String fbContent = "";
    private String openid = "";
    /**
     * Starts as the "room_type" extra. The get_my_room handler overwrites it with the real room
     * type, and it is used to preselect a category and in tracking.
     */
    private String room_type = "";
    private int releaseId = 0;
    private int tap_type = 0;
    String str3 = "";
    String autoStr1 = "";
    /**
     * Parsed with Integer.parseInt from the room info. It stays 0 until that response arrives.
     */
    private int room_id; // 可以进入的房间
    private GetmyroomBean.DataBean.RoomInfoBean roomInfoBean; // 查询我的房间的信息
    /**
     * Gates the publish button. It is false until get_my_room answers.
     */
    private boolean hasRoom; // 是否有房间
    private int userId = 0;
    private int id = 0;
    private String headerUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room;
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

    /**
     * Backing list for the category grid. getRoomType refills it, and initTypeAdapter hands it
     * back to each new adapter, so rebuilding the adapter keeps the loaded categories.
     */
    private List<rom.DataBean> roomTypeBeanList = new ArrayList<>();


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // Only subscribes here. When its handler runs, it replaces room_type read from the
            // extras below.
            getRoomMessage();
            room_type = getIntent().getStringExtra("room_type");// 房间类型
            tap_type = getIntent().getIntExtra("tap_type", 0);
            openid = getIntent().getStringExtra("openid");
            str3 = getIntent().getStringExtra("str3");
            autoStr1 = getIntent().getStringExtra("autoStr1");
            second = getIntent().getIntExtra("second", 0);
            room_slogan = getIntent().getStringExtra("room_slogan");// 房间简介
            // releaseId and userId both come from the same "user_id" extra and default to 0.
            releaseId = getIntent().getIntExtra("user_id", 0);
            userId = getIntent().getIntExtra("user_id", 0);
            headerUrl = getIntent().getStringExtra("changedHeader");
            Log.d("折纸房间", "initData: releaseId----" + releaseId);
            Log.d("折纸房间", "initData: tap_type----" + tap_type);
            // A missing or unloadable URL shows the no_tou image instead.
            GlideArms.with(this)
                    .load(headerUrl)
                    .placeholder(R.mipmap.no_tou)
                    .error(R.mipmap.no_tou)
                    .circleCrop()
                    .into(headImage);
            // Sex 1 picks the boy icon and any other value picks the girl icon. Null login data
            // throws here, and the catch below only prints it.
            if (LoginSession.getLoginData().getSex() == 1) {
                Glide.with(this)
                        .load(R.mipmap.icon_find_boy)
                        .into(ivSex);
            } else {
                Glide.with(this)
                        .load(R.mipmap.icon_find_girl)
                        .into(ivSex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.fabu_btn, R.id.edit})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.fabu_btn:
                    // Before the get_my_room response arrives, hasRoom is still false, so the "no
                    // room" toast shows.
                    if (hasRoom) {
                        FaBu();
                    } else {
                        toast("您还没有房间,去创建");
                    }
                    break;
                case R.id.edit:// 进入房间
                    // Entry goes ahead only when isFastClick(3000) returns true. Otherwise a
                    // please-wait toast shows, which keeps repeated taps from starting several
                    // entries.
                    if (MyUtil.isFastClick(3000)) {
                        if (is_room == 1) {
                            if (!TextUtils.isEmpty(String.valueOf(room_id))) { // 如果room_id不为空
                                if (SPUtils.getInstance().contains("historyMsg"))
                                    SPUtils.getInstance().remove("historyMsg");//加入房间先清空一下消息缓存
                                enterData(String.valueOf(room_id), String.valueOf(LoginSession.getLoginData().getUserId()), "", commonModel, 1, LoginSession.getLoginData().getHeadimgurl());
                            }else {
                                ToastUtil.showToast(this,"无法进入房间");
                            }
                        } else {
                            toast("您还没有房间,去创建");
                        }
                    } else {
                        ToastUtil.showToast(this,"正在进入房间，请稍等");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts timing "leave_folder". onDestroy tracks it, so the event spans the screen's lifetime.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppLifecyclesImpl.instance.timeEvent("leave_folder");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLifecyclesImpl.instance.track("leave_folder");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("发布房间获取房间信息",
                "onResume: 发布房间获取房间信息");
        // Runs on every return to the foreground, so the name, slogan and category selection are
        // fetched again each time.
        myInfo(); //拿到用户的所有发布信息
    }

    /**
     * 获取用户自己发布的信息
     */
    private void myInfo() {
        try {
            RxUtils.loading(commonModel.origami_info(), this)
                    .subscribe(new ErrorHandleSubscriber<RoomIsBean>(mErrorHandler) {
                        @Override
                        public void onNext(RoomIsBean msg) {
                            Log.d("我的折纸", new Gson().toJson(msg));
                            Log.d("我的折纸", "我的折纸: id" + (msg.getData() != null ? String.valueOf(msg.getData().getId()) : "null"));
                            // A null payload changes nothing, and data keeps its earlier value. If
                            // data was never loaded, publishing stays blocked.
                            if (msg.getData() != null) {
                                data = msg.getData();
                                // Empty values leave the current text in place, so a room name set
                                // by get_my_room is kept.
                                if (!TextUtils.isEmpty(msg.getData().getRoomSlogan())) {
                                    etContent.setText(msg.getData().getRoomSlogan());
                                }
                                if (!TextUtils.isEmpty(msg.getData().getRoomName())) {
                                    etName.setText(msg.getData().getRoomName());
                                }
                                // Passes room_type as known right now. If get_my_room has not
                                // answered yet, this is still the intent extra.
                                getRoomType(room_type);
                            }
                        }

                        // Failures are ignored, and the fields keep their old values.
                        @Override
                        public void onError(Throwable t) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取房间信息
     */
    private void getRoomMessage() {
        try {
            RxUtils.loading(commonModel.get_my_room(), this)
                    .subscribe(new ErrorHandleSubscriber<GetmyroomBean>(mErrorHandler) {

                        @Override
                        public void onError(Throwable t) {
                            Log.i("have_room", "=222=" + t.toString());
                        }

                        @Override
                        public void onNext(GetmyroomBean msg) {
                            hasRoom = msg.getData().isHasRoom(); // 判断是否有房间
                            if (hasRoom) { // 如果true,解析文本
                                // If hasRoom is true but no room info is sent, roomInfoBean stays
                                // null and is_room keeps its old value. The publish tap then
                                // passes the hasRoom check, but FaBu returns silently.
                                if (msg.getData().getRoomInfo() != null) {
                                    roomInfoBean = msg.getData().getRoomInfo();
                                    is_room = 1;
                                    room_id = Integer.parseInt(roomInfoBean.getRoomId());
                                    etName.setText(roomInfoBean.getRoomName());
                                    room_type = roomInfoBean.getRoomType();
                                    room_name = roomInfoBean.getRoomName();
                                    // Records the launching user id as the room's id only once a
                                    // room has been found.
                                    id = userId;
                                    Log.d("hasRoom", "onNext: room_id--" + room_id + ";room_name---" + room_name + ";roomType---->" + room_type + ";userId---->" + userId + ";id---->" + id);
                                }
                            } else {
                                is_room = 0;
                            }
                            // Rebuilds the grid after every response, room or not, so the adapter
                            // is created with the room_type known at that point.
                            initTypeAdapter();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新房间类型
     */
    private void getRoomType(String roomTypeName) {
        try {
            RxUtils.loading(commonModel.room_category("KuoTalk"), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onNext(BaseBean msg) {
                            if (msg.getData() == null) return;
                            // The category payload arrives as an AES-encrypted string. After
                            // decryption it is wrapped as {"code":1,"data":...} so it can be
                            // parsed as a rom object, which means the code check passes whenever
                            // parsing succeeds.
                            String data = AESHelper.decryptString(msg.getData().toString());
                            rom roomTypes = JsonUtil.parseJSON("{\"code\":1,\"data\":" + data + "}", rom.class);
                            if (roomTypes.getCode() != 1) return;
                            if (roomTypes.getData() == null || roomTypes.getData().size() <= 0)
                                return;
                            // The categories can arrive before get_my_room has built the adapter,
                            // so one is created here in that case.
                            if (adapter == null) initTypeAdapter();
                            // Marks the category whose id equals roomTypeName. For ids "3","5","7"
                            // and roomTypeName "5", counter becomes 1. With no match, or with
                            // either value empty, counter keeps its old value, and a later
                            // duplicate id would win.
                            for (int i = 0; i < roomTypes.getData().size(); i++) {
                                String typeId = roomTypes.getData().get(i).getId();
                                if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(roomTypeName)) {
                                    if (typeId.equals(roomTypeName)) {
                                        //修改选中的位置
                                        adapter.counter = i;
                                        Log.d("更新房间类型", "roomType----" + roomTypeName + ";typeId--" + typeId + ";position---" + i);
                                    }
                                }
                            }
                            // Replaces the shared list instead of appending, so repeated onResume
                            // calls don't duplicate categories.
                            roomTypeBeanList.clear();
                            roomTypeBeanList.addAll(roomTypes.getData());
                            adapter.setData(roomTypeBeanList);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化新的Rv
     */
    private void initTypeAdapter() {
        try {
            // Categories are laid out three per row.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            list.setLayoutManager(manager);
            // room_type is passed so the new adapter knows the current type.
            adapter = new RoomAdapter2(this,
                    (dataBean, type, check) -> {

                    }, room_type);
            list.setAdapter(adapter);
            if (!roomTypeBeanList.isEmpty()) adapter.setData(roomTypeBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the publish request, using the cached published entry (data) and the cached room info
     * (roomInfoBean).
     */
    private void FaBu() {
        // Both guards return without any message, so a tap before both responses have arrived does
        // nothing.
        if (data == null) return;
        if (roomInfoBean == null) return;
        try {

            // The arguments to origami_add are positional. The local names don't describe their
            // contents: intro holds the room id, hostPassword the room name, address the room
            // type, and category the slogan text. Keep the order exactly as written.
            int roomType = data.getId();
            int roomId = roomInfoBean.getUid();
            String intro = roomInfoBean.getRoomId();
            String hostPassword = roomInfoBean.getRoomName();
            String address = roomInfoBean.getRoomType();
            // An empty slogan is sent as "一起冲冲冲！".
            String category = TextUtils.isEmpty(etContent.getText().toString()) ? "一起冲冲冲！" : etContent.getText().toString();
            int addtime = 0;
            String servicePeriod = fbContent;

            String effectiveness = "";
            int is_round = 1;
            int id = 0;
            int updateTime = 2;
            int uid = 0;
            int is_ding = 1;
            int againHead = data.getAddtime();
            int isDing2 = data.getUpdateTime();
            RxUtils.loading(commonModel.origami_add(roomType, roomId, id, servicePeriod, effectiveness, is_round, intro, hostPassword, address, category, "", uid, updateTime, addtime, is_ding, againHead, isDing2), this)
                    .subscribe(new ErrorHandleSubscriber<fabu>(mErrorHandler) {

                        // A network failure is tracked with its message, and then the fail status
                        // screen opens and this screen closes.
                        @Override
                        public void onError(Throwable t) {
                            String message = t.getMessage();
                            ThinkingDataUtils.thinkingDataTrackByFolder("release_folder", false, "", room_type, message);
                            Intent intent = new Intent(getApplicationContext(), SocialReleaseStatusActivity.class);
                            intent.putExtra("type", "fail");
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onNext(fabu msg) {
                            // Only code 1 counts as success. Any other code opens the fail screen,
                            // and both branches close this screen.
                            if (msg.getCode() == 1) {
                                Intent intent = new Intent(getApplicationContext(), SocialReleaseStatusActivity.class);
                                intent.putExtra("type", "succ");
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(getApplicationContext(), SocialReleaseStatusActivity.class);
                                intent.putExtra("type", "fail");
                                startActivity(intent);
                                finish();
                            }
                            // Tracking runs after the status screen has been started, with success
                            // equal to code 1.
                            ThinkingDataUtils.thinkingDataTrackByFolder("release_folder", msg.getCode() == 1, "", room_type, msg.getMessage());

                        }
                    });
        } catch (Exception e) {

        }
    }
}
