/*
 * Drives the signed-in user's own profile screen inside MainActivity. It shows the profile header,
 * photo banner, voice intro, labels, game skill cards, up to three rooms, received and sent gifts,
 * and a list of the user's posts. initData binds the lists and adapters, then loadMyDynamics and
 * loadUserHomePage fetch data through the injected CommonModel. Their callbacks fill the views and
 * cache values such as images, skillList, duration, yuyinUrl and the counters that click handlers
 * read later. onResume, pull to refresh, onActivityResult for request 10000 and several EventBus
 * tags all re-run these loads. Voice playback shares MediaManager and one CountDownTimer across
 * stopVoice, startVoiceCountdown and the play button, and onPause stops it.
 */
package com.um.qianqian.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.activity.GameAddActivity;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.SetActivity;
import com.um.qianqian.activity.dynamic.DynamicDetailsActivity;
import com.um.qianqian.activity.mine.GeXingShangChengActivity;
import com.um.qianqian.activity.mine.GiftPicActivity;
import com.um.qianqian.activity.mine.InviteFriendsActivity;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.MyVisitorActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.my.GradeCenterActivity;
import com.um.qianqian.activity.my.ModifyDataActivity;
import com.um.qianqian.activity.my.MyFollowActivity;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.adapter.GameBoxAdapter3;
import com.um.qianqian.adapter.GiftSentAdapter;
import com.um.qianqian.adapter.MineDynamicAdapter;
import com.um.qianqian.adapter.MineSkillAdapter;
import com.um.qianqian.adapter.NewUserGiftAdapter;
import com.um.qianqian.adapter.RoomListAdapter5;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CommonMsgBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GameListBean;
import com.um.qianqian.bean.MineDynamicBean;
import com.um.qianqian.bean.MineNewUserBean;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.bean.UserBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.MipmapToUri;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RandomColorUtils;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.umeng.socialize.media.BaseMediaObject;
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
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseEnterRoomFragment, which supplies resetAndEnterRoom and shouldShowIdAuthDialog for
 * room entry. Implementing ImmersionOwner lets the status-bar library call initImmersionBar.
 */
