package com.um.qianqian.activity.room;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.blankj.utilcode.util.o000Oo0;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GroupListAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.DbOperationUtils;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.GroupListBean;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.GenerateTestUserSig;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.LineUpTaskHelp3;
import com.um.qianqian.utils.RoomBottomMusicManager;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.dialog.MyAlertDialog;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.relex.circleindicator.CircleIndicator;

public abstract class RoomBaseActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;


    public static RoomBaseActivity mContext;
    public static boolean isStart;
    public static boolean isTop;


    private LoginData mLoginData;

    public String uid = "";

    public EnterRoom enterRoom;


    private String tongzhi = "";
    private String gonggao = "";
    private String quanpingjinyan = "";
    private String shangmaimoshi = "";

    public String roomType = "";
    public String userType = "";


    //和印象标签有关
    String bqpid = "";


    private TopImageAdapter mImgAdapter;

    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();

    private DbOperationUtils dbOperationUtils;

    public static TRTCCloud mTRTCCloud;

    public static boolean mCanReture = false;
    public static TXAudioEffectManager mTXAudioEffectManager;

    public MusicLibraryDialog roomMusicLibraryDialog;

    private View mBottomMusicContainer;

    //界面交互相关

    Banner banner;
    CircleIndicator indicator;
    ViewPager viewPager;


    ImageView imgFei;
    CircularImage imgTing;
    CircularImage imgBimai;

    LinearLayout rlEmoji;
    RecyclerView rlEmoji_list;
    GroupListAdapter groupListAdpater;
    LinearLayout viewNeedOffset;


    LineUpTaskHelp lineUpTaskHelp;
    LineUpTaskHelp2 lineUpTaskHelp2;
    LineUpTaskHelp3 lineUpTaskHelp3;


    public static String roomId = "";


    public static int flag;
    private ArrayList<ImageItem> tempList;
    ArrayList<ImageItem> tempList1;


    RelativeLayout zpBox;
    TextView zpCannel;
    TextView zpOk;
    EditText zpContent;
    String adavideopath = "";
    ImageView img_adminhead;
    private ArrayList<String> headImageList = new ArrayList<>();
    SVGAImageView pkWave1, pkWave2;
    private String headString1 = "";

    LinearLayout llMusic;


    // 创建一个 Handler，确保在主线程中运行
    final Handler handler11 = new Handler();
    // 创建一个 Runnable 任务
    Runnable runnable11;


    void initLive() {
        Log.d("腾讯TRC", "fdfdf");

        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());

        //接口回调
        mTRTCCloud.enableAudioVolumeEvaluation(2000);
        mTRTCCloud.setListener(new TRTCCloudImplListener(this));

        //声音
        mTXAudioEffectManager = mTRTCCloud.getAudioEffectManager();

        mTRTCCloud.setSystemVolumeType(1);

        //创建参数对象
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        //设置参数
        params.sdkAppId = 0; //应用标识（占位值）
        //uid
        params.userId = "" + LoginSession.getLoginData().getUserId();   //用户名
        //房间id
        if (!TextUtils.isEmpty(roomId)) {
            params.roomId = Integer.parseInt(roomId); //房间号
        }


        //房间类型为电台且为主麦，则作发言人
        if (roomType.equals(RoomType2.ROOM_TYPE_FM) && userType.equals(RoomType2.ROLE_ACE)) {
            Log.e("静音开启", "jin开启2222");
            pkWave1 = findViewById(R.id.pk_wave1);
            pkWave2 = findViewById(R.id.pk_wave2);

            params.role = TRTCCloudDef.TRTCRoleAnchor;  //角色

            mTRTCCloud.startLocalAudio();

            Log.e("静音开启", "jin开启3333");
        } else {
            //闲人 观看
            params.role = TRTCCloudDef.TRTCRoleAudience;  //角色
        }
        if (imgTing.isSelected()) {
            mTRTCCloud.muteAllRemoteAudio(true);
            Log.e("静音开启", "jin开启111");
        }

        if (imgBimai.isSelected()) {
            micStatus(false);
        } else {
            micStatus(true);
        }
        //设置 UserSig
        params.userSig = GenerateTestUserSig.genTestUserSig(params.userId);//这里为了演示方便，直接在客户端计算 UserSig，这样容易把 secretKey 暴露在终端里，存在安全风险
        //开启本地音频采集
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        //进入 RTCRoom 房间
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);

    }

    public void initMsg(int position) {
        MyAlertDialog myAlertDialog = new MyAlertDialog(this);
        myAlertDialog.getmTvContent().setText("开放当前麦位");
        myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.rl_cancel) {
                    myAlertDialog.dismiss();
                } else if (id == R.id.rl_ok) {
                    openMicPosition(position);
                    myAlertDialog.dismiss();
                }
            }
        });
        myAlertDialog.show();
    }

    void jionTXIMGroup() {
        Log.d("加入群组", roomId);
        V2TIMManager.getInstance().joinGroup(roomId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                TUIContactLog.e("语音房内LOG",
                        "addGroup err code = " + code + ", desc = " + ErrorMessageConverter.convertIMError(code, desc));

                layoutRoom(roomId);
            }

            @Override
            public void onSuccess() {
                TUIContactLog.i("语音房内LOG", "addGroup success");
            }
        });
        if (mTIMSimpleMsgListener != null) {
            Log.d("腾讯IM", "jionTXIMGruop() remove and add SimpleMsgListener 普通房间");
            V2TIMManager.getInstance().removeSimpleMsgListener(mTIMSimpleMsgListener);
            V2TIMManager.getInstance().addSimpleMsgListener(mTIMSimpleMsgListener);
        }
        if (mTIMGroupListener != null) {
            Log.d("腾讯IM", "jionTXIMGruop() remove and add GroupListener 普通房间");
            V2TIMManager.getInstance().removeGroupListener(mTIMGroupListener);
            V2TIMManager.getInstance().addGroupListener(mTIMGroupListener);
        }

        if (mBottomMusicContainer != null) {
            mBottomMusicContainer.setVisibility(View.GONE);
        }
    }


    //加入车队
    public void joinCar(String carId) {
        RxUtils.loading(commonModel.joinCar(carId, "" + LoginSession.getLoginData().getUserId(), ""))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean o) {
                        if (o.getData() == null) {
                            return;
                        }
                        Object data = o.getData();
                        String gstr = "{\"code\":1,\"data\":" + AESHelper.decryptString(data.toString() + "") + "}";
                        KHJoinCarBean msgbean = JsonUtil.parseJSON(gstr, KHJoinCarBean.class);
                        if (msgbean.getCode() == 1) {
                            if (msgbean.getData().isNeedPassInd()) {

                                // 存在风险的代码
                                Activity activity = RoomBaseActivity.mContext; // 获取有效的Activity对象
                                if (activity != null && !activity.isDestroyed()) { // 检查Activity是否有效
                                    //输入密码
                                    NewPwdWindow newPwdWindow = new NewPwdWindow(RoomBaseActivity.this);
                                    newPwdWindow.setInputListener(new NewPwdWindow.PasswordInputListener() {
                                        @Override
                                        public void OnPassWordInPut(String s) {
                                            if (TextUtils.isEmpty(s)) {
                                                ToastUtil.showToast(RoomBaseActivity.this, "请输入正确密码");
                                            } else {
                                                if (newPwdWindow.getTvQuery() != null) {
                                                    hideKeyboard(newPwdWindow.getTvQuery());
                                                }
                                                joinCarNeedPassword(carId, 1, s);
                                                newPwdWindow.dismiss();
                                            }
                                        }
                                    });
                                    // 执行使用Activity对象的操作
                                    newPwdWindow.show();
                                }
                            } else {
                                enterData("" + carId, "", commonModel, 1, "");
                            }
                        } else {
                            toast(msgbean.getMessage());
                        }
                    }
                });
    }

    public void layoutRoom(String roomId) {
        RxUtils.loading(commonModel.quit_room(roomId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean o) {
                        if (o.getCode() == 1) {
                            exitRoom();
                        } else {
                            toast(o.getMessage());
                        }
                    }
                });
    }


    /**
     * 展示banner
     */

    public void loadBanner() {
        RxUtils.loading(commonModel.origami_carousel("6"),
                this)
                .subscribe(new ErrorHandleSubscriber<BannerBean>(mErrorHandler) {
                    @Override
                    public void onNext(BannerBean bannerBean) {
                        Log.d("个性商城轮播图", new Gson().toJson(bannerBean));
                        List<String> bannerList = new ArrayList<>();
                        for (BannerBean.DataBean bean : bannerBean.getData()) {
                            bannerList.add(bean.getImg());
                        }
                        if (bannerList.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            //点击进去跳webview
                            banner.setAdapter(new BannerImageAdapter<String>(bannerList) {
                                @Override
                                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                    //图片加载自己实现
                                    Glide.with(holder.itemView)
                                            .load(data)
                                            .centerCrop()
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                            .into(holder.imageView);
                                }
                            }).setIndicator(new com.youth.banner.indicator.CircleIndicator(getApplicationContext())).setIndicatorGravity(IndicatorConfig.Direction.CENTER).isAutoLoop(true).setOnBannerListener((data, position) -> {
                                openBannerLink(bannerBean, data, position);
                            }).start();
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    private void openBannerLink(BannerBean listBean, Object data, int position) {
                        if (listBean != null && listBean.getData() != null) {
                            if (!TextUtils.isEmpty(listBean.getData().get(position).url)) {
                                IntentUtils.toWebView(RoomBaseActivity.this, "千芊语音", listBean.getData().get(position).url);
                            }
                        }
                    }
                });
    }

    public void micStatus(boolean status) {
        if (status) {
            if (mTRTCCloud != null) {
                imgBimai.setSelected(true);
                Log.d("闭麦", "Fdfdf");
                mTRTCCloud.stopLocalAudio();
            }
        } else {
            if (mTRTCCloud != null) {
                imgBimai.setSelected(false);
                mTRTCCloud.startLocalAudio();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("生命周期", "RoomBaseActivity onActivityResult:00000000000 +requestCode--" + requestCode + ";resultCode--" + resultCode);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (requestCode == 100) {
                tempList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (tempList == null) return;

                for (int i = 0; i < tempList.size(); i++) {
                    int index = selImageList.size();
                    TopThreeImageBean topThreeImageBean = new TopThreeImageBean();
                    topThreeImageBean.setIndex(index);
                    topThreeImageBean.setNetwork(false);
                    topThreeImageBean.setUrl(tempList.get(i).path);
                    selImageList.add(topThreeImageBean);
                }
                mImgAdapter.setImages(selImageList);
                mImgAdapter.notifyDataSetChanged();

            } else if (requestCode == 101) {
                tempList1 = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (tempList1 == null) return;

                headImageList.clear();
                for (int i = 0; i < tempList1.size(); i++) {
                    headImageList.add(tempList1.get(i).path);
                }
                headString1 = tempList1.get(0).path;
                if (tempList1.size() > 0) {
                    Activity activity = RoomBaseActivity.mContext;
                    if (activity != null && !activity.isDestroyed()) {
                        GlideArms.with(this).load(headString1).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image)
                                .circleCrop().into(img_adminhead);
                    }
                }
            }
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // 1. 从Intent的参数中获取当前选择的视频文件的Uri
            if (!data.getData().equals("null")) {
                Log.i("视频路径", "==视频路径null");
            }
            Uri selectedImage = data.getData();

            // 2. 从系统媒体库中获取视频文件的相关信息
            String[] filePathColumns = {MediaStore.Video.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String videoPath = c.getString(columnIndex);
            adavideopath = videoPath;
            Log.i("视频路径", "==" + adavideopath);
        }
        Log.d("生命周期", "RoomBaseActivity onActivityResult:111111 ");

    }

    @Override
    public void onBackPressed() {
        roomBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomHelper.startKeepLiveService(getApplicationContext());

        AppLifecyclesImpl.instance.timeEvent("leave_chatroom");

        dbOperationUtils = new DbOperationUtils(getApplicationContext());
        mCanReture = false;

        initOtherInfo();
        //语音权限申请
        audioPermission();

        //按键队列初始化
        lineUpTaskHelp = LineUpTaskHelp.getInstance();
        lineUpTaskHelp2 = LineUpTaskHelp2.getInstance();
        lineUpTaskHelp3 = LineUpTaskHelp3.getInstance();
        // 根据不同类型场次ui不同
        inUIS();

        loadBanner();

        //拉取请求 标签群
        RxUtils.loading(commonModel.groupList())
                .subscribe(new ErrorHandleSubscriber<GroupListBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull GroupListBean o) {
                        if (o.getCode() == 1 && o.getData() != null && o.getData().size() > 0) {
                            bqpid = o.getData().get(0).getId() + "";
                            groupListAdpater.setData(o.getData());
                        }
                    }
                });

        zpContent = (EditText) findViewById(R.id.zp_content);
        zpCannel = (TextView) findViewById(R.id.zp_cannel);
        zpOk = (TextView) findViewById(R.id.zp_ok);
        zpBox = (RelativeLayout) findViewById(R.id.zp_box);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //需要状态栏布局来到顶部
        StatusBarUtil.setTranslucentForImageView(this, 0, viewNeedOffset);
        llMusic.setVisibility(View.GONE);

        isStart = true;
        isTop = true;
        mContext = this;
        mLoginData = LoginSession.getLoginData();
        uid = getIntent().getStringExtra("uid");
        flag = getIntent().getIntExtra("flag", 1);

        enterRoom = (EnterRoom) getIntent().getSerializableExtra("enterRoom");
        if (enterRoom != null) {
            tongzhi = enterRoom.getData().getRoomInfo().getRoomWelcome();
            gonggao = enterRoom.getData().getRoomInfo().getRoomIntro();
            this.userType = enterRoom.getData().getUserType();
            this.quanpingjinyan = enterRoom.getData().getRoomInfo().isScreenTabooInd() ? "1" : "2";
            this.shangmaimoshi = enterRoom.getData().getRoomInfo().isFreeMicInd() ? "1" : "2";
        }
        //初始化群组
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlEmoji_list.setLayoutManager(layoutManager);
        groupListAdpater = new GroupListAdapter(getApplicationContext(), new GroupListAdapter.OnGroupClickListener() {
            @Override
            public void OnBpItemClickListener(GroupListBean.DataBean itemData, String type, boolean isBq) {
                //加载表情
                RoomHelper.loadEmoji(commonModel, itemData.getId() + "", mErrorHandler, roomId, rlEmoji, viewPager, indicator, getSupportFragmentManager(), roomType);
            }
        });
        rlEmoji_list.setAdapter(groupListAdpater);




        initRoomData();
        //获取分享链接
        getShareInfo();
        initRoomLink();
        loadVedioList();
        initListener();

        imgFei.post(() -> {
            saveFeiPosition();
        });



        initMusic();
        //初始化音频设备

        if (o000Oo0.OooO().OooO0o0("isMIn")) {
            o000Oo0.OooO().Oooo00o("isMIn");
        } else {
            initLive();
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener(new TRTCCloudImplListener(this));
        }

        //订阅消息
        subscribeTXIM();
        //加入房间
        jionTXIMGroup();
        roomOnlineUsers();


        runnable11 = new Runnable() {
            @Override
            public void run() {

                roomOnlineUsers();

                // 延迟5秒后再次运行
                handler11.postDelayed(this, 5000);
            }
        };

        // 延迟5秒后运行任务
        handler11.postDelayed(runnable11, 5000);
    }

    public void initBottomMusic() {
        //初始化底部音乐
        RoomBottomMusicManager manager = new RoomBottomMusicManager(this, 1);
        manager.initView(mBottomMusicContainer);
        roomMusicLibraryDialog = MusicLibraryDialog.newInstance(commonModel, mErrorHandler);
        roomMusicLibraryDialog.setShouldShow(true);
        roomMusicLibraryDialog.setBottomIconListener(new MusicLibraryDialog.BottomMusicIconListener() {
            @Override
            public void showBottomMusicIcon(MusicUpdatePlayStatusBean data) {
                Log.d("initBottomMusic", "showBottomMusicIcon: ");
                manager.setBottomMusicData(data);
            }
        });
        roomMusicLibraryDialog.show(getSupportFragmentManager(), "RoomMusicLibraryDialog");
        Log.d("initBottomMusic", "initBottomMusic: ");
    }
}
