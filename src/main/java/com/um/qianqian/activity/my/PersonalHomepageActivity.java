/*
 * Shows a user's profile page for the id passed in the launching intent as "from_uid", switching
 * between the owner's own view (isVisit 0) and a visitor's view (isVisit 1) by comparing that id
 * with the logged-in user. initData builds the lists, adapters and tab fragment once, and onResume
 * then reloads the profile (userinfo), the gift wall (getGiftsWall) and the user's current room
 * (getUserRoomId) through commonModel. Several responses arrive as an encrypted data string that
 * is decrypted and wrapped as {"code":1,"data":...} before parsing. The click handler routes
 * following, chat, voice playback with a countdown, room entry, tab switching and reporting.
 * Reporting chains a report-type fetch, optional image and video uploads tracked by
 * pendingImageUploads, and a final onReport, with fields such as reportId, tvjvms, lablerecyc1 and
 * upvideopath shared between those callbacks.
 */
package com.um.qianqian.activity.my;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GiftHandbookAdapter;
import com.um.qianqian.adapter.GiftSentAdapter;
import com.um.qianqian.adapter.RoomListAdapter4;
import com.um.qianqian.adapter.SkillAdapter2;
import com.um.qianqian.adapter.TopImageAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.AppPermissionBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.FollowBean;
import com.um.qianqian.bean.MineNewUserBean;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.bean.NewMyPersonalBean;
import com.um.qianqian.bean.ReportBean;
import com.um.qianqian.bean.SendReportEntity;
import com.um.qianqian.bean.TopThreeImageBean;
import com.um.qianqian.bean.UserChatValidBean;
import com.um.qianqian.bean.UserRoomIdBean;
import com.um.qianqian.bean.gift.IllustratedHandBookBean;
import com.um.qianqian.bean.gift.PageEntity;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.fragment.DynamicFragment;
import com.um.qianqian.popup.DimmedPopupWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AnimatorUtils;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.CancelBlackDialogManager;
import com.um.qianqian.utils.DeleteFromBlackManager;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.MipmapToUri;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.PhotoWindow;
import com.um.qianqian.utils.RandomColorUtils;
import com.um.qianqian.utils.SdcardTools;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.TextNumUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.UploadUtil;
import com.um.qianqian.view.MyGridView;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 客态主页
 */
