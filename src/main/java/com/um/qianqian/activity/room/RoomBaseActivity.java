package com.um.qianqian.activity.room;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.jaygoo.widget.RangeSeekBar;
import com.lzy.imagepicker.bean.ImageItem;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GameParamsAdapter;
import com.um.qianqian.adapter.GroupListAdapter;
import com.um.qianqian.adapter.GameTypeAdapter;
import com.um.qianqian.adapter.LevelAdapter2;
import com.um.qianqian.adapter.OnlineUserAdapter;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.adapter.ServerParamsAdapter;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.adapter.MuteUserAdapter;
import com.um.qianqian.adapter.GamePatternAdapter;
import com.um.qianqian.adapter.RoomUserAdapter;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.DbOperationUtils;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.HistoryBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.RedMsgListBean;
import com.um.qianqian.bean.RoomMsgHistoryBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.dialog.HeadConfirmDialog;
import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.dialog.ConversationListDialog;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.popup.GiftFlyPopup;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.popup.LayoutPopup;
import com.um.qianqian.popup.RoomAdminListPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.LineUpTaskHelp;
import com.um.qianqian.utils.LineUpTaskHelp2;
import com.um.qianqian.utils.LineUpTaskHelp3;
import com.um.qianqian.view.MiniBarrageViewLayout;
import com.youth.banner.Banner;
import com.yy.yyeva.view.EvaAnimViewV3;
import io.agora.rtc.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import me.relex.circleindicator.CircleIndicator;
import android.text.TextUtils;
import android.util.Log;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.RoomHelper;
import android.os.Handler;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.um.qianqian.bean.DialogBean;
import com.um.qianqian.bean.FangJianInfoBean;
import com.um.qianqian.bean.LaheiJinyanBean;
import com.um.qianqian.bean.MaiXuListBean;
import com.um.qianqian.bean.MessageConversationBean;
import com.um.qianqian.bean.PaiMaiBean;
import com.um.qianqian.bean.PullRefreshBean;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.RestCustomDataBean;
import com.um.qianqian.bean.RoomlaheiBean;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.utils.JsonUtil;
import android.annotation.SuppressLint;
import android.os.Message;
import android.view.WindowManager;
import android.widget.AdapterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.RoomjinyanLangBean;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.utils.SharedPreferencesUtils;
import android.Manifest;
import android.view.Gravity;
import android.widget.Toast;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.RoomJurisdictionPopup;
import com.um.qianqian.popup.RoomOtherSettingsPopup;
import com.um.qianqian.popup.RoomPasswordPopup;
import com.um.qianqian.popup.RoomPrivacyPopup;
import com.um.qianqian.popup.RoomTypePopup;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.view.dialog.MyAlertDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import android.content.ClipboardManager;
import android.provider.Settings;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.donkingliang.labels.LabelsView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.um.qianqian.adapter.DialogAdapter;
import com.um.qianqian.adapter.room.RoomMuteAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.CheckPermissionUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.view.dialog.MyAlertDialog2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.blankj.utilcode.util.SPUtils;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GetOnlineUserResult;
import com.um.qianqian.bean.RankDescBean;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.ConsumptionTask;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.RoomSortManager;
import com.um.qianqian.utils.ThinkingDataUtils;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KHGameParamsBean;
import io.agora.rtc.IRtcEngineEventHandler;
import androidx.annotation.NonNull;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.um.qianqian.bean.room.FMroomJsomBean;
import com.um.qianqian.utils.StringUtil;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.um.qianqian.bean.IsInRoomBean;
import com.um.qianqian.bean.MesssList;
import com.um.qianqian.bean.PersonalEvent;
import com.um.qianqian.bean.RoomLinkBean;
import com.um.qianqian.bean.RoomLinkEntity;
import com.um.qianqian.bean.UsingWaresBean;
import com.jaygoo.widget.OnRangeChangedListener;
import com.um.qianqian.bean.KHJoinCarBean;
import com.um.qianqian.bean.Kh;
import com.um.qianqian.utils.ToastUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.popup.GiftNoUserPopup;
import android.content.Context;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.UpVideoResult;
import com.um.qianqian.popup.InputPopup;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.um.qianqian.popup.RoomSeatPopup;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.bean.UserChatValidBean;
import com.um.qianqian.popup.RoomAdminPopup2;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import java.net.MalformedURLException;
import java.net.URL;
import android.content.ClipData;
import android.widget.CheckBox;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.adapter.SkillCardAdapter;
import com.um.qianqian.bean.FollowBean;
import com.um.qianqian.dialog.ViewDialog;
import android.os.Looper;
import android.os.SystemClock;
import com.afollestad.materialdialogs.MaterialDialog;
import com.um.qianqian.adapter.room.BlacklistAdapter;
import com.um.qianqian.bean.SecondEvent;
import com.um.qianqian.bean.FjtxBean;
import com.um.qianqian.bean.KHCarInfoBean;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuikit.tuicontact.util.TUIContactLog;
import com.tencent.trtc.TRTCCloudDef;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.bean.BannerBean;
import com.um.qianqian.bean.GroupListBean;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.utils.GenerateTestUserSig;
import com.um.qianqian.utils.RoomBottomMusicManager;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.um.qianqian.app.service.IgnoreBatteryOptimizationUtils;
import butterknife.OnClick;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.popup.NewRoomGiftPop;
import com.um.qianqian.popup.RoomDescPopup;
import com.um.qianqian.popup.BackpackDetailsPopup;
import com.um.qianqian.utils.MusicAudioEffectManager;
import com.um.qianqian.utils.MyUtil;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import com.jess.arms.di.component.AppComponent;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v3.TipDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.um.qianqian.bean.MessageEvent;
import com.um.qianqian.bean.SendGemResult;
import com.um.qianqian.bean.StateMessage;
import com.um.qianqian.utils.UploadUtil;
import java.io.UnsupportedEncodingException;
import com.tencent.trtc.TRTCCloudListener;
import java.lang.ref.WeakReference;

/**
 * 房间基类
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    /**
     * This is a compile-time constant, so classes that read it copy the value in at build time.
     * They must be rebuilt if the value changes.
     */
    public static final String TAG = "\u8bed\u97f3\u623f\u5185LOG";
    public static Class<?> TAGclass;
    /**
     * Static, like the engine handles. It refers to whichever instance assigned it last, which may
     * not be the one currently running.
     */
    public static RoomBaseActivity mContext;

    /**
     * Dagger cannot inject private fields, so this field stays package-private. It is null until
     * the injector runs.
     */
    @Inject
    CommonModel commonModel;
    public String showRoomUId;
    private String targetUserId;

    public TextView tv_name02;

    int index = 0;

    /**
     * These engine handles are static, so every instance of every subclass shares the same
     * objects, and they stay reachable after the activity that set them has finished.
     */
    public static RtcEngine mRtcEngine;
    public static TRTCCloud mTRTCCloud;

    public static TXAudioEffectManager mTXAudioEffectManager;

    private DbOperationUtils dbOperationUtils;
    private RelativeLayout create_car_box;

    private EditText create_car_box_name;

    private TextView create_car_box_next;
    private TextView create_car_box_num;

    private ImageView create_car_box_close;
    private RelativeLayout game_type_box;

    private ImageView game_type_box_back;
    private TextView game_type_box_next;
    private TextView game_type_box_text;
    private TextView game_type_box_text2;
    private TextView game_type_box_text4;
    private ImageView game_type_box_close;

    private LinearLayout game_type_box_submit;

    private RecyclerView game_type_box_list;
    private RecyclerView game_type_box_list2;
    private RecyclerView game_type_box_list3;
    private RecyclerView game_type_box_list4;
    private RelativeLayout gift_box1,gift_box2;

    private ImageView gift1,gift2,headImg1,headImg2,gift22,gift23,headImg21,headImg11;
    private TextView name1,name11,name2,name21,name3,name31,name4,name41,num1;
    ImageView sf1,sf2,sf3,sf4,sf5,sf6,sf7,sf8,sf9;

    SVGAImageView gift21,gift11;

    private TextView content1,cc_text1,cc_text2,cc_text3,cc_text4,cc_text5,cc_text6,cc_text7,cc_text8,cc_text9,cannel,ok;
    private int feiLeft,feiTop;


    LinearLayout select_box1,select_box2,select_box3,select_box4,select_box5,select_box6,select_box7,select_box8,select_box9,chatStart,mainChatStart,selectStart,mainSelectStart;
    ImageView select_img1,select_img2,select_img3,select_img4,select_img5,select_img6,select_img7,select_img8,select_img9;

    ImageView biaoqing,clear_cc_btn,heads;
    LinearLayout rlEmoji;
    RecyclerView rlEmoji_list;

    TextView text_tioname1,text_tioname2,text_tioname3,text_tioname4,text_tioname5,text_tioname6,text_tioname7,text_tioname8,text_tioname9;

    public static Intent       intent;
    /**
     * These flags are static, so they start false only once per process. After that they keep
     * their last value from one room instance to the next.
     */
    public static boolean      isStart = false;
    public static boolean      isStartXF = false;
    TextView textId,textName,textNum;
    ImageView textRight;
    TextView textNums,textType;
    TextView textMessage1,textMessage2,textMessage3;
    private boolean isSend = false;
    public static boolean isMin;       //是否从小窗口进入
    public static int flag;
    RoundedImageView img1,img2,img3,img4,img5,img6,img7,img9,imgLast;
    ImageView imgGif1,imgGif2,imgGif3,imgGif4,imgGif5,imgGif6,imgGif7,imgGif9,imgGiftLast;
    ImageView imgFei8,imgFei,imgFei1,imgFei2,imgFei3,imgFei4,imgFei5,imgFei6,imgFei7,imgFeiLast;

    ScrollView gundong;
    SVGAImageView mImgTxk1,mImgTxk2,mImgTxk3,mImgTxk4,mImgTxk5,mImgTxk6,mImgTxk7,mImgTxk9,mImgTxkLast,new_img_txk_1;
    ImageView ivMainStart;

    LinearLayout viewNeedOffset;
    LinearLayout ivMainEnd;

    LinearLayout ivMainYhEnd;
    SVGAImageView svgImage;
    TextView textLast;
    public static RoomMsgHistoryBean historyBean;
    private boolean isSlide = true;
    private HistoryBean historyBeanData;
    private String gameId = "";
    /**
     * Starts as an empty list rather than null, so it can be iterated before any history is
     * loaded.
     */
    private List<HistoryBean> historyBeans =new ArrayList<>();
    public static boolean hasBind = false;
    public static boolean isTop;
    private long nextSep = 0L;
    LinearLayout bmBox;
    /**
     * Has no initializer, unlike historyBeans, so it is null until something assigns it.
     */
    public List<Integer> listKong;

    TextView text1,text2,text3,text4,text5,text6,text7,text9,loveText1,loveText2,loveText3,loveText4,loveText5,loveText6,loveText7,loveText8,loveText9;
    LinearLayout love1,love2,love3,love4,love5,love6,love7,love8,love9,cc1,cc2,cc3,cc4,cc5,cc6,cc7,cc8,cc9;
    ImageView loveImg1,loveImg2,loveImg3,loveImg4,loveImg5,loveImg6,loveImg7,loveImg8,loveImg9;
    int bmposition;
    int toprenyuan;
    View view_renshu,renshuclone,viewclone,view_yinyueku,viewadd,view_rentou;
    ImageView lock;
    ImageView huanggaun;

    LinearLayout jp_key;

    ImageView jinmai;


    ImageView close;
    ImageView imgBack;
    ImageView imgPopup;

    LayoutPopup sharedialog;
    LayoutPopup Adaminditiles;


    MaterialDialog dialogyichu;
     DimmedPopupWindow roomDialogjinyan;
     DimmedPopupWindow roomadminDialog,roomadminDialog1;

     RoomAdminListPopup roomSetWindow2;//设置管理员
    LayoutPopup roomheimingdanDialog;//房主黑名单
     DimmedPopupWindow roomlaheiDialog;//房主拉黑
    com.um.qianqian.adapter.room.BlacklistAdapter roomlaheiadpter;
    /**麦位是否被抱*/
    public boolean isSeatBimai;
    TextView tv_shoucang,tv_renshu;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    SmartRefreshLayout refreshmore;
    OnlineUserAdapter renyuanadapter;
    RoomUserAdapter mrenshuAdapter;
    private List<Yinxiao.DataBean> listLocal;


    /**
     * Static, so the selected track index carries over between instances. It starts at 0.
     */
    public static int musicPosition =0;

    private EvaAnimViewV3 playerView;
    private EvaAnimViewV3 playerView1;
    private EvaAnimViewV3 playerView2;

    Runnable runnable11;

    /**清屏开关*/
    @BindView(R.id.imgLiebiao)
    ImageView imgLiebiao;
    @BindView(R.id.recyclerMusic)
    ViewPager recyclerMusic;
    @BindView(R.id.textMusicName)
    TextView  textMusicName;//歌名
    @BindView(R.id.imgXunhuan)
    ImageView imgXunhuan;//循环
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.imgStop)
    ImageView imgStop;
    @BindView(R.id.imgFront)
    ImageView imgFront;

    @BindView(R.id.seekBar)
    RangeSeekBar seekBar;

    ImageView img_fenxiang, img_adminhead,fjtx,img_admin,img_admin1,img_admin2,img_admin3;
    TextView red_msg;
    ImageView img_vip;
    ImageView imgGift,imgXiangKuang,imgShangmai;

    CircularImage imgMessage,imgBimai,imgAdd,imgTing;
    ImageView imgCollection,mImgCpLeft,mImgCpRight,mImgCpTongFang,mImgCpALlIn;
    CircularImage mImgCpLeftAllIn,mImgCpRightAllIn;
    View viewCollection;
    public String roomType = "";
    public String userType = "";
    public String hasMedal = "0";
    private String medalName,medalLevel;
    View view_gonggao;

    TextView tvBlackTips,tv_vip;
    public TextView red_item_msg;
    private String laheiid;
    private List<RedMsgListBean.ListBean> redMsgList = new ArrayList<>();


    HeadConfirmDialog roomShangMaiDialog;//上麦dialog
    public MusicLibraryDialog roomMusicLibraryDialog;


    ConversationListDialog imDialog;
    public String uid = "";
    public String uidRoomUid = "";
    public String uidHeadImg = "";
    public String uidRoomId = "";
    public String roomline = "";
    public String uidNickName = "";
    public String uidRoomName = "";
    public String uidRoomIntro = "";
    public String uidRoomCover = "";
    public String uidBackImg = "";
    public String uidRoomWelcome = "";
    public String uidRoomHot = "";
    public String uidScreenTaboo = "";
    public String uidRoomPass = "";
    public String roomOwnerId = "";
    private int uidSex = 0;
    public EnterRoom enterRoom;
    private ArrayList<ImageItem> tempList;
    ArrayList<ImageItem> tempList1;
    private String jinyanTime = "";//禁言时间
    private TimerTask timerTask;
    private String tongzhi="";
    private String gonggao="";//公告
    public static String carIdd = "";
    private String quanpingjinyan="";
    public boolean isOnSeat = false;
    private String headString;
    private String shangmaimoshi="";

    public EditText et_room_introduce;
    public EditText et_room_name;
    public EditText et_room_welcome;
    List<MessageBean> listMessage = new ArrayList<>();
    public RoomMessageAdapter roomMessageAdapter;
    MuteUserAdapter laheijinyanadapter;
    /**
     * A java.util.Timer runs its tasks on its own background thread. Any view changes made from a
     * scheduled task must be posted back to the main thread.
     */
    private Timer timer;
    private boolean Gifteffects = false;//礼物特效开关
    private boolean alljinyan = false;//全屏幕禁言判断
    private LoginData mLoginData;
    private boolean headset=false;
    private boolean roomPrivacyInd = false;//房间隐私
    public static boolean mCanReture = false;
    private int randomMusic = 0;//随机歌曲
    LinearLayout llMusic;
    ImageView imgVedio1,imgVedio2,imgVedio3,imgVedio4,imgVedio5,imgVedio6,imgVedio7,imgVedio9,imgVedioLast;


    RelativeLayout layoutRoot;
    private boolean forbiddenInd = false;//判断有没有被禁言
    private long forbiddenExpireTime;//禁言时间
    private int forbiddenUserId;
    /**
     * These codes let onActivityResult tell the three picker results apart, so 100, 101 and 102
     * must stay distinct from each other and from any other request code this activity uses.
     */
    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_SELECT1 = 101;
    public final static int REQUEST_CODE_SELECT2 = 102;
    RelativeLayout bg3d;
     EditText zpContent;
     TextView zpOk, zpCannel;
     RelativeLayout zpBox;
    SVGAImageView svgImage1, svgImage2;
    private boolean isStopFaYan = true;
     public boolean isEditBimai;//抱麦状态
    private com.um.qianqian.dialog.PermissionDialog customPermissionsDialog;
    private View mBottomMusicContainer;
    LineUpTaskHelp lineUpTaskHelp;
    LineUpTaskHelp2 lineUpTaskHelp2;
    LineUpTaskHelp3 lineUpTaskHelp3;

    /**上下麦麦位Ind*/
    public static int micLinkSwitchInd;

    /**
     * The list object is created once when the class loads and is shared by all instances. The
     * field is not final, so code may also swap in a different list.
     */
    public static List<Microphone.DataBean> mMicrophone = new ArrayList<>();

    RoundedImageView mImgRoomHead;//房间封面
    TextView mTvVipEnter;
    ImageView mImgVipEnterBg;
    ImageView ivStart,ivWaitStart;

    RelativeLayout rlMessageCount;
    TextView tvMessageCount;

    boolean mHasCPAtRoom = false;
    RoundedImageView rivHeadGiftMidShow;
    TextView tvSendNameGiftMidShow;
    TextView tvCountGiftMidShow;
    TextView tvReceiveNameGiftMidShow;
    ImageView ivGiftGiftMidShow;
    LinearLayout llGiftMidShow;

    RelativeLayout mLayoutCpAllIn,mLayoutCpTongFang,mLayoutVipEnter;

    //播放动画使用
    SVGAImageView mWaveView1;
    SVGAImageView mWaveView2;
    SVGAImageView mWaveView3;
    SVGAImageView mWaveView4;
    SVGAImageView mWaveView5;
    SVGAImageView mWaveView6;
    SVGAImageView mWaveView7;
    SVGAImageView mWaveView9;
    SVGAImageView mWaveViewLast;
    SVGAImageView pkWave1;
    SVGAImageView pkWave2;

    TextView mTvCpLeft,mTvCpRight,mTvCpAllIn;

    private List<FMromglistBean.getdata> maixurenyuan = new ArrayList<>();
    int laheishichang;

    private boolean mIsFreeMic = false;

    /**当前是否在比赛中*/
    public static boolean pkInd = false;
    TextView layoutLiatian;

    GroupListAdapter groupListAdpater;
    private com.um.qianqian.utils.RoomBottomMusicManager roomBottomMusicManager;
    NewRoomSortPop paimaiWindow;//派麦窗口

    private TopImageAdapter mImgAdapter;
    String bmmicuserid;
    String bmuserid;
    public static String medalImg;

    GiftFlyPopup mGiftFlyDialog;

    ImageView imgBg;
    Banner banner;
    CircleIndicator indicator;
    ViewPager viewPager;
    MiniBarrageViewLayout mMiniBarrageViewLayout;
    GameTypeAdapter khGameTypeAdapter;
    GameParamsAdapter khGameTypeParamsItemAdapter;
    GamePatternAdapter khGameTypeParamsItem2Adapter;
    LevelAdapter2 khGameTypeParamsItem1Adapter;
    ServerParamsAdapter khGameTypeParamsAdapter;

    private boolean isInCar = false;
    private String type = "2";
    private String bqId = "";
    private String userTypeStr = "";
    private String guardEnterRoomEffect;
    private String tvjvms;
    public static String xzName ="";
    public static String roomId = "";

    /**
     * These start as empty strings rather than null, so calls on them work before any user data is
     * filled in.
     */
    String nick_color = "";
    String badge = "";
    String headFrameSlogans = "";
    String micFrameSlogans = "";
    String Nickname = "";
    String EntryEffect = "";
    String Headimgurl = "";
    String HeadFrame = "";
    String ChatBubble = "";
    String NicknameWidget = "";
    String bqpid = "";


    V2TIMSDKListener v2TIMSDKListener;

    private static final int LEAVE_GO = 0x100;
    private String mRemoteUserId;
    private String mRoomLinkUrl;
     private RecyclerView create_car_box_list;


    /**
     * 接收群的消息
     */
    private V2TIMSimpleMsgListener mTIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
        }

        /**
         * 接收群里的消息
         * 房间页面展示
         *
         * @param msgID      用于唯一标识一条消息。
         * @param groupID    消息的群组 ID 。
         * @param sender     消息发送者信息。
         * @param customData 自定义消息数据。
         */
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, final byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);


            if (roomId != null && groupID != null && groupID.equals(roomId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String v2TIMCustomElem = new String(customData);

                        Log.d("收到群组消息", "游戏====接收的id"+ roomId + "接收的消息：" + " = " + v2TIMCustomElem);

                        MessageBean v2TIMCustomElem1 = BaseUtils.getMessageBean(v2TIMCustomElem);

                        if (v2TIMCustomElem1 == null || v2TIMCustomElem1.getMessageType() == null) {
                            return;
                        }
                        if (TextUtils.equals(v2TIMCustomElem1.getMessageType(), "22")) {
                            return;
                        }
                        String msgType = v2TIMCustomElem1.getMessageType();
                        if (TextUtils.equals(msgType, "21")) {
                            if (userType != null && (userType.equals(RoomType2.ROLE_ACE)||
                                    userType.equals(RoomType2.ROLE_ADMIN)||userType.equals(RoomType2.ROLE_HOST)||

                                    (userType.equals(RoomType2.ROLE_CAPTAIN)&&roomType.equals(RoomType2.ROOM_TYPE_16)))) {

                                if (v2TIMCustomElem1.getUp_mic_user_id().equals(""+ LoginSession.getLoginData().getUserId())) {

                                    editShangmai(v2TIMCustomElem1.getUser_id(), -1, v2TIMCustomElem1.getMessage(), v2TIMCustomElem1.getPosition());
                                }
                            }

                        } else if (TextUtils.equals(msgType, "20")) {

                            if (v2TIMCustomElem1.getUser_id() == null) {
                                return;
                            }

                            if (!("" + LoginSession.getLoginData().getUserId()).equals(v2TIMCustomElem1.getUser_id())) {
                                return;
                            }


                            bmBox.setVisibility(View.VISIBLE);
                            bmuserid = v2TIMCustomElem1.getUser_id();
                            bmmicuserid = v2TIMCustomElem1.getUp_mic_user_id();
                            bmposition = v2TIMCustomElem1.getPosition();
                            content1.setText(v2TIMCustomElem1.getNickName());
                            ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).imageLoader()
                                    .loadImage(getApplicationContext(), ImageConfigImpl
                                            .builder()
                                            .url(v2TIMCustomElem1.getMessage())
                                            .placeholder(R.mipmap.no_tou)
                                            .imageView(heads)
                                            .errorPic(R.mipmap.no_tou)
                                            .build());

                        } else if (TextUtils.equals(msgType, "3") || TextUtils.equals(msgType, "2")) {


                            playVIPTX(v2TIMCustomElem1);
                            initHistory(v2TIMCustomElem1);
                            RoomHelper.refreshAdapter(v2TIMCustomElem1, isSlide, recyclerView, roomMessageAdapter);

                        } else if (TextUtils.equals(msgType, "1")) {
                            initHistory(v2TIMCustomElem1);


                            String room_type = v2TIMCustomElem1.getRoom_type();

                            if (room_type == null || roomType == null || !room_type.equals(roomType)) {
                                return;
                            }

                            if (v2TIMCustomElem1.getMsgTyppe().equals("img")) {
                                String msg = v2TIMCustomElem1.getMessage();

                                // 找到发送者所在的麦位，在对应位置展示表情
                                for (Microphone.DataBean dataBean : mMicrophone) {

                                    if (v2TIMCustomElem1.getUser_id() != null && TextUtils.equals("" + dataBean.getUserId(), v2TIMCustomElem1.getUser_id())) {

                                        switch (mMicrophone.indexOf(dataBean) + 1) {
                                            case 1:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif1, msg);
                                                break;
                                            case 2:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif2, msg);

                                                break;
                                            case 3:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif3, msg);

                                                break;
                                            case 4:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif4, msg);

                                                break;
                                            case 5:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif5, msg);

                                                break;
                                            case 6:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif6, msg);

                                                break;
                                            case 7:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif7, msg);

                                                break;
                                            case 8:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGiftLast, msg);

                                                break;
                                            case 9:
                                                RoomHelper.loadGifShow(RoomBaseActivity.this, imgGif9, msg);

                                                break;
                                            default:
                                                break;


                                        }
                                        break;
                                    }
                                }


                            }

                            RoomHelper.refreshAdapter(v2TIMCustomElem1, isSlide, recyclerView, roomMessageAdapter);


                        } else if (TextUtils.equals(msgType, "6")) {
                            roomMessageAdapter.getData().clear();

                            roomMessageAdapter.notifyDataSetChanged();
                        } else if (TextUtils.equals(msgType, "104")) {
                            toast("房主已关闭房间");
                            layoutRoom(roomId);
                        }
                    }
                });


            }

        }

        /**
         * 接收群里的文本消息
         *
         * @param msgID  用于唯一标识一条消息。
         * @param groupID  消息的群组 ID 。
         * @param sender 消息发送者信息。
         * @param text   消息内容。
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
        }
    };
    int dataChangeType = 0;
    /**
     * Commands are handled only when groupID equals the current roomId; unknown cmdIds fall
     * through the switch without effect.
     */
    private V2TIMGroupListener mTIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            // preMsgHandler sees every payload, from any group, before parsing, the null checks
            // and the room filter below, so it also gets messages for other rooms and unparseable
            // data.
            preMsgHandler(groupID, customData);

            super.onReceiveRESTCustomData(groupID, customData);

            Log.d("后台群主消息", "基类房间接收的id" + groupID + "接收的消息：" + " = " + new String(customData));
            // new String(bytes) uses the platform default charset, which is UTF-8 on Android.
            String s = new String(customData);
            RestCustomDataBean restCustomDataBean = JSON.parseObject(s, RestCustomDataBean.class);
            // Payloads that do not parse, or that have no cmdId, are dropped without any action.
            if (restCustomDataBean == null) {
                return;
            }
            if (restCustomDataBean.getCmdId() == null) {
                return;
            }
            // Only commands for the current room are handled
            if (groupID.equals(roomId)) {

                switch (restCustomDataBean.getCmdId()) {
                    case "1020"://房间信息更新
                        FangJianInfoBean fangJianInfoBean = JsonUtil.parseJSON(s, FangJianInfoBean.class);
                        FangJianInfoBean.DataBean.RoomInfoBean roominfo = fangJianInfoBean.getData().getRoomInfo();
                        // Each field changes only when its key name appears somewhere in the raw
                        // payload text, so a partial update leaves every unnamed field at its
                        // previous value.
                        if (s.contains("hot")) {
                            textNum.setText(JsonUtil.formatPlayCount(roominfo.getHot()) + "");
                        }
                        // The online count is shown only above 30; at 30 or fewer the label keeps
                        // whatever text it had.
                        if (s.contains("onlineCount") && roominfo.getOnlineCount() > 30) {//大于30开始展示
                            tv_renshu.setText(roominfo.getOnlineCount() + "");

                        }

                        // Medal fields change only when the update targets the logged-in user; the
                        // numeric user id is turned into a string to compare with
                        // medalChangeUserId.
                        if (s.contains("medalChangeUserId") && roominfo.getMedalChangeUserId().equals(LoginSession.getLoginData().getUserId() + "")) {
                            if (s.contains("medalImg")) {
                                medalImg = roominfo.getMedalImg();
                            }
                            if (s.contains("medalLevel")) {
                                medalLevel = roominfo.getMedalLevel();
                            }
                            if (s.contains("medalName")) {
                                medalName = roominfo.getMedalName();
                            }
                        }

                        // roomId is static and is checked against groupID above, so once it
                        // changes, later commands are accepted only for the new room id.
                        if (s.contains("roomId")) {
                            roomId = roominfo.getRoomId();
                            uidRoomId = roominfo.getRoomId();
                        }
                        if (s.contains("roomName")) {
                            uidRoomName = roominfo.getRoomName();
                            textName.setText(roominfo.getRoomName());
                        }
                        if (s.contains("roomIntro")) {
                            uidRoomIntro = roominfo.getRoomIntro();
                        }
                        if (s.contains("roomWelcome")) {
                            uidRoomWelcome = roominfo.getRoomWelcome();
                        }
                        if (s.contains("screenTabooInd")) {
                            alljinyan = roominfo.isScreenTabooInd();
                        }


                        if (s.contains("freeMicInd")) {
                            mIsFreeMic = roominfo.isFreeMicInd();
                        }
                        if (s.contains("micLinkSwitchInd")) {
                            // The flag is kept as an int, 1 for on and 0 for off, in the shared
                            // static field.
                            micLinkSwitchInd = roominfo.isMicLinkSwitchInd() ? 1 : 0;
                        }
                        if (s.contains("roomPrivacyInd")) {
                            roomPrivacyInd = roominfo.isRoomPrivacyInd();
                        }
                        if (s.contains("roomCover")) {
                            uidRoomCover = roominfo.getRoomCover();
                            loadImage(mImgRoomHead, roominfo.getRoomCover(), R.mipmap.no_tou);
                        }
                        if (s.contains("roomPass")) {
                            uidRoomPass = roominfo.getRoomPass();
                        }
                        if (s.contains("pkInd")) {
                            pkInd = roominfo.isPkInd();
                        }
                        if (s.contains("forbiddenInd")) {
                            forbiddenInd = roominfo.isForbiddenInd();
                        }
                        if (s.contains("forbiddenUserId")) {
                            forbiddenUserId = roominfo.getForbiddenUserId();
                        }
                        if (s.contains("expireTime")) {
                            forbiddenExpireTime = roominfo.getExpireTime();
                        }

                        if (s.contains("backgroundImg")) {
                            uidBackImg = roominfo.getBackgroundImg();
                            loadImageByBg(imgBg, uidBackImg, R.mipmap.new_room_bg);
                        }

                        break;
                    case "1021"://房间角色变更
                        // Role changes apply only to the logged-in user. Known roles map to codes
                        // "1" to "4"; any other role maps to "5".
                        if (restCustomDataBean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                            userType = restCustomDataBean.getData().getCurrentUserType();
                            if (userType.equals(RoomType2.ROLE_ACE)) {
                                userTypeStr = "1";
                            } else if (userType.equals(RoomType2.ROLE_ADMIN)) {
                                userTypeStr = "2";
                            } else if (userType.equals(RoomType2.ROLE_HOST)) {
                                userTypeStr = "3";
                            } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                                userTypeStr = "4";
                            } else {
                                userTypeStr = "5";
                            }
                        }
                        break;
                    case "5001":
                        String url1 = restCustomDataBean.getData().getHeadimgurl();
                        loadImage(fjtx, url1, R.mipmap.fjtxzw);
                        break;
                    case "1006":
                        // Command 1006 leaves the room for every receiver, while 1010 below leaves
                        // only when the kicked user id matches the logged-in user.
                        layoutRoom(roomId);
                        break;
                    case "1010"://被踢出房间
                        if (restCustomDataBean.getData().getUserId() == LoginSession.getLoginData().getUserId()) {
                            layoutRoom(roomId);
                            toast("您被踢出房间");
                        }
                        break;
                    case "1022":
                        // Only action types 1 and 2 post the leave message, and only when userInfo
                        // is present. Name, colour, badge and id come from that userInfo.
                        if (restCustomDataBean.getData().getActionType() == 2 || restCustomDataBean.getData().getActionType() == 1) {
                            if (restCustomDataBean.getData().getUserInfo() != null) {
                                MessageBean messageBean1 = new MessageBean();
                                messageBean1.setMessageType("3");
                                messageBean1.setMessage("离开房间");
                                messageBean1.setType("1");
                                messageBean1.setHasMedal(hasMedal);
                                messageBean1.setMedalImg(medalImg);
                                messageBean1.setMedalName(medalName);
                                messageBean1.setMedalLevel(medalLevel);
                                messageBean1.setGuardEnterRoomEffect(guardEnterRoomEffect);
                                messageBean1.setNick_color(restCustomDataBean.getData().getUserInfo().getNickColor());
                                messageBean1.setBadge(restCustomDataBean.getData().getUserInfo().getBadge());
                                messageBean1.setNickName(restCustomDataBean.getData().getUserInfo().getNickName());
                                messageBean1.setEntryEffect(EntryEffect);
                                messageBean1.setUser_id(String.valueOf(restCustomDataBean.getData().getUserInfo().getUserId()));
                                RoomHelper.refreshAdapter(messageBean1, isSlide, recyclerView, roomMessageAdapter);
                            }
                        }
                        break;
                    case "1019":
                        MaiXuListBean maiXuListBean = JsonUtil.parseJSON(s, MaiXuListBean.class);
                        // dataChangeType is stored even when the seat list is empty, though then
                        // initSeatList is not called and the seats on screen stay as they were.
                        dataChangeType = maiXuListBean.getData().getDataChangeType();
                        List<MaiXuListBean.DataBean.SeatListBean> seatList = maiXuListBean.getData().getSeatList();
                        if (seatList != null && seatList.size() > 0) {
                            JSONArray maixuArr = new JSONArray();
                            for (int i = 0; i < seatList.size(); i++) {
                                JSONObject maixuObject = new JSONObject();
                                maixuObject.put("roomId", seatList.get(i).getRoomId());
                                maixuObject.put("userId", seatList.get(i).getUserId());
                                maixuObject.put("enabled", seatList.get(i).isEnabled());
                                maixuObject.put("micEnabled", seatList.get(i).isMicEnabled());
                                maixuObject.put("position", seatList.get(i).getPosition());
                                maixuObject.put("nickname", seatList.get(i).getNickname());
                                maixuObject.put("headImgUrl", seatList.get(i).getHeadImgUrl());
                                maixuObject.put("level", seatList.get(i).getLevel());
                                maixuObject.put("sex", seatList.get(i).getSex());
                                maixuObject.put("uid", seatList.get(i).getUid());
                                // Slogan keys are added only when non-null, so a seat without
                                // slogans has no such key in the rebuilt JSON.
                                if (seatList.get(i).getHeadFrameSlogans() != null) {
                                    maixuObject.put("headFrameSlogans", seatList.get(i).getHeadFrameSlogans());
                                }
                                if (seatList.get(i).getMicFrameSlogans() != null) {
                                    maixuObject.put("micFrameSlogans", seatList.get(i).getMicFrameSlogans());
                                }
                                maixuObject.put("headFrame", seatList.get(i).getHeadFrame());
                                maixuObject.put("micFrame", seatList.get(i).getMicFrame());
                                maixuObject.put("micVoiceFrame", seatList.get(i).getMicVoiceFrame());
                                maixuObject.put("userType", seatList.get(i).getUserType());
                                // The key check runs on the whole payload, not on this seat. If
                                // "giftMagnetValue" is absent everywhere, every seat gets 0.
                                if (s.contains("giftMagnetValue")) {
                                    maixuObject.put("giftMagnetValue", seatList.get(i).getGiftMagnetValue());
                                } else {
                                    maixuObject.put("giftMagnetValue", 0);
                                }
                                if (s.contains("pairChooseStatus")) {
                                    maixuObject.put("pairChooseStatus", seatList.get(i).getPairChooseStatus());
                                } else {
                                    maixuObject.put("pairChooseStatus", 0);
                                }
                                maixuObject.put("seatMicAbleStatus", seatList.get(i).getSeatMicAbleStatus());
                                maixuObject.put("userMicAbleStatus", seatList.get(i).getUserMicAbleStatus());
                                maixuObject.put("userMicStatus", seatList.get(i).getUserMicStatus());
                                maixuArr.add(maixuObject);
                            }
                            String mmsg = maixuArr.toJSONString();
                            // Seat objects are wrapped as {"code":1,"data":[...]} so the same
                            // Microphone parser can read them. For example, two seats give a data
                            // array of two entries.
                            Microphone microphone = JsonUtil.parseJSON("{\"code\":1,\"data\":" + mmsg + "}", Microphone.class);
                            List<Microphone.DataBean> mMicrophone = microphone.getData();
                            Log.d("音浪列表", new Gson().toJson(mMicrophone));
                            if (mMicrophone != null && mMicrophone.size() > 0) {
                                initSeatList(mMicrophone);
                            }
                        }
                        break;

                    case "1017"://麦序队列
                        PaiMaiBean paiMaiBean = JsonUtil.parseJSON(s, PaiMaiBean.class);
                        List<PaiMaiBean.DataBean.WaitListBean> waitList = paiMaiBean.getData().getWaitList();
                        FMromglistBean bean;
                        if (waitList != null && waitList.size() > 0) {
                            JSONArray array2 = new JSONArray();
                            for (int i = 0; i < waitList.size(); i++) {
                                // For roles ACE, ADMIN and HOST, red_msg is shown when redMsgList
                                // is empty, or when any waiting user differs from the first entry
                                // of redMsgList. It is never hidden here.
                                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                                    if (redMsgList != null && redMsgList.size() > 0) {
                                        if (redMsgList.size() > 0) {
                                            if (waitList.get(i).getUserId() != redMsgList.get(0).getUserId()) {
                                                red_msg.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        red_msg.setVisibility(View.VISIBLE);
                                    }
                                }
                                JSONObject object = new JSONObject();
                                object.put("id", waitList.get(i).getId());
                                object.put("roomId", waitList.get(i).getRoomId());
                                object.put("userId", waitList.get(i).getUserId());
                                object.put("nickname", waitList.get(i).getNickname());
                                object.put("createdAt", waitList.get(i).getCreatedAt());
                                object.put("headimgurl", waitList.get(i).getHeadimgurl());
                                object.put("sequenceNo", waitList.get(i).getSequenceNo());
                                object.put("level", waitList.get(i).getLevel());
                                object.put("sex", waitList.get(i).getSex());
                                object.put("uid", waitList.get(i).getUid());
                                array2.add(object);
                            }
                            String msg = array2.toJSONString();

                            bean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + msg + "}", FMromglistBean.class);
                            initPaiMai(bean);
                        } else {//麦序为0
                            textNums.setVisibility(View.GONE);
                            imgShangmai.setVisibility(View.VISIBLE);
                            if (isOnSeat) {
                                imgShangmai.setSelected(true);
                            } else {
                                imgShangmai.setSelected(false);
                            }
                            bean = JsonUtil.parseJSON("{\"code\":1,\"data\":[]}", FMromglistBean.class);
                        }
                        // sortAdapter is static and exists only while the popup has been built, so
                        // the queue is pushed to it only in that case.
                        if (NewRoomSortPop.sortAdapter != null) {
                            NewRoomSortPop.sortAdapter.setNewData(bean.getData());
                            NewRoomSortPop.sortAdapter.notifyDataSetChanged();
                        }
                        break;

                    case "1023"://送礼物
                        String remindOptions = restCustomDataBean.getData().getGiftDataNew();
                        // giftDataNew holds JSON data text and is wrapped as {"code":1,"data":...}
                        // before parsing into SendGiftByUsersBean.
                        SendGiftByUsersBean sendGiftByUsersBeansonggift = JsonUtil.parseJSON("{\"code\":1,\"data\":" + remindOptions + "}", SendGiftByUsersBean.class);
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(restCustomDataBean.getData().getUser_id());
                        messageBean.setGiftData(sendGiftByUsersBeansonggift.getData());
                        messageBean.setMessageType("4");
                        // user_type comes from the local user's own role code, set by command
                        // 1021, not from the payload.
                        messageBean.setUser_type(userTypeStr);
                        messageBean.setHeadFrameSlogans(restCustomDataBean.getData().getHeadFrameSlogans());
                        messageBean.setNickName(restCustomDataBean.getData().getNickName());
                        messageBean.setHeadimgurl(restCustomDataBean.getData().getHeadimgurl());
                        messageBean.setHeadFrame(restCustomDataBean.getData().getHeadFrame());
                        messageBean.setBadge(restCustomDataBean.getData().getBadge());

                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        initGift(sendGiftByUsersBeansonggift.getData());
                        break;
                    case "2009":
                        if (LoginSession.getLoginData().getUserId() == restCustomDataBean.getData().getUserId()) {
                            // The car is joined only by the user named in the payload.
                            joinCar(restCustomDataBean.getData().getCarId());
                        }
                        break;
                    case "3001":
                        // PK status 3 connects to the guest room, 4 and 5 disconnect from it
                        int pkStatus = restCustomDataBean.getData().getPkStatus();
                        // mTRTCCloud is static and may be unset, so both the connect and the
                        // disconnect calls are skipped when it is null.
                        if (pkStatus == 3) {
                            JSONObject connectObject = new JSONObject();
                            // ConnectOtherRoom takes a JSON string naming the guest room
                            // (strRoomId) and that room's user id.
                            connectObject.put("strRoomId", restCustomDataBean.getData().getGuestInfo().getRoomId());
                            connectObject.put("userId", restCustomDataBean.getData().getGuestInfo().getUserId());
                            if (mTRTCCloud != null) {
                                mTRTCCloud.ConnectOtherRoom(connectObject.toString());
                            }
                        } else if (pkStatus == 4 || pkStatus == 5) {
                            if (mTRTCCloud != null) {
                                mTRTCCloud.DisconnectOtherRoom();
                            }
                        }
                        break;
                }
            }
        }
    };
    String Uuuid = "";
    private ArrayList<ImageItem> selImageList1 = new ArrayList<>();
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();
    String adavideopath = "";
    private List<ReportBean.DataBean> jvlist = new ArrayList<>();
    private String jvbaoid = "";

    /**
     * Upper limit of 5 for images picked through the add-picture flow.
     */
    private int maxSelectNum = 5;
    /**
     * Tapping the add-picture cell in TopImageAdapter opens the picker popup through showPop.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };
    private ArrayList<String> headImageList = new ArrayList<>();
    private String headString1 = "";
    private ArrayList<String> imgs = new ArrayList<>();
    private String upvideopath = "";
    String lablerecyc1 = "";
    int shichang = 0;
    String time = "";
    private List<RoomlaheiBean.getdata> lhlist = new ArrayList<>();
    String shareUrl = "";
    String shareTitle = "";
    String shareText = "";
    List<DialogBean> sharelistbut = new ArrayList<DialogBean>();
    private int yemapage = 1;
    private PullRefreshBean mPullRefreshBean = new PullRefreshBean();
    private int topid = 2;
    List<LaheiJinyanBean.DataBean> jinyan = new ArrayList<>();
    List<LaheiJinyanBean.DataBean> laheis = new ArrayList<>();
    List<V2TIMGroupMemberFullInfo> usersBeans = new ArrayList<>();
    List<MessageConversationBean> usersSortBeans = new ArrayList<>();
    final Handler handler11 = new Handler();

    // 1：刷新播放进度，播放到末尾时切换下一首；2：拖动进度条后跳转播放位置
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // Progress is an integer percentage: position × 100 / duration. For example,
                    // 198500 ms of a 200000 ms track gives 19850000 / 200000 = 99, which counts as
                    // the end of the track. A zero duration throws, and the catch below drops that
                    // tick.
                    int duration = mRtcEngine.getAudioMixingDuration();
                    int current = mRtcEngine.getAudioMixingCurrentPosition() * 100;
                    if (current / duration == 99) {
                        if (randomMusic == 0) {
                            // In sequential mode the last track wraps to index 0.
                            if (musicPosition == listLocal.size() - 1) {
                                if (mTRTCCloud != null) {
                                    // Stop the current track before changing musicPosition,
                                    // because the list index is also the TRTC music id. Changing
                                    // it first would stop the wrong id.
                                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                                }
                                musicPosition = 0;
                                seekBar.setProgress(0);
                                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                                startMusic();
                            } else {
                                if (mTRTCCloud != null) {
                                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                                }
                                musicPosition++;
                                seekBar.setProgress(0);
                                // This keeps the incremented index inside the list bounds before
                                // it is used.
                                if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                                    musicPosition = 0;
                                }
                                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                                startMusic();
                            }
                        } else {
                            if (mTRTCCloud != null) {
                                mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                            }
                            seekBar.setProgress(0);
                            // In random mode the next index comes from BaseUtils.getRandom with
                            // the list size.
                            musicPosition = BaseUtils.getRandom(listLocal.size());
                            textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                            startMusic();
                        }
                    } else {
                        seekBar.setProgress(current / duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                try {
                    int progress = (int) seekBar.getLeftSeekBar().getProgress();
                    // This log uses the Agora mixing duration, while the seek itself uses the TRTC
                    // duration.
                    LogUtils.debugInfo("====拖动的时长" + mRtcEngine.getAudioMixingDuration() * progress / 100);
                    if (mTRTCCloud != null) {
                        TXAudioEffectManager musicEff = mTRTCCloud.getAudioEffectManager();
                        mTRTCCloud.getAudioEffectManager().seekMusicToPosInMS(musicPosition,
                                (int) (progress / 100.0 * musicEff.getMusicDurationInMS(listLocal.get(musicPosition).getMusic_url())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void onBlackListRefresh(RefreshLayout refreshLayout) {
        refreshBlackList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request. topid 1 loads postlaheiinto and topid 2
        // loads postjinyaninto.
        yemapage++;
        if (topid == 1){
            postlaheiinto(1,yemapage);
        }
        if (topid == 2){
            postjinyaninto(2,yemapage);
        }
    }

    private void onMuteDurationItemClick(com.um.qianqian.adapter.room.RoomMuteAdapter muteAdapter, BaseQuickAdapter adapter, View view, int position) {
        List<RoomjinyanLangBean.getdata> adapterdata = muteAdapter.getData();
        // Single selection: every item is cleared before the tapped one is marked. Its id goes to
        // shichang and its title to time.
        for (RoomjinyanLangBean.getdata date : adapterdata) {
            date.isClick = false;
        }
        shichang = adapterdata.get(position).getId();
        time = adapterdata.get(position).getTitle();
        adapterdata.get(position).isClick = true;
        muteAdapter.selectMode =false;
        muteAdapter.notifyDataSetChanged();
    }

    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean item = roomMessageAdapter.getData().get(position);
        if (item == null) return;

        String messageType = item.getMessageType();
        // Taps on message types 8–11 are ignored.
        if (TextUtils.equals("8", messageType) || TextUtils.equals("9", messageType) ||
                TextUtils.equals("10", messageType) || TextUtils.equals("11", messageType)) {
            return;
        }

        if (TextUtils.equals("1", messageType)) {
            // Only a type 1 message in a kaihei room with a non-empty car id joins the car. Every
            // other case opens the user dialog.
            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                if (!item.getCarId().equals("")) {
                    joinCar(item.getCarId());
                } else {
                    setOtherVedioDialog(item.getUser_id(), -1);
                }
            } else {
                setOtherVedioDialog(item.getUser_id(), -1);
            }
        } else {
            setOtherVedioDialog(item.getUser_id(), -1);
        }
    }

    private void onBlackDurationItemClick(com.um.qianqian.adapter.room.RoomMuteAdapter muteAdapter, BaseQuickAdapter adapter, View view, int position) {
        List<RoomjinyanLangBean.getdata> adapterdata = muteAdapter.getData();
        // Same single-selection rule, with the chosen id stored in laheishichang.
        for (RoomjinyanLangBean.getdata date : adapterdata) {
            date.isClick = false;
        }
        muteAdapter.selectMode =false;
        laheishichang = adapterdata.get(position).getId();
        adapterdata.get(position).isClick = true;
        muteAdapter.notifyDataSetChanged();
    }

    private void onRecordPermissionResult(PermissionDialog permissionDialog, Boolean aBoolean) throws Exception {
        // The result is stored under "RoomRecordAudio1" in both cases, and the dialog is dismissed
        // either way.
        if (aBoolean) {
            SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", true);
        } else {
            showToast("请授予必要权限！");
            SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", false);
        }
        permissionDialog.dismiss();
    }

    private void onMusicLibraryClick(View view) {
        llMusic.setVisibility(View.GONE);
        ArmsUtils.startActivity(MusicActivity.class);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Static flag, set after MusicActivity is started.
        mCanReture = true;
    }

    private void onLoopModeClick(View view) {
        // The selected state of imgXunhuan mirrors randomMusic: 0 is sequential and 1 is random.
        if (imgXunhuan.isSelected()) {
            imgXunhuan.setSelected(false);
            randomMusic = 0;
            toast("当前是顺序播放");
        } else {
            imgXunhuan.setSelected(true);
            randomMusic = 1;
            toast("当前是随机播放");
        }
    }

    // 上一首音乐播放
    private void onPreviousMusicClick(View view) {
        if (listLocal.size() > 0) {
            if (randomMusic == 0) {
                // In sequential mode, going back from index 0 does not wrap, unlike the next-track
                // path.
                if (musicPosition == 0) {
                    toast("已经是第一个了！");
                } else {
                    seekBar.setProgress(0);
                    // imgStop selected means playing, so stepping back also shows the playing
                    // state.
                    imgStop.setSelected(true);
                    if (mTRTCCloud != null) {
                        mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                    }
                    musicPosition--;
                    if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                        musicPosition = 0;
                    }
                    textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                    startMusic();
                }
            } else {
                seekBar.setProgress(0);
                imgStop.setSelected(true);
                if (mTRTCCloud != null) {
                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                }
                musicPosition = BaseUtils.getRandom(listLocal.size());
                if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                    musicPosition = 0;
                }
                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                startMusic();
            }
        } else {
            toast("请去音乐库添加至我的音乐！");
        }
    }

    // 房间设置功能
    private void onRoomSetItemClick(OtherUser otherUser, int mic_no, AdapterView<?> parent, View view, int position, long id) {
        roomSetWindow2.dismiss();
        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
            // Positions follow the popup's item order. FM rooms list three items and other rooms
            // list eight. Reordering the popup requires changing these cases.
            switch (position) {
                case 0://拉黑
                    adminlahei(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("pulled_into_blacklist");
                    break;
                case 1://禁言
                    adminjinyan(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("banned_to_post");
                    break;
                case 2://踢掉
                    editTichu(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                    thinkingData("kicked_off");
                    break;
            }
        } else {
            switch (position) {
                case 0://下麦
                    editXiamai(String.valueOf(otherUser.getData().getId()));
                    break;
                case 1://禁麦
                    // The third argument is 0 to mute the mic, and 1 (case 2) to unmute it.
                    setMicStatus(String.valueOf(otherUser.getData().getId()), 0, 0, "user");
                    thinkingData("muted");
                    break;
                case 2://解麦
                    setMicStatus(String.valueOf(otherUser.getData().getId()), 0, 1, "user");
                    break;
                case 3://闭麦
                    closeMicPosition(mic_no, String.valueOf(otherUser.getData().getId()));
                    break;
                case 4://开麦
                    thinkingData("set_seat");
                    openMicPosition(mic_no);
                    break;
                case 5://拉黑
                    adminlahei(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("pulled_into_blacklist");
                    break;
                case 6://禁言
                    adminjinyan(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("banned_to_post");
                    break;
                case 7://踢掉
                    editTichu(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                    thinkingData("kicked_off");
                    break;
            }
        }
    }

    // 播放暂停
    private void onPlayPauseClick(View view) {
        TXAudioEffectManager musicEff = mTRTCCloud.getAudioEffectManager();
        // imgStop selected means a track is playing, so tapping it pauses.
        if (imgStop.isSelected()) {
            imgStop.setSelected(false);
            musicEff.pausePlayMusic(musicPosition);
            imgBimai.setSelected(true);
        } else {
            if (listLocal.size() > 0) {
                // A non-zero position means the track was paused mid-way and is resumed. Zero
                // starts it from the beginning.
                if ((int) musicEff.getMusicCurrentPosInMS(musicPosition) != 0) {
                    imgBimai.setSelected(false);
                    musicEff.resumePlayMusic(musicPosition);
                } else {
                    startMusic();
                }
                imgStop.setSelected(true);
            } else {
                toast("请去音乐库添加至我的音乐！");
            }
        }
    }

    // 下一首音乐播放
    private void onNextMusicClick(View view) {
        nextMusic();
    }

    private void saveFeiPosition() {

        int[] location = new int[2];
        // The screen position is read before the view is set to GONE, while it is still laid out.
        imgFei.getLocationOnScreen(location);                                                                    //保存飞的位置
        feiLeft = location[0];
        feiTop = location[1];
        imgFei.setVisibility(View.GONE);

        LogUtils.debugInfo("====飞1：" + feiLeft + "====飞1" + feiTop);
    }

    private String server = "";
    private String position = "";
    private String level = "";
    private String passengerNum = "";
    private String gameType = "";
    private String cheName = "";
    private String gamePattern = "";

    private void resetWindowAlpha() {
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // 1.0 restores the window to full opacity.
        attributes.alpha = 1.0F;
        this.getWindow().setAttributes(attributes);
    }


    /**
     * The meaning of a menu position depends on both userType and roomType, so the same index
     * opens different popups for different roles. For example, position 1 opens the password popup
     * for ROLE_ACE in a non-16 room, but opens RoomPrivacyPopup in mode 2 for ROLE_HOST in a
     * KAIHEI room.
     */
    private void onRoomMenuItemSelected(RoomAdminPopup pw, AdapterView<?> parent,
                                        View view, int position, long id) {
        // Dismissing first closes the menu on every path, including positions and roles that end
        // up opening nothing.
        pw.dismiss();
        switch (position) {
            case 0: //编辑
                //这些是管理员可以操作的。
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)) {

                    // ROOM_TYPE_16 rooms give admins and hosts nothing here. Only captains get
                    // actions specific to type 16.
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomSetbianjiPopup1();
                    }


                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        // KAIHEI, FEELING, PAIR and GODDESS form one group that recurs in most
                        // branches below. For a host, this group gets the password popup and every
                        // other type gets the other-settings popup.
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                            RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler,
                                    uidRoomId, "2", Gifteffects, headset,
                                    pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {

                    // A captain gets initKh in a type-16 room, and the other-settings popup
                    // anywhere else.
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        initKh();
                    } else {
                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else {

                    // Any role not matched above, including an empty userType, gets the
                    // other-settings popup whatever the room type.
                    RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                    popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                }
                break;
            case 1: //房间密码
                //这些是管理员可以操作的。
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                    uidRoomId, mIsFreeMic, roomType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {

                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomPasswordPopup popup = new RoomPasswordPopup(this, commonModel, mErrorHandler, uidRoomId, uidRoomPass);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                }
                break;
            case 2: //隐私设置
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // In this class, RoomPrivacyPopup mode 1 is always paired with
                        // roomPrivacyInd and mode 2 with mIsFreeMic. Keep each flag matched to its
                        // mode.
                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 1, commonModel, mErrorHandler,
                                uidRoomId, roomPrivacyInd, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, mIsFreeMic, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            adminheimingdan();

                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, mIsFreeMic, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                    }


                }
                break;
            case 3:
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // For ROLE_ACE, RoomTypePopup opens in mode 1 at position 3 and in mode 2
                        // at position 5.
                        RoomTypePopup popup = new RoomTypePopup(this, 1, commonModel, mErrorHandler,
                                uidRoomId, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomJurisdictionPopup popup = new RoomJurisdictionPopup(this, 1, commonModel, mErrorHandler, uidRoomId, roomType, userType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            adminheimingdan();
                        }

                    }

                } else if (userType.equals(RoomType2.ROLE_HOST)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }

                } else if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }


                }
                break;
            case 4:
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        // FM rooms are the only place that passes "1" to RoomOtherSettingsPopup;
                        // every other call passes "2".
                        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "1", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        } else {
                            RoomPrivacyPopup popup = new RoomPrivacyPopup(this, 2, commonModel, mErrorHandler,
                                    uidRoomId, mIsFreeMic, roomType);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        // This condition is negated, unlike the other role checks. The four
                        // grouped room types get the blacklist here, and all other types get the
                        // other-settings popup.
                        if (!(roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS))
                        ) {

                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                        } else
                            adminheimingdan();
                    }

                }
                break;
            case 5: //房间类型
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomTypePopup popup = new RoomTypePopup(this, 2, commonModel, mErrorHandler,
                                uidRoomId, roomType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                } else if (userType.equals(RoomType2.ROLE_ADMIN)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) ||
                                roomType.equals(RoomType2.ROOM_TYPE_FEELING) ||
                                roomType.equals(RoomType2.ROOM_TYPE_PAIR) ||
                                roomType.equals(RoomType2.ROOM_TYPE_GODDESS)
                        ) {

                            RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                            popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                        }
                    }

                }
                break;
            // Positions 6 to 9 do something only for ROLE_ACE in a room that is not type 16. For
            // every other role they do nothing.
            case 6: //权限设置
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomJurisdictionPopup popup = new RoomJurisdictionPopup(this, 1, commonModel, mErrorHandler, uidRoomId, roomType, userType);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case 7: //黑名单
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        adminheimingdan();
                    }
                }
                break;
            case 8: //关闭房间
                if (userType.equals(RoomType2.ROLE_ACE)) {
                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                        if (userType.equals(RoomType2.ROLE_ACE)) {
                            // The room is stopped only when the right-hand button is pressed.
                            // Dismissing the dialog any other way leaves the room open.
                            final MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                            myAlertDialog.getmTvContent().setText("关闭房间将清空房间人员哦~ ");
                            myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // stopRoom runs before the dialog is dismissed, with the room
                                    // id as it is at click time.
                                    stopRoom(uidRoomId);
                                    myAlertDialog.dismiss();
                                }
                            });
                            myAlertDialog.show();
                        }
                    }
                }
                break;
            case 9:
                if (userType.equals(RoomType2.ROLE_ACE)) {

                    if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {

                        RoomOtherSettingsPopup popup = new RoomOtherSettingsPopup(this, commonModel, mErrorHandler, uidRoomId, "2", Gifteffects, headset, pkInd);
                        popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    //拍照 -- 这儿自带了相机权限和存储权限，可以直接调用
    private void openCamera(PhotoWindow pw, View view) {
        pw.dismiss();
        // The SD card check comes before any permission prompt. Without a card, the user sees only
        // the toast and is never asked for permissions.
        if (SdcardTools.sdcard()) {

            //相机权限和存储权限
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            //权限使用描述
            AppPermissionBean permissionBean = new AppPermissionBean(
                    "相机权限和存储使用说明",
                    "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作",
                    permissions
            );

            //封装后的权限管理器
            AppPermissionDialogManager permissionManager = new AppPermissionDialogManager(this, permissionBean);

            // If any of the permissions was refused before, the method returns silently: no picker
            // opens and no prompt is shown.
            if (permissionManager.isAnyPermissionRefused(permissionBean)) {
                return;
            }
            //判断权限是否已经被授予
            if (permissionManager.isGranted()) {
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 is shared with openAlbum, so both the camera and album results
                // arrive under the same code.
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, 100);

            } else {
                //如果权限没有被授予，则去申请权限
                permissionManager.showSystemPermissionsDialog();
                // When permission is missing, the picker is started only from this callback, with
                // the same extras as in the granted branch.
                permissionManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(RoomBaseActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 100);
                    }
                });
            }

        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    //相册 -- 这儿自带了读写权限，可以直接调用
    private void openAlbum(PhotoWindow pw, View view) {
        pw.dismiss();
        // Only storage permission is requested here, but the explanation text is shared with the
        // camera path.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

        AppPermissionBean permissionBean = new AppPermissionBean(
                "相机权限和存储使用说明",
                "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作",
                permissions
        );

        //封装后的权限管理器
        AppPermissionDialogManager permissionManager = new AppPermissionDialogManager(this, permissionBean);

        if (permissionManager.isAnyPermissionRefused(permissionBean)) {
            return;
        }
        //判断权限是否已经被授予
        if (permissionManager.isGranted()) {
            // The picker is set up the same way in the granted branch and in the permission
            // callback. Keep the two blocks identical.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 100); //打开相册选择图片
        } else {
            //如果权限没有被授予，则去申请权限
            permissionManager.showSystemPermissionsDialog();
            permissionManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    // This repeats the granted-branch setup so that a picker opened after approval
                    // behaves the same as one opened directly.
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setMultiMode(false);
                    ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(RoomBaseActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 100); //打开相册选择图片
                }
            });
        }
    }

    private void requestHeaderCameraPermission(PhotoWindow pw, View view) {

        pw.dismiss();

        //相机权限和存储权限
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        // EasyPermissions is checked here, not AppPermissionDialogManager as in openCamera, so
        // refusal state is not consulted on this path.
        if (EasyPermissions.hasPermissions(this, permissions)) {//判断权限是否都已经授予
            for (int i = 0; i < permissions.length; i++)
                Log.d("权限测试", "testPermission:拥有的权限" + "---> " + permissions[i]);

            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true); // 是否是直接打开相机
            // Header pickers use request code 101, while openCamera and openAlbum use 100. Keep
            // the two distinct so the results can be told apart.
            startActivityForResult(intent, 101);

        } else {
            // 请求权限
            boolean isAsk = (boolean) SharedPreferencesUtils.getParam(this,
                    "ModifyDataActivityHeaderCamera",
                    false);
            // Nothing is requested once this preference is true, even if the permissions were
            // later revoked.
            if (!isAsk) {

                // The field is replaced on every first-time request, so it refers only to the most
                // recent explanation dialog.
                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");
                customPermissionsDialog.show();

                for (int i = 0; i < permissions.length; i++)
                    Log.d("权限测试", "testPermission:申请权限" + "---> " + permissions[i]);

                // Request code 200011 must stay different from the 200012 used in
                // requestHeaderPhotoPermission so the two permission results can be told apart.
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 200011, permissions)
                                .build()
                );

                // The flag is written right after the first request, so the explanation dialog and
                // the system prompt appear only once. On later taps with permissions still
                // missing, the method returns without doing anything.
                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderCamera", true);
            }
        }
    }

    /**
     * 清楚Dialog背景模糊，通过设置WindowManager实现
     */
    private void resetWindowAlpha2() {
        // The changed alpha takes effect only after the attributes are written back with
        // setAttributes. An alpha of 1.0 means fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    private void requestHeaderPhotoPermission(PhotoWindow pw, View view){
        pw.dismiss();

        String[] permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        if (EasyPermissions.hasPermissions(this, permissions)) {//判断权限是否都已经授予
            for (int i = 0; i < permissions.length; i++)
                Log.d("权限测试", "testPermission:拥有的权限" + "---> " + permissions[i]);

            // Unlike openAlbum, this path does not call setCrop(true) before launching the picker.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 101); //打开相册选择图片

        } else {
            boolean isAsk = (boolean) SharedPreferencesUtils.getParam(this,
                    "ModifyDataActivityHeaderPhoto",
                    false);
            if (!isAsk) {

                customPermissionsDialog = new PermissionDialog(this, "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作", "相机权限和存储使用说明");

                customPermissionsDialog.show();

                for (int i = 0; i < permissions.length; i++)
                    Log.d("权限测试", "testPermission:申请权限" + "---> " + permissions[i]);

                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 200012, permissions)
                                .build()
                );

                SharedPreferencesUtils.setParam(this, "ModifyDataActivityHeaderPhoto", true);
            }
        }
    }
    /**
     * Builds a new edit popup on every call and replaces the previous roomadminDialog reference,
     * so the close button only dismisses the latest one.
     */
    private void RoomSetbianjiPopup1(){

        roomadminDialog =  new DimmedPopupWindow(this, R.layout.popup_create_room);


        roomadminDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

        View contentView=roomadminDialog.getInflatedView();

        ImageView iv_close=contentView.findViewById(R.id.iv_close);

        img_adminhead=contentView.findViewById(R.id.img_adminhead);
        et_room_introduce=contentView.findViewById(R.id.et_room_introduce);
        et_room_name=contentView.findViewById(R.id.et_room_name);
        ImageView imgTop=contentView.findViewById(R.id.imgTop);
        et_room_welcome=contentView.findViewById(R.id.et_room_welcome);
        View view_trueok=contentView.findViewById(R.id.view_trueok);
        TextView tv_room_introduce_length=contentView.findViewById(R.id.tv_room_introduce_length);
        TextView tv_room_name_length=contentView.findViewById(R.id.tv_room_name_length);

        TextView tv_room_name_welcome=contentView.findViewById(R.id.tv_room_name_welcome);

//        默认名字字数限制
        TextNumUtil.initTextNum(this,et_room_introduce,tv_room_introduce_length);
        TextNumUtil.initTextNum(this,et_room_name,tv_room_name_length);
        TextNumUtil.initTextNum(this,et_room_welcome,tv_room_name_welcome);



        //  头像、欢迎框、公屏禁言   公屏禁言默认状态
        headString = uidRoomCover;
        // mContext is static, so this checks the shared instance rather than this activity before
        // handing the view to Glide.
        if(mContext!=null&&!mContext.isDestroyed()){
            GlideArms.with(this).load(headString).placeholder(R.drawable.icon_default_room).error(R.drawable.icon_default_room).circleCrop().into(img_adminhead);
        }
        // Loads into the same view as the Glide call above, so whichever request finishes last
        // decides the image shown.
        loadImage(img_adminhead, uidRoomCover, R.mipmap.no_tou);
        //        房间名称
        et_room_introduce.setText(uidRoomName);
//        房间简介
        et_room_name.setText(uidRoomIntro);
//        入房欢迎
        et_room_welcome.setText(uidRoomWelcome);

        // The mute toggle starts from the stored room state, not from alljinyan.
        if(enterRoom.getData().getRoomInfo().isScreenTabooInd()){
            //公屏禁言
            imgTop.setSelected(true);
        }else{
            imgTop.setSelected(false);
        }


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomadminDialog!=null){
                    roomadminDialog.dismiss();
                }
            }
        });
