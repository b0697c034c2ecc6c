/*
 * Runs the lobby screen of a car-team voice room: it lists the room's cars, shows the first car as
 * a header card, lets the user join a car (asking for a password when the server requires one) or
 * start creating one, and then opens NewRoomKaiHeiRoomActivity. Every server call goes through
 * commonModel and RxUtils.loading. Most replies carry an AES-encrypted data string, which is
 * decrypted, wrapped as {"code":1,"data":...} and parsed into a bean before it reaches the
 * adapters. State is shared through static fields here (carId, num, time, userId, isOwnCar) and
 * through static flags on NewRoomKaiHeiRoomActivity (isRoomStart1, isGameMin, carId1, mTRTCCloud),
 * which record whether the user is already in a car or has minimized one. initView runs on every
 * onResume and rebuilds all adapters and reloads the data. Group custom messages arriving in
 * preMsgHandler also refresh the car list.
 */
package com.um.qianqian.activity.room;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.CarSeatAdapter;
import com.um.qianqian.adapter.GameParamsAdapter;
import com.um.qianqian.adapter.GamePatternAdapter;
import com.um.qianqian.adapter.GameTypeAdapter;
import com.um.qianqian.adapter.LevelAdapter2;
import com.um.qianqian.adapter.RoomListAdapter;
import com.um.qianqian.adapter.ServerParamsAdapter;
import com.um.qianqian.adapter.TimeSlotAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.KHCarCaptainBean;
import com.um.qianqian.bean.KHCarGamingBean;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KHCarListBean;
import com.um.qianqian.bean.KHCreateCarBean;
import com.um.qianqian.bean.KHGameParamsBean;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.bean.KhCloseTimeBean;
import com.um.qianqian.bean.KhTimeBean;
import com.um.qianqian.bean.NewCarListBean;
import com.um.qianqian.bean.RestCustomDataBean;
import com.um.qianqian.bean.SecondEvent;
import com.um.qianqian.dialog.CountdownDialog;
import com.um.qianqian.dialog.CreateCarDialog;
import com.um.qianqian.floatingview.FloatingClickListener;
import com.um.qianqian.floatingview.FloatingMagnetView;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.ActivityTaskManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.dialog.MyAlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * commonModel, roomId, userType, uid, enterRoom, mMicrophone, mErrorHandler and intent are used
 * here without being declared, so by the language they come from RoomBaseActivity or one of its
 * ancestors.
 */
