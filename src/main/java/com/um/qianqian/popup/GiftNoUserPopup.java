/*
 * Shows a popup where the user picks a gift, gem or backpack item and a quantity, then sends it to
 * one target user in a room. The constructor binds the views, dims the activity window, registers
 * for bus events, fills the gift grid from the list it is given, and asks the server for fresh
 * balances. Tab clicks swap three adapters on one grid. Item clicks mark one entry checked and
 * store its kind, price and position in fields that the send path later reads. Sending checks the
 * balance for kinds 1 and 2 and posts the request; on a one-receiver reply it builds a MessageBean
 * with the item's screen position and images and posts it on the bus. dismiss restores the window
 * and unregisters from the bus.
 */
package com.um.qianqian.popup;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.AdapterView;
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
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.SfbdActivity;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.adapter.GiftAdapter;
import com.um.qianqian.adapter.GiftPopAdapter;
import com.um.qianqian.adapter.GiftWareAdapter;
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
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.khrystal.library.widget.OooO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单对单送礼弹框
 */
public class GiftNoUserPopup extends PopupWindow {
    /**
     * The three tab labels liwu, baoshi and beibao show the active tab through their selected
     * state. The constructor selects liwu, and each tab click selects one label and clears the
     * other two.
     */
    @BindView(R.id.liwu)
    TextView liwu;
    @BindView(R.id.baoshi)
    TextView baoshi;
    @BindView(R.id.liwushuliang)
    TextView liwushuliang;
    /**
     * Shows the kind 1 balance as text, first from the list passed in and then from each
     * loadGiftList reply.
     */
    @BindView(R.id.mizuan)
    TextView mizuan;
    /**
     * Clicking this row starts the recharge flow and closes the popup.
     */
    @BindView(R.id.view_mizuan)
    LinearLayout viewMizuan;
    /**
     * After any tab click, exactly one of these three views is visible, matching the active tab.
     */
    @BindView(R.id.view_txt1)
    View view_txt1;
    @BindView(R.id.view_txt2)
    View view_txt2;
    @BindView(R.id.view_txt3)
    View view_txt3;
    /**
     * Shows the invite cover passed to the constructor as a circle, with a placeholder image while
     * loading and on error.
     */
    @BindView(R.id.imgSong)
    ImageView imgSong;
    @BindView(R.id.beibao)
    TextView beibao;
    /**
     * Summary text built as the quantity text, then "个", then the item name; with quantity "x5"
     * and name N it reads "x5个N".
     */
    @BindView(R.id.liwu_name)
    TextView liwuName;

    /**
     * Arrow beside the quantity label; it turns from 0 to 180 degrees when the quantity list opens
     * and back when the list closes.
     */
    @BindView(R.id.img_next)
    ImageView imgNext;

    @BindView(R.id.zengsong)
    TextView zengsong;
    /**
     * The three adapters share giftRecyclerview, and only the one for the active tab is attached.
     * The gift adapter gets its click handler at setup; the other two get theirs each time their
     * tab is opened.
     */
    GiftPopAdapter giftAdapter;//礼物
    GiftWareAdapter myWaresAdapter;//背包
    GiftAdapter baoshiAdapter;//宝石
    @BindView(R.id.gift_recyclerview)
    RecyclerView giftRecyclerview;

    private boolean checked = false;
    /**
     * Picks which adapter the send button reads; it starts at 0 to match the gift tab selected in
     * the constructor.
     */
    private int tabType = 0;//0礼物，1宝石，2背包
    /**
     * Set only by the send button, from the checked item. doSendGift refuses to send while it is
     * "", and this holds for backpack items too.
     */
    private String selectedGiftId = "";//选中的礼物ID
    /**
     * Set only by a backpack item click and passed as the item id on every send request. It is ""
     * until a backpack item is clicked and then keeps the last clicked id whatever the tab.
     */
    private String selectedItemId = "";
    /**
     * Price of the selected item as text; doSendGift parses it with Integer.parseInt, so it must
     * hold digits whenever the kind is 1 or 2.
     */
    private String price = "0";
    private MyBaseArmActivity activity;//上下文
    private List<Microphone.DataBean> microphoneList;
    private String selectedGiftName = "";//礼物名称
    private String sourceType;//房间类型
    private CommonModel commonModel;//model
    /**
     * Kind 1 is checked against mizuanBalance and kind 2 against starBalance before sending; any
     * other kind skips the balance check.
     */
    private int giftKind;//礼物种类(1能量，2星愿)

    /**
     * Stays 0 until the first loadGiftList reply, so a kind 1 item with a positive price is
     * reported short of balance if sent before then.
     */
    private int mizuanBalance;//个人的钻石余额

    /**
     * Filled the same way as mizuanBalance and compared with the price of kind 2 items.
     */
    private int starBalance;//个人的星愿余额

    /**
     * Position within the active tab's list, shared by all three tabs; the send path uses it to
     * find the item's view and its entry in giftList.
     */
    private int selectedIndex;//选中的index
    /**
     * Holds the gift, gem and backpack lists shown on the tabs; a backpack send lowers counts in
     * its backpack list and removes spent items.
     */
    private GiftListBean giftList;
    private GridLayoutManager gridManager;
    private LinearLayoutManager linearManager;
    private OooO listHelper;

    private Microphone.DataBean microphoneBean;
    private String targetUserId;//目标用户id
    private String targetNickname;//目标用户的昵称
    /**
     * The custom quantity entry opens at the bottom of this view's window, and the quantity list
     * is placed from this view's screen position.
     */
    private ImageView anchorView;//送礼弹窗的锚点 -- 用于在送礼弹窗的数量框中获取控件位置
    /**
     * Sent with each gift request and recorded with recharge clicks and send tracking.
     */
    private String roomId;