//      头像修改

        img_adminhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopimg();
            }
        });

        imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared enterRoom model right away, so the new state stays
                // on that model even if the popup is closed without saving.
                if (!enterRoom.getData().getRoomInfo().isScreenTabooInd()){
                    enterRoom.getData().getRoomInfo().setScreenTabooInd(true);
                    alljinyan =true;
                    imgTop.setSelected(true);
                }else{
                    enterRoom.getData().getRoomInfo().setScreenTabooInd(false);
                    alljinyan =false;
                    imgTop.setSelected(false);
                }

            }
        });
//        保存
        view_trueok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不为空说明新增了头像
                if(!TextUtils.isEmpty(headString1)){
                    uploadHeadImage(headString1);
                }else{
                    editRoomInfo("",et_room_name.getText().toString(),et_room_introduce.getText().toString(),et_room_welcome.getText().toString());
                }


            }
        });

    }

    private void Shareapp() {
        // sharelistbut is a field reused on every opening. Without clearing it, the six entries
        // would pile up, giving 12 items on the second opening.
        sharelistbut.clear();
        sharedialog = new LayoutPopup(this, R.layout.dialog_share);

        sharedialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

        View contentView=sharedialog.getPopupView();

        ImageView iv_close=contentView.findViewById(R.id.iv_close);

        RecyclerView sharelist=contentView.findViewById(R.id.sharelist);
        sharelistbut.add(new DialogBean("千芊好友", R.mipmap.share_qianqinahaoyou));
        sharelistbut.add(new DialogBean("微信好友", R.mipmap.share_wx02));
        sharelistbut.add(new DialogBean("朋友圈", R.mipmap.share_wx03));
        sharelistbut.add(new DialogBean("QQ", R.mipmap.share_qq04));
        sharelistbut.add(new DialogBean("QQ空间", R.mipmap.share_qq05));
        sharelistbut.add(new DialogBean("复制链接", R.mipmap.share_06));

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(mContext);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        sharelist.setLayoutManager(mLinearLayoutManager1);
        DialogAdapter sharelistAdapter = new DialogAdapter(R.layout.share_dialog, sharelistbut);
        sharelist.setAdapter(sharelistAdapter);

//友盟
        UMWeb mWeb = new UMWeb(mRoomLinkUrl);

        // With room info present, the title and thumbnail come from the room fields. Otherwise
        // shareTitle is used and no thumbnail is set. Both paths use shareText as the description.
        if (enterRoom!=null&&enterRoom.getData().getRoomInfo()!=null){
            mWeb.setTitle(uidRoomName);//标题
            mWeb.setThumb(new UMImage(this, uidRoomCover));  //缩略图
            //描述
            mWeb.setDescription(shareText);
        }else{
            mWeb.setTitle(shareTitle);//标
            mWeb.setDescription(shareText);//描
        }


        Log.d("shareTitle",shareTitle+shareText+mRoomLinkUrl+uidRoomCover);


        iv_close.setOnClickListener(v -> {
            sharedialog.dismiss();

        });




        // Positions follow the add order of sharelistbut above, so reordering those adds means
        // reordering these cases.
        sharelistAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
                case 0://千芊好友

                    Intent intent = new Intent(getApplicationContext(), RoomFriendActivity.class);
                    intent.putExtra("roomId", uidRoomId);
                    intent.putExtra("roomName", uidRoomName);
                    intent.putExtra("roomCover", uidRoomCover);
                    intent.putExtra("roomUid", showRoomUId);
                    intent.putExtra("roomPid", "");
                    startActivity(intent);
                    sharedialog.dismiss();
                    break;
                case 1://微信
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"微信")).share();
                    sharedialog.dismiss();
                    break;
                case 2://微信朋友圈
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"微信朋友圈")).share();
                    sharedialog.dismiss();
                    break;
                case 3://qq
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"QQ")).share();
                    sharedialog.dismiss();
                    break;
                case 4://qq空间
                    new ShareAction(RoomBaseActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(mWeb).setCallback(RoomHelper.getUMShareListener(this,commonModel,this,mErrorHandler, uidRoomId,"QQ空间")).share();
                    sharedialog.dismiss();
                    break;
                case 5://复制链接
                    // Copies only when a link exists, but the popup is dismissed either way.
                    if (!TextUtils.isEmpty(mRoomLinkUrl)){
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(mRoomLinkUrl);
                        toast( "复制成功");
                    }

                    sharedialog.dismiss();
                    break;
            }

        });




    }

//禁言
    private void adminjinyan(String usid,String name) {
        // Each call creates a fresh popup and a fresh local duration list, so earlier lists are
        // never merged in.
        roomDialogjinyan =  new DimmedPopupWindow(this, R.layout.room_adminjinyan7);
        roomDialogjinyan.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View contentView=roomDialogjinyan.getInflatedView();
        List<RoomjinyanLangBean.getdata>  jyscada = new ArrayList<>();
        RecyclerView view_listyuanyin=contentView.findViewById(R.id.view_listyuanyin);
        TextView view_cance=contentView.findViewById(R.id.tv_trueok);
        ImageView iv_close=contentView.findViewById(R.id.iv_close);
        RoomMuteAdapter jyscAdapter = new RoomMuteAdapter(this);
        // Durations are laid out four per row.
        GridLayoutManager mLinearLayoutManager1 = new GridLayoutManager(this, 4);
        view_listyuanyin.setLayoutManager(mLinearLayoutManager1);
        view_listyuanyin.setAdapter(jyscAdapter);
        // The mute popup asks for duration type "2", and the blacklist popup asks for "1".
        RxUtils.loading(commonModel.room_speak_times("2"), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) { @Override
        public void onNext(BaseBean baseBean) {
            // With no data the list stays empty, and shichang and time keep the values from an
            // earlier dialog, or 0 and empty on first use.
            if (baseBean.getData() == null) {
                return;
            }
            // The payload is decrypted and wrapped as {"code":1,"data":...} so it parses into
            // RoomjinyanLangBean. For example, a decrypted "[...]" becomes
            // {"code":1,"data":[...]}.
            RoomjinyanLangBean all = JsonUtil.parseJSON("{\"code\":1,\"data\":"+AESHelper.decryptString(baseBean.getData().toString()) + "}", RoomjinyanLangBean.class);
            jyscada.addAll(all.getData());
            jyscAdapter.setNewData(jyscada);
            // Every entry with defaultFlag 1 is marked selected, but if several are flagged, the
            // last one sets shichang and time.
            for (RoomjinyanLangBean.getdata homeRecommends : jyscAdapter.getData()) {
                if (homeRecommends.getDefaultFlag() == 1) {
                    Log.d("禁言用户", "onNext: 时长--"+homeRecommends.getTitle());
                    homeRecommends.isSelct = true;
                    shichang=(homeRecommends.getId());
                    time=(homeRecommends.getTitle());
                }
            }
            jyscAdapter.notifyDataSetChanged();

        }
        });
        jyscAdapter.setOnItemChildClickListener((adapter, view, position) -> onMuteDurationItemClick(jyscAdapter, adapter, view, position));


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomDialogjinyan.dismiss();
            }
        });

        view_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends whatever shichang and time hold at click time, which may predate the list
                // load if the user confirms early.
                upjinyan(usid,shichang,name,time);

            }
        });


    }