public class RoomKaiHeiActivity extends RoomBaseActivity {

    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.car_game_type1)
    TextView carGameType1;
    @BindView(R.id.car_game_type2)
    TextView carGameType2;
    @BindView(R.id.car_game_type3)
    TextView carGameType3;
    TextView car_game_type4;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_people_list)
    RecyclerView carPeopleList;
    @BindView(R.id.create_car_box)
    RelativeLayout createCarBox;
    @BindView(R.id.create_car_box_close)
    ImageView createCarBoxClose;
    @BindView(R.id.create_car_box_list)
    RecyclerView createCarBoxList;
    @BindView(R.id.create_car_box_name)
    EditText createCarBoxName;
    @BindView(R.id.create_car_box_next)
    TextView createCarBoxNext;
    @BindView(R.id.create_car_box_num)
    TextView createCarBoxNum;
    @BindView(R.id.game_type_box)
    RelativeLayout gameTypeBox;
    @BindView(R.id.game_type_box_close)
    ImageView gameTypeBoxClose;
    @BindView(R.id.game_type_box_list)
    RecyclerView gameTypeBoxList;
    @BindView(R.id.game_type_box_next)
    TextView gameTypeBoxNext;
    @BindView(R.id.game_type_box_submit)
    LinearLayout gameTypeBoxSubmit;
    @BindView(R.id.kh_close)
    ImageView khClose;
    @BindView(R.id.kh_room_list)
    RecyclerView khRoomList;
    @BindView(R.id.time_box_close)
    ImageView timeBoxClose;
    @BindView(R.id.time_box_list)
    RecyclerView timeBoxList;
    @BindView(R.id.time_box_btn)
    TextView timeBoxBtn;
    @BindView(R.id.kh_more_room)
    RelativeLayout khMoreRoom;
    ImageView new_lock;
    TextView game_name;
    TextView gameTypeBoxText2;
    @BindView(R.id.game_type_box_list2)
    RecyclerView gameTypeBoxList2;
    @BindView(R.id.game_type_box_list3)
    RecyclerView gameTypeBoxList3;
    RecyclerView gameTypeBoxList4;
    @BindView(R.id.game_type_box_back)
    ImageView gameTypeBoxBack;
    TextView gameTypeBoxText4;
    TextView gameTypeBoxText;
    ImageView game_img;
    @BindView(R.id.game_data_box)
    LinearLayout gameDataBox;
    @BindView(R.id.game_no_data_box)
    LinearLayout gameNoDataBox;
    CountdownDialog khRoomFengJinDialog;
    @BindView(R.id.car_no)
    TextView carNo;
    @BindView(R.id.iv_create_car)
    ImageView ivCreateCar;
    @BindView(R.id.car_status)
    TextView carStatus;
    @BindView(R.id.car_status_name)
    TextView carStatusName;
    @BindView(R.id.time_box_name)
    TextView timeBoxName;
    @BindView(R.id.time_box)
    RelativeLayout timeBox;
    @BindView(R.id.kh_room_list_box)
    RelativeLayout khRoomListBox;

    RoomListAdapter khRoomListAdapter;
    GameParamsAdapter khGameTypeParamsItemAdapter;
    LevelAdapter2 khGameTypeParamsItem1Adapter;
    GamePatternAdapter khGameTypeParamsItem2Adapter;
    CarSeatAdapter khRoomItemListAdapter;
    TimeSlotAdapter khTimeAdapter;
    /**
     * Close duration in minutes sent by closeCheTime. The default of 30 matches the first time
     * slot, and because the field is static a later slot choice carries over to new instances and
     * later resumes.
     */
    public static int time = 30;
    /**
     * userId, carId and num are filled in by every car or seat tap. carId is the target used by
     * joining, close-time, terminate and dismiss calls. num is the zero-based car index, shown to
     * the user as num + 1.
     */
    public static int userId;
    public static String carId = "";
    /**
     * initCardList resets num to 0 whenever a non-empty list arrives, so after a reload the
     * close-time messages refer to car 1 until the next tap.
     */
    public static int num = 0;
    private static SimpleDateFormat sf;
    ServerParamsAdapter khGameTypeParamsAdapter;
    GameTypeAdapter khGameTypeAdapter;
    /**
     * Static handle to the latest instance, reassigned by every initView call.
     */
    public static RoomKaiHeiActivity kaiHeiActivity;
    private boolean isHost = false;
    private boolean isCarCaptain = true;
    /**
     * Reset to false at the start of initView, then set to true by initCardList when any listed
     * car's userId equals the logged-in user.
     */
    public static boolean isOwnCar = false;
    /**
     * The last car list applied to the screen, coming either from getCraList or from a rebuilt
     * 2008 group message.
     */
    KHCarListBean carListBean;

    V2TIMSimpleMsgListener mTIMSimpleMsgListener11;

    V2TIMGroupListener mTIMGroupListener11;
    List<KHCarListBean.DataBean> khCarListBean;


    /**
     * Selections for the in-screen create flow. gameId comes from the game-type grid and defaults
     * to the first type from getGameType. server, position, level and gamePattern come from the
     * parameter grids and default to the first item of each list from getGameInfoByType. createCar
     * sends all of them.
     */
    private String gameId = "";
    private String server = "";
    private String position = "";
    private String level = "";
    private String passengerNum = "";
    private String gameType = "";
    private String cheName = "";
    private String gamePattern = "";
    MyAlertDialog myAlertDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // This overload only supplies the layout resource; the view wiring is done by the private
        // no-argument initView.
        return R.layout.activity_room_kaihei;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with ActivityTaskManager here; onDestroy removes the same instance.
        ActivityTaskManager.getInstance().put(this);
        // H5 entry path: the car id comes from the intent and the join check runs right away.
        // isCarFull touches no bound views, so it can run before onResume builds the lists.
        if (getIntent().getBooleanExtra("isH5", false)) {
            carId = getIntent().getStringExtra("carId");
            isCarFull();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared TRTC instance is destroyed and the IM group of
        // NewRoomKaiHeiRoomActivity.roomId is left only when the room is minimized. Otherwise
        // leaving the room is handled elsewhere.
        if (NewRoomKaiHeiRoomActivity.isGameMin) {
            TRTCCloud.destroySharedInstance();

            V2TIMManager.getInstance().quitGroup(NewRoomKaiHeiRoomActivity.roomId, null);
        }
        ActivityTaskManager.getInstance().remove(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("生命周期", "main onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView is called on every resume, not once, so returning from the room screen
        // recreates the adapters and fetches the car list and game types again.
        initView();
    }

    /**
     * 退出当前车队房间，队长需先确认
     */
    private void leaveRoom(EnterRoom enterRoom, View view) {
        // Both SP flags are written before the fast-click guard, so they are set even when the tap
        // itself is ignored.
        SPUtils.getInstance().put("mTIMSimpleMsgListener", true);
        SPUtils.getInstance().put("mTIMGroupListener", true);
        // The exit proceeds only when StringUtil.Utils.isFastClick returns true. historyMsg1 is
        // cleared before either branch runs.
        if (StringUtil.Utils.isFastClick()) {
            SPUtils.getInstance().remove("historyMsg1");
            // A captain must confirm, because closing clears the room's members. Every other role
            // goes straight to the same teardown without a dialog.
            if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) {
                MyAlertDialog alertDialog = new MyAlertDialog(this);
                alertDialog.getmTvContent().setText("关闭房间将清空房间人员哦~");
                alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Teardown order: clear the in-car flag both in the static field and in
                        // SPUtils, close the room screen, reset zdyFlag and the room's carId, then
                        // shut down audio.
                        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                        SPUtils.getInstance().put("isRoomStart1", false);
                        NewRoomKaiHeiRoomActivity.mRoomContext.finish();
                        NewRoomKaiHeiRoomActivity.zdyFlag = false;
                        NewRoomKaiHeiRoomActivity.carId = "";
                        // The remote audio is muted, the mic stopped, the room exited and the
                        // listener detached before the shared instance is destroyed below, so no
                        // TRTC callbacks reach the closed room.
                        if (NewRoomKaiHeiRoomActivity.mTRTCCloud != null) {
                            Log.d("后台群主消息", "静音操作");
                            NewRoomKaiHeiRoomActivity.mTRTCCloud.muteAllRemoteAudio(true);
                            NewRoomKaiHeiRoomActivity.mTRTCCloud.stopLocalAudio();
                            NewRoomKaiHeiRoomActivity.mTRTCCloud.exitRoom();
                            NewRoomKaiHeiRoomActivity.mTRTCCloud.setListener(null);
                        }
                        NewRoomKaiHeiRoomActivity.mTRTCCloud = null;
                        TRTCCloud.destroySharedInstance();
                        V2TIMManager.getInstance().quitGroup(NewRoomKaiHeiRoomActivity.roomId, null);
                        // These calls re-run subscribeTXIM, initLive and jionTXIMGroup, in the
                        // same order preMsgHandler uses when the user is neither in a car nor
                        // minimized.
                        subscribeTXIM();
                        initLive();
                        jionTXIMGroup();
                        NewRoomKaiHeiRoomActivity.isGameMin = false;
                        // The room id comes from the EnterRoom captured by showFlow and the role
                        // from the room activity. On success, quit_room removes the floating
                        // bubble and rebuilds this screen.
                        quit_room(enterRoom.getData().getRoomInfo().getRoomId(),
                                NewRoomKaiHeiRoomActivity.mRoomContext.userType);
                        // Only the captain path schedules this extra rebuild: onResume is called
                        // directly one second later.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RoomKaiHeiActivity.this.onResume();
                            }
                        }, 1000L);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {
                NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                SPUtils.getInstance().put("isRoomStart1", false);
                NewRoomKaiHeiRoomActivity.mRoomContext.finish();
                NewRoomKaiHeiRoomActivity.zdyFlag = false;
                NewRoomKaiHeiRoomActivity.carId = "";
                // Non-captain exit: the same sequence as the confirmed captain branch, but without
                // the delayed onResume.
                if (RoomBaseActivity.mTRTCCloud != null) {
                    NewRoomKaiHeiRoomActivity.mTRTCCloud.muteAllRemoteAudio(true);
                    NewRoomKaiHeiRoomActivity.mTRTCCloud.stopLocalAudio();
                    NewRoomKaiHeiRoomActivity.mTRTCCloud.exitRoom();
                    NewRoomKaiHeiRoomActivity.mTRTCCloud.setListener(null);
                }
                NewRoomKaiHeiRoomActivity.mTRTCCloud = null;
                TRTCCloud.destroySharedInstance();
                V2TIMManager.getInstance().quitGroup(NewRoomKaiHeiRoomActivity.roomId, null);
                subscribeTXIM();
                initLive();
                jionTXIMGroup();
                NewRoomKaiHeiRoomActivity.isGameMin = false;
                quit_room(enterRoom.getData().getRoomInfo().getRoomId(),
                        NewRoomKaiHeiRoomActivity.mRoomContext.userType);
            }
        }
    }

    private void initView() {
        // isOwnCar is cleared before the list reload, so it reflects only the response that is
        // about to arrive.
        isOwnCar = false;
        kaiHeiActivity = this;
        gameTypeBoxList4 = findViewById(R.id.game_type_box_list4);
        gameTypeBoxText2 = findViewById(R.id.game_type_box_text2);
        gameTypeBoxText4 = findViewById(R.id.game_type_box_text4);
        gameTypeBoxText = findViewById(R.id.game_type_box_text);
        game_img = findViewById(R.id.game_img);
        game_name = findViewById(R.id.game_name);
        car_game_type4 = findViewById(R.id.car_game_type4);
        new_lock = findViewById(R.id.new_lock);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        khRoomList.setLayoutManager(linearLayoutManager);
        // The adapter receives roomId and userType when it is built, which is why every role
        // change or list rebuild below creates a new RoomListAdapter instead of reusing this one.
        khRoomListAdapter = new RoomListAdapter(getApplicationContext(), roomId, userType, new RoomListAdapter.OnRoomClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarListBean.DataBean dataBean, int position, boolean isOwn) {
                // A tap records the tapped car. If the logged-in user sits on the first microphone
                // seat, the close-duration panel opens for that car; for example, position 2 shows
                // "3号车队房间". Anyone else goes through isCarFull to join.
                if (StringUtil.Utils.isFastClick()) {
                    userId = dataBean.getUserId();
                    carId = dataBean.getCarId();
                    num = position;
                    if (LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()) {
                        timeBox.setVisibility(View.VISIBLE);
                        timeBoxName.setText((num + 1) + "号车队房间");
                    } else {
                        isCarFull();
                    }

                    // The more-rooms list is hidden after every accepted tap, whichever branch
                    // ran.
                    khRoomListBox.setVisibility(View.GONE);
                }
            }
        });
        khRoomList.setAdapter(khRoomListAdapter);
        khRoomListAdapter.notifyDataSetChanged();
        getCraList();


        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 4);
        timeBoxList.setLayoutManager(gridLayoutManager1);
        // Tapping a slot only stores its minutes in the static time field. Nothing is sent until
        // time_box_btn is pressed.
        khTimeAdapter = new TimeSlotAdapter(getApplicationContext(), new TimeSlotAdapter.OnTimeSlotClickListener() {
            @Override
            public void OnBpItemClickListener(KhTimeBean.DataBean dataBean, String gameTypesItem, boolean isGameLock) {
                time = dataBean.getTime();
            }
        });
        timeBoxList.setAdapter(khTimeAdapter);
        // Fixed slot list in minutes: 30, 60, 720 and 1440, labelled by their name fields.
        String json = "{\"data\":[{\"name\":\"30分钟\",\"time\":30},{\"name\":\"1小时\",\"time\":60},{\"name\":\"12小时\",\"time\":720},{\"name\":\"24小时\",\"time\":1440}]}";
        KhTimeBean bean = JsonUtil.parseJSON(json, KhTimeBean.class);
        khTimeAdapter.setData(bean.getData());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 4);
        gameTypeBoxList.setLayoutManager(gridLayoutManager);
        // Server grid (gameTypeBoxList). A tap records the chosen name, which createCar later
        // sends.
        khGameTypeParamsAdapter = new ServerParamsAdapter(getApplicationContext(), new ServerParamsAdapter.ServerItemClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.ServerListBean dataBean, String gameTypesItem, boolean isGameLock) {
                server = dataBean.getName();
            }
        });
        gameTypeBoxList.setAdapter(khGameTypeParamsAdapter);


        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getApplicationContext(), 4);
        gameTypeBoxList4.setLayoutManager(gridLayoutManager3);
        // Pattern grid (gameTypeBoxList4), filled by getGameInfoByType.
        khGameTypeParamsItem2Adapter = new GamePatternAdapter(getApplicationContext(), new GamePatternAdapter.PatternClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PatternListBean dataBean, String gameTypesItem, boolean isGameLock) {
                gamePattern = dataBean.getName();
            }
        });
        gameTypeBoxList4.setAdapter(khGameTypeParamsItem2Adapter);


        GridLayoutManager gridLayoutManager1111 = new GridLayoutManager(getApplicationContext(), 4);
        gameTypeBoxList2.setLayoutManager(gridLayoutManager1111);
        // Position grid (gameTypeBoxList2).
        khGameTypeParamsItemAdapter = new GameParamsAdapter(getApplicationContext(), new GameParamsAdapter.ParamsClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PositionListBean dataBean, String gameTypesItem, boolean isGameLock) {
                position = dataBean.getName();
            }
        });
        gameTypeBoxList2.setAdapter(khGameTypeParamsItemAdapter);


        GridLayoutManager gridLayoutManager11 = new GridLayoutManager(getApplicationContext(), 4);
        gameTypeBoxList3.setLayoutManager(gridLayoutManager11);
        // Level grid (gameTypeBoxList3). create_car_box_next never hides this one, so it shows for
        // every game type.
        khGameTypeParamsItem1Adapter = new LevelAdapter2(getApplicationContext(), new LevelAdapter2.OnLevelClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.LevelListBean dataBean, String gameTypesItem1, boolean isGameLock) {
                level = dataBean.getName();
            }
        });
        gameTypeBoxList3.setAdapter(khGameTypeParamsItem1Adapter);

        // Seat grid of five columns showing the users of the first car in the list.
        GridLayoutManager gridLayoutManagerItemList = new GridLayoutManager(getApplicationContext(), 5);
        carPeopleList.setLayoutManager(gridLayoutManagerItemList);
        khRoomItemListAdapter = new CarSeatAdapter(getApplicationContext(), new CarSeatAdapter.OnCarSeatClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarListBean.DataBean.UserListBean dataBean, int position, boolean isOwn) {

                // Here MyUtil.isFastClick(1000L) returning false means the tap is dropped. This is
                // the opposite sense from the StringUtil guard, where true means proceed.
                if (!MyUtil.isFastClick(1000L)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                userId = dataBean.getUserId();
                carId = dataBean.getCarId();
                num = position;
                if (LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()) {
                    timeBox.setVisibility(View.VISIBLE);
                    timeBoxName.setText((num + 1) + "号车队房间");
                } else {
                    isCarFull();
                }

                khRoomListBox.setVisibility(View.GONE);
            }
        });
        carPeopleList.setAdapter(khRoomItemListAdapter);


        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(), 3);
        createCarBoxList.setLayoutManager(gridLayoutManager2);
        // Game-type grid of three columns. A tap records the type id that decides which parameter
        // grids show and which parameters getGameInfoByType loads.
        khGameTypeAdapter = new GameTypeAdapter(getApplicationContext(), new GameTypeAdapter.OnGameTypeClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarGetGameType.DataBean dataBean, String gameTypesItem2, boolean isGameLock) {
                gameId = dataBean.getId();
            }
        });
        createCarBoxList.setAdapter(khGameTypeAdapter);

        // Only afterTextChanged does work; the other two callbacks are empty.
        createCarBoxName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter updates only while the name is under 21 characters, so typing a 21st
                // character leaves it at 20. With 5 characters it shows "5" in the bright color.
                if (editable.length() < 21) {
                    createCarBoxNum.setText(editable.length() + "");
                    createCarBoxNum.setTextColor(Color.parseColor("#44FADB"));
                }
                // An emptied field shows "0" in the dim color, overriding the bright color just
                // set by the first branch.
                if (editable.length() == 0) {
                    createCarBoxNum.setText("0");
                    createCarBoxNum.setTextColor(Color.parseColor("#30ffffff"));
                }
            }
        });


        // The car list is requested here a second time in the same pass, along with the game types
        // that give gameId its default.
        getCraList();
        getGameType();
    }

    private void joinGame(KHCarListBean.DataBean dataBean, int position) {
        // Role-based version of the tap handling: the decision uses userType instead of who sits
        // on the first microphone seat.
        userId = dataBean.getUserId();
        carId = dataBean.getCarId();
        num = position;
        // Anyone who is not ACE, ADMIN or HOST goes to the join check. Those three roles get the
        // close-duration panel instead.
        if (!userType.equals(RoomType2.ROLE_ACE) && !userType.equals(RoomType2.ROLE_ADMIN)
                && !userType.equals(RoomType2.ROLE_HOST)) {
            isCarFull();
        } else {
            timeBox.setVisibility(View.VISIBLE);
            timeBoxName.setText((num + 1) + "号车队房间");
        }
        khRoomListBox.setVisibility(View.GONE);
    }

    /**
     * 退出房间
     */
    public void quit_room(String groupId, String userId) {
        // The reply code is checked directly, because this reply is not decrypted. The userId
        // argument is not sent to the server.
        RxUtils.loading(commonModel.quit_room(groupId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseBean result) {
                        Log.d("后台群主消息", new Gson().toJson(result));
                        if (result.getCode() == 1) {
                            // On success the floating room bubble is removed and the lobby is
                            // rebuilt. Any other code shows the server message in a dialog.
                            FloatingViewManager.getInstance().remove();

                            initView();
                        } else {
                            initMsg(result.getMessage(), 1);
                        }
                    }
                });
    }

    @OnClick({2131299936, 2131297915, 2131297898, 2131297740, 2131296865, 2131296868, 2131296864, 2131297917,
            2131297201, 2131297202, 2131297207, 2131297208, 2131297200, 2131299752, 2131299751, 2131299750})
    public void onClick(View view) {
        // Each case matches a bound view id through R.id.
        switch (view.getId()) {
            case R.id.iv_create_car:
            case R.id.tv_create:
                // Creating a car is blocked while the user is in one. After that the identity
                // check can stop the flow, and finally the server captain check decides whether
                // the create dialog opens.
                if (NewRoomKaiHeiRoomActivity.isRoomStart1) {
                    toast("在车队里不能创建车队");
                    return;
                }

                if (needShowIdAuthDialog(false))
                    return;

                isCarCaptain();
                break;
            case R.id.game_type_box_next:
            case R.id.game_type_box_back:
                // Both "next" and "back" on the parameter panel return to the name and game-type
                // panel.
                createCarBox.setVisibility(View.VISIBLE);
                gameTypeBox.setVisibility(View.GONE);
                break;
            case R.id.kh_close:
                khRoomListBox.setVisibility(View.GONE);
                // Closing the list also clears any car name typed into the create panel.
                createCarBoxName.setText("");
                break;
            case R.id.kh_more_room:
                khRoomListBox.setVisibility(View.VISIBLE);

                // A fresh adapter is built with the current roomId and userType before the list is
                // shown, then the list is fetched again to fill it.
                khRoomListAdapter = new RoomListAdapter(getApplicationContext(), roomId, userType, new RoomListAdapter.OnRoomClickListener() {
                    @Override
                    public void OnBpItemClickListener(KHCarListBean.DataBean dataBean, int position, boolean isOwn) {
                        if (!MyUtil.isFastClick(1000L)) {
                            Log.d("快速点击", "onViewClicked: ");
                            return;
                        }
                        userId = dataBean.getUserId();
                        carId = dataBean.getCarId();
                        num = position;
                        if (LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()) {
                            timeBox.setVisibility(View.VISIBLE);
                            timeBoxName.setText((num + 1) + "号车队房间");
                        } else {
                            isCarFull();
                        }

                        khRoomListBox.setVisibility(View.GONE);
                    }
                });
                khRoomList.setAdapter(khRoomListAdapter);
                khRoomListAdapter.notifyDataSetChanged();
                getCraList();
                break;
            case R.id.time_box_close:
                timeBox.setVisibility(View.GONE);
                break;
            case R.id.time_box_btn:
                // The duration goes out with the carId and time from the last tap and slot choice.
                // The panel closes without waiting for the reply.
                closeCheTime();
                timeBox.setVisibility(View.GONE);

                break;
            case R.id.create_car_box_close://关闭创建车队弹窗
                createCarBox.setVisibility(View.GONE);

                createCarBoxName.setText("");
                break;
            case R.id.game_type_box_close://关闭车队游戏类型弹窗
                gameTypeBox.setVisibility(View.GONE);
                createCarBoxName.setText("");
                break;
            case R.id.create_car_box_next://进入游戏参数选择
                // Both checks must pass before the parameter panel opens. Since getGameType
                // defaults gameId to the first type, the second check only fails when no types
                // have loaded.
                if (createCarBoxName.getText().toString().equals("")) {
                    toast("请输入车队名称");
                    return;
                }

                if (gameId.equals("")) {
                    toast("请选择游戏类型");
                    return;
                }
                createCarBox.setVisibility(View.GONE);
                gameTypeBox.setVisibility(View.VISIBLE);
                // Which parameter grids show depends on gameId: Forever shows server and pattern,
                // Peace shows only server, LOL shows position and pattern, and any other id shows
                // server and position. The level grid is never toggled here.
                if (gameId.equals("Forever")) {
                    gameTypeBoxList.setVisibility(View.VISIBLE);
                    gameTypeBoxText.setVisibility(View.VISIBLE);
                    gameTypeBoxList2.setVisibility(View.GONE);
                    gameTypeBoxText2.setVisibility(View.GONE);
                    gameTypeBoxList4.setVisibility(View.VISIBLE);
                    gameTypeBoxText4.setVisibility(View.VISIBLE);
                } else if (gameId.equals("Peace")) {
                    gameTypeBoxList.setVisibility(View.VISIBLE);
                    gameTypeBoxText.setVisibility(View.VISIBLE);
                    gameTypeBoxList2.setVisibility(View.GONE);
                    gameTypeBoxText2.setVisibility(View.GONE);
                    gameTypeBoxList4.setVisibility(View.GONE);
                    gameTypeBoxText4.setVisibility(View.GONE);
                } else if (gameId.equals("LOL")) {
                    gameTypeBoxList.setVisibility(View.GONE);
                    gameTypeBoxText.setVisibility(View.GONE);
                    gameTypeBoxList2.setVisibility(View.VISIBLE);
                    gameTypeBoxText2.setVisibility(View.VISIBLE);
                    gameTypeBoxList4.setVisibility(View.VISIBLE);
                    gameTypeBoxText4.setVisibility(View.VISIBLE);
                } else {
                    gameTypeBoxList.setVisibility(View.VISIBLE);
                    gameTypeBoxText.setVisibility(View.VISIBLE);
                    gameTypeBoxList4.setVisibility(View.GONE);
                    gameTypeBoxText4.setVisibility(View.GONE);
                    gameTypeBoxList2.setVisibility(View.VISIBLE);
                    gameTypeBoxText2.setVisibility(View.VISIBLE);
                }
                // Loads the parameter lists for the chosen gameId, which also resets each
                // non-empty selection to its first item.
                getGameInfoByType();
                break;
            case R.id.game_type_box_submit://创建车队
                // The panel is hidden right after the request is made, whatever the outcome.
                createCar();
                gameTypeBox.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static long getStringToDate(String dateString) {
        // Parses text in the "yyyy-MM-dd HH:mm:ss" pattern into epoch milliseconds. The static
        // formatter is replaced on every call.
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            // If parsing fails, date keeps the new Date() set above, so the current time in
            // milliseconds is returned instead of an error.
            date = sf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    @Override
    public void roondd(EnterRoom enterRoom, String uid, int type, String pwd) {
        // The room screen receives the whole EnterRoom plus uid, flag and pwd. The "carId" extra
        // is filled with the room id from EnterRoom, not with this screen's carId field.
        intent = new Intent(getApplicationContext(), NewRoomKaiHeiRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterRoom", enterRoom);
        bundle.putString("uid", uid);
        bundle.putInt("flag", type);
        bundle.putString("carId", enterRoom.getData().getRoomInfo().getRoomId());
        bundle.putString("pwd", pwd);
        intent.putExtras(bundle);
        startActivity(intent);
        // Slide-in animation from the right for the room screen.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    public void createCar() {
        // Values from hidden grids are still sent. getGameInfoByType overwrites a value only when
        // its list is non-empty, so a value from an earlier game type can remain.
        RxUtils.loading(commonModel.createCar(server, position, level, 5, "1", gameId, createCarBoxName.getText().toString(), gamePattern, roomId, LoginSession.getLoginData().getUserId()))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);

                    }

                    @Override
                    public void onNext(BaseBean result) {
                        // A reply with null data is dropped without any message. Otherwise the
                        // decrypted data is wrapped with code 1 before parsing.
                        if (result.getData() == null) return;
                        KHCreateCarBean createCarBean = JsonUtil.parseJSON("{\"code\":1,\"data\":"
                                + AESHelper.decryptString(result.getData().toString()) + "}", KHCreateCarBean.class);

                        if (createCarBean.getCode() == 1) {
                            // The lobby is rebuilt, the new car id returned as data becomes carId,
                            // and the creator then follows the normal join path into the car.
                            initView();
                            carId = createCarBean.getData();
                            joinCar(createCarBean.getData());
                            disDialogLoding();
                        } else {
                            initMsg(createCarBean.getMessage(), 1);
                        }
                    }
                });
    }

    @Override
    public void getGameInfoByType() {
        // For each of the four lists (server, position, level, pattern), the adapter is refilled
        // and the selection reset to the first name only when the list is non-empty. An empty or
        // missing list leaves both the grid and the previous value unchanged.
        RxUtils.loading(commonModel.getGameInfoByType(gameId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KHGameParamsBean khGameParamsBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHGameParamsBean.class);

                        //服务器
                        if (khGameParamsBean.getData().getServerList() != null && khGameParamsBean.getData().getServerList().size() > 0) {

                            khGameTypeParamsAdapter.setData(khGameParamsBean.getData().getServerList());
                            server = khGameParamsBean.getData().getServerList().get(0).getName();
                        }


                        //位置
                        if (khGameParamsBean.getData().getPositionList() != null && khGameParamsBean.getData().getPositionList().size() > 0) {

                            khGameTypeParamsItemAdapter.setData(khGameParamsBean.getData().getPositionList());
                            position = khGameParamsBean.getData().getPositionList().get(0).getName();
                        }

                        //段位
                        if (khGameParamsBean.getData().getLevelList() != null && khGameParamsBean.getData().getLevelList().size() > 0) {

                            khGameTypeParamsItem1Adapter.setData(khGameParamsBean.getData().getLevelList());
                            level = khGameParamsBean.getData().getLevelList().get(0).getName();

                        }


                        //模式
                        if (khGameParamsBean.getData().getPatternList() != null && khGameParamsBean.getData().getPatternList().size() > 0) {

                            khGameTypeParamsItem2Adapter.setData(khGameParamsBean.getData().getPatternList());
                            gamePattern = khGameParamsBean.getData().getPatternList().get(0).getName();

                        }
                    }
                });
    }


    public void isCarFull() {
        // isRoomStart1 means the user is already inside a car room.
        if (NewRoomKaiHeiRoomActivity.isRoomStart1) {
            // Tapping the car the user is already in rejoins it directly, with no dialog.
            if (carId.equals(NewRoomKaiHeiRoomActivity.carId1)) {
                joinCar(carId);
            } else {
                SPUtils.getInstance().remove("historyMsg1");

                myAlertDialog = new MyAlertDialog(this);
                // A captain is warned that joining elsewhere dissolves the current car; other
                // roles are asked whether to leave it.
                if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) {

                    myAlertDialog.getmTvContent().setText("加入其他车队，您将解散车队并清空车队人员哦");
                } else {
                    myAlertDialog.getmTvContent().setText("您已在车队中，是否离开该车队");
                }
                myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    public void onClick(View view) {
                        // On confirm the in-car flag is cleared and the current room screen is
                        // finished before joining the tapped car.
                        myAlertDialog.dismiss();
                        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;

                        NewRoomKaiHeiRoomActivity.mRoomContext.finish();

                        joinCar(carId);

                    }
                });
                myAlertDialog.show();
            }
            return;
        } else {
            // Not in any car: clear historyMsg1 and join directly.
            SPUtils.getInstance().remove("historyMsg1");
            joinCar(carId);
        }
    }

    @Override
    public void joinCar(String carId) {
        Log.d("fdfdf", carId);
        // The first attempt sends an empty password. The server reply tells whether a password is
        // needed.
        RxUtils.loading(commonModel.joinCar(carId, LoginSession.getLoginData().getUserId() + "", ""))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KHJoinCarBean khJoinCarBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHJoinCarBean.class);

                        if (khJoinCarBean.getCode() == 1) {
                            // When a password is needed, a password window opens. An empty entry
                            // shows a toast and keeps the window open; a non-empty one retries the
                            // same carId through joinCarNeedPassword and closes the window.
                            if (khJoinCarBean.getData().isNeedPassInd()) {
                                NewPwdWindow pwdWindow = new NewPwdWindow(RoomKaiHeiActivity.this);
                                pwdWindow.setInputListener(new NewPwdWindow.PasswordInputListener() {
                                    @Override
                                    public void OnPassWordInPut(String pwd) {
                                        if (!TextUtils.isEmpty(pwd)) {
                                            joinCarNeedPassword(carId, 1, pwd);
                                            if (pwdWindow.getTvQuery() != null) {
                                                MyBaseArmActivity.hideKeyboard(pwdWindow.getTvQuery());
                                            }
                                            pwdWindow.dismiss();

                                        } else {
                                            ToastUtil.showToast(RoomKaiHeiActivity.this, "请输入正确密码");
                                        }
                                    }
                                });
                                pwdWindow.show();
                            } else {
                                Log.d("fdfdf", carId);
                                // When no password is needed, the client enters the car's room
                                // right away with flag 1.
                                enterCarRoomData("" + carId, "", commonModel, 1, "");
                            }
                        } else {
                            initMsg(khJoinCarBean.getMessage(), 1);
                        }

                    }
                });
    }

    public void enterCarRoomData(String carId, String Passwords, CommonModel commonModel, int flag, String roomId) {
        // Unlike most calls here, loading is also given this activity. The password goes to
        // enter_room, while the roomId parameter is not used in the request.
        RxUtils.loading(commonModel.enter_room(carId, Passwords), RoomKaiHeiActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        EnterRoom enterRoom = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", EnterRoom.class);

                        // The inherited uid and the caller's flag are passed on, so flag ends up
                        // as the "flag" extra of the room screen.
                        goRoom(enterRoom, uid, flag, "");

                    }
                });
    }

    private void goRoom(EnterRoom room, String uid, int type, String pwd) {

        // Logs the room status and user type, then opens the room screen through roondd.
        Log.d("车队房间", room.getData().getRoomInfo().getRoomStatus() + room.getData().getUserType());
        roondd(room, uid, type, pwd);
    }


    /**
     * 获取车队接口
     */
    public void getCraList() {
        // Fetches the cars of this lobby's roomId and applies them through initCardList.
        RxUtils.loading(commonModel.carList(roomId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KHCarListBean khCarListBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHCarListBean.class);
                        carListBean = khCarListBean;
                        initCardList(khCarListBean);


                    }

                    // The override is empty and does not call super, so a failed fetch never
                    // reaches mErrorHandler and the screen keeps its previous list.
                    @Override
                    public void onError(@NotNull Throwable t) {

                    }
                });
    }

    /**
     * 显示车队数据，无数据时显示空布局
     */
    public void initCardList(KHCarListBean bean) {
        try {


            // Any non-empty list resets num to 0 and makes the first car the header card.
            if (bean.getData() != null && bean.getData().size() > 0) {
                num = 0;

                // isOwnCar can only be set to true here; clearing it back to false is left to
                // initView.
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                        isOwnCar = true;
                    }
                }


                if (bean.getData() != null) {
                    khRoomListAdapter.setData(bean.getData());

                }

                // Seats are refreshed only when the first car has users, so an empty first car
                // leaves the previous seats on screen.
                if (bean.getData().get(0).getUserList() != null && bean.getData().get(0).getUserList().size() > 0) {
                    khRoomItemListAdapter.setData(bean.getData().get(0).getUserList());

                }


                if (gameNoDataBox != null) {
                    gameNoDataBox.setVisibility(View.GONE);
                }
                if (gameDataBox != null) {
                    gameDataBox.setVisibility(View.VISIBLE);
                }
                if (carNo != null) {
                    carNo.setText(bean.getData().get(0).getCarId());
                }

                // The lock icon follows only the first car's hasPassInd.
                if (bean.getData().get(0).isHasPassInd() == true) {
                    new_lock.setVisibility(View.VISIBLE);
                } else {
                    new_lock.setVisibility(View.GONE);
                }

                carName.setText(bean.getData().get(0).getCheName());
                game_name.setText(bean.getData().get(0).getGameName());
                Glide.with(getApplicationContext()).load(bean.getData().get(0).getGameIconUrl()).into(game_img);


                // driveFlag 0 shows the preparing style; every other value shows the in-game
                // style.
                if (bean.getData().get(0).getDriveFlag() == 0) {//准备中
                    carStatus.setBackgroundResource(R.drawable.bg40);
                    carStatusName.setTextColor(Color.parseColor("#44FADB"));
                    carStatusName.setText("准备中");
                } else {//游戏中
                    carStatus.setBackgroundResource(R.drawable.bg41);
                    carStatusName.setTextColor(Color.parseColor("#FFD748"));
                    carStatusName.setText("游戏中");
                }

                // Four tag chips show, in order, the first car's server, level, position and
                // pattern, even though the locals are named gameType1, servers, levestr and
                // leveStr2. An empty string hides its chip; for example, a car with server "" and
                // level "A" hides chip 1 and shows "A" in chip 2.
                String gameType1 = bean.getData().get(0).getServer();
                if (gameType1.equals("")) {
                    carGameType1.setVisibility(View.GONE);
                } else {
                    carGameType1.setVisibility(View.VISIBLE);
                    carGameType1.setText(gameType1);
                }

                String servers = bean.getData().get(0).getLevel();
                if (servers.equals("")) {
                    carGameType2.setVisibility(View.GONE);
                } else {
                    carGameType2.setVisibility(View.VISIBLE);
                    carGameType2.setText(servers);
                }
                String levestr = bean.getData().get(0).getPosition();

                if (levestr.equals("")) {
                    carGameType3.setVisibility(View.GONE);
                } else {
                    carGameType3.setVisibility(View.VISIBLE);
                    carGameType3.setText(levestr);
                }

                String leveStr2 = bean.getData().get(0).getGamePattern();

                if (leveStr2.equals("")) {
                    car_game_type4.setVisibility(View.GONE);
                } else {
                    car_game_type4.setVisibility(View.VISIBLE);
                    car_game_type4.setText(leveStr2);
                }


            } else {
                // A missing or empty list swaps the header for the no-data layout; the list and
                // seat adapters keep their old data.
                if (gameNoDataBox != null) {
                    gameNoDataBox.setVisibility(View.VISIBLE);
                }
                if (gameDataBox != null) {
                    gameDataBox.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            // Any exception while filling the header is printed and swallowed, which can leave the
            // header partly updated.
            e.printStackTrace();
        }
    }


    @Override
    public void getGameType() {
        // This reply arrives already typed as KHCarGetGameType and is not decrypted. The first
        // type becomes the default gameId.
        RxUtils.loading(commonModel.getGameType())
                .subscribe(new ErrorHandleSubscriber<KHCarGetGameType>(mErrorHandler) {
                    @Override
                    public void onNext(KHCarGetGameType result) {
                        Log.d("游戏类型", new Gson().toJson(result));
                        if (result.getData() != null && result.getData().size() > 0) {
                            gameId = result.getData().get(0).getId();
                            khGameTypeAdapter.setData(result.getData());
                        }


                    }
                });
    }

    /**
     * 创建车队前校验队长权限
     */
    public void isCarCaptain() {

        // Asks the server whether the logged-in user may lead a car in this room.
        RxUtils.loading(commonModel.isCarCaptain(LoginSession.getLoginData().getUserId() + "", roomId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KHCarCaptainBean khCarCaptainBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHCarCaptainBean.class);


                        if (khCarCaptainBean.getCode() == 1) {

                            // A true result opens CreateCarDialog with uid, roomId, commonModel
                            // and the error handler, and car creation continues from that dialog.
                            // A false result explains that captain rights must be approved.
                            if (khCarCaptainBean.isData()) {
                                CreateCarDialog carDialog = new CreateCarDialog(RoomKaiHeiActivity.this, uid, roomId, commonModel, mErrorHandler);
                                carDialog.show();
                            } else {
                                initMsg("您暂时没有队长权限，请联系管理员审批队长资格。", 1);
                            }
                        } else {
                            initMsg(khCarCaptainBean.getMessage(), 1);

                        }
                    }
                });
    }

    /**
     * 查询车队游戏状态后加入车队
     */
    public void isCarGaming() {

        // Checks the state of the current carId before joining.
        RxUtils.loading(commonModel.isCarGaming(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KHCarGamingBean khCarGamingBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHCarGamingBean.class);
                        if (khCarGamingBean.getCode() == 1) {
                            // A data value of 2 joins directly. Any other value goes through
                            // isCarFull, which first checks whether the user is already in a car.
                            if (khCarGamingBean.getData() == 2) {
                                joinCar(carId);
                            } else if (khCarGamingBean.getData() == 1) {
                                isCarFull();
                            } else
                                isCarFull();
                        } else {
                            initMsg(khCarGamingBean.getMessage(), 1);

                        }

                    }
                });
    }


    public void reStartRoom() {

        // Reopens the current car room with the EnterRoom and uid kept on
        // NewRoomKaiHeiRoomActivity.mContext, only while the user is in a car.
        if (NewRoomKaiHeiRoomActivity.isRoomStart1) {
            goRoom(NewRoomKaiHeiRoomActivity.mContext.enterRoom, "" + NewRoomKaiHeiRoomActivity.mContext.uidRoomUid, 1, "");
        }


    }

    @Override
    public void preMsgHandler(String groupId, byte[] customData) {
        // The base handler runs first. The custom bytes are then read as a JSON string, and
        // anything without a cmdId is ignored.
        super.preMsgHandler(groupId, customData);
        try {
            String data = new String(customData);
            RestCustomDataBean bean = JSON.parseObject(data, RestCustomDataBean.class);
            if (bean == null) {
                return;
            }
            if (bean.getCmdId() == null) {
                return;
            }
            // Only messages for this lobby's own room id are handled; messages from other groups
            // fall through.
            if (groupId.equals(enterRoom.getData().getRoomInfo().getRoomId())) {
                //车队人员发生变化
                if (bean.getCmdId().equals("2008")) {

                    // The pushed car list has a different bean shape, so each car is copied field
                    // by field into a JSON object with the keys KHCarListBean expects, wrapped
                    // with code 1 and parsed again.
                    NewCarListBean newCarListBean = JsonUtil.parseJSON(data, NewCarListBean.class);
                    List<NewCarListBean.DataBean.CarListBean> carListBeans1 = newCarListBean.getData().getCarList();

                    String returnData = "";
                    if (carListBeans1 != null && carListBeans1.size() > 0) {
                        JSONArray jsonArray = new JSONArray();

                        for (int i = 0; i < carListBeans1.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", carListBeans1.get(i).getId());
                            jsonObject.put("roomId", carListBeans1.get(i).getRoomId());
                            jsonObject.put("carId", carListBeans1.get(i).getCarId());
                            jsonObject.put("cheName", carListBeans1.get(i).getCheName());
                            jsonObject.put("gameType", carListBeans1.get(i).getGameType());
                            jsonObject.put("server", carListBeans1.get(i).getServer());
                            jsonObject.put("gamePattern", carListBeans1.get(i).getGamePattern());
                            jsonObject.put("level", carListBeans1.get(i).getLevel());
                            jsonObject.put("position", carListBeans1.get(i).getPosition());
                            jsonObject.put("passengerNum", carListBeans1.get(i).getPassengerNum());
                            jsonObject.put("hasPassInd", carListBeans1.get(i).isHasPassInd());
                            jsonObject.put("driveFlag", carListBeans1.get(i).getDriveFlag());
                            jsonObject.put("status", carListBeans1.get(i).getStatus());
                            jsonObject.put("roomStatus", carListBeans1.get(i).getRoomStatus());
                            jsonObject.put("banExpiredDate", carListBeans1.get(i).getBanExpiredDate());
                            jsonObject.put("userId", carListBeans1.get(i).getUserId());
                            jsonObject.put("userList", carListBeans1.get(i).getUserList());
                            jsonObject.put("gameName", carListBeans1.get(i).getGameName());
                            jsonObject.put("gameIconUrl", carListBeans1.get(i).getGameIconUrl());

                            jsonArray.add(jsonObject);
                        }
                        returnData = jsonArray.toJSONString();
                        returnData = "{\"code\":1,\"data\":" + returnData + "}";
                    } else {
                        returnData = "{\"code\":1,\"data\":[]}";
                    }

                    carListBean = JsonUtil.parseJSON(returnData, KHCarListBean.class);
                    // The adapter is rebuilt, the list attached, and then initCardList fills it
                    // from the converted data. No server call is made in this branch.
                    khRoomListAdapter = new RoomListAdapter(getApplicationContext(), roomId, userType, new RoomListAdapter.OnRoomClickListener() {
                        @Override
                        public void OnBpItemClickListener(KHCarListBean.DataBean dataBean, int position, boolean isOwn) {
                            if (StringUtil.Utils.isFastClick()) {
                                userId = dataBean.getUserId();
                                carId = dataBean.getCarId();
                                num = position;
                                if (LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()) {
                                    timeBox.setVisibility(View.VISIBLE);
                                    timeBoxName.setText((num + 1) + "号车队房间");
                                } else {
                                    isCarFull();
                                }

                                khRoomListBox.setVisibility(View.GONE);
                            }
                        }
                    });
                    khRoomList.setAdapter(khRoomListAdapter);
                    initCardList(carListBean);
                    khRoomListAdapter.notifyDataSetChanged();
                    // The IM subscription, live setup and group join are run again only when the
                    // user is neither in a car nor minimized.
                    if (!NewRoomKaiHeiRoomActivity.isGameMin && !NewRoomKaiHeiRoomActivity.isRoomStart1) {
                        subscribeTXIM();
                        initLive();
                        jionTXIMGroup();
                    }
                } else if (bean.getCmdId().equals("1021")) {
                    //更改身份
                    if (bean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                        userType = bean.getData().getCurrentUserType();
                        khRoomListAdapter = new RoomListAdapter(getApplicationContext(), roomId, userType, new RoomListAdapter.OnRoomClickListener() {
                            @Override
                            public void OnBpItemClickListener(KHCarListBean.DataBean dataBean, int position, boolean isOwn) {
                                if (StringUtil.Utils.isFastClick()) {
                                    userId = dataBean.getUserId();
                                    carId = dataBean.getCarId();
                                    num = position;
                                    if (LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()) {
                                        timeBox.setVisibility(View.VISIBLE);
                                        timeBoxName.setText((num + 1) + "号车队房间");
                                    } else {
                                        isCarFull();
                                    }

                                    khRoomListBox.setVisibility(View.GONE);
                                }
                            }
                        });
                        khRoomList.setAdapter(khRoomListAdapter);
                        khRoomListAdapter.notifyDataSetChanged();
                        getCraList();
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or null failure in a message is printed and ignored, so one bad message
            // does not stop later ones.
            e.printStackTrace();
        }
    }


    /**
     * Runs on the main thread because it attaches and changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(SecondEvent messageEvent) {

        String type = messageEvent.getTag();
        // Tag "10555" attaches the floating bubble to this activity and fills it from the event's
        // EnterRoom; tag "107" removes it. Any other tag is ignored.
        if ("10555".equals(type)) {
            FloatingViewManager.getInstance().attach(this);
            showFlow(messageEvent.getEnterRoom());

        } else if ("107".equals(type)) {
            FloatingViewManager.getInstance().remove();
        }
    }

    public void showFlow(EnterRoom enterRoom) {
        // Adds the floating bubble and wires its parts: the room cover as a spinning avatar, a
        // toggle button, a leave button, and a tap on the bubble to go back into the room.
        FloatingViewManager.getInstance().add();
        FrameLayout view = FloatingViewManager.getInstance().getView();

        CircularImage imageView = view.findViewById(R.id.imgHeader);
        ImageView imageView1 = view.findViewById(R.id.img1);
        ImageView imageView2 = view.findViewById(R.id.img2);
        // The toggle starts selected. Deselecting it calls stopTing(false) and selecting it again
        // calls stopTing(true) on the room activity.
        imageView1.setSelected(true);
        loadImage(imageView, enterRoom.getData().getRoomInfo().getRoomCover(), R.mipmap.gender_zhuce_boy);
        imageView1.setOnClickListener(v -> {
            if (StringUtil.Utils.isFastClick()) {
                if (imageView1.isSelected()) {
                    imageView1.setSelected(false);
                    NewRoomKaiHeiRoomActivity.mRoomContext.stopTing(false);
                } else {
                    imageView1.setSelected(true);
                    NewRoomKaiHeiRoomActivity.mRoomContext.stopTing(true);
                }
            }
        });
        // The second button runs the full leave sequence for the room this bubble belongs to.
        imageView2.setOnClickListener(v -> leaveRoom(enterRoom, v));
        FloatingViewManager.getInstance().setListener(new FloatingClickListener() {
            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Tapping the bubble re-enters the same room with an empty password and flag 1, at
                // most once per second.
                if (!MyUtil.isFastClick(1000L)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                enterCarRoomData(enterRoom.getData().getRoomInfo().getRoomId(), "", commonModel, 1, "");
            }

            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }
        });
        // Rotates the avatar around its own center from 0 to 360 degrees.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 头像旋转动画
        rotateAnimation.setDuration(3000);
        // Three seconds per turn at constant speed, repeating forever.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * 车队结束游戏
     */
    public void terminateCarGame() {

        // Ends the game of the car in carId. On success the list panel closes and the lobby is
        // rebuilt; otherwise the server message is shown.
        RxUtils.loading(commonModel.terminateCarGame(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getCode() == 1) {

                            khRoomListBox.setVisibility(View.GONE);
                            initView();

                        } else {
                            initMsg(result.getMessage(), 1);
                        }


                    }
                });
    }


    /*
     *
     * 设置车队房间关闭时长
     * */
    public void closeCheTime() {


        // Sends carId together with the chosen minutes from the static time field.
        RxUtils.loading(commonModel.closeRoomByTime(carId, time))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;
                        KhCloseTimeBean carBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KhCloseTimeBean.class);

                        if (carBean.getCode() == 1) {

                            // The message uses num + 1; for example, num 0 reads "1号车队房间关闭时长设置成功".
                            // Success also rebuilds the lobby.
                            initMsg((num + 1) + "号车队房间关闭时长设置成功", 1);
                            initView();


                        } else {
                            initMsg((num + 1) + "号车队房间关闭时长设置失败", 1);
                        }

                    }
                });
    }

    /*
     *
     * 使用密码加入车队
     * */
    private void joinCarNeedPassword(String carId, int type, String groupPasswordString) {


        // Same join call as joinCar, but with the entered password and with loading bound to this
        // activity.
        RxUtils.loading(commonModel.joinCar(carId, LoginSession.getLoginData().getUserId() + "", groupPasswordString), RoomKaiHeiActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getData() == null) return;

                        KHJoinCarBean khJoinCarBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(result.getData().toString()) + "}", KHJoinCarBean.class);

                        // On success the client enters the car's room. A wrong-password message is
                        // shown as a toast; any other failure shows nothing.
                        if (khJoinCarBean.getCode() == 1) {
                            enterCarRoomData("" + carId, "", commonModel, 1, "");
                        } else if (khJoinCarBean.getMessage().contains("房间密码错误")) {
                            ToastUtil.showToast(RoomKaiHeiActivity.this, khJoinCarBean.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });
    }

    /**
     * 显示提示对话框，type 为 1 时点击确定关闭
     */
    public void initMsg(String s, int type) {
        // Builds a new dialog on each call. With type 1 the confirm button closes it; with any
        // other type the button does nothing.
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.getmTvContent().setText(s);
        myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
            public void onClick(View view) {
                if (type == 1) {
                    myAlertDialog.dismiss();
                }

            }
        });
        myAlertDialog.show();
    }


    /*
     *
     * 解散车队
     * */
    public void dismissCar() {

        // Dissolves the car in carId and reports the outcome with a toast based on the raw reply
        // code.
        RxUtils.loading(commonModel.dismissCar(carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean result) {
                        if (result.getCode() == 1) {
                            toast("车队已解散");
                        } else {
                            toast("车队解散失败");
                        }

                    }
                });
    }

}