    /**
     * @param activity         创建该PopupWindow的Context
     * @param targetUserId     接收者id
     * @param targetNickname    接收者昵称
     */
    public GiftNoUserPopup(MyBaseArmActivity activity, String targetUserId,String targetNickname, CommonModel model, GiftListBean giftList,
                      Microphone.DataBean microphoneBean, ImageView anchorView, String inviteCover, String roomId, String sourceType) {
        super(activity);
        this.activity = activity;
        this.microphoneList = microphoneList;
        this.sourceType = sourceType;
        this.commonModel = model;
        this.giftList = giftList;
        this.microphoneBean = microphoneBean;
        this.targetUserId = targetUserId;
        this.targetNickname=targetNickname;
        this.anchorView = anchorView;
        this.roomId = roomId;

        // The layout is inflated without a parent; the popup's size comes from setWidth and
        // setHeight below.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.gift_no_user_popup, null);
        // Binding must come before any bound field is used, because the calls below set text and
        // state on bound views.
        ButterKnife.bind(this, contentView);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, touchable outside and given a non-null background, the popup closes on a tap
        // outside or on the back key.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Lowers the activity window's alpha to 0.7 while the popup is open; dismiss sets it back
        // to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // This registration pairs with the unregister in dismiss; while registered, receiveMsg can
        // close the popup.
        EventBus.getDefault().register(this);
        // Shows the balance from the passed list at once; loadGiftList replaces it when the server
        // replies.
        mizuan.setText(giftList.getData().getMizuan()+"");
        liwu.setSelected(true);
        baoshi.setSelected(false);
        beibao.setSelected(false);
        GlideArms.with(activity).load(inviteCover). // 加载的网络图片地址
                placeholder(R.mipmap.no_tu).error(R.mipmap.no_tu).circleCrop(). into(imgSong);
        // setupGiftList works from the passed list, so the grid appears at once; loadGiftList only
        // refreshes the balances and their label.
        setupGiftList(activity);
        loadGiftList();
    }


    /**
     * The task callback is requested only when three things hold: the response lists receivers,
     * the stored user id ("taskSendGiftUser") matches the logged-in user, and the stored status is
     * 1. The status key begins with a space, and anything writing it must use exactly the same text.
     */
    private void requestTaskIfEligible(int moduleType, List<SendGiftByUsersBean.DataBean> data) {
        // When no user is stored, the default is the logged-in user's own id, so the user check
        // passes and the status alone decides.
        int userId = (int) SharedPreferencesUtils.getParam(activity, "taskSendGiftUser", LoginSession.getLoginData().getUserId());
        // A status that was never written reads as 0, which sends no callback.
        int status = (int) SharedPreferencesUtils.getParam(activity, " clickTaskSendGift", 0);
        if (data != null && data.size() > 0) {
            if (LoginSession.getLoginData().getUserId() == userId) {
                if (status == 1) {
                    submitTaskCallback(moduleType);
                }
            }
        }
    }