public class PersonalHomepageActivity extends MyBaseArmActivity {
    /**
     * Filled by setupActivityComponent through the Dagger component; every network request on this
     * page goes through it.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Shown only when the page belongs to the logged-in user; its click opens ModifyDataActivity.
     */
    @BindView(R.id.xiugai)
    ImageView editButton;
    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.iv_head_frame)
    SVGAImageView mSvgImageView;
    @BindView(R.id.img_sex)
    ImageView img_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.text_tioname)
    TextView text_tioname;
    @BindView(R.id.img_fangjian)
    ImageView imgFangjian;
    @BindView(R.id.tv_fangjian)
    TextView tvFangjian;
    @BindView(R.id.img_yujian)
    ImageView imgYujian;
    @BindView(R.id.tv_yujian)
    TextView tvYujian;
    @BindView(R.id.tv_fensishu)
    TextView tvFensishu;
    @BindView(R.id.tv_fangke)
    TextView tvFangke;
    /**
     * Shown while the viewed user has a current room; hidden on the owner's own page and whenever
     * getUserRoomId finds no room.
     */
    @BindView(R.id.ct_box)
    LinearLayout ctBox;
    @BindView(R.id.tv_ID)
    TextView tvID;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.iv_attention_personal_page)
    ImageView mIvAttention;
    @BindView(R.id.iv_personal_page_gif)
    ImageView mIvAudioGif;
    @BindView(R.id.guanzhu)
    LinearLayout guanzhu;
    @BindView(R.id.gz_text)
    TextView gzText;
    @BindView(R.id.liaotian)
    LinearLayout liaotian;
    /**
     * Shown only when someone else's page is viewed.
     */
    @BindView(R.id.aaaaaa)
    CardView visitCard;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.toolbar_back_img)
    ImageView toolbarBackImg;
    @BindView(R.id.more_box)
    ImageView moreBox;
    @BindView(R.id.lable_recyc1)
    TagFlowLayout lable_recyc1;
    @BindView(R.id.lable_recyc2)
    TagFlowLayout lable_recyc2;
    private SkillAdapter2 adapter;
    /**
     * Replaced with a fixed-size Arrays.asList view each time the profile supplies labels;
     * otherwise keeps its previous contents.
     */
    private List<String> my_labels = new ArrayList<>();
    private List<String> ta_labels = new ArrayList<>();
    @BindView(R.id.tv_shoudao)
    TextView tvShoudao;
    @BindView(R.id.imag_shimingrenzheng)
    ImageView imag_shimingrenzheng;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_rela)
    RelativeLayout bannerRela;
    /**
     * Image URLs shown by the banner; cleared at the start of userinfo and refilled from the
     * response, with one default image when the user has none.
     */
    List<String> mBanner = new ArrayList<>();
    @BindView(R.id.room_list)
    RecyclerView roomList;
    private RoomListAdapter4 roomListAdpater;
    private BannerImageAdapter bannerImageAdapter;
    @BindView(R.id.toolbarLayout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.AppBarLayout)
    AppBarLayout AppBarLayout;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_nianlin)
    TextView tv_nianlin;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_gexing)
    TextView tv_gexing;
    @BindView(R.id.img_bolang)
    ImageView imgBoLang;
    @BindView(R.id.tv_qiwang)
    TextView tvQiwang;
    @BindView(R.id.img_shoudao)
    ImageView imgShoudao;
    @BindView(R.id.view_fangjianlist)
    RecyclerView view_fangjianlist;
    @BindView(R.id.viewyouxikapian)
    RecyclerView viewyouxikapian;
    @BindView(R.id.bianji)
    LinearLayout bianji;
    @BindView(R.id.box1)
    FrameLayout box1;
    @BindView(R.id.box2)
    LinearLayout box2;
    @BindView(R.id.realname)
    LinearLayout realname;
    @BindView(R.id.txt_voice_time)
    TextView txtVoiceTime;
    @BindView(R.id.voice_play)
    ImageView voicePlay;
    @BindView(R.id.luyin)
    LinearLayout luyin;
    @BindView(R.id.bottom_btn)
    LinearLayout bottomBtn;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_right)
    RelativeLayout toolbarRight;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_liwu)
    TextView tvLiwu;
    @BindView(R.id.view_liwu)
    TextView view_liwu;
    @BindView(R.id.liwusd_list)
    RecyclerView liwusdList;
    @BindView(R.id.lay_guanzhufensi)
    RelativeLayout layGuanzhufensi;
    @BindView(R.id.fenxiang)
    TextView fenxiang;
    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.fensi_text)
    TextView fensi_text;
    @BindView(R.id.tv_dongtai_box)
    TextView tvDongtaiBox;
    @BindView(R.id.tv_guanyuwo_box)
    TextView tvGuanyuwoBox;
    @BindView(R.id.img_liwu)
    ImageView imgLiwu;
    @BindView(R.id.tv_miuse)
    TextView tvMiuse;
    /**
     * 1 while the viewer follows this user, 0 otherwise; the follow button uses it to choose
     * between unfollowing and following.
     */
    private int follow;
    /**
     * Read from the "id" extra and only written to the log.
     */
    private int fromId;
    /**
     * Read from the "isRoom" extra and only written to the log.
     */
    private boolean isRoom;
    /**
     * Path of the first image returned for request 274.
     */
    private String headString1;
    private ImageView img_adminhead;
    /**
     * Started at most once per activity instance (guarded by isAnim) and cancelled in onDestroy.
     */
    private ObjectAnimator rotateAnimator;
    private NewMyPersonalBean.DataBean.RoomInfoBean data;

    /**
     * Stays true until the first room is found, so the avatar rotation is started once even though
     * the room check repeats every 20 seconds.
     */
    private boolean isAnim = true;
    /**
     * Images picked for the report popup; cleared each time the popup opens and handed to
     * mImgAdapter after each pick.
     */
    private ArrayList<TopThreeImageBean> selImageList = new ArrayList<>();
    //举报弹窗
    private DimmedPopupWindow reportDialog;
    private TopImageAdapter mImgAdapter;
    /**
     * Report types from the server, in the same order as the labels shown, so a label's position
     * indexes straight into this list.
     */
    private List<ReportBean.DataBean> jvlist = new ArrayList<>();
    /**
     * Code of the chosen report type; while it is empty the submit button refuses to send.
     */
    private String jvbaoid = "";
    /**
     * 0x111 is 273, 0x112 is 274 and 0x113 is 275; onActivityResult compares against these decimal
     * values.
     */
    public static final int REQUEST_CODE_SELECT = 0x111;
    public final static int REQUEST_CODE_SELECT1 = 0x112;
    public final static int REQUEST_CODE_SELECT2 = 0x113;
    /**
     * Local path of a video picked through request 275; a non-empty value makes the video count as
     * one pending upload on submit.
     */
    private String adavideopath = "";
    /**
     * Upper limit of report images given to mImgAdapter.
     */
    private int maxSelectNum = 5;
    /**
     * Task id returned by the video upload; reset to empty when an upload starts and passed to
     * onReport.
     */
    private String upvideopath = "";
    /**
     * Report description captured at submit time and read later by the upload callbacks when they
     * send the report.
     */
    private String tvjvms;
    /**
     * Paths of all images returned for request 274, rebuilt on each result.
     */
    private ArrayList<String> headImageList = new ArrayList<>();
    ArrayList<ImageItem> tempList1;

    /**
     * Tapping the add tile in the report image list opens the camera/gallery popup.
     */
    private TopImageAdapter.OnAddPicClickListener onAddPicClickListener = new TopImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showPop();
        }
    };
    /**
     * Items returned for request 273, turned into report images.
     */
    private ArrayList<ImageItem> tempList;
    /**
     * Id of the user whose page is shown, from the "from_uid" extra (0 when absent); all
     * user-specific requests use it and onResume re-reads it.
     */
    private int sign;
    /**
     * Created when the activity is constructed, so runnables posted to it run on that thread's
     * looper; onDestroy clears it, which stops the 20-second room polling.
     */
    private Handler vp_mHandler = new Handler();
    /**
     * Profile record id used as the chat target when opening a private chat.
     */
    private int mid = 0;
    private String nickName = "";
    /**
     * Current room of the viewed user; both userinfo and getUserRoomId write it, so whichever
     * response arrives last wins, and an empty value blocks room entry.
     */
    private String roomId = "";//房间Id
    /**
     * String form of sign sent to userHomePageNew; onResume sets it for both the owner and a
     * visitor.
     */
    private String from_uid = "";
    /**
     * Drives the remaining-seconds display during voice playback; cancelled when playback is
     * stopped by a tap.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the voice clip plays; decides whether a tap on the voice row stops or starts
     * playback.
     */
    private boolean isMyVoicePlay;
    /**
     * Voice clip URL from the profile; when empty the voice row is hidden.
     */
    private String mMyVoice;
    private com.android.tu.loadingdialog.LoadingDailog voiceDialog;
    /**
     * Clip length in whole seconds, from the prepared player's duration divided by 1000.
     */
    int voiceTime;
    //用户房间列表
    private List<MyPersonalCebterTwoBean.DataBean.RoomInfoBean> roomInfo = new ArrayList<>();
    private MyPersonalCebterTwoBean personalCebter = new MyPersonalCebterTwoBean();
    private ArrayList<MyPersonalCebterTwoBean.DataBean.GiftsBean> gifts = new ArrayList<>();
    /**
     * Comma-separated task ids of uploaded report images; reset on submit and after each report
     * response.
     */
    String lablerecyc1 = "";   //举报的  违规图片
    /**
     * Uploads still outstanding for the current report submit (one for a video plus one per local
     * image); each success lowers it and the report is sent once it reaches zero or below.
     */
    private int pendingImageUploads;
    /**
     * Profile record id, passed as the owner id when entering the room from ctBox.
     */
    private int uid;

    /**
     * Passed to userHomePageNew as its second argument; set only in initData.
     */
    private int isVisit = 0; //0 自己  1别人  在客态个人主页需要  区分是不是自己
    private GiftHandbookAdapter liWuShouDaoListAdapter;
    private GiftSentAdapter liWuSongChuListAdpater;
    private int gift_type = 1;

    /**
     * Shows the collected-gift total built in getGiftsWall.
     */
    @BindView(R.id.tv_personal_gift_total)
    TextView mTvGiftTotal;

    @BindView(R.id.gift_recyc)
    MyGridView gift_recyc;
    private List<MineNewUserBean.DataBean.GiftsBean> getGifts = null;

    /**
     * 初始化刷新框架
     */
    private void initRefresh() {
        // A pull only re-checks the current room; load-more is switched off.
        refreshLayout.setOnRefreshListener(layout -> refreshData(layout));
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * The indicator is closed after a fixed 500 ms whether or not the request has finished; the
     * null check keeps the delayed callback from touching a null field.
     */
    private void refreshData(RefreshLayout layout) {
        getUserRoomId();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        }, 500);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id that the base activity inflates for this page.
        return R.layout.activity_personalhomepage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resets the immersion bar settings and registers topToolbar as the title bar.
        ImmersionBar.with(this).reset()
                .titleBar(topToolbar)
                .init();
        // The page opens on the second tab: sizes 16 and 24 and box2 visible match the state set
        // by the tv_guanyuwo_box click.
        if (tvDongtaiBox != null) {
            tvDongtaiBox.setTextSize(16);
        }
        if (tvGuanyuwoBox != null) {
            tvGuanyuwoBox.setTextSize(24);
        }
        box1 = findViewById(R.id.box1);
        box2 = findViewById(R.id.box2);
        box1.setVisibility(View.GONE);
        box2.setVisibility(View.VISIBLE);
        liwusdList.setVisibility(View.VISIBLE);

        // The "from_uid" extra names the user whose page this is; sign stays 0 when it is missing.
        sign = getIntent().getIntExtra("from_uid", 0);
        fromId = getIntent().getIntExtra("id", 0);
        isRoom = getIntent().getBooleanExtra("isRoom", false);
        Log.d("个人房间", "fromId--- " + sign);
        Log.d("个人房间", "initData:isRoom--- " + isRoom);
        Log.d("个人房间", "initData:id--- " + fromId);

        more.setVisibility(View.GONE);
        // Equal ids mean the owner is viewing their own page, which hides the visit card, share
        // text and room box and shows the edit button.
        if (LoginSession.getLoginData().getUserId() == sign) {
            visitCard.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            fenxiang.setVisibility(View.GONE);
            ctBox.setVisibility(View.GONE);
            isVisit = 0;
            Log.d("个人房间", "initData: 进入自己的房间---" + isVisit);
        } else {
            editButton.setVisibility(View.GONE);
            visitCard.setVisibility(View.VISIBLE);
            ctBox.setVisibility(View.VISIBLE);
            isVisit = 1;
            from_uid = sign + "";
            Log.d("个人房间", "initData: 进入别人的房间---" + isVisit + ";from_uid----" + from_uid);
        }

        //游戏技能
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewyouxikapian.setLayoutManager(manager);
        adapter = new SkillAdapter2(this, new SkillAdapter2.SkillClickListener() {
            @Override
            public void OnBpItemClickListener(MineNewUserBean.DataBean.SkilllistBean bean, String roomid, boolean autojump) {

            }
        });
        viewyouxikapian.setAdapter(adapter);
        //个人房间
        GridLayoutManager manager1 = new GridLayoutManager(getApplicationContext(), 3);
        roomList.setLayoutManager(manager1);
        roomListAdpater = new RoomListAdapter4();
        // Only taps on the rl_personal_home child act; when MyUtil.isFastClick(3000) returns false
        // the tap is refused with a please-wait toast.
        roomListAdpater.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_personal_home) {
                if (!MyUtil.isFastClick(3000)) {
                    ToastUtil.showToast(this, "正在进入房间，请稍等");
                    return;
                }
                // Rows hold MineNewUserBean room entries because userinfo fills this adapter from
                // getRoom_info.
                MineNewUserBean.DataBean.RoomInfoBean bean = (MineNewUserBean.DataBean.RoomInfoBean) adapter.getData().get(position);
                if (bean == null || TextUtils.isEmpty(bean.getNumid())) {
                    ToastUtil.showToast(this, "无法进入聊天室");
                    return;
                }
                // The stored "historyMsg" entry is removed before every room entry.
                if (SPUtils.getInstance().contains("historyMsg")) {
                    SPUtils.getInstance().remove("historyMsg");
                }
                Log.d("客态进入房间", "onItemChildClick: roomId--->" + bean.getNumid() + ";uid---" + bean.getUid());
                enterData(bean.getNumid(), bean.getUid() + "", "", commonModel, 1, "");
            }
        });
        roomList.setAdapter(roomListAdpater);
        // 空态页
        View notLuWeiView = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        TextView mTvEmptyTilte = notLuWeiView.findViewById(R.id.tv_empty_view_title);
        RelativeLayout mRlEmptyTilte = notLuWeiView.findViewById(R.id.rlt_not_lw_data);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRlEmptyTilte.getLayoutParams();
        layoutParams.height = MyUtil.dip2px(this, 150);
        mRlEmptyTilte.setLayoutParams(layoutParams);
        mTvEmptyTilte.setText("暂无房间");
        roomListAdpater.setEmptyView(notLuWeiView);

        // 礼物收到列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        liwusdList.setLayoutManager(gridLayoutManager);
        liWuShouDaoListAdapter = new GiftHandbookAdapter();
        liwusdList.setAdapter(liWuShouDaoListAdapter);

        // 空态页
        View notLuWeiView2 = LayoutInflater.from(this).inflate(R.layout.item_empty_view, null);
        liWuShouDaoListAdapter.setEmptyView(notLuWeiView2);

        // The dynamics tab is a DynamicFragment for this user (type "2", userId = sign) placed in
        // box1, which stays hidden until its tab is tapped.
        Fragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        bundle.putString("userId", sign + "");
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.box1, fragment);

        // commitAllowingStateLoss lets the transaction go through without throwing even if the
        // activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();

        //获取关注状态
        Log.d("客态主页", "initData:id----> " + sign);
        // The decrypted data is wrapped before parsing; a decrypted "1" becomes
        // {"code":1,"data":1} and marks the user as followed, any other value as not followed.
        RxUtils.loading(commonModel.is_follow(sign + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null) {
                            return;
                        }
                        FollowBean followBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString()) + "}", FollowBean.class);
                        if (followBean.getData() == 1) {
                            gzText.setText("已关注");
                            follow = 1;
                            mIvAttention.setVisibility(View.GONE);
                        } else {
                            gzText.setText("关注");
                            mIvAttention.setVisibility(View.VISIBLE);
                            follow = 0;
                        }
                    }
                });
        initRefresh();
        // The first room check runs on a new thread, then the same runnable reposts itself on
        // vp_mHandler every 20000 ms, so later checks run on the handler's looper until onDestroy
        // removes the callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getUserRoomId();
                vp_mHandler.postDelayed(this, 20000);
            }
        }).start();
    }

    @Override
    protected void onResume() {
        // Extras are read again because onNewIntent may have replaced the intent with another
        // user's id, and all three loads repeat on every resume.
        super.onResume();
        sign = getIntent().getIntExtra("from_uid", 0);
        fromId = getIntent().getIntExtra("id", 0);
        Log.d("个人房间", "onResume: sign---" + sign);
        from_uid = sign + "";
        userinfo();
        getGiftsWall();
        getUserRoomId();
    }

    /**
     * 根据用户id获取用户目前的房间id
     */
    private void getUserRoomId() {
        Log.d("客态主页", "getUserRoomId:sign---- " + sign);
        RxUtils.loading(commonModel.getUserRoomId(sign), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) return;
                        // The decrypted data is wrapped as {"code":1,"data":...} so the same bean
                        // parser can read it.
                        UserRoomIdBean userRoomIdBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", UserRoomIdBean.class);
                        int userId = LoginSession.getLoginData().getUserId();
                        if (!TextUtils.isEmpty(userRoomIdBean.getData()) && sign != userId) {
                            roomId = userRoomIdBean.getData();
                            ctBox.setVisibility(View.VISIBLE);
                            // Starts the avatar rotation only on the first room found; later polls
                            // just reload the gif.
                            if (isAnim) {
                                setHeaderImageAndAnimator();
                                isAnim = false;
                            }
                            Glide.with(PersonalHomepageActivity.this).asGif().load(R.drawable.personal_page_vedio_gif).into(mIvAudioGif);
                        } else {
                            ctBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void setbanner() {
        // The adapter and banner are set up only on the first call that has data. Later calls with
        // data only notify the adapter.
        if (mBanner != null && mBanner.size() > 0) {
            if (bannerImageAdapter == null) {
                bannerImageAdapter = new BannerImageAdapter<String>(mBanner) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        // Each banner image is center-cropped with 22-pixel rounded corners and
                        // loaded with the application context.
                        Glide.with(getApplicationContext())
                                .load(data)
                                .centerCrop()
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(22)))
                                .into(holder.imageView);
                    }
                };
                // The banner follows this activity's lifecycle, auto-loops, and opens a
                // full-screen viewer on tap.
                banner.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this)
                        .setIndicator(new CircleIndicator(this))//设置指示器
                        .setIndicatorHeight(9)//设置指示器高度
                        .setIndicatorWidth(14, 14)//设置指示器宽高
                        .isAutoLoop(true)
                        .setOnBannerListener((data, position) -> onBannerClick(data, position))
                        .start();
            } else {
                bannerImageAdapter.notifyDataSetChanged();
            }
        } else {
            bannerImageAdapter.notifyDataSetChanged();
        }
    }

    private void onBannerClick(Object data, int position) {
        // Opens the full-screen viewer at the tapped position over the same mBanner list.
        FullScreenUtil.showFullScreenDialog(this, position, mBanner);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with CommonModule and injects commonModel into this
        // activity.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void showDialogLoading(@StringRes int resId) {
        // Shows the shared loading dialog with the given string resource as its tip; does nothing
        // when the dialog is null.
        if (dialog != null) {
            dialog.show();
            TextView tipTextView = dialog.findViewById(R.id.tipTextView);
            tipTextView.setText(resId);
        }
    }

    @Override
    public void disDialogLoding() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void userinfo() {
        // Clearing the banner first means stale images vanish while the new profile loads.
        mBanner.clear();
        if (bannerImageAdapter != null) {
            bannerImageAdapter.notifyDataSetChanged();
        }
        Log.d("个人房间", "userinfo:from_uid---- " + from_uid + ";isVisit---->" + isVisit);

        RxUtils.loading(commonModel.userHomePageNew(from_uid, isVisit), this)
                .subscribe(new ErrorHandleSubscriber<MineNewUserBean>(mErrorHandler) {
                    @Override
                    public void onNext(MineNewUserBean data) {
                        Log.d("个人房间", new Gson().toJson(data));

                        //房间号
                        roomId = data.getData().getRoomId() + "";

                        // mid, reportId and uid all come from the same profile id; mid is the chat
                        // target, reportId the report target and uid the room owner.
                        mid = data.getData().getUserInfo().getId();
                        nickName = data.getData().getUserInfo().getNickname();
                        //头像
                        if (!TextUtils.isEmpty(data.getData().getUserInfo().getHeadimgurl())) {
                            String s = data.getData().getUserInfo().getHeadimgurl();
                            Glide.with(PersonalHomepageActivity.this).load(s).circleCrop().into(iv_head);
                            Glide.with(PersonalHomepageActivity.this).load(s).circleCrop().into(ivHead1);
                        }
                        //头像框 文字
                        if (data.getData().getUserInfo().getHeadFrameSlogans() != null
                                && !data.getData().getUserInfo().getHeadFrameSlogans().equals("")) {
                            text_tioname.setText(data.getData().getUserInfo().getHeadFrameSlogans());
                            text_tioname.setVisibility(View.VISIBLE);
                        } else {
                            text_tioname.setVisibility(View.GONE);
                        }
                        //举报reportId
                        reportId = data.getData().getUserInfo().getId() + "";
                        //名字
                        tv_name.setText(JsonUtil.initStr(data.getData().getUserInfo().getNickname()));
                        //性别
                        if (data.getData().getUserInfo().getSex() == 1) {
                            img_sex.setImageResource(R.mipmap.gender_boy);
                        } else {
                            img_sex.setImageResource(R.mipmap.gender_girl);
                        }
                        Log.d("客态主页ID", "onNext: 客态主页ID----->" + data.getData().getUserInfo().getUid());
                        //id
                        if (data.getData().getUserInfo().getUid() != 0) {
                            tvID.setText("ID:" + data.getData().getUserInfo().getUid());
                            tvID.setVisibility(View.VISIBLE);
                        } else {
                            tvID.setVisibility(View.GONE);
                        }
                        uid = data.getData().getUserInfo().getId();
                        //实名
                        if (data.getData().getUserInfo().getIs_idcard() == 1) {
                            realname.setVisibility(View.VISIBLE);
                        } else {
                            realname.setVisibility(View.GONE);
                        }

                        //等级
                        level.setVisibility(View.VISIBLE);
                        int vipLevel = data.getData().getUserInfo().getVip_level();
                        if (vipLevel == 0) {
                            level.setImageResource(0);
                            level.setVisibility(View.GONE);
                        } else if (vipLevel > 0 && vipLevel <= 3) {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level5).into(level);
                        } else if (vipLevel > 3 && vipLevel <= 6) {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level4).into(level);
                        } else if (vipLevel > 6 && vipLevel <= 9) {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level3).into(level);
                        } else if (vipLevel > 9 && vipLevel <= 12) {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level1).into(level);
                        } else if (vipLevel > 12 && vipLevel <= 15) {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level2).into(level);
                        } else {
                            Glide.with(PersonalHomepageActivity.this).load(R.mipmap.my_icon_level6).into(level);
                        }
                        //头像框
                        if (data.getData().getUserInfo().getHeadFrame() != null
                                && !TextUtils.isEmpty(data.getData().getUserInfo().getHeadFrame())) {
                            SvgaUtils.initAnimator(PersonalHomepageActivity.this, mSvgImageView, data.getData().getUserInfo().getHeadFrame());
                        }
                        tvFensishu.setText(data.getData().getUserInfo().getFans_num() + "");
                        tvFangke.setText(data.getData().getUserInfo().getVisitor_num() + "");

                        // tvID ends up visible in both branches; with a non-zero uid its text
                        // becomes the bare number, e.g. 1024 rather than ID:1024, and the ID_box
                        // copy takes that text.
                        if (data.getData() == null || data.getData().getUserInfo() == null || data.getData().getUserInfo().getUid() == 0) {
                            tvID.setVisibility(View.VISIBLE);
                        } else {
                            tvID.setText(data.getData().getUserInfo().getUid() + "");
                            tvID.setVisibility(View.VISIBLE);
                        }

                        // Every image URL is appended in order; with no images a single default
                        // mipmap URI is used, so after a successful load the banner always has at
                        // least one entry.
                        if (data.getData() != null && data.getData().getImglist() != null && data.getData().getImglist().size() > 0) {
                            for (MineNewUserBean.DataBean.ImgList listBean : data.getData().getImglist()) {
                                Log.d("背景墙", "onNext:----222--1 " + listBean.getImg());
                                mBanner.add(listBean.getImg());
                            }
                        } else {
                            String uri = MipmapToUri.getMipmapToUri(PersonalHomepageActivity.this, R.mipmap.mine_default_banner_bg);
                            Log.d("背景墙", "onNext:----222--222 " + uri);
                            mBanner.add(uri);
                        }
                        setbanner();
                        //技能
                        if (data.getData() != null && data.getData().getSkilllist() != null) {
                            adapter.setData(data.getData().getSkilllist());
                        }

                        // An empty signature falls back to a fixed placeholder text.
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().getSignature())) {
                            tv_qianming.setText(JsonUtil.initStr(data.getData().getSignature()));
                        } else {
                            tv_qianming.setText("这个家伙很懒，什么都没留下");
                        }

                        //我的标签
                        if (data.getData() != null && data.getData().getUserInfo() != null && data.getData().getUserInfo().getMy_labels() != null) {
                            my_labels = Arrays.asList(data.getData().getUserInfo().getMy_labels());
                        }
                        if (my_labels.size() > 0) {
                            lable_recyc1.setVisibility(View.VISIBLE);
                            // Each tag's text color and background are picked by its position
                            // through RandomColorUtils.
                            lable_recyc1.setAdapter(new TagAdapter<String>(my_labels) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    TextView tv = (TextView) LayoutInflater.from(PersonalHomepageActivity.this).inflate(R.layout.lable_item, lable_recyc1, false);
                                    tv.setText(o);
                                    tv.setTextColor(Color.parseColor(RandomColorUtils.getInstance().getRandomColorId(position)));
                                    tv.setBackground(RandomColorUtils.getInstance().getRandomDrawable(PersonalHomepageActivity.this, position));
                                    return tv;
                                }
                            });
                        } else {
                            lable_recyc1.setVisibility(View.GONE);
                        }

                        if (data.getData() != null && data.getData().getUserInfo() != null && data.getData().getUserInfo().getTa_labels() != null) {
                            ta_labels = Arrays.asList(data.getData().getUserInfo().getTa_labels());
                        }

                        // The labels are joined with "/" in their listed order. For ["A","B","C"]
                        // this gives "A/B/C". A single label ["A"] gives "A".
                        if (ta_labels.size() > 0) {
                            String sta = "";
                            for (int i = 0; i < ta_labels.size(); i++) {
                                if (i == ta_labels.size() - 1) {
                                    sta = sta + ta_labels.get(i);
                                } else {
                                    sta = sta + ta_labels.get(i) + "/";
                                }

                            }
                            tvYujian.setText(sta);
                            tvYujian.setTextColor(Color.parseColor("#F758FF"));
                        } else {
                            tvYujian.setText("填写后，被搭讪几率增加");
                            tvYujian.setTextColor(Color.parseColor("#8F8A99"));
                        }
                        //房间列表
                        if (data.getData() != null) {
                            // An empty or missing room list clears the previous rows. The
                            // empty view shows only while the adapter holds no data.
                            if (data.getData().getRoom_info() != null && data.getData().getRoom_info().size() > 0) {
                                roomListAdpater.setNewData(data.getData().getRoom_info());
                            } else {
                                roomListAdpater.setNewData(null);
                            }
                        }

                        //录音
                        if (data.getData() != null && data.getData().getUserInfo() != null) {
                            // With no user info in the response, mMyVoice keeps the previous clip
                            // URL.
                            mMyVoice = data.getData().getUserInfo().getMy_voice();
                        }
                        if (TextUtils.isEmpty(mMyVoice)) {
                            luyin.setVisibility(View.GONE);
                        } else {
                            luyin.setVisibility(View.VISIBLE);
                            // Prepares the clip only to read its length for the voice row.
                            initVoiceTime(mMyVoice);
                        }
                        // A user status of 3 hides bottomBtn; any other status shows it.
                        if (data.getData() != null && data.getData().getUserInfo() != null && data.getData().getUserInfo().getUserStatus() == 3) {
                            bottomBtn.setVisibility(View.GONE);
                        } else {
                            bottomBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initVoiceTime(String url) {
        // The listener reads only the duration and does not call start; for example 12800 ms gives
        // voiceTime 12 and the text 12“, while a duration of 0 leaves the text unchanged.
        if (!TextUtils.isEmpty(url)) {
            MediaManager.playSoundAsync(url, null, new MediaPlayer.OnPreparedListener() {
                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        int duration = mediaPlayer.getDuration();
                        if (duration != 0) {
                            int time = duration / 1000;
                            voiceTime = time;
                            txtVoiceTime.setText(voiceTime + "“");
                            voicePlay.setImageResource(R.mipmap.my_play);
                        }
                    } catch (Exception e) {
                        if (voicePlay != null) {
                            voicePlay.setImageResource(R.mipmap.my_play);
                            isMyVoicePlay = false;
                            txtVoiceTime.setText("1“");
                        }
                        MediaManager.release();
                    }
                }
            });
        }
    }

    @Override
    public void showDialogLoding() {
        // Shows the shared loading dialog without changing its text.
        if (dialog != null) {
            dialog.show();
        }
    }

    private String reportId;

    private void onReportConfirm(com.afollestad.materialdialogs.MaterialDialog dialog, View v) {
        // Closes the confirmation sheet and then opens the full report popup.
        dialog.dismiss();
        createReportDialog();
    }

    private void onReport(String reportId, String des, String picture, String video) {
        // The same reportId fills two fields of the entity, with jvbaoid as the chosen reason and
        // "1" as the fixed type.
        SendReportEntity entity = new SendReportEntity(des, picture, jvbaoid, reportId, reportId, "1", video);
        RxUtils.loading(commonModel.send_report(entity), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        // This is the shared loading dialog that the uploads opened; it is closed
                        // here once the report answer arrives.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Clears the collected image ids so the next submit starts empty.
                        lablerecyc1 = "";
                        if (data.getCode() == 1) {
                            ToastUtil.showToast(PersonalHomepageActivity.this, "举报成功");
                        } else {
                            ToastUtil.showToast(PersonalHomepageActivity.this, "举报失败");
                        }
                        if (reportDialog != null) {
                            reportDialog.dismiss();
                        }
                    }
                });
    }

    public static void putTextIntoClip(Context context, String text) {
        // Puts the text on the system clipboard as a plain-text clip under a fixed label.
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("HSFAppDemoClip", text));
    }

    private void onTakePhotoClick(PhotoWindow photoWindow, View v) {
        // Needs external storage plus camera and storage permissions; a refused permission ends
        // the tap silently.
        photoWindow.dismiss();
        if (SdcardTools.sdcard()) {
            String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            String message = "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作";
            AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", message, PERMISSIONS);
            AppPermissionDialogManager dialogManager = new AppPermissionDialogManager(this, appPermissionBean);
            if (dialogManager.isAnyPermissionRefused(appPermissionBean)) {
                return;
            }
            if (dialogManager.isGranted()) {
                // The picker is launched with "TAKE" set and request 0x111 (273), so its result
                // becomes a report image.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 0x111);
            } else {
                // Once a previous allow has set this flag, later taps without the permission
                // return silently instead of showing the explanation again.
                boolean headerCamera = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderCamera", false);
                if (headerCamera) {
                    return;
                }
                dialogManager.showSystemPermissionsDialog();
                dialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                    @Override
                    public void OnAllowPermission() {
                        Intent intent = new Intent(PersonalHomepageActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, 0x111);
                        SharedPreferencesUtils.setParam(PersonalHomepageActivity.this, "ModifyDataActivityHeaderCamera", true);
                    }
                });
            }
        } else {
            Toast.makeText(this, "sd卡不可用", Toast.LENGTH_SHORT).show();
        }
    }

    private void onChoosePicClick(PhotoWindow photoWindow, View v) {
        photoWindow.dismiss();
        // Same flow as taking a photo but asks only for storage and keeps its own flag.
        String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String message = "用于上传头像、上传封面、聊天时发送图片，发送动态时选择照片、意见反馈、投诉时上传图片等操作";
        AppPermissionBean appPermissionBean = new AppPermissionBean("相机权限和存储使用说明", message, PERMISSIONS);
        AppPermissionDialogManager dialogManager = new AppPermissionDialogManager(this, appPermissionBean);
        if (dialogManager.isAnyPermissionRefused(appPermissionBean)) {
            return;
        }
        if (dialogManager.isGranted()) {
            // The ImagePicker instance is shared, so these single-image, crop-on settings stay for
            // later pickers too.
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setMultiMode(false);
            ImagePicker.getInstance().setCrop(true);

            startActivityForResult(new Intent(PersonalHomepageActivity.this, ImageGridActivity.class), 0x111);
        } else {
            boolean headerPhoto = (boolean) SharedPreferencesUtils.getParam(this, "ModifyDataActivityHeaderPhoto", false);
            if (headerPhoto) {
                return;
            }
            dialogManager.showSystemPermissionsDialog();
            dialogManager.setOnAllowPermission(new AppPermissionDialogManager.IOnAllowPermission() {
                @Override
                public void OnAllowPermission() {
                    ImagePicker.getInstance().setSelectLimit(1);
                    ImagePicker.getInstance().setMultiMode(false);
                    ImagePicker.getInstance().setCrop(true);
                    Intent intent = new Intent(PersonalHomepageActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent, 0x111);
                    SharedPreferencesUtils.setParam(PersonalHomepageActivity.this, "ModifyDataActivityHeaderPhoto", true);
                }
            });
        }
    }

    /**
     * Full-width bottom sheet with a confirm and a cancel action; confirm leads to the report
     * popup.
     */
    private void initReportDialog() {
        com.afollestad.materialdialogs.MaterialDialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .customView(R.layout.item_jb, true)
                .show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM); //可以设置显示的位置
        TextView textDelete = dialog.findViewById(R.id.textDelete);
        TextView textCancel = dialog.findViewById(R.id.textCancel);
        textCancel.setOnClickListener(v -> dialog.dismiss());
        textDelete.setOnClickListener(v -> onReportConfirm(dialog, v));

    }

    private void showPop() {
        // The popup is anchored at the bottom of the window; closing it sets the window alpha back
        // to 1.0.
        PhotoWindow photoWindow = new PhotoWindow(this);
        photoWindow.showAtLocation(roomList, Gravity.BOTTOM, 0, 0);
        photoWindow.getTake_photo().setOnClickListener(v -> onTakePhotoClick(photoWindow, v));
        photoWindow.getChose_pic().setOnClickListener(v -> onChoosePicClick(photoWindow, v));
        photoWindow.setOnDismissListener(() -> resetWindowAlpha());
    }

    private void resetWindowAlpha() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        getWindow().setAttributes(layoutParams);
    }

    private void createReportDialog() {
        // Earlier picked images are cleared, but jvbaoid and adavideopath keep the values from any
        // previous popup.
        selImageList.clear();
        reportDialog = new DimmedPopupWindow(this, R.layout.popup_newreportwindow);
        reportDialog.showAtLocation(roomList, Gravity.BOTTOM, 0, 0);
        View inflate = reportDialog.getContentView();
        CheckBox viewbox = inflate.findViewById(R.id.viewbox);
        RecyclerView view_jbtp = inflate.findViewById(R.id.view_jbtp);
        EditText et_room_name = inflate.findViewById(R.id.et_room_name);
        TextView tv_room_name_length = inflate.findViewById(R.id.tv_room_name_length);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView view_listyuanyin = inflate.findViewById(R.id.view_listyuanyin);
        LabelsView labels = inflate.findViewById(R.id.labels);
        TextView tv_trueok = inflate.findViewById(R.id.tv_trueok);
        TextNumUtil.initTextNum(this, et_room_name, tv_room_name_length);
        //获取举报类型
        jvlist.clear();
        RxUtils.loading(commonModel.get_report_types(), this)
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean baseBean) {
                        jvlist.addAll(baseBean.getData());
                        // Each label shows the type's value text; its code is read on click.
                        labels.setLabels(jvlist, new LabelsView.LabelTextProvider<ReportBean.DataBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ReportBean.DataBean data) {
                                data.getCode();
                                return data.getValue();
                            }
                        });
                    }
                });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The position of the tapped label selects the matching report type code.
                jvbaoid = jvlist.get(position).getCode();
            }
        });
        //初始化图片
        mImgAdapter = new TopImageAdapter(this, onAddPicClickListener);
        mImgAdapter.setMaxCount(maxSelectNum);
        view_jbtp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        view_jbtp.setAdapter(mImgAdapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog.dismiss();
            }
        });
        tv_trueok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order of checks: a reason must be chosen first, then the rules box must be
                // ticked.
                if (jvbaoid.equals("")) {
                    toast("请选择举报原因");
                    return;
                }
                if (!viewbox.isChecked()) {
                    toast("请同意平台规则");
                    return;
                }
                tvjvms = et_room_name.getText().toString();
                lablerecyc1 = "";
                // upvideopath is filled by the video upload's success callback. The video counts
                // as one pending upload, so onReport waits for it.
                pendingImageUploads = TextUtils.isEmpty(adavideopath) ? 0 : 1;
                if (!TextUtils.isEmpty(adavideopath)) {
                    uploadVideo(adavideopath);
                }
                if (mImgAdapter.getImages().size() != 0) {
                    // Example: a picked video, two local images and one network image give 1 + 2 =
                    // 3 pending uploads, and the third success to arrive sends the report.
                    for (int i = 0; i < mImgAdapter.getImages().size(); i++) {
                        if (!mImgAdapter.getImages().get(i).isNetwork()) {
                            pendingImageUploads++;
                        }
                    }
                    if (pendingImageUploads == 0) {
                        onReport(reportId, tvjvms, lablerecyc1, upvideopath);
                    }
                    for (int i = 0; i < mImgAdapter.getImages().size(); i++) {
                        if (mImgAdapter.getImages().get(i).isNetwork()) {
                            continue;
                        }
                        // Only local images are uploaded; network images are skipped. The success
                        // callback of the last upload to finish sends the report; when no video is
                        // picked and no image is local, or there are no images at all, the report
                        // goes out at once with the current ids.
                        uploadImage(mImgAdapter.getImages().get(i).getUrl(), reportId, true);
                    }
                } else if (pendingImageUploads == 0) {
                    onReport(reportId, tvjvms, lablerecyc1, upvideopath);
                }
            }
        });
    }



    private void fenxiang() {
        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle(getResources().getString(R.string.share_title));
        web.setDescription(getResources().getString(R.string.share_subtitle));
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setCancelButtonVisibility(true);
        config.setTitleText("分享至");
        config.setTitleTextColor(getResources().getColor(R.color.font_333333));
        config.setMenuItemTextColor(getResources().getColor(R.color.font_333333));
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 我的礼物墙
     */
    private void getGiftsWall() {
        RxUtils.loading(commonModel.illustratedHandbook(new PageEntity(20, 1, sign)), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) return;
                        IllustratedHandBookBean illustratedHandBookBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", IllustratedHandBookBean.class);
                        if (illustratedHandBookBean.getCode() == 1) {
                            Log.d("客态礼物图鉴", "gson: " + new Gson().toJson(illustratedHandBookBean));
                            if (illustratedHandBookBean.getData() == null) return;
                            if (illustratedHandBookBean.getData().getGiftVoList() != null && illustratedHandBookBean.getData().getGiftVoList().size() > 0) {
                                liWuShouDaoListAdapter.setNewData(illustratedHandBookBean.getData().getGiftVoList());
                                // For a total of 37 the text reads "已收集" in gray followed by " 37"
                                // in a light color, rendered through Html.fromHtml.
                                String str = " " + illustratedHandBookBean.getData().getTotalCount();
                                String s = "<font color='#8F8A99'>已收集</font>" + "<font color='#FFF8FF'>" + str + "</font>";
                                mTvGiftTotal.setText(Html.fromHtml(s));
                            }
                        }
                    }
                });
    }


    @OnClick({R.id.rl_back, R.id.fenxiang, R.id.liaotian, R.id.guanzhu, R.id.iv_head, R.id.xiugai, R.id.luyin, R.id.more,
            R.id.rl_more_box, R.id.tv_dongtai_box, R.id.tv_guanyuwo_box, R.id.ct_box, R.id.fensi_text, R.id.ID_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ID_box:
                // Copies whatever tvID currently shows, which may be "ID:" plus the number or the
                // bare number.
                putTextIntoClip(getApplicationContext(), tvID.getText().toString());
                toast("已复制");
                break;
            case R.id.fenxiang:
                // The share text only posts a "close" event on the EventBus.
                EventBus.getDefault().post("close");
                break;
            case R.id.xiugai:
                ArmsUtils.startActivity(ModifyDataActivity.class);
                break;
            case R.id.ct_box:
            case R.id.fensi_text:
                // Entering a room first asks the server about it; an empty roomId stops with a
                // toast.
                if (TextUtils.isEmpty(roomId)) {
                    ToastUtil.showToast(PersonalHomepageActivity.this, "无法进入聊天室");
                    break;
                }
                Log.d("进入聊天室", "roomId: " + roomId);
                RxUtils.loading(commonModel.enter_room(roomId, ""), this)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onNext(BaseBean data) {
                                if (data.getData() == null) return;
                                EnterRoom enterRoom = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(data.getData().toString()) + "}", EnterRoom.class);
                                // The quick-tap check runs after the server answers, so a refused
                                // tap still made the enter_room request.
                                if (!MyUtil.isFastClick(3000)) {
                                    ToastUtil.showToast(PersonalHomepageActivity.this, "正在进入房间，请稍等");
                                    return;
                                }
                                if (SPUtils.getInstance().contains("historyMsg")) {
                                    SPUtils.getInstance().remove("historyMsg");
                                }
                                if (enterRoom != null && enterRoom.getData() != null && enterRoom.getData().getRoomInfo() != null && !TextUtils.isEmpty(enterRoom.getData().getRoomInfo().getRoomType())) {
                                    // Room type "16" is refused; any other non-empty type enters
                                    // the room with uid as its owner.
                                    if (enterRoom.getData().getRoomInfo().getRoomType().equals("16")) {
                                        ToastUtil.showToast(getApplicationContext(), "不能直接进入车队房间");
                                        return;
                                    }
                                    enterData(roomId, uid + "", "", commonModel, 1, "");
                                }
                            }
                        });
                break;
            case R.id.guanzhu:
                EventBus.getDefault().post("close");
                // follow decides the action: 1 unfollows, otherwise a normal follow with state 0.
                if (follow == 1) {
                    setTakeOff();
                } else {
                    setFollow(0);
                }

                break;
            case R.id.liaotian:
                EventBus.getDefault().post("close");
                // A cached true "user_chat_valid" flag opens the chat directly; otherwise the
                // server is asked first.
                if (SPUtils.getInstance().getBoolean("user_chat_valid")) {
                    IntentUtils.toTXmessageAcvity(this, mid + "", nickName);
                } else {
                    userChatValid();
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.luyin:
                voiceDialog = new com.android.tu.loadingdialog.LoadingDailog.Builder(this)
                        .setMessage("加载中...").setCancelable(true)
                        .setCancelOutside(true).create();
                // A tap while playing stops and releases the player, cancels the countdown and
                // restores the full length in the text.
                if (isMyVoicePlay) {
                    MediaManager.pause();
                    MediaManager.release();
                    voicePlay.setImageResource(R.mipmap.my_play);
                    isMyVoicePlay = false;
                    txtVoiceTime.setText(voiceTime + "“");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                } else {
                    if (TextUtils.isEmpty(mMyVoice)) {
                        return;
                    }
                    // The loading dialog stays up until the player is prepared.
                    if (dialog != null) {
                        dialog.show();
                    }
                    MediaManager.playSoundAsync(mMyVoice, null, new MediaPlayer.OnPreparedListener() {
                        @RequiresApi(api = Build.VERSION_CODES.P)
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (voicePlay != null) {
                                    isMyVoicePlay = true;
                                    voicePlay.setImageResource(R.mipmap.my_no_play);
                                    // The countdown runs for the clip's stored length, e.g.
                                    // voiceTime 12 gives 12000 ms.
                                    onCountDownTimer(voiceTime * 1000);
                                    mediaPlayer.start();
                                }
                            } catch (Exception e) {
                                if (voicePlay != null) {
                                    voicePlay.setImageResource(R.mipmap.my_play);
                                    isMyVoicePlay = false;
                                    txtVoiceTime.setText(voiceTime + "“");
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.tv_dongtai_box:
                // Switching tabs enlarges the chosen title to 24 and swaps which box is visible.
                tvDongtaiBox.setTextSize(24);
                tvGuanyuwoBox.setTextSize(16);
                box1.setVisibility(View.VISIBLE);
                box2.setVisibility(View.GONE);
                break;
            case R.id.tv_guanyuwo_box:
                tvDongtaiBox.setTextSize(16);
                tvGuanyuwoBox.setTextSize(24);
                box1.setVisibility(View.GONE);
                box2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_more_box:
                initReportDialog();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void setHeaderImageAndAnimator() {
        //旋转动画
        rotateAnimator = AnimatorUtils.getInstance().rotateAnimator(ivHead1, 0f, 360, 2000);
        rotateAnimator.start();
    }

    public void onCountDownTimer(long millisInFuture) {
        // Each tick shows the whole seconds left, e.g. 8700 ms remaining shows 8“; on finish the
        // full length shows again, e.g. 12000 ms gives 12“.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                isMyVoicePlay = false;
                if (null != voicePlay) {
                    voicePlay.setImageResource(R.mipmap.my_play);
                }
                // The cast applies to millisInFuture before dividing; both are whole numbers here,
                // so the result is the same.
                int seconds = (int) millisInFuture / 1000;
                if (null != txtVoiceTime) {
                    txtVoiceTime.setText(seconds + "“");
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                if (null != txtVoiceTime) {
                    txtVoiceTime.setText(seconds + "“");
                }
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses and releases any clip that is playing.
        MediaManager.pause();
        MediaManager.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a white navigation bar and binds the @BindView fields and @OnClick handlers to the
        // layout.
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the avatar rotation and removes pending posts, which ends the 20-second room
        // polling.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        vp_mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the next onResume reads its extras and reloads that user.
        setIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely, the video pick included.
        if (data == null) {
            return;
        }
        // 1004 is checked as the picker's result code; request 273 comes from both the camera and
        // the gallery choices.
        if (resultCode == 1004) {
            if (requestCode == 273) {
                tempList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (tempList == null) {
                    return;
                }
                // Each picked image gets the list's current size as its index, e.g. with two
                // images already picked a new one gets index 2.
                for (int i = 0; i < tempList.size(); i++) {
                    int size = selImageList.size();
                    TopThreeImageBean imageBean = new TopThreeImageBean();
                    imageBean.setIndex(size);
                    imageBean.setNetwork(false);
                    imageBean.setUrl(tempList.get(i).path);
                    selImageList.add(imageBean);
                }
                mImgAdapter.setImages(selImageList);
                mImgAdapter.notifyDataSetChanged();
            } else if (requestCode == 274) {
                tempList1 = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (tempList1 == null) {
                    return;
                }
                headImageList.clear();
                for (int i = 0; i < tempList1.size(); i++) {
                    headImageList.add(tempList1.get(i).path);
                }
                headString1 = tempList1.get(0).path;
                if (tempList1.size() > 0) {
                    GlideArms.with(this).load(headString1).placeholder(R.drawable.ic_default_image)
                            .error(R.drawable.ic_default_image).circleCrop().into(img_adminhead);
                }
            }

        }
        //选中视频
        if (requestCode == 275 && resultCode == RESULT_OK) {
            // The chosen video's file path is read from the MediaStore DATA column of the returned
            // content URI.
            if (data.getData() == null) {
                Log.i("视频路径", "==" + "视频路径null");
                return;
            }
            Uri uri = data.getData();

            String[] filePathUnit = {MediaStore.Video.Media.DATA};

            Cursor cursor = getContentResolver().query(uri, filePathUnit, null,
                    null, null);

            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathUnit[0]);

            adavideopath = cursor.getString(columnIndex);
            cursor.close();

            Log.i("视频路径", "==" + adavideopath);
        }
    }


    private void selecvideo() {
        // Opens the system picker for external videos with request 0x113 (275).
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 0x113);
    }


    public void uploadVideo(String path) {
        Log.d("视频路径", "uploadVideo:path ----" + path);
        // Upload type 2 is used for the video; its success stores the task id and lowers the
        // pending count.
        UploadUtil.upload(getLifecycle(), 2, path, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                PersonalHomepageActivity.this.showDialogLoading(R.string.uploading);
                Log.d("视频路径", "uploadVideo:path ----" + path + ";开始上传视频");
                upvideopath = "";
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(@NotNull String taskId, @NotNull List<String> fileUrls, boolean isFinish) {
                upvideopath = taskId;
                PersonalHomepageActivity.this.disDialogLoding();
                // The report is sent here only if this success brings the count to zero or below.
                if (--pendingImageUploads <= 0) {
                    onReport(reportId, tvjvms, lablerecyc1, upvideopath);
                }
                Log.d("视频路径", "uploadVideo:path ----" + path + ";上传视频成功");
            }

            @Override
            public void onFail(@NotNull Exception ex) {
                PersonalHomepageActivity.this.disDialogLoding();
                TipDialog.show(PersonalHomepageActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    public void uploadImage(String path, String userids, boolean isfinsh) {
        // Upload type 0 is used for images; the loading dialog opened here is closed in onReport.
        UploadUtil.upload(getLifecycle(), 0, path, new UploadUtil.UploadListener() {
            @Override
            public void onStart() {
                PersonalHomepageActivity.this.showDialogLoading(R.string.uploading);
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(@NotNull String taskId, @NotNull List<String> fileUrls, boolean isFinish) {
                // Task ids are joined with commas in arrival order, e.g. "a" then "a,b".
                if (lablerecyc1.equals("")) {
                    lablerecyc1 = taskId;
                } else {
                    lablerecyc1 = lablerecyc1 + "," + taskId;
                }
                pendingImageUploads--;
                if (isfinsh && pendingImageUploads <= 0) {
                    onReport(userids, tvjvms, lablerecyc1, upvideopath);
                }

            }

            @Override
            public void onFail(@NotNull Exception ex) {
                PersonalHomepageActivity.this.disDialogLoding();
                TipDialog.show(PersonalHomepageActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        });
    }

    /**
     * 关注
     */
    private void setFollow(int state) {
        // state 0 is a normal follow; state 1 follows after the user confirmed the block-list
        // dialog, and on success also removes the user from the block list and posts a FirstEvent
        // about it.
        RxUtils.loading(commonModel.newfollow(sign, state), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("客态主页", "onError: 22222");
                        //对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？
                        if ("\u5bf9\u2f45\u5728\u4f60\u7684\u2fca\u540d\u5355\u4e2d\uff0c\u662f\u5426\u5c06\u5bf9\u2f45\u79fb\u9664\u2fca\u540d\u5355\u5e76\u5173\u6ce8\u5bf9\u2f45\uff1f".equals(t.getMessage())) {
                            createDialog(t.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            follow = 1;
                            gzText.setText("已关注");
                            mIvAttention.setVisibility(View.GONE);
                            //点击移出黑名单弹窗的确定按钮后，将该用户移除黑名单
                            if (state == 1) {
                                DeleteFromBlackManager.getInstance(PersonalHomepageActivity.this).deleteFromBlack(sign+"");
                                //解拉黑成功
                                EventBus.getDefault().post(new FirstEvent("客态主页取消拉黑", "personal_delete_black"));
                            }
                        }
                    }
                });
    }

    /**
     * 对方在你的黑名单中，是否将对方移除黑名单并关注对方？
     */
    private void createDialog(String message) {
        // Confirming the dialog repeats the follow with state 1.
        CancelBlackDialogManager cancelBlackDialogManager = new CancelBlackDialogManager();
        cancelBlackDialogManager.createCancelBlackDialog(this, message);
        cancelBlackDialogManager.setSubmitCancel(new CancelBlackDialogManager.ISubmitCancel() {
            @Override
            public void onSubmitCancel() {
                setFollow(1);
            }
        });

    }

    private void setTakeOff() {
        // Any successful response resets the button to the not-followed state; the response code
        // is not checked.
        RxUtils.loading(commonModel.cancel_follow(sign + ""), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean data) {
                follow = 0;
                gzText.setText("关注");
                mIvAttention.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 是否能私聊
     */
    private void userChatValid() {
        // On code 1, true caches the "user_chat_valid" flag and opens the chat, while false hands
        // over to needShowIdAuthDialog and opens nothing.
        RxUtils.loading(commonModel.user_chat_valid(), this)
                .subscribe(new ErrorHandleSubscriber<UserChatValidBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                    @Override
                    public void onNext(UserChatValidBean data) {
                        Log.d("是否可以私聊", new Gson().toJson(data));
                        if (data.getCode() == 1) {
                            if (data.isData()) {
                                SPUtils.getInstance().put("user_chat_valid", true);
                                IntentUtils.toTXmessageAcvity(PersonalHomepageActivity.this, mid + "", nickName);
                            } else {
                                boolean chatValid = needShowIdAuthDialog(false);
                                if (chatValid) {
                                    return;
                                }
                            }
                        }
                    }
                });
    }

}
