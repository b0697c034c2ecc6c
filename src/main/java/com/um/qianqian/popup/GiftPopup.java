/*
 * Shows a bottom popup over a chat activity for sending a gift to one user, with three tabs
 * (gifts, gems and backpack items) that share one grid and one set of selection fields. Tab clicks
 * swap the grid's adapter. Item clicks move the single checked flag in that tab's list. The send
 * button copies the checked item into selectedGiftId, giftKind, price and giftName, then calls
 * sendSelectedGift, which leads to sendGift's balance checks and request. A successful reply is
 * turned into a MessageBean that is posted on EventBus for the gift animation. The popup registers
 * on EventBus in its constructor and unregisters in dismiss, where it also restores the activity
 * window's alpha.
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
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GiftListBean;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A PopupWindow whose content, sizing and dimming are all set up in the constructor; the rest of
 * its state lives in fields that tab, item and send handlers read and write in turn.
 */
public class GiftPopup extends PopupWindow {
    private GridLayoutManager gridLayoutManager;

    /**
     * Energy balance as an int, parsed from the gift list reply in loadGiftList; sendGift compares
     * it with the price of kind 1 items.
     */
    private int mizuanCount = 0;
    /**
     * Star balance, filled the same way as mizuanCount and checked against the price of kind 2
     * items.
     */
    private int starCount = 0;

    /**
     * Open tab: 0 gifts, 1 gems, 2 backpack; set by the tab clicks and read by the send button and
     * by the send reply handler.
     */
    private int currentTab = 0;
    /**
     * Id of the item to send, written only when the send button finds a checked item; the empty
     * string means nothing has been picked, and sendGift and sendSelectedGift stop with a toast on
     * it.
     */
    private String selectedGiftId = "";

    /**
     * Backpack item id, set only by onMyWaresItemClick and passed as the item argument of the send
     * request.
     */
    private String selectedItemId = "";