    /**
     * Reports the given task code to the server; the reply is only decrypted, parsed and logged,
     * and nothing in the popup changes.
     */
    private void submitTaskCallback(int taskCode) {
        RxUtils.loading(commonModel.taskCallback(taskCode), activity)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(activity.mErrorHandler) {
                    @Override
                    public void onNext(BaseBean model) {
                        if (model.getData() == null) {
                            return;
                        }
                        String backStr = AESHelper.decryptString(model.getData().toString());
                        // The decrypted data is wrapped with a fixed code of 1, so the code check
                        // below passes whenever parsing yields a bean.
                        String result = "{\"code\":1,\"data\":" + backStr + "}";
                        SignInDisplayBean signInDisplayBean = JsonUtil.parseJSON(result, SignInDisplayBean.class);
                        if (signInDisplayBean != null && signInDisplayBean.getCode() == 1) {
                            Log.d("分享功能", "状态值:taskStatus---- " + signInDisplayBean.getCode() + ";赠送礼物修改为待领取状态成功");
                        } else {
                            Log.d("分享功能", "状态值:taskStatus---- " + (signInDisplayBean == null ? null : signInDisplayBean.getCode()) + ";赠送礼物修改为待领取状态失败");
                        }
                    }
                });
    }


    /**
     * A confirmed custom entry writes "x" plus the typed text, so typing 12 gives "x12" and a
     * summary of "x12个" plus selectedGiftName. Closing the entry popup then runs its dismiss
     * listener.
     */
    private void onQuantityConfirmed(MoneyInputPopup popup, View v) {
        String inputStr = popup.getInput().getText().toString();
        liwushuliang.setText(("x" + inputStr));
        liwuName.setText(liwushuliang.getText().toString()+"个"+selectedGiftName);
        popup.dismiss();
    }


    /**
     * Requests the gift list again only for the two balances and the balance label; the tab lists
     * keep the data passed to the constructor. It runs at construction and after a successful send
     * of an item whose type is not 2.
     */
    private void loadGiftList() {

        RxUtils.loading(commonModel.gift_list())
                .subscribe(new ErrorHandleSubscriber<BaseBean>(activity.mErrorHandler) {
                    @Override
                    public void onNext(BaseBean model) {
                        if (model.getData() == null) {
                            return;
                        }
                        String backStr = AESHelper.decryptString(model.getData().toString());
                        String result = "{\"code\":1,\"data\":" + backStr + "}";
                        GiftListBean giftLists = JsonUtil.parseJSON(result, GiftListBean.class);
                        if (giftLists != null) {
                            // Both balances are parsed from text, and this reply is the only place
                            // that sets them.
                            mizuanBalance = Integer.parseInt((giftLists.getData().getMizuan()));
                            starBalance = Integer.parseInt((giftLists.getData().getStar()));
                            mizuan.setText(giftLists.getData().getMizuan()+"");
                        }
                    }
                });
    }


    /**
     * 初始化赠送礼物界面 : 加载礼物，设置礼物列表
     */
    private void setupGiftList(MyBaseArmActivity v) {
        //礼物
        giftAdapter = new GiftPopAdapter();
        // Four columns per row.
        gridManager = new GridLayoutManager(v, 4);
        giftRecyclerview.setLayoutManager(gridManager);
        giftRecyclerview.setAdapter(giftAdapter);
        giftAdapter.setNewData(giftList.getData().getGifts());
        // Only the gift adapter gets its item click handler here; the gem and backpack handlers
        // are bound when their tabs are clicked.
        bindGiftClick();
        //宝石
        baoshiAdapter = new GiftAdapter();
        // The gem and backpack adapters are created now but attached only by their tab clicks. The
        // grid keeps the last four-column manager set here while the gift adapter stays attached.
        gridManager = new GridLayoutManager(v, 4); //四列

        giftRecyclerview.setLayoutManager(gridManager);
        //背包
        myWaresAdapter = new GiftWareAdapter();
        gridManager = new GridLayoutManager(v, 4); //四列
        giftRecyclerview.setLayoutManager(gridManager);

        // This takes the name, index, kind and price of the item the server marked checked.
        // selectedGiftId stays "" until the user clicks an item or the send button.
        for (int n = 0; n < giftAdapter.getData().size(); n++) {
            if (giftAdapter.getData().get(n).getIs_check() == 1) {
                selectedGiftName = giftAdapter.getData().get(n).getName();
                selectedIndex = n;
                giftKind = giftAdapter.getData().get(n).getKind();
                price = giftAdapter.getData().get(n).getPrice_004();
                liwuName.setText(liwushuliang.getText().toString()+"个"+giftAdapter.getData().get(n).getName());
                break;
            }
        }
    }

    /**
     * 数值框被选择来选择数值
     */
    private void onQuantityItemSelected(GiftNumberPopup popup, AdapterView<?> parent, View view, int position, long id) {
        // Row 0 opens a free entry for the quantity; any other row takes its value from the row
        // text.
        if (position == 0) {
            MoneyInputPopup inputPopup = new MoneyInputPopup(activity);
            // Shown at the bottom of the window that holds the anchor.
            inputPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            inputPopup.getOkButton().setText("确定");
            inputPopup.getOkButton().setOnClickListener(v -> onQuantityConfirmed(inputPopup, v));
            //设置下拉框的窗口关闭事件
            inputPopup.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss () {
                    //关闭PopUp 窗口
                    WindowManager.LayoutParams lp = activity.getWindow( ).getAttributes( );
                    lp.alpha = 1f;
                    activity.getWindow( ).setAttributes( lp );
                    liwushuliang.setSelected( false );
                    rotateArrow( imgNext, 180, 0 ).start( );
                }
            } );
        } else {
            // Only a row containing a comma changes the quantity, and only its first field is
            // kept. A row "10,A" sets "10" with no "x", while a row without a comma leaves the
            // quantity as it was.
            String s = popup.getAdapter().getItems().get(position);
            if (s.contains(",")) {
                liwushuliang.setText(s.split(",")[0]);
            }
            // The summary uses selectedGiftName, which gem and backpack item clicks do not change.
            liwuName.setText(liwushuliang.getText().toString()+"个"+selectedGiftName);
        }
        // Closing the list runs its dismiss listener, which turns the arrow back; in the row 0
        // case the entry popup stays open.
        popup.dismiss();
    }

    /**
     数值框被关闭，重置箭头方向
     */
    private void rotateArrowBack() {
        // Runs as the quantity list's dismiss listener.
        liwushuliang.setSelected(false);
        rotateArrow(imgNext, 180, 0).start();
    }

    /**
     * recyclerview采用的是单选模式，实现单选。
     */
    private void onBaoshiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice: every gem is unchecked, the clicked one is checked, and the same list is
        // set again to redraw. Kind, price, id and name are not taken here; the send button reads
        // them from the checked gem.
        List<GiftListBean.DataBean.BaoshiBean> lessGiftList = baoshiAdapter.getData();
        for (int i = 0; i < lessGiftList.size(); i++) {
            lessGiftList.get(i).setIs_check(0);
        }
        lessGiftList.get(position).setIs_check(1);
        baoshiAdapter.setNewData(lessGiftList);
        selectedIndex=position;
        liwuName.setText(liwushuliang.getText().toString()+"个"+baoshiAdapter.getData().get(position).getName());
    }

    /**
     * Works like the gem click but also stores the item id, kind and price at once; the name is
     * read at send time.
     */
    private void onMyWaresItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<GiftListBean.DataBean.MyWaresBean> lessGiftList = myWaresAdapter.getData();
        for (int i = 0; i < lessGiftList.size(); i++) {
            lessGiftList.get(i).setIs_check(0);
        }
        //把选中的id拿出来
        selectedItemId = lessGiftList.get(position).getId();
        //把选中的种类拿出来
        giftKind = lessGiftList.get(position).getKind();
        //把选中的价格拿过来
        price = lessGiftList.get(position).getPrice_004();
        lessGiftList.get(position).setIs_check(1);
        myWaresAdapter.setNewData(lessGiftList);
        selectedIndex=position;
        liwuName.setText(liwushuliang.getText().toString()+"个"+myWaresAdapter.getData().get(position).getName());
    }

    /**
     * Stores kind, price and name at click time; the send button reads the gift id from the
     * checked entry.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<GiftListBean.DataBean.GiftsBean> list = giftAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(0);
        }
        //把选中的种类拿出来
        giftKind = list.get(position).getKind();
        list.get(position).setIs_check(1);
        //把选中的价格拿过来
        price = list.get(position).getPrice_004();

        giftAdapter.setNewData(list);
        selectedIndex=position;
        selectedGiftName = giftAdapter.getData().get(position).getName();
        liwuName.setText(liwushuliang.getText().toString()+"个"+giftAdapter.getData().get(position).getName());
    }
    /**
     * Any stored real-name status other than 3 opens the verification dialog. The status is passed
     * on, so status 1 leads to SfbdStatusActivity and other values to SfbdActivity.
     */
    private void checkRealNameStatus() {
        int status = SPUtils.getInstance().getInt("real_name_status");
        if (status != 3) {
            showRealNameDialog(true, status);
        }
    }
    /**
     * Backpack sends pass -1 as the gift id and skip the check here, though doSendGift still
     * checks the id. Other sends need selectedGiftId to hold digits, since it is parsed as an int.
     */
    private void sendGift(boolean isMyWares) {
        if (isMyWares) {
            doSendGift(isMyWares, -1);
        } else {
            if (selectedGiftId.equals("")) {
                ToastUtil.showToast(activity ,"请选择要赠送的礼物");
            } else {
                doSendGift(isMyWares, Integer.parseInt(selectedGiftId));
            }
        }
    }

    /**
     * Called on every gem tab click, setting the same handler each time.
     */
    private void bindBaoshiClick() {
        baoshiAdapter.setOnItemClickListener((adapter, view, position) -> {
            onBaoshiItemClick(adapter, view, position);
        });
    }


    /**
     isMyWares：送背包
     */
    private void doSendGift(boolean isMyWares, int giftId) {
        // This check covers backpack sends as well, so the send button must have found a checked
        // item before any send goes out.
        if ("".equals(selectedGiftId)) {
            ToastUtil.showToast(activity,"请选择要送的礼物");
            return;
        }

        //1钻石不足就去充值
        if (giftKind == 1) {
            if (mizuanBalance < Integer.parseInt(price)) {
                MyAlertDialog1 myAlertDialog = new MyAlertDialog1(activity, "能量余额不足");
                myAlertDialog.getmTvContent().setText("能量余额不足");
                myAlertDialog.setmRlRightOnclick( new View.OnClickListener( ) {
                    @Override
                    public void onClick (View view) {
                        BuryingPointUtils.buryingPoint( "F003" );
                        // Opens the recharge screen with an empty activityId extra.
                        Intent intentItem = new Intent( activity, NengLiangActivity.class );
                        intentItem.putExtra("activityId","");
                        activity.startActivity( intentItem );
                        myAlertDialog.dismiss( );
                    }
                });
                myAlertDialog.show();
                return;
            }

        } else if (giftKind == 2) {//2星愿余额不足就去做任务
            // The same check against starBalance; the dialog's button opens the task center.
            if (starBalance < Integer.parseInt(price)) {
                MyAlertDialog1 myAlertDialog = new MyAlertDialog1(activity,"用户星愿余额不足");
                myAlertDialog.getmTvContent().setText("用户星愿余额不足");
                myAlertDialog.setmRlRightOnclick( new View.OnClickListener( ) {
                    @Override
                    public void onClick (View view) {
                        BuryingPointUtils.buryingPoint( "F002" );
                        ArmsUtils.startActivity(TaskCenterActivity.class);
                        myAlertDialog.dismiss( );
                    }
                });
                myAlertDialog.show();
                return;
            }
        }

        String notGift_id;
        // -1 is the backpack marker from sendGift, so no gift id is kept; in the request below, ""
        // + null gives the text "null".
        if (giftId == -1) {//送背包
            notGift_id = null;
        } else {
            notGift_id = selectedGiftId;
        }
        // The quantity text may carry an "x" prefix (custom input writes "x12") or none (a list
        // choice writes "12"). Stripping "x" and trimming turns both into "12". Text that is empty
        // after stripping, such as a blank custom entry, shows a prompt and sends nothing.
        String notGift_nub = liwushuliang.getText().toString().replace("x", "").trim();
        if (TextUtils.isEmpty(notGift_nub)) {
            ToastUtil.showToast(activity,"请输入赠送数量");
            return;
        }
        // The single receiver id is parsed from targetUserId, so the target id must be numeric or
        // this throws before any request.
        String toId = targetUserId;
        List<Integer> list = new ArrayList<>();
        list.add(Integer.valueOf(toId));
        // nub is kept for the tracking calls in the reply and error handlers.
        int nub = Integer.parseInt(notGift_nub);

        RxUtils
                .loading(commonModel.sendGiftByUsers(list, selectedItemId, "" + notGift_id, 2, Integer.valueOf(notGift_nub), roomId, 0))
                .subscribe(new ErrorHandleSubscriber<SendGiftByUsersBean>(activity.mErrorHandler) {
                    @Override
                    public void onNext(SendGiftByUsersBean model) {
                        LogUtils.debugInfo("====单对单送的礼物ID",selectedGiftId);
                        // A reply with non-null data counts as success; a null model or null data
                        // is only recorded as a failed send.
                        if(model!=null && model.getData() !=null){
                            ToastUtil.showToast(activity ,"发送成功");
                            ThinkingDataUtils.thinkingDataByGiveReward(targetUserId,roomId,"2",selectedGiftName,nub, false,true,"聊天室打赏成功");

                            // The message is sent as coming from the logged-in user.
                            LoginData loginData = LoginSession.getLoginData();
                            final MessageBean messageBean = new MessageBean();

                            messageBean.setUser_id(String.valueOf(loginData.getUserId()));
                            messageBean.setNickName(loginData.getNickname());
                            messageBean.setHeadimgurl(loginData.getHeadimgurl());

                            if (!isMyWares) {
                                // A gem send (tab 1) holds a gem position in selectedIndex.
                                View view = tabType == 1 ? baoshiAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img) : giftAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img);
                                if (view != null) {

                                    // Fills the message's location with the item image's screen
                                    // position; a zero x or y falls back to the location captured
                                    // when send was pressed.
                                    view.getLocationOnScreen(messageBean.location);
                                    if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                        messageBean.location = location;
                                    }
                                } else {
                                    // With no view for the position, the animation starts at
                                    // bottom centre: a 1080 by 2340 screen gives (540, 2240).
                                    int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(activity);
                                    int screenHeight = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(activity);
                                    messageBean.location[0] = screenWidth / 2;
                                    messageBean.location[1] = screenHeight - 100;
                                }
                                // The gift adapter was filled from this same gift list, so
                                // selectedIndex addresses the matching entry here. A gem has no
                                // gift entry: its images come from the reply's record and its type
                                // from the gem list.
                                GiftListBean.DataBean.GiftsBean info = tabType == 1 ? null : giftList.getData().getGifts().get(selectedIndex);
                                // For a gem, these images come from the first receiver record in
                                // the reply.
                                messageBean.show_img = info != null ? info.getShow_img() : model.getData().get(0).getGiftImage();
                                messageBean.show_gif_img = info != null ? info.getShow_img2() : model.getData().get(0).getGoodsShowGif();
                                messageBean.type = "2";
                                // The same "x"-stripped quantity as sent, so "x12" becomes "12".
                                messageBean.giftNum = liwushuliang.getText().toString().replace("x", "").trim();
                                messageBean.e_name = info != null ? info.e_name : null;// 礼物名称
                                // Items whose type is not 2 trigger a balance refresh, while type
                                // 2 items have their start point forced to bottom centre. For a
                                // gem, the type comes from the gem list at selectedIndex.
                                if (!TextUtils.equals("2","" + (info != null ? info.getType() : giftList.getData().getBaoshi().get(selectedIndex).getType()))) {
                                    loadGiftList();
                                } else {
                                    int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(activity);
                                    int screenHeight = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(activity);
                                    messageBean.location[0] = screenWidth / 2;
                                    messageBean.location[1] = screenHeight - 100;
                                }

                            } else {
                                // An empty backpack list closes the popup and posts no message.
                                if (giftList.getData().getMy_wares().size() == 0) {
                                    GiftNoUserPopup.this.dismiss();
                                    return;
                                }
                                View view = myWaresAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img);
                                if (view != null) {

                                    view.getLocationOnScreen(messageBean.location);
                                    if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                        messageBean.location = location;
                                    }
                                } else {
                                    int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(activity);
                                    int screenHeight = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(activity);
                                    messageBean.location[0] = screenWidth / 2;
                                    messageBean.location[1] = screenHeight - 100;
                                }

                                // selectedIndex is read as a position in the stored backpack list,
                                // the list the backpack tab click gave to its adapter.
                                GiftListBean.DataBean.MyWaresBean info = giftList.getData().getMy_wares().get(selectedIndex);
                                messageBean.show_img = info.getShow_img();
                                messageBean.show_gif_img = info.getShow_img2();
                                messageBean.type = "2";
                                messageBean.giftNum = liwushuliang.getText().toString().replace("x", "").trim();

                                if (info.getType() != 2) {
                                    // Items whose type is not 2 lose the sent count: 5 owned and 2
                                    // sent leaves 3, shown as "x3". 2 owned and 2 sent gives 0,
                                    // which removes the item and closes the popup if the list is
                                    // then empty.
                                    int nums = info.getNum() - Arith.strToInt(notGift_nub);
                                    if (nums <= 0) {
                                        giftList.getData().getMy_wares().remove(selectedIndex);
                                        if (giftList.getData().getMy_wares().size() == 0) {
                                            dismiss();
                                        } else {
                                            myWaresAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    info.setNum(nums);
                                    // The price field is reused to show the remaining count with
                                    // an "x" prefix.
                                    info.setPrice("x" + nums);
                                    myWaresAdapter.notifyDataSetChanged();
                                } else {
                                    // Type 2 backpack items keep their count and start their
                                    // animation at bottom centre.
                                    int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(activity);
                                    int screenHeight = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenHeight(activity);
                                    messageBean.location[0] = screenWidth / 2;
                                    messageBean.location[1] = screenHeight - 100;
                                }

                            }
                            // The message type is "4" on both the backpack and non-backpack paths.
                            messageBean.setMessageType("4");
                            // Only a reply with exactly one receiver record goes on; any other
                            // count returns here without the task callback, the event or closing
                            // the popup.
                            if (model.getData().size() != 1) {//如果是发全麦的礼物
                                return;
                            } else {
                                // Task code 4 is checked against the stored task flags before
                                // being reported.
                                requestTaskIfEligible(4, model.getData());//送礼物任务回调

                                // userInfo carries just the target user, with an empty name
                                // colour.
                                List<MessageBean.Data> userList = new ArrayList<>();
                                MessageBean.Data userBean = new MessageBean.Data();
                                userBean.nickname=targetNickname;
                                userBean.userId=""+targetUserId;
                                userBean.toNick_color="";
                                userList.add(userBean);
                                messageBean.userInfo = userList;

                                // The reply's receiver records travel with the message.
                                messageBean.receiverData = model.getData();

                                //判断数据来源
                                if (sourceType.equals(RoomType2.ROOM_TYPE_16)) {//如果是开黑房
                                    EventBus.getDefault().post(new KaiHeiEvent(messageBean, "114"));
                                } else {
                                    EventBus.getDefault().post(new FirstEvent(messageBean, "114"));
                                }
                                // The popup closes only after the event is posted.
                                GiftNoUserPopup.this.dismiss();
                            }
                        } else {
                            // Records the failed send; the popup stays open.
                            ThinkingDataUtils.thinkingDataByGiveReward(targetUserId,roomId,"2",selectedGiftName,nub, false,false,"聊天室打赏失败");
                        }
                    }

                    @Override
                    public void onError (Throwable t) {
                        // The base handler runs first, and then the popup closes on every error.
                        super.onError(t);
                        GiftNoUserPopup.this.dismiss();
                        Log.d("送礼物", "onError: " + t.getMessage());
                        // Any error that is not an ApiIOException is recorded with its own message
                        // and goes no further, so no dialog follows.
                        if (!(t instanceof ApiIOException)) {
                            ThinkingDataUtils.thinkingDataByGiveReward(targetUserId,roomId,"2",selectedGiftName,nub, false, false,t.getMessage());
                            return;
                        }
                        try {
                            ApiIOException apiIOException = (ApiIOException) t;
                            // Code "5" ends handling with no dialog and no tracking.
                            if (apiIOException.code.equals("5")) {
                                return;
                            }
                            //服务器返回状态码2001时去实名认证
                            if (apiIOException.code.equals("2001")) {
                                checkRealNameStatus();
                            } else {
                                //如果是钻石不足，那么就显示充值的弹窗
                                if (giftKind == 1 && apiIOException.getMessage().equals("能量余额不足")) {
                                    MyAlertDialog1 moDialog = new MyAlertDialog1(activity , "能量余额不足");
                                    moDialog.getmTvContent().setText("能量余额不足");
                                    moDialog.setmRlRightOnclick( new View.OnClickListener( ) {
                                        @Override
                                        public void onClick (View view) {
                                            BuryingPointUtils.buryingPoint( "F003" );
                                            RxUtils.loading( commonModel.getRechargeConfig( ) )
                                                    .subscribe( new ErrorHandleSubscriber<NewPayBean>( activity.mErrorHandler )
                                                    {
                                                        @Override
                                                        public void onNext (NewPayBean newPayBean)
                                                        {
                                                            Log.d( "杉德支付" , new Gson( ).toJson( newPayBean ) );
                                                            int rechargePageType = newPayBean.getData().getRechargePageType();
                                                            // Page type 2 opens a web recharge page with the
                                                            // token and user id in the query, and 3 opens the
                                                            // recharge activity; 1 and any other value do
                                                            // nothing.
                                                            switch (rechargePageType) {
                                                                case 1:
                                                                    break;
                                                                case 2:
                                                                    Intent intentItem = new Intent( activity , PayWebViewActivity.class );
                                                                    String info = "?token=" + LoginSession.getToken2( ) + "&userId=" + LoginSession.getLoginData( ).getUserId( );
                                                                    intentItem.putExtra( "url" , "https://hd.example/#/pages/h5_recharge/index" + info );
                                                                    intentItem.putExtra( "title" , "打赏" );
                                                                    activity.startActivity( intentItem );
                                                                    break;
                                                                case 3:
                                                                    Intent intentTiem = new Intent( activity , NengLiangActivity.class );
                                                                    intentTiem.putExtra("activityId","");
                                                                    activity.startActivity( intentTiem );
                                                                    break;
                                                            }
                                                        }

                                                        @Override
                                                        public void onError (Throwable t)
                                                        {
                                                            super.onError(t);
                                                        }
                                                    } );
                                            // The dialog closes as soon as the request starts,
                                            // before the reply.
                                            moDialog.dismiss( );
                                        }
                                    });
                                    moDialog.show();
                                } else if (giftKind == 2 && apiIOException.getMessage().equals("用户星愿余额不足")) {
                                    MyAlertDialog1 myAlertDialog = new MyAlertDialog1(activity, "用户星愿余额不足");
                                    myAlertDialog.getmTvContent().setText("用户星愿余额不足");
                                    myAlertDialog.setmRlRightOnclick( new View.OnClickListener( ) {
                                        @Override
                                        public void onClick (View view) {
                                            ArmsUtils.startActivity(TaskCenterActivity.class);
                                            myAlertDialog.dismiss( );
                                        }
                                    });
                                    myAlertDialog.show();
                                }
                            }
                            // Reached for every API error except code "5", after any dialog, and
                            // records the server message.
                            ThinkingDataUtils.thinkingDataByGiveReward(targetUserId,roomId,"2",selectedGiftName,nub, false, false,apiIOException.getMessage());
                        } catch (Exception e) {
                            // A failure while handling, such as a null code, is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Called on every backpack tab click, setting the same handler each time.
     */
    private void bindMyWaresClick() {
        myWaresAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMyWaresItemClick(adapter, view, position);
        });
    }

    /**
     * 赠送礼物的点击事件
     */
    private void bindGiftClick() {
        // Bound once, during setup.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            onGiftItemClick(adapter, view, position);
        });
    }




    /**
     * 旋转箭头
     */
    public ObjectAnimator rotateArrow(View view, float pStart, float pEnd) {
        // Returns the animator unstarted, so callers must call start; it turns the view's rotation
        // from pStart to pEnd in 300 ms at constant speed.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(view, "rotation", pStart , pEnd);
        rotateAnimation.setDuration(300);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }


    /**
     * Gives outside code access to the quantity label.
     */
    public TextView getLiwushuliang() {
        return liwushuliang;
    }

    //选中礼物图标在屏幕上的位置
    int[] location = new int[2];

    /**
     * Button position 1 opens SfbdStatusActivity when status is 1 and SfbdActivity otherwise;
     * other positions start nothing here.
     */
    protected void showRealNameDialog(boolean isFromPage, int status) {
        IdAuthDialog authDialog = new IdAuthDialog(activity, R.style.MyDialog).buildAuthDialog();
        authDialog.setListener(new IdAuthDialog.AuthDialogListener() {
            @Override
            public void onBtnClick(int position) {
                if (position == 1) {  //1 点击去认证
                    if (status == 1) {
                        ArmsUtils.startActivity(SfbdStatusActivity.class);
                    } else {
                        ArmsUtils.startActivity(SfbdActivity.class);
                    }
                }
            }
        });
        authDialog.show();
        // The dialog cannot be closed by tapping outside it.
        authDialog.setCanceledOnTouchOutside(false);  //设置点击屏幕不消失
        authDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so back does not close the dialog;
                // other keys pass on.
                return keyCode == KeyEvent.KEYCODE_BACK; //拦截返回键
            }
        });

    }
    /**
     * super.dismiss runs first, then the activity window gets full opacity back and the popup
     * leaves the bus.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; only the CLOSE_GIFT_WINDOW state closes the popup, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        if (messageEvent.getStateMessage().getState() == StateMessage.CLOSE_GIFT_WINDOW.getState()) {
            this.dismiss();
        }
    }

    /**
     * ButterKnife routes clicks from the three tabs, the balance row, the quantity label and the
     * send button here.
     */
    @OnClick({R.id.liwu, R.id.baoshi, R.id.beibao, R.id.view_mizuan, R.id.liwushuliang, R.id.zengsong})
    public void onClick(View v){
        int id = v.getId();
        switch (id) {
            case R.id.liwu://礼物
                liwu.setSelected(true);
                baoshi.setSelected(false);
                beibao.setSelected(false);
                view_txt1.setVisibility(View.VISIBLE);
                view_txt2.setVisibility(View.GONE);
                view_txt3.setVisibility(View.GONE);
                // The adapter and data are set again on every click, even on the active tab; the
                // early return below only skips reading the selection again.
                giftRecyclerview.setAdapter(giftAdapter);
                giftAdapter.setNewData(giftList.getData().getGifts());
                if (tabType == 0) {
                    return;
                }
                tabType = 0;
                // Takes the checked gift's name and position; with none checked, both keep their
                // values from the last tab.
                for (int i = 0; i < giftAdapter.getData().size(); i++) {
                    if (giftAdapter.getData().get(i).getIs_check() == 1) {
                        selectedGiftName = giftAdapter.getData().get(i).getName();
                        liwuName.setText(liwushuliang.getText().toString()+"个"+giftAdapter.getData().get(i).getName());
                        selectedIndex=i;
                        break;
                    }
                }
                break;
            case R.id.baoshi://宝石
                baoshi.setSelected(true);
                liwu.setSelected(false);
                beibao.setSelected(false);
                view_txt1.setVisibility(View.GONE);
                view_txt2.setVisibility(View.VISIBLE);
                view_txt3.setVisibility(View.GONE);
                giftRecyclerview.setAdapter(baoshiAdapter);
                baoshiAdapter.setNewData(giftList.getData().getBaoshi());
                // This binding gives the gem grid its click handler.
                bindBaoshiClick();
                if (tabType == 1) {
                    return;
                }
                tabType = 1;
                // Takes the checked gem's name and position; with none checked, both keep their
                // earlier values.
                for (int i = 0; i < baoshiAdapter.getData().size(); i++) {
                    if (baoshiAdapter.getData().get(i).getIs_check() == 1) {
                        selectedGiftName = baoshiAdapter.getData().get(i).getName();
                        liwuName.setText(liwushuliang.getText().toString()+"个"+baoshiAdapter.getData().get(i).getName());
                        selectedIndex = i;
                        break;
                    }
                }
                break;
            case R.id.beibao://背包
                beibao.setSelected(true);
                liwu.setSelected(false);
                baoshi.setSelected(false);
                view_txt1.setVisibility(View.GONE);
                view_txt2.setVisibility(View.GONE);
                view_txt3.setVisibility(View.VISIBLE);
                giftRecyclerview.setAdapter(myWaresAdapter);
                myWaresAdapter.setNewData(giftList.getData().getMy_wares());
                // This binding gives the backpack grid its click handler.
                bindMyWaresClick();
                if (tabType == 2) {
                    return;
                }
                tabType = 2;
                for (int i = 0; i < myWaresAdapter.getData().size(); i++) {
                    if (myWaresAdapter.getData().get(i).getIs_check() == 1) {
                        selectedGiftName = myWaresAdapter.getData().get(i).getName();
                        liwuName.setText(liwushuliang.getText().toString()+"个"+myWaresAdapter.getData().get(i).getName());
                        selectedIndex = i;
                        break;
                    }
                }
                break;
            case R.id.view_mizuan://钻石余额
                // When MyUtil.isFastClick(1000) returns false, a toast appears and nothing else
                // happens.
                if (!MyUtil.isFastClick(1000)) {
                    ToastUtil.showToast(activity ,"您点击过于频繁");
                    return;
                }
                // 充值事件
                HashMap<String, String> params = new HashMap<>();
                params.put("chatroom_id", roomId);
                // Records a recharge event with the room id.
                ThinkingDataUtils.thinkingDataTrack("recharge", params);

                // The same page-type switch as the error dialog, except that type 3 also adds a
                // chargeType extra and starts through ArmsUtils.
                RxUtils.loading( commonModel.getRechargeConfig( ) )
                        .subscribe( new ErrorHandleSubscriber<NewPayBean>( activity.mErrorHandler )
                        {
                            @Override
                            public void onNext (NewPayBean newPayBean)
                            {
                                Log.d( "杉德支付" , new Gson( ).toJson( newPayBean ) );
                                int rechargePageType = newPayBean.getData().getRechargePageType();
                                switch (rechargePageType) {
                                    case 1:
                                        break;
                                    case 2:
                                        Intent intentItem = new Intent( activity , PayWebViewActivity.class );
                                        String info = "?token=" + LoginSession.getToken2( ) + "&userId=" + LoginSession.getLoginData( ).getUserId( );
                                        intentItem.putExtra( "url" , "https://hd.example/#/pages/h5_recharge/index" + info );
                                        intentItem.putExtra( "title" , "打赏" );
                                        activity.startActivity( intentItem );
                                        break;
                                    case 3:
                                        Intent intentTiem = new Intent( activity , NengLiangActivity.class );
                                        intentTiem.putExtra("activityId","");
                                        intentTiem.putExtra("chargeType","打赏");
                                        ArmsUtils.startActivity( intentTiem );
                                        break;
                                }
                            }

                            @Override
                            public void onError (Throwable t)
                            {
                                super.onError(t);
                            }
                        } );

                if (activity instanceof RoomCommonActivity) {
                    // For RoomCommonActivity, the next transition slides in from the right.
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                // The popup closes at once, without waiting for the recharge config reply.
                dismiss();
                break;

            case R.id.liwushuliang://点击文字下来选择数量
                // Selects the label and turns the arrow while the list is shown.
                liwushuliang.setSelected(true);
                rotateArrow( imgNext, 0, 180 ).start( );
                GiftNumberPopup mGiftNumberPopup = new GiftNumberPopup(activity);
                // measure(0, 0) measures with no limits, so the popup's size is known before it is
                // shown.
                mGiftNumberPopup.getPopupView( ).measure( 0, 0 );
                int popupWidth = mGiftNumberPopup.getPopupView( ).getMeasuredWidth( );
                int popupHeight = mGiftNumberPopup.getPopupView( ).getMeasuredHeight( );
                int[] anchorLocation = new int[2];
                anchorView.getLocationOnScreen( anchorLocation );
                // x is anchor left + half the anchor width − half the popup width + 350, and y is
                // anchor top − popup height + 190. An anchor at (100, 1500), 80 wide, with a 300
                // by 600 popup gives (340, 1090).
                mGiftNumberPopup.showAtLocation( anchorView, Gravity.NO_GRAVITY, anchorLocation[ 0 ] + anchorView.getWidth( ) / 2 - popupWidth / 2 + 350, anchorLocation[ 1 ] - popupHeight + 190 );
                // Row clicks go to onQuantityItemSelected together with this popup, so it can
                // dismiss the list.
                mGiftNumberPopup.getListView( ).setOnItemClickListener( (p, v2, ps, id2) -> onQuantityItemSelected( mGiftNumberPopup, p, v2, ps, id2 ) );
                mGiftNumberPopup.setOnDismissListener( () -> rotateArrowBack() );
                break;

            case R.id.zengsong://赠送
                // The same throttle as the balance row, but a rejected tap is only logged.
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                switch (tabType) {
                    case 0://礼物
                        // The checked item's kind, price and name go with its id. If no item is
                        // marked checked, these keep the values from an earlier send or tab.
                        for (int i = 0; i < giftAdapter.getData().size(); i++) {
                            if (giftAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = giftAdapter.getData().get(i).getId() + "";
                                giftKind = giftAdapter.getData().get(i).getKind();
                                price = giftAdapter.getData().get(i).getPrice_004();
                                selectedGiftName = giftAdapter.getData().get(i).getName();
                                break;
                            }
                        }
                        // The image's screen position is saved in location before sending, and the
                        // reply handler falls back to it.
                        View giftView = giftAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img);
                        if (giftView != null) {
                            giftView.getLocationOnScreen(location);
                        }
                        sendGift(false);
                        // A type 2 gift closes the popup right after the send starts, without
                        // waiting for the reply; other types leave it open while the request runs.
                        if (giftList.getData().getGifts() != null && giftList.getData().getGifts().size() > 0 && (TextUtils.equals("2", "" + giftList.getData().getGifts().get(selectedIndex).getType()))) {
                            dismiss();
                        }
                        LogUtils.debugInfo("====单对单礼物ID",selectedGiftId);
                        break;
                    case 1://宝石
                        for (int i = 0; i < baoshiAdapter.getData().size(); i++) {
                            if (baoshiAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = baoshiAdapter.getData().get(i).getId() + "";
                                giftKind = baoshiAdapter.getData().get(i).getKind();
                                price = baoshiAdapter.getData().get(i).getPrice_004();
                                selectedGiftName = baoshiAdapter.getData().get(i).getName();
                                break;
                            }
                        }
                        View baoView = baoshiAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img);
                        if (baoView != null) {
                            baoView.getLocationOnScreen(location);
                        }
                        sendGift(false);
                        // A gem send closes the popup right after the send starts.
                        dismiss();
                        LogUtils.debugInfo("====单对单宝石ID",selectedGiftId);
                        break;
                    case 2://背包
                        for (int i = 0; i < myWaresAdapter.getData().size(); i++) {
                            if (myWaresAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = myWaresAdapter.getData().get(i).getId() + "";
                                giftKind = myWaresAdapter.getData().get(i).getKind();
                                price = myWaresAdapter.getData().get(i).getPrice_004();
                                selectedGiftName = myWaresAdapter.getData().get(i).getName();
                                break;
                            }
                        }
                        View myWaresView = myWaresAdapter.getViewByPosition(giftRecyclerview, selectedIndex, R.id.item_img);
                        if (myWaresView != null) {
                            myWaresView.getLocationOnScreen(location);
                        }
                        sendGift(true);
                        // A type 2 backpack item closes the popup right after the send starts.
                        if (giftList.getData().getMy_wares() != null && giftList.getData().getMy_wares().size() > 0 && giftList.getData().getMy_wares().get(selectedIndex).getType() == 2) {
                            dismiss();
                        }
                        LogUtils.debugInfo("====单对单背包ID",selectedGiftId);
                        break;
                }
                break;
        }
    }

    private void emptyHook() {
    }

}