public class MainCenterFragment2 extends BaseEnterRoomFragment implements ImmersionOwner {
    /**
     * Real-name badge. Shown together with realname only when the profile's is_idcard value is 1.
     */
    @BindView(R.id.img_shiming)
    ImageView img_shiming;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_voice_status)
    TextView txtVoiceStatus;
    @BindView(R.id.txt_voice_time)
    TextView txtVoiceTime;
    @BindView(R.id.tv_xingzuo)
    TextView tv_xingzuo;
    @BindView(R.id.tv_zuji)
    TextView tvZuji;
    /**
     * Wave image next to the voice intro. Visible only when the profile has a voice URL.
     */
    @BindView(R.id.img_bolang)
    ImageView imgBoLang;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ID)
    TextView tv_ID;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_fangke)
    TextView tvFangke;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.tv_nl)
    TextView tvNl;
    @BindView(R.id.tv_shengao)
    TextView tv_shengao;
    @BindView(R.id.fangke_box)
    LinearLayout fangkeBox;
    @BindView(R.id.fensi_box)
    LinearLayout fensiBox;
    @BindView(R.id.tv_fensishu)
    TextView tvFensishu;
    @BindView(R.id.tv_guanyuwo_box)
    TextView tvGuanyuwoBox;
    /**
     * Posts list. Shown when the posts tab is selected; hidden while the about-me tab (box2) is
     * active, which is the default after initData.
     */
    @BindView(R.id.box1)
    RecyclerView box1;
    @BindView(R.id.tv_nianlin)
    TextView tv_nianlin;
    @BindView(R.id.guanzhu_box)
    LinearLayout guanzhuBox;
    @BindView(R.id.gex_box)
    RelativeLayout gexBox;
    @BindView(R.id.view_liwu)
    TextView view_liwu;
    @BindView(R.id.nl_box)
    RelativeLayout nlBox;
    @BindView(R.id.xy_box)
    RelativeLayout xyBox;
    @BindView(R.id.yujian_box)
    RelativeLayout yujianBox;
    @BindView(R.id.dy_voice)
    LinearLayout dy_voice;
    @BindView(R.id.zuji_box)
    LinearLayout zujiBox;
    @BindView(R.id.box2)
    LinearLayout box2;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.img_sex)
    ImageView img_sex;
    @BindView(R.id.tv_yujian)
    TextView tvYujian;
    @BindView(R.id.liwu_box)
    LinearLayout liwuBox;  // 礼物盒子
    @BindView(R.id.fenxiang)
    TextView fenxiang;
    @BindView(R.id.add_biaoqian)
    TextView addBiaoqian;
    /**
     * Heart icon. Visible only when the profile has at least one "ta" label.
     */
    @BindView(R.id.img_heart)
    ImageView mImgHeart;
    @BindView(R.id.bianji)
    LinearLayout bianji;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.lable_recyc1)
    TagFlowLayout lable_recyc1;
    @BindView(R.id.level)
    ImageView level;
    /**
     * Animated head frame. SvgaUtils loads it from the profile's head frame value on every profile
     * load.
     */
    @BindView(R.id.iv_head_frame)
    SVGAImageView mIvHeadFrame;
    @BindView(R.id.my_shop)
    ImageView myShop;
    @BindView(R.id.realname)
    LinearLayout realname;
    /**
     * Pull-to-refresh container. Load-more is turned off in initData, so only the refresh gesture
     * triggers reloads.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Head-frame slogan. Hidden when the slogan is null or empty, shown with the text otherwise.
     */
    @BindView(R.id.text_tioname)
    TextView text_tioname;
    /**
     * "Fill in" prompt for ta labels. Visible only when that label list is empty.
     */
    @BindView(R.id.tianxie)
    TextView tianxie;
    @BindView(R.id.top_image_bj)
    ImageView topImageBj;
    @BindView(R.id.tv_dongtai_box)
    TextView tvDongtaiBox;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_qianming)
    TextView tv_qianming;
    @BindView(R.id.viewyouxikapian)
    RecyclerView viewyouxikapian;
    /**
     * Play/pause icon for the voice intro. Toggles between my_play and my_no_play as playback
     * starts and stops.
     */
    @BindView(R.id.voice_play)
    ImageView voicePlay;
    @BindView(R.id.xiugai)
    ImageView xiugai;

    @BindView(R.id.room_list)
    RecyclerView roomList;           // 房间列表
    @BindView(R.id.rlt_not_data)
    RelativeLayout rltNotData;       // 无数据提示
    @BindView(R.id.liwusd_list)
    RecyclerView liwusdList;         // 收到礼物列表
    @BindView(R.id.liwusc_list)
    RecyclerView liwuscList;         // 送出礼物列表
    @BindView(R.id.rlt_not_lw_data)
    RelativeLayout rltNotLwData;     // 无礼物提示
    @BindView(R.id.shoudao_box)
    TextView shoudaoBox;             // 收到切换
    @BindView(R.id.dy_voice_play)
    ImageView dyVoicePlay;           // 语音播放控制
    @BindView(R.id.songchu_box)
    TextView songchuBox;             // 送出切换

    // ======================== 依赖注入与Adapter ========================
    @Inject
    CommonModel commonModel;


    /**
     * Host activity, cast in onAttach. Used for assets and as the context of recharge intents.
     */
    private MainActivity mainActivity;
    /**
     * Adapter for the four-column grid of received gifts. Filled from the profile response's gifts
     * list.
     */
    private NewUserGiftAdapter giftAdapter;
    private MineSkillAdapter skillAdapter;
    /**
     * Adapter for the three-column room grid. Receives at most three rooms per profile load.
     */
    private RoomListAdapter5 roomAdapter;
    private GiftSentAdapter giftSentAdapter;
    /**
     * Null until the first successful profile load calls refreshBanner. From then on it wraps the
     * same images list object.
     */
    private BannerImageAdapter bannerAdapter;
    private MineDynamicAdapter dynamicAdapter;
    /**
     * Recreated by every showGameDialog call. loadGameSkills hands the game list to whichever
     * instance is current when its response arrives.
     */
    private GameBoxAdapter3 mGameBoxAdapter3;

    // 启动新页面的Intent
    private Intent intent;
    // 数值字体
    Typeface numberTypeface;
    // 语音地址
    private String yuyinUrl;
    // 动态页码
    private int dynamicPage;


    // 标签列表
    private List<String> myLabels = new ArrayList<>();
    /**
     * Replaced on each profile load with Arrays.asList over the server array. That gives a
     * fixed-size list view, not a growable copy.
     */
    private List<String> taLabels = new ArrayList<>();
    // 轮播图URL列表
    List<String> images = new ArrayList<>();

    // 用户信息
    private UserBean userBean = new UserBean();
    // 房间信息列表
    private List<MyPersonalCebterTwoBean.DataBean.RoomInfoBean> roomInfos = new ArrayList<>();
    // 个人中心详情数据
    private MyPersonalCebterTwoBean detailsBean = new MyPersonalCebterTwoBean();
    // 礼物列表
    private ArrayList<MyPersonalCebterTwoBean.DataBean.GiftsBean> giftsList = new ArrayList<>();

    /**
     * Holds the countdown most recently started by startVoiceCountdown. stopVoice, the play toggle
     * and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    // 语音时长 单位秒
    int duration;

    // 当前选中的礼物tab（1=收到，2=送出）
    private int currentGiftTab = 1;

    // 保存收到和送出的礼物列表
    private List<MineNewUserBean.DataBean.GiftsBean> mReceivedGiftsList = null;
    /**
     * Null until a non-empty sent list arrives. updateGiftListVisibility treats null and empty the
     * same, showing the no-gift hint.
     */
    private List<MineNewUserBean.DataBean.GiftsBean> mSentGiftsList = null;

    // 是否使用默认banner图（未设置轮播图时使用默认图）
    private boolean isDefaultBanner = false;

    // 头像框URL
    private String headUrl = "";
    // 头像URL
    private String headImgUrl = "";
    // 城市
    private String city = "";
    // 技能列表
    private List<MineNewUserBean.DataBean.SkilllistBean> skillList = new ArrayList<>();
    // 关注数
    private int guanzhus = 0;
    // 粉丝数
    private int fensi = 0;
    // 访客数
    private int fangke = 0;
    // 足迹数
    private int zuji = 0;

    // 语音播放控制
    private boolean isPlay = false;

    /**
     * Returning true makes the ImmersionOwner machinery call initImmersionBar for this fragment.
     */
    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status bar icon darkness is left to the library's automatic mode, with 0.2f passed as
        // the accompanying value.
        ImmersionBar.with(this)
                .autoStatusBarDarkModeEnable(true, 0.2f)

                .init();
    }

    /**
     * These ImmersionOwner visibility and lazy-load hooks do nothing. Data loading happens in
     * initData and onResume instead.
     */
    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onLazyBeforeView() {
    }

    /**
     * 初始化布局
     */
    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without the container, so it is not attached here; the framework
        // attaches the returned view.
        return ArmsUtils.inflate(getActivity(), R.layout.my_personal_center2);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component and injects commonModel into this fragment. Every request in
        // the class reads commonModel, so it stays null until this runs.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity. Any other context makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Resets earlier status-bar settings and registers topToolbar as the title bar, so the
        // library offsets the toolbar for the status bar.
        ImmersionBar.with(this)
                .reset()
                .titleBar(topToolbar)
                .init();
        // Starts on the about-me tab. The selected tab title is drawn at 24 and the other at 16,
        // matching the switch in onViewClicked.
        tvDongtaiBox.setTextSize(16);
        tvGuanyuwoBox.setTextSize(24);
        box1.setVisibility(View.GONE);
        box2.setVisibility(View.VISIBLE);

        // Loads the digit font for charm and credit values. Typeface.createFromAsset throws if the
        // asset is absent.
        numberTypeface = Typeface.createFromAsset(mainActivity.getAssets(), "fonts/bb3347.ttf");
        tvNl.setTypeface(numberTypeface);
        tvXy.setTypeface(numberTypeface);
        // Starts on the received-gift tab, matching currentGiftTab = 1. Background my_text_bg6 and
        // the pink text mark the active tab.
        shoudaoBox.setBackgroundResource(R.drawable.my_text_bg6);
        songchuBox.setBackgroundResource(R.drawable.my_text_bg5);
        shoudaoBox.setTextColor(Color.parseColor("#F758FF"));
        songchuBox.setTextColor(Color.parseColor("#BFBCC5"));
        //收到礼物切换布局
        liwusdList.setVisibility(View.VISIBLE);
        //送出礼物切换布局
        liwuscList.setVisibility(View.GONE);

        // 游戏技能横向列表
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        viewyouxikapian.setLayoutManager(lm);
        // Tapping a skill card opens GameAddActivity in update mode with request code 10000.
        // onActivityResult answers that code by reloading the profile.
        skillAdapter = new MineSkillAdapter(mContext, new MineSkillAdapter.SkillClickListener() {
            @Override
            public void OnBpItemClickListener(MineNewUserBean.DataBean.SkilllistBean skillBean, String msgIds, boolean isback) {
                //编辑游戏卡片
                intent = new Intent(getContext(), GameAddActivity.class);
                intent.putExtra("way", "update");
                intent.putExtra("type", skillBean.getSkill_name());
                intent.putExtra("id", skillBean.getSkill_id());
                intent.putExtra("gameType", skillBean.getSkill_game_type());
                intent.putExtra("ids", skillBean.getId());
                intent.putExtra("imgBg", skillBean.getGameIcon());
                // The record id is passed twice, as "ids" in its own type and as a String under
                // "AddCardId".
                intent.putExtra("AddCardId", "" + skillBean.getId());
                intent.putExtra("addGameCard", 2);
                startActivityForResult(intent, 10000);
            }

            // The add tile opens the bottom dialog listing games that can be added.
            @Override
            public void onAddClick(String s, boolean b) {
                //添加游戏
                showGameDialog();
            }
        });
        viewyouxikapian.setAdapter(skillAdapter);
        // 我的房间列表 - 使用GridLayoutManager 3列
        GridLayoutManager glm = new GridLayoutManager(getActivity(), 3);
        // Rooms are shown three to a row. loadUserHomePage never passes more than three, so they
        // fit a single row.
        roomList.setLayoutManager(glm);
        roomAdapter = new RoomListAdapter5(getContext(), new RoomListAdapter5.OnRoomClickListener() {
            // 我的房间进入房间
            @Override
            public void onRoomClick(MineNewUserBean.DataBean.RoomInfoBean roomInfo, String msgIds, boolean isback) {

                // 防抖处理
                if (!MyUtil.isFastClick(5000)) {
                    ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                    return;
                }
                // A room without a numid cannot be entered; the tap is refused with a toast.
                if (TextUtils.isEmpty(roomInfo.getNumid())) {
                    ToastUtil.showToast(mContext, "无法进入聊天室");
                    return;
                }
                // 清除历史消息
                boolean has = SPUtils.getInstance().contains("historyMsg");
                // The stored historyMsg entry is removed before each room entry. The contains
                // check keeps remove from running when nothing is stored.
                if (has) {
                    SPUtils.getInstance().remove("historyMsg");
                }
                // 进入房间
                resetAndEnterRoom(roomInfo.getNumid(), roomInfo.getUid() + "", "", commonModel, 1, "");
            }
        });
        // The room grid stays hidden behind the no-data hint until a profile load returns at least
        // one room.
        rltNotData.setVisibility(View.VISIBLE);
        roomList.setVisibility(View.GONE);
        roomList.setAdapter(roomAdapter);

        //收到礼物适配器
        GridLayoutManager glm1 = new GridLayoutManager(getActivity(), 4);
        liwusdList.setLayoutManager(glm1);
        // The gift selection callbacks are empty, so tapping a gift in either grid does nothing
        // here.
        giftAdapter = new NewUserGiftAdapter(getContext(), new NewUserGiftAdapter.OnGiftClickListener() {
            @Override
            public void onGiftSelected(MineNewUserBean.DataBean.GiftsBean giftsBean, String s, boolean b) {
            }
        });
        liwusdList.setAdapter(giftAdapter);
        //送出礼物适配器
        GridLayoutManager glm2 = new GridLayoutManager(getActivity(), 4);
        liwuscList.setLayoutManager(glm2);
        giftSentAdapter = new GiftSentAdapter(getContext(), new GiftSentAdapter.OnGiftClickListener() {
            @Override
            public void onGiftClick(MineNewUserBean.DataBean.GiftsBean giftsBean, String s, boolean b) {
            }
        });
        liwuscList.setAdapter(giftSentAdapter);
        // Registers a listener whose callbacks are all empty. Opening and closing the drawer has
        // no side effects in this class.
        drawerLayout.addDrawerListener(drawerListener);


        // 初始化动态列表
        initDynamicList();

        // 加载数据
        loadMyDynamics();
        // The two loads are independent requests that fill separate views, so their completion
        // order does not matter.
        loadUserHomePage();

        refreshLayout.setOnRefreshListener(
                layout -> {
                    refreshData(layout);
                }
        );

        // Posts are fetched as a single page per load, so there is nothing for load-more to
        // append.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 刷新数据
     */
    private void refreshData(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {

        // Both loads use the current dynamicPage. It starts at 0, so loads before the first
        // refresh request page 0 and later loads request page 1.
        loadMyDynamics();

        loadUserHomePage();

        // The spinner stops after a fixed 1000 ms, whether or not the two requests have finished.
        // new Handler() binds to the calling thread's looper, the main thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新
                dynamicPage = 1;
                refreshLayout.finishRefresh();
            }
        }, 1000L);
    }

    // 游戏弹窗控件
    RecyclerView gameBoxList;
    /**
     * Views of the add-game dialog. They are looked up again each time showGameDialog builds a new
     * dialog.
     */
    TextView gameBoxCancel;
    RelativeLayout gameBox;

    /**
     * 停止语音播放
     */
    public void stopVoice() {
        // Can run repeatedly and whether or not audio is playing. It resets the flag, timer and
        // icon, and restores the full-length text only when a length is known.
        MediaManager.pause();
        MediaManager.release();
        isPlay = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (voicePlay != null) {
            voicePlay.setImageResource(R.mipmap.my_play);
        }
        // duration stays 0 until playVoice reads a real length. Until then the time text is left
        // as it is.
        if (duration > 0) {
            txtVoiceTime.setText(duration + "”");
        }
    }


    /**
     * 还原HTML转义字符
     */
    public String unescapeHtml(String str) {
        // Decodes &amp; last, so an encoded entity is decoded only once: "&amp;lt;" becomes
        // "&lt;", not "<". If &amp; ran first, "&amp;lt;" would turn into "<". str must not be
        // null, since contains() is called on it directly. A string with no '&' is returned
        // unchanged.
        if (str.contains("&")) {
            str = str.replace("&#039;", "'");
            str = str.replace("&quot;", "\"");
            str = str.replace("&lt;", "<");
            str = str.replace("&gt;", ">");
            str = str.replace("&amp;", "&");
        }
        return str;
    }

    // 语音倒计时
    public void startVoiceCountdown(long totalDuration) {
        // Ticks once per second for totalDuration milliseconds, showing the whole seconds left.
        // For example, 12000 ms counts down from about 11 toward 0.
        countDownTimer = new CountDownTimer(totalDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4999 ms left shows as 4.
                int seconds = (int) (millisUntilFinished / 1000);
                txtVoiceTime.setText(seconds + "“");
            }

            @Override
            public void onFinish() {
                isPlay = false;
                voicePlay.setImageResource(R.mipmap.my_play);
                // The cast binds to totalDuration before the division, so 12000 becomes 12 and the
                // label returns to the full length when playback ends.
                int secondsLeft = (int) totalDuration / 1000;
                txtVoiceTime.setText(secondsLeft + "“");
            }
        }.start();
    }

    // 初始化banner
    @SuppressLint("ResourceAsColor")
    public void refreshBanner() {
        // Creates the adapter once over the images list itself. loadUserHomePage clears and
        // refills that list in place, so later calls only need notifyDataSetChanged.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerImageAdapter<String>(images) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // RoundedCorners takes its radius in pixels, so the 30 px corners look smaller
                    // on denser screens.
                    Glide.with(holder.itemView)
                            .load(data)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))//圆角
                            .into(holder.imageView);
                }
            };


            // Builds the carousel once: circle indicator, auto-looping, and a tap handler that
            // opens the full-screen viewer at the tapped page.
            banner.setAdapter(bannerAdapter)
                    .setIndicator(new CircleIndicator(mContext))
                    .setIndicatorHeight(9)
                    .setIndicatorWidth(14, 14)
                    .isAutoLoop(true)
                    .setOnBannerListener((data, position) -> {
                        // 全屏展示
                        showBannerFullScreen(data, position);
                    })
                    .start();

        } else {
            // 刷新数据
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示banner全屏
     */
    private void showBannerFullScreen(Object data, int position) {
        // The tapped item is ignored. The whole images list goes to the viewer with the position,
        // so it opens on the tapped picture.
        FullScreenUtil.showFullScreenDialog(mContext, position, images);
    }


    /**
     * Every callback is empty, so this listener only exists to be registered in initData.
     */
    DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            // 抽屉滑动时回调
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            // 抽屉状态改变时回调
        }
    };


    /**
     * Nothing reloads when the fragment is shown again after being hidden; only onResume triggers
     * reloads.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Data pushed through setData is ignored; this screen fetches its own data.
     */
    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume while hosted by MainActivity, including when returning
        // from any screen started here.
        if (requireActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) requireActivity();
            Log.d("个人主页", "onResume:currentFragmentIndex---> " + MainActivity.currentFragmentIndex);
            loadMyDynamics();
            loadUserHomePage();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the voice intro and resets its icon and timer.
        stopVoice();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Media is released here only when a countdown was ever created, which happens when
        // playback has started at least once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            MediaManager.release();
        }
    }


    @OnClick({2131300549, 2131298517, 2131299951, 2131300001, 2131300553, 2131298450, 2131298376, 2131297214,
            2131297113, 2131297945, 2131299127, 2131297763, 2131296487, 2131300184, 2131297192, 2131297191, 2131300229,
            2131297292, 2131297111, 2131300578, 2131298227, 2131297104, 2131300603, 2131296401, 2131298060, 2131299413,
            2131299468, 2131299741, 2131299159, 2131299144, 2131299147, 2131299119, 2131299129})
    public void onViewClicked(View view) {
        // Every branch compares the tapped view's id against an R.id constant. Ids not matched
        // fall through with no effect.
        int id = view.getId();
        if (id == R.id.shoudao_box) {
            //礼物收到切换
            currentGiftTab = 1;
            shoudaoBox.setBackgroundResource(R.drawable.my_text_bg6);
            songchuBox.setBackgroundResource(R.drawable.my_text_bg5);
            shoudaoBox.setTextColor(Color.parseColor("#F758FF"));
            songchuBox.setTextColor(Color.parseColor("#BFBCC5"));
            updateGiftListVisibility();
        } else if (id == R.id.songchu_box) {
            //礼物送出切换
            currentGiftTab = 2;
            shoudaoBox.setBackgroundResource(R.drawable.my_text_bg5);
            songchuBox.setBackgroundResource(R.drawable.my_text_bg6);
            songchuBox.setTextColor(Color.parseColor("#F758FF"));
            shoudaoBox.setTextColor(Color.parseColor("#BFBCC5"));
            updateGiftListVisibility();
        } else if (id == R.id.tv_dongtai_box) {
            // Switches to the posts tab: the larger title and box1 visible, the about-me box2
            // hidden.
            tvDongtaiBox.setTextSize(24);
            tvGuanyuwoBox.setTextSize(16);
            box1.setVisibility(View.VISIBLE);//动态
            box2.setVisibility(View.GONE);
        } else if (id == R.id.tv_guanyuwo_box) {
            tvDongtaiBox.setTextSize(16);
            tvGuanyuwoBox.setTextSize(24);
            box1.setVisibility(View.GONE);
            box2.setVisibility(View.VISIBLE);
        } else if (id == R.id.xiugai || id == R.id.tianxie || id == R.id.iv_head || id == R.id.bianji || id == R.id.add_biaoqian) {
            openModifyData();
        } else if (id == R.id.guanzhu_box) {
            // Sends the cached follow count to ThinkingDataUtils before opening list type 1. The
            // fans branch uses type 2.
            ThinkingDataUtils.thinkingVisitorOrFollow("click_attention", "friends_num", guanzhus);
            ThinkingDataUtils.setUserProperties("current_friends_num", guanzhus);
            // 关注列表
            IntentUtils.toMailListAndBlackActivity(getActivity(), 1);
        } else if (id == R.id.fensi_box) {
            ThinkingDataUtils.thinkingVisitorOrFollow("click_followers", "followers_num", fensi);
            ThinkingDataUtils.setUserProperties("current_followers_num", fensi);
            // 粉丝列表
            IntentUtils.toMailListAndBlackActivity(getActivity(), 2);
        } else if (id == R.id.fangke_box) { //跳转页面
            ThinkingDataUtils.thinkingVisitorOrFollow("click_vistiors", "visitors_num", fangke);
            ThinkingDataUtils.setUserProperties("current_visitors_num", fangke);
            // The same visitor screen serves both visitors and footprints; page_name "FK" or "ZJ"
            // selects which one.
            Intent intent2 = new Intent(getContext(), MyVisitorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "MY");
            bundle.putString("page_name", "FK");
            intent2.putExtras(bundle);
            startActivity(intent2);

        } else if (id == R.id.zuji_box) {
            ThinkingDataUtils.setUserProperties("current_footprints_num", zuji);
            ThinkingDataUtils.thinkingVisitorOrFollow("click_footprints", "current_footprints_num", zuji);
            Intent intent1 = new Intent(getContext(), MyVisitorActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putString("type", "MY");
            bundle1.putString("page_name", "ZJ");
            intent1.putExtras(bundle1);
            startActivity(intent1);

        } else if (id == R.id.liwu_box) {
            // 查看我的礼物界面
            Intent intent1 = new Intent(getContext(), GiftPicActivity.class);
            intent1.putExtra("type", "MY");
            startActivity(intent1);
        } else if (id == R.id.gex_box || id == R.id.my_shop) {
            // 打开个性商城
            ThinkingDataUtils.thinkingDataBuryingPoint("click_store");
            ArmsUtils.startActivity(GeXingShangChengActivity.class);
        } else if (id == R.id.nl_box) {
            // Fetches the recharge configuration, and its page type picks the screen to open.
            BuryingPointUtils.buryingPoint("F003");

            RxUtils.loading(commonModel.getRechargeConfig())
                    .subscribe(new ErrorHandleSubscriber<NewPayBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            // On failure only the loading dialog is dismissed.
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(NewPayBean baseBen) {
                            Log.d("杉德支付", new Gson().toJson(baseBen));
                            // Page type 2 opens the web recharge page, 3 opens the native energy
                            // page, and any other value opens nothing.
                            int jump = baseBen.getData().getRechargePageType();
                            switch (jump) {
                                case 2:
                                    // 网页充值
                                    Intent intent1 = new Intent(mainActivity, PayWebViewActivity.class);
                                    // The query string carries the session token and user id,
                                    // appended to the fixed recharge page address.
                                    String url = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
                                    intent1.putExtra("url", "https://pay.example/#/pages/h5_recharge/index" + url);
                                    intent1.putExtra("title", "我的钱包");
                                    Log.d("我的钱包", "https://pay.example/#/pages/h5_recharge/index");
                                    startActivity(intent1);
                                    break;
                                case 3:
                                    //能量充值
                                    Intent intent2 = new Intent(mainActivity, NengLiangActivity.class);
                                    intent2.putExtra("activityId", "");
                                    intent2.putExtra("chargeType", "我的钱包");
                                    ArmsUtils.startActivity(intent2);
                                    break;

                            }


                        }
                    });

        } else if (id == R.id.more) {
            // 打开抽屉
            drawerLayout.openDrawer(Gravity.RIGHT);

        } else if (id == R.id.rl_level) {
            // 我的等级
            ThinkingDataUtils.thinkingDataBuryingPoint("click_my_level");
            // Drawer items start their screen and then close the right-hand drawer.
            ArmsUtils.startActivity(GradeCenterActivity.class);
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (id == R.id.luyin) {
            // 播放语音
            new com.android.tu.loadingdialog.LoadingDailog.Builder(mContext)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .setCancelOutside(true);
            // Toggles playback. While playing, a tap stops it like stopVoice, except the time text
            // is always reset, even to 0.
            if (isPlay) {
                isPlay = false;
                voicePlay.setImageResource(R.mipmap.my_play);
                txtVoiceTime.setText(duration + "“");
                MediaManager.pause();
                MediaManager.release();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } else {
                // Without a recorded voice, the tap opens the editor so one can be recorded.
                if (!TextUtils.isEmpty(yuyinUrl)) {
                    // The loading dialog stays up until the player is prepared.
                    showLoadingDialog();
                    // 语音播放
                    MediaManager.playSoundAsync(yuyinUrl, null, new MediaPlayer.OnPreparedListener() {
                        @RequiresApi(api = Build.VERSION_CODES.P)
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            try {
                                dismissLoadingDialog();
                                // The countdown length comes from the duration preloaded by
                                // playVoice. For example, 12 seconds gives 12000 ms; a duration of
                                // 0 gives a countdown that finishes at once.
                                isPlay = true;
                                voicePlay.setImageResource(R.mipmap.my_no_play);
                                startVoiceCountdown(duration * 1000);
                                mp.start();
                            } catch (Exception e) {
                                // 播放过程中的异常处理
                                if (voicePlay != null) {
                                    // If anything in the prepare callback throws, the icon, flag
                                    // and time text go back to the stopped state.
                                    voicePlay.setImageResource(R.mipmap.my_play);
                                    isPlay = false;
                                    txtVoiceTime.setText(duration + "“");
                                }
                            }
                        }
                    });
                } else {
                    // 没有语音时去修改资料
                    openModifyData();
                }
            }


        } else if (id == R.id.rl_money) {
            // 跳转到我的钱包
            BuryingPointUtils.buryingPoint("F004");
            // Opens the wallet screen, then closes the drawer.
            Intent intent = new Intent(getActivity(), MoneyActivity.class);
            startActivity(intent);
            drawerLayout.closeDrawer(Gravity.RIGHT);

        } else if (id == R.id.rl_setting) {
            // 跳转到设置
            ArmsUtils.startActivity(SetActivity.class);
            drawerLayout.closeDrawer(Gravity.RIGHT);
            ThinkingDataUtils.thinkingDataBuryingPoint("click_set");

        } else if (id == R.id.rl_task) {
            // 跳转到任务中心
            BuryingPointUtils.buryingPoint("F018");
            ArmsUtils.startActivity(TaskCenterActivity.class);
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (id == R.id.rlt_invite_friends) {

            //邀请好友
            BuryingPointUtils.buryingPoint("F020");
            ArmsUtils.startActivity(InviteFriendsActivity.class);

        } else if (id == R.id.xy_box) {
            // 跳转到任务中心
            BuryingPointUtils.buryingPoint("F002");
            // The credit box opens the same task center as the drawer's task item.
            ArmsUtils.startActivity(TaskCenterActivity.class);
        } else if (id == R.id.lay_guanzhufensi) {
            HashMap<String, Object> properties = new HashMap<>();
            String s = tvFensishu.getText().toString();
            // The follower count is parsed back from the displayed text. Empty or "0" is sent as
            // 0.
            properties.put("followers_num", TextUtils.isEmpty(s) || s.equals("0") ? 0 : Integer.parseInt(s));
            ThinkingDataUtils.thinkingDataTrack("click_followers", (java.util.Map) properties);
            ArmsUtils.startActivity(MyFollowActivity.class);
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (id == R.id.rl_my_package) {
            ThinkingDataUtils.thinkingDataBuryingPoint("click_my_bag");
            // 跳转到我的背包
            ArmsUtils.startActivity(new Intent(getActivity(), MyPackageActivity.class));
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (id == R.id.tv_wdfangjian) {

            // Debounced for 3000 ms. When MyUtil.isFastClick returns false, the tap is dropped
            // with a wait toast.
            if (!MyUtil.isFastClick(3000)) {
                ToastUtil.showToast(getActivity(), "正在进入房间，请稍等");
                return;
            }
            if (userBean == null) {
                return;
            }
            // The drawer closes before the identity check, so it closes even when entry is then
            // refused.
            drawerLayout.closeDrawer(Gravity.RIGHT);


            // 下面进入自己房间
            if (shouldShowIdAuthDialog(false)) {
                // Room entry stops here when the inherited shouldShowIdAuthDialog(false) returns
                // true.
                return;
            }
            // 清除历史消息
            boolean has = SPUtils.getInstance().contains("historyMsg");
            // Same historyMsg cleanup as for entries from the room grid.
            if (has) {
                SPUtils.getInstance().remove("historyMsg");
            }
            // An empty room id together with the logged-in user's id enters the user's own room.
            // The head image comes from the last loaded profile.
            resetAndEnterRoom("", String.valueOf(LoginSession.getLoginData().getUserId()), "", commonModel, 1,
                    headImgUrl);
        }
    }

    /**
     * Fetches all games that can be added. Games whose name matches an existing skill are flagged
     * before the list reaches the dialog adapter.
     */
    private void loadGameSkills() {
        RxUtils.loading(commonModel.getNewAllSkillsList(), this)
                .subscribe(new ErrorHandleSubscriber<GameListBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull GameListBean resp) {
                        Log.d("获取游戏列表", new Gson().toJson(resp));
                        // Only code 1 updates the dialog. Any other code leaves the adapter as it
                        // was.
                        if (resp.getCode() == 1) {
                            List<GameListBean.DataBean> gameList = resp.getData();
                            // 匹配已有技能
                            if (skillList != null) {
                                int size = skillList.size();
                                for (int i = 0; i < size; i++) {
                                    MineNewUserBean.DataBean.SkilllistBean skillBean = skillList.get(i);
                                    if (gameList != null) {
                                        // For each skill, the game with the same name is flagged
                                        // with the result of hasMatchingGame.
                                        boolean flag = hasMatchingGame(skillBean, gameList);
                                        for (GameListBean.DataBean gameListBean : gameList) {
                                            if (gameListBean.getName().equals(skillBean.getSkill_name())) {
                                                gameListBean.setAddCurrentCard(flag);
                                            }
                                        }
                                    }
                                }
                            }
                            mGameBoxAdapter3.setData(gameList);
                        }
                    }
                });
    }

    // 检查是否有匹配的游戏
    private boolean hasMatchingGame(MineNewUserBean.DataBean.SkilllistBean skillBean, List<GameListBean.DataBean> gameList) {
        // Returns true on the first game whose non-empty name equals the skill's non-empty name.
        // Empty names never match, and an empty list gives false.
        for (GameListBean.DataBean data : gameList) {
            if (!TextUtils.isEmpty(skillBean.getSkill_name()) && !TextUtils.isEmpty(data.getName())) {
                if (skillBean.getSkill_name().equals(data.getName())) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * EventBus delivers on the main thread, so the handler can reload views directly. Each listed
     * tag triggers a profile reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent tag) {
        String tagName = tag.getTag();
        if (tagName != null) {
            switch (tagName) {
                case "105":
                    // For tag "105", getEnterRoom is called and its result discarded.
                    tag.getEnterRoom();
                    break;
                case "send_gift":
                case "122":
                case "119":
                case "146":
                case "138":
                case "445":
                case "0010":
                    // 重新请求个人详情
                    loadUserHomePage();
                    break;
                default:
                    break;
            }
        }

        // Logs every tag received, including null and unmatched ones.
        Log.d("个人主页", "receiveMsg:tag----> " + tagName);
    }

    /**
     * Only the value 1 shows the real-name badge and row; any other value hides both.
     */
    private void updateRealNameState(int isReal) {
        if (isReal == 1) {
            img_shiming.setVisibility(View.VISIBLE);
            realname.setVisibility(View.VISIBLE);
        } else {
            img_shiming.setVisibility(View.GONE);
            realname.setVisibility(View.GONE);
        }
    }


    /**
     * 加载我的动态数据
     */
    private void loadMyDynamics() {
        // Requests the user's posts for the current dynamicPage and replaces the list through
        // setNewData. An empty result shows the "未发布过动态" empty view.
        RxUtils.loading(commonModel.getMineUserDynamics(LoginSession.getLoginData().getUserId(), dynamicPage), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(BaseBean baseBen) {
                        // A response without data leaves the current list as it is.
                        if (baseBen.getData() == null) {
                            return;
                        }
                        // The payload is an encrypted string, decrypted by AESHelper into the JSON
                        // of the data part.
                        String data = AESHelper.decryptString(baseBen.getData().toString());
                        // Wraps the decrypted text so the bean parser sees a full response. For
                        // example, {"list":[]} becomes {"code":1,"data":{"list":[]}}, so the code
                        // check passes whenever parsing yields a bean.
                        String jsonStr = "{\"code\":1,\"data\":" + data + "}";
                        MineDynamicBean dynamicBean = JsonUtil.parseJSON(jsonStr, MineDynamicBean.class);

                        if (dynamicBean.getCode() == 1) {
                            if (dynamicAdapter != null && dynamicBean.getData() != null && dynamicBean.getData().getList() != null) {
                                dynamicAdapter.setNewData(dynamicBean.getData().getList());
                            }
                        }
                    }
                });
    }

    /**
     * 打开修改资料页面
     */
    private void openModifyData() {
        // Opens the editor with the voice length in seconds and the current banner pictures.
        ThinkingDataUtils.thinkingDataBuryingPoint("change_info");
        Intent intent = new Intent(mContext, ModifyDataActivity.class);
        intent.putExtra("editVoice", duration);
        //把轮播图片传进去
        if (!isDefaultBanner){//使用默认banner时不传图片
            // The default placeholder picture is never passed, so the editor gets real pictures
            // only. The cast holds because images is created as an ArrayList.
            intent.putStringArrayListExtra("editImgList", (ArrayList<String>) images);
        }

        startActivity(intent);
    }

    /**
     * 删除动态
     */
    private void deleteDynamic(int iid, int index) {
        // index is the adapter position of the post. The row is removed locally only after code 1,
        // while the server message is toasted either way.
        Log.d("删除自己动态", "onDelCommunity: 删除自己动态--id---"+iid);
        RxUtils.loading(commonModel.del_community_min(iid + ""), this)
                .subscribe(new ErrorHandleSubscriber<CommonMsgBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull CommonMsgBean resp) {
                        if (resp.getCode() == 1) {
                            // remove already notifies the adapter; the full notifyDataSetChanged
                            // afterwards rebinds every row, which keeps positions used by later
                            // clicks in step.
                            dynamicAdapter.remove(index);
                            dynamicAdapter.notifyDataSetChanged();
                        }
                        ToastUtil.showToast(getActivity(), resp.getMessage());

                    }
                });
    }

    /**
     * 点赞动态
     */
    private void praiseDynamic(String userId, String context, String type, String title, int index) {
        // Liking and unliking call the same endpoint; the title argument "add" or "del" tells them
        // apart. The row is refreshed only after code 1, with a "like" payload for a partial bind.
        RxUtils.loading(commonModel.dynamic_praise(userId, context, type, title), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseBean resp) {
                        if (resp.getCode() == 1) {
                            dynamicAdapter.notifyItemChanged(index, "like");
                        }

                    }
                });
    }

    /**
     * 取消点赞动态
     */
    private void unpraiseDynamic(String userId, String context, String type, String title, int index) {
        // Same request as praiseDynamic, sent by the caller with title "del". The row is refreshed
        // with an "unlike" payload.
        RxUtils.loading(commonModel.dynamic_praise(userId, context, type, title), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onNext(@NonNull BaseBean resp) {
                        if (resp.getCode() == 1) {
                            dynamicAdapter.notifyItemChanged(index, "unlike");
                        }

                    }
                });
    }


    // 预加载语音以获取时长
    private void playVoice(String url) {
        // Prepares the voice only to read its length. The prepared player is not started in this
        // listener, and an empty URL does nothing.
        if(!TextUtils.isEmpty(url)){
            MediaManager.playSoundAsync(url, null, new MediaPlayer.OnPreparedListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.P)
                public void onPrepared(MediaPlayer mp) {
                    try {
                        int totalDuration = mp.getDuration();
                        if (totalDuration != 0) {
                            // Milliseconds are truncated to whole seconds, so 12345 becomes 12. A
                            // reported length of -1 also yields 0 seconds, while exactly 0 leaves
                            // duration unchanged.
                            duration = totalDuration / 1000; // 转为秒
                            txtVoiceTime.setText(duration + "“");
                            voicePlay.setImageResource(R.mipmap.my_play);
                        }
                    } catch (Exception e) {
                        if (dyVoicePlay != null) {
                            voicePlay.setImageResource(R.mipmap.my_play);
                            isPlay = false;
                            // On failure the label falls back to one second and the player is
                            // released.
                            txtVoiceTime.setText("1“");
                        }
                        MediaManager.release();
                    }
                }
            });
        }
    }

    /**
     * 打开动态详情
     */
    private void openDynamicDetails(int index) {
        // index is the tapped adapter position. The head frame and city come from the last profile
        // load, and city keeps its previous value when a later load returns none.
        BuryingPointUtils.buryingPoint("C006");
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("id", dynamicAdapter.getData().get(index).getId());
        intent.putExtra("headFrame", headUrl);
        intent.putExtra("city", city);
        startActivity(intent);
    }

    private void shareProfile() {
//        分享地址
        String shareAddress = "http://download.example/app";

        // The shared page is the app download address, with title and subtitle taken from string
        // resources.
        BaseMediaObject web = new UMWeb(shareAddress);
//        分享标题
        web.setTitle(getResources().getString(R.string.share_title));
//        分享副标题
        web.setDescription(getResources().getString(R.string.share_subtitle));
        ShareBoardConfig config = new ShareBoardConfig();
        // The board appears at the bottom. When the same setter is called twice, the later call
        // decides, so the cancel button ends up hidden.
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        // 显示取消按钮
        config.setCancelButtonVisibility(true);
        // 设置平台列表主标题
        config.setTitleText("分享至");
        // 设置平台列表主标题文字颜色
        config.setTitleTextColor(getResources().getColor(R.color.font_333333));
        // 设置菜单项文字颜色
        config.setMenuItemTextColor(getResources().getColor(R.color.font_333333));
        // 是否显示指示器
        config.setIndicatorVisibility(false);
        // 设置取消按钮是否可见
        config.setCancelButtonVisibility(false);
        // 设置分享面板背景颜色
        config.setShareboardBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * 初始化动态列表
     */
    private void initDynamicList() {
        // Builds the vertical posts list in box1 with a custom empty view. Child-view taps are
        // routed by view id.
        dynamicAdapter = new MineDynamicAdapter(mContext, getParentFragmentManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        box1.setLayoutManager(layoutManager);
        box1.setAdapter(dynamicAdapter);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data_view, null);
        TextView tvNoData = emptyView.findViewById(R.id.no_data_text);
        tvNoData.setText("未发布过动态");
        dynamicAdapter.setEmptyView(emptyView);
        // 点击事件
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly. The lookup runs before the switch,
                // so every handled view needs a valid row.
                MineDynamicBean.DataBean.ListBean dynamicInfo = dynamicAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.dianzan:
                        //======================点赞===========================
                        BuryingPointUtils.buryingPoint("C005");
                        //进行点赞上传
                        int dynamicId = dynamicInfo.getId();
                        // is_praise 1 means already liked, so the tap sends "del". Any other value
                        // sends "add". Both pass the post id as content and type "1".
                        if (dynamicInfo.getIs_praise() == 1) {
                            unpraiseDynamic("" + dynamicInfo.getUser_id(), "" + dynamicId, "1", "del", position);
                        } else {
                            praiseDynamic("" + dynamicInfo.getUser_id(), "" + dynamicId, "1", "add", position);
                        }
                        break;
                    case R.id.pinglun:
                        //======================评论===========================
                    case R.id.zhengge_item:
                        // 打开动态详情
                        openDynamicDetails(position);
                        break;
                    case R.id.dy_head_image:
                        //======================头像======================
                        intent = new Intent(getContext(), PersonalHomepageActivity.class);
                        intent.putExtra("from_uid", dynamicInfo.getUser_id());
                        ArmsUtils.startActivity(intent);
                        break;
                }
            }
        });


        // Only the delete action is wired. flag and type are ignored, and every action deletes the
        // post with that id at that index.
        dynamicAdapter.setOnDynamicActionListener(new MineDynamicAdapter.DynamicActionListener() {
            @Override
            public void onAction(String flag, int type, int id, int index) {
                //删除动态
                deleteDynamic(id, index);
            }
        });
    }

    // 添加游戏弹窗
    public void showGameDialog() {
        // Each call builds a new bottom dialog, new view references and a new adapter. The dialog
        // closes on an outside tap, the cancel button, or after a game is chosen.
        Dialog dialog = new Dialog(getActivity(), R.style.AboutBirthdayTheme);
        dialog.setCanceledOnTouchOutside(true);// 点击外部可关闭
        dialog.setCancelable(true);// 设置可取消对话框
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim);
        window.setContentView(View.inflate(getActivity(), R.layout.my_order_gamedialog, null));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // The views exist by now because window.setContentView installed the layout before show().
        gameBoxCancel = (TextView) dialog.findViewById(R.id.game_box_cancel);
        gameBoxList = (RecyclerView) dialog.findViewById(R.id.game_box_list);
        gameBox = (RelativeLayout) dialog.findViewById(R.id.game_box);
        gameBoxCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The request starts before mGameBoxAdapter3 is assigned below. Its onNext uses that
        // field, so the adapter must be assigned before the response is handled.
        loadGameSkills();

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        gameBoxList.setLayoutManager(layoutManager);
        mGameBoxAdapter3 = new GameBoxAdapter3(getContext(), new GameBoxAdapter3.GameBoxClickListener() {

            @Override
            public void onItemClick(GameListBean.DataBean dataBean, String gameStr, boolean isBackStr) {
                intent = new Intent(getContext(), GameAddActivity.class);
                intent.putExtra("way", "add");
                intent.putExtra("type", dataBean.getName());
                intent.putExtra("id", dataBean.getId());
                intent.putExtra("imgBg", dataBean.getImage());
                // In add mode "ids" carries the game type. The edit flow puts the record id under
                // "ids" and the type under "gameType".
                intent.putExtra("ids", dataBean.getGame_type());

                // Request code 100000 does not match the 10000 checked in onActivityResult. The
                // profile still reloads through onResume when this screen returns.
                startActivityForResult(intent, 100000);
                dialog.dismiss();
            }
        });
        gameBoxList.setAdapter(mGameBoxAdapter3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning from the card editor reloads the profile even
        // when nothing was saved.
        if (requestCode == 10000){//重新获取数据
            Log.d("重新获取个人主页数据", "onActivityResult: request---"+requestCode);
            loadUserHomePage();
        }
    }

    /**
     * Fetches the profile and rebuilds the header, banner, skills, labels, voice, rooms and gifts
     * from it. It also caches values that click handlers and other loads read later.
     */
    private void loadUserHomePage() {
        RxUtils.loading(commonModel.userHomePageNew(), this)
                .subscribe(new ErrorHandleSubscriber<MineNewUserBean>(mErrorHandler) {
                    @Override
                    public void onNext(MineNewUserBean resp) {

                        // 先清空列表
                        images.clear();
                        // These lists are cleared before the code check, so a failed response also
                        // empties them.
                        roomInfos.clear();
                        giftsList.clear();

                        Gson gson = new Gson();
                        if (resp.getCode() == 1) {
                            // Cached for entering the user's own room from the drawer.
                            headImgUrl = resp.getData().getUserInfo().getHeadimgurl();
                            GlideArms.with(mContext)
                                    .load(resp.getData().getUserInfo().getHeadimgurl())
                                    .placeholder(R.mipmap.no_tou)
                                    .error(R.mipmap.no_tou)
                                    .circleCrop()//圆形头像
                                    .into(iv_head);
                            // The slogan line shows only when the slogan is non-null and
                            // non-empty.
                            if (resp.getData().getUserInfo().getHeadFrameSlogans() == null || resp.getData().getUserInfo().getHeadFrameSlogans().equals("")){
                                text_tioname.setVisibility(View.GONE);
                            }else {
                                text_tioname.setText(resp.getData().getUserInfo().getHeadFrameSlogans());
                                text_tioname.setVisibility(View.VISIBLE);
                            }
                            // 加载头像框
                            SvgaUtils.initAnimator(mContext, mIvHeadFrame, resp.getData().getUserInfo().getHeadFrame());
                            // An empty city keeps the previously cached value.
                            if (!TextUtils.isEmpty(resp.getData().getUserInfo().getCity())){
                                city = resp.getData().getUserInfo().getCity();
                            }
                            // 基本信息
                            tv_name.setText(unescapeHtml(resp.getData().getUserInfo().getNickname()));// 昵称
                            // Sex value 1 shows the boy icon; any other value, including 0, shows
                            // the girl icon.
                            if (resp.getData().getUserInfo().getSex() == 1) {// 性别 1男
                                img_sex.setImageResource(R.mipmap.gender_boy);
                            } else {
                                img_sex.setImageResource(R.mipmap.gender_girl);
                            }
                            // A uid of 0 leaves the ID text as it was.
                            if (resp.getData().getUserInfo().getUid() != 0) { // 账号id
                                tv_ID.setText("ID:" + resp.getData().getUserInfo().getUid());
                            }
                            // Drops a ".00" ending by cutting the last three characters, so
                            // "128.00" shows as "128". An empty value shows "0".
                            String charm = resp.getData().getUserInfo().getMizuan();
                            if (!TextUtils.isEmpty(charm) && charm.contains(".00")) {
                                tvNl.setText(charm.substring(0, charm.length() - 3));
                            } else {
                                tvNl.setText(TextUtils.isEmpty(charm) ? "0" : charm);
                            }
                            String credit = resp.getData().getUserInfo().getStar();
                            // Same trimming as charm, so "56.00" shows as "56".
                            if (!TextUtils.isEmpty(credit) && credit.contains(".00")) {
                                tvXy.setText(credit.substring(0, credit.length() - 3));
                            } else {
                                tvXy.setText(TextUtils.isEmpty(credit) ? "0" : credit);
                            }
                            // 实名认证图标
                            updateRealNameState(resp.getData().getUserInfo().getIs_idcard());
                            resp.getData().getUserInfo().getVip_level();
                            Glide.with(getContext())
                                    .load(resp.getData().getUserInfo().getVip_img())
                                    .into(level);
                            // 关注数
                            tvGuanzhu.setText(resp.getData().getUserInfo().getFollows_num() + "");
                            // Counts are kept in fields so the click handlers can send them to
                            // ThinkingDataUtils without reading the text views.
                            guanzhus = resp.getData().getUserInfo().getFollows_num();
                            // 粉丝数
                            tvFensishu.setText(resp.getData().getUserInfo().getFans_num() + "");
                            fensi = resp.getData().getUserInfo().getFans_num();
                            // 访客数
                            tvFangke.setText(resp.getData().getUserInfo().getVisitor_num() + "");
                            fangke = resp.getData().getUserInfo().getVisitor_num();
                            // 足迹数
                            tvZuji.setText(resp.getData().getUserInfo().getFoot_num() + "");
                            zuji = resp.getData().getUserInfo().getFoot_num();
                            // banner轮播图
                            if (resp.getData().getImglist() != null && resp.getData().getImglist().size() > 0) {
                                for (MineNewUserBean.DataBean.ImgList bannerBean : resp.getData().getImglist()) {
                                    images.add(bannerBean.getImg());
                                }
                                isDefaultBanner = false;
                            } else {// 默认banner
                                String filePath = MipmapToUri.getMipmapToUri(mContext, R.mipmap.mine_default_banner_bg);
                                isDefaultBanner = true;
                                images.add(filePath);
                            }
                            // Called after images is filled, so the adapter created or notified
                            // here sees the new pictures.
                            refreshBanner();
                            // 更新技能列表
                            if (resp.getData().getSkilllist() != null && resp.getData().getSkilllist().size() > 0) {
                                // skillList is refilled alongside the adapter, because
                                // loadGameSkills matches games against it.
                                skillAdapter.setData(resp.getData().getSkilllist());
                                skillList.clear();
                                skillList.addAll(resp.getData().getSkilllist());
                            } else {
                                skillAdapter.setData(new ArrayList<>());
                                skillList.clear();
                            }

                            // 签名
                            if (TextUtils.isEmpty(resp.getData().getSignature())) {
                                // Without a signature, a fixed placeholder line is shown. A
                                // signature is unescaped before display.
                                tv_qianming.setText("这个家伙很懒，什么都没留下");
                            } else {
                                tv_qianming.setText(unescapeHtml(resp.getData().getSignature()));
                            }
                            // 个人标签
                            myLabels = Arrays.asList(resp.getData().getUserInfo().getMy_labels());
                            if (myLabels == null || myLabels.size() <= 0) {
                                lable_recyc1.setVisibility(View.GONE);
                            } else {
                                lable_recyc1.setVisibility(View.VISIBLE);
                                // A new TagAdapter is built on each load. Text color and
                                // background are looked up by position from RandomColorUtils.
                                lable_recyc1.setAdapter(new TagAdapter<String>(myLabels) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.lable_item,
                                                lable_recyc1, false);
                                        tv.setText(s);
                                        tv.setTextColor(Color.parseColor(RandomColorUtils.getInstance().getRandomColorId(position)));
                                        tv.setBackground(RandomColorUtils.getInstance().getRandomDrawable(mContext, position));
                                        return tv;
                                    }
                                });
                            }

                            // 心动标签
                            taLabels = Arrays.asList(resp.getData().getUserInfo().getTa_labels());
                            // Non-empty ta labels are joined with "/" and shown in pink, and the
                            // fill-in prompt is hidden.
                            if (taLabels != null && taLabels.size() > 0) {
                                String labelStr = "";
                                for (int i = 0; i < taLabels.size(); i++) {
                                    // Builds the string by appending each earlier label with a
                                    // separator, then adding the last label at the end. For
                                    // ["a", "b", "c"] that gives "a/", then "a/b/", then "a/b/c".
                                    // A single label ["a"] gives "a" with no separator.
                                    if (i == taLabels.size() - 1) {
                                        labelStr += taLabels.get(i);
                                    } else {
                                        labelStr += taLabels.get(i) + "/";
                                    }
                                }
                                tianxie.setVisibility(View.GONE);
                                mImgHeart.setVisibility(View.VISIBLE);
                                tvYujian.setText(labelStr);
                                tvYujian.setTextColor(Color.parseColor("#F758FF"));
                            } else {
                                tianxie.setVisibility(View.VISIBLE);
                                // The arrow drawable needs explicit bounds for
                                // setCompoundDrawables to draw it; they are 120 by 100 converted
                                // through MyUtil.px2dip.
                                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_right_white);
                                drawable.setBounds(0, 0, MyUtil.px2dip(mContext, 120.0f), MyUtil.px2dip(mContext, 100.0f));
                                tianxie.setCompoundDrawables(null, null, drawable, null);
                                mImgHeart.setVisibility(View.GONE);
                                tvYujian.setText("填写后，被搭讪几率增加");
                                tvYujian.setTextColor(Color.parseColor("#8F8A99"));
                            }

                            // 语音处理
                            yuyinUrl = resp.getData().getUserInfo().getMy_voice();
                            if (TextUtils.isEmpty(yuyinUrl)) {
                                txtVoiceStatus.setText("点击录音");
                                txtVoiceStatus.setVisibility(View.VISIBLE);
                                imgBoLang.setVisibility(View.GONE);
                                txtVoiceTime.setVisibility(View.GONE);
                            } else {
                                txtVoiceStatus.setVisibility(View.GONE);
                                imgBoLang.setVisibility(View.VISIBLE);
                                txtVoiceTime.setVisibility(View.VISIBLE);
                                dyVoicePlay.setImageResource(R.mipmap.my_play);
                                playVoice(yuyinUrl);
                            }
                        } else {
                            // For a non-1 code the voice URL is cleared and isDefaultBanner set.
                            // If data is still present, the room and gift sections below are
                            // processed as usual.
                            yuyinUrl = "";
                            txtVoiceStatus.setText("录制语音");
                            isDefaultBanner = true;
                            if (resp.getData() == null) {
                                return;
                            }
                        }

                        //房间
                        List<MineNewUserBean.DataBean.RoomInfoBean> data = resp.getData().getRoom_info();
                        // Keeps at most the first three rooms. For example, five rooms show the
                        // ones at indexes 0, 1 and 2; two rooms show both.
                        if (data != null && data.size() > 0) {
                            //只获取三条
                            List<MineNewUserBean.DataBean.RoomInfoBean> list = new ArrayList<>();
                            if (data.size() > 3) {
                                list.add(data.get(0));
                                list.add(data.get(1));
                                list.add(data.get(2));
                            } else {
                                list.addAll(data);
                            }
                            roomAdapter.setData(list);
                            roomList.setVisibility(View.VISIBLE);
                            rltNotData.setVisibility(View.GONE);
                        } else {
                            roomList.setVisibility(View.GONE);
                            rltNotData.setVisibility(View.VISIBLE);
                        }

                        //收到礼物数据
                        if (resp.getData().getGifts() != null && resp.getData().getGifts().size() > 0) {
                            // 礼物数据
                            giftAdapter.setData(resp.getData().getGifts());
                            //礼物赋值给备用集合（收到礼物）
                            mReceivedGiftsList = resp.getData().getGifts();
                        }

                        //送出礼物数据
                        if (resp.getData().getGifts_send() != null && resp.getData().getGifts_send().size() > 0) {
                            // 礼物数据
                            giftSentAdapter.setData(resp.getData().getGifts_send());
                            //礼物赋值备用集合（送出礼物）
                            mSentGiftsList = resp.getData().getGifts_send();
                        }

                        //更新礼物切换UI
                        updateGiftListVisibility();
                    }
                });
    }

    /**
     * 更新礼物列表显示/隐藏状态
     */
    private void updateGiftListVisibility() {
        // Exactly one of the two grids or the no-gift hint ends up visible. For example, tab 2
        // with mSentGiftsList null shows only the hint.
        if (currentGiftTab == 1) {//收到礼物切换
            if (mReceivedGiftsList != null && mReceivedGiftsList.size() > 0) {
                liwusdList.setVisibility(View.VISIBLE);
                liwuscList.setVisibility(View.GONE);
                rltNotLwData.setVisibility(View.GONE);
            } else {
                //收到没数据
                liwusdList.setVisibility(View.GONE);
                liwuscList.setVisibility(View.GONE);
                rltNotLwData.setVisibility(View.VISIBLE);
            }
        } else {//送出礼物切换
            if (mSentGiftsList != null && mSentGiftsList.size() > 0) {
                liwusdList.setVisibility(View.GONE);
                liwuscList.setVisibility(View.VISIBLE);
                rltNotLwData.setVisibility(View.GONE);
            } else {
                liwusdList.setVisibility(View.GONE);
                liwuscList.setVisibility(View.GONE);
                rltNotLwData.setVisibility(View.VISIBLE);
            }
        }
    }

}