//黑名单
    private void adminlahei(String usid,String name) {
        roomlaheiDialog =  new DimmedPopupWindow(this, R.layout.room_adminjinyan8);
        roomlaheiDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View contentView=roomlaheiDialog.getInflatedView();
        RecyclerView view_listyuanyin=contentView.findViewById(R.id.view_listyuanyin);
        LabelsView labelsView=contentView.findViewById(R.id.labels);
        ImageView iv_close=contentView.findViewById(R.id.iv_close);
        TextView view_cance=contentView.findViewById(R.id.tv_trueok);

//        时长
        List<RoomjinyanLangBean.getdata>  listada =new ArrayList<>();
        RoomMuteAdapter jyscAdapter = new RoomMuteAdapter(this);
        GridLayoutManager mLinearLayoutManager1 = new GridLayoutManager(this, 4);
        view_listyuanyin.setLayoutManager(mLinearLayoutManager1);
        view_listyuanyin.setAdapter(jyscAdapter);
        jyscAdapter.setOnItemChildClickListener((adapter, view, position) -> onBlackDurationItemClick(jyscAdapter, adapter, view, position));

        RxUtils.loading(commonModel.room_speak_times("1"), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) { @Override
        public void onNext(BaseBean baseBean) {
            if (baseBean.getData() == null) {
                return;
            }
            // Uses the same decrypt-and-wrap parsing as the mute durations.
            RoomjinyanLangBean all = JsonUtil.parseJSON("{\"code\":1,\"data\":"+AESHelper.decryptString(baseBean.getData().toString()) + "}", RoomjinyanLangBean.class);
            listada.addAll(all.getData());
            jyscAdapter.setNewData(listada);
            // Only the id is kept for the blacklist duration. If several entries are flagged, the
            // last one wins.
            for (RoomjinyanLangBean.getdata homeRecommends : jyscAdapter.getData()) {
                if (homeRecommends.getDefaultFlag() == 1) {
                    laheishichang=(homeRecommends.getId());
                    homeRecommends.isSelct = true;
                }
            }
            jyscAdapter.notifyDataSetChanged();

        }
        });


        //        黑名单
        RxUtils.loading(commonModel.room_black_reason(), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<RoomlaheiBean>(mErrorHandler) {
            @Override
            public void onNext(RoomlaheiBean allBean) {
                // Clearing lhlist first keeps its positions aligned with the labels, because the
                // click handler indexes lhlist by label position.
                lhlist.clear();
                lhlist.addAll(allBean.getData());
// 设置数据
                labelsView.setLabels(lhlist, new LabelsView.LabelTextProvider<RoomlaheiBean.getdata>() {
                    @Override public CharSequence getLabelText(TextView label, int position, RoomlaheiBean.getdata data) {
                        return data.getTitle();
                    }
                });
            }
        });


        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override public void onLabelClick(TextView label, Object data, int position) {
                // The id is turned into a string, so id 5 becomes "5". Until a label is clicked,
                // laheiid stays null, or keeps the value from a previous dialog.
                laheiid=lhlist.get(position).getId()+"";
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomlaheiDialog.dismiss();
            }
        });

        view_cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The duration id is sent as text, so 3 becomes "3".
                postlaheiinto(usid,laheiid,String.valueOf(laheishichang),name);


            }
        });


    }


    //    麦克风权限弹框
    @SuppressLint("CheckResult")
    private void audioPermission() {


        // Everything here runs only while at least one of these three permissions is missing.
        String[] LOCATION_AND_CONTACTS = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (CheckPermissionUtils.lacksPermissions(LOCATION_AND_CONTACTS, RoomBaseActivity.this)) {//checkPermission
            // The "RoomRecordAudio" flag limits the explanation dialog and system request to the
            // first time.
            boolean permission = (boolean) SharedPreferencesUtils.getParam(RoomBaseActivity.this, "RoomRecordAudio", false);

            if (!permission) {

                com.um.qianqian.dialog.PermissionDialog upgradeDialogy = new PermissionDialog(RoomBaseActivity.this, "用于发布语音动态、实现语音通话、语音连麦等操作", "麦克风权限使用说明");
                upgradeDialogy.show();
                RxPermissions rxPermissions = new RxPermissions(RoomBaseActivity.this);
                rxPermissions
                        //设置请求权限
                        .request(LOCATION_AND_CONTACTS)
                        .subscribe(granted -> onRecordPermissionResult(upgradeDialogy, granted));
                // The flag is set as soon as the request is subscribed, before the result arrives,
                // so a denial still counts as asked.
                SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio", true);

            } else {

                // On later entries, "RoomRecordAudio1" allows the settings prompt once. After that
                // nothing is shown, even if permissions are still missing.
                boolean imgperm = (boolean) SharedPreferencesUtils.getParam(RoomBaseActivity.this, "RoomRecordAudio1", false);
                if (!imgperm) {
                    SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", true);
                    final MyAlertDialog2 dialog = new MyAlertDialog2(RoomBaseActivity.this, "您是否听不到声音，请开启权限");
                    dialog.getmTvContent().setText("您是否听不到声音，请开启权限");
                    //设置右侧按钮的操作
                    dialog.setmRlRightOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This opens the general system settings screen, not the app's
                            // permission page.
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        }
    }
    private void bm(String uid, String redId) {
        RxUtils.loading(commonModel.up_microphone(uidRoomId, uid, redId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ThinkingDataUtils.thinkingOnMicrophone(roomId, false, "上麦失败");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The seat buttons are switched only when isOnSeat is already true. Timing and
                // result tracking run either way, and success is reported only for code 1.
                if (isOnSeat) {
                    jinmai.setVisibility(View.GONE);
                    imgBimai.setVisibility(View.VISIBLE);
                    imgShangmai.setSelected(true);
                }
                long endTime = System.currentTimeMillis();
                Map<String, Object> properties = new HashMap<>();
                properties.put("option", "0");
                // Both durations are measured from the time saved under "chainTime". The send
                // figure adds "chainMs" on top. Example: endTime 10500, chainTime 10200, chainMs
                // 150 gives 300 ms receive-to-render and 450 ms send-to-render.
                properties.put("duration", endTime - SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "上麦接收-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "上麦发送-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime") + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("mic_interface_draw_time", (Map) properties);
                // A delivered response with any code other than 1 is still tracked as a failure.
                if (baseBean.getCode() == 1) {
                    ThinkingDataUtils.thinkingOnMicrophone(roomId, true, "上麦成功");
                } else {
                    ThinkingDataUtils.thinkingOnMicrophone(roomId, false, "上麦失败");
                }
            }
        });
    }

    private void cancelFllow(String uid, TextView tvfollow) {
        RxUtils.loading(commonModel.cancel_follow(uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean baseBean) {
                tvfollow.setText("关注");
                EventBus.getDefault().post(new FirstEvent("指定发送", "118"));
            }
        });
    }


    private void closeMicPosition(int micOder, String uid) {
        // -1 marks no seat position, and nothing is requested in that case.
        if (micOder != -1) {
            thinkingData("lock_the_seat");
            RxUtils.loading(commonModel.closeMicPosition(uidRoomId, micOder + ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    // An empty uid locks the seat without taking anyone off it. Otherwise the user
                    // is sent down only after the lock succeeds.
                    if (!uid.equals("")) {
                        editXiamai(uid);
                    }
                }
            });
        }
    }

    private void createDialog(final int id, TextView tvfollow, String news) {

        CancelBlackDialogManager cancelBlackDialogManager= new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(this,news);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                // Confirming the dialog retries the follow with status 1.
                fllow(id,tvfollow,1);
            }
        });
    }

    private void editRoomInfo(String roomDesc, String picUrl, String roomName, String password) {
        // The current alljinyan flag is always sent with every edit.
        RxUtils.loading(commonModel.adminr_edit_room(uidRoomId, "", roomName, picUrl, "", roomDesc, password,
                alljinyan), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean baseBean) {
                roomadminDialog.dismiss();
                toast("编辑成功！");
                EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
            }
        });
    }

    private void editShangmai(String uid, int micOder, String pwd, int type) {
        // Type 100 means no red id is sent. Any other type is sent as its decimal string, for
        // example 3 becomes "3".
        if (type != 100) {
            bm(uid, type + "");
        } else {
            bm(uid, "");
        }
    }

    private void editTichu(String uid, String name) {
        RxUtils.loading(commonModel.out_room(uidRoomId, uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                thinkingData("kicked_off");
                MessageBean messageBean = new MessageBean();
                messageBean.setNickName(name);
                messageBean.setUser_id(uid);
                messageBean.setNick_color("#FFFFFF");
                messageBean.setMessageType("2");
                messageBean.setMessage("被请离房间");
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                // The notice is shown locally first, then broadcast as channel message type 2 so
                // other members see it too.
                String data = JSON.toJSONString(messageBean);
                sendChannelMessage(2, data);
            }
        });
    }

    private void editXiamai(String uid) {
        RxUtils.loading(commonModel.go_microphone(uidRoomId, uid), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ThinkingDataUtils.thinkingOFFMicrophone(roomId, false, "下麦失败");
            }

            @Override
            public void onNext(BaseBean baseBean) {
                jinmai.setVisibility(View.VISIBLE);
                imgBimai.setVisibility(View.GONE);
                imgShangmai.setSelected(false);
                long endTime = System.currentTimeMillis();
                Map<String, Object> properties = new HashMap<>();
                properties.put("option", "1");
                properties.put("duration", endTime - SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "下麦接收-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "下麦发送-渲染耗时：" + (endTime - SPUtils.getInstance().getLong("chainTime") + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("mic_interface_draw_time", (Map) properties);
                if (baseBean.getCode() == 1) {
                    ThinkingDataUtils.thinkingOFFMicrophone(roomId, true, "下麦成功");
                } else {
                    ThinkingDataUtils.thinkingOFFMicrophone(roomId, false, "下麦失败");
                }
            }
        });
    }

    private void finalSortData(final GetOnlineUserResult.DataBean dataBeans, final int userStatus) {
        initSort();
        // The sorted result is built before clearing because the current usersSortBeans contents
        // are passed in as input. Clearing first would hand the sorter an empty list.
        List<MessageConversationBean> vipUser = RoomSortManager.getInstance().sortByAdminOnLine(dataBeans, usersSortBeans);
        usersSortBeans.clear();
        // The list is refilled in place rather than replaced, so the same instance is what gets
        // handed to the adapter below.
        usersSortBeans.addAll(vipUser);
        for (MessageConversationBean i : usersSortBeans) {
            Log.d("麦位排序", "finalSortData: status--->" + i.getUserStatus() + ";nickName---" + i.getV2TIMConversation().getNickName() + ";userId--" + i.getV2TIMConversation().getUserID());
        }
        initOnLineAdapter(userStatus);
        if (usersSortBeans != null) {
            mrenshuAdapter.setNewData(usersSortBeans);
        }
    }

    private void fllow(final int id, final TextView tvfollow, int status) {
        RxUtils.loading(commonModel.newfollow(id, status), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                tvfollow.setText("已关注");
                EventBus.getDefault().post(new FirstEvent("指定发送", "118"));
                // A successful follow also removes the user from the local block list.
                DeleteFromBlackManager.getInstance(RoomBaseActivity.this).deleteFromBlack("" + id);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The confirm dialog is offered only when the error message matches this exact
                // server text. Any other failure goes through the default error handling alone.
                if (t.getMessage().equals("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f")) {
                    createDialog(id, tvfollow, t.getMessage());
                }
            }
        });
    }


    private void getOnLine( final int userStatus) {
        RxUtils.loading(commonModel.room_online_users1(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onError(@NotNull Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(BaseBean data) {
                if (data.getData() == null) return;
                // The response carries an encrypted payload only, so it is decrypted and wrapped
                // as {"code":1,"data":...} to fit the GetOnlineUserResult shape. A null payload
                // returns early and leaves the list untouched.
                GetOnlineUserResult data1 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", GetOnlineUserResult.class);
                if (data1.getCode() == 1) {
                    // An empty or missing user list skips sorting, so the adapter keeps its
                    // previous data rather than being cleared.
                    if (data1.getData().getUser() != null && data1.getData().getUser().size() > 0) {
                        finalSortData(data1.getData(), userStatus);
                    }
                }
            }
        });
    }

    private void getShareInfo() {
        RxUtils.loading(commonModel.getByType("shareCofnig"), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean data) {
                if (data.getData() == null) return;
                RankDescBean data1 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", RankDescBean.class);
                // Only the codes title, text and url are used, and any other code is ignored. If a
                // code repeats, the last value wins.
                for (int i = 0; i < data1.getData().size(); i++) {
                    RankDescBean.DataDTO d = data1.getData().get(i);
                    if (d.getCode().equals("title")) {
                        shareTitle = d.getValue();
                    } else if (d.getCode().equals("text")) {
                        shareText = d.getValue();
                    } else if (d.getCode().equals("url")) {
                        shareUrl = d.getValue();
                    }
                }

            }
        });
    }

    private void goRoom(EnterRoom data, String v2roomid, String data1, int seatIndex, String type) {
        String roomType = data.getData().getRoomInfo().getRoomStatus();
        String uType = data.getData().getUserType();
        // Host, ace and admin roles enter whatever the room status is. Other users enter only when
        // the status is "1". Statuses "3" and "4" show a notice, and any other status does
        // nothing.
        if (uType.equals(RoomType2.ROLE_HOST) || uType.equals(RoomType2.ROLE_ACE) || uType.equals(RoomType2.ROLE_ADMIN) || roomType.equals("1")) {
            roondd(data, v2roomid, data1, seatIndex, type);
        } else if (roomType.equals("3")) {
            toast("房主已被封禁~");
        } else if (roomType.equals("4")) {
            toast("房主正在休息中~");
        }
    }

    /**
     * Precondition: taskList must not be empty when Gifteffects is false, because the extra task
     * reads element 0.
     */
    private void initGift(List<SendGiftByUsersBean.DataBean> taskList) {
        for (int i = 0; i < taskList.size(); i++) {
            // Gifts with a batterSvga go to queue 3 under plan No9529. All others go to queue 1
            // under No9527 with batterSvga forced to "".
            if (taskList.get(i).getBatterSvga() != null && !taskList.get(i).getBatterSvga().equals("")) {
                ConsumptionTask consumptionTask = new ConsumptionTask();
                consumptionTask.taskNo = "Task" + index++;
                consumptionTask.planNo = "No9529";
                consumptionTask.headimgurl = taskList.get(i).getSenderHeadImage();
                consumptionTask.giftImage = taskList.get(i).getGiftImage();
                consumptionTask.senderName = taskList.get(i).getSenderName();
                consumptionTask.goodsLevel = taskList.get(i).getGoodsLevel();
                consumptionTask.receiverName = taskList.get(i).getReceiverName();
                consumptionTask.goodsShowGif = taskList.get(i).getGoodsShowGif();
                consumptionTask.batterSvga = taskList.get(i).getBatterSvga();
                consumptionTask.sendCount = taskList.get(i).getSendCount();
                lineUpTaskHelp3.addTask(consumptionTask);
            } else {
                ConsumptionTask consumptionTask = new ConsumptionTask();
                consumptionTask.taskNo = "Task" + index++;
                consumptionTask.planNo = "No9527";
                consumptionTask.headimgurl = taskList.get(i).getSenderHeadImage();
                consumptionTask.giftImage = taskList.get(i).getGiftImage();
                consumptionTask.senderName = taskList.get(i).getSenderName();
                consumptionTask.goodsLevel = taskList.get(i).getGoodsLevel();
                consumptionTask.receiverName = taskList.get(i).getReceiverName();
                consumptionTask.goodsShowGif = taskList.get(i).getGoodsShowGif();
                consumptionTask.sendCount = taskList.get(i).getSendCount();
                consumptionTask.batterSvga = "";
                lineUpTaskHelp.addTask(consumptionTask);
            }
        }
        // When Gifteffects is false, each batch adds exactly one extra task to queue 2, built from
        // the first gift's level and show gif.
        if (!Gifteffects) {
            ConsumptionTask consumptionTask = new ConsumptionTask();
            consumptionTask.taskNo = "Task" + index++;
            consumptionTask.planNo = "No9528";
            consumptionTask.goodsLevel = taskList.get(0).getGoodsLevel();
            consumptionTask.goodsShowGif = taskList.get(0).getGoodsShowGif();
            lineUpTaskHelp2.addTask(consumptionTask);
        }
    }

    /**
     * Binds both dialogs, opens the first one at once, and wires their lists. Each list click only
     * stores the clicked item's name or id in a field.
     */
    private void initKh(){
        create_car_box = findViewById(R.id.create_car_box);
        create_car_box_close = findViewById(R.id.create_car_box_close);
        create_car_box_name = findViewById(R.id.create_car_box_name);
        create_car_box_num = findViewById(R.id.create_car_box_num);
        create_car_box_list = findViewById(R.id.create_car_box_list);
        create_car_box_next = findViewById(R.id.create_car_box_next);

        game_type_box = findViewById(R.id.game_type_box);
        game_type_box_back = findViewById(R.id.game_type_box_back);
        game_type_box_close = findViewById(R.id.game_type_box_close);
        game_type_box_text = findViewById(R.id.game_type_box_text);
        game_type_box_list = findViewById(R.id.game_type_box_list);
        game_type_box_text2 = findViewById(R.id.game_type_box_text2);
        game_type_box_list2 = findViewById(R.id.game_type_box_list2);
        game_type_box_list3 = findViewById(R.id.game_type_box_list3);
        game_type_box_text4 = findViewById(R.id.game_type_box_text4);
        game_type_box_list4 = findViewById(R.id.game_type_box_list4);
        game_type_box_next = findViewById(R.id.game_type_box_next);
        game_type_box_submit = findViewById(R.id.game_type_box_submit);

        create_car_box.setVisibility(View.VISIBLE);
        getOne();
        getGameType();

        // Swallow clicks so they don't reach the views beneath the dialogs
        create_car_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        game_type_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        create_car_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.GONE);
                create_car_box_name.setText("");
            }
        });
        create_car_box_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, name first and game type second, so only the first problem
                // is shown. The name is not trimmed, so a name of only spaces passes.
                if (create_car_box_name.getText().toString().equals("")){
                    toast("请输入车队名称");
                }else if(gameId.equals("")){
                    toast("请选择游戏类型");
                }else {
                    create_car_box.setVisibility(View.GONE);
                    game_type_box.setVisibility(View.VISIBLE);

                    // gameId is compared with literal ids. Forever shows server and pattern, Peace
                    // shows server only, LOL shows position and pattern, and any other id shows
                    // server and position. The level list (list3) is never toggled here.
                    if (gameId.equals("Forever")){
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list2.setVisibility(View.GONE);
                        game_type_box_text2.setVisibility(View.GONE);
                        game_type_box_list4.setVisibility(View.VISIBLE);
                        game_type_box_text4.setVisibility(View.VISIBLE);
                    }else if(gameId.equals("Peace")){
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list2.setVisibility(View.GONE);
                        game_type_box_text2.setVisibility(View.GONE);
                        game_type_box_list4.setVisibility(View.GONE);
                        game_type_box_text4.setVisibility(View.GONE);
                    }else if(gameId.equals("LOL")){
                        game_type_box_list.setVisibility(View.GONE);
                        game_type_box_text.setVisibility(View.GONE);
                        game_type_box_list2.setVisibility(View.VISIBLE);
                        game_type_box_text2.setVisibility(View.VISIBLE);
                        game_type_box_list4.setVisibility(View.VISIBLE);
                        game_type_box_text4.setVisibility(View.VISIBLE);
                    }else {
                        game_type_box_list.setVisibility(View.VISIBLE);
                        game_type_box_text.setVisibility(View.VISIBLE);
                        game_type_box_list4.setVisibility(View.GONE);
                        game_type_box_text4.setVisibility(View.GONE);

                        game_type_box_list2.setVisibility(View.VISIBLE);
                        game_type_box_text2.setVisibility(View.VISIBLE);
                    }

                    // Runs after the visibility is set, so the second dialog is already showing
                    // when its data is requested.
                    getGameInfoByType();
                }
            }
        });
        game_type_box_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.VISIBLE);
                game_type_box.setVisibility(View.GONE);
            }
        });
        // Does the same as the back button and returns to the first dialog.
        game_type_box_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create_car_box.setVisibility(View.VISIBLE);
                game_type_box.setVisibility(View.GONE);
            }
        });
        game_type_box_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the name. gameId and the parameter fields keep their values.
                game_type_box.setVisibility(View.GONE);
                create_car_box_name.setText("");
            }
        });
        game_type_box_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog hides once createCar returns, whatever the outcome. The fields are
                // not cleared here.
                createCar(create_car_box_name.getText().toString());
                game_type_box.setVisibility(View.GONE);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list.setLayoutManager(gridLayoutManager);
        khGameTypeParamsAdapter = new ServerParamsAdapter(getApplicationContext(), new ServerParamsAdapter.ServerItemClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.ServerListBean item, String itemImgUrl, boolean isSelected) {
                // isSelected is not read, so the field keeps this item's name even when the click
                // deselects it. The same applies to the other list listeners below.
                server = item.getName();
            }
        });
        game_type_box_list.setAdapter(khGameTypeParamsAdapter);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list4.setLayoutManager(gridLayoutManager3);
        khGameTypeParamsItem2Adapter = new GamePatternAdapter(getApplicationContext(), new GamePatternAdapter.PatternClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PatternListBean item, String itemImgUrl, boolean isSelected) {
                gamePattern = item.getName();
            }
        });
        game_type_box_list4.setAdapter(khGameTypeParamsItem2Adapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list2.setLayoutManager(gridLayoutManager1);
        khGameTypeParamsItemAdapter = new GameParamsAdapter(getApplicationContext(), new GameParamsAdapter.ParamsClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.PositionListBean item, String itemImgUrl, boolean isSelected) {
                position = item.getName();
            }
        });
        game_type_box_list2.setAdapter(khGameTypeParamsItemAdapter);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getApplicationContext(),4);
        game_type_box_list3.setLayoutManager(gridLayoutManager2);
        khGameTypeParamsItem1Adapter = new LevelAdapter2(getApplicationContext(), new LevelAdapter2.OnLevelClickListener() {
            @Override
            public void OnBpItemClickListener(KHGameParamsBean.DataBean.LevelListBean item, String itemImgUrl, boolean isSelected) {
                level = item.getName();
            }
        });
        game_type_box_list3.setAdapter(khGameTypeParamsItem1Adapter);

        // Game types use 3 columns, while the parameter lists use 4.
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(getApplicationContext(),3);
        create_car_box_list.setLayoutManager(gridLayoutManager4);
        khGameTypeAdapter = new GameTypeAdapter(getApplicationContext(), new GameTypeAdapter.OnGameTypeClickListener() {
            @Override
            public void OnBpItemClickListener(KHCarGetGameType.DataBean item, String itemImgUrl, boolean isSelected) {
                gameId = item.getId();
            }
        });
        create_car_box_list.setAdapter(khGameTypeAdapter);

        create_car_box_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lengths from 0 to 8 update the counter in cyan. From 9 up nothing changes, so
                // the counter stays at its last value, for example 8.
                if (s.length() < 9){
                    create_car_box_num.setText(""+s.length());
                    create_car_box_num.setTextColor(Color.parseColor("#44FADB"));
                }
                // An empty field matches both checks, so this one runs last and turns the cyan "0"
                // into "0" drawn in white at alpha 0x30, about 19% opacity.
                if (s.length() == 0){
                    create_car_box_num.setText("0");
                    create_car_box_num.setTextColor(Color.parseColor("#30ffffff"));
                }
            }
        });
    }

    /**
     * The three queue fields must already be assigned, because they are dereferenced without a
     * null check.
     */
    private void initListener(){

        lineUpTaskHelp.setOnTaskListener(new LineUpTaskHelp.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                // While isRoomStart1 is true, the task handed over by the queue is not run here.
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1){
                    exTask(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
        lineUpTaskHelp2.setOnTaskListener(new LineUpTaskHelp2.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                    exTask2(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
        lineUpTaskHelp3.setOnTaskListener(new LineUpTaskHelp3.OnTaskListener() {
            @Override
            public void exNextTask(ConsumptionTask task) {
                if(!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                    exTask3(task);
                }
            }

            @Override
            public void noTask() {
                Log.e("Post", "所有任务执行完成");
            }
        });
    }

    /**
     * Creates the shared engine, then configures it and joins at once.
     */
    private void initMusic(){
        try {
            mRtcEngine = RtcEngine.create(this,"YOUR_AGORA_APP_ID",new IRtcEngineEventHandler() {

                // An earlier timer is cancelled only when both timer and timerTask are set.
                // Pending handler messages are cleared so old ticks are not delivered after the
                // restart.
                private void startTimer() {
                    if (timer != null) {
                        if (timerTask != null) {
                            timer.cancel();
                            timerTask.cancel();
                        }
                    }
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, and message 1 is delivered through
                            // handler.
                            handler.sendEmptyMessage(1);
                        }
                    };
                    // First tick comes after 100 ms, then one every 200 ms, which is about five
                    // per second.
                    timer.schedule(timerTask, 100, 200);
                }

                // The fields keep their references after cancelling. A later startTimer cancels
                // them again, and a repeated Timer.cancel has no effect.
                private void stopTimer() {
                    if (timer != null) {
                        if (timerTask != null) {
                            timer.cancel();
                            timerTask.cancel();
                        }
                    }
                }

                private void checkLocalList() {
                    try {
                        if (listLocal != null) {
                            listLocal.size();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAudioMixingStateChanged(int state, int reason) {
                    super.onAudioMixingStateChanged(state, reason);
                    // Only 710, 711 and 713 are handled: 710 starts the tick timer, 711 stops it
                    // and 713 runs checkLocalList. Any other state is ignored. Each action is
                    // posted to the UI thread, so timer state changes on one thread.
                    if (state != 710) {
                        if (state != 711) {
                            if (state == 713) {
                                runOnUiThread(() -> checkLocalList());
                            }
                        } else {
                            runOnUiThread(() -> stopTimer());
                        }
                    } else {
                        runOnUiThread(() -> startTimer());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when create threw. The engine reference is then whatever it held before.
        mRtcEngine.setChannelProfile(1);
        mRtcEngine.setAudioProfile(2, 4);
        // The token is empty, the uid field is passed as the channel name, and the logged-in
        // user's id is the fourth argument.
        mRtcEngine.joinChannel("", uid, "OpenVCall", LoginSession.getLoginData().getUserId());
    }

    private void initOnLineAdapter(int wheat) {
        // Checks the shared static mContext rather than this instance, so the popup is skipped
        // whenever that reference is unset or its activity is destroyed.
        if (mContext == null || mContext.isDestroyed()) {
            return;
        }
        roomrenshulist = new LayoutPopup(this, R.layout.popup_room_renshulist);
        roomrenshulist.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomrenshulist.getPopupView();
        RecyclerView view_jinyanlist = view.findViewById(R.id.view_jinyanlist);
        RecyclerView view_laheilist = view.findViewById(R.id.view_laheilist);
        ImageView view3 = view.findViewById(R.id.iv_close);
        View view4 = view.findViewById(R.id.viewjinyan);
        View view5 = view.findViewById(R.id.viewlahei);
        View view01 = view.findViewById(R.id.view01);
        View view02 = view.findViewById(R.id.view02);
        red_item_msg = view.findViewById(R.id.red_item_msg);
        TextView tv_name01 = view.findViewById(R.id.tv_name01);
        tv_name02 = view.findViewById(R.id.tv_name02);
        refreshmore = view.findViewById(R.id.smart);
        renshuclone = view.findViewById(R.id.view_clone);
        //取消房间在线用户列表
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomrenshulist.dismiss();
            }
        });
        // The count and the empty view come from usersBeans, while row clicks index
        // usersSortBeans, so both lists must hold the same users in the same order.
        tv_name01.setText("在线（" + usersBeans.size() + "人）");
        if (usersBeans.size() == 0) {
            renshuclone.setVisibility(View.VISIBLE);
        } else {
            renshuclone.setVisibility(View.GONE);
        }

        view_jinyanlist.setLayoutManager(new GridLayoutManager(this, 1));
        mrenshuAdapter = new RoomUserAdapter(this, userType, roomType);
        view_jinyanlist.setAdapter(mrenshuAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        view_laheilist.setLayoutManager(manager);
        renyuanadapter = new OnlineUserAdapter(maixurenyuan, this, userType, roomType);
        view_laheilist.setAdapter(renyuanadapter);
        //在线列表的点击事件 当前的在线用户
        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.VISIBLE);
                view_laheilist.setVisibility(View.GONE);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                tv_name01.setTextColor(getResources().getColor(R.color.white));
                tv_name02.setTextColor(getResources().getColor(R.color.font_999999));
                toprenyuan = 1;
                if (usersBeans.size() == 0) {
                    renshuclone.setVisibility(View.VISIBLE);
                } else {
                    renshuclone.setVisibility(View.GONE);
                }
            }
        });
        //在线列表的点击事件   切换到上麦用户列表
        view5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red_item_msg.setVisibility(View.GONE);
                red_msg.setVisibility(View.GONE);
                if (maixurenyuan != null) {
                    if (maixurenyuan.size() > 0) {
                        JSONArray jsonArray = new JSONArray();
                        for (int y = 0; y < maixurenyuan.size(); y++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("userId", maixurenyuan.get(y).getUserId());
                            jsonArray.add(jsonObject);
                        }
                        // Wraps only the user IDs as {"list":[{"userId":...}]} so JsonUtil can
                        // parse them into RedMsgListBean. With an empty seated list, redMsgList
                        // keeps its previous contents.
                        String scc = "{\"list\":" + jsonArray.toJSONString() + "}";
                        RedMsgListBean bean = JsonUtil.parseJSON(scc, RedMsgListBean.class);
                        redMsgList = bean.getList();
                    }
                }
                view_jinyanlist.setVisibility(View.GONE);
                view_laheilist.setVisibility(View.VISIBLE);
                view02.setVisibility(View.VISIBLE);
                view01.setVisibility(View.INVISIBLE);
                tv_name02.setTextColor(getResources().getColor(R.color.white));
                tv_name01.setTextColor(getResources().getColor(R.color.font_999999));
                toprenyuan = 2; //上麦用户
                // On the seated-users tab, the empty view follows the shared mMicrophone list, not
                // maixurenyuan. When mMicrophone is null, the visibility is left unchanged.
                if (mMicrophone != null) {
                    if (mMicrophone.size() == 0) {
                        renshuclone.setVisibility(View.VISIBLE);
                    } else {
                        renshuclone.setVisibility(View.GONE);
                    }
                }
            }
        });
        //在线列表下拉加载；
        loadData();
        // toprenyuan starts at 0 until a tab is tapped, so pulling before that only ends the
        // refresh animation.
        refreshmore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //切换在线用户
                if (toprenyuan == 1) {
                    laheis.clear();
                    roomOnlineUsers();
                }
                //切换上麦用户
                else if (toprenyuan == 2) {
                    jinyan.clear();
                    loadData();
                }
                // Ends the animation after 1000 ms whether or not the reload has finished.
                refreshlayout.finishRefresh(1000);
            }
        });
        //在线列表的子item点击事件
        mrenshuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                //查看用户详情
                if (id == R.id.img_head) {
                    // position indexes usersSortBeans, which must line up with the adapter rows.
                    setOtherVedioDialog(usersSortBeans.get(position).getV2TIMConversation().getUserID(), wheat);
                    roomrenshulist.dismiss();
                } else if (id == R.id.tv_userbaomai) {
                    //空麦抱麦
                    if (listKong != null && listKong.size() > 0) {
                        if (!NewRoomKaiHeiRoomActivity.isRoomStart1) {
                            String json = BaseUtils.getJson2021("20", LoginSession.getLoginData().getHeadimgurl(), //操作人头像
                                    LoginSession.getLoginData().getNickname(), //操作人昵称
                                    usersSortBeans.get(position).getV2TIMConversation().getUserID(), //被操作用户ID
                                    LoginSession.getLoginData().getUserId() + "", wheat); //操作人ID
                            sendChannelMessage(20, json);
                        }
                    }
                    //没有空麦自由上麦
                    else {
                        mePaiMai();
                    }
                    roomrenshulist.dismiss();
                }
            }
        });
        //上麦人员列表item点击事件
        renyuanadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole handler runs only when isFastClick returns true.
                if (StringUtil.Utils.isFastClick()) {
                    int id = view.getId();
                    //查看详细信息
                    if (id == R.id.img_head) {
                        setOtherVedioDialog(maixurenyuan.get(position).getUserId() + "", wheat);
                    }
                    //在线列表切换抱麦
                    else if (id == R.id.tv_userbaomai) {
                        if (listKong != null && listKong.size() > 0) {
                            // A free seat goes straight to editShangmai with an empty third
                            // argument. Otherwise the current user joins the queue.
                            editShangmai(maixurenyuan.get(position).getUserId() + "", maixurenyuan.get(position).getSex(), "", wheat);
                        } else {
                            mePaiMai();
                        }
                        roomrenshulist.dismiss();
                    }
                    //移出排麦列表
                    else if (id == R.id.tv_useryichu) {
                        FMroomJsomBean fmroomJsomBean = new FMroomJsomBean();
                        fmroomJsomBean.setRoomId(roomId);
                        // The user ID is taken from the adapter's own data at this position.
                        fmroomJsomBean.setUserId(renyuanadapter.getData().get(position).getUserId());
                        RxUtils.loading(commonModel.getdelWait(fmroomJsomBean))
                                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                    @Override
                                    public void onNext(BaseBean baseBean) {
                                        //切换上麦用户
                                        loadData();
                                    }
                                });
                    }
                }
            }


        });
    }

    /**
     * Loads the current user's profile and copies the display fields into this activity.
     */
    private void initOtherInfo() {
        RxUtils.loading(commonModel.get_other_user(LoginSession.getLoginData().getUserId() + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean jsonObject) {
                        // Null data leaves every field at its previous value, and no entry message
                        // is sent.
                        if (jsonObject.getData() == null) return;
                        // The payload is AES-encrypted. After decryption it is wrapped as
                        // {"code":1,"data":...} so the same OtherUser parser can read it.
                        String s = AESHelper.decryptString(jsonObject.getData().toString());
                        OtherUser userInfo = JsonUtil.parseJSON("{\"code\":1,\"data\":" + s + "}", OtherUser.class);
                        // Each field is overwritten only when the server returns a non-null value,
                        // so missing fields keep their previous value or the empty default.
                        if (userInfo.getData().getNick_color() != null) {
                            nick_color = userInfo.getData().getNick_color();
                        }
                        if (userInfo.getData().getHeadFrameSlogans() != null) {
                            headFrameSlogans = userInfo.getData().getHeadFrameSlogans();
                        }
                        if (userInfo.getData().getMicFrameSlogans() != null) {
                            micFrameSlogans = userInfo.getData().getMicFrameSlogans();
                        }
                        if (userInfo.getData().getBadge() != null) {
                            badge = userInfo.getData().getBadge();
                        }

                        if (userInfo.getData().getNickname() != null) {
                            Nickname = userInfo.getData().getNickname();
                        }
                        if (userInfo.getData().getEntryEffect() != null) {
                            EntryEffect = userInfo.getData().getEntryEffect();
                            Log.d("EntryEffect", EntryEffect);
                        }
                        if (userInfo.getData().getHeadimgurl() != null) {
                            Headimgurl = userInfo.getData().getHeadimgurl();
                        }
                        if (userInfo.getData().getHeadFrame() != null) {
                            HeadFrame = userInfo.getData().getHeadFrame();
                        }
                        if (userInfo.getData().getChatBubble() != null) {
                            ChatBubble = userInfo.getData().getChatBubble();
                        }
                        if (userInfo.getData().getNicknameWidget() != null) {
                            NicknameWidget = userInfo.getData().getNicknameWidget();
                        }

                        // Runs after all the fields above are assigned and only when this SPUtils
                        // check on "historyMsg" is false.
                        if (!SPUtils.getInstance().contains("historyMsg")) {
                            sendEnterRoom();
                        }
                    }
                });
    }

    /**
     * Shows either the user's queue number or the join-seat button. The button's selected state
     * mirrors isOnSeat.
     */
    private void initPaiMai(FMromglistBean jsonObject) {
        // A null or empty queue always shows the button.
        if (jsonObject.getData() == null || jsonObject.getData().size() <= 0) {
            textNums.setVisibility(View.GONE);
            imgShangmai.setVisibility(View.VISIBLE);
            if (isOnSeat) {
                imgShangmai.setSelected(true);
            } else {
                imgShangmai.setSelected(false);
            }
            return;
        }

        // Stops at the first entry that matches the logged-in user. Each non-matching entry before
        // it resets the view to the button, so a user absent from the queue ends with the button
        // showing.
        for (int i = 0; i < jsonObject.getData().size(); i++) {
            if (LoginSession.getLoginData().getUserId() == jsonObject.getData().get(i).getUserId()) {
                textNums.setVisibility(View.VISIBLE);
                imgShangmai.setVisibility(View.GONE);
                // Pads numbers to two digits and caps the display. For example, 5 shows "05", 42
                // shows "42" and 100 shows "99+".
                if (jsonObject.getData().get(i).getSequenceNo() < 10) {
                    textNums.setText("0" + jsonObject.getData().get(i).getSequenceNo());
                } else if (jsonObject.getData().get(i).getSequenceNo() > 99) {
                    textNums.setText("99+");
                } else {
                    textNums.setText(jsonObject.getData().get(i).getSequenceNo() + "");

                }
                return;
            } else {
                textNums.setVisibility(View.GONE);
                imgShangmai.setVisibility(View.VISIBLE);
                if (isOnSeat) {
                    imgShangmai.setSelected(true);
                } else {
                    imgShangmai.setSelected(false);
                }
            }
        }
    }

    /**
     * 房间人数列表弹窗
     */
    LayoutPopup roomrenshulist;//守护进场特效

    private void initRoomData() {
        if (enterRoom != null){
            // The stored flag is the inverse of the microphone value: microphone 0 stores fmpk 1,
            // and any other value stores 0.
            if (enterRoom.getData().getRoomInfo().getMicrophone()==0){
                SPUtils.getInstance().put("fmpk", 1);
            }else {
                SPUtils.getInstance().put("fmpk", 0);
            }
            //获取房间信息
            roomId = enterRoom.getData().getRoomInfo().getRoomId();
            // The reply may arrive after the rest of this method has run. The fields below are
            // read from enterRoom as passed in, and this callback then replaces enterRoom but
            // refreshes only the intro, the all-mute flag and the user type.
            RxUtils.loading(commonModel.get_room_info(roomId ), this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean bean) {
                            if (bean.getData() == null)return;
                            String entity = AESHelper.decryptString(bean.getData().toString());
                            // The decrypted payload is wrapped in a code-1 envelope so it parses
                            // with the same bean shape as a plain response. For example, a
                            // decrypted {...} becomes {"code":1,"data":{...}}.
                            entity = "{\"code\":1,\"data\":" + entity + "}";
                            enterRoom = JsonUtil.parseJSON(entity, EnterRoom.class);
                            uidRoomIntro = enterRoom.getData().getRoomInfo().getRoomIntro();
                            alljinyan = enterRoom.getData().getRoomInfo().isScreenTabooInd();
                            userType = enterRoom.getData().getUserType();
                            // Role to role code: ace is 1, admin 2, host 3, captain 4, and any
                            // other role 5. userType must not be null here, because equals is
                            // called on it.
                            if (userType.equals(RoomType2.ROLE_ACE)){
                                userTypeStr = "1";
                            }else if (userType.equals(RoomType2.ROLE_ADMIN)){
                                userTypeStr = "2";
                            }else if (userType.equals(RoomType2.ROLE_HOST)){
                                userTypeStr = "3";
                            }else if (userType.equals(RoomType2.ROLE_CAPTAIN)){
                                userTypeStr = "4";
                            }else {
                                userTypeStr = "5";
                            }
                            setShowRoomUId();
                            EventBus.getDefault().post(new PersonalEvent("指定发送","1000006"));
                        }
                    });
            roomType = enterRoom.getData().getRoomInfo().getRoomType();
            userType = enterRoom.getData().getUserType();
            uidNickName = enterRoom.getData().getOwner().getNickname();
            uidHeadImg = enterRoom.getData().getOwner().getHeadimgurl();
            uidSex = enterRoom.getData().getOwner().getSex();
            uidRoomPass = enterRoom.getData().getRoomInfo().getRoomPass();
            // An empty password means the room is open, so the lock icon is hidden. uidRoomPass
            // must not be null.
            if (uidRoomPass.equals("")){
                lock.setVisibility(View.GONE);
            }else {
                lock.setVisibility(View.VISIBLE);
            }
            uidRoomUid = enterRoom.getData().getRoomInfo().getUid()+"";
            uidRoomName = enterRoom.getData().getRoomInfo().getRoomName();
            uidRoomId = enterRoom.getData().getRoomInfo().getRoomId()+"";
            uidRoomCover = enterRoom.getData().getRoomInfo().getRoomCover();
            uidBackImg = enterRoom.getData().getRoomInfo().getBackgroundImg();
            uidRoomWelcome = enterRoom.getData().getRoomInfo().getRoomWelcome();
            uidRoomHot = enterRoom.getData().getRoomInfo().getHot()+"";
            roomPrivacyInd = enterRoom.getData().getRoomInfo().isRoomPrivacyInd();
            //勋章名称
            xzName = enterRoom.getData().getRoomInfo().getMedalName();
            //房主
            roomOwnerId = enterRoom.getData().getOwner().getUser_id();
            pkInd = enterRoom.getData().getRoomInfo().isPkInd();
            //禁言
            forbiddenInd = enterRoom.getData().isForbiddenInd();
            forbiddenExpireTime = enterRoom.getData().getExpireTime();
            // This is the logged-in user's own id, not the id of a muted target.
            forbiddenUserId = LoginSession.getLoginData().getUserId();
            // The boolean is stored as 1 for on and 0 for off so it can be read through the static
            // int.
            micLinkSwitchInd = enterRoom.getData().getRoomInfo().isMicLinkSwitchInd() ? 1 : 0; //判断麦位链接开关
            // The medal fields change only when medal info is present. Otherwise they keep their
            // previous values, and medalImg is static, so it carries over from an earlier room.
            if (enterRoom.getData().getUserMedalInfo()!=null){
                hasMedal = enterRoom.getData().getUserMedalInfo().getHasMedal();
                medalImg = enterRoom.getData().getUserMedalInfo().getMedalImg();        //图片
                medalLevel = enterRoom.getData().getUserMedalInfo().getMedalLevel();    //勋章等级
                medalName = enterRoom.getData().getUserMedalInfo().getMedalName();      //勋章名称
                // The guard entry effect is kept only when hasMedal is "1". Any other value clears
                // it to an empty string.
                if (hasMedal.equals("1")){
                    guardEnterRoomEffect = enterRoom.getData().getUserMedalInfo().getGuardEnterRoomEffect(); //守护进场特效
                }else {
                    guardEnterRoomEffect ="";
                }
            }
            // These views are looked up only for goddess and pair rooms. In every other room type
            // they stay null, so any code that uses them must check the room type first.
            if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)){
                fjtx = findViewById(R.id.fjtx);
                getFjtx();
            }
            if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)){
                ivStart = findViewById(R.id.iv_start);
                ivMainStart = findViewById(R.id.iv_main_start);
                ivWaitStart = findViewById(R.id.iv_wait_start);
                mainChatStart = findViewById(R.id.main_chat_start);
                chatStart = findViewById(R.id.chat_start);
                mainSelectStart = findViewById(R.id.main_select_start);
                selectStart = findViewById(R.id.select_start);
                ivMainEnd = findViewById(R.id.iv_main_end);
                ivMainYhEnd = findViewById(R.id.iv_mainyonghu_end);
                getRoomCurProcess(enterRoom.getData().getRoomInfo().getRoomId());
            }
            view_yinyueku.setVisibility(View.GONE);
            mIsFreeMic = enterRoom.getData().getRoomInfo().isFreeMicInd();//免费上麦

            // Both display settings keep their default of false unless the key has been saved
            // before.
            if (SPUtils.getInstance().contains("Gifteffects")) {
                //取值
                Gifteffects = SPUtils.getInstance().getBoolean("Gifteffects");
            }
            if (SPUtils.getInstance().contains("headset")){
                headset = SPUtils.getInstance().getBoolean("headset");
            }
            textName.setText(uidRoomName);
            textId.setText(showRoomUId+"");
            textType.setText(enterRoom.getData().getRoomInfo().getRoomName());
            textNum.setText("" + JsonUtil.formatPlayCount(enterRoom.getData().getRoomInfo().getHot()));
            // FM rooms show the owner's avatar and load the frame from the first item of wares
            // type 2. When that list is empty the frame is left unchanged. All other rooms show
            // the room cover.
            if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                loadImage(mImgRoomHead, enterRoom.getData().getOwner().getHeadimgurl(), R.mipmap.no_tou);
                RxUtils.loading(commonModel.getUsingWares(LoginSession.getLoginData().getUserId(), 2), this).
                        subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }
                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean.getData()==null)return;
                                String entity = com.um.qianqian.utils.AESHelper.decryptString(bean.getData().toString());
                                entity = "{\"code\":1,\"data\":" + entity + "}";
                                UsingWaresBean waresBean = com.um.qianqian.utils.JsonUtil.parseJSON(entity, UsingWaresBean.class);
                                if (waresBean.getCode() == 1 && waresBean.getData() != null && waresBean.getData().size() > 0) {
                                    Glide.with(getApplicationContext()).load(waresBean.getData().get(0).getWaresImage()).into(imgXiangKuang);
                                }
                            }
                        });
            } else {
                loadImage(mImgRoomHead, uidRoomCover, R.mipmap.no_tou);
            }
            loadImageByBg(imgBg, uidBackImg, R.mipmap.new_room_bg);
            // The collection icon is shown in both states. Only the selected state, the image and
            // the label change with keepInd.
            if (enterRoom.getData().isKeepInd()) {
                imgCollection.setSelected(true);
                imgCollection.setVisibility(View.VISIBLE);
                imgCollection.setImageResource(R.mipmap.qianqian_vector);
                tv_shoucang.setText("取消");
            } else {
                imgCollection.setSelected(false);
                imgCollection.setVisibility(View.VISIBLE);
                imgCollection.setImageResource(R.mipmap.qianqian_qushoucang);
                tv_shoucang.setText("收藏");
            }

            // The default notice is used when the room intro is null or empty.
            String mRoomNotice = "欢迎来到我的房间~,希望你玩的开心~";
            if (!TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomIntro())) {
                mRoomNotice = enterRoom.getData().getRoomInfo().getRoomIntro();
            }

            roomMessageAdapter = new RoomMessageAdapter(this,uid);
            RoomHelper.initRecyclerViewAndTitle(this,recyclerView,roomMessageAdapter,enterRoom.getData().getRoomInfo().getRoomWelcome(),mRoomNotice,enterRoom.getData().getRoomInfo().getRoomType(),userType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            // Stacking from the end keeps the newest messages at the bottom and the list anchored
            // there.
            layoutManager.setStackFromEnd(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            if (SPUtils.getInstance().contains("historyMsg")){
                Gson gson = new Gson();
                String s = "{\"code\":1,\"data\":"+SPUtils.getInstance().getString("historyMsg")+"}";
                Log.d("生命周期",s);
                // The list is raw, so each element is turned back into JSON with Gson and parsed
                // again as a MessageBean before it is replayed.
                List messss = JsonUtil.parseJSON(s, MesssList.class).getData();
                for(int i=0;i<messss.size();i++){
                    RoomHelper.refreshAdapter(JsonUtil.parseJSON(gson.toJson(messss.get(i)), MessageBean.class), isSlide,recyclerView,roomMessageAdapter);
                }
            }else {
                recyclerView.setAdapter(roomMessageAdapter);
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // isSlide is true only while the list is idle. refreshAdapter receives this
                    // flag for each incoming message.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        isSlide = true;
                    }else {
                        isSlide = false;
                    }
                }
            });


            roomMessageAdapter.setOnItemChildClickListener((adapter,  view,  position) -> onMessageItemClick(adapter,view,position));
            //初始化IM监听
            v2TIMSDKListener = new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    super.onConnecting();
                    Log.d("自动退出房间","连接中");
                }

                @Override
                public void onConnectSuccess() {
                    super.onConnectSuccess();
                    //判断是否在房间内
                    RxUtils.loading(commonModel.isInRoom(roomId)).subscribe(new ErrorHandleSubscriber<IsInRoomBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }

                        @Override
                        public void onNext(IsInRoomBean isInRoomBean) {
                            Log.d("自动退出房间","自动退出");
                            if (isInRoomBean.getCode() == 1) {
                                if(isInRoomBean.getData() == 0) { //退出房间
                                    layoutRoom(roomId);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    super.onConnectFailed(code, error);
                    Log.d("自动退出房间","连接失败");
                }

                @Override
                public void onKickedOffline() {
                    super.onKickedOffline();
                }

                @Override
                public void onUserSigExpired() {
                    super.onUserSigExpired();
                }

                @Override
                public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                    super.onSelfInfoUpdated(info);
                }
            };
            if (v2TIMSDKListener != null) {
                V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
            }
            V2TIMManager.getInstance().addIMSDKListener(v2TIMSDKListener);
        }else {
            // Without room data the screen cannot be set up, so it closes at once.
            finish();
        }
    }


    /**
     * 获取分享房间链接
     */
    private void initRoomLink() {
        // Missing room data returns without a request. mRoomLinkUrl stays unset until the server
        // replies with code 1.
        if (enterRoom == null || (enterRoom.getData() == null||enterRoom.getData().getRoomInfo()==null)){
            return;
        }
        RoomLinkEntity entity = new RoomLinkEntity(enterRoom.getData().getRoomInfo().getRoomId());
        RxUtils.loading(commonModel.getShareRoomLink(entity), this)
                .subscribe(new ErrorHandleSubscriber<RoomLinkBean>(mErrorHandler) {
                    @Override
                    public void onNext(RoomLinkBean bean) {
                        if (bean.getCode() == 1) {
                            mRoomLinkUrl = bean.getData();
                        }
                    }
                });
    }

    private void initSeatList(List<Microphone.DataBean> dataBeans) {
        // FM rooms return before anything is stored, so mMicrophone keeps its previous value for
        // them.
        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
            return;
        }
        // A null or empty list leaves mMicrophone, listKong and isOnSeat as they were, yet the
        // seats below are still drawn with that list.
        if (dataBeans != null && dataBeans.size() > 0) {
            mMicrophone = dataBeans;
            listKong = new ArrayList<>();
            isOnSeat = false;
            for (int i = 0; i < dataBeans.size(); i++) {
                int userId = dataBeans.get(i).getUserId();
                // userId is always 0 here, so listKong holds one zero per open, enabled seat and
                // only its size carries meaning.
                if (userId == 0 && dataBeans.get(i).isMicEnabled()) {
                    listKong.add(userId);
                }
            }
            // The loop stops at the user's own seat, so every seat scanned before it runs the
            // listener branch. The last role set is 20 when the user holds a seat and 21 when no
            // seat matches.
            for (int i = 0; i < dataBeans.size(); i++) {
                if (dataBeans.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                    isOnSeat = true;
                    imgShangmai.setSelected(true);
                    if (mTRTCCloud != null) {
                        Log.d("初始化语音", "11111");
                        mTRTCCloud.switchRole(20);
                    }

                    break;
                }
                Log.d("初始化语音", "22222");
                imgShangmai.setSelected(false);

                jinmai.setVisibility(View.VISIBLE);
                imgBimai.setVisibility(View.GONE);
                if (mTRTCCloud != null) {
                    mTRTCCloud.stopLocalAudio();
                    mTRTCCloud.switchRole(21);
                }
            }
        }
        // Written even when the list was empty, in which case the stored value is whatever
        // isOnSeat already held.
        SPUtils.getInstance().put("isOnSeat", isOnSeat);
        // These nested checks set how many seats each room type draws. KAIHEI shows indexes 0–3,
        // ROOM_TYPE_16 adds 4, FEELING adds 4–5, and every other type adds 4–7. Index 7 uses the
        // "Last" views together with the 8-numbered ones.
        if (!roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            setKazuo(img5, text5, mImgTxk5, sf5, 4, dataBeans, imgVedio5, love5, loveImg5, loveText5, select_box5, select_img5, text_tioname5, cc_text5, cc5);
            if (!roomType.equals(RoomType2.ROOM_TYPE_16)) {
                setKazuo(img6, text6, mImgTxk6, sf6, 5, dataBeans, imgVedio6, love6, loveImg6, loveText6, select_box6, select_img6, text_tioname6, cc_text6, cc6);
                if (!roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                    setKazuo(img7, text7, mImgTxk7, sf7, 6, dataBeans, imgVedio7, love7, loveImg7, loveText7, select_box7, select_img7, text_tioname7, cc_text7, cc7);
                    setKazuo(imgLast, textLast, mImgTxkLast, sf8, 7, dataBeans, imgVedioLast, love8, loveImg8, loveText8, select_box8, select_img8, text_tioname8, cc_text8, cc8);
                }
            }
        }

        // Only PAIR and GODDESS rooms draw a ninth seat, at index 8.
        if (roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
            setKazuo(img9, text9, mImgTxk9, sf9, 8, dataBeans, imgVedio9, love9, loveImg9, loveText9, select_box9, select_img9, text_tioname9, cc_text9, cc9);
        }
        // Seats 0–3 are drawn for every room type, after the optional ones.
        setKazuo(img1, text1, mImgTxk1, sf1, 0, dataBeans, imgVedio1, love1, loveImg1, loveText1, select_box1, select_img1, text_tioname1, cc_text1, cc1);

        setKazuo(img2, text2, mImgTxk2, sf2, 1, dataBeans, imgVedio2, love2, loveImg2, loveText2, select_box2, select_img2, text_tioname2, cc_text2, cc2);
        setKazuo(img3, text3, mImgTxk3, sf3, 2, dataBeans, imgVedio3, love3, loveImg3, loveText3, select_box3, select_img3, text_tioname3, cc_text3, cc3);
        setKazuo(img4, text4, mImgTxk4, sf4, 3, dataBeans, imgVedio4, love4, loveImg4, loveText4, select_box4, select_img4, text_tioname4, cc_text4, cc4);
    }

    /**
     * Cleared first so repeated calls do not stack entries. Members are sorted first, and the seat
     * list is then applied on top of that order.
     */
    private void initSort() {
        usersSortBeans.clear();
        List<MessageConversationBean> mLists = RoomSortManager.getInstance().initSort(usersBeans);
        List<MessageConversationBean> mConversationBeans = RoomSortManager.getInstance().sortMicrophone(mLists, mMicrophone);
        usersSortBeans.addAll(mConversationBeans);

    }

    /**
     * callback is passed to joinCar unchanged. On a good response the room is entered by carId.
     */
    private void joinCarNeedPassword(String carId, int type, String callback) {
        RxUtils.loading(commonModel.joinCar(carId, "" + LoginSession.getLoginData().getUserId(), callback), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }


                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A response without data ends the call and shows nothing to the user.
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        // The server data is an encrypted string. After decryption it is wrapped
                        // as {"code":1,"data":...} so it parses into the same bean shape as a full
                        // response. For example, decrypted {"id":5} becomes
                        // {"code":1,"data":{"id":5}}.
                        KHJoinCarBean body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", KHJoinCarBean.class);
                        if (body.getCode() == 1) {
                            enterData("" + carId, "", commonModel, 1, "");
                        } else if (body.getMessage().contains("房间密码错误")) {
                            ToastUtil.showToast(RoomBaseActivity.this, body.getMessage());
                        }
                    }
                });
    }


    /**
     * Assigns user Uuuid to car uidRoomId using the text in zpContent. The dialog closes only on
     * success; otherwise the server message is shown as a toast.
     */
    private void khzp() {
        Log.d("uidRoomId", uidRoomId);
        Log.d("uidRoomId", zpContent.getText().toString());
        Log.d("uidRoomId", "" + Uuuid);

        RxUtils.loading(commonModel.assignUserToCar(uidRoomId, zpContent.getText().toString(), "" + Uuuid))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();

                        Kh body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", Kh.class);
                        if (body.getCode() == 1) {
                            toast("指派成功");

                            //关闭弹窗
                            zpBox.setVisibility(View.GONE);
                        } else {
                            toast(body.getMessage());

                        }
                    }
                });
    }


    private void loadAniData(List<MessageBean.Data> data, String url) {
        // With no seat data nothing animates, and a recipient who is not on any seat is skipped.
        if (mMicrophone == null || mMicrophone.size() <= 0) return;
        for (MessageBean.Data mData : data) {
            for (Microphone.DataBean dataBean : mMicrophone) {
                // Seat ids are compared as decimal text because the gift data carries user ids as
                // strings.
                if (TextUtils.equals(mData.userId, dataBean.getUserId() + "")) {
                    LogUtils.debugInfo("====sgm礼物位置：" + mData.userId);
                    // The switch index is the seat position. Seats 7 and 8 share imgFei8 as the
                    // flying image.
                    switch (mMicrophone.indexOf(dataBean)) {
                        case 0:
                            RoomHelper.setImageFei(this, layoutRoot, img1, imgFei1, url, feiLeft, feiTop, false);
                            break;
                        case 1:
                            RoomHelper.setImageFei(this, layoutRoot, img2, imgFei2, url, feiLeft, feiTop, false);
                            break;
                        case 2:
                            RoomHelper.setImageFei(this, layoutRoot, img3, imgFei3, url, feiLeft, feiTop, false);
                            break;
                        case 3:
                            RoomHelper.setImageFei(this, layoutRoot, img4, imgFei4, url, feiLeft, feiTop, false);
                            break;
                        case 4:
                            RoomHelper.setImageFei(this, layoutRoot, img5, imgFei5, url, feiLeft, feiTop, false);
                            break;
                        case 5:
                            RoomHelper.setImageFei(this, layoutRoot, img6, imgFei6, url, feiLeft, feiTop, false);
                            break;
                        case 6:
                            RoomHelper.setImageFei(this, layoutRoot, img7, imgFei7, url, feiLeft, feiTop, false);
                            break;
                        case 7:
                            RoomHelper.setImageFei(this, layoutRoot, imgLast, imgFei8, url, feiLeft, feiTop, false);
                            break;
                        case 8:
                            RoomHelper.setImageFei(this, layoutRoot, img9, imgFei8, url, feiLeft, feiTop, false);
                            break;
                    }
                }
            }

        }
    }

    private void loadData() {


        // Cleared before the request, so the queue stays empty until the response arrives and is
        // not refilled if the call fails.
        maixurenyuan.clear();

        //麦序列表
        RxUtils.loading(commonModel.getRoomwaitList(uidRoomId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        FMromglistBean body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", FMromglistBean.class);
                        maixurenyuan.addAll(body.getData());
                        // For example, 3 queued users shows "麦序（3人）".
                        tv_name02.setText("麦序（" + maixurenyuan.size() + "人）");
                        renyuanadapter.notifyDataSetChanged();

                        // Only ace, admin and host roles get the queue red dot. This block only
                        // ever shows the dot and never hides it.
                        if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                            //加载 是否展示红点
                            if (maixurenyuan != null && maixurenyuan.size() > 0) {
                                for (int i = 0; i < maixurenyuan.size(); i++) {
                                    if (redMsgList != null && redMsgList.size() > 0) {
                                        // When red messages exist, the dot shows if any queued
                                        // user differs from the first red message's user.
                                        if (redMsgList.size() > 0 && maixurenyuan.get(i).getUserId() != redMsgList.get(0).getUserId()) {
                                            red_item_msg.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // When there are no red messages, the dot follows the
                                        // red_msg badge.
                                        if (red_msg.getVisibility() == View.VISIBLE) {
                                            red_item_msg.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            }
                        }


                    }
                });
    }


    private void loadEnterRoom() {
        // Uses the static roomId, so whichever room id was set last is the one loaded.
        RxUtils.loading(commonModel.get_room_info(roomId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        String json = baseBean.getData().toString();


                        // enterRoom must be set before initRoomData runs, because that method
                        // works from it.
                        EnterRoom body = JsonUtil.parseJSON("{\"code\":" + 1 + ",\"data\":" + AESHelper.decryptString(json) + "}", EnterRoom.class);
                        enterRoom = body;

                        initRoomData();
                    }
                });
    }

    private void loadGifEmoji(String url) {
        // The emoji is sent out before the seat checks, so others receive it even when it is not
        // shown locally.
        sendOrderOne("img", url);
        if (mMicrophone == null || mMicrophone.size() <= 0) return;
        int mPosition = 0;
        // There is no break, so the last seat holding the user wins. If no seat matches, mPosition
        // stays 0.
        for (Microphone.DataBean dataBean : mMicrophone) {
            if (TextUtils.equals(dataBean.getUserId() + "", String.valueOf(LoginSession.getLoginData().getUserId()))) {
                mPosition = mMicrophone.indexOf(dataBean);
            }
        }

        // Converts to the 1-based case labels. For example, seat index 7 becomes 8 and shows on
        // imgGiftLast.
        mPosition = mPosition + 1;
        Log.d("座位", "" + isOnSeat);
        // Whether anything shows depends only on isOnSeat. When no seat matched above, seat 1's
        // view is used.
        if (isOnSeat) {
            switch (mPosition) {
                case 1:
                    RoomHelper.loadGifShow(this, imgGif1, url);
                    break;
                case 2:
                    RoomHelper.loadGifShow(this, imgGif2, url);
                    break;
                case 3:
                    RoomHelper.loadGifShow(this, imgGif3, url);
                    break;
                case 4:
                    RoomHelper.loadGifShow(this, imgGif4, url);
                    break;
                case 5:
                    RoomHelper.loadGifShow(this, imgGif5, url);
                    break;
                case 6:
                    RoomHelper.loadGifShow(this, imgGif6, url);
                    break;
                case 7:
                    RoomHelper.loadGifShow(this, imgGif7, url);
                    break;
                case 8:
                    RoomHelper.loadGifShow(this, imgGiftLast, url);
                    break;
                case 9:
                    RoomHelper.loadGifShow(this, imgGif9, url);
                    break;
            }
        }

    }


    private void loadMusic() {
        // The stored list is read at musicPosition before the library is fetched again, so
        // musicPosition must be within the old list's bounds.
        if (listLocal != null && listLocal.size() > 0)
            RoomHelper.loadYinXiao(commonModel, listLocal.get(musicPosition).getId(), this, mErrorHandler, recyclerMusic, mRtcEngine, getSupportFragmentManager());
        RxUtils.loading(commonModel.user_musics(), this)
                .subscribe(new ErrorHandleSubscriber<Yinxiao>(mErrorHandler) {
                    @Override
                    public void onNext(Yinxiao yinxiao) {
                        Log.d("音乐库", new Gson().toJson(yinxiao));
                        if (yinxiao.getCode() == 1 && yinxiao.getData() != null && yinxiao.getData().size() > 0) {
                            // The list is replaced only on code 1 with a non-empty list.
                            // musicPosition is not reset, so it must also be valid in the new
                            // list.
                            listLocal = yinxiao.getData();
                            textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                        }
                    }
                });

        imgLiebiao.setOnClickListener(v -> onMusicLibraryClick(v));
        imgXunhuan.setOnClickListener(v -> onLoopModeClick(v));
        imgFront.setOnClickListener(v -> onPreviousMusicClick(v));
        imgStop.setOnClickListener(v -> onPlayPauseClick(v));
        imgNext.setOnClickListener(v -> onNextMusicClick(v));
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Timer ticks and all pending handler messages stop while the thumb is being
                // dragged.
                runOnUiThread(() -> stopTimer());
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                LogUtils.debugInfo("拖动结束======");
                // When the drag ends, the tick restarts and message 2 is sent once.
                runOnUiThread(() -> startTimer());
                handler.sendEmptyMessage(2);
            }

            private void stopTimer() {
                if (timer != null && timerTask != null) {
                    // A cancelled Timer cannot be scheduled again, so startTimer builds a new one
                    // every time.
                    timer.cancel();
                    timerTask.cancel();
                }
                if (handler != null) {
                    // A null token removes every pending callback and message on this handler, not
                    // only the ones the timer posted.
                    handler.removeCallbacksAndMessages(null);
                }
            }

            private void startTimer() {
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        RoomBaseActivity.this.handler.sendEmptyMessage(1);
                    }
                };
                // The first tick comes after 100 ms, then one every 200 ms. The task runs on the
                // Timer's own thread and only posts message 1 to the handler.
                timer.schedule(timerTask, 100, 200);
            }
        });
    }

    private void loadSongLi(int fromUserId, String nickName, String headView) {
        //获取礼物列表
        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        if (null == value.getData()) {
                            return;
                        }
                        String jsonString = AESHelper.decryptString(value.getData().toString());
                        // The decrypted payload is only the data part, so it is wrapped as
                        // {"code":1,"data":...} to fit the bean's shape; the parsed code is
                        // therefore always 1.
                        GiftListBean listBean = JsonUtil.parseJSON("{\"code\":1," +
                                "\"data\":" +
                                "" + jsonString + "" +
                                "}", GiftListBean.class);

                        // The response can arrive after the room has closed; the popup needs a
                        // live window, so nothing is shown once the static mContext is null or
                        // destroyed.
                        if (mContext == null || mContext.isDestroyed()) {
                            return;
                        }

                        // Builds the gift receiver from the caller's arguments; the sex always
                        // comes from uidSex, not from the sender.
                        Microphone.DataBean dataBean = new Microphone.DataBean();
                        dataBean.setUserId(fromUserId);
                        dataBean.setHeadImgUrl(headView);
                        dataBean.setSex(uidSex);
                        dataBean.setNickname(nickName);
                        // The popup is anchored to the bottom of imgMessage, and imgPopup is
                        // handed over for the popup to use.
                        new GiftNoUserPopup(RoomBaseActivity.this,
                                fromUserId + "", nickName, commonModel, listBean, dataBean,
                                imgPopup, headView, roomId, roomType)
                                .showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }
                });
    }

    /**
     * 请求麦序列表接口
     */
    private void loadVedioList() {
        RxUtils.loading(commonModel.microphone_status(uidRoomId), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        if (null == value.getData()) {
                            return;
                        }
                        String jsonString = AESHelper.decryptString(value.getData().toString());
                        Microphone microphone = JsonUtil.parseJSON("{\"code\":1," +
                                "\"data\":" +
                                "" + jsonString + "" +
                                "}", Microphone.class);
                        // Seats are only refreshed for a non-empty list; an empty or missing list
                        // leaves the current seats as they are.
                        if (microphone.getCode() == 1) {
                            List<Microphone.DataBean> list = microphone.getData();
                            if (null != list && list.size() > 0) {
                                initSeatList(list);
                            }
                        }
                    }
                });
    }

    /**
     * 自己排麦
     */
    private void mePaiMai() {
        FMroomJsomBean roomJsomBean = new FMroomJsomBean();
        roomJsomBean.setRoomId(uidRoomId);
        // The two trailing arguments are sent as empty strings; roomJsomBean is built but not
        // passed on.
        RxUtils.loading(commonModel.up_microphone(uidRoomId, "", ""), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    // The loading dialog is dismissed on both error and success, so it never stays
                    // open.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(BaseBean value) {
                        // The own queue position is fetched again only after the request succeeds.
                        getMePaiMaiPosition();
                        disDialogLoding();
                    }
                });
    }

    //关闭房间
    private void newCloseRoom(String roomId) {
        Log.d("关闭房间", "fdfdfdf");
        RxUtils.loading(commonModel.room_change_status(roomId), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                        Log.d("关闭房间", "fdfdf11111");
                        // Only code 1 broadcasts message 104 to the channel and leaves the room;
                        // any other code just shows the server message.
                        if (value.getCode() == 1) {
                            sendChannelMessage(104, BaseUtils.getJson("104", roomId, "", ""));
                            exitRoom();
                        } else {
                            toast(value.getMessage());
                        }
                    }
                });
    }

    //播放下一首音乐
    private void nextMusic() {
        // listLocal must be non-null here; an empty list only shows a hint to add music.
        if (listLocal.size() > 0) {
            // randomMusic 0 plays in order and stops at the end instead of wrapping; with 5 tracks
            // and musicPosition 4 it only shows a toast.
            if (randomMusic == 0) {
                if (musicPosition == listLocal.size() - 1) {
                    toast("已经是最后一个了！");
                } else {
                    imgStop.setSelected(true);
                    // The list index doubles as the audio effect id, so the current track is
                    // stopped before musicPosition changes.
                    if (mTRTCCloud != null)
                        mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                    musicPosition++;
                    seekBar.setProgress(0);
                    // Keeps the index inside the list; any out-of-range value falls back to the
                    // first track.
                    if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                        musicPosition = 0;
                    }
                    textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                    startMusic();
                }
            } else {
                imgStop.setSelected(true);
                seekBar.setProgress(0);
                if (mTRTCCloud != null)
                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                // Any other randomMusic value picks the next track at random from the list size.
                musicPosition = BaseUtils.getRandom(listLocal.size());
                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                startMusic();
            }
        } else {
            toast("请去音乐库添加至我的音乐！");
        }
    }

    /**
     * Saves the current chat list as JSON under "historyMsg" before finishing, so the messages can
     * be restored when the room is reopened.
     */
    private void out() {
        Gson gson = new Gson();
        Log.d("新展示数据", gson.toJson(roomMessageAdapter.getData()));
        String srclist = gson.toJson(roomMessageAdapter.getData());
        String historyList = new String(srclist);
        //清除缓存
        if (SPUtils.getInstance().contains("historyMsg")) {
            SPUtils.getInstance().remove("historyMsg");
        }
        SPUtils.getInstance().put("historyMsg", historyList);
        finish();
        // Marks the room as minimised and not in front; these static flags outlive this instance.
        isMin = true;
        isTop = false;
        // Drops the queued tasks with these plan numbers so no queued effect runs against the
        // finished activity.
        if (null != lineUpTaskHelp) {
            lineUpTaskHelp.deletePlanNoAll("No9527");
        }
        if (null != lineUpTaskHelp2) {
            lineUpTaskHelp2.deletePlanNoAll("No9528");
        }
        if (null != lineUpTaskHelp3) {
            lineUpTaskHelp3.deletePlanNoAll("No9529");
        }
        // This must come right after finish() so the slide transition replaces the default exit
        // animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }


    /**
     * 展示进入
     * 播放VIP特效
     */
    private void playVIPTX() {
        // Sends the type 3 entry message to the channel and also adds it locally, because the
        // sender's own message is shown through initHistory and the adapter here.
        Log.d("EntryEffect", EntryEffect);
        LoginData loginData = LoginSession.getLoginData();
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageType("3");
        messageBean.setMessage("进入房间");
        messageBean.setType("0");
        messageBean.setHasMedal(hasMedal);
        messageBean.setMedalImg(medalImg);
        messageBean.setMedalName(medalName);
        messageBean.setMedalLevel(medalLevel);
        messageBean.setGuardEnterRoomEffect(guardEnterRoomEffect);
        messageBean.setNick_color(nick_color);
        messageBean.setBadge(badge);
        messageBean.setNickName(loginData.getNickname());
        messageBean.setEntryEffect(EntryEffect);
        messageBean.setUser_id(String.valueOf(loginData.getUserId()));
        sendChannelMessage(3, JSON.toJSONString(messageBean));
        initHistory(messageBean);
        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);

        // A medal takes precedence over EntryEffect; with neither, only the chat message is shown
        // and no banner plays.
        if (hasMedal.equals("1")) {
            String nickNamePre = Nickname;
            // Names longer than 4 characters keep the first 4 plus "...", so "ABCDEFG" becomes
            // "ABCD...".
            if (nickNamePre.length() > 4) {//昵称名字太长 处理
                nickNamePre = nickNamePre.substring(0, 4) + "...";
            }
            // The truncated name is written back to the field; medalName and medalLevel must be
            // non-null whenever hasMedal is "1".
            if (medalName.length() > 4) {
                medalName = medalName.substring(0, 4) + "...";
            }
            tv_vip.setVisibility(View.VISIBLE);
            img_vip.setVisibility(View.VISIBLE);
            tv_vip.setText(medalName);
            // Levels "1" to "9" pick an icon; any other value leaves img_vip showing whatever it
            // had before.
            if (medalLevel.equals("1")) {
                Glide.with(mContext).load(R.mipmap.tp1).into(img_vip);
            } else if (medalLevel.equals("2")) {
                Glide.with(mContext).load(R.mipmap.tp2).into(img_vip);
            } else if (medalLevel.equals("3")) {
                Glide.with(mContext).load(R.mipmap.tp3).into(img_vip);
            } else if (medalLevel.equals("4")) {
                Glide.with(mContext).load(R.mipmap.tp4).into(img_vip);
            } else if (medalLevel.equals("5")) {
                Glide.with(mContext).load(R.mipmap.tp5).into(img_vip);
            } else if (medalLevel.equals("6")) {
                Glide.with(mContext).load(R.mipmap.tp6).into(img_vip);
            } else if (medalLevel.equals("7")) {
                Glide.with(mContext).load(R.mipmap.tp7).into(img_vip);
            } else if (medalLevel.equals("8")) {
                Glide.with(mContext).load(R.mipmap.tp8).into(img_vip);
            } else if (medalLevel.equals("9")) {
                Glide.with(mContext).load(R.mipmap.tp9).into(img_vip);
            }
            mTvVipEnter.setText(nickNamePre);
            mLayoutVipEnter.setVisibility(View.VISIBLE);
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than this activity's; DiskCacheStrategy.NONE keeps the image out of
            // the disk cache.
            Glide.with(getApplicationContext())
                    .load(R.mipmap.fm_jinrutexiao)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new CustomTarget<Drawable>() {//注意自定义泛型
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mLayoutVipEnter.setBackground(resource);
                        }

                    });

            Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
            mLayoutVipEnter.startAnimation(mAnimation);

            // The banner hides itself 3000 ms after it starts, whether or not the background has
            // loaded.
            mLayoutVipEnter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                    mLayoutVipEnter.startAnimation(mAnimation);
                    mLayoutVipEnter.setVisibility(View.GONE);
                }
            }, 3000);
        } else if (!(EntryEffect.equals(""))) {
            String nickNamePre = Nickname;
            if (nickNamePre.length() > 4) {//昵称名字太长 处理
                nickNamePre = nickNamePre.substring(0, 4) + "...";
            }

            tv_vip.setVisibility(View.GONE);
            img_vip.setVisibility(View.GONE);
            // Without a medal, the badge views are hidden and "来了" is appended to the shortened
            // name.
            mTvVipEnter.setText(nickNamePre + "来了");
            mLayoutVipEnter.setVisibility(View.VISIBLE);

            Glide.with(getApplicationContext())
                    .load(EntryEffect)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(new CustomTarget<Drawable>() {//注意自定义泛型
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            mLayoutVipEnter.setBackground(resource);
                        }
                    });

            Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
            mLayoutVipEnter.startAnimation(mAnimation);

            mLayoutVipEnter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                    mLayoutVipEnter.startAnimation(mAnimation);
                    mLayoutVipEnter.setVisibility(View.GONE);
                }
            }, 3000);
        }

    }

    /**
     * 展示进入 cp房间内专享
     * 播放守护同房
     */
    private void playCpTongFangTX(String cpImg, String cpNickNameLeft, String cpImgSrcLeft,
                                  String cpNickNameRight, String cpImgRight) {
        // Hides a banner that is still showing, so it is shown again only once the new image has
        // loaded.
        if (mLayoutCpAllIn.getVisibility() == View.VISIBLE)
            mLayoutCpAllIn.setVisibility(View.GONE);
        // Builds a text such as "守护A与守护B同在房间" from the two nicknames.
        String cpTone = "守护" + cpNickNameLeft + "与" + "守护" + cpNickNameRight + "同在房间";
        mTvCpAllIn.setText(cpTone);
        loadImage(mImgCpLeftAllIn, cpImgSrcLeft, R.mipmap.no_tou);
        loadImage(mImgCpRightAllIn, cpImgRight, R.mipmap.no_tou);
        // The layout appears only in onResourceReady; if the image fails to load, nothing is
        // shown.
        Glide.with(mContext)
                .asBitmap()
                .load(cpImg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        mImgCpALlIn.setImageDrawable(bd);
                        mLayoutCpAllIn.setVisibility(View.VISIBLE);
                        Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.slide_right_in);
                        // The banner slides in over 1000 ms with deceleration, then after 2000 ms
                        // slides out over 2000 ms with acceleration.
                        mAnimation.setDuration(1000);
                        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
                        mAnimation.setInterpolator(decelerateInterpolator);
                        mLayoutCpAllIn.startAnimation(mAnimation);

                        mLayoutCpAllIn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.slide_left_out);
                                mAnimation.setDuration(2000);
                                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
                                mAnimation.setInterpolator(accelerateInterpolator);
                                if (mLayoutCpAllIn != null) {
                                    mLayoutCpAllIn.startAnimation(mAnimation);
                                    mLayoutCpAllIn.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    }
                });
    }


    private void playCpTX(String imgUrl, String cpNickNameLeft, String cpImgSrcLeft, String cpNickNameRight, String cpImgRight) {
        // Hides a banner that is still showing before the new pair's names and avatars are set.
        if (mLayoutCpTongFang.getVisibility() == View.VISIBLE)
            mLayoutCpTongFang.setVisibility(View.GONE);
        mTvCpLeft.setText(cpNickNameLeft);
        mTvCpRight.setText(cpNickNameRight);
        loadImage(mImgCpLeft, cpImgSrcLeft, R.mipmap.no_tou);
        loadImage(mImgCpRight, cpImgRight, R.mipmap.no_tou);
        Glide.with(mContext)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bd = new BitmapDrawable(resource);
                        mImgCpTongFang.setImageDrawable(bd);
                        mLayoutCpTongFang.setVisibility(View.VISIBLE);
                        Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_in);
                        mLayoutCpTongFang.startAnimation(mAnimation);
                        // The banner fades in, then fades out 2000 ms after the image has loaded.
                        mLayoutCpTongFang.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Animation mAnimation = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                                if (mLayoutCpTongFang != null) {
                                    mLayoutCpTongFang.startAnimation(mAnimation);
                                    mLayoutCpTongFang.setVisibility(View.GONE);
                                }
                            }
                        }, 2000);
                    }
                });
    }

    //恢复窗口透明度
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1.0 makes the window fully opaque again.
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    private void openMicPosition(int position) {
        // The response body is ignored; errors go only to mErrorHandler.
        RxUtils.loading(commonModel.openMicPosition(uidRoomId, "" + position), RoomBaseActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean value) {
                    }
                });
    }
    /**
     * Loads one page of the mute list. The roomId and yemapage parameters hide the fields of the
     * same name. The response data is an encrypted string that is decrypted and then parsed.
     */
    private void postjinyaninto(int roomId, int yemapage) {
        RxUtils.loading(commonModel.roomblacklist(String.valueOf(roomId), uidRoomId, String.valueOf(yemapage)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both indicators are stopped because the failed request may have come from either
                // a refresh or a load-more.
                viewclone.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null){
                    return;
                }
                String desPwd = AESHelper.decryptString(baseBean.getData().toString());
                // Wraps the decrypted payload so it parses as a LaheiJinyanBean. For example,
                // "[{...}]" becomes {"code":1,"data":[{...}]}.
                String jsonString = "{\"code\":1" + ",\"data\":" + desPwd + "}";
                LaheiJinyanBean everyNoticeBean = JsonUtil.parseJSON(jsonString, LaheiJinyanBean.class);
                // Page 1 is a refresh, so the list is cleared before appending. Later pages add to
                // what is already loaded.
                if (yemapage == 1) {
                    jinyan.clear();
                }
                jinyan.addAll(everyNoticeBean.getData());
                if (yemapage == 1) {
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty-state view and tip instead of the list.
                    if (jinyan.size() == 0) {
                        viewclone.setVisibility(View.VISIBLE);
                        tvBlackTips.setText("\u8fd8\u672a\u6dfb\u52a0\u8fc7\u7981\u8a00");
                    } else {
                        viewclone.setVisibility(View.GONE);
                        laheijinyanadapter.setNewData(jinyan);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    laheijinyanadapter.setNewData(jinyan);
                }
                laheijinyanadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Nothing is sent without a reason id. On success the dialog closes, a system line is added to
     * the local chat, and the same message is broadcast as channel message type 2 so other members
     * also see it.
     */
    private void postlaheiinto(String userid, String laheiids, String laheishi, String name) {
        Log.d("房间内拉黑", "postlaheiinto:usid--->" + userid+";laheiids---->"+laheiids+";laheishi---->"+laheishi+";name--->"+name);
        if (TextUtils.isEmpty(laheiids)) {
            ToastUtil.showToast(this, "请选择拉黑原因");
            return;
        }
        RxUtils.loading(commonModel.room_black_user(laheiids, laheishi, userid, uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                roomlaheiDialog.dismiss();
                EventBus.getDefault().post(new FirstEvent("指定发送", "201"));
                MessageBean messageBean = new MessageBean();
                messageBean.setNickName(name);
                messageBean.setUser_id(userid);
                messageBean.setNick_color("#FFFFFF");
                messageBean.setMessageType("2");
                messageBean.setMessage("被请离房间");
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
                sendChannelMessage(2, data);

            }
        });
    }
    /**
     * Listeners are removed before leaving the group, so no callbacks reach this activity
     * afterwards. The null checks cover listeners that were never registered. quitGroup is given
     * no callback, so its result is not observed.
     */
    private void quitIM() {
        if (mTIMSimpleMsgListener != null ){
            Log.d("腾讯IM", "quitIM---removeSimpleMsgListener 普通房间");
            V2TIMManager.getInstance().removeSimpleMsgListener(mTIMSimpleMsgListener);
        }
        if (mTIMGroupListener != null ){
            Log.d("腾讯IM", "quitIM---removeGroupListener 普通房间");
            V2TIMManager.getInstance().removeGroupListener(mTIMGroupListener);
        }
        if (v2TIMSDKListener != null ){
            V2TIMManager.getInstance().removeIMSDKListener(v2TIMSDKListener);
        }
        V2TIMManager.getInstance().quitGroup(roomId, null);
    }



    /**
     * Resets paging to the first page and empties both lists before reloading.
     */
    private void refreshBlackList() {
        yemapage = 1;
        jinyan.clear();
        postjinyaninto(2, yemapage);

        laheis.clear();
        postlaheiinto(1, yemapage);

    }
    /**
     * A new popup is built on every call. Grid item clicks are forwarded together with the target
     * user and index.
     */
    private void roomadminset2(OtherUser otherUser, int mic_no) {
        roomSetWindow2 = new RoomAdminListPopup(this, R.layout.room_popup_admin2, roomType);
        roomSetWindow2.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        ImageView iv_close = roomSetWindow2.getRootView().findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomSetWindow2.dismiss();
            }
        });
        roomSetWindow2.getGridView().setOnItemClickListener((parent, view, position, id) -> onRoomSetItemClick(otherUser, mic_no, parent, view, position, id));
    }
    /**
     * Request code for the video picker, used to tell its result apart from other results.
     */
    private static final int REQ_SELECT_VIDEO = 102;
    private void selecvideo() {
        Intent media = new Intent(Intent.ACTION_PICK);
        media.setData(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        //相当于打开文件夹，里面是所有视频
        startActivityForResult(media, REQ_SELECT_VIDEO);
    }
    /**
     * Returns without doing anything if the user or the cp list is missing or empty. Each cp entry
     * produces its own type "12" message, shown locally and broadcast, so 3 entries give 3
     * messages. The effect plays only for entries with a non-empty cp_xssm.
     */
    private void sendCPAtVideo(UpVideoResult beanAll) {
        if (beanAll.getData() == null || beanAll.getData().getUser() == null || beanAll.getData().getCp() == null || beanAll.getData().getCp().size() <= 0) {
            return;
        }
        List<UpVideoResult.DataBean.CpBean> cp = beanAll.getData().getCp();
        UpVideoResult.DataBean.UserBean user = beanAll.getData().getUser();
        for (UpVideoResult.DataBean.CpBean cpBean : cp) {
            MessageBean messageBean = new MessageBean();
            messageBean.setNickName(user.getNickname());
            messageBean.setUser_id("" + user.getId());
            messageBean.nick_color = user.getNick_color();
            messageBean.headimgurl = user.getHeadimgurl();
            messageBean.toNickName = cpBean.getNickname();
            messageBean.toNick_color = cpBean.getNick_color();
            messageBean.toheadimgurl = cpBean.getHeadimgurl();
            messageBean.toUser_id = cpBean.getId();
            messageBean.cp_xssm = cpBean.getCp_xssm();
            messageBean.setMessageType("12");
            RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
            if (!TextUtils.isEmpty(cpBean.getCp_xssm())) {
                playCpTX(cpBean.getCp_xssm(), user.getNickname(), user.getHeadimgurl(), cpBean.getNickname(), cpBean.getHeadimgurl());
            }
            String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
            sendChannelMessage(12, data);

        }
    }
    /**
     * Only plays the VIP effect locally. No channel message is sent here.
     */
    private void sendEnterRoom() {
        playVIPTX();

    }
    /**
     * Sends a chat message of type "1" that carries the sender's decoration fields. It goes to the
     * channel first and is added to the local list 1000 ms later. The no-argument Handler posts to
     * the calling thread's looper, which is the main thread when this is called from the input
     * popup's click listener.
     */
    private void sendOrderOne(String msgtype, String msg) {
        LoginData loginData = LoginSession.getLoginData();
        MessageBean messageBean = new MessageBean();
        messageBean.setMessageType("1");
        messageBean.setRoom_type(roomType);//房间类型
        messageBean.setMsgTyppe(msgtype);//消息类型
        messageBean.setUser_type(userTypeStr);
        messageBean.setCarId(NewRoomKaiHeiRoomActivity.carId);
        messageBean.setHeadFrameSlogans(headFrameSlogans);
        messageBean.setMicFrameSlogans(micFrameSlogans);
        messageBean.setMessage(msg);
        messageBean.setMedalImg(medalImg);
        messageBean.setMedalLevel(medalLevel);
        messageBean.setMedalName(medalName);
        messageBean.setHasMedal(hasMedal);
        messageBean.setGuardEnterRoomEffect(guardEnterRoomEffect);
        messageBean.setNick_color(nick_color);
        messageBean.setNickName(Nickname);
        messageBean.setBadge(badge);
        // Requires a logged-in session, because getLoginData() is dereferenced directly.
        messageBean.setUser_id(String.valueOf(loginData.getUserId()));
        messageBean.setHeadimgurl(Headimgurl);
        messageBean.setHeadFrame(HeadFrame);
        messageBean.setChatBubble(ChatBubble);
        messageBean.setNicknameWidget(NicknameWidget);
        String data = com.alibaba.fastjson.JSON.toJSONString(messageBean);
        sendChannelMessage(1, data);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
            }
        }, 1000);

    }
    /**
     * The type parameter hides the field. this.type is the field, which is initialised to "2", and
     * both values are passed to the entity. On success the chosen report label is cleared.
     */
    private void sendReport(String type, String content, String mediaurl, String reportData) {
        SendReportEntity sendReportBean=new SendReportEntity(content,mediaurl,type,uidRoomId,targetUserId,this.type,reportData);
        RxUtils.loading(commonModel.send_report(sendReportBean), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                roomadminDialog1.dismiss();
                toast("举报成功！");
                lablerecyc1 = "";
            }
        });
    }

    /**
     * Stores the current time under "chatTime" before the mute-status request. The input popup
     * opens only after that request succeeds. The type parameter hides the field, and the OK
     * handler below uses the parameter.
     */
    private void sendUserData(String str,String type) {
        long currentTimeMillis = System.currentTimeMillis();
        SPUtils.getInstance().put("chatTime", currentTimeMillis);
        RxUtils.loading(commonModel.not_speak_status(uidRoomId, String.valueOf(LoginSession.getLoginData().getUserId())), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The response can arrive after the room has closed, and a popup needs a live
                // window to attach to.
                if (mContext == null || mContext.isDestroyed()) {
                    return;
                }
                final InputPopup payWindow = new InputPopup(RoomBaseActivity.this, alljinyan, userType, NewRoomKaiHeiRoomActivity.zdyFlag);
                payWindow.setOutsideTouchable(true);
                payWindow.setFocusable(true);
                payWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                payWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                // When the whole room is muted, captain, visitor and guest roles see the muted
                // notice in place of their draft. Other roles keep their text.
                if (alljinyan) {
                    if (userType.equals(RoomType2.ROLE_CAPTAIN) || userType.equals(RoomType2.ROLE_VISITOR) || userType.equals(RoomType2.ROLE_GUEST)) {
                        payWindow.getMessageInput().setText("房主已禁言");
                    } else {
                        payWindow.getMessageInput().setText(str);
                    }
                } else {
                    payWindow.getMessageInput().setText(str);
                }

                // Restores full window opacity when the input popup closes.
                payWindow.setOnDismissListener(() -> {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                });
                payWindow.getEmojiButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payWindow.dismiss();//关闭弹窗
                        payWindow.getEmojiButton().setVisibility(View.GONE);
                        RoomHelper.loadEmoji(commonModel, bqpid, mErrorHandler, roomId, rlEmoji, viewPager, indicator, getSupportFragmentManager(), roomType);
                    }
                });

                payWindow.getGiftButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payWindow.getGiftButton().setVisibility(View.GONE);
                        payWindow.getEmojiLayout().setVisibility(View.GONE);
                        payWindow.getEmojiButton().setVisibility(View.VISIBLE);
                        payWindow.getMessageInput().setFocusable(true);
                        payWindow.getMessageInput().setFocusableInTouchMode(true);
                        payWindow.getMessageInput().requestFocus();
                        // Showing the keyboard is deferred until after the focus request has been
                        // handled. A showSoftInput call made before the view has focus may be
                        // ignored.
                        payWindow.getMessageInput().postDelayed(
                                () -> {
                                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (imm != null) {
                                        imm.showSoftInput(payWindow.getMessageInput(), InputMethodManager.SHOW_IMPLICIT);
                                    }
                                }
                                , 0);
                    }
                });
                payWindow.getOkButton().setOnClickListener((v) -> {
                    // Same role check as above. Blocked roles send nothing, and the popup stays
                    // open.
                    if (alljinyan && (userType.equals(RoomType2.ROLE_CAPTAIN) || userType.equals(RoomType2.ROLE_VISITOR) || userType.equals(RoomType2.ROLE_GUEST))) {
                        // everyone is muted by the room owner: nothing is sent
                    } else {
                        String s = payWindow.getMessageInput().getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            // A non-empty type sends the "carId" kind; an empty one sends "text".
                            if (!TextUtils.isEmpty(type)){
                                sendOrderOne("carId",s);
                            }else{
                                sendOrderOne("text", s);
                            }
                            payWindow.dismiss();
                        } else {
                            showToast("请输入内容！");
                        }
                    }
                });
            }
        });


    }

    /**
     * The position must be a valid seat index whenever the list is non-empty. A disabled seat goes
     * to initMsg. For an empty seat (user id 0), the current user's own seat is looked up: in the
     * four listed room types, sitting in seat 0 clears the target seat and any other seat calls
     * upDownVedio; other room types always clear it. A current user who is not seated triggers
     * nothing. For an occupied seat, the dialog depends only on whether seat 0 belongs to the
     * current user.
     */
    private void setEditMaiwei(int position) {
        if (mMicrophone!=null&&mMicrophone.size()>0){
                            if (mMicrophone.get(position).isMicEnabled()) {
                if (mMicrophone.get(position).getUserId() == 0) {
                    for (int i = 0; i < mMicrophone.size(); i++) {
                        if (mMicrophone.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                                if (i == 0) {
                                    setNull(position);
                                }else {
                                    upDownVedio(position);
                                }
                            }else {
                                setNull(position);
                            }

                        }
                    }
                } else {
                    if (mMicrophone.size()>0){
                        if (mMicrophone.get(0).getUserId() == LoginSession.getLoginData().getUserId()) {
                            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR) || roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                                setVedioDialog(position, "1");
                            }else {
                                setVedioDialog(position, "1");
                            }
                        } else {
                            setOtherVedioDialog("" + mMicrophone.get(position).getUserId(), position);
                        }
                    }
                }
            } else {
                initMsg(position);
            }
        }

    }

    /**
     * The popup is created once and reused. The origin is reset on every call because the location
     * given at construction applies only to the first gift. Each recipient is matched against the
     * seats, and recipients who are not seated get no animation.
     */
    private void setFlyAnimate(MessageBean bean) {
        int[] location = bean.location;
        if (mGiftFlyDialog == null) {
            mGiftFlyDialog = new GiftFlyPopup(this, R.layout.pop_gift_fly, feiLeft, feiTop, location);
        }
        // Shown only if it is not already visible, so repeated gifts reuse the open popup.
        if (!mGiftFlyDialog.isShowing()) {
            mGiftFlyDialog.showAsDropDown(imgMessage);
        }
        mGiftFlyDialog.setOrigin(location);//重新设置礼物出现和消失的位置
        List<MessageBean.Data> userInfo = bean.userInfo;
        String show_img = bean.show_img;
        for (MessageBean.Data data : userInfo) {
            for (Microphone.DataBean microphoneBean : mMicrophone) {
                if (TextUtils.equals(data.userId, microphoneBean.getUserId() + "")) {
                    LogUtils.debugInfo("====sgm礼物位置：" + data.userId);
                    LogUtils.debugInfo("====sgm礼物位置：" + show_img);
                    // indexOf returns the first equal element, which picks the seat view.
                    switch (mMicrophone.indexOf(microphoneBean)) {
                        case 0:
                            mGiftFlyDialog.showGiftFlyUp(img1, show_img);
                            break;
                        case 1:
                            mGiftFlyDialog.showGiftFlyUp(img2, show_img);
                            break;
                        case 2:
                            mGiftFlyDialog.showGiftFlyUp(img3, show_img);
                            break;
                        case 3:
                            mGiftFlyDialog.showGiftFlyUp(img4, show_img);
                            break;
                        case 4:
                            mGiftFlyDialog.showGiftFlyUp(img5, show_img);
                            break;
                        case 5:
                            mGiftFlyDialog.showGiftFlyUp(img6, show_img);
                            break;
                        case 6:
                            mGiftFlyDialog.showGiftFlyUp(img7, show_img);
                            break;
                        case 7:
                            mGiftFlyDialog.showGiftFlyUp(imgLast, show_img);
                            break;
                        case 8:
                            mGiftFlyDialog.showGiftFlyUp(img9, show_img);
                            break;

                    }
                }
            }

        }
    }     //是否在麥上

    /**
     * 显示底部麦位
     * @param roundedImageView 头像view
     * @param textView 用户名view
     * @param svgaImageViewGlide 用户头像框
     * @param imageView 身份图标view
     * @param i 麦序
     * @param mMicrophone 麦的内容
     * @param lock_icon 麦状态图片
     * @param layoutLoveBg 心愿view
     * @param img_love 心愿图标
     * @param tv_loveCount 心愿个数
     * @param layoutSelectBg 选中view
     * @param icon_selected 选中图标
     * @param tv_slogan 宣言
     * @param tv_magnet 吸住峰值
     * @param relayout_cc 吸住峰值布局
     */
    private void setKazuo(RoundedImageView roundedImageView, TextView textView, SVGAImageView svgaImageViewGlide,
                          ImageView imageView, int i, List<Microphone.DataBean> mMicrophone, ImageView lock_icon, LinearLayout layoutLoveBg,
                          ImageView img_love, TextView tv_loveCount, LinearLayout layoutSelectBg, ImageView icon_selected, TextView tv_slogan,
                          TextView tv_magnet, LinearLayout relayout_cc) {
        // Any exception thrown while filling this seat is caught here and not rethrown, so views
        // set before the failure keep their new state and the rest of the update is skipped.
        try {
            // Reset before anything else because only some room types and seats set a border
            // colour below; without it a colour from an earlier call on the same view would stay.
            roundedImageView.setBorderColor(getResources().getColor(R.color.translant));
            // An empty list leaves the seat with only the border reset.
            if (mMicrophone.size() == 0) {
                return;
            }

            // Read once here; only used for occupied seats further down.
            String usertype = mMicrophone.get(i).getUserType();

            //麦位名称
            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI) || roomType.equals(RoomType2.ROOM_TYPE_FEELING) || roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("主持位");
                    // Parsing completes asynchronously. The result goes into the field
                    // new_img_txk_1, not the svgaImageViewGlide parameter. On a parse error the
                    // frame is left unchanged.
                    SVGAParser parser = new SVGAParser(this);
                    parser.decodeFromAssets("testmw.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            new_img_txk_1.setImageDrawable(drawable);
                            new_img_txk_1.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);

                    if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)){
                        roundedImageView.setBorderColor(getResources().getColor(R.color.color_FD59ED));
                    }
                } else if (i == 1) {
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        // Pair and KAIHEI rooms number from the index itself because index 0 is
                        // the host seat: index 1 shows "1号麦".
                        textView.setText(i + "号麦");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                        textView.setText(i + "号嘉宾位");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        textView.setText("嘉宾位");
                        textView.setTextColor(getResources().getColor(R.color.color_FED24A));
                        roundedImageView.setBorderColor(getResources().getColor(R.color.color_FED24A));

                        loadImage(roundedImageView, "", R.drawable.icon_guess_bg);
                    }
                } else {
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        textView.setText(i + "号麦");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                        textView.setText(i + "号嘉宾位");
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        // Concatenation runs left to right with a number first, so i - 1 is
                        // computed before joining: i = 2 gives "1号麦". Index 1 is the guest seat,
                        // so numbered seats start at index 2.
                        textView.setText(i - 1 + "号麦");
                    }
                }
            } else if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("队长");
                } else {
                    // Index 0 is the captain, so index 3 shows "3号麦".
                    textView.setText(i + "号麦");
                }
            } else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                if (i == 0) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setText("主持位");
                    roundedImageView.setBorderColor(getResources().getColor(R.color.color_FD59ED));
                } else if (i == 1) {
                    textView.setText("嘉宾位");
                    textView.setTextColor(Color.parseColor("#FED24A"));
                } else {
                    // Index 0 is host and 1 guest, so index 2 shows "1号麦".
                    textView.setText((i - 1) + "号麦");
                }
            } else {
                imageView.setVisibility(View.GONE);
                // Default numbering is one-based: index 0 shows "1号麦".
                textView.setText((i + 1) + "号麦");
            }

            // A seat has three states: disabled (lock image), enabled and empty (userId 0),
            // enabled and occupied. Each branch sets every overlay view so stale state from a
            // previous user does not remain.
            if (mMicrophone.get(i).isMicEnabled()) {

                if (mMicrophone.get(i).getUserId() == 0) {
                    //空麦位
                    if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        // In GODDESS rooms the magnet row is kept INVISIBLE so it still takes its
                        // space; other room types drop it with GONE.
                        relayout_cc.setVisibility(View.INVISIBLE);
                    } else {
                        relayout_cc.setVisibility(View.GONE);
                    }

                    svgaImageViewGlide.setVisibility(View.GONE);
                    tv_slogan.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                    // 1 means the seat mic is open; any other value shows the seat-ban icon.
                    if (mMicrophone.get(i).getSeatMicAbleStatus() == 1){
                        lock_icon.setVisibility(View.GONE);     //开麦状态
                    }else{
                        lock_icon.setVisibility(View.VISIBLE);  //禁麦
                        Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                    }

                    layoutLoveBg.setVisibility(View.INVISIBLE);
                    layoutSelectBg.setVisibility(View.INVISIBLE);

                    if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
                        if (i == 1) {
                            loadImage(roundedImageView, "", R.drawable.icon_guess_bg);
                        } else {
                            loadImage(roundedImageView, "", (R.mipmap.new_seat));
                        }
                    } else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        if (i == 0) {
                            loadImage(roundedImageView, "", R.mipmap.new_seat);
                        } else if (i == 1) {
                            loadImage(roundedImageView, "", (R.mipmap.jiabin));
                        } else {
                            loadImage(roundedImageView, "", R.mipmap.new_seat);
                        }
                    } else {
                        loadImage(roundedImageView, "", (R.mipmap.new_seat));
                    }
                } else {
                    // Lock icon priority: a banned seat wins, then a user-level ban
                    // (userMicAbleStatus 0), then the user's own mic being off (userMicStatus 0);
                    // only when all are open is the icon hidden.
                    if (mMicrophone.get(i).getSeatMicAbleStatus() == 1) {
                        if (mMicrophone.get(i).getUserMicAbleStatus() == 0) {
                            lock_icon.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(R.mipmap.img_ren_jinmai).into(lock_icon);
                        } else {
                            if (mMicrophone.get(i).getUserMicStatus() == 0) {
                                lock_icon.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).load(R.mipmap.img_bimaiziji).into(lock_icon);
                            } else {
                                lock_icon.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        lock_icon.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                    }

                    //如果是女神节房间有小喇叭
                    if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                        // The button is looked up on every call and its listener replaced each
                        // time an occupied seat in this room type is drawn.
                        clear_cc_btn = findViewById(R.id.clear_cc_btn);
                        relayout_cc.setVisibility(View.VISIBLE);
                        tv_magnet.setText(""+ JsonUtil.formatPlayCount(mMicrophone.get(i).getGiftMagnetValue()));   //吸住峰值
                        // Index 0 is always present here because an empty list returned earlier.
                        // The clear button is shown only when the logged-in user sits in seat 0.
                        if(LoginSession.getLoginData().getUserId() == mMicrophone.get(0).getUserId()){
                            clear_cc_btn.setVisibility(View.VISIBLE);
                            clear_cc_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cleatCC();
                                }
                            });
                        }else{
                            clear_cc_btn.setVisibility(View.GONE);
                        }
                    } else {
                        relayout_cc.setVisibility(View.GONE);
                    }


                    // The nickname replaces the seat label set above once the seat is occupied.
                    loadImage(roundedImageView, mMicrophone.get(i).getHeadImgUrl(), R.mipmap.no_tou);
                    textView.setText(mMicrophone.get(i).getNickname());

                    //显示心愿
                    if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
                        if (i != 0) {
                            // pairChooseStatus 0 shows the wish count, 1 the about-to-match mark,
                            // 2 the matched mark; any other value leaves both layouts as they
                            // were. Sex 1 picks the male icon, any other value the female one.
                            if (mMicrophone.get(i).getPairChooseStatus() == 0) { //心愿
                                layoutLoveBg.setVisibility(View.VISIBLE);
                                layoutSelectBg.setVisibility(View.INVISIBLE);
                                if (mMicrophone.get(i).getSex() == 1) {
                                    Glide.with(getApplicationContext()).load(R.mipmap.love_nan).into(img_love);
                                } else {
                                    Glide.with(getApplicationContext()).load(R.mipmap.love_nv).into(img_love);
                                }
                                tv_loveCount.setText(JsonUtil.formatPlayCount(mMicrophone.get(i).getGiftMagnetValue()));
                            } else if (mMicrophone.get(i).getPairChooseStatus() == 1) { //即将匹配
                                layoutLoveBg.setVisibility(View.INVISIBLE);
                                layoutSelectBg.setVisibility(View.VISIBLE);
                                if (mMicrophone.get(i).getSex() == 1) {
                                    Glide.with(getApplicationContext()).load(R.mipmap.select_nan).into(icon_selected);
                                } else {
                                    Glide.with(getApplicationContext()).load(R.mipmap.select_nv).into(icon_selected);
                                }
                            } else if (mMicrophone.get(i).getPairChooseStatus() == 2) { //已匹配
                                layoutLoveBg.setVisibility(View.INVISIBLE);
                                layoutSelectBg.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).load(R.mipmap.selected).into(icon_selected);
                            }
                        } else {
                            // Seat 0 in a pair room is the host seat and shows no wish count.
                            layoutLoveBg.setVisibility(View.INVISIBLE);
                            layoutSelectBg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        layoutLoveBg.setVisibility(View.INVISIBLE);
                        layoutSelectBg.setVisibility(View.VISIBLE);

                    }

                    //身份图标
                    if (usertype.equals(RoomType2.ROLE_ACE)) {
                        Glide.with(getApplicationContext()).load(R.mipmap.my_fang).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (usertype.equals(RoomType2.ROLE_ADMIN)) {
                        Glide.with(getApplicationContext()).load(R.mipmap.my_guan).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    } else if (usertype.equals(RoomType2.ROLE_HOST)) {    //主持
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.drawable.icon_host).into(imageView);
                    } else if (usertype.equals(RoomType2.ROLE_CAPTAIN)) {   //队
                        imageView.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(R.mipmap.dui1).into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }


                    // The frame animation and slogan are only shown when a frame is set; the
                    // slogan also needs a non-null text.
                    if (!TextUtils.isEmpty(mMicrophone.get(i).getMicFrame())) {
                        svgaImageViewGlide.setVisibility(View.VISIBLE);
                        SvgaUtils.initAnimator(RoomBaseActivity.this,
                                svgaImageViewGlide, mMicrophone.get(i).getMicFrame());
                        if(mMicrophone.get(i).getMicFrameSlogans() != null){        //宣言
                            tv_slogan.setText(mMicrophone.get(i).getMicFrameSlogans());
                            tv_slogan.setVisibility(View.VISIBLE);
                        }
                    }

                    //自己在麦上时按禁麦状态更新麦克风
                    if (mMicrophone.get(i).getUserId() == LoginSession.getLoginData().getUserId()) {
                        if (mMicrophone.get(i).getUserMicAbleStatus() == 0 || mMicrophone.get(i).getSeatMicAbleStatus() == 0) {
                            jinmai.setVisibility(View.VISIBLE);
                            imgBimai.setVisibility(View.GONE);
                            if (mTRTCCloud != null) {
                                mTRTCCloud.stopLocalAudio();
                            }
                            isEditBimai = true;
                        } else {
                            isEditBimai = false;
                            jinmai.setVisibility(View.GONE);
                            imgBimai.setVisibility(View.VISIBLE);
                            // userMicStatus 0 passes true, anything else false.
                            if (mMicrophone.get(i).getUserMicStatus() == 0) {
                                micStatus(true);
                            } else {
                                micStatus(false);
                            }
                        }
                    }



                }
            } else {
                imageView.setVisibility(View.GONE);
                svgaImageViewGlide.setVisibility(View.GONE);
                if (mMicrophone.get(i).getSeatMicAbleStatus() == 1){
                    lock_icon.setVisibility(View.GONE);     //开麦状态
                }else{
                    lock_icon.setVisibility(View.VISIBLE);  //禁麦
                    Glide.with(getApplicationContext()).load(R.mipmap.img_jinmaiseat).into(lock_icon);
                }
                if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
                    relayout_cc.setVisibility(View.INVISIBLE);
                } else {
                    relayout_cc.setVisibility(View.GONE);
                }
                layoutLoveBg.setVisibility(View.INVISIBLE);
                layoutSelectBg.setVisibility(View.INVISIBLE);
                tv_slogan.setVisibility(View.GONE);

                loadImage(roundedImageView, "", R.mipmap.new_lock);
            }
            //配對環節
            if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)){
                Log.d("配对环节", "" + RoomPairActivity.stage);
                if (isOnSeat) {   //如果在麦上
                    //房主、管理或主持坐在主持位时显示主持操作
                    if ((userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST))
                            && mMicrophone.get(0).getUserId() == LoginSession.getLoginData().getUserId()) {
                        // Stages 1 to 5 each set all nine pair buttons so exactly one is visible;
                        // any other stage value leaves them as they were. Stages 4 and 5 give the
                        // same host layout.
                        switch (RoomPairActivity.stage) {
                            case 1:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.VISIBLE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 2:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.VISIBLE);
                                mainSelectStart.setVisibility(View.GONE);
                                break;
                            case 3:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.VISIBLE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                        }
                    }else{
                        // Stages 1 and 5 share the waiting button for seated guests.
                        switch (RoomPairActivity.stage) {
                            case 1:
                            case 5:
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.VISIBLE);
                                chatStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 2:
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.VISIBLE);
                                selectStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 3:
                                chatStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                selectStart.setVisibility(View.VISIBLE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.GONE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                            case 4:
                                selectStart.setVisibility(View.GONE);
                                chatStart.setVisibility(View.GONE);
                                ivStart.setVisibility(View.GONE);
                                ivWaitStart.setVisibility(View.GONE);
                                ivMainEnd.setVisibility(View.GONE);
                                ivMainYhEnd.setVisibility(View.VISIBLE);
                                ivMainStart.setVisibility(View.GONE);
                                mainSelectStart.setVisibility(View.GONE);
                                mainChatStart.setVisibility(View.GONE);
                                break;
                        }
                    }
                } else {  //未在麦上
                    ivStart.setVisibility(View.VISIBLE);
                    ivWaitStart.setVisibility(View.GONE);
                    ivMainStart.setVisibility(View.GONE);
                    mainChatStart.setVisibility(View.GONE);
                    chatStart.setVisibility(View.GONE);
                    mainSelectStart.setVisibility(View.GONE);
                    selectStart.setVisibility(View.GONE);
                    ivMainEnd.setVisibility(View.GONE);
                    ivMainYhEnd.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {}
    }

    /**
     * 设置麦位状态
     * @param position 麦序
     * @param status 麦位的状态0-禁麦 1-正常
     */
    private void setMicStatus(String seatId, int position, int status, String type){
        // The call runs under a loading indicator; errors go to mErrorHandler and the response
        // body is not used here.
        RxUtils.loading(commonModel.setMicStatus(uidRoomId, seatId, position, status, type), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {

                    }
                });
    }

    //查看底部麦位用户
    private void setNull(int allPos) {
        // allPos must be a valid index into mMicrophone; an empty or null list opens nothing.
        if (mMicrophone != null && mMicrophone.size() > 0) {
            String huounserType = mMicrophone.get(allPos).getUserType();
            // && binds tighter than ||, so the popup opens for any seat not held by the logged-in
            // user (empty seats included, since their userId is 0), and for the user's own seat
            // only when a host looks at an ace or admin, or an admin at an ace.
            if (mMicrophone.get(allPos).getUserId() != LoginSession.getLoginData().getUserId()
                    || userType.equals(RoomType2.ROLE_HOST) && (huounserType.equals(RoomType2.ROLE_ACE) || huounserType.equals(RoomType2.ROLE_ADMIN))
                    || userType.equals(RoomType2.ROLE_ADMIN) && huounserType.equals(RoomType2.ROLE_ACE)) {

                //创建视图
                RoomSeatPopup popup = new RoomSeatPopup(this, allPos, roomType);
                //显示视图
                popup.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                popup.getClone1Text().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                popup.getBaorenText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fagnjianrenshu(allPos);

                        popup.dismiss();
                    }
                });

                // The label names the action, the opposite of the current state: an open seat
                // offers "禁麦座位".
                popup.getJinmaiText().setText(mMicrophone.get(allPos).getSeatMicAbleStatus() == 1 ? "禁麦座位" : "开麦座位");  //禁麦/开麦
                popup.getJinmaiText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The status is read again at click time, so the action follows the seat
                        // state when tapped, not when the popup was opened.
                        if (mMicrophone.get(allPos).getSeatMicAbleStatus() == 1){
                            // Seat-level change: seatId is left empty and type is "seat"; status 0
                            // bans, 1 opens.
                            setMicStatus("", allPos, 0, "seat"); //禁麦
                        }else{
                            setMicStatus("", allPos, 1, "seat"); //开麦
                        }

                        popup.dismiss();
                    }
                });

                //锁麦
                popup.getSuomaiText().setText(mMicrophone.get(allPos).isMicEnabled() ? "关闭座位" : "打开座位");
                popup.getSuomaiText().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Read at click time like the ban toggle above; an enabled seat is closed,
                        // a disabled one opened.
                        if (mMicrophone.get(allPos).isMicEnabled()){
                            closeMicPosition(allPos, "");
                        }else{
                            openMicPosition(allPos);
                        }

                        popup.dismiss();
                    }
                });
            }
        }

    }

    private void setOtherVedioDialog(String id, int index) {

        RxUtils.loading(commonModel.get_other_user(id), this)
               .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                   @Override
                   public void onNext(BaseBean baseBean) {

                       if (baseBean.getData() == null) {
                           return;
                       }
                       // The payload is decrypted, then wrapped as {"code":1,"data":<decrypted>}
                       // so it matches the envelope shape OtherUser is parsed from. A null data
                       // field ends here with no dialog.
                       String dataRoom = AESHelper.decryptString(baseBean.getData().toString());
                       OtherUser otherUser = JsonUtil.parseJSON("{\"code\":1," + "\"data\":" + dataRoom + "}", OtherUser.class);
                       // The id is compared as text with the logged-in userId converted to String,
                       // e.g. 1024 becomes "1024"; a match opens the "own" view, anything else
                       // "other".
                       if (id.equals(LoginSession.getLoginData().getUserId() + "")) {
                           admincenter(otherUser, index, "own");
                       } else {
                           admincenter(otherUser, index, "other");
                       }
                   }
               });

    }

    /**
     * A non-empty roomUid is shown in preference to roomId.
     */
    private void setShowRoomUId() {
        if (null != enterRoom && null != enterRoom.getData() && null != enterRoom.getData().getRoomInfo() && !TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomUid())) {
            this.showRoomUId = enterRoom.getData().getRoomInfo().getRoomUid();
        } else {
            this.showRoomUId = enterRoom.getData().getRoomInfo().getRoomId();
        }
        textId.setText(this.showRoomUId + "");
    }

    /**
     * The SVGA view accepts clicks only while an animation is running. onFinished turns clicks off
     * again.
     */
    private void setSvgImgClickble() {
        this.svgImage.setClickable(true);
        this.svgImage.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onFinished() {
                RoomBaseActivity.this.svgImage.setClickable(false);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * 设置麦位点击事件
     */
    private void setVedioDialog(int position, String type) {
        // Does nothing when the seat list is empty. position is not range-checked here;
        // upDownVedio checks it before calling.
        if (mMicrophone != null && mMicrophone.size() > 0) {
            // For another user's seat, type "1" opens the admin popup and any other type opens the
            // profile directly. Your own seat always opens your own profile, whatever the type.
            if (mMicrophone.get(position).getUserId() != LoginSession.getLoginData().getUserId()) {
                RxUtils.loading(commonModel.get_other_user(mMicrophone.get(position).getUserId()+""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        // The response data is AES-encrypted. It is decrypted and wrapped in an
                        // envelope so it parses as OtherUser. For example, {"id":5} becomes
                        // {"code":1,"data":{"id":5}}.
                        OtherUser otherUser = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", OtherUser.class);
                        // The request can finish after the screen is closed. The popup is shown
                        // only while the static mContext is alive.
                        if (mContext != null && !mContext.isDestroyed()) {

                            if (type.equals("1")) {
                                RoomAdminPopup2 fagnjian = new RoomAdminPopup2(RoomBaseActivity.this, position, roomType);
                                fagnjian.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);

                                fagnjian.getCloneText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                    }
                                });
                                fagnjian.getBaorenText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        editXiamai(otherUser.getData().getId() + "");
                                        fagnjian.dismiss();
                                    }
                                });
                                // A status of 1 shows the disable label and a click sends 0. Any
                                // other value shows the enable label and a click sends 1.
                                fagnjian.getJinmaiText().setText(mMicrophone.get(position).getSeatMicAbleStatus() == 1 ? "禁麦座位" : "开麦座位");
                                fagnjian.getJinmaiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The status is read again at click time, so the toggle
                                        // follows the list as it is then, not as it was when the
                                        // popup was built.
                                        if (mMicrophone.get(position).getSeatMicAbleStatus() == 1) {
                                            setMicStatus("", position, 0, "seat");
                                        } else {
                                            setMicStatus("", position, 1, "seat");
                                        }
                                        fagnjian.dismiss();
                                    }
                                });
                                // The label and the action both follow isMicEnabled. Closing
                                // passes the occupant's id; opening needs only the position.
                                fagnjian.getSuomaiText().setText(mMicrophone.get(position).isMicEnabled() ? "关闭座位" : "打开座位");
                                fagnjian.getSuomaiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mMicrophone.get(position).isMicEnabled()) {
                                            closeMicPosition(position, otherUser.getData().getId() + "");
                                        } else {
                                            openMicPosition(position);
                                        }
                                        fagnjian.dismiss();
                                    }
                                });
                                fagnjian.getProfileText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                        // "own" or "other" is chosen by comparing the profile uid
                                        // with the logged-in user id.
                                        if (otherUser.getData().getUid() == LoginSession.getLoginData().getUserId()) {
                                            admincenter(otherUser, position, "own");
                                        } else {
                                            admincenter(otherUser, position, "other");
                                        }
                                    }
                                });
                                fagnjian.getCheduiText().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        fagnjian.dismiss();
                                        // Keeps this seat's user id in Uuuid, then shows zpBox.
                                        Uuuid = mMicrophone.get(position).getUserId() + "";
                                        zpBox.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                if (otherUser.getData().getUid() == LoginSession.getLoginData().getUserId()) {
                                    admincenter(otherUser, position, "own");
                                } else {
                                    admincenter(otherUser, position, "other");
                                }
                            }
                        }
                    }
                });
            } else {
                // The user's own seat loads the profile the same way and always opens it as "own".
                RxUtils.loading(commonModel.get_other_user(mMicrophone.get(position).getUserId()+""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        OtherUser otherUser = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", OtherUser.class);
                        admincenter(otherUser, position, "own");
                    }
                });
            }
        }
    }

    private void showPop() {
        PhotoWindow window = new PhotoWindow(this);
        window.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(view -> {
            openCamera(window, view);
        });
        window.getChose_pic().setOnClickListener(view -> {
            openAlbum(window, view);
        });
        window.setOnDismissListener(() -> {
            restoreWindowAlpha();
        });
    }

    private void showPopimg() {
        PhotoWindow window = new PhotoWindow(this);
        window.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        window.getTake_photo().setOnClickListener(view -> {
            requestHeaderCameraPermission(window, view);
        });
        window.getChose_pic().setOnClickListener(view -> {
            requestHeaderPhotoPermission(window, view);
        });
        window.setOnDismissListener(() -> {
            resetWindowAlpha2();
        });
    }

    /**
     * Only positions 0 to 8 show a wave; any other value is ignored. Nothing is shown unless all
     * nine wave views exist.
     */
    private void showQuan(int position) {//position 为有用户麦位下标
        //显示对应的麦位波浪
        if (mWaveView1 != null && mWaveView2 != null && mWaveView3 != null && mWaveView4 != null && mWaveView5 != null && mWaveView6 != null && mWaveView7 != null && mWaveViewLast != null && mWaveView9 != null) {
            String micVoiceFrame = mMicrophone.get(position).getMicVoiceFrame();
            Log.d("麦位音浪", micVoiceFrame);
            switch (position) {
                case 0:
                    showServerMicSVG(micVoiceFrame, mWaveView1, "yinlang");
                    break;
                case 1:
                    showServerMicSVG(micVoiceFrame, mWaveView2, "yinlang");
                    break;
                case 2:
                    showServerMicSVG(micVoiceFrame, mWaveView3, "yinlang");
                    break;
                case 3:
                    showServerMicSVG(micVoiceFrame, mWaveView4, "yinlang");
                    break;
                case 4:
                    showServerMicSVG(micVoiceFrame, mWaveView5, "yinlang");
                    break;
                case 5:
                    showServerMicSVG(micVoiceFrame, mWaveView6, "yinlang");
                    break;
                case 6:
                    showServerMicSVG(micVoiceFrame, mWaveView7, "yinlang");
                    break;
                case 7:
                    showServerMicSVG(micVoiceFrame, mWaveViewLast, "yinlang");
                    break;
                case 8:
                    showServerMicSVG(micVoiceFrame, mWaveView9, "yinlang");
                    break;
            }
        }
    }

    /**
     * The value is a GIF when it contains ".gif" in any case. An empty value plays the bundled
     * yinlang.svga, except for type "gift". Any other value is parsed as an SVGA URL.
     * svgStringName must not be null.
     */
    private void showServerMicSVG(String svgStringName, SVGAImageView imageView, String type) {
        if (svgStringName.toLowerCase().contains(".gif")) {
            RoomHelper.loadGifShow(this, imageView, svgStringName);
        } else if (svgStringName.equals("")) {
            if (!type.equals("gift")) {
                SVGAParser parser = new SVGAParser(this);//解析对象
                parser.decodeFromAssets("yinlang.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            // Plays once. When playback finishes, the decoded entity is cleared to
                            // release its frames.
                            imageView.setLoops(1);
                            imageView.startAnimation();
                            imageView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                                @Override
                                public void onFinished() {
                                    videoItem.clear();
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            }
        } else {
            // A malformed URL only prints a stack trace, and the view stays unchanged.
            try {
                SVGAParser parser = new SVGAParser(this);//解析对象
                Log.d("音浪", svgStringName);
                parser.decodeFromURL(new URL(svgStringName), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (imageView != null) {
                            com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(videoItem);
                            imageView.setImageDrawable(drawable);
                            imageView.setLoops(1);
                            imageView.startAnimation();
                            imageView.setCallback(new com.opensource.svgaplayer.SVGACallback() {
                                @Override
                                public void onFinished() {
                                    videoItem.clear();
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onError() {
                        Log.d("音浪", "fenbu");
                    }
                }, null);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }

    private void startMusic() {
        // musicPosition must be a valid index into a non-null listLocal, and mTRTCCloud must
        // already exist.
        Yinxiao.DataBean dataBean = listLocal.get(musicPosition);
        TXAudioEffectManager manager = mTRTCCloud.getAudioEffectManager();
        manager.setMusicObserver(musicPosition, new TXAudioEffectManager.TXMusicPlayObserver() {
            @Override
            public void onStart(int id, int errCode) {

            }

            @Override
            public void onPlayProgress(int id, long curPtsMS, long durationMS) {
                if (seekBar != null) {
                    // Progress is a percentage. For example, 30000 ms played of 120000 ms sets the
                    // bar to 25.
                    seekBar.setProgress(((float) curPtsMS / durationMS) * 100);
                }
            }

            @Override
            public void onComplete(int i, int i1) {
                // Calls nextMusic. It restarts playback here only if musicPosition is the last
                // index after that call.
                nextMusic();
                if (musicPosition == listLocal.size() - 1) {
                    startMusic();
                }

            }
        });
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(musicPosition, dataBean.getMusic_url());
        // Both volumes are 30. publish = true also sends the music to the other people in the
        // room, not only the local speaker.
        manager.setMusicPublishVolume(musicPosition, 30); //设置本地音乐的上行音量大小
        manager.setMusicPlayoutVolume(musicPosition, 30);//设置本地音乐的本地音量大小
        param.publish = true;
        manager.startPlayMusic(param);
        // imgBimai is deselected once music starts.
        imgBimai.setSelected(false);
    }

    /**
     * Each event carries the current static roomId as chatroom_id.
     */
    private void thinkingData(String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("chatroom_id", RoomBaseActivity.roomId);
        ThinkingDataUtils.thinkingDataTrack(type, map);

    }

    private void thinkingDataShare(String channel) {
        HashMap<String, String> map = new HashMap<>();
        map.put("chatroom_id", RoomBaseActivity.roomId);
        map.put("chatroom_channel", channel);
        ThinkingDataUtils.thinkingDataTrack("click_share", map);
    }

    /**
     * 设置麦位点击事件
     */
    private void upDownVedio(int position) {
        // Positions past the end of the seat list are ignored.
        if (position >= mMicrophone.size()) {
            return;
        }
        // On an enabled seat, userId 0 means empty and the user tries to take it. An occupied seat
        // opens the management or profile flow. A disabled seat opens details only for admin, ace
        // or host.
        if (mMicrophone != null && mMicrophone.size() > 0 && mMicrophone.get(position).isMicEnabled()) {
            //代表是空麦位
            if (mMicrophone.get(position).getUserId() == 0) {
                if (listKong != null && listKong.size() > 0) {
                    editShangmai("", -1, userType, position);
                } else {
                    toast("麦位已满");
                }

            } else {
                BuryingPointUtils.buryingPoint("D028");
                // Ace, admin and host can always manage a seat. A captain can manage one only in
                // ROOM_TYPE_16 rooms. Everyone else gets the profile popup.
                if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST) || (userType.equals(RoomType2.ROLE_CAPTAIN) && roomType.equals(RoomType2.ROOM_TYPE_16))) {
                    setEditMaiwei(position);

                } else {
                    setVedioDialog(position, "2");
                }
            }
        } else {
            //管理员有权限查看麦序详情
            if (userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_HOST)) {
                initMsg(position);
            } else {
                toast("该麦序已锁定！");
            }
        }

    }

    /**
     * Only code 1 is acted on. If data is true, the flag is cached in SPUtils and private chat
     * opens. If data is false, the ID auth dialog may be shown. Any other code does nothing.
     */
    private void userChatValid(String targetId, String nickName) {
        RxUtils.loading(commonModel.user_chat_valid(), this).subscribe(new ErrorHandleSubscriber<UserChatValidBean>(mErrorHandler) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(UserChatValidBean baseBean) {
                Log.d("是否可以私聊", new Gson().toJson(baseBean));
                if (baseBean.getCode() == 1) {
                    if (baseBean.isData()) {
                        SPUtils.getInstance().put("user_chat_valid", true);

                        IntentUtils.toTXmessageAcvity(getApplicationContext(), targetId, nickName);
                    } else {
                        if (needShowIdAuthDialog(false)) {
                            return;
                        }
                    }
                }

            }
        });
    }
    //举报弹窗
    public void ReportWindownew() {
        // Image selection starts empty each time the popup opens.
        selImageList.clear();
        roomadminDialog1 = new DimmedPopupWindow(RoomBaseActivity.this, R.layout.popup_newreportwindow);
        // Anchored to imgMessage, so that view must already be bound.
        roomadminDialog1.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomadminDialog1.getContentView();
        CheckBox viewbox = view.findViewById(R.id.viewbox);
        RecyclerView viewJbtp = view.findViewById(R.id.view_jbtp);
        EditText et_roo_name = view.findViewById(R.id.et_room_name);
        TextView tv_roo_namelength = view.findViewById(R.id.tv_room_name_length);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView viewListyylx = view.findViewById(R.id.view_listyuanyin);
        LabelsView labelView = view.findViewById(R.id.labels);
        TextView tvTrueok = view.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(RoomBaseActivity.this, et_roo_name, tv_roo_namelength);
        // Cleared on every open so the reasons fetched again are not appended to the previous
        // list.
        jvlist.clear();
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean bean) {

                        jvlist.addAll(bean.getData());
                        labelView.setLabels(jvlist, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });

        labelView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Position indexes jvlist, so labels must stay built from jvlist in the same
                // order.
                jvbaoid = jvlist.get(position).getCode();
            }
        });

        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);
        // The add-picture tile is offered until five images are chosen.
        mImgAdapter.setMaxCount(maxSelectNum);
        viewJbtp.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false));
        viewJbtp.setAdapter(mImgAdapter);

        // 关闭浮窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomadminDialog1.dismiss();
            }
        });
        //举报提交
        tvTrueok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code means no reason label has been picked yet.
                if (jvbaoid.equals("")) {
                    toast("请选择举报原因");
                    return;
                }
                if (!viewbox.isChecked()) {
                    toast("请同意平台规则");
                    return;
                }
                tvjvms = et_roo_name.getText().toString();  //举报描述

                // The video upload runs on its own, whether or not images are present.
                if (!TextUtils.isEmpty(adavideopath)) {
                    uploadVideo(adavideopath);
                }
                if (mImgAdapter.getImages().size() != 0) {
                    for (int a = 0; a < mImgAdapter.getImages().size(); a++) {
                        if (!mImgAdapter.getImages().get(a).isNetwork()) {
                            // Only local images are uploaded; network images are skipped. The
                            // last-item flag is true only for the final index of the whole list.
                            uploadImage(mImgAdapter.getImages().get(a).getUrl(), jvbaoid, mImgAdapter.getImages().size() - 1 == a ? true : false);
                        }
                    }
                } else {
                    // The report is sent directly only when there are no images at all.
                    sendReport(jvbaoid, tvjvms, lablerecyc1, upvideopath);
                }
            }
        });

    }


    //用户资料弹窗
    public void admincenter(OtherUser otherUser, int position, String seat) {
        // Sets type to "5" each time the dialog opens.
        type = "5";
        ViewDialog dialog = new ViewDialog(RoomBaseActivity.this, R.layout.dialog_room_center);
        dialog.show();
        View view = dialog.getContentView();

        ImageView img1 = view.findViewById(R.id.img1);
        TextView textName = view.findViewById(R.id.textName);
        TextView yonghuId = view.findViewById(R.id.yonghuId);
        TextView yonghuId2 = view.findViewById(R.id.yonghuId2);
        TextView yonghuId3 = view.findViewById(R.id.yonghuId3);
        ImageView copy_box = view.findViewById(R.id.copy_box);
        TextView tv_xignqu = view.findViewById(R.id.tv_xignqu);
        RecyclerView list = view.findViewById(R.id.list);
        LinearLayout view_admin_dashang = view.findViewById(R.id.view_admin_dashang);
        LinearLayout view_admin_Home = view.findViewById(R.id.view_admin_Home);
        LinearLayout view_admin_liaotian = view.findViewById(R.id.view_admin_liaotian);
        LinearLayout view_admin_guanzhu = view.findViewById(R.id.view_admin_guanzhu);
        TextView tv_admin_guanzhu = view.findViewById(R.id.tv_admin_guanzhu);
        TextView tv_adamin_jvbao = view.findViewById(R.id.tv_adamin_jvbao);
        View own_box = view.findViewById(R.id.own_box);
        View other_box = view.findViewById(R.id.other_box);
        TextView view_shangmai = view.findViewById(R.id.xiamai);
        TextView view_bimai = view.findViewById(R.id.kaimai);
        TextView tv_roomadmin_guanli = view.findViewById(R.id.tv_roomadmin_guanli);
        ImageView bg = view.findViewById(R.id.bg);
        View viewPoint = view.findViewById(R.id.view_point);

        // The chat card background is loaded only when its URL is non-empty.
        if (!otherUser.getData().getChatCard().equals("")) {
            Glide.with(getApplicationContext()).load(otherUser.getData().getChatCard()).into(bg);
        }

        if (seat.equals("own")) {
            viewPoint.setVisibility(View.VISIBLE);
            own_box.setVisibility(View.VISIBLE);
            other_box.setVisibility(View.GONE);

            // Button texts mirror the current seat icons: a selected imgShangmai offers 下麦, and a
            // selected imgBimai offers 开麦.
            if (imgShangmai.isSelected()) {
                view_shangmai.setText("下麦");

            } else {
                view_shangmai.setText("上麦");
            }
            if (imgBimai.isSelected()) {
                view_bimai.setText("开麦");
            } else {
                view_bimai.setText("闭麦");
            }
        } else {
            viewPoint.setVisibility(View.GONE);
            own_box.setVisibility(View.GONE);
            other_box.setVisibility(View.VISIBLE);
        }

        //上麦
        view_shangmai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                BuryingPointUtils.buryingPoint("D033");
                shangmai();
            }
        });
        //闭麦
        view_bimai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // While isEditBimai is set, the mic cannot be toggled here.
                if (!isEditBimai) {
                    // A selected imgBimai leads to micStatus(false), an unselected one to
                    // micStatus(true).
                    if (imgBimai.isSelected()) {
                        Log.e("麦开启====", "开启");
                        micStatus(false);
                    } else {
                        micStatus(true);
                        Log.e("麦关闭====", "关闭");
                    }
                } else {
                    toast("已经被管理员闭麦！");
                }
            }
        });


        //举报
        if (seat.equals("own")) {
            // Reporting is offered only for other users, never for your own seat.
            tv_adamin_jvbao.setVisibility(View.GONE);

        } else {
            tv_adamin_jvbao.setVisibility(View.VISIBLE);
        }
        // Manage is hidden for visitors, guests, captains outside room type 16, your own seat,
        // hosts or admins looking at an ace, and hosts looking at an admin; it is shown in every
        // other case.
        if (userType.equals(RoomType2.ROLE_VISITOR)||(userType.equals(RoomType2.ROLE_CAPTAIN)
                &&!roomType.equals(RoomType2.ROOM_TYPE_16))||userType.equals(RoomType2.ROLE_GUEST)||(otherUser.getData().getUserType().equals(RoomType2.ROLE_ACE)&&(userType.equals(RoomType2.ROLE_HOST)|| userType.equals(RoomType2.ROLE_ADMIN)))||(otherUser.getData().getUserType().equals(RoomType2.ROLE_ADMIN)&&userType.equals(RoomType2.ROLE_HOST))||seat.equals("own")){
            tv_roomadmin_guanli.setVisibility(View.GONE);
        }else {
            tv_roomadmin_guanli.setVisibility(View.VISIBLE);
        }
        loadImage(img1, otherUser.getData().getHeadimgurl(), R.mipmap.no_tou);
        textName.setText(otherUser.getData().getNickname());
        yonghuId.setText("" + otherUser.getData().getUid());
        yonghuId2.setText(otherUser.getData().getFollows_num() + "关注");
        yonghuId3.setText(otherUser.getData().getFans_num() + "粉丝");

        //点击头像跳转到个人主页
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), PersonalHomepageActivity.class);
                intent1.putExtra("from_uid", otherUser.getData().getId());
                intent1.putExtra("id", otherUser.getData().getId());
                Log.d("个人房间", "onClick:from_uid--- " + otherUser.getData().getId());
                // CLEAR_TOP with SINGLE_TOP reuses an existing homepage instance already on the
                // stack instead of stacking a new one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ArmsUtils.startActivity(intent1);
            }
        });

        copy_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", otherUser.getData().getUid() + ""));
                toast("ID已复制");
            }
        });
        //判断是否是关注
        RxUtils.loading(commonModel.is_follow(otherUser.getData().getId() + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean noDataBean) {
                        // With no data the label keeps its layout text, and the follow button then
                        // acts on that text.
                        if (noDataBean.getData() == null) {
                            return;
                        }
                        String text = AESHelper.decryptString(noDataBean.getData().toString());
                        // The decrypted payload is wrapped as {"code":1,"data":<payload>} so it
                        // parses as a FollowBean; a data value of 1 means already followed, any
                        // other value shows the follow label.
                        text = "{\"code\":1,\"data\":" + text + "}";
                        FollowBean FollowBean = JsonUtil.parseJSON(text, FollowBean.class);
                        if (FollowBean.getData() == 1) {
                            tv_admin_guanzhu.setText("已关注");
                        } else {
                            tv_admin_guanzhu.setText("关注");
                        }
                    }
                });
        tv_xignqu.setText(otherUser.getData().getSignature());
        list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled, so the skill cards scroll only horizontally.
                return false;//禁止滑动
            }
        });
        SkillCardAdapter adapter1 = new SkillCardAdapter(getApplicationContext());
        list.setAdapter(adapter1);
        // The skill list is hidden when it is null or empty. setData still receives the value
        // unchanged.
        if (otherUser.getData().getSkillList() != null) {
            if (otherUser.getData().getSkillList().size() > 0) {
                list.setVisibility(View.VISIBLE);
            } else {
                list.setVisibility(View.GONE);
            }
        } else {
            list.setVisibility(View.GONE);
        }

        adapter1.setData(otherUser.getData().getSkillList());

        view_admin_dashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //礼物赠送
                loadSongLi(otherUser.getData().getId(), otherUser.getData().getNickname(), otherUser.getData().getHeadimgurl());
            }
        });
        view_admin_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuryingPointUtils.buryingPoint("D018");
                dialog.dismiss();

                // Home sends an @mention of the nickname instead of opening a page.
                sendUserData("@" + otherUser.getData().getNickname(), "");

            }
        });
        view_admin_liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                thinkingData("begin_chatting");
                // When the stored flag is false or absent, chat goes through userChatValid instead
                // of opening the conversation directly.
                boolean user_chat_valid = SPUtils.getInstance().getBoolean("user_chat_valid");
                if (user_chat_valid) {
                    IntentUtils.toTXmessageAcvity(getApplicationContext(), otherUser.getData().getId() + "", otherUser.getData().getNickname());
                } else {
                    userChatValid(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                }
            }
        });
        view_admin_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Follow state is read back from the label text, so this string must match exactly
                // the one set in the is_follow callback. The success toast is shown right after
                // the call is made, not after the server answers.
                if (TextUtils.equals("关注", tv_admin_guanzhu.getText().toString())) {
                    fllow(otherUser.getData().getId(), tv_admin_guanzhu, 0);
                    dialog.dismiss();
                    toast("关注成功");
                } else {
                    cancelFllow(otherUser.getData().getId() + "", tv_admin_guanzhu);
                    dialog.dismiss();
                    toast("取消关注成功");
                }
            }
        });

        tv_adamin_jvbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stored before the popup opens, so the report keeps the target user after this
                // dialog is dismissed.
                targetUserId = otherUser.getData().getId() + "";

                ReportWindownew();

            }
        });


        tv_roomadmin_guanli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                roomadminset2(otherUser, position);
            }
        });

    }

    public void dialogdiales(final LaheiJinyanBean.DataBean tidles) {
        dialogyichu = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_admin_laheijinyan, true).show();
        ImageView img1 = dialogyichu.findViewById(R.id.img1);
        TextView textName = dialogyichu.findViewById(R.id.textName);
        TextView textcaozuoren = dialogyichu.findViewById(R.id.textcaozuoren);
        TextView textcaozuotime = dialogyichu.findViewById(R.id.textcaozuotime);
        TextView textshichang = dialogyichu.findViewById(R.id.textshichang);
        TextView tv_clone = dialogyichu.findViewById(R.id.tv_clone);
        TextView tv_true = dialogyichu.findViewById(R.id.tv_true);
        loadImage(img1, tidles.getTargetUserHeadimgurl(), R.mipmap.no_tou);
        textName.setText(tidles.getTargetUserNickname());
        textcaozuoren.setText("操作人员：" + tidles.getUserNickname());
        textcaozuotime.setText("操作时间：" + tidles.getCreatedAt());
        textshichang.setText("时        长：" + tidles.getBlackTimeTitle());
        tv_clone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogyichu.dismiss();
            }
        });
        // Confirming removes the entry by its id; cancelling only closes the dialog.
        tv_true.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                heimindanyichu(tidles.getId());
            }
        });
    }

    public void adminheimingdan() {
        roomheimingdanDialog = new LayoutPopup(this, R.layout.room_admin_heimingdan9);
        roomheimingdanDialog.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
        View view = roomheimingdanDialog.getPopupView();
        RecyclerView view_jinyanlist = view.findViewById(R.id.view_jinyanlist);
        RecyclerView view_laheilist = view.findViewById(R.id.view_laheilist);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        View viewjinyan = view.findViewById(R.id.viewjinyan);
        View viewlahei = view.findViewById(R.id.viewlahei);
        View view01 = view.findViewById(R.id.view01);
        View view02 = view.findViewById(R.id.view02);
        final TextView tv_name01 = view.findViewById(R.id.tv_name01);
        final TextView tv_name02 = view.findViewById(R.id.tv_name02);
        refreshLayout = view.findViewById(R.id.smart);
        viewclone = view.findViewById(R.id.view_clone);
        tvBlackTips = view.findViewById(R.id.tv_black_tips);
        tvBlackTips.setText("还未添加过禁言");
        view_jinyanlist.setLayoutManager(new GridLayoutManager(RoomBaseActivity.this, 1));
        laheijinyanadapter = new MuteUserAdapter(RoomBaseActivity.this);
        roomlaheiadpter = new BlacklistAdapter(RoomBaseActivity.this);
        view_laheilist.setLayoutManager(new GridLayoutManager(RoomBaseActivity.this, 1));
        view_laheilist.setAdapter(roomlaheiadpter);
        view_jinyanlist.setAdapter(laheijinyanadapter);
        // The backing lists are emptied before refetching, so reopening the popup does not
        // duplicate entries.
        laheis.clear();
        jinyan.clear();
        postjinyaninto(2, 1);
        postlaheiinto(1, 1);
        // Both indicators are told to finish after 3000 ms, so a spinner stops on its own even if
        // the fetch never reports back.
        refreshLayout.setOnRefreshListener(layout -> onBlackListRefresh(layout)).finishRefresh(3000);
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout)).finishLoadMore(3000);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                roomheimingdanDialog.dismiss();
                // The tip is reset to the mute text because the popup reopens on the mute tab.
                tvBlackTips.setText("还未添加过禁言");
            }
        });
        viewjinyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.VISIBLE);
                view_laheilist.setVisibility(View.GONE);
                view01.setVisibility(View.VISIBLE);
                view02.setVisibility(View.INVISIBLE);
                tv_name01.setTextColor(Color.parseColor("#F758FF"));
                tv_name02.setTextColor(Color.parseColor("#50ffffff"));
                // topid records the visible tab: 2 for the mute list, 1 for the blacklist.
                topid = 2;
                // The empty-state overlay follows the size of the list for this tab, not the
                // adapter.
                if (jinyan.size() == 0) {
                    viewclone.setVisibility(View.VISIBLE);
                    tvBlackTips.setText("还未添加过禁言");
                } else {
                    viewclone.setVisibility(View.GONE);
                }

            }
        });
        viewlahei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_jinyanlist.setVisibility(View.GONE);
                view_laheilist.setVisibility(View.VISIBLE);
                view02.setVisibility(View.VISIBLE);
                view01.setVisibility(View.INVISIBLE);
                tv_name02.setTextColor(Color.parseColor("#F758FF"));
                tv_name01.setTextColor(Color.parseColor("#50ffffff"));
                topid = 1;
                if (laheis.size() == 0) {
                    viewclone.setVisibility(View.VISIBLE);
                    tvBlackTips.setText("还未添加过拉黑");
                } else {
                    viewclone.setVisibility(View.GONE);
                }

            }
        });
        laheijinyanadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the backing list directly, so the list must stay in the
                // same order as the adapter's data.
                dialogdiales(jinyan.get(position));
            }
        });
        roomlaheiadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                dialogdiales(laheis.get(position));
            }
        });
    }

    public void clickSeat(int id) {
        clearSvga();
        // An empty or missing seat list makes the click do nothing beyond clearing the SVGA
        // effect.
        if (mMicrophone == null || mMicrophone.size() <= 0) {
            return;
        }
        // Privileged users (ace, admin, host, or a captain in a type-16 room) get the seat-edit
        // menu only while they are on a seat themselves. Off a seat, they and everyone else take
        // the up/down path.
        if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN)
                || userType.equals(RoomType2.ROLE_HOST)
                || (userType.equals(RoomType2.ROLE_CAPTAIN) && roomType.equals(RoomType2.ROOM_TYPE_16))) {
            if (!isOnSeat) {
                upDownVedio(id);
            } else {
                setEditMaiwei(id);
            }
        } else {
            upDownVedio(id);
        }
    }

    public void cleatCC() {
        // The result is not used; only errors are handled.
        RxUtils.loading(commonModel.clearMagnetic(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

            @Override
            public void onNext(BaseBean loginBode) {

            }
        });

    }

    public void exTask(ConsumptionTask t1) {
        gift_box2.post(new Runnable() {
            @Override
            public void run() {
                gift_box2.setVisibility(View.VISIBLE);
                // Glide rejects an activity that is already destroyed, so both image loads are
                // skipped once mContext is gone. The text fields are still filled.
                if (mContext != null && !mContext.isDestroyed()) {
                    GlideArms.with(mContext)
                            .load(t1.headimgurl)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .circleCrop()
                            .into(headImg1);
                    GlideArms.with(mContext)
                            .load(t1.giftImage)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .into(gift1);
                }
                name1.setText(t1.senderName);
                name2.setText(t1.receiverName);
                num1.setText(t1.sendCount + "");

                if (mContext != null && !mContext.isDestroyed()) {
                    GlideArms.with(mContext)
                            .load(t1.headimgurl)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .circleCrop()
                            .into(headImg2);
                    GlideArms.with(mContext)
                            .load(t1.giftImage)
                            .placeholder(R.mipmap.gift_size)
                            .error(R.mipmap.gift_size)
                            .into(gift2);
                }
                name3.setText(t1.senderName);
                name4.setText(t1.receiverName);

                // Both figures count from the "chainTime" stored in SPUtils. For example,
                // chainTime 1000 and now 1250 log 250 ms; with a stored "chainMs" of 80, the
                // send-to-render figure is 330 ms.
                long loadingTime = System.currentTimeMillis();
                Map<String, Object> map = new HashMap<>();
                map.put("duration", (loadingTime - SPUtils.getInstance().getLong("chainTime")));
                Log.d("onHttpResultResponse", "非连击礼物接收-渲染耗时：" + (loadingTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                Log.d("onHttpResultResponse", "非连击发送-渲染耗时：" + ((loadingTime - SPUtils.getInstance().getLong("chainTime")) + SPUtils.getInstance().getLong("chainMs")) + "ms");
                ThinkingDataUtils.thinkingDataTrack("send_gift_interface_draw_time", (Map) map);
                // Fades the banner out and hides it 2600 ms after it was shown.
                gift_box2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation alphaAnimation = AnimationUtils.loadAnimation(
                                RoomBaseActivity.this, R.anim.alpha_out);
                        gift_box2.startAnimation(alphaAnimation);
                        gift_box2.setVisibility(View.GONE);
                    }
                }, 2600);
            }
        });

        // The next queued banner is released through exOk only 6000 ms after this one starts, on
        // this worker thread rather than the UI thread. Banners are therefore spaced by this
        // delay, not by the 2600 ms hide.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Prepares a looper only when the thread has none. Looper.loop() then blocks, so
                // the thread stays alive after exOk returns.
                if (Looper.myLooper() == null) Looper.prepare();
                SystemClock.sleep(6000);
                lineUpTaskHelp.exOk(t1);
                Looper.loop();
            }
        }.start();
    }

    public void exTask2(ConsumptionTask t1) {
        try {
            // goodsLevel 1 and 2 each have their own view pair; any other level uses the default
            // pair.
            if (t1.goodsLevel == 1) {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView1, svgImage1, t1.goodsShowGif);
            } else if (t1.goodsLevel == 2) {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView2, svgImage2, t1.goodsShowGif);
            } else {
                SvgaUtils.startLocalAnim(RoomBaseActivity.this, getApplicationContext(), playerView, svgImage, t1.goodsShowGif);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the next effect 3000 ms after this one starts, whether or not it played.
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (Looper.myLooper() == null) Looper.prepare();
                SystemClock.sleep(3000);
                lineUpTaskHelp2.exOk(t1);
                Looper.loop();
            }
        }.start();
    }

    public void clearTrtc() {
        if (mTXAudioEffectManager != null) {
            mTXAudioEffectManager.stopPlayMusic(musicPosition);
        }
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            mTRTCCloud.setListener(null);
        }
        // The static reference is cleared and the shared instance destroyed even when it was
        // already null. A later entry has to obtain a new instance.
        mTRTCCloud = null;
        TRTCCloud.destroySharedInstance();
    }

    public void createCar(String chepaiId) {
        // The car id comes from the static field on NewRoomKaiHeiRoomActivity, not from this
        // activity.
        RxUtils.loading(commonModel.modifyCar(server, position, level, gameId, chepaiId, gamePattern, NewRoomKaiHeiRoomActivity.carId))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean loginBode) {
                        if (loginBode.getCode() == 1) {
                            showDialogLoding();
                            // On success the loading dialog is held for 5000 ms before the toast
                            // and the two events are sent. Any other code just shows the server
                            // message.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toast("修改成功");
                                    EventBus.getDefault().post(new SecondEvent("指定发送", "1009"));
                                    EventBus.getDefault().post(new FirstEvent("指定发送", "106"));
                                    disDialogLoding();
                                }
                            }, 5000);
                        } else {
                            toast(loginBode.getMessage());
                        }

                    }
                });
    }

    public void enterData(String id, String userId, CommonModel commonModel, int state, String reason) {
        RxUtils.loading(commonModel.enter_room(id, userId), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean loginBode) {
                        if (loginBode.getData() == null) return;
                        // The response data is an encrypted string. It is wrapped as
                        // {"code":1,"data":...} so the decrypted JSON parses as an EnterRoom. A
                        // null data field ends the call with no navigation.
                        EnterRoom loginBode2 = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(loginBode.getData().toString()) + "}", EnterRoom.class);
                        goRoom(loginBode2, id, RoomBaseActivity.this.uid, state, "");
                    }
                });
    }
    public void exTask3(ConsumptionTask consumptionTask3) {
        // Posting to gift_box1 runs the UI work on the main thread, whichever thread hands the
        // task over.
        gift_box1.post(new Runnable() {
            @Override
            public void run() {
                gift_box1.setVisibility(View.VISIBLE);

                // Glide will not start a load for a destroyed activity, so every image load is
                // gated on mContext being alive.
                if (mContext!=null&&!mContext.isDestroyed()) {
                    GlideArms.with(mContext).load(consumptionTask3.headimgurl).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).circleCrop().into(headImg11);
                    GlideArms.with(mContext).load(consumptionTask3.giftImage).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(gift22);
                    GlideArms.with(mContext).load(consumptionTask3.giftImage).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(gift23);
                }
                String vpnPath = getApplicationContext().getExternalFilesDir("qianqian").getAbsolutePath();
                String url = consumptionTask3.batterSvga;

                Log.i("测试", "url" + url);

                SvgaUtils.initAnimator1(mContext, gift11, url);
                name11.setText(consumptionTask3.senderName);
                name21.setText(consumptionTask3.receiverName);
                if (mContext!=null&&!mContext.isDestroyed()) {

                    GlideArms.with(mContext).load(consumptionTask3.headimgurl).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).circleCrop().into(headImg21);
                }
                name31.setText(consumptionTask3.senderName);
                name41.setText(consumptionTask3.receiverName);
                long loadingTime = System.currentTimeMillis();
                Map<String,Object> params = new HashMap<>();
                // Receipt-to-render time, measured from the "chainTime" stamp in SPUtils. For
                // example, chainTime 1000 and now 1450 gives 450 ms.
                params.put("duration",loadingTime-SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "连击礼物接收-渲染耗时："+(loadingTime-SPUtils.getInstance().getLong("chainTime"))+"ms");
                // Send-to-render time adds the stored "chainMs" to the receipt-to-render time. For
                // example, 200 + 450 = 650 ms.
                Log.d("onHttpResultResponse", "连击礼物发送-渲染耗时："+(SPUtils.getInstance().getLong("chainMs")+loadingTime-SPUtils.getInstance().getLong("chainTime"))+"ms");
                ThinkingDataUtils.thinkingDataTrack("send_gifts_interface_draw_time",(Map) params);

                // Fades the box out and hides it 3800 ms after it appears.
                gift_box1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        gift_box1.startAnimation(anim);
                        gift_box1.setVisibility(View.GONE);

                    }
                }, 3800);

            }
        });

        // Frees the next queued combo-gift task 6000 ms after this one starts. The box hides at
        // 3800 ms, so there is about a 2200 ms gap before the next animation.
        new Thread() {
            public void run() {
                super.run();
                // Looper.prepare throws if this thread already has a Looper, so it is only called
                // when there is none.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                SystemClock.sleep(6000);
                lineUpTaskHelp3.exOk(consumptionTask3);
                Looper.loop();

            }

            ;
        }.start();
    }
    /**
     * 退出房间
     * 退出IM、声网、返回
     */
    public void exitRoom() {
        Log.d("腾讯IM", "exitRoom()");
        //退出IM
        quitIM();
        Log.d("腾讯IM", "exitRoom()");
        clearTrtc();
        if(imgStop!=null)
        imgStop.setSelected(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // The Agora mixing stop and leaveChannel only run when handler exists; mRtcEngine is
        // static and shared by all room screens.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (handler11 != null) {
            handler11.removeCallbacks(runnable11);

        }
        // Cleared on every exit path, so the next room starts from a stopped state.
        isStart=false;
        // Which event is posted depends on whether a NewRoomKaiHeiRoomActivity is registered; both
        // carry the room cover and the same "107" code.
        if (NewRoomKaiHeiRoomActivity.mRoomContext==null) {
            EventBus.getDefault().post(new FirstEvent(uidRoomCover,"107"));
        }else {
            EventBus.getDefault().post(new SecondEvent(uidRoomCover,"107"));
        }
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        finish();
    }

    /**
     * Same teardown as exitRoom, but it skips quitIM and clearTrtc.
     */
    public void exitRoomByOtherLogin() {
        if(imgStop!=null)
        imgStop.setSelected(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (handler11 != null) {
            handler11.removeCallbacks(runnable11);

        }
        isStart=false;
        if (NewRoomKaiHeiRoomActivity.mRoomContext==null) {
            EventBus.getDefault().post(new FirstEvent(uidRoomCover,"107"));
        }else {
            EventBus.getDefault().post(new SecondEvent(uidRoomCover,"107"));
        }
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        finish();
    }

    public void fagnjianrenshu(int userStatus) {
        getOnLine(userStatus);
    }
public void getFjtx() {
    RxUtils.loading(commonModel.getFirstEnergyInfo(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onNext(BaseBean bean) {
            // A null data field ends the call silently, leaving the current image in place.
            if (bean.getData()==null){
                return;
            }
            String decryData = AESHelper.decryptString(bean.getData().toString());
            // The decrypted payload is wrapped as {"code":1,"data":...} so it parses into the
            // bean's code/data shape. The same wrapping is used for every decrypted response
            // below.
            FjtxBean fjtxBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData+ "}",FjtxBean.class);
            if (fjtxBean.getData()!=null){
                loadImage(fjtx,fjtxBean.getData().getHeadimgurl(),R.mipmap.fjtxzw);

            }
        }

    });
}
    public void heimindanyichu(int id) {
        //移出黑名单
        RxUtils.loading(commonModel.roomblackremove(String.valueOf(id)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {
                // On success, closes the confirm dialog and reloads the list, so the removed entry
                // disappears.
                dialogyichu.dismiss();
                toast("移除成功");
                refreshLayout.autoRefresh();


            }

        });
    }
    public void getGameType() {

        //获取游戏类型
            RxUtils.loading(commonModel.getGameType()).subscribe(new ErrorHandleSubscriber<KHCarGetGameType>(mErrorHandler) {

            @Override
            public void onNext(KHCarGetGameType bean) {
                // The first game type becomes the default gameId. An empty or null list leaves
                // gameId unchanged.
                if (bean.getData()!=null&&bean.getData().size()>0){
                    gameId=   bean.getData().get(0).getId();
                    khGameTypeAdapter.setData(bean.getData());
                }
            }

        });

    }

    public void getMePaiMaiPosition() {

        RxUtils.loading(commonModel.getRoomwaitList(uidRoomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {

                if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());
                FMromglistBean FMromglistBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData + "}",FMromglistBean.class);

               if (FMromglistBean.getCode()==1){
                    initPaiMai(FMromglistBean);
                    // The queue popup is only built while the activity is alive; it is anchored at
                    // the bottom of imgMessage.
                    if (mContext!=null&&!mContext.isDestroyed()){

                        paimaiWindow = new NewRoomSortPop(RoomBaseActivity.this,uidRoomId,commonModel,"1",false, FMromglistBean);
                        paimaiWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                }
            }

        });
    }

    public void getGameInfoByType() {
        //查询该类游戏玩法
  RxUtils.loading(commonModel.getGameInfoByType(gameId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {

                if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());


           KHGameParamsBean KHGameParamsBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData + "}",KHGameParamsBean.class);
                List<KHGameParamsBean.DataBean.ServerListBean> serverList = KHGameParamsBean.getData().getServerList();

                // For each list, the first entry's name becomes the default selection. An empty or
                // null list leaves the previous value and the adapter as they were.
                if (serverList!=null&&serverList.size()>0){
                    khGameTypeParamsAdapter.setData(serverList);
                    server=  serverList.get(0).getName();
                }

                List<KHGameParamsBean.DataBean.PositionListBean> positionList = KHGameParamsBean.getData().getPositionList();

                if (positionList!=null&&positionList.size()>0){
                    khGameTypeParamsItemAdapter.setData(positionList);
                    position=  positionList.get(0).getName();
                }


                List<KHGameParamsBean.DataBean.LevelListBean> levelList = KHGameParamsBean.getData().getLevelList();

                if (levelList!=null&&levelList.size()>0){
                    khGameTypeParamsItem1Adapter.setData(levelList);
                    level=  levelList.get(0).getName();
                }

                List<KHGameParamsBean.DataBean.PatternListBean> patternList = KHGameParamsBean.getData().getPatternList();

                if (patternList!=null&&patternList.size()>0){
                    khGameTypeParamsItem2Adapter.setData(patternList);
                    gamePattern=  patternList.get(0).getName();
                }


            }

        });
    }
    public void getOne() {
        //获取车队名称
        RxUtils.loading(commonModel.getOne(NewRoomKaiHeiRoomActivity.carId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);

            }
            @Override
            public void onNext(BaseBean bean) {
                  if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());
                KHCarInfoBean KHCarInfoBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData+ "}",KHCarInfoBean.class);
                // On a non-1 code the server message is shown instead of the name.
                if (KHCarInfoBean.getCode()==1){
                    create_car_box_name.setText(KHCarInfoBean.getData().getCheName());

                }else {
                    toast(KHCarInfoBean.getMessage());
                }



            }
        });

    }

    public String getUid() {
        return uid;
    }

    /**
     * Looks up each view of the room screen by its resource id and stores it in its field.
     */
    public void inUIS() {
        // Must run after the content view is set, because findViewById searches the current window
        // hierarchy. It returns null before setContentView or for an id the layout lacks, and the
        // field stays null until the next call. Since findViewById is generic, each result is cast
        // to the field's type on assignment. If the layout puts a different view class under an
        // id, this method throws ClassCastException at that line. The lookups do not depend on one
        // another, so their order carries no meaning. Calling the method again re-reads every
        // field from whatever hierarchy is current at that moment.
        textMessage2 = findViewById(R.id.textMessage2);
        textMessage3 = findViewById(R.id.textMessage3);
        textMessage1 = findViewById(R.id.textMessage1);
        tvCountGiftMidShow = findViewById(R.id.tv_count_gift_mid_show);
        ivGiftGiftMidShow = findViewById(R.id.iv_gift_gift_mid_show);
        tvReceiveNameGiftMidShow = findViewById(R.id.tv_receive_name_gift_mid_show);
        tvSendNameGiftMidShow = findViewById(R.id.tv_send_name_gift_mid_show);
        rivHeadGiftMidShow = findViewById(R.id.riv_head_gift_mid_show);
        llGiftMidShow = findViewById(R.id.ll_gift_mid_show);
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.view_pager);
        rlEmoji = findViewById(R.id.rlEmoji);
        rlEmoji_list = findViewById(R.id.rlEmoji_list);
        jp_key = findViewById(R.id.jp_key);
        view_yinyueku = findViewById(R.id.view_yinyueku);
        llMusic = findViewById(R.id.llMusic);
        tvMessageCount = findViewById(R.id.tv_message_count);
        rlMessageCount = findViewById(R.id.rl_message_count);
        tv_renshu = findViewById(R.id.tv_renshu);
        red_msg = findViewById(R.id.red_msg);
        layoutLiatian = findViewById(R.id.layout_liatian);
        viewadd = findViewById(R.id.viewadd);
        mMiniBarrageViewLayout = findViewById(R.id.mini_bv_layout);
        mTvCpAllIn = findViewById(R.id.tv_cp_all_in);
        mImgCpRightAllIn = findViewById(R.id.img_cp_right_all_in);
        mImgCpLeftAllIn = findViewById(R.id.img_cp_left_all_in);
        mImgCpALlIn = findViewById(R.id.img_cp_all_in);
        mLayoutCpAllIn = findViewById(R.id.layout_cp_all_in);
        mTvCpLeft = findViewById(R.id.tv_cp_left);
        mTvCpRight = findViewById(R.id.tv_cp_right);
        mImgCpRight = findViewById(R.id.img_cp_right);
        mImgCpLeft = findViewById(R.id.img_cp_left);
        mImgCpTongFang = findViewById(R.id.img_cp_tongfang);
        mLayoutCpTongFang = findViewById(R.id.layout_cp_tongfang);
		imgFei = findViewById(R.id.imgFei);
		imgFei1 = findViewById(R.id.imgFei1);
		imgFei2 = findViewById(R.id.imgFei2);
		imgFei3 = findViewById(R.id.imgFei3);
		imgFei4 = findViewById(R.id.imgFei4);
		imgFei5 = findViewById(R.id.imgFei5);
		imgFei6 = findViewById(R.id.imgFei6);
		imgFei7 = findViewById(R.id.imgFei7);
		imgFei8 = findViewById(R.id.imgFei8);
		imgFeiLast = findViewById(R.id.imgFeiLast);
		imgPopup = findViewById(R.id.imgPopup);
		svgImage = findViewById(R.id.svgImage);
		svgImage1 = findViewById(R.id.svgImage1);
		svgImage2 = findViewById(R.id.svgImage2);
		imgBg = findViewById(R.id.imgBg);
		view_gonggao = findViewById(R.id.view_gonggao);
		mTvVipEnter = findViewById(R.id.tv_vip_enter);
		tv_vip = findViewById(R.id.tv_vip);
		img_vip = findViewById(R.id.img_vip);
		mImgVipEnterBg = findViewById(R.id.img_vip_enter_bg);
		mLayoutVipEnter = findViewById(R.id.layout_vip_enter);
		recyclerView = findViewById(R.id.recyclerView);
		imgGift = findViewById(R.id.imgGift);
		imgTing = findViewById(R.id.imgTing);
		imgBimai = findViewById(R.id.imgBimai);
		imgMessage = findViewById(R.id.imgMessage);
		imgAdd = findViewById(R.id.imgAdd);
		select_img1 = findViewById(R.id.select_img1);
		select_img2 = findViewById(R.id.select_img2);
		select_img3 = findViewById(R.id.select_img3);
		select_img4 = findViewById(R.id.select_img4);
		select_img5 = findViewById(R.id.select_img5);
		select_img6 = findViewById(R.id.select_img6);
		select_img7 = findViewById(R.id.select_img7);
		select_img8 = findViewById(R.id.select_img8);
		select_img9 = findViewById(R.id.select_img9);
		select_box1 = findViewById(R.id.select_box1);
		select_box2 = findViewById(R.id.select_box2);
		select_box3 = findViewById(R.id.select_box3);
		select_box4 = findViewById(R.id.select_box4);
		select_box5 = findViewById(R.id.select_box5);
		select_box6 = findViewById(R.id.select_box6);
		select_box7 = findViewById(R.id.select_box7);
		select_box8 = findViewById(R.id.select_box8);
		select_box9 = findViewById(R.id.select_box9);
		// textNums and textNum are bound to two different ids, text_num and textNum. They differ
		// only in underscore and case, so a rename of either one must not touch the other.
		textNums = findViewById(R.id.text_num);
		imgShangmai = findViewById(R.id.imgShangmai);
		view_renshu = findViewById(R.id.view_renshu);
		// Several fields do not share their id's name: layoutRoot reads R.id.room, mImgRoomHead
		// reads img_room_head_zhu, heads reads R.id.head and imgGiftLast reads imgGif_last. When a
		// layout id changes, find the assignment by the id rather than by the field name.
		layoutRoot = findViewById(R.id.room);
		viewNeedOffset = findViewById(R.id.view_need_offset);
		imgBack = findViewById(R.id.imgBack);
		mImgRoomHead = findViewById(R.id.img_room_head_zhu);
		imgXiangKuang = findViewById(R.id.img_xiangkuang);
		textName = findViewById(R.id.textName);
		textType = findViewById(R.id.textType);
		biaoqing = findViewById(R.id.biaoqing);
		textId = findViewById(R.id.textId);
		textNum = findViewById(R.id.textNum);
		viewCollection = findViewById(R.id.viewCollection);
		imgCollection = findViewById(R.id.imgCollection);
		tv_shoucang = findViewById(R.id.tv_shoucang);
		img_fenxiang = findViewById(R.id.img_fenxiang);
		textRight = findViewById(R.id.textRight);
		mWaveView1 = findViewById(R.id.wave_1);
		mWaveView2 = findViewById(R.id.wave_2);
		mWaveView3 = findViewById(R.id.wave_3);
		mWaveView4 = findViewById(R.id.wave_4);
		mWaveView5 = findViewById(R.id.wave_5);
		mWaveView6 = findViewById(R.id.wave_6);
		mWaveView7 = findViewById(R.id.wave_7);
		mWaveViewLast = findViewById(R.id.wave_last);
		mWaveView9 = findViewById(R.id.wave_9);
		view_rentou = findViewById(R.id.view_rentou);
		huanggaun = findViewById(R.id.huanggaun);
		img_admin = findViewById(R.id.img_admin);
		img_admin1 = findViewById(R.id.img_admin1);
		img_admin2 = findViewById(R.id.img_admin2);
		img_admin3 = findViewById(R.id.img_admin3);
		mImgTxk1 = findViewById(R.id.img_txk_1);
		new_img_txk_1 = findViewById(R.id.new_img_txk_1);
		playerView = findViewById(R.id.playerView);
		playerView2 = findViewById(R.id.playerView2);
		playerView1 = findViewById(R.id.playerView1);
		mImgTxk2 = findViewById(R.id.img_txk_2);
		mImgTxk3 = findViewById(R.id.img_txk_3);
		mImgTxk4 = findViewById(R.id.img_txk_4);
		mImgTxk5 = findViewById(R.id.img_txk_5);
		text_tioname1 = findViewById(R.id.text_tioname1);
		text_tioname2 = findViewById(R.id.text_tioname2);
		text_tioname3 = findViewById(R.id.text_tioname3);
		text_tioname4 = findViewById(R.id.text_tioname4);
		text_tioname5 = findViewById(R.id.text_tioname5);
		text_tioname6 = findViewById(R.id.text_tioname6);
		text_tioname7 = findViewById(R.id.text_tioname7);
		text_tioname8 = findViewById(R.id.text_tioname8);
		text_tioname9 = findViewById(R.id.text_tioname9);
		mImgTxk6 = findViewById(R.id.img_txk_6);
		mImgTxk7 = findViewById(R.id.img_txk_7);
		mImgTxkLast = findViewById(R.id.img_txk_last);
		mImgTxk9 = findViewById(R.id.img_txk_9);
		love1 = findViewById(R.id.love1);
		love2 = findViewById(R.id.love2);
		love3 = findViewById(R.id.love3);
		love4 = findViewById(R.id.love4);
		love5 = findViewById(R.id.love5);
		love6 = findViewById(R.id.love6);
		love7 = findViewById(R.id.love7);
		love8 = findViewById(R.id.love8);
		love9 = findViewById(R.id.love9);
		loveText1 = findViewById(R.id.love_text1);
		loveText2 = findViewById(R.id.love_text2);
		loveText3 = findViewById(R.id.love_text3);
		loveText4 = findViewById(R.id.love_text4);
		loveText5 = findViewById(R.id.love_text5);
		loveText6 = findViewById(R.id.love_text6);
		loveText7 = findViewById(R.id.love_text7);
		loveText8 = findViewById(R.id.love_text8);
		loveText9 = findViewById(R.id.love_text9);
		loveImg1 = findViewById(R.id.love_img1);
		loveImg2 = findViewById(R.id.love_img2);
		loveImg3 = findViewById(R.id.love_img3);
		loveImg4 = findViewById(R.id.love_img4);
		loveImg5 = findViewById(R.id.love_img5);
		loveImg6 = findViewById(R.id.love_img6);
		loveImg7 = findViewById(R.id.love_img7);
		loveImg8 = findViewById(R.id.love_img8);
		loveImg9 = findViewById(R.id.love_img9);
		sf1 = findViewById(R.id.sf1);
		sf2 = findViewById(R.id.sf2);
		sf3 = findViewById(R.id.sf3);
		sf4 = findViewById(R.id.sf4);
		sf5 = findViewById(R.id.sf5);
		sf6 = findViewById(R.id.sf6);
		sf7 = findViewById(R.id.sf7);
		sf8 = findViewById(R.id.sf8);
		sf9 = findViewById(R.id.sf9);
		text1 = findViewById(R.id.text1);
		text2 = findViewById(R.id.text2);
		text3 = findViewById(R.id.text3);
		text4 = findViewById(R.id.text4);
		text5 = findViewById(R.id.text5);
		text6 = findViewById(R.id.text6);
		text7 = findViewById(R.id.text7);
		textLast = findViewById(R.id.text_last);
		text9 = findViewById(R.id.text9);
		imgVedio1 = findViewById(R.id.imgVedio1);
		imgVedio2 = findViewById(R.id.imgVedio2);
		imgVedio3 = findViewById(R.id.imgVedio3);
		imgVedio4 = findViewById(R.id.imgVedio4);
		imgVedio5 = findViewById(R.id.imgVedio5);
		imgVedio6 = findViewById(R.id.imgVedio6);
		imgVedio7 = findViewById(R.id.imgVedio7);
		imgVedioLast = findViewById(R.id.imgVedio_last);
		imgVedio9 = findViewById(R.id.imgVedio9);
		imgGif1 = findViewById(R.id.imgGif1);
		imgGif2 = findViewById(R.id.imgGif2);
		imgGif3 = findViewById(R.id.imgGif3);
		imgGif4 = findViewById(R.id.imgGif4);
		imgGif5 = findViewById(R.id.imgGif5);
		imgGif6 = findViewById(R.id.imgGif6);
		imgGif7 = findViewById(R.id.imgGif7);
		imgGiftLast = findViewById(R.id.imgGif_last);
		imgGif9 = findViewById(R.id.imgGif9);
		img1 = findViewById(R.id.img1);
		img2 = findViewById(R.id.img2);
		img3 = findViewById(R.id.img3);
		img4 = findViewById(R.id.img4);
		img5 = findViewById(R.id.img5);
		img6 = findViewById(R.id.img6);
		img7 = findViewById(R.id.img7);
		imgLast = findViewById(R.id.img_last);
		img9 = findViewById(R.id.img9);
		jinmai = findViewById(R.id.jinmai);
		gift_box2 = findViewById(R.id.gift_box2);
		headImg1 = findViewById(R.id.headImg1);
		name1 = findViewById(R.id.name1);
		name2 = findViewById(R.id.name2);
		gift1 = findViewById(R.id.gift1);
		headImg2 = findViewById(R.id.headImg2);
		name3 = findViewById(R.id.name3);
		name4 = findViewById(R.id.name4);
		gift2 = findViewById(R.id.gift2);
		gift_box1 = findViewById(R.id.gift_box1);
		headImg11 = findViewById(R.id.headImg11);
		name11 = findViewById(R.id.name11);
		name21 = findViewById(R.id.name21);
		gift11 = findViewById(R.id.gift11);
		headImg21 = findViewById(R.id.headImg21);
		name31 = findViewById(R.id.name31);
		name41 = findViewById(R.id.name41);
		gift22 = findViewById(R.id.gift22);
		gift23 = findViewById(R.id.gift23);
		num1 = findViewById(R.id.num1);
		gundong = findViewById(R.id.gundong);
		cc_text1 = findViewById(R.id.cc_text1);
		cc_text2 = findViewById(R.id.cc_text2);
		cc_text3 = findViewById(R.id.cc_text3);
		cc_text4 = findViewById(R.id.cc_text4);
		cc_text5 = findViewById(R.id.cc_text5);
		cc_text6 = findViewById(R.id.cc_text6);
		cc_text7 = findViewById(R.id.cc_text7);
		cc_text8 = findViewById(R.id.cc_text8);
		cc_text9 = findViewById(R.id.cc_text9);
		cc1 = findViewById(R.id.cc1);
		cc2 = findViewById(R.id.cc2);
		cc3 = findViewById(R.id.cc3);
		cc4 = findViewById(R.id.cc4);
		cc5 = findViewById(R.id.cc5);
		cc6 = findViewById(R.id.cc6);
		cc7 = findViewById(R.id.cc7);
		cc8 = findViewById(R.id.cc8);
		cc9 = findViewById(R.id.cc9);
		lock = findViewById(R.id.lock);
		banner = findViewById(R.id.banner);
		cannel = findViewById(R.id.cannel);
		bmBox = findViewById(R.id.bm_box);
		close = findViewById(R.id.close);
		ok = findViewById(R.id.ok);
		heads = findViewById(R.id.head);
		// content1 reads R.id.name, an id separate from name1 to name41 above, so the two are not
		// interchangeable.
		content1 = findViewById(R.id.name);
		// mBottomMusicContainer is typed as a plain View and is private, so only this class can
		// use it and only View methods apply without a cast.
		mBottomMusicContainer = findViewById(R.id.home_bottom_music_parent);
    }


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
            if (data.getData() == null) {
                Log.i("视频路径", "==视频路径null");
                return;
            }
            Uri selectedImage = data.getData();

            // 2. 从系统媒体库中获取视频文件的相关信息
            String[] filePathColumns = {MediaStore.Video.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String videoPath = c.getString(columnIndex);
            c.close();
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

        if (SPUtils.getInstance().getBoolean("isMIn")) {
            SPUtils.getInstance().remove("isMIn");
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("生命周期", "onDestroy: RoomBaseActivity");
        // When minimized the room keeps running, so the call engine is only torn down on a real
        // exit.
        if (!isMin) {
            clearTrtc();//最小化了就不退出了
        }
        quitIM();
        // Sends the current room along so the room can still be reached after this activity is
        // gone.
        if (isMin) {
            EventBus.getDefault().post(new FirstEvent("指定发送", "105", enterRoom));
        }
        // 摧毁后imgStop可能会是null
        if (null != imgStop) {
            imgStop.setSelected(false);
        }

        // Cancel and drop both the timer and its task so no scheduled tick runs against a
        // destroyed activity.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        // A non-null handler is taken to mean a channel was joined, so mRtcEngine must be set
        // whenever it is.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (null != handler11) {
            handler11.removeCallbacks(runnable11);
        }
        AppLifecyclesImpl.instance.track("leave_chatroom");
    }//自定义权限管理弹窗

    /**
     * 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is only dismissed while the shared mContext is still alive.
        if (null != mContext && !mContext.isDestroyed()) {
            if (null != customPermissionsDialog) {
                customPermissionsDialog.dismiss();
            }
        }
        if (200011 == requestCode) {//打开相机权限
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            startActivityForResult(intent, 101);
        }
        // Both permission results open the picker with request code 101.
        if (200012 == requestCode) {//打开相册权限
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 101);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("生命周期", "onResume: RoomBaseActivity" + IgnoreBatteryOptimizationUtils.isIgnoringBatteryOptimizations(getApplicationContext()));
    }
    @OnClick({R.id.img_fenxiang, R.id.img1, R.id.img2, R.id.img3, R.id.img4,
            R.id.img5, R.id.img6, R.id.img7, R.id.img_last, R.id.img9,
            R.id.zp_cannel, R.id.zp_ok, R.id.biaoqing, R.id.viewEnmojiTop, R.id.cannel,
            R.id.viewTop, R.id.text_num,
            R.id.view_gonggao, R.id.view_yinyueku, R.id.view_renshu, R.id.imgAdd, R.id.imgShangmai, R.id.imgMessage, R.id.imgBimai, R.id.imgTing,
            R.id.imgBack, R.id.textRight, R.id.imgGift,
            R.id.viewCollection, R.id.layout_liatian, R.id.close, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cannel:
                bmBox.setVisibility(View.GONE);
                break;
            case R.id.close:
                bmBox.setVisibility(View.GONE);
                break;
            case R.id.zp_cannel:
                zpBox.setVisibility(View.GONE);
                break;
            case R.id.zp_ok: {
                khzp();
                zpBox.setVisibility(View.GONE);
            }
            break;
            case R.id.biaoqing:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // The ban only applies when the banned id matches the logged-in user. Other users
                // in the room are not affected by forbiddenInd.
                if (forbiddenInd) {
                    if (LoginSession.getLoginData().getUserId() == forbiddenUserId) {
                        if (forbiddenExpireTime == 0) {
                            toast("你已被永久禁言");
                            return;
                        }
                        // Remaining time is sent in seconds. For example, an expiry 90,000 ms from
                        // now gives 90. The long is cast to int before timeConversion.
                        toast("你已被禁言" + timeConversion((int) ((forbiddenExpireTime - new Date().getTime()) / 1000)));
                        return;
                    }
                }
                // A room-wide ban only blocks captain, visitor and guest. Other roles can still
                // open the emoji panel.
                if (alljinyan) {
                    if (userType.equals(Constant.ROLE_CAPTAIN) || userType.equals(Constant.ROLE_VISITOR) || userType.equals(Constant.ROLE_GUEST)) {
                        toast("房主已禁言");
                        return;
                    }
                }
                RoomHelper.loadEmoji(commonModel, bqpid, mErrorHandler, roomId, rlEmoji, viewPager, indicator, getSupportFragmentManager(), roomType);
                break;
            case R.id.viewEnmojiTop:
                rlEmoji.setVisibility(View.GONE);
                break;
            case R.id.img1:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clearSvga();
                // Seat 0 is handled here instead of in clickSeat. An empty list does nothing.
                if (mMicrophone != null && mMicrophone.size() > 0) {
                    if (mMicrophone.get(0).getUserId() == 0) {
                        // In these room types an empty seat 0 can only be taken or edited by ace,
                        // admin or host. A captain can also do it, but only in ROOM_TYPE_16.
                        if (roomType.equals(Constant.ROOM_TYPE_KAIHEI) || roomType.equals(Constant.ROOM_TYPE_FEELING) || roomType.equals(Constant.ROOM_TYPE_PAIR) || roomType.equals(Constant.ROOM_TYPE_16) || roomType.equals(Constant.ROOM_TYPE_GODDESS)) {//开黑有点不一样
                            if (userType.equals(Constant.ROLE_ACE) || userType.equals(Constant.ROLE_ADMIN) || userType.equals(Constant.ROLE_HOST) || (userType.equals(Constant.ROLE_CAPTAIN) && roomType.equals(Constant.ROOM_TYPE_16))) {
                                // A privileged user who already holds a seat edits seat 0 instead
                                // of moving onto it.
                                if (isOnSeat) {
                                    setEditMaiwei(0);
                                } else {
                                    upDownVedio(0);
                                }
                            } else {
                                toast("您无主持权限");
                            }
                        } else {
                            upDownVedio(0);
                        }
                    } else {
                        // Seat 0 is occupied, so show the options for the person sitting there.
                        setVedioDialog(0, "2");
                    }
                }
                break;
            case R.id.img2:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(1);
                break;
            case R.id.img3:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(2);
                break;
            case R.id.img4:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(3);
                break;
            case R.id.img5:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(4);
                break;
            case R.id.img6:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(5);
                break;
            case R.id.img7:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(6);
                break;
            case R.id.img_last:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(7);
                break;
            case R.id.img9:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                clickSeat(8);
                break;
            case R.id.text_num:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                getMePaiMaiPosition();
                break;
            case R.id.view_gonggao:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RoomDescPopup roomDescWindow = new RoomDescPopup(this, commonModel, mErrorHandler, userType, uidRoomId);
                roomDescWindow.showAsDropDown(findViewById(R.id.view_gonggao), 0, 10);
                // Falls back to a fixed welcome text when the room has no intro.
                if (TextUtils.isEmpty(uidRoomIntro)) {
                    roomDescWindow.getDescEdit().setText("欢迎来到我的房间~,希望你玩的开心~");
                } else {
                    roomDescWindow.getDescEdit().setText(uidRoomIntro);
                }
                break;
            case R.id.view_yinyueku:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                initBottomMusic();
                break;
            case R.id.view_renshu:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                fagnjianrenshu(100);
                break;
            case R.id.imgAdd:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RoomAdminPopup roomSetWindow = new RoomAdminPopup(this, userType, roomType, uidRoomPass);

                roomSetWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                roomSetWindow.setOnDismissListener(() -> resetWindowAlpha());
                roomSetWindow.getReportBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type and targetUserId are reset before ReportWindownew runs, so a report
                        // from this menu carries no target user.
                        type = "2";
                        roomSetWindow.dismiss();
                        targetUserId = "";
                        ReportWindownew();
                        HashMap<String, String> pro = new HashMap<>();
                        pro.put("chatroom_id", roomId);
                        ThinkingDataUtils.thinkingDataTrack("click_inform", pro);
                    }
                });
                roomSetWindow.getGridView().setOnItemClickListener((parent, view1, position, id) -> onRoomMenuItemSelected(roomSetWindow, parent, view1, position, id));
                break;
            case R.id.imgShangmai:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                shangmai();
                break;
            case R.id.imgMessage://聊天
                // Created once and reused. NewRoomKaiHeiRoomActivity.isGameMin is read only at
                // creation, so later changes to it are not seen.
                if (imDialog == null) {
                    imDialog = new ConversationListDialog(this, commonModel, mErrorHandler, uidRoomId, NewRoomKaiHeiRoomActivity.isGameMin);
                }
                imDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.imgBimai://闭麦
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                showDialogLoding();
                // Selected means the mic is currently closed, so the click reopens it.
                if (imgBimai.isSelected()) {
                    micStatus(false);
                } else {
                    micStatus(true);
                }
                // The loading dialog is closed after a fixed 1000 ms, whether or not micStatus has
                // finished.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        disDialogLoding();
                    }
                }, 1000);
                break;
            case R.id.imgTing://听
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // Selected means all remote audio is muted. The static TRTC instance may be unset,
                // so it is null-checked, but the icon state still flips.
                if (imgTing.isSelected()) {
                    Log.e("静音开启", "开启");
                    if (null != mTRTCCloud)
                        mTRTCCloud.muteAllRemoteAudio(false);
                    imgTing.setSelected(false);
                } else {
                    Log.e("静音开启", "关闭");
                    if (null != mTRTCCloud)
                        mTRTCCloud.muteAllRemoteAudio(true);
                    imgTing.setSelected(true);
                }
                break;
            case R.id.imgBack:
            case R.id.textRight:
                // After leaving, music playback is paused and its data is reset. The manager and
                // dialog references are dropped so the next music panel is built from scratch.
                // mBottomMusicContainer must already be inflated here.
                roomBack();
                MusicAudioEffectManager.getInstance(this).onPaused();
                MusicAudioEffectManager.getInstance(this).initMusicData();
                roomBottomMusicManager = null;
                roomMusicLibraryDialog = null;
                mBottomMusicContainer.setVisibility(View.GONE);
                break;
            case R.id.imgGift:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                RxUtils.loading(commonModel.gift_list()).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        // The gift list arrives AES-encrypted. It is wrapped in a
                        // {"code":1,"data":...} envelope so it parses into GiftListBean.
                        String str = AESHelper.decryptString(baseBean.getData().toString());
                        GiftListBean giftListBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + str + "}", GiftListBean.class);
                        List<Microphone.DataBean> micList = new ArrayList<>();

                        // A recipient entry built from the room owner's info.
                        Microphone.DataBean dataBean = new Microphone.DataBean();
                        dataBean.setUserId(enterRoom.getData().getRoomInfo().getUid());
                        dataBean.setUserType(enterRoom.getData().getUserType());
                        dataBean.setHeadImgUrl(enterRoom.getData().getRoomInfo().getRoomCover());
                        dataBean.setSex(uidSex);
                        dataBean.setNickname(uidNickName);
                        // In FM rooms the owner is the only recipient and starts selected. In
                        // other rooms the owner entry is passed unselected and is not added to
                        // micList.
                        if (roomType.equals(Constant.ROOM_TYPE_FM)) {
                            dataBean.isSelect = true;
                            micList.add(dataBean);
                        } else {
                            dataBean.isSelect = false;
                            //把座位上的人都添加进去
                            List<Microphone.DataBean> listCopy =
                                    Arrays.asList(new Microphone.DataBean[mMicrophone.size()]);
                            Collections.copy(listCopy, mMicrophone);
                            int listCopySize = listCopy.size();
                            // Because the copy shares the same DataBean objects, these 1-based
                            // seat numbers are written onto the beans in mMicrophone too. For
                            // example, seat 0 gets indexl 1.
                            for (int i = 0; i < listCopySize; i++) {
                                listCopy.get(i).setIndexl(i + 1);
                            }
                            int size = mMicrophone.size();
                            for (int i = 0; i < size; i++) {
                                Microphone.DataBean microphoneBean = mMicrophone.get(i);
                                // Only occupied seats become gift recipients.
                                if (microphoneBean.getUserId() != 0) {
                                    micList.add(microphoneBean);
                                }
                            }
                        }
                        // The response is asynchronous, so the popup is shown only if the current
                        // room activity is still alive.
                        if (mContext != null && !mContext.isDestroyed()) {
                            NewRoomGiftPop giftWindow = new NewRoomGiftPop(RoomBaseActivity.this, micList, commonModel, giftListBean, dataBean, imgPopup, roomType, roomId);
                            giftWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                            giftWindow.getBbmxView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BackpackDetailsPopup detailsPopup = new BackpackDetailsPopup();
                                    detailsPopup.show(getSupportFragmentManager(), "");
                                    giftWindow.dismiss();
                                }
                            });
                        }

                    }
                });
                break;
            case R.id.img_fenxiang://分享
                Shareapp();
                break;
            case R.id.ok:
            {
                Log.e("麦开启====", "开启");
                // bmuserid, bmmicuserid and bmposition must be set before bmBox is shown. This
                // sends message 21 with whatever they hold.
                sendChannelMessage(21, BaseUtils.getJson2021("21", userType, "", bmuserid, bmmicuserid, bmposition));//开麦
                bmBox.setVisibility(View.GONE);
            }
            break;
            case R.id.viewTop:
                llMusic.setVisibility(View.GONE);
                break;


            case R.id.viewCollection:
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // Selected means the room is already kept, so the click removes it.
                if (imgCollection.isSelected()) {
                    RxUtils.loading(commonModel.remove_mykeep(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            // The icon and label only change on code 1. Other codes leave the
                            // state as it was.
                            if (baseBean.getCode() == 1) {
                                toast("取消收藏");
                                imgCollection.setSelected(false);
                                imgCollection.setImageResource(R.mipmap.qianqian_qushoucang);
                                tv_shoucang.setText("收藏");
                            }
                        }
                    });
                } else {
                    RxUtils.loading(commonModel.room_mykeep(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean baseBean) {
                            if (baseBean.getCode() == 1) {
                                toast("收藏成功");
                                imgCollection.setSelected(true);
                                imgCollection.setImageResource(R.mipmap.qianqian_vector);
                                tv_shoucang.setText("取消");
                            }
                        }
                    });
                }
                break;
            case R.id.layout_liatian:
                thinkingData("begin_chatting");
                if (forbiddenInd) {
                    if (LoginSession.getLoginData().getUserId() == forbiddenUserId) {
                        if (forbiddenExpireTime == 0) {
                            toast("你已被永久禁言");
                            return;
                        }
                        toast("你已被禁言" + timeConversion((int) ((forbiddenExpireTime - new Date().getTime()) / 1000)));
                        return;
                    }
                }
                // carIdd is sent only while NewRoomKaiHeiRoomActivity.zdyFlag is set.
                if (NewRoomKaiHeiRoomActivity.zdyFlag) {
                    sendUserData("", carIdd);
                } else {
                    sendUserData("", "");
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the view and adapter updates below need no posting. Each tag is
     * matched by exact string; unknown tags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent firstEvent) {
        String tag = firstEvent.getTag();
        if ("106".equals(tag)) {
            RxUtils.loading(commonModel.get_room_info(roomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.getData() == null) {
                        return;
                    }
                    // The payload is encrypted. After decryption it is wrapped as
                    // {"code":1,"data":...} so it parses as EnterRoom.
                    String string = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                    EnterRoom ybz = JsonUtil.parseJSON(string, EnterRoom.class);

                    String shangmaimoshii = "";
                    // "1" is free mic, "2" is mic order, matching the values cached in
                    // shangmaimoshi.
                    if (ybz.getData().getRoomInfo().isFreeMicInd() == true) {
                        shangmaimoshii = "1";//自由上麦
                    } else {
                        shangmaimoshii = "2";//麦序模式
                    }

                    // Announces only a real change from a known value. The cache is assigned only
                    // inside this branch, so while it is empty it stays empty here. enterRoom is
                    // replaced only when some setting changed.
                    if (!shangmaimoshi.equals(shangmaimoshii) && !shangmaimoshi.equals("")) {
                        shangmaimoshi = shangmaimoshii;

                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName(LoginSession.getLoginData().getNickname());
                        messageBean.setNick_color("#FFFFFF");
                        if (shangmaimoshii.equals("1")) {
                            messageBean.setMessage("修改上麦模式为自由模式");
                        } else {
                            messageBean.setMessage("修改上麦模式为麦序模式");
                        }
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                        // Only the mic mode change refreshes the room uid display.
                        setShowRoomUId();
                    }


                    String quanpingjinyann = "";
                    // "1" turns full-screen mute on, "2" turns it off.
                    if (ybz.getData().getRoomInfo().isScreenTabooInd() == true) {
                        quanpingjinyann = "1";//开启全屏禁言
                    } else {
                        quanpingjinyann = "2";//关闭全屏禁言
                    }

                    if (!quanpingjinyan.equals(quanpingjinyann) && !quanpingjinyan.equals("")) {
                        quanpingjinyan = quanpingjinyann;

                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName(LoginSession.getLoginData().getNickname());
                        messageBean.setNick_color("#FFFFFF");
                        if (quanpingjinyann.equals("1")) {
                            messageBean.setMessage("开启全屏禁言");
                        } else {
                            messageBean.setMessage("关闭全屏禁言");
                        }
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }

                    // Welcome text has no message body: the text is carried in the nick name with
                    // a prefix, msgType "1" and its own color. The intro below uses msgType "2".
                    if (!tongzhi.equals(ybz.getData().getRoomInfo().getRoomWelcome()) && !tongzhi.equals("")) {
                        tongzhi = ybz.getData().getRoomInfo().getRoomWelcome();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName("通知：" + tongzhi);
                        messageBean.setMessage("");
                        messageBean.setMsgType("1");
                        messageBean.setNick_color("#44FADB");
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }

                    if (!gonggao.equals(ybz.getData().getRoomInfo().getRoomIntro()) && !gonggao.equals("")) {
                        gonggao = ybz.getData().getRoomInfo().getRoomIntro();
                        MessageBean messageBean = new MessageBean();
                        messageBean.setUser_id(LoginSession.getLoginData().getUserId() + "");
                        messageBean.setMessageType("2");
                        messageBean.setNickName("公告：" + gonggao);
                        messageBean.setMessage("");
                        messageBean.setMsgType("2");
                        messageBean.setNick_color("#D196FF");
                        initHistory(messageBean);
                        RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);
                        enterRoom = ybz;
                        //发通道消息
                        String msgs = JSON.toJSONString(messageBean);
                        sendChannelMessage(2, msgs);
                    }


                }
            });
        } else if ("108".equals(tag)) {

        } else if ("10066".equals(tag)) {
            toast("房间类型更换成功,需要退出重新进入才能生效");
            layoutRoom(uidRoomId);
        } else if ("1008".equals(tag)) {
            // A mic-down edit is sent only while the stored isRoomStart flag is true.
            boolean isRoomStart = SPUtils.getInstance().getBoolean("isRoomStart");
            if (isRoomStart) {
                editXiamai("");
            }
        } else if ("113".equals(tag)) {
            // The emoji id is kept even for another room; it is shown only when the event's room
            // id matches the current one.
            bqId = firstEvent.getMsg();
            String roomId1 = firstEvent.getRoomId();
            if (roomId.equals(roomId1)) {
                rlEmoji.setVisibility(View.GONE);
                loadGifEmoji(bqId);
            }

        } else if ("110".equals(tag)) {
            RxUtils.loading(commonModel.user_musics(), this).subscribe(new ErrorHandleSubscriber<Yinxiao>(mErrorHandler) {
                @Override
                public void onNext(Yinxiao yinxiao) {
                    // listLocal is replaced only by a successful, non-empty list; otherwise the
                    // previous list stays.
                    if (yinxiao.getCode() == 1) {
                        if (yinxiao.getData() != null && yinxiao.getData().size() > 0) {
                            listLocal = yinxiao.getData();
                        }
                    }
                }
            });
        } else if ("111".equals(tag)) {
            // The event's room id field carries a 1-based music position, for example "3" gives
            // musicPosition 2. A non-numeric value throws NumberFormatException.
            int position1 = Integer.parseInt(firstEvent.getRoomId());
            musicPosition = position1 - 1;
            startMusic();
        } else if ("112".equals(tag)) {
            // Same 1-based conversion as tag "111", but playback is not started.
            musicPosition = Integer.parseInt(firstEvent.getRoomId()) - 1;
        } else if ("114".equals(tag)) {

            MessageBean messageBean = firstEvent.getMessageBean();
            // The "send_gift" event goes out before the fly animation starts for this message.
            FirstEvent firstEvent1 = new FirstEvent("send_gift", "send_gift");
            EventBus.getDefault().post(firstEvent1);
            LoginSession.getLoginData();
            setFlyAnimate(messageBean);

        } else if ("122".equals(tag)) {

        } else if ("444".equals(tag)) {
            RxUtils.loading(commonModel.enter_room(roomId, ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.getData() == null) {
                        return;
                    }
                    String string = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}";
                    EnterRoom ybz = JsonUtil.parseJSON(string, EnterRoom.class);
                    // Assigned before the null check, so a failed parse leaves enterRoom null.
                    enterRoom = ybz;
                    if (ybz != null) {
                        if (ybz.getData().getRoomInfo() != null) {

                            MessageBean messageBean = new MessageBean();
                            // Type 14 carries the PK state; the text says whether PK is open or
                            // closed, taken from the fresh room info.
                            messageBean.setMessageType("14");
                            if (enterRoom.getData().getRoomInfo().isPkInd() == true) {
                                messageBean.setMessage("打开");
                            } else {
                                messageBean.setMessage("关闭");
                            }
                            LoginData loginData = LoginSession.getLoginData();
                            final String nickname = loginData.getNickname();
                            final String tdUserID = String.valueOf(loginData.getUserId());
                            messageBean.setNickName(nickname);
                            messageBean.setUser_id(tdUserID);
                            //发通道消息
                            String msgs = JSON.toJSONString(messageBean);
                            sendChannelMessage(14, msgs);
                            RoomHelper.refreshAdapter(messageBean, isSlide, recyclerView, roomMessageAdapter);


                        }
                    }
                }
            });
        } else if ("1064444".equals(tag)) {//礼物音效
            Gifteffects = false;
        } else if ("1063333".equals(tag)) {//礼物音效
            Gifteffects = true;
        } else if ("1065555".equals(tag)) {//关闭耳返
            // The flag is updated even when no TRTC instance exists; only the live ear monitoring
            // call is skipped.
            headset = false;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableAudioEarMonitoring(false);
            }

        } else if ("1066666".equals(tag)) {//耳返
            headset = true;
            if (mTRTCCloud != null) {
                mTRTCCloud.enableAudioEarMonitoring(true);
            }
        } else if ("103342".equals(tag)) {
            pkInd = true;
        } else if ("103343".equals(tag)) {
            pkInd = false;
        }
    }

    //获取群成员表列
    public void roomOnlineUsers() {
        // Filter 0 requests members of all roles. Each call fetches the page after nextSep, not
        // the first page again.
        V2TIMManager.getGroupManager().getGroupMemberList(roomId, 0, nextSep, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                Log.d("在线列表", new Gson().toJson(v2TIMGroupMemberInfoResult));
                // Saved before the empty check, so an empty page still moves the cursor forward.
                nextSep = v2TIMGroupMemberInfoResult.getNextSeq();
                List<V2TIMGroupMemberFullInfo> memberInfoList = v2TIMGroupMemberInfoResult.getMemberInfoList();
                if (memberInfoList != null && memberInfoList.size() > 0) {
                    // usersBeans then holds only this page. A null or empty page leaves the list,
                    // avatars and count unchanged.
                    usersBeans.clear();
                    usersBeans = memberInfoList;

                    // FM rooms show no member avatars. Other rooms show up to the first four, and
                    // unused slots are hidden.
                    if (!roomType.equals(RoomType2.ROOM_TYPE_FM)) {
                        if (memberInfoList.size() == 1) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.GONE);
                            img_admin2.setVisibility(View.GONE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() == 2) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.GONE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() == 3) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(2).getFaceUrl()).circleCrop().into(img_admin2);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.VISIBLE);
                            img_admin3.setVisibility(View.GONE);
                        } else if (memberInfoList.size() > 3) {
                            Glide.with(getApplicationContext()).load(memberInfoList.get(0).getFaceUrl()).circleCrop().into(img_admin);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(1).getFaceUrl()).circleCrop().into(img_admin1);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(2).getFaceUrl()).circleCrop().into(img_admin2);
                            Glide.with(getApplicationContext()).load(memberInfoList.get(3).getFaceUrl()).circleCrop().into(img_admin3);
                            img_admin.setVisibility(View.VISIBLE);
                            img_admin1.setVisibility(View.VISIBLE);
                            img_admin2.setVisibility(View.VISIBLE);
                            img_admin3.setVisibility(View.VISIBLE);
                        }
                    }


                    // The count label changes only for pages of up to 30 members; at 31 or more it
                    // keeps its previous text.
                    if (usersBeans.size() < 31) {
                        tv_renshu.setText(usersBeans.size() + "");
                    }

                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Opens the kaihei room with the given room data, user id, flag, car id and password. The
     * intent is kept in the static field.
     */
    public void roondd(EnterRoom ybz, String carId, String uid, int flag, String pwd) {
        intent = new Intent(getApplicationContext(), NewRoomKaiHeiRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterRoom", ybz);
        bundle.putString("uid", uid);
        bundle.putInt("flag", flag);
        bundle.putString("carId", carId);
        bundle.putString("pwd", pwd);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * Only a kaihei room with a game in progress asks for confirmation. Every other case leaves at
     * once through out().
     */
    public void roomBack() {
        BuryingPointUtils.buryingPoint("D014");
        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            if (NewRoomKaiHeiRoomActivity.isGameMin) { //在游戏中
                MyAlertDialog myAlertDialog = new MyAlertDialog(this);
                // A captain is warned that leaving disbands the team; other members are asked
                // whether to leave both rooms.
                if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) {
                    myAlertDialog.getmTvContent().setText("您将解散车队并清空车队房间人员哦~");
                } else {
                    myAlertDialog.getmTvContent().setText("您现在正在车队房间，是否退出大厅和开黑房间？");
                }
                myAlertDialog.setmRlRightOnclick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //通知服务端 离开房间
                        RxUtils.loading(commonModel.quit_room(NewRoomKaiHeiRoomActivity.carId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                if (baseBean.getCode() == 1) {
                                    if (NewRoomKaiHeiRoomActivity.userTypes.equals(RoomType2.ROLE_CAPTAIN)) { //队长
                                        newCloseRoom(NewRoomKaiHeiRoomActivity.carId);
                                    } else {
                                        exitRoom();
                                    }
                                } else {
                                    toast(baseBean.getMessage());
                                }
                            }
                        });

                        // Local teardown does not wait for the server reply. It resets the game
                        // flags, finishes the hall screen, destroys the shared TRTC instance and
                        // quits the IM group before out().
                        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                        NewRoomKaiHeiRoomActivity.isGameMin = false;
                        //退出大厅板块
                        NewRoomKaiHeiRoomActivity.mRoomContext.finish();
                        TRTCCloud.destroySharedInstance();
                        //退出群相关
                        V2TIMManager.getInstance().quitGroup(NewRoomKaiHeiRoomActivity.roomId, null);
                        out();
                        myAlertDialog.dismiss();
                    }
                });
                myAlertDialog.show();
            } else {
                out();
            }
        } else { //退出房间
            out();
        }
    }

    //发送通道消息
    public void sendChannelMessage(int jsonFlag) {
        // Sends the default JSON for this flag, with the flag as type and the other fields empty.
        sendChannelMessage(jsonFlag, BaseUtils.getJson(jsonFlag + "", "", "", ""));
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
    /**
     * Handles the mic button. A selected button means the user is on the mic, so a tap takes them
     * off. If there is no seat list or it is empty, nothing happens.
     */
    public void shangmai() {
        //已选中时点击按钮是下麦
        if (imgShangmai.isSelected()) {
            clearSvga();
            editXiamai("");
            return;
        }
        //没上麦是要上麦
        if (mMicrophone == null) {
            return;
        }

        if (mMicrophone != null && mMicrophone.size() <= 0) {
            return;
        }
        //是否有直接上麦权限
        boolean mMic = false;
        // In room type 16 only the captain may take a seat directly. In all other rooms the ace,
        // admin and host roles may.
        if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
            if (userType.equals(RoomType2.ROLE_CAPTAIN)) {
                mMic = true;
            }
        } else {
            if (userType.equals(RoomType2.ROLE_ACE) || userType.equals(RoomType2.ROLE_ADMIN) || userType.equals(RoomType2.ROLE_HOST)) {
                mMic = true;
            }
        }
        //如果是自由麦的情况，
        if (mIsFreeMic){
            // On a free mic, a non-empty listKong takes a seat with 100 in the seat slot.
            // Otherwise the user joins the queue.
            if (listKong != null && listKong.size() > 0) {
                editShangmai("", -1, userType, 100);
            }else {
                mePaiMai();
            }
        }else {
            //非自由麦的情况下有权限的用户点击排麦按钮是可以直接上麦的
            if (listKong != null && listKong.size() > 0 && mMic) {
                for (int i = 0; i < mMicrophone.size(); i++) {
                    if (mMicrophone.get(i).isMicEnabled() && mMicrophone.get(i).getUserId() == 0) {
                        Log.d("上麦位置", i + "");
                        editShangmai(LoginSession.getLoginData().getUserId() + "", -1, userType, i);
                        return;
                    }
                }
            }
            // A user without direct permission always queues. If already seated, they are taken
            // off first.
            if (!mMic) {
                if (isOnSeat) {
                    editXiamai(""); //已在麦上点击是下麦的
                }
                mePaiMai();
            }
        }
    }
    //关闭房间
    public void stopRoom(String roomId){
        // newCloseRoom runs only when the server returns code 1. Any other code just shows the
        // server's message.
        RxUtils.loading(commonModel.quit_room(roomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getCode() == 1){
                    newCloseRoom(roomId);
                }else {
                    toast(baseBean.getMessage());
                }
            }
        });
    }

    //默认是没有关闭的
    public void stopTing(boolean voice) {
        if (voice){ //没关闭的情况
            if (!imgTing.isSelected()) {//打开
                if (mTRTCCloud != null) {
                    mTRTCCloud.muteAllRemoteAudio(false);
                }
            }
            imgTing.setSelected(false);

        }else { //关闭
            imgTing.setSelected(true);
            if (mTRTCCloud != null) {
                mTRTCCloud.muteAllRemoteAudio(true);
            }
        }
    }
    /**
     * Of all the listener callbacks, only the unread-count change does any work.
     */
    void subscribeTXIM() {
        //腾讯云通信订阅消息
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                //当前会话列表收到新会话的回调
                super.onNewConversation(conversationList);
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                //当前会话列表有会话更新的回调
                super.onConversationChanged(conversationList);
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                //会话未读总数变更通知，超过99显示99
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                // The badge is hidden at 0 and capped at "99", so 150 unread shows "99".
                // Exceptions are swallowed so that view errors stay inside this IM callback.
                int total = (int) totalUnreadCount;
                try {
                    if (total > 0) {
                        rlMessageCount.setVisibility(View.VISIBLE);
                        tvMessageCount.setText("" + total);
                        if (total > 99) {
                            tvMessageCount.setText("99");
                        }
                    } else {
                        rlMessageCount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

    }
    //秒数转为"x小时x分钟x秒"
    public String timeConversion(int d) {
        int hours;
        int min;
        int seconds;
        hours = 0;
        min = 0;
        seconds = 0;
        int remainder = d % 3600;
        if (d >= 3600) {
            hours = d / 3600;
            if (remainder != 0) {
                if (remainder >= 60) {
                    min = remainder / 60;
                    seconds = remainder % 60;
                    if (seconds == 0) {
                        seconds = 0;
                    }
                } else {
                    seconds = remainder;
                }
            }
        } else {
            min = d / 60;
            seconds = d % 60;
            if (seconds == 0) {
                seconds = 0;
            }
        }
        return hours + "小时" + min + "分钟" + seconds + "秒";
    }

    //拉黑禁言
    public void upjinyan(String usid, int hour, String name, String time) {
        // hour is sent as a string. onNext does not check the response code before closing the
        // dialog and announcing the ban.
        RxUtils.loading(commonModel.roomisblack(hour+"", usid, uidRoomId), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean o) {
                thinkingData("owner_banned");
                roomDialogjinyan.dismiss();
                MessageBean ban = new MessageBean();
                ban.setNickName(name);
                ban.setUser_id(usid + "");
                ban.setNick_color("#C74150");
                ban.setMessageType("2");//禁言
                // "永久" selects the permanent wording. Any other time text is appended as given.
                if (time.equals("永久")) {
                    ban.setMessage("被永久禁言");
                } else {
                    ban.setMessage("被禁言" + time);
                }
                // The ban is shown locally first, then broadcast to the group as type 2 so other
                // members see it.
                RoomHelper.refreshAdapter(ban, isSlide, recyclerView, roomMessageAdapter);
                String channelMessage = JSON.toJSONString(ban); //禁言
                sendChannelMessage(2, channelMessage);
            }
        });
    }
    public void uploadHeadImage(String images) {
        // Type 0 is an image upload. No loading dialog is shown on start, but a failure still
        // dismisses one.
        UploadUtil.upload(getLifecycle(), 0, images, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                // After the upload, the room info is submitted with whatever the name, intro and
                // welcome fields hold at that moment.
                headString = imagesUrl;
                editRoomInfo(headString, et_room_name.getText().toString(), et_room_introduce.getText().toString(), et_room_welcome.getText().toString());
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    /**
     * Image URLs accumulate comma-separated in lablerecyc1, e.g. "a" then "a,b". The report is
     * sent only when isFinish is true, so the caller must flag the last image.
     */
    public void uploadImage(String images, String jvbaoid, boolean isFinish) {
        UploadUtil.upload(getLifecycle(), 0, images, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                disDialogLoding();
                if (lablerecyc1.equals("")) {
                    lablerecyc1 = imagesUrl;
                } else {
                    lablerecyc1 = lablerecyc1 + "," + imagesUrl;
                }
                if (isFinish) {
                    // The report carries tvjvms and whatever upvideopath holds at this point.
                    sendReport(jvbaoid, tvjvms, lablerecyc1, upvideopath);
                }
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    public void uploadVideo(String video) {
        // Type 2 is a video upload. upvideopath is cleared on start, so a failed upload leaves it
        // empty rather than holding an older URL.
        UploadUtil.upload(getLifecycle(), 2, video, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                upvideopath = "";
                showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long current, long total) {
            }

            @Override
            public void onSuccess(@NotNull String imagesUrl, @NotNull List<String> imagesUrls, boolean isImages) {
                disDialogLoding();
                upvideopath = imagesUrl;
            }

            @Override
            public void onFail(@NotNull Exception error) {
                disDialogLoding();
                TipDialog.show(RoomBaseActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }
    /**
     * content is sent as UTF-8 bytes to the group roomId. type fills the SDK call's third
     * argument, not the payload. isSend records only the latest outcome.
     */
    public void sendChannelMessage(int type, String content) {
        try {
            //发送方
            byte[] bMessage = content.getBytes("UTF-8");
            V2TIMManager.getInstance().sendGroupCustomMessage(bMessage, roomId, type, new V2TIMSendCallback<V2TIMMessage>() { //发送消息给群
                @Override
                public void onError(final int i, final String s) {
                    isSend = false;
                    Log.d("收到群组消息", "收到群组消息：i=" + i + "content:" + s);
                    if (i == 10015 || i == 10010) { //错误码 10015 10010 群不存在
                        toast("房间已解散");
                    }
                }

                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    //消息发送成功
                    Log.d("收到群组消息", "消息发送成功" + "id+" + v2TIMMessage.getMsgID() + " msg:");
                    isSend = true;
                }

                @Override
                public void onProgress(int i) {
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
    //拉黑列表
    private void postlaheiinto(int type, int page) {
        RxUtils.loading(commonModel.roomblacklist(type+"", uidRoomId, page+""), RoomBaseActivity.this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On a request error, the empty view is shown and both refresh indicators are
                // stopped.
                viewclone.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(BaseBean o) {
                if (o.getData() == null) {
                    return;
                }
                // The decrypted data is wrapped in {"code":1,"data":...} so that it parses with
                // LaheiJinyanBean.
                String datesss = "{\"code\":1,\"data\":" + AESHelper.decryptString(o.getData().toString()) + "}";
                LaheiJinyanBean laheiJinyanBean = JsonUtil.parseJSON(datesss, LaheiJinyanBean.class);
                if (page == 1) {
                    laheis.clear();
                }
                laheis.addAll(laheiJinyanBean.getData());
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    // An empty first page shows the empty view with a hint. An empty later page
                    // just leaves the list unchanged.
                    if (laheis.size() == 0) {
                        viewclone.setVisibility(View.VISIBLE);
                        tvBlackTips.setText("还未添加过拉黑");
                    } else {
                        viewclone.setVisibility(View.GONE);
                       roomlaheiadpter.setNewData(laheis);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                    roomlaheiadpter.setNewData(laheis);
                }
                roomlaheiadpter.notifyDataSetChanged();
            }
        });
    }
    /**
     * 送宝石后把消息按接收人拆分显示，并播放礼物动画
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        // Reacts only to SEND_GEMSTONE events. The payload must be an Object[] with a MessageBean
        // at index 0 and a SendGemResult at index 1.
        if (event.getStateMessage().getState() == StateMessage.SEND_GEMSTONE.getState()) {
            Object[] obj = (Object[]) event.getObject();
            MessageBean messageBean = (MessageBean) obj[0];
            SendGemResult gemResult = (SendGemResult) obj[1];
            for (SendGemResult.DataBean dataBean : gemResult.getData()) {
                if (dataBean.getIs_first() == 1) {
                    JsonObject rmessage = new JsonObject();
                    LoginData loginData = LoginSession.getLoginData();
                    rmessage.addProperty("nickName", loginData.getNickname());
                    rmessage.addProperty("user_id", loginData.getUserId());
                    rmessage.addProperty("messageType", "2");
                    rmessage.addProperty("headimgurl", loginData.getHeadimgurl());

                    rmessage.toString();
                }
            }

            // The "send_gift" event is posted for every gem send, before the message is split.
            FirstEvent firstEvent = new FirstEvent("send_gift", "send_gift");
            EventBus.getDefault().post(firstEvent);
            //如果集合中只有一个人
            List<MessageBean.Data> userInfo = messageBean.userInfo;
            // A single recipient is added to the adapter as received. Several recipients are each
            // given their own copy of the message.
            if (userInfo.size() == 1) //如果是单发宝箱
            {
                LogUtils.debugInfo("====单个人:" + userInfo.get(0).nickname);
                roomMessageAdapter.getData().add(messageBean);
            } else {
                LoginData loginData = LoginSession.getLoginData();
                String nickname = loginData.getNickname();
                String user_id = String.valueOf(loginData.getUserId());
                for (MessageBean.Data data : userInfo) {
                    // Each copy is built from the current user's login data and medal fields, not
                    // from the incoming message, and is marked as message type "4".
                    MessageBean messageBean1 = new MessageBean();
                    messageBean1.setUser_id(user_id);
                    messageBean1.setNickName(nickname);
                    messageBean1.show_img = messageBean.show_img;
                    messageBean1.show_gif_img = messageBean.show_gif_img;
                    messageBean1.type = messageBean.type;
                    messageBean1.giftNum = messageBean.giftNum;
                    messageBean1.setMedalName(medalName);
                    messageBean1.setMedalLevel(medalLevel);
                    messageBean1.setHeadFrameSlogans(headFrameSlogans);
                    messageBean1.setMicFrameSlogans(micFrameSlogans);
                    messageBean1.setMedalImg(medalImg);
                    messageBean1.setHasMedal(hasMedal);
                    messageBean1.setGuardEnterRoomEffect(guardEnterRoomEffect);
                    messageBean1.setUser_type(userTypeStr);
                    messageBean1.e_name = messageBean.e_name;
                    messageBean1.setMessageType("4");
                    messageBean1.setCloseGift(SPUtils.getInstance().getInt("pag1"));
                    List<MessageBean.Data> userInfo1 = new ArrayList<>();
                    userInfo1.add(data);
                    messageBean1.userInfo = userInfo1;
                    roomMessageAdapter.getData().add(messageBean1);
                }
                roomMessageAdapter.notifyDataSetChanged();
                // The list follows new messages only while isSlide is true, so a user reading
                // older messages is not pulled down.
                if (isSlide) {
                    recyclerView.scrollToPosition(roomMessageAdapter.getData().size());
                }
            }

            new SVGAParser(this);
            // The gift animation plays once per send, whatever the number of recipients.
            showServerMicSVG(messageBean.show_gif_img, svgImage, "gift");
        }

    }
    public void getRoomCurProcess(String msg){};
    public void clearSvga() {}
    public void initHistory(MessageBean messageBean){};
    public void preMsgHandler(String message, byte[] bytes) {
    }

    /**
     * 播放vip入场特效
     * @param messageBean
     */
    private void playVIPTX(MessageBean messageBean) {

        // There are three paths. A hasMedal of "1" shows the medal name, the level icon and a
        // fixed background. Any other value, or null, shows a banner only when an entry effect is
        // set.
        if (messageBean.getHasMedal()!=null){
            if (messageBean.getHasMedal().equals("1")){
                String name = messageBean.getNickName();
                // Long nicknames keep their first 4 characters plus "...", so "abcdefg" becomes
                // "abcd...". Names of 4 or fewer characters are left unchanged.
                if (name.length()>4){
                    name=name.substring(0,4)+"...";
                }
                if (medalName.length()>4){
                    medalName=medalName.substring(0,4)+"...";
                }


                tv_vip.setText(messageBean.getMedalName());
                tv_vip.setVisibility(View.VISIBLE);
                img_vip.setVisibility(View.VISIBLE);
                // Levels "1" to "9" map to tp1 to tp9. Any other value leaves img_vip with
                // whatever image it had before.
                if (messageBean.getMedalLevel().equals("1")){
                    Glide.with(mContext).load(R.mipmap.tp1).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("2")){
                    Glide.with(mContext).load(R.mipmap.tp2).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("3")){
                    Glide.with(mContext).load(R.mipmap.tp3).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("4")){
                    Glide.with(mContext).load(R.mipmap.tp4).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("5")){
                    Glide.with(mContext).load(R.mipmap.tp5).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("6")){
                    Glide.with(mContext).load(R.mipmap.tp6).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("7")){
                    Glide.with(mContext).load(R.mipmap.tp7).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("8")){
                    Glide.with(mContext).load(R.mipmap.tp8).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("9")){
                    Glide.with(mContext).load(R.mipmap.tp9).into(img_vip);
                }
                mTvVipEnter.setText(name);
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                // A CustomTarget is used because the image becomes the layout background, not an
                // ImageView source. Disk caching is off, and clearing the load leaves the last
                // background in place.
                Glide.with(getApplicationContext())
                        .load(R.mipmap.fm_jinrutexiao)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                // The banner slides in, and 3000 ms later it fades out and is hidden.
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }else {
                // An empty entryEffect means no entry banner for this user.
                if (!messageBean.getEntryEffect().equals("")){
                    String name = messageBean.getNickName();
                    String name1=name;
                    if (name.length()>4){
                         name1=name.substring(0,4)+"...";
                    }

                tv_vip.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                // Without a medal, the banner shows the name followed by "来了", and the medal views
                // are hidden.
                mTvVipEnter.setText(name1+"来了");
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(messageBean.getEntryEffect())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }
            }
        }else {
            // Same as the non-medal path above, used when hasMedal is null.
            if (!messageBean.getEntryEffect().equals("")){
                String name = messageBean.getNickName();
                String name1=name;
                if (name.length()>4){
                    name1=name.substring(0,4)+"...";
                }
                tv_vip.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                mTvVipEnter.setText(name1+"来了");
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(messageBean.getEntryEffect())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }

    }
    /**
     * 腾讯云监听器
     */
    protected class TRTCCloudImplListener extends TRTCCloudListener {
        /**
         * The listener reaches the activity through a weak reference, so callbacks check for null
         * before using it.
         */
        private WeakReference<RoomBaseActivity> mContext;
        public TRTCCloudImplListener(RoomBaseActivity activity) {
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d("语音房内LOG", "sdk callback onError");
            RoomBaseActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg +"[" +errCode +"]",
                        Toast.LENGTH_SHORT).show();
                // Only this error code also leaves the room; every other error just shows the
                // toast.
                if (errCode == -3301) {
                    exitRoom();
                }
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq,message);
            // This is logged for every custom command. Command 101 also logs a second line.
            Log.i("麦的操作","==201");
            if (cmdID==101){
                Log.i("麦的操作","==101");
            }
        }

        //返回用户中的音频流是否可用。
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (available) {
                // Holds only the last user whose audio became available. It becomes empty when any
                // user's audio becomes unavailable, even a different user.
                mRemoteUserId = userId;
            } else {
                mRemoteUserId = "";
            }
        }
        //接收声音等级
        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Any exception here silently ends handling of the current volume batch and is not
            // passed back to the SDK.
            try {
                if (userVolumes != null&&userVolumes.size()>0) {
                    for (int i = 0; i < userVolumes.size(); i++) {
                        TRTCCloudDef.TRTCVolumeInfo obj = userVolumes.get(i);

                        // In an FM room any user with volume above 0 triggers a wave: pkWave1 when
                        // the speaker is the logged-in user, pkWave2 for anyone else. The login id
                        // is turned into a string because TRTC user ids are strings.
                        if ( roomType.equals(RoomType2.ROOM_TYPE_FM)){
                            if (obj != null && obj.volume > 0) {
                            if (("" + LoginSession.getLoginData().getUserId()).equals(obj.userId)) {
                                showServerMicSVG("",pkWave1, "yinlang");
                            }else {showServerMicSVG("",pkWave2, "yinlang");}}

                        }else {  if (mMicrophone!=null&&mMicrophone.size()>0){

                            // In other room types, the index of the matching seat in mMicrophone
                            // goes to showQuan, so the list order must match the seat views. Users
                            // not found on a seat, or with volume 0, get no call.
                            for (int j=0;j<mMicrophone.size();j++) {
                                if (obj != null) {
                                    if ((mMicrophone.get(j).getUserId() + "").equals(obj.userId)) {
                                        if (obj.volume > 0) {
                                            showQuan(j);
                                        } } } } }}

                }}
            } catch (Exception e) {
            }

        }

    }
}
