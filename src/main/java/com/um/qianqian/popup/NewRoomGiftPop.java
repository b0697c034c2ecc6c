/*
 * Shows a bottom panel for sending gifts in a chat room: three tabs (liwu, baoshi, beibao) share
 * one grid RecyclerView by swapping adapters, above a horizontal list of mic users with a
 * select-all toggle, a count picker and a send button. The constructor binds the views, dims the
 * host window, registers on EventBus, fills the user list and the liwu grid from the passed
 * GiftListBean, and then calls gift_list to refresh the mizuan and star balances. On send, onClick
 * scans the active tab for its checked item, copies its id, price, kind, name and index into
 * shared fields, and hands off to sendGiftWithMode, which ends in sendGift. sendGift checks the
 * balance, calls sendGiftByUsers and on success posts a MessageBean on EventBus for the room to
 * play. dismiss restores the window alpha and unregisters from EventBus.
 */
package com.um.qianqian.popup;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.um.qianqian.R;
import com.um.qianqian.activity.SfbdActivity;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.adapter.GiftAdapter;
import com.um.qianqian.adapter.GiftPopAdapter;
import com.um.qianqian.adapter.GiftWareAdapter;
import com.um.qianqian.adapter.MicrophoneAdapter;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.KaiHeiEvent;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageEvent;
import com.um.qianqian.bean.Microphone;
import com.um.qianqian.bean.NewPayBean;
import com.um.qianqian.bean.StateMessage;
import com.um.qianqian.bean.gift.SendGiftByUsersBean;
import com.um.qianqian.bean.task.SignInDisplayBean;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.Arith;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.StringUtil;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class NewRoomGiftPop extends PopupWindow {
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.liwushuliang)
    TextView liwushuliang;
    @BindView(R.id.gift_recyclerview)
    RecyclerView giftRecyclerview;
    @BindView(R.id.zengsong)
    TextView zengsong;
    @BindView(R.id.user_recyclerview)
    RecyclerView userRecyclerView;
    @BindView(R.id.mizuan)
    TextView mizuan;
    @BindView(R.id.quanmai)
    ImageView quanmai;
    @BindView(R.id.baoshi)
    TextView baoshi;
    @BindView(R.id.liwu)
    TextView liwu;
    @BindView(R.id.beibao)
    TextView beibao;
    @BindView(R.id.toubu_one)
    LinearLayout toubuOne;
    @BindView(R.id.view_mizuan)
    View view_mizuan;
    @BindView(R.id.view_bbmx)
    View view_bbmx;
    @BindView(R.id.view_txt1)
    View view_txt1;
    @BindView(R.id.view_txt2)
    View view_txt2;
    @BindView(R.id.view_txt3)
    View view_txt3;

    /**
     * An empty giftId means no gift has been picked; sendGiftIfSelected and sendGift both check
     * for "" and stop with a toast. It is only set in the send branch, from the checked item of
     * the active tab.
     */
    private String giftId = "";              //礼物id
    /**
     * Parsed with Integer.parseInt in sendGift for the balance check; an empty value is replaced
     * there by "0", so a gift with no price always passes the check.
     */
    private String giftPrice = "";              //礼物价格
    /**
     * Kind "1" is checked against mizuanAmount and kind "2" against starAmount in sendGift; any
     * other kind skips the balance check entirely.
     */
    private String giftKind = "";              //礼物类型
    GiftAdapter baoshiAdapter;
    GiftPopAdapter giftAdapter;
    GiftWareAdapter myWaresAdapter;
    /**
     * Set only by onMyWaresItemClick and never cleared, and sendGiftByUsers receives it on every
     * send, whichever tab is active, so it holds the last beibao item tapped or "" if none.
     */
    String myWaresId = "";                //背包id
    /**
     * 0 means the liwu tab, 1 baoshi and 2 beibao; the tab clicks set it, and both the send branch
     * and the success path of sendGift read it to choose the adapter and list.
     */
    private int tabType = 0;
    /**
     * Reassigned three times in initGiftLists; only the last instance remains attached to the
     * RecyclerView.
     */
    private GridLayoutManager gridLayoutManager;
    private MicrophoneAdapter userAdapter;
    /**
     * Index into the list of the active tab. Item clicks set it and the send scan resets it; the
     * success path of sendGift reads it again after the network reply, so it indexes whatever list
     * is in giftList at that moment.
     */
    private int selectedPosition;
    /**
     * Screen position of the picked item image, captured just before the request; sendGift falls
     * back to it when the live view reports a zero coordinate at reply time.
     */
    int[] giftLocation = new int[2];
    private Activity activity;
    private List<Microphone.DataBean> users;
    private CommonModel commonModel;
    /**
     * Both balances start at 0 and are only filled when loadGiftList gets a reply, so a kind "1"
     * or "2" gift with a positive price shows the balance dialog until that first reply arrives.
     */
    private int mizuanAmount;
    private int starAmount;
    /**
     * The list passed in at construction: the tabs show its lists, and a successful beibao send
     * edits its my_wares list in place. loadGiftList parses into a local bean and never replaces
     * it.
     */
    private GiftListBean giftList;
    private LinearLayoutManager layoutManager;
    private Microphone.DataBean currentUser;
    private String roomType;
    /**
     * Host view used as the anchor for the count popup and the custom count input.
     */
    private ImageView readyview;
    private String chatRoomId;
    /**
     * Taken from the app component; each ErrorHandleSubscriber in this class, except the one in
     * updateGiftTaskStatus, reports request errors to it.
     */
    public RxErrorHandler rxErrorHandler;
    private String giftName;

    /**
     * The order matters: views are bound before any are used, the user list is filled before the
     * gift grid, and the balance request goes last so that its reply overwrites the mizuan label
     * that initUserList set from the passed list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public NewRoomGiftPop(Activity contex, List<Microphone.DataBean> users, CommonModel commonModel, GiftListBean gitList, Microphone.DataBean currentUser, ImageView readyview, String roomType, String chatRoomId) {
        super(contex);
        this.activity = contex;
        this.users = users;
        this.commonModel = commonModel;
        this.giftList = gitList;
        this.currentUser = currentUser;
        this.roomType = roomType;
        this.readyview = readyview;
        this.chatRoomId = chatRoomId;
        // Inflated with a null parent because the PopupWindow supplies the container; width and
        // height are set explicitly just below.
        View mMenuView = LayoutInflater.from(contex).inflate(R.layout.gif_layout_popu, null);
        rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(contex).rxErrorHandler();
        ButterKnife.bind(this, mMenuView);
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable lets the outside-touch setting close the popup while
        // showing nothing behind the content.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Dims the whole host window to 70% alpha while the panel is open; dismiss and
        // restoreWindowAlpha set it back to 1.
        WindowManager.LayoutParams lp = contex.getWindow().getAttributes();
        lp.alpha = 0.7f;
        contex.getWindow().setAttributes(lp);
        contex.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Registration happens only here, while dismiss unregisters, so once dismissed this
        // instance no longer receives receiveMsg even if it is shown again.
        EventBus.getDefault().register(this);
        // Starts on the liwu tab, matching the initial tabType of 0 and the adapter attached in
        // initGiftLists.
        liwu.setSelected(true);
        baoshi.setSelected(false);
        beibao.setSelected(false);

        //初始化麦位信息
        initUserList();
        //初始化礼物信息
        initGiftLists();
        loadGiftList();
    }

    /**
     * Guards against no gift being picked, then converts giftId with Integer.parseInt and passes
     * it as mysl. sendGift only compares mysl with -1, so the parsed id just decides that gid is
     * sent as giftId instead of null.
     */
    private void sendGiftIfSelected(String userIds, List<Microphone.DataBean> users, boolean isMyWares) {
        if ("".equals(giftId)) {
            ToastUtil.showToast(activity, "请选择要送的礼物");
            return;
        }
        sendGift(userIds, users, isMyWares, Integer.parseInt(giftId));
    }

    /**
     * Forwards its argument unchanged to taskCallback (the only caller passes 4) and only logs the
     * result. The host activity must be a MyBaseArmActivity, or both casts throw.
     */
    private void updateGiftTaskStatus(int userId) {
        RxUtils.loading(commonModel.taskCallback(userId),
                        ((MyBaseArmActivity)activity))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(((MyBaseArmActivity)activity).mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        // The response data is an AES string; after decrypting it is wrapped in a
                        // {"code":1,"data":...} envelope so that JsonUtil can parse it into the
                        // same bean shape as a full reply.
                        String result = AESHelper.decryptString(data.getData().toString());
                        String moneyStr = "{\"code\":1,\"data\":" + result + "}";
                        SignInDisplayBean signInDisplayBean = JsonUtil.parseJSON(moneyStr, SignInDisplayBean.class);
                        if (signInDisplayBean != null && signInDisplayBean.getCode() == 1) {
                            Log.d("分享功能", "状态值:taskStatus---- " + signInDisplayBean.getCode() + ";赠送礼物修改为待领取状态成功");
                        } else {
                            Log.d("分享功能", "状态值:taskStatus---- " + (signInDisplayBean == null ? null : signInDisplayBean.getCode()) + ";赠送礼物修改为待领取状态失败");
                        }
                    }
                });
    }

    /**
     * Reports the gift task only when the reply has at least one receiver, the stored user id
     * equals the logged-in id and the stored flag equals 1. The user-id lookup defaults to the
     * current id, so a missing key passes the id check and only the flag decides.
     */
    private void maybeReportGiftTask(int type,List<SendGiftByUsersBean.DataBean> data) {
        // The user id has its own key; the status key keeps its leading space. Both cast the
        // stored value to int, so it must be an Integer, or the cast throws.
        int userIdkey = (int) SharedPreferencesUtils.getParam(activity, "taskSendGiftUser", LoginSession.getLoginData().getUserId());
        int saveType = (int) SharedPreferencesUtils.getParam(activity, " clickTaskSendGift", 0);
        if (data != null && data.size() > 0 && LoginSession.getLoginData().getUserId() == userIdkey && saveType == 1) {
            updateGiftTaskStatus(type);
        }
    }

    /**
     * Fetches gift_list, decrypts and wraps it as above, and refreshes only the two balances and
     * the mizuan label; the tab lists keep showing the list given at construction. sendGift calls
     * it again after a successful non-beibao send whose item type is not "2".
     */
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    private void loadGiftList() {
        RxUtils.loading(commonModel.gift_list()).subscribe(new ErrorHandleSubscriber<BaseBean>(rxErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null) {
                    return;
                }
                String result = AESHelper.decryptString(baseBean.getData().toString());
                String moneyStr = "{\"code\":1,\"data\":" + result + "}";
                GiftListBean giftListBean = JsonUtil.parseJSON(moneyStr, GiftListBean.class);
                if (giftListBean != null) {
                    // An empty string leaves the previous balance in place; a non-empty value is
                    // parsed with Integer.parseInt, so e.g. "120" sets mizuanAmount to 120.
                    if (!giftListBean.getData().getMizuan().equals("")) {
                        mizuanAmount = Integer.parseInt(giftListBean.getData().getMizuan());
                    }
                    if (!giftListBean.getData().getStar().equals("")) {
                        starAmount = Integer.parseInt(giftListBean.getData().getStar());
                    }
                    // The label is set even when the value is empty, so it can show an empty text
                    // while mizuanAmount keeps its old number.
                    mizuan.setText("" + giftListBean.getData().getMizuan());
                }
            }
        });
    }

    /**
     * 初始化礼物
     */
    private void initGiftLists() {
        // Only the liwu adapter is attached, filled and given a click listener here; the baoshi
        // and beibao adapters are just created, and get their data and listeners the first time
        // their tab is clicked.
        giftAdapter = new GiftPopAdapter();
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);
        giftRecyclerview.setAdapter(giftAdapter);
        giftAdapter.setNewData(giftList.getData().getGifts());
        bindGiftClick();
        //宝石
        baoshiAdapter = new GiftAdapter();
        // Each assignment replaces the grid manager with another four-column one, so the visible
        // layout stays the same; the adapter still attached is the liwu one.
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);
        //背包
        myWaresAdapter = new GiftWareAdapter();
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);

    }

    /**
     * 初始化成员头像
     */
    private void initUserList() {
        // Shows the mizuan value from the passed list at once; loadGiftList overwrites it when its
        // reply arrives.
        mizuan.setText("" + giftList.getData().getMizuan());
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRecyclerView.setLayoutManager(layoutManager);
        // With no users the adapter is never created and userAdapter stays null; the quanmai and
        // zengsong branches of onClick both return on an empty users list before they touch it.
        if (users.size() != 0) {
            for (int i = 0; i < users.size(); i++) {
                // The user objects come from the caller, so flags left set by an earlier panel are
                // cleared here and each panel opens with nobody selected.
                users.get(i).isSelect = false;
            }
            userAdapter = new MicrophoneAdapter(activity, userRecyclerView, users, roomType);
            userRecyclerView.setAdapter(userAdapter);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.img_next, R.id.liwushuliang, R.id.zengsong, R.id.quanmai, R.id.liwu, R.id.baoshi, R.id.beibao, R.id.view_mizuan})
    public void onClick(View view) {
        // The whole switch runs only when isFastClick returns true; otherwise the tap is ignored.
        if (StringUtil.Utils.isFastClick()) {
            switch (view.getId()) {
                // Recharge: the popup is dismissed at once, without waiting for the config
                // request. Request errors go to the error handler.
                case R.id.view_mizuan:
                    //充值
                    HashMap<String, String> map = new HashMap<>();
                    map.put("chatroom_id", chatRoomId);
                    ThinkingDataUtils.thinkingDataTrack("recharge", map);
                    RxUtils.loading(commonModel.getRechargeConfig())
                            .subscribe(new ErrorHandleSubscriber<NewPayBean>(rxErrorHandler) {
                                @Override
                                public void onNext(NewPayBean newPayBean) {
                                    Log.d("杉德支付", new Gson().toJson(newPayBean));
                                    // Type 2 opens a web recharge page with the session token and
                                    // user id in its query string, type 3 opens NengLiangActivity,
                                    // and any other value opens nothing.
                                    int rechargePageType = newPayBean.getData().getRechargePageType();
                                    if (rechargePageType == 2) {
                                        //判断支付类型，后台传值跳转
                                        Intent intent = new Intent(activity, PayWebViewActivity.class);
                                        String url = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
                                        intent.putExtra("url", "https://hd.app.example/#/pages/h5_recharge/index" + url);
                                        intent.putExtra("title", "打赏");
                                        activity.startActivity(intent);
                                    } else {
                                        if (rechargePageType == 3) {
                                            Intent intent = new Intent(activity, NengLiangActivity.class);
                                            intent.putExtra("activityId", "");
                                            ArmsUtils.startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                }
                            });
                    // The slide animations are applied only when the host is a RoomCommonActivity.
                    if (activity instanceof RoomCommonActivity) {
                        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    }
                    dismiss();
                    break;
                case R.id.liwushuliang:
                    BuryingPointUtils.buryingPoint("D031");
                    // Marks the count label as active and turns the arrow 180 degrees;
                    // restoreArrow reverses both when the count popup closes.
                    liwushuliang.setSelected(true);
                    rotateArrow(imgNext, 0, 180f).start();
                    GiftNumberPopup numberPopup = new GiftNumberPopup(activity);
                    // Measuring with 0 specs (UNSPECIFIED) yields the popup's natural size before
                    // it is shown, which the position math below needs.
                    numberPopup.getPopupView().measure(0, 0);
                    final int itemWidth = numberPopup.getPopupView().getMeasuredWidth();
                    final int itemHeight = numberPopup.getPopupView().getMeasuredHeight();
                    int[] location = new int[2];
                    readyview.getLocationOnScreen(location);
                    // Centers the popup horizontally on readyview and places it above it, then
                    // shifts it by fixed pixel offsets. Example: readyview at (0, 1800), 1080
                    // wide, popup 300x600 gives x = 0 + 540 - 150 + 350 = 740 and y = 1800 - 600 +
                    // 190 = 1390.
                    int itemX = location[0] + readyview.getWidth() / 2 - itemWidth / 2 + 350;
                    int itemY = location[1] - itemHeight + 190;
                    // Gravity 0 makes x and y absolute screen coordinates from the top-left.
                    numberPopup.showAtLocation(readyview, 0, itemX, itemY);
                    numberPopup.getListView().setOnItemClickListener((parent, itemView, position, id) -> {
                        // Row 0 opens the free-entry input; any other row takes a preset value
                        // from the popup's adapter.
                        if (position == 0) {
                            MoneyInputPopup moneyInput = new MoneyInputPopup(activity);
                            moneyInput.showAtLocation(readyview, Gravity.BOTTOM, 0, 0);
                            moneyInput.getOkButton().setText("确定");
                            // Closing the input sets the host window alpha back to 1.
                            moneyInput.setOnDismissListener(() -> restoreWindowAlpha());
                            moneyInput.getOkButton().setOnClickListener(v -> {
                                String inputNum = moneyInput.getInput().getText().toString();
                                // Non-empty text is stored as typed, and empty text keeps the
                                // previous count. sendGift later strips "x" and parses it with
                                // Integer.valueOf, which throws on non-numeric text.
                                if (!TextUtils.isEmpty(inputNum.trim())) {
                                    liwushuliang.setText(inputNum);
                                }
                                moneyInput.dismiss();
                            });
                        } else {
                            // A preset row is shown only up to its first comma, so an item "10,A"
                            // sets the label to "10"; a row with no comma leaves the count
                            // unchanged.
                            String atected = numberPopup.getAdapter().getItems().get(position);
                            if (atected.contains(",")) {
                                atected = atected.split(",")[0];
                                liwushuliang.setText(atected);
                            }
                        }
                        numberPopup.dismiss();
                    });
                    // Closing the count popup by any means, a row tap included, turns the arrow
                    // back and clears the label's selected state.
                    numberPopup.setOnDismissListener(() -> restoreArrow());
                    break;
                case R.id.quanmai:
                    // Returns before using userAdapter, which is null when there are no users.
                    if (users.size() == 0) {
                        return;
                    }
                    List<Microphone.DataBean> data = userAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        LogUtils.debugInfo("====data是与否" + i, data.get(i).isSelect + "");
                    }
                    // The toggle reads the button's own selected state, not the users' flags.
                    // Selecting all skips entries whose head image URL is empty, while clearing
                    // resets every entry.
                    if (quanmai.isSelected()) {
                        quanmai.setSelected(false);
                        //修改麦上所有人的状态为非全选中
                        for (Microphone.DataBean bean : data) {
                            bean.isSelect = false;
                            userAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //修改麦上所有人的状态为全选中
                        quanmai.setSelected(true);
                        for (Microphone.DataBean bean : data) {
                            if (!TextUtils.isEmpty(bean.getHeadImgUrl())) {
                                bean.isSelect = true;
                            }
                            userAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case R.id.liwu:
                    // Switching tabs reattaches the adapter and resets its data to the same bean
                    // objects, so each tab keeps its is_check flags when it is shown again.
                    liwu.setSelected(true);
                    baoshi.setSelected(false);
                    beibao.setSelected(false);
                    view_txt1.setVisibility(View.VISIBLE);
                    view_txt2.setVisibility(View.GONE);
                    view_txt3.setVisibility(View.GONE);
                    // The mizuan row is shown on the liwu and baoshi tabs, and view_bbmx replaces
                    // it on the beibao tab.
                    view_mizuan.setVisibility(View.VISIBLE);
                    view_bbmx.setVisibility(View.GONE);
                    giftRecyclerview.setAdapter(giftAdapter);
                    giftAdapter.setNewData(giftList.getData().getGifts());
                    tabType = 0;
                    break;
                case R.id.baoshi:
                    //宝石
                    baoshi.setSelected(true);
                    liwu.setSelected(false);
                    beibao.setSelected(false);
                    view_txt1.setVisibility(View.GONE);
                    view_txt2.setVisibility(View.VISIBLE);
                    view_txt3.setVisibility(View.GONE);
                    view_mizuan.setVisibility(View.VISIBLE);
                    view_bbmx.setVisibility(View.GONE);
                    giftRecyclerview.setAdapter(baoshiAdapter);
                    baoshiAdapter.setNewData(giftList.getData().getBaoshi());
                    // Rebinding on every tab click replaces the previous listener instead of
                    // adding another.
                    bindBaoshiClick();
                    tabType = 1;
                    break;
                case R.id.beibao:
                    //背包
                    beibao.setSelected(true);
                    liwu.setSelected(false);
                    baoshi.setSelected(false);
                    view_txt1.setVisibility(View.GONE);
                    view_txt2.setVisibility(View.GONE);
                    view_txt3.setVisibility(View.VISIBLE);
                    view_mizuan.setVisibility(View.GONE);
                    view_bbmx.setVisibility(View.VISIBLE);
                    giftRecyclerview.setAdapter(myWaresAdapter);
                    myWaresAdapter.setNewData(giftList.getData().getMy_wares());
                    bindMyWaresClick();
                    tabType = 2;
                    break;
                case R.id.zengsong:
                    Log.d("礼物特效", "开始发送");
                    // Shows a toast and returns when the mic list is empty, since userAdapter is
                    // null in that case.
                    if (users.size() == 0) {
                        ToastUtil.showToast(activity, "暂无要送的麦位或者用户！");
                        return;
                    }
                    // This local list shadows the users field and is read from the adapter, whose
                    // entries carry the isSelect flags.
                    List<Microphone.DataBean> users = userAdapter.getData();
                    List<Microphone.DataBean> sendUsers = new ArrayList<>();
                    // Builds a comma-separated id list with a trailing comma, later trimmed off:
                    // selected ids 12 and 34 give "12,34," and then "12,34". An empty buffer means
                    // nobody is selected.
                    StringBuffer sbUser = new StringBuffer();
                    for (Microphone.DataBean user : users) {
                        if (user.isSelect) {
                            sbUser.append(user.getUserId() + ",");
                            sendUsers.add(user);
                        }
                    }
                    LogUtils.debugInfo("====要送的人", sbUser.toString());
                    if (TextUtils.isEmpty(sbUser.toString())) {
                        ToastUtil.showToast(activity, "请选择要送的麦位或者用户！");
                        return;
                    }
                    String userIds = sbUser.toString().substring(0, sbUser.toString().length() - 1);
                    // The first checked item wins. If no item in the active tab is checked,
                    // giftId, price, kind, name and selectedPosition keep whatever the last scan
                    // or tap left, and giftId is "" only if no scan has found an item yet.
                    if (tabType == 0) {
                        for (int i = 0; i < giftAdapter.getData().size(); i++) {
                            if (giftAdapter.getData().get(i).getIs_check() == 1) {
                                giftId = "" + giftAdapter.getData().get(i).getId();
                                giftPrice = giftAdapter.getData().get(i).getPrice_004();
                                giftKind = "" + giftAdapter.getData().get(i).getKind();
                                giftName = "" + giftAdapter.getData().get(i).getName();
                                selectedPosition = i;
                                break;
                            }
                        }
                        // The image position is captured before the request, because the item view
                        // may be gone or recycled when the reply arrives.
                        View view1 = giftAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if (view1 != null) {
                            view1.getLocationOnScreen(giftLocation);
                        }
                        // Non-beibao items go through sendGiftIfSelected, which sends the gift id
                        // in the request.
                        sendGiftWithMode(userIds, sendUsers, false);
                        if (giftList.getData().getGifts() != null && giftList.getData().getGifts().size() > 0) {
                            GiftListBean.DataBean.GiftsBean giftsBean = giftList.getData().getGifts().get(selectedPosition);
                            // A selected item of type "2" dismisses the panel right away; the
                            // dismiss after the tab branches closes it in every other case as
                            // well.
                            if (TextUtils.equals("2", "" + giftsBean.getType())) {
                                this.dismiss();
                            }
                        }
                    } else if (tabType == 1) {
                        for (int i = 0; i < baoshiAdapter.getData().size(); i++) {
                            if (baoshiAdapter.getData().get(i).getIs_check() == 1) {
                                giftId = "" + baoshiAdapter.getData().get(i).getId();
                                giftName = "" + baoshiAdapter.getData().get(i).getName();
                                giftPrice = baoshiAdapter.getData().get(i).getPrice_004();
                                giftKind = "" + baoshiAdapter.getData().get(i).getKind();
                                selectedPosition = i;
                                break;
                            }
                        }
                        View view1 = baoshiAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if (view1 != null) {
                            view1.getLocationOnScreen(giftLocation);
                        }
                        sendGiftWithMode(userIds, sendUsers, false);
                        //判断是不是点中特效
                        if (giftList.getData().getBaoshi() != null && giftList.getData().getBaoshi().size() > selectedPosition) {
                            GiftListBean.DataBean.BaoshiBean baoshiBean = giftList.getData().getBaoshi().get(selectedPosition);
                            if (TextUtils.equals("2", "" + baoshiBean.getType())) {
                                this.dismiss();
                            }
                        }
                    } else if (tabType == 2) {
                        for (int i = 0; i < myWaresAdapter.getData().size(); i++) {
                            if (myWaresAdapter.getData().get(i).getIs_check() == 1) {
                                giftId = "" + myWaresAdapter.getData().get(i).getId();
                                giftPrice = myWaresAdapter.getData().get(i).getPrice_004();
                                giftKind = "" + myWaresAdapter.getData().get(i).getKind();
                                giftName = "" + myWaresAdapter.getData().get(i).getName();
                                selectedPosition = i;
                                break;
                            }
                        }
                        View view2 = myWaresAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if (view2 != null) {
                            view2.getLocationOnScreen(giftLocation);
                        }
                        // Beibao sends pass true, so sendGift receives -1 and sends a null gift
                        // id, and the item is named by myWaresId instead; sendGift still requires
                        // giftId to be non-empty.
                        sendGiftWithMode(userIds, sendUsers, true);
                        if (giftList.getData().getMy_wares() != null && giftList.getData().getMy_wares().size() > selectedPosition) {
                            GiftListBean.DataBean.MyWaresBean myWaresBean = giftList.getData().getMy_wares().get(selectedPosition);
                            if (myWaresBean.getType() == 2) {
                                this.dismiss();
                            }
                        }
                    }
                    // Runs after every tab branch, so the panel closes as soon as the request is
                    // started, and also when sendGift stopped early with a toast or a balance
                    // dialog.
                    this.dismiss();
                    break;
            }
        }
    }

    /**
     * Beibao sends skip sendGiftIfSelected and its parse of giftId; both paths end in sendGift,
     * which checks giftId again.
     */
    private void sendGiftWithMode(String userIds, List<Microphone.DataBean> sendUsers, boolean isMyWares) {
        if (isMyWares) {
            sendGift(userIds, sendUsers, isMyWares, -1);
        } else {
            sendGiftIfSelected(userIds, sendUsers, isMyWares);
        }
    }

    /**
     * setOnItemClickListener replaces any earlier listener, so calling this on each baoshi tab
     * click leaves exactly one.
     */
    private void bindBaoshiClick() {
        baoshiAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onBaoshiItemClick(baseQuickAdapter, view, i));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindMyWaresClick() {
        myWaresAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onMyWaresItemClick(baseQuickAdapter, view, i));
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindGiftClick() {
        giftAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onGiftItemClick(baseQuickAdapter, view, i));
    }

    /**
     * Single selection: every flag is cleared, the tapped item is set, and the same list is handed
     * back to the adapter to redraw. giftId is not set here; the send scan reads the flags later.
     */
    private void onGiftItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<GiftListBean.DataBean.GiftsBean> data = giftAdapter.getData();
        for (int d = 0; d < data.size(); d++) {
            data.get(d).setIs_check(0);
        }
        data.get(i).setIs_check(1);
        giftAdapter.setNewData(data);
        selectedPosition = i;
    }

    /**
     * The only place myWaresId is set; it keeps the last beibao item tapped even after the user
     * moves to another tab.
     */
    private void onMyWaresItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<GiftListBean.DataBean.MyWaresBean> data = myWaresAdapter.getData();
        for (int d = 0; d < data.size(); d++) {
            data.get(d).setIs_check(0);
        }
        myWaresId = data.get(i).getId();
        data.get(i).setIs_check(1);
        myWaresAdapter.setNewData(data);
        selectedPosition = i;
    }

    /**
     * Same single-selection pattern as the liwu tab, applied to the baoshi list.
     */
    private void onBaoshiItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        List<GiftListBean.DataBean.BaoshiBean> data = baoshiAdapter.getData();
        for (int d = 0; d < data.size(); d++) {
            data.get(d).setIs_check(0);
        }
        data.get(i).setIs_check(1);
        baoshiAdapter.setNewData(data);
        selectedPosition = i;
    }

    /**
     * Any stored real-name status other than 3 opens the dialog, which receives the status to pick
     * the screen it opens.
     */
    private void checkRealNameStatus() {
        int realNameStatus = SPUtils.getInstance().getInt("real_name_status");
        if (realNameStatus != 3) {
            showRealNameDialog(true, realNameStatus);
        }
    }

    /**
     * mysl equal to -1 marks a beibao send and makes the gift id null; any other value sends
     * giftId. Balance checks can stop the send before any request is made, and the reply updates
     * the UI and posts the gift message.
     */
    private void sendGift(String userIds, List<Microphone.DataBean> users, boolean iswares, int mysl) {
        if ("".equals(giftId)) {
            ToastUtil.showToast(activity, "请选择要送的礼物");
            return;
        }
        // With an empty price the balance check below compares against 0, so it passes for any
        // non-negative balance.
        if (giftPrice.equals("")) {
            giftPrice = "0";
        }
        Log.d("请选择要送的礼物", giftKind);
        // Example: kind "1", price "50" and mizuanAmount 30 gives 30 < 50, so the dialog is shown
        // and no request is sent; its right button opens NengLiangActivity.
        if (giftKind.equals("1") && mizuanAmount < Integer.parseInt(giftPrice)) {
            MyAlertDialog1 myDialog = new MyAlertDialog1(activity, "能量余额不足");
            myDialog.getmTvContent().setText("能量余额不足");
            myDialog.setmRlRightOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuryingPointUtils.buryingPoint("F003");
                    Intent intent = new Intent(activity, NengLiangActivity.class);
                    intent.putExtra("activityId", "");
                    activity.startActivity(intent);
                    myDialog.dismiss();
                }
            });
            myDialog.show();
            return;
        } else if (giftKind.equals("2") && starAmount < Integer.parseInt(giftPrice)) {
            MyAlertDialog1 myDialog = new MyAlertDialog1(activity, "用户星愿余额不足");
            myDialog.getmTvContent().setText("用户星愿余额不足");
            myDialog.setmRlRightOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuryingPointUtils.buryingPoint("F002");
                    ArmsUtils.startActivity(TaskCenterActivity.class);
                    myDialog.dismiss();
                }
            });
            myDialog.show();
            return;
        }
        //送礼
        String gid = "";
        if (mysl == -1) {
            gid = null;
        } else {
            gid = giftId;
        }
        // Turns the count label into a number string, e.g. "x10" becomes "10"; the same string is
        // parsed again for tracking and the toast.
        String sendNum = liwushuliang.getText().toString().replace("x", "").trim();
        List<Integer> list = new ArrayList<>();
        // Only the users passed in, the selected ones, become receivers.
        for (int i = 0; i < users.size(); i++) {
            int userId = users.get(i).getUserId();
            list.add(userId);
        }
        // The constants 2 and 0 are passed as they stand; myWaresId goes as a string even for
        // non-beibao sends.
        RxUtils.loading(commonModel.sendGiftByUsers(list, "" + myWaresId, gid, 2, Integer.valueOf(sendNum), chatRoomId, 0))
                .subscribe(new ErrorHandleSubscriber<SendGiftByUsersBean>(rxErrorHandler) {
                    @Override
                    public void onNext(SendGiftByUsersBean sendGiftByUsersBean) {
                        // The panel is dismissed as soon as any reply arrives, before the reply is
                        // checked.
                        dismiss();
                        // A reply without data is only tracked as a failure; no toast is shown and
                        // no message is posted.
                        if (sendGiftByUsersBean == null || sendGiftByUsersBean.getData() == null) {
                            //礼物赠送失败打点
                            ThinkingDataUtils.thinkingDataByGiveReward("", chatRoomId, "2", giftName, Integer.parseInt(sendNum), false, false, "聊天室打赏失败");

                        } else {
                            ToastUtil.showToast(activity, sendNum + "个" + giftName + "赠送成功");
                            LoginData mUser = LoginSession.getLoginData();
                            //礼物赠送成功打点
                            ThinkingDataUtils.thinkingDataByGiveReward("", chatRoomId, "2", giftName, Integer.parseInt(sendNum), false, false, "聊天室打赏成功");
                            if (sendGiftByUsersBean.getData() != null) {
                                MessageBean messageBean = new MessageBean();
                                messageBean.setUser_id(String.valueOf(mUser.getUserId()));
                                messageBean.setNickName(mUser.getNickname());
                                messageBean.setHeadimgurl(mUser.getHeadimgurl());
                                // Non-beibao path: the animation starts from the item image's
                                // current screen position. A zero x or y falls back to the
                                // position captured before sending, and a missing view to bottom
                                // center, e.g. 1080x2340 gives (540, 2240).
                                if (!iswares) {
                                    View view1 = tabType == 1 ? baoshiAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img) : giftAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                                    if (view1 != null) {
                                        view1.getLocationOnScreen(messageBean.location);
                                        if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                            messageBean.location = giftLocation;
                                        }
                                    } else {
                                        int width = QMUIDisplayHelper.getScreenWidth(activity);
                                        int height = QMUIDisplayHelper.getScreenHeight(activity);
                                        messageBean.location[0] = width / 2;
                                        messageBean.location[1] = height - 100;
                                    }
                                    LogUtils.debugInfo("礼物位置====多少" + messageBean.location[0] + ":" + messageBean.location[1]);
                                    // On the baoshi tab giftsBean is null and the type is read
                                    // from the baoshi list; otherwise it is read from the gifts
                                    // list, which is also the only source of e_name.
                                    GiftListBean.DataBean.GiftsBean giftsBean = tabType == 1 ? null : giftList.getData().getGifts().get(selectedPosition);
                                    String itemType = giftsBean != null ? "" + giftsBean.getType() : "" + giftList.getData().getBaoshi().get(selectedPosition).getType();
                                    // Images and count come from the first receiver entry of the
                                    // reply; the full list is still attached as receiverData
                                    // below.
                                    messageBean.headimgurl = sendGiftByUsersBean.getData().get(0).getSenderHeadImage();
                                    messageBean.show_img = sendGiftByUsersBean.getData().get(0).getGiftImage();
                                    messageBean.show_gif_img = sendGiftByUsersBean.getData().get(0).getGoodsShowGif();
                                    messageBean.type = "2";
                                    messageBean.giftNum = sendGiftByUsersBean.getData().get(0).getSendCount() + "";
                                    if (giftsBean != null) {
                                        messageBean.e_name = giftsBean.e_name;
                                    }
                                    messageBean.name = giftName;
                                    // Any type other than "2" reloads the balances; type "2"
                                    // instead forces the start point to bottom center.
                                    if (!TextUtils.equals("2", itemType)) {
                                        loadGiftList();
                                    } else {
                                        int width = QMUIDisplayHelper.getScreenWidth(activity);
                                        int height = QMUIDisplayHelper.getScreenHeight(activity);
                                        messageBean.location[0] = width / 2;
                                        messageBean.location[1] = height - 100;
                                    }
                                } else {
                                    // With no beibao items left the panel is dismissed and the
                                    // method returns without posting a message.
                                    if (giftList.getData().getMy_wares().size() == 0) {
                                        dismiss();
                                        return;
                                    }
                                    View view2 = myWaresAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                                    if (view2 != null) {
                                        view2.getLocationOnScreen(messageBean.location);
                                        if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                            messageBean.location = giftLocation;
                                        }
                                    } else {
                                        int width = QMUIDisplayHelper.getScreenWidth(activity);
                                        int height = QMUIDisplayHelper.getScreenHeight(activity);
                                        messageBean.location[0] = width / 2;
                                        messageBean.location[1] = height - 100;
                                    }
                                    GiftListBean.DataBean.MyWaresBean myWaresBean = giftList.getData().getMy_wares().get(selectedPosition);
                                    messageBean.show_img = sendGiftByUsersBean.getData().get(0).getGiftImage();
                                    messageBean.show_gif_img = sendGiftByUsersBean.getData().get(0).getGoodsShowGif();
                                    messageBean.giftNum = sendGiftByUsersBean.getData().get(0).getSendCount() + "";
                                    messageBean.type = "2";
                                    messageBean.name = myWaresBean.getName();
                                    // Beibao items whose type is not 2 have their count lowered
                                    // locally by receivers times count. Example: num 10, userIds
                                    // "12,34" and sendNum "3" gives 10 - 2 * 3 = 4, shown as "x4".
                                    // A result of 0 or less removes the item from the list.
                                    if (myWaresBean.getType() != 2) {
                                        int num = myWaresBean.getNum();
                                        int sendMansize = userIds.split(",").length;
                                        if (sendMansize > 0) {
                                            num = num - sendMansize * Arith.strToInt(sendNum);
                                            if (num <= 0) {
                                                giftList.getData().getMy_wares().remove(selectedPosition);
                                                //刷新操作
                                                if (giftList.getData().getMy_wares().size() == 0) {
                                                    dismiss();
                                                } else {
                                                    myWaresAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            // The bean is still held here even after removal, so
                                            // its count and price label are updated either way
                                            // before the grid is redrawn again.
                                            myWaresBean.setNum(num);//改变后显示的数量
                                            myWaresBean.setPrice("x" + num);
                                            myWaresAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        int width = QMUIDisplayHelper.getScreenWidth(activity);
                                        int height = QMUIDisplayHelper.getScreenHeight(activity);
                                        messageBean.location[0] = width / 2;
                                        messageBean.location[1] = height - 100;
                                    }
                                }
                                // The closeGift value is read from the stored "pag1" integer and
                                // carried with the message.
                                messageBean.setMessageType("4");
                                messageBean.setCloseGift(SPUtils.getInstance().getInt("pag1"));
                                //封装相关信息
                                List<MessageBean.Data> userlist = new ArrayList<>();
                                for (int i = 0; i < users.size(); i++) {
                                    MessageBean.Data data = new MessageBean.Data();
                                    Microphone.DataBean member = users.get(i);
                                    data.nickname = member.getNickname();
                                    data.headimgurl = member.getHeadImgUrl();
                                    data.userId = member.getUserId() + "";
                                    data.toNick_color = "";
                                    userlist.add(data);
                                }
                                messageBean.userInfo = (userlist);
                                messageBean.receiverData = (sendGiftByUsersBean.getData());
                                // Gift task reporting runs only on this success path, with 4 as
                                // the task argument.
                                maybeReportGiftTask(4,sendGiftByUsersBean.getData());
                                // Rooms of type ROOM_TYPE_16 get a KaiHeiEvent and all other rooms
                                // a FirstEvent, both tagged "114".
                                if (roomType.equals(RoomType2.ROOM_TYPE_16)) {
                                    EventBus.getDefault().post(new KaiHeiEvent(messageBean, "114"));
                                } else {
                                    EventBus.getDefault().post(new FirstEvent(messageBean, "114"));
                                }
                                LogUtils.debugInfo("发送广播了============-=-=-=-=-=-=-=-=-=-=-=-=");
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable t) {
                        super.onError(t);
                        try {
                            //礼物赠送失败打点
                            ThinkingDataUtils.thinkingDataByGiveReward("", chatRoomId, "2", giftName, Integer.parseInt(sendNum), false, false, "聊天室打赏失败");
                            ApiIOException e = (ApiIOException) t;
                            Log.d("自定义列表", new Gson().toJson(e).toString());
                            // Code "5" ends silently and "2001" starts the real-name check.
                            // Otherwise a balance dialog appears only when both the gift kind and
                            // the server message match.
                            if (e.code.equals("5")) {
                                return;
                            } else if (e.code.equals("2001")) {
                                checkRealNameStatus();
                            } else if (giftKind.equals("1") && e.getMessage().equals("能量余额不足")) {
                                // This energy dialog asks for the recharge config first and then
                                // opens the web page (type 2) or NengLiangActivity (type 3), like
                                // the mizuan row tap.
                                MyAlertDialog1 myDialog = new MyAlertDialog1(activity, "能量余额不足");
                                myDialog.getmTvContent().setText("能量余额不足");
                                myDialog.setmRlRightOnclick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BuryingPointUtils.buryingPoint("F003");
                                        RxUtils.loading(commonModel.getRechargeConfig())
                                                .subscribe(new ErrorHandleSubscriber<NewPayBean>(rxErrorHandler) {
                                                    @Override
                                                    public void onNext(NewPayBean newPayBean) {
                                                        Log.d("杉德支付", new Gson().toJson(newPayBean));
                                                        int rechargePageType = newPayBean.getData().getRechargePageType();
                                                        if (rechargePageType == 2) {
                                                            //判断支付类型，后台传值跳转
                                                            Intent intent = new Intent(activity, PayWebViewActivity.class);
                                                            String url = "?token=" + LoginSession.getToken2() + "&userId=" + LoginSession.getLoginData().getUserId();
                                                            intent.putExtra("url", "https://hd.app.example/#/pages/h5_recharge/index" + url);
                                                            intent.putExtra("title", "打赏");
                                                            activity.startActivity(intent);
                                                        } else {
                                                            if (rechargePageType == 3) {
                                                                Intent intent = new Intent(activity, NengLiangActivity.class);
                                                                intent.putExtra("activityId", "");
                                                                activity.startActivity(intent);
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable t) {
                                                        super.onError(t);
                                                    }
                                                });
                                        myDialog.dismiss();
                                    }
                                });
                                myDialog.show();
                            } else if (giftKind.equals("2") && e.getMessage().equals("用户星愿余额不足")) {
                                // The star dialog goes straight to TaskCenterActivity, the same as
                                // the local balance check.
                                MyAlertDialog1 myDialog = new MyAlertDialog1(activity, "用户星愿余额不足");
                                myDialog.getmTvContent().setText("用户星愿余额不足");
                                myDialog.setmRlRightOnclick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        BuryingPointUtils.buryingPoint("F002");
                                        ArmsUtils.startActivity(TaskCenterActivity.class);
                                        myDialog.dismiss();
                                    }
                                });
                                myDialog.show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the animator without starting it, so callers call start; it turns the rotation
     * property linearly over 300 ms.
     */
    public ObjectAnimator rotateArrow(View view, float startDegree, float endDegree) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "rotation", startDegree, endDegree);
        objectAnimator.setDuration(300);//旋转时间
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    /**
     * Exposes the count label so outside code can read or change the count that sendGift parses.
     */
    public TextView getGiftCountView() {
        return liwushuliang;
    }

    public View getBbmxView() {
        return view_bbmx;
    }

    /**
     * Button 1 opens SfbdStatusActivity when the status is 1 and SfbdActivity otherwise; other
     * buttons open nothing.
     */
    protected void showRealNameDialog(boolean isAuth, int realNameStatus) {
        IdAuthDialog mRealNameAuthDialog = new IdAuthDialog(activity, R.style.MyDialog).buildAuthDialog();
        mRealNameAuthDialog.setListener(new IdAuthDialog.AuthDialogListener() {
            @Override
            public void onBtnClick(int btn) {
                if (btn == 1) {
                    if (realNameStatus == 1) {
                        ArmsUtils.startActivity(SfbdStatusActivity.class);
                    } else {
                        ArmsUtils.startActivity(SfbdActivity.class);
                    }

                }
            }
        });
        mRealNameAuthDialog.show();
        // With outside touches ignored and the back key consumed, the dialog can only be closed
        // through its own buttons.
        mRealNameAuthDialog.setCanceledOnTouchOutside(false);
        mRealNameAuthDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        // Besides closing the window, this restores full alpha on the host window and unregisters
        // this instance; dismiss can be called more than once during a single send.
        super.dismiss();
        //将透明度改回来
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        //EventBus取消关注
        EventBus.getDefault().unregister(this);
    }

    /**
     * Undoes what the count tap did: clears the label's selected state and turns the arrow from
     * 180 back to 0 degrees.
     */
    private void restoreArrow() {
        liwushuliang.setSelected(false);
        ObjectAnimator objectAnimator2 = rotateArrow(imgNext, 180f, 0);
        objectAnimator2.start();
    }

    /**
     * Only restores the host window alpha; the panel itself stays open.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
        lp2.alpha = 1f;
        activity.getWindow().setAttributes(lp2);
    }

    /**
     * Delivered on the main thread; the panel closes when the event's state equals that of
     * CLOSE_GIFT_WINDOW, and every other state is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent event) {
        if (event.getStateMessage().getState() == StateMessage.CLOSE_GIFT_WINDOW.getState()) {
            this.dismiss();
        }
    }
}