    @BindView(R.id.liwu)
    TextView liwu;
    @BindView(R.id.baoshi)
    TextView baoshi;
    @BindView(R.id.beibao)
    TextView beibao;
    @BindView(R.id.view_txt1)
    View view_txt1;
    @BindView(R.id.view_txt2)
    View view_txt2;
    @BindView(R.id.view_txt3)
    View view_txt3;
    @BindView(R.id.gift_recyclerview)
    RecyclerView giftRecyclerview;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.liwushuliang)
    TextView liwushuliang;
    @BindView(R.id.zengsong)
    TextView zengsong;
    /**
     * Currency kind of the selected item: 1 is checked against mizuanCount and 2 against
     * starCount, and the error handler uses it to choose which balance dialog to show.
     */
    private int giftKind;
    /**
     * Index into whichever list the open tab shows; the same field serves all three tabs, so it
     * has to be reset when the tab changes.
     */
    private int selectedPosition;

    @BindView(R.id.view_mizuan)
    LinearLayout viewMizuan;
    @BindView(R.id.mizuan)
    TextView mizuan;

    /**
     * The gift adapter is attached and bound in setupGiftList; the gem and backpack adapters are
     * created there but are attached, and get click listeners, only when their tab is opened.
     */
    GiftPopAdapter giftAdapter;
    GiftAdapter baoshiAdapter;
    GiftWareAdapter myWaresAdapter;
    private MyBaseArmActivity activity;
    private CommonModel commonModel;
    /**
     * Gift list passed in by the caller; the tabs fill their adapters from it, and sendGift reads
     * the item at selectedPosition from it.
     */
    private GiftListBean giftListBean;
    private String targetUserId;
    private String targetNickname;
    /**
     * Anchor view for the count popups and the custom count input.
     */
    private ImageView mImgGift;
    /**
     * Price kept as a string and parsed with Integer.parseInt in the balance checks, so it must be
     * an integer string when giftKind is 1 or 2.
     */
    private String price="0";
    /**
     * Name reported to analytics in the send callbacks.
     */
    private String giftName="";

    /**
     * Dims the activity, binds the views, shows the initial gift tab and asks for fresh balances;
     * dismiss must be called later to undo the alpha change and the EventBus registration.
     */
    public GiftPopup(MyBaseArmActivity activity, String targetUserId, String targetNickname, CommonModel commonModel, GiftListBean giftListBean, ImageView mImgGift) {
        super(activity);
        this.activity = activity;
        this.commonModel = commonModel;
        this.giftListBean = giftListBean;
        this.targetUserId = targetUserId;
        this.targetNickname = targetNickname;
        this.mImgGift=mImgGift;
        View view = LayoutInflater.from(activity).inflate(R.layout.gift_user_pop, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可触摸
        setFocusable(true);
        //点击外部隐藏，需要先设置背景才有效
        setOutsideTouchable(true);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Sets the host window to 70% alpha while the popup shows; dismiss and the custom count
        // popup's dismiss listener set it back to 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Registration lets receiveMsg close the popup from elsewhere; it is undone in dismiss.
        EventBus.getDefault().register(this);
        // The balance text first comes from the passed bean, while the int counts stay 0 until
        // loadGiftList returns, so a send before then checks kind 1 and kind 2 prices against 0.
        mizuan.setText(giftListBean.getData().getMizuan()+"");
        liwu.setSelected(true);
        baoshi.setSelected(false);
        beibao.setSelected(false);
        // setupGiftList must run before loadGiftList, because it also sets the initial
        // selectedPosition, giftKind, price and giftName from the first checked gift.
        setupGiftList(activity);
        loadGiftList();
    }

    /**
     * @describe 新版任务发送礼物成功回调分享功能修改任务状态
     **/
    private void submitTaskGift(int gift_type) {
        // Runs with a loading indicator bound to the activity; errors go to the activity's shared
        // error handler.
        RxUtils.loading(commonModel.taskCallback(gift_type), activity).subscribe(new ErrorHandleSubscriber<BaseBean>(activity.mErrorHandler) {
            @Override
            public void onNext(BaseBean baseResponse) {

                // A reply with no data ends here, and nothing is logged.
                if (null == baseResponse.getData()) {
                    return;
                }
                // The encrypted data is decrypted and wrapped as {"code":1,"data":...} so that
                // JsonUtil can parse it into the usual bean shape; the code is therefore always 1
                // when parsing succeeds.
                String bossOrderDetail = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseResponse.getData().toString()) + "}";
                SignInDisplayBean signInBean = JsonUtil.parseJSON(bossOrderDetail, SignInDisplayBean.class);
                if (null != signInBean && signInBean.getCode() == 1) {
                    Log.d("分享功能", "状态值:taskStatus---- " + signInBean.getCode() + ";赠送礼物修改为待领取状态成功");
                } else {
                    Log.d("分享功能", "状态值:taskStatus---- " + (null == signInBean ? "null" : signInBean.getCode()) + ";赠送礼物修改为待领取状态失败");
                }
            }
        });
    }

    /*
     * 新版任务系统分享功能
     * 判断是那个用户点击的分享按钮*/
    private void maybeSubmitTaskGift(int giftType, List<SendGiftByUsersBean.DataBean> data) {
        // The user id has its own key; the status key keeps its leading space. The first falls back
        // to the current user id and the second to 0, and each cast needs an Integer.
        int conditions = (int) SharedPreferencesUtils.getParam(activity, "taskSendGiftUser", LoginSession.getLoginData().getUserId());
        // Reads the task flag; the popup only submits when this flag is 1.
        int task_type = (int) SharedPreferencesUtils.getParam(activity, " clickTaskSendGift", 0);
        // An empty or null list of receivers skips the task callback.
        if (data != null && data.size() > 0) {
            // The task is submitted only when the stored user id matches the logged-in user and
            // the flag is 1; with no stored user id the default makes the first test pass.
            if (LoginSession.getLoginData().getUserId() == conditions && task_type == 1) {
                submitTaskGift(giftType);
            }
        }
    }

    //礼物列表
    private void loadGiftList() {
        // Unlike submitTaskGift, this call passes no activity to the loading wrapper.
        RxUtils.loading(commonModel.gift_list()).subscribe(new ErrorHandleSubscriber<BaseBean>(activity.mErrorHandler) {
            @Override
            public void onNext(BaseBean baseResponse) {
                // A reply with no data leaves the balances as they were.
                if (null == baseResponse.getData()) {
                    return;
                }
                // Uses the same decrypt-and-wrap step as submitTaskGift before parsing.
                String bossOrderDetail = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseResponse.getData().toString()) + "}";
                // This local bean shadows the field; only the two balances and the balance text
                // are taken from it, and the field's lists stay as passed in.
                GiftListBean giftListBean = JsonUtil.parseJSON(bossOrderDetail, GiftListBean.class);
                if (null != giftListBean) {
                    // An empty balance string keeps the previous count; any other string must be
                    // an integer, because Integer.parseInt throws inside onNext on anything else.
                    if (!giftListBean.getData().getMizuan().equals("")) {
                        mizuanCount = Integer.parseInt(giftListBean.getData().getMizuan());
                    }

                    if (!giftListBean.getData().getStar().equals("")) {
                        starCount = Integer.parseInt(giftListBean.getData().getStar());
                    }
                    // The text is set even when the count was kept, so an empty balance shows as
                    // an empty label.
                    mizuan.setText(giftListBean.getData().getMizuan()+"");
                }
            }
        });
    }

    /**
     * Only a plain integer is accepted, and the typed text is kept as-is after the "x".
     */
    private void onConfirmCount(MoneyInputPopup moneyPopup, View view) {
        // Example: typing " 5" passes the check after trimming and shows "x 5"; sendGift later
        // removes the "x" and trims, which sends 5.
        String countStr = moneyPopup.getInput().getText().toString();
        try {
            Integer.parseInt(countStr.trim());
        } catch (NumberFormatException ex) {
            ToastUtil.showToast(activity, "请输入正确的数量");
            return;
        }
        // The label text is the only place the count is kept; sendGift reads it back from here.
        liwushuliang.setText("x" + countStr);
        moneyPopup.dismiss();
    }

    /**
     * The grid gets four columns; the layout manager is replaced three times, and the last one is
     * the one in use, while the gift adapter stays attached.
     */
    private void setupGiftList(MyBaseArmActivity activity) {
        giftAdapter = new GiftPopAdapter();
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);
        giftRecyclerview.setAdapter(giftAdapter);
        // The gift tab's adapter gets the gift list as its data, and only this adapter's click
        // listener is bound here.
        giftAdapter.setNewData(giftListBean.getData().getGifts());
        bindGiftClick();
        // The gem and backpack adapters are only constructed here; the tab clicks give them data
        // and click listeners.
        baoshiAdapter = new GiftAdapter();
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);
        myWaresAdapter = new GiftWareAdapter();
        gridLayoutManager = new GridLayoutManager(activity, 4);
        giftRecyclerview.setLayoutManager(gridLayoutManager);
        // The first gift with is_check 1 sets the starting selection; if none is checked,
        // selectedPosition stays 0 and price stays "0".
        for (int i = 0; i < giftAdapter.getData().size(); i++) {
            if (giftAdapter.getData().get(i).getIs_check() == 1) {
                giftName = giftAdapter.getData().get(i).getName();
                selectedPosition = i;
                giftKind = giftAdapter.getData().get(i).getKind();
                price = giftAdapter.getData().get(i).getPrice_004();
                break;
            }
        }
    }

    /**
     * Position 0 in the count list opens a free-text input, and any other row sets the count from
     * that row's text.
     */
    private void onCountPopupItemClick(GiftNumberPopup popup, AdapterView<?> parent, View view, int position, long id) {
        // The custom input popup appears at the bottom of the anchor's window, and its OK button
        // runs onConfirmCount.
        if (position == 0) {
            MoneyInputPopup popup1 = new MoneyInputPopup(activity);
            popup1.showAtLocation(mImgGift, Gravity.BOTTOM, 0, 0);
            popup1.getOkButton().setText("确定");
            popup1.getOkButton().setOnClickListener(view1 -> {
                onConfirmCount(popup1, view1);
            });
            // Closing the input also puts the window alpha back to 1.0 and turns the arrow back,
            // because the count list's own dismiss has already run by then.
            popup1.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    activity.getWindow().setAttributes(lp);
                    liwushuliang.setSelected(false);
                    rotateArrow(imgNext, 180f, 0).start();
                }
            });
        } else {
            // A row's text holds the count before the first comma; for example "10,label" sets the
            // label to "10", and a row with no comma leaves the count unchanged.
            String countStr = popup.getAdapter().getItems().get(position);
            if (countStr.contains(",")) {
                liwushuliang.setText(countStr.split(",")[0]);
            }
        }

        // Runs for both branches; the count list's dismiss listener, set in onClick, then calls
        // restoreArrow.
        popup.dismiss();
    }

    /**
     * Undoes the open state of the count label: it clears the selected look and turns the arrow
     * from 180 back to 0 degrees.
     */
    private void restoreArrow() {
        liwushuliang.setSelected(false);
        rotateArrow(imgNext, 180, 0).start();
    }

    /**
     * This is single selection: all flags are cleared and then one is set. It does not touch
     * giftKind, price or selectedItemId; the send button reads kind and price from the checked gem.
     */
    private void onBaoshiItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The gem list is read from the adapter, so the flags change on the same objects the
        // adapter draws.
        List<GiftListBean.DataBean.BaoshiBean> list = baoshiAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(0);
        }
        list.get(position).setIs_check(1);
        // Setting the same list again refreshes the grid so the new checked flag shows.
        baoshiAdapter.setNewData(list);
        // The animation code in the send callback uses this index to find the gem's image view.
        selectedPosition=position;
    }

    /**
     * Unlike the gem handler, this one also updates selectedItemId, giftKind and price right away,
     * because the backpack request is keyed by selectedItemId.
     */
    private void onMyWaresItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<GiftListBean.DataBean.MyWaresBean> list = myWaresAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(0);
        }
        // This id becomes the item argument of the send request.
        selectedItemId=list.get(position).getId();
        giftKind=list.get(position).getKind();
        price=list.get(position).getPrice_004();
        list.get(position).setIs_check(1);
        myWaresAdapter.setNewData(list);
        selectedPosition=position;
    }

    /**
     * Moves the checked flag to the clicked gift and copies its kind, price and name;
     * selectedGiftId is still only set when the send button is pressed.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<GiftListBean.DataBean.GiftsBean> list = giftAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIs_check(0);
        }
        giftKind=list.get(position).getKind();
        list.get(position).setIs_check(1);
        price=list.get(position).getPrice_004();
        giftAdapter.setNewData(list);
        selectedPosition=position;
        // The name is read back from the adapter after setNewData, at the same position.
        giftName=giftAdapter.getData().get(position).getName();

    }

    /**
     * isBackpack picks how the reply is turned into an animation; position -1 makes the gift id
     * argument null.
     */
    private void sendGift(boolean isBackpack, int position) {
        // Guards against a send before the send button has found a checked item.
        if ("".equals(selectedGiftId)) {
            ToastUtil.showToast(activity, "请选择要送的礼物");
            return;
        }

        // A kind 1 item whose price is above the energy balance shows a top-up dialog and sends
        // nothing; for example, a balance of 50 and a price of "100" stop here.
        if ((giftKind==1) && (mizuanCount < Integer.parseInt(price))) {
            MyAlertDialog1 alertDialog = new MyAlertDialog1(activity, "能量余额不足");

            alertDialog.getmTvContent().setText("能量余额不足");
            alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryingPointUtils.buryingPoint("F003");
                    // The top-up button asks the server which recharge page to use: type 2 opens
                    // the web pay page with the session token and user id as query parameters,
                    // type 3 opens the energy page, and any other type opens nothing.
                    RxUtils.loading(commonModel.getRechargeConfig()).subscribe(new ErrorHandleSubscriber<NewPayBean>(activity.mErrorHandler) {
                        @Override
                        public void onNext(NewPayBean baseResponse) {
                            Log.d("杉德支付", new Gson().toJson(baseResponse));
                            // getData() is used without a null check, so the reply must carry
                            // data.
                            int rechargePageType = baseResponse.getData().getRechargePageType();
                            switch (rechargePageType) {
                                case 2:
                                    Intent intent = new Intent(activity, PayWebViewActivity.class);
                                    String params =
                                            "?token=" + LoginSession.getToken2() +
                                                    "&userId=" + LoginSession.getLoginData().getUserId();
                                    intent.putExtra("url", "https://h5.example/#/pages/h5_recharge/index" + params);
                                    intent.putExtra("title","打赏");
                                    activity.startActivity(intent);
                                    break;
                                case 3:
                                    Intent nengLiangIntent = new Intent(activity, NengLiangActivity.class); //能量充值
                                    nengLiangIntent.putExtra("activityId", "");
                                    activity.startActivity( nengLiangIntent);
                                    break;
                            }


                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            return;
        }

        // A kind 2 item priced above the star balance sends the user to the task center instead of
        // a payment page.
        if ((giftKind==2) && (starCount < Integer.parseInt(price))) {
            MyAlertDialog1 alertDialog = new MyAlertDialog1(activity, "用户星愿余额不足");

            alertDialog.getmTvContent().setText("用户星愿余额不足");
            alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryingPointUtils.buryingPoint("F002");
                    ArmsUtils.startActivity(TaskCenterActivity.class);
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
            return;
        }

        // For the backpack, position is -1, so the id argument becomes the text "null" after the
        // string concatenation below, and selectedItemId names the item.
        String giftId = position == -1 ?  null : selectedGiftId;
        // The count label shows "x" plus the number; removing the "x" and trimming gives the
        // number, for example "x 5" gives "5".
        String giftNum = liwushuliang.getText().toString().replace("x", "").trim();
        // The receiver list holds one user, whose id is parsed from targetUserId, so that string
        // must be an integer.
        List to_users=new ArrayList<>();

        to_users.add(Integer.valueOf(targetUserId));
        // A count that is not an integer throws here, before the request is made.
        int finalCount = Integer.parseInt(giftNum);
        // Arguments in order: receivers, backpack item id, gift id text, a fixed 1, count, an
        // empty string and 0.
        RxUtils.loading(commonModel.sendGiftByUsers(to_users, selectedItemId, "" + giftId, 1,Integer.valueOf(giftNum), "", 0)).subscribe(new ErrorHandleSubscriber<SendGiftByUsersBean>(activity.mErrorHandler) {
            @Override
            public void onNext(SendGiftByUsersBean baseResponse) {
                LogUtils.debugInfo("====单对单送的礼物ID", selectedGiftId);
                // A reply with null data counts as a failed send for analytics, and the popup
                // stays open.
                if (null != baseResponse && baseResponse.getData() != null) {
                    ToastUtil.showToast(activity, "发送成功");
                    ThinkingDataUtils.thinkingDataByGiveReward(targetUserId, "", "2", giftName, finalCount, false, true, "聊天室打赏成功");
                    LoginData loginData = LoginSession.getLoginData();
                    MessageBean messageBean = new MessageBean();
                    messageBean.setUser_id(String.valueOf(loginData.getUserId()));
                    messageBean.setNickName(loginData.getNickname());
                    messageBean.setHeadimgurl(loginData.getHeadimgurl());
                    // Gift and gem sends share this branch; the start point of the animation comes
                    // from the tapped cell's image view.
                    if (!isBackpack) {
                        // A gem send (tab 1) holds a gem position in selectedPosition.
                        View gift=currentTab == 1 ? baoshiAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img) : giftAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        // A cell that is off screen gives no view; the animation then starts at
                        // the bottom centre of the screen.
                        if(gift!=null) {
                            gift.getLocationOnScreen(messageBean.location);
                            // A 0 in either coordinate is replaced by the array that the send
                            // button filled; it is the same array object, shared and not copied.
                            if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                messageBean.location = location;
                            }
                        }

                        else {
                            // Example: on a 1080 by 2340 screen the start point is (540, 2240).
                            int width = QMUIDisplayHelper.getScreenWidth(activity);
                            int height = QMUIDisplayHelper.getScreenHeight(activity);
                            messageBean.location[0] = width / 2;
                            messageBean.location[1] = height - 100;
                        }

                        // A gem has no gift entry: its images come from the reply's record and its
                        // type from the gem list.
                        GiftListBean.DataBean.GiftsBean giftsBean = currentTab == 1 ? null : giftListBean.getData().getGifts().get(selectedPosition);
                        // For a gem, giftsBean is null, so both images come from the first
                        // receiver record in the reply.
                        messageBean.show_img = giftsBean != null ? giftsBean.getShow_img() : baseResponse.getData().get(0).getGiftImage();
                        messageBean.show_gif_img = giftsBean != null ? giftsBean.getShow_img2() : baseResponse.getData().get(0).getGoodsShowGif();
                        messageBean.type = "2";
                        messageBean.giftNum = liwushuliang.getText().toString().replace("x", "").trim();
                        messageBean.e_name = giftsBean != null ? giftsBean.e_name : null;
                        // Type "2" items move the animation to the bottom centre and skip the
                        // balance refresh; any other type reloads the balances with loadGiftList.
                        String type = giftsBean != null ? giftsBean.getType() + "" : giftListBean.getData().getBaoshi().get(selectedPosition).getType();
                        if (!TextUtils.equals("2", type)) {
                            loadGiftList();
                        } else {
                            int width = QMUIDisplayHelper.getScreenWidth(activity);
                            int height = QMUIDisplayHelper.getScreenHeight(activity);
                            messageBean.location[0] = width / 2;
                            messageBean.location[1] = height - 100;
                        }
                    } else {
                        // An empty backpack list closes the popup and posts no animation message.
                        if (giftListBean.getData().getMy_wares().size() == 0) {
                            dismiss();
                            return;
                        }
                        // Uses the backpack adapter's cell at the shared selectedPosition.
                        View giftWare = myWaresAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if (giftWare != null) {
                            giftWare.getLocationOnScreen(messageBean.location);
                            if (messageBean.location[0] == 0 || messageBean.location[1] == 0) {
                                messageBean.location = location;
                            }
                        } else {
                            int width = QMUIDisplayHelper.getScreenWidth(activity);
                            int height = QMUIDisplayHelper.getScreenHeight(activity);
                            messageBean.location[0] = width / 2;
                            messageBean.location[1] = height - 100;
                        }
                        // Reads the item from the field's backpack list, which the backpack tab
                        // gave to its adapter.
                        GiftListBean.DataBean.MyWaresBean giftListBean1 = giftListBean.getData().getMy_wares().get(selectedPosition);
                        messageBean.show_img = giftListBean1.getShow_img();
                        messageBean.show_gif_img = giftListBean1.getShow_img2();
                        messageBean.type = "2";
                        messageBean.giftNum = liwushuliang.getText().toString().replace("x", "").trim();
                        // Type 2 backpack items are not counted down here; all others lower their
                        // stored count by the number sent.
                        if (giftListBean1.getType() != 2) {
                            // Example: 5 owned minus 3 sent leaves 2, and the label becomes "x2";
                            // sending 5 leaves 0 and removes the item from the list.
                            int afterNum = giftListBean1.getNum() - Arith.strToInt(giftNum);
                            // On 0 or less the item is removed, and an empty list closes the
                            // popup.
                            if (afterNum <= 0) {
                                giftListBean.getData().getMy_wares().remove(selectedPosition);
                                if (giftListBean.getData().getMy_wares().size() == 0) {
                                    dismiss();
                                } else {
                                    myWaresAdapter.notifyDataSetChanged();

                                }
                            }

                            // The count is still written to the object even if it was just removed
                            // from the list.
                            giftListBean1.setNum(afterNum);
                            giftListBean1.setPrice("x" + afterNum);
                            myWaresAdapter.notifyDataSetChanged();
                        } else {
                            int width = QMUIDisplayHelper.getScreenWidth(activity);
                            int height = QMUIDisplayHelper.getScreenHeight(activity);
                            messageBean.location[0] = width / 2;
                            messageBean.location[1] = height - 100;
                        }
                    }

                    // Message type "4" is set for every successful send, before the receiver count
                    // check.
                    messageBean.setMessageType("4");
                    // Only a response with exactly one receiver goes on to the task callback, the
                    // animation message and the final dismiss. Any other size returns here, and the
                    // popup stays open from this callback.
                    if (baseResponse.getData().size() != 1) {
                        return;
                    }

                    // The task callback is sent with type 4 only if the user and the stored flag
                    // match in maybeSubmitTaskGift.
                    maybeSubmitTaskGift(4, baseResponse.getData());
                    List<MessageBean.Data> userInfo = new ArrayList<>();
                    MessageBean.Data data = new MessageBean.Data();
                    data.nickname = targetNickname;
                    data.userId = "" + targetUserId;
                    data.toNick_color = "";
                    userInfo.add(data);
                    messageBean.userInfo = userInfo;
                    // The reply's receiver list goes with the message, next to the single-entry
                    // userInfo built from the target's name and id.
                    messageBean.receiverData = baseResponse.getData();
                    // The animation message is posted under the tag "114"; receiveMsg here handles
                    // only MessageEvent, so this event goes to other subscribers.
                    EventBus.getDefault().post(new FirstEvent(messageBean, "114"));
                    dismiss();
                } else {
                    // Failure analytics use the same target, name and count as success, with the
                    // success flag false.
                    ThinkingDataUtils.thinkingDataByGiveReward(targetUserId, "", "2", giftName, finalCount, false, false, "聊天室打赏失败");
                }


            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first and the popup closes before the error is inspected. A
                // Throwable that is not an ApiIOException is reported with its own message and goes
                // no further. Code "5" returns without analytics.
                super.onError(t);
                dismiss();
                Log.d("送礼物", "onError: "+t.getMessage());
                // Only ApiIOException carries the server code checked below.
                if (!(t instanceof ApiIOException)) {
                    ThinkingDataUtils.thinkingDataByGiveReward(targetUserId, "", "2", giftName, finalCount, false, false, t.getMessage());
                    return;
                }
                // The cast and the checks run in a try block, so an exception while reading code
                // or message is printed and the failure is not reported to analytics.
                ApiIOException e = null;
                try {
                    e = (ApiIOException) t;
                    // Code "2001" asks for real-name verification, and for the other codes the
                    // message text is matched exactly to choose a balance dialog.
                    if (e.code.equals("5")) return;
                    if (e.code.equals("2001")) { //需要实名认证
                        handleRealNameRequired();
                    } else if (giftKind==1&&e.getMessage().equals("能量余额不足")) {
                        // Same energy top-up dialog and recharge-page choice as in the pre-send
                        // check.
                        MyAlertDialog1 alertDialog = new MyAlertDialog1(activity, "能量余额不足");

                        alertDialog.getmTvContent().setText("能量余额不足");
                        alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BuryingPointUtils.buryingPoint("F003");
                                RxUtils.loading(commonModel.getRechargeConfig()).subscribe(new ErrorHandleSubscriber<NewPayBean>(activity.mErrorHandler) {
                                    @Override
                                    public void onNext(NewPayBean baseResponse) {
                                        Log.d("杉德支付", new Gson().toJson(baseResponse));
                                        int rechargePageType = baseResponse.getData().getRechargePageType();
                                        switch (rechargePageType) {
                                            case 2:
                                                Intent intent = new Intent(activity, PayWebViewActivity.class);
                                                String params =
                                                        "?token=" + LoginSession.getToken2() +
                                                                "&userId=" + LoginSession.getLoginData().getUserId();
                                                intent.putExtra("url", "https://h5.example/#/pages/h5_recharge/index" + params);
                                                intent.putExtra("title","打赏");
                                                activity.startActivity(intent);
                                                break;
                                            case 3:
                                                Intent nengLiangIntent = new Intent(activity, NengLiangActivity.class); //能量充值
                                                nengLiangIntent.putExtra("activityId", "");
                                                activity.startActivity( nengLiangIntent);
                                                break;
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                });
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }else if (giftKind==2&&e.getMessage().equals("用户星愿余额不足")) {
                        // The star dialog only opens the task center.
                        MyAlertDialog1 alertDialog = new MyAlertDialog1(activity, "用户星愿余额不足");

                        alertDialog.getmTvContent().setText("用户星愿余额不足");
                        alertDialog.setmRlRightOnclick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArmsUtils.startActivity(TaskCenterActivity.class);
                                alertDialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                    // Every ApiIOException except code "5" is reported here, after any dialog has
                    // been shown.
                    ThinkingDataUtils.thinkingDataByGiveReward(targetUserId, "", "2", giftName, finalCount, false, false, e.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Called for server code 2001; reads the verification status stored in SPUtils under
     * "real_name_status", which defaults to 0.
     */
    private void handleRealNameRequired() {
        int status = SPUtils.getInstance().getInt("real_name_status");
        // Status 3 shows no dialog; every other value opens the dialog and passes that status on.
        if (status == 3) return;
        showRealNameDialog(true, status);
    }

    /**
     * Backpack sends skip the id check here, because sendGift runs the same check on
     * selectedGiftId first.
     */
    private void sendSelectedGift(boolean isBackpack) {
        if (isBackpack) {
            // Position -1 is what makes sendGift send a null gift id.
            sendGift(isBackpack, -1);
            return;
        }
        if (selectedGiftId.equals("")) {
            ToastUtil.showToast(activity, "请选择要赠送的礼物");
        } else {
            // The parsed id is passed as the position argument; sendGift only compares it with -1,
            // so any numeric id leads to a normal gift send.
            sendGift(isBackpack, Integer.parseInt(selectedGiftId));
        }
    }

    /**
     * Called on each visit to the gem tab; each call sets the listener again, replacing the
     * previous one.
     */
    private void bindBaoshiClick() {
        baoshiAdapter.setOnItemClickListener((adapter, view, position) -> onBaoshiItemClick(adapter, view, position));
    }

    private void bindMyWaresClick() {
        myWaresAdapter.setOnItemClickListener((adapter, view, position) -> onMyWaresItemClick(adapter, view, position));
    }

    /**
     * Bound once from setupGiftList; the gift tab click does not bind it again.
     */
    private void bindGiftClick() {
        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(adapter, view, position));
    }

    /**
     * 旋转箭头
     */
    public ObjectAnimator rotateArrow(View view, float start, float end) {
        // The caller has to call start(); the count label turns the arrow 0 to 180 when the list
        // opens and 180 to 0 when it closes.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(view, "rotation", start, end);
        // The turn lasts 300 ms at a constant speed.
        moveIn.setDuration(300);
        moveIn.setInterpolator(new LinearInterpolator());
        return moveIn;
    }


    public TextView getLiwushuliang() {
        return liwushuliang;
    }

    /**
     * The isGift argument is not read; status 1 sends the confirm button to the status page, and
     * any other status sends it to the binding page.
     */
    protected void showRealNameDialog(boolean isGift, int status) {
        IdAuthDialog idAuthDialog;
        idAuthDialog = new IdAuthDialog(activity, R.style.MyDialog).buildAuthDialog();
        idAuthDialog.setListener(new IdAuthDialog.AuthDialogListener() {
            @Override
            public void onBtnClick(int which) {
                switch (which) {
                    case 0: //取消
                        break;
                    case 1: //确定
                        // Choice 0 (cancel) and any other value do nothing here.
                        if (status == 1) {
                            ArmsUtils.startActivity(SfbdStatusActivity.class);
                        } else {
                            ArmsUtils.startActivity(SfbdActivity.class);
                        }

                        break;
                }
            }
        });
        idAuthDialog.show();
        // Outside touches do not close the dialog, and the key listener below also swallows the
        // back key, so only the buttons are left.
        idAuthDialog.setCanceledOnTouchOutside(false);
        idAuthDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key event, and all other keys keep their normal
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Every path that closes the popup comes through here, including receiveMsg and the send
     * handlers.
     */
    @Override
    public void dismiss() {
        // After the window is closed, the host's alpha is restored and the EventBus subscription
        // is dropped, so receiveMsg stops firing.
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler for the balance area, the three tab labels, the count label and the send button;
     * each tab case sets the look and data of its own tab.
     */
    @OnClick({R.id.view_mizuan, R.id.liwu, R.id.baoshi, R.id.beibao, R.id.liwushuliang, R.id.zengsong})
    public void onClick(View view) {
        // Each tab case sets its label as selected, shows its underline view, and gives the grid
        // its adapter and data before the same-tab check.
        switch (view.getId()) {
            case R.id.liwu:
                liwu.setSelected(true);
                baoshi.setSelected(false);
                beibao.setSelected(false);
                view_txt1.setVisibility(View.VISIBLE);
                view_txt2.setVisibility(View.GONE);
                view_txt3.setVisibility(View.GONE);
                // The gift tab only puts its adapter and data back; its click listener was bound
                // in setupGiftList.
                giftRecyclerview.setAdapter(giftAdapter);
                giftAdapter.setNewData(giftListBean.getData().getGifts());
                // A click on the tab already open stops here, which keeps the current selection.
                if (currentTab == 0) {
                    return;
                }
                currentTab = 0;
                // On a tab change, selectedPosition and giftName move to the first checked gift;
                // if none is checked, they keep values from the previous tab.
                for (int i = 0; i < giftAdapter.getData().size(); i++) {
                    if (giftAdapter.getData().get(i).getIs_check() == 1) {
                        giftName = giftAdapter.getData().get(i).getName();
                        selectedPosition=i;
                        break;
                    }
                }
                break;
            case R.id.baoshi:
                baoshi.setSelected(true);
                liwu.setSelected(false);
                beibao.setSelected(false);
                view_txt1.setVisibility(View.GONE);
                view_txt2.setVisibility(View.VISIBLE);
                view_txt3.setVisibility(View.GONE);
                // The gem adapter is attached and filled on every visit, even when the gem tab is
                // already open.
                giftRecyclerview.setAdapter(baoshiAdapter);
                baoshiAdapter.setNewData(giftListBean.getData().getBaoshi());
                bindBaoshiClick();
                // Same rule as the gift tab: a repeat click returns before the selection scan.
                if (currentTab == 1) {
                    return;
                }
                currentTab = 1;
                for (int i = 0; i < baoshiAdapter.getData().size(); i++) {
                    if (baoshiAdapter.getData().get(i).getIs_check() == 1) {
                        giftName = baoshiAdapter.getData().get(i).getName();
                        selectedPosition=i;
                        break;
                    }
                }
                break;
            case R.id.beibao:
                beibao.setSelected(true);
                liwu.setSelected(false);
                baoshi.setSelected(false);
                view_txt1.setVisibility(View.GONE);
                view_txt2.setVisibility(View.GONE);
                view_txt3.setVisibility(View.VISIBLE);
                // The backpack adapter gets the field's backpack list, the same list that sendGift
                // counts down and removes items from.
                giftRecyclerview.setAdapter(myWaresAdapter);
                myWaresAdapter.setNewData(giftListBean.getData().getMy_wares());
                bindMyWaresClick();
                if (currentTab == 2) {
                    return;
                }
                currentTab = 2;
                for (int i = 0; i < myWaresAdapter.getData().size(); i++) {
                    if (myWaresAdapter.getData().get(i).getIs_check() == 1) {
                        giftName = myWaresAdapter.getData().get(i).getName();
                        selectedPosition=i;
                        break;
                    }
                }
                break;

            case R.id.liwushuliang:
                // Opening the count list marks the label and turns the arrow down; restoreArrow
                // reverses both when the list closes.
                liwushuliang.setSelected(true);
                rotateArrow(imgNext, 0, 180).start();
                GiftNumberPopup giftNumberPopup;

                // The list is placed from the anchor's screen position, so the popup must be
                // measured first to know its size.
                int[] leftTopLocation = new int[2];
                mImgGift.getLocationOnScreen(leftTopLocation);

                giftNumberPopup = new GiftNumberPopup(activity);
                // Measuring with 0, 0 (UNSPECIFIED specs) gives the list's natural width and
                // height before it is shown.
                giftNumberPopup.getPopupView().measure(0, 0);
                int width = giftNumberPopup.getPopupView().getMeasuredWidth();//获取宽度
                int height = giftNumberPopup.getPopupView().getMeasuredHeight();//获取高度

                // Example: anchor at left 0 and top 1500, anchor width 100, list 200 by 600: x = 0
                // + 50 - 100 + 350 = 300 and y = 1500 - 600 + 190 = 1090.
                giftNumberPopup.showAtLocation(mImgGift,
                        Gravity.NO_GRAVITY,
                        leftTopLocation[0] + mImgGift.getWidth() / 2 - width / 2 + 350,
                        leftTopLocation[1] - height + 190);
                // Rows go to onCountPopupItemClick, which receives this popup so it can close it.
                giftNumberPopup.getListView().setOnItemClickListener((parent, view1, position, id) -> onCountPopupItemClick(giftNumberPopup, parent, view1, position, id));
                giftNumberPopup.setOnDismissListener(() -> restoreArrow());
                break;

            case R.id.zengsong:
                // When MyUtil.isFastClick(1000) returns false the tap is only logged and ignored.
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // The send button fills selectedGiftId, giftKind, price and giftName from the open
                // tab's checked item and then starts the send.
                switch (currentTab) {
                    case 0:
                        //礼物
                        for (int i = 0; i < giftAdapter.getData().size(); i++) {
                            // The first checked item wins, and its kind, price and name go with it.
                            // If nothing on this tab is checked, these keep their previous values,
                            // which may come from another tab.
                            if (giftAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = "" + giftAdapter.getData().get(i).getId();
                                giftKind = giftAdapter.getData().get(i).getKind();
                                price = giftAdapter.getData().get(i).getPrice_004();
                                giftName = giftAdapter.getData().get(i).getName();
                                break;
                            }
                        }

                        // The checked cell's screen position goes into the shared location array,
                        // which the send callback uses when its own measurement gives a 0.
                        View gift=giftAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if(null!=gift){
                            gift.getLocationOnScreen(location);
                        }


                        //发起送礼物
                        sendSelectedGift(false);
                        // The request runs asynchronously; a type 2 gift at selectedPosition
                        // closes the popup right away, and the callbacks still run after it is
                        // closed.
                        if((null!=giftListBean.getData().getGifts()&&giftListBean.getData().getGifts().size()>0)&&TextUtils.equals("2",giftListBean.getData().getGifts().get(selectedPosition).getType()+"")){
                            dismiss();
                        }
                        LogUtils.debugInfo("====单对单礼物ID",selectedGiftId);


                        break;
                    case 1:
                        //宝石
                        for (int i = 0; i < baoshiAdapter.getData().size(); i++) {
                            if (baoshiAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = "" + baoshiAdapter.getData().get(i).getId();
                                giftKind = baoshiAdapter.getData().get(i).getKind();
                                price = baoshiAdapter.getData().get(i).getPrice_004();
                                giftName = baoshiAdapter.getData().get(i).getName();
                                break;
                            }
                        }

                        // The gem cell's position fills the same shared location array.
                        View baoshi=baoshiAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if(null!=baoshi){
                            baoshi.getLocationOnScreen(location);
                        }

                        //送礼物
                        sendSelectedGift(false);
                        // A gem send always closes the popup right after starting the request,
                        // whatever the result.
                        dismiss();
                        LogUtils.debugInfo("====单对单宝石ID",selectedGiftId);
                        break;
                    case 2:
                        //背包
                        for (int i = 0; i < myWaresAdapter.getData().size(); i++) {
                            if (myWaresAdapter.getData().get(i).getIs_check() == 1) {
                                selectedGiftId = "" + myWaresAdapter.getData().get(i).getId();
                                giftKind = myWaresAdapter.getData().get(i).getKind();
                                price = myWaresAdapter.getData().get(i).getPrice_004();
                                giftName = myWaresAdapter.getData().get(i).getName();
                                break;
                            }
                        }

                        // The backpack cell's position fills the shared location array.
                        View my_wares=myWaresAdapter.getViewByPosition(giftRecyclerview, selectedPosition, R.id.item_img);
                        if(null!=my_wares){
                            my_wares.getLocationOnScreen(location);
                        }

                        // Backpack sends pass isBackpack true, so sendGift uses the backpack
                        // branch and sends a null gift id.
                        sendSelectedGift(true);
                        // As on the gift tab, a type 2 backpack item closes the popup right after
                        // the request starts.
                        if((null!=giftListBean.getData().getMy_wares()&&giftListBean.getData().getMy_wares().size()>0)&&giftListBean.getData().getMy_wares().get(selectedPosition).getType()==2){
                            dismiss();
                        }
                        LogUtils.debugInfo("====单对单背包ID",selectedGiftId);
                        break;
                }
                break;
            case R.id.view_mizuan:
                // The balance area uses the same 1000 ms fast-tap guard as the send button.
                if (!MyUtil.isFastClick(1000)) {
                    Log.d("快速点击", "onViewClicked: ");
                    return;
                }
                // Sends a "recharge" analytics event with an empty chatroom_id.
                HashMap<String, String> params = new HashMap<>();
                params.put("chatroom_id", "");
                ThinkingDataUtils.thinkingDataTrack("recharge", params);
                // Page type 2 opens the web pay page and type 3 opens the energy page with a
                // charge type; other types open nothing.
                RxUtils.loading(commonModel.getRechargeConfig()).subscribe(new ErrorHandleSubscriber<NewPayBean>(activity.mErrorHandler) {
                    @Override
                    public void onNext(NewPayBean baseResponse) {
                        Log.d("杉德支付", new Gson().toJson(baseResponse));
                        int rechargePageType = baseResponse.getData().getRechargePageType();
                        switch (rechargePageType) {
                            case 2:
                                Intent intent = new Intent(activity, PayWebViewActivity.class);
                                String params =
                                        "?token=" + LoginSession.getToken2() +
                                                "&userId=" + LoginSession.getLoginData().getUserId();
                                intent.putExtra("url", "https://h5.example/#/pages/h5_recharge/index" + params);
                                intent.putExtra("title","打赏");
                                activity.startActivity(intent);
                                break;
                            case 3:
                                Intent intent2 = new Intent(activity, NengLiangActivity.class);
                                intent2.putExtra("activityId", "");
                                // This path adds a chargeType extra and starts the page through
                                // ArmsUtils, unlike the balance dialogs, which use the activity
                                // directly.
                                intent2.putExtra("chargeType","打赏");
                                ArmsUtils.startActivity(intent2);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
                // The slide transition is only applied when the host is a RoomCommonActivity.
                if (activity instanceof RoomCommonActivity) {
                    activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
                // The popup closes at once, without waiting for the recharge config reply.
                dismiss();

                break;
        }
    }


    /**
     * Screen position of the checked cell, written by the send button and used by the send
     * callback when a measured coordinate is 0.
     */
    int[] location = new int[2];

    /**
     * Runs on the main thread and only while registered, between the constructor and dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(MessageEvent messageEvent) {
        // Only the CLOSE_GIFT_WINDOW state closes the popup, and all other states are ignored.
        if (messageEvent.getStateMessage().getState() == StateMessage.CLOSE_GIFT_WINDOW.getState()) {
            dismiss();
        }
    }


}
