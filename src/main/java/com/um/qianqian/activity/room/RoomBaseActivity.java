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


    com.afollestad.materialdialogs.OooO dialogyichu;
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

}
