/*
 * Runs an energy recharge screen that loads the user's energy balance and a grid of priced goods,
 * lets the user pick an item and one of three payment channels, and then starts payment. The
 * recharge button routes the selected goods by payType. Channels 1 and 2 create an order through
 * commonModel.crtOrder and pass the returned payInfo to the cashier SDK in newZfb. Channel 3 opens
 * PayWebViewActivity with a hand-built query string. Alipay results return from a worker thread
 * through mHandler, and WeChat results arrive in receiveMsg as FirstEvent objects tagged "116".
 * Both success paths reload the balance, post a FirstEvent and record analytics through
 * ThinkingDataUtils, while the fields selectGoods, price, goodsId and payType are shared between
 * the click handler and these asynchronous callbacks.
 */
package com.um.qianqian.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GoodsPriceAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.AliPayOrderBean;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.GoodsEntity;
import com.um.qianqian.bean.GoodsPageBean;
import com.um.qianqian.bean.GoodsPageData;
import com.um.qianqian.bean.NewMoneyBean;
import com.um.qianqian.bean.NewZfbBean;
import com.um.qianqian.bean.PayBean;
import com.um.qianqian.bean.WxEndBean;
import com.um.qianqian.bean.WxPayData;
import com.um.qianqian.bean.WxPayOrderBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.DummyKeystrokeBottomMarginUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.PayResult;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NengLiangActivity extends MyBaseArmActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.zfb_btn)
    RelativeLayout zfbBtn;
    @BindView(R.id.wx_btn)
    RelativeLayout wxBtn;
    @BindView(R.id.yl_btn)
    RelativeLayout ylBtn;
    @BindView(R.id.tv_recharge_now)
    TextView mTvRecharge;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.money)
    TextView money;

    /**
     * Exactly one of these three check images is visible after any channel click, and it matches
     * the current payType.
     */
    @BindView(R.id.sec_img1)
    ImageView secImg1;
    @BindView(R.id.sec_img2)
    ImageView secImg2;
    @BindView(R.id.sec_img3)
    ImageView secImg3;

    /**
     * The default of 2 preselects the wx_btn channel before any tap. onClick assigns the literals
     * 1 to 3 rather than the ALIPAY, WXPAY and YLPAY constants, so editing a constant does not
     * change which button sets which value.
     */
    private int payType = 2;
    /**
     * Set to the first loaded goods item and replaced on each adapter click. The recharge button
     * does nothing while this is null, for example before getGoodsPage returns or when the list
     * comes back empty.
     */
    private GoodsPageData selectGoods;
    private GoodsPriceAdapter adapter;


    public static final int YLPAY = 3;
    public static final int ALIPAY = 1;
    public static final int WXPAY = 2;
    /**
     * The Message.what value that payAli's worker thread sends and mHandler's switch matches; any
     * other value falls to the default case and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @Inject
    CommonModel commonModel;

    /**
     * Read from the launching intent and only passed through to analytics calls; it stays null
     * when the extra is absent.
     */
    private String chargeType;

    /**
     * price and goodsId are captured when an order starts, so later callbacks (cashier errors, the
     * WeChat result, the Alipay result) report the order that was actually started.
     */
    private int price;

    private String goodsId;

    /**
     * 活动ID
     */
    private String activityId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_nengliang;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).reset().init();
        DummyKeystrokeBottomMarginUtils.setDummyKeystrokeBottomMargin(this,mTvRecharge);

        // getStringExtra returns null for a missing extra, so chargeType and activityId can be
        // null and are forwarded as null.
        if (getIntent() != null){
            chargeType = getIntent().getStringExtra("chargeType");
            activityId = getIntent().getStringExtra("activityId");
        }
        // A three-column grid whose vertical scrolling is switched off, so the RecyclerView never
        // scrolls on its own and every item has to fit in the space the layout gives it.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        list.setLayoutManager(gridLayoutManager);
        // The listener only stores the tapped item; sectionIndex and fromItemView are ignored and
        // nothing here changes the views.
        adapter = new GoodsPriceAdapter(getApplicationContext(), new GoodsPriceAdapter.GoodsClickListener() {
            @Override
            public void OnBpItemClickListener(GoodsPageData data, String sectionIndex, boolean fromItemView) {
                selectGoods = data;
            }
        });
        list.setAdapter(adapter);

        // Both requests are asynchronous and independent, so the balance and the goods list can
        // arrive in either order.
        loadEnergy();
        getGoodsPage();
    }

    @OnClick({R.id.yl_btn, R.id.zfb_btn, R.id.wx_btn, R.id.tv_recharge_now, R.id.img_back})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Each channel case shows its own check image, hides the other two and sets payType,
            // keeping the visible check in step with the value used at recharge time.
            case R.id.zfb_btn:
                secImg1.setVisibility(View.VISIBLE);
                secImg2.setVisibility(View.GONE);
                secImg3.setVisibility(View.GONE);
                payType = 1;
                break;
            case R.id.wx_btn:

                secImg2.setVisibility(View.VISIBLE);
                secImg1.setVisibility(View.GONE);
                secImg3.setVisibility(View.GONE);
                payType = 2;

                break;
            case R.id.yl_btn:
                secImg3.setVisibility(View.VISIBLE);
                secImg1.setVisibility(View.GONE);
                secImg2.setVisibility(View.GONE);
                payType = 3;
                break;
            case R.id.tv_recharge_now:

                // Taps rejected by MyUtil.isFastClick with a 2000 ms window return before any
                // order is created.
                if (!MyUtil.isFastClick(2000L)) {
                    return;
                }

                if (selectGoods != null){
                    if (payType==1){

                        // Returns with a toast when nothing on the device handles alipays links,
                        // so no order is created for channel 1 in that case.
                        if (!checkAliPayInstalled(getApplicationContext())) {
                            Toast.makeText(this, "请先安装支付宝", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Channels 1 and 2 both go through newZfb and differ only in the channel
                        // code and pay mode strings sent to crtOrder.
                        newZfb(selectGoods,"HF_A_NATIVE","HUI_FU");
                    }else if (payType==2){
                        newZfb(selectGoods,"SAND_WX_APP_GO_MINI_APP","SAND_WX");
                    }else if (payType==3){
                        Log.d("快捷支付", "token=***");
                        Log.d("快捷支付", "rechargedUserId=" + LoginSession.getLoginData().getUserId());
                        Log.d("快捷支付", "rechargeAmount=" + selectGoods.getPrice());
                        Log.d("快捷支付", "https://pay.example/#/pages/quickpar/index" + "?token=***" +"&rechargedUserId=" + LoginSession.getLoginData().getUserId() +"&rechargeAmount=" +selectGoods.getPrice());

                        // Channel 3 makes no order request. The token, user id and price are
                        // appended as a query string, e.g. user id 42 and price 6 give
                        // "?token=<token>&rechargedUserId=42&rechargeAmount=6", and the page opens
                        // with a title extra.
                        Intent intent = new Intent(this,PayWebViewActivity.class);
                        String s = "?token=" + LoginSession.getToken2() +"&rechargedUserId=" + LoginSession.getLoginData().getUserId() +"&rechargeAmount=" +selectGoods.getPrice();
                        intent.putExtra("url","https://pay.example/#/pages/quickpar/index" + s);
                        intent.putExtra("title","快捷支付");
                        startActivity(intent);

                    }
                }


                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
        // ButterKnife.bind runs after super.onCreate, so the @BindView fields are set only once
        // this line has executed.
        ButterKnife.bind(this);
    }


    /**
     * 检测用户是否安装支付宝
     *
     * @param context
     * @return 能处理支付宝链接时返回 true
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Asks the package manager whether any activity resolves an ACTION_VIEW intent for the
        // alipays scheme, instead of looking up a package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 生成订单
     *
     * @param goodsPage
     */
    private void generatorOrder(final GoodsPageData goodsPage) {
        // Shows the loading dialog, then sends the goods id, energy, price, type, payType and
        // activityId. onNext passes the returned data as the order number to payAli when payType
        // is 1 and to payWechat for every other value. Those methods close the dialog.
        showDialogLoding();
        RxUtils.loading(
                commonModel.generatorOrder(goodsPage.getId(),goodsPage.getEnergy(),
                        goodsPage.getPrice(),goodsPage.getType(),payType,activityId), NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<PayBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        disDialogLoding();
                        toast(t.getMessage());

                        // Analytics labels payType 1 as Alipay and every other value as WeChat.
                        String s = payType == 1 ? "支付宝支付" : "微信支付";
                         ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),s,chargeType,"接口调用失败",false, false);
                    }

                    @Override
                    public void onNext(PayBean data) {
                        if (payType == 1) {
                            payAli(goodsPage,data.getData());
                        } else {
                            payWechat(goodsPage,data.getData());
                        }
                    }
                });
    }


    /**
     * Creates the order from price and user id, then hands payInfo to the cashier SDK. Cashier
     * errors are shown to the user and recorded.
     */
    private void newZfb(GoodsPageData goodsPage,String channelCode,String payMode) {
        // Unlike generatorOrder, no loading dialog is opened here. The amount and user id are sent
        // as strings, e.g. price 30 becomes "30".
        RxUtils.loading(
                commonModel.crtOrder(goodsPage.getPrice() + "",channelCode,payMode,LoginSession.getLoginData().getUserId()+ ""), NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<NewZfbBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        disDialogLoding();
                        toast(t.getMessage());
                    }

                    @Override
                    public void onNext(NewZfbBean data) {
                        // Saved before the cashier starts, so its onError and the later payment
                        // results report this order's id and price.
                        price = goodsPage.getPrice();
                        goodsId = "" + goodsPage.getId();

                        Log.d("杉德支付", new Gson().toJson(data));
                        Log.d("杉德支付", data.getData().getPayInfo());
                        // The cashier SDK receives the server's payInfo untouched. On error it
                        // logs, shows a retry toast and records the SDK's message s as the failure
                        // reason.
                        PayUtil.CashierPaySingle(NengLiangActivity.this, data.getData().getPayInfo(), new OnPayResultListener() {
                            @Override
                            public void onError(String s) {
                                Log.d("杉德支付", s);
                                showToast("支付失败,请重试");
                                ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + price,payType == 1 ? "支付宝支付" : "微信支付",chargeType,s,false, false);
                            }

                            @Override
                            public void onSuccess(OrderInfo orderInfo) {
                                Log.d("杉德支付", new Gson().toJson(orderInfo));
                                // Only this product code is acted on in onSuccess; for any other
                                // code the callback does nothing beyond logging.
                                if (orderInfo.getProductCode().equals("02010005")) {
                                    String wxAppId = orderInfo.getWxAppId();
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(getApplicationContext(), wxAppId);
                                    // 将该app注册到微信
                                    wxapi.registerApp(wxAppId);
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    // 原始id
                                    req.userName = orderInfo.getGhOriId();
                                    // 路径
                                    req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
                                    // 类型
                                    req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
                                    wxapi.sendReq(req);
                                }
                            }
                        });
                    }
                });
    }


    /**
     * 支付宝支付
     */
    private void payAli(final GoodsPageData goodsPage,String orderNumber) {
        /**检测用户是否安装支付宝*/
        try {
            // Wrapped in try, so an exception from the install check is printed and the flow
            // continues as though the app were installed.
            if (!MyUtil.isInstallALiPay(NengLiangActivity.this)) {
                disDialogLoding();

                ThinkingDataUtils.thinkingDataCharge(""+selectGoods.getId(),""+selectGoods.getPrice(),"支付宝支付",chargeType,"用户未安装支付宝",false, false);
                ToastUtil.showToast(NengLiangActivity.this, "请您先安装支付宝！");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        price = goodsPage.getPrice();

        // Both values default to an empty string when missing from "prefs" and are sent to the
        // server as they are.
        SharedPreferences pref = getSharedPreferences("prefs", Activity.MODE_PRIVATE);
        final String imei = pref.getString("imei", "");
        final String deviceId = pref.getString("android", "");

        RxUtils.loading(
                commonModel.payAli("充值订单-能量",orderNumber,goodsPage.getPrice(),imei,deviceId),NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        Log.i("onError", t.getMessage());
                        disDialogLoding();
                        ToastUtil.showToast(NengLiangActivity.this, t.getMessage());

                        ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"支付宝支付",chargeType,t.getMessage(),false, false);
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        // The AES-decrypted payload is wrapped in a JSON envelope as a quoted
                        // string, e.g. decrypted abc becomes {"code":1,"data":"abc"}.
                        // AliPayOrderBean.getData then yields the raw order string, so the
                        // decrypted text cannot contain unescaped quotes.
                        String json = "{\"code\":1,\"data\":\""+AESHelper.decryptString(data.getData().toString())+"\"}";
                        Log.d("支付",json);
                        AliPayOrderBean baseBean = JsonUtil.parseJSON(json, AliPayOrderBean.class);
                        if (baseBean.getCode() == 1) {
                            // Hands the order string to the one-argument payAli, which runs the
                            // blocking SDK call on a new thread; goodsId is recorded for the
                            // result handler.
                            payAli(baseBean.getData());
                            ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"支付宝支付",chargeType,"调用支付宝下单接口成功",false, false);
                            goodsId = ""+goodsPage.getId();
                        }else {
                            ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"支付宝支付",chargeType,baseBean.getMessage(),false, false);
                        }
                        // Reached on both code branches; a null data payload returns earlier and
                        // leaves the dialog as it was.
                        disDialogLoding();
                    }
                });
    }

    /**
     * 微信支付
     */
    private void payWechat(final GoodsPageData goodsPage,String orderNumber) {

        // Reads the same "prefs" keys as payAli, with empty-string defaults.
        SharedPreferences pref = getSharedPreferences("prefs", Activity.MODE_PRIVATE);
        final String imei = pref.getString("imei", "");
        final String deviceId = pref.getString("android", "");
        RxUtils.loading(
                commonModel.payWechat("充值订单-能量",orderNumber,goodsPage.getPrice(),imei,deviceId),NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<WxPayOrderBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        Log.i("onError", t.getMessage());
                        disDialogLoding();
                        ToastUtil.showToast(NengLiangActivity.this, t.getMessage());

                        ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"微信支付",chargeType,"调用服务器微信支付接口失败",false, false);
                    }

                    @Override
                    public void onNext(WxPayOrderBean data) {

                        // A code of 1 hands the WxPayData to the one-argument payWechat overload;
                        // the loading dialog is closed after either branch.
                        if (data.getCode() == 1) {
                            payWechat(data.getData());
                            ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"微信支付",chargeType,"调用微信支付下单接口成功",false, false);

                        }else {
                            ThinkingDataUtils.thinkingDataCharge(""+goodsPage.getId(),""+selectGoods.getPrice(),"微信支付",chargeType,"调用服务器微信支付接口失败",false, false);

                        }
                        disDialogLoding();
                    }
                });
    }

    private void loadEnergy() {
        RxUtils.loading(
                commonModel.my_wallet(), NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<NewMoneyBean>(mErrorHandler) {
                    @Override
                    public void onNext(NewMoneyBean data) {
                        // With any code other than 1 the balance label keeps its old text. There
                        // is no onError override, so failures go to ErrorHandleSubscriber's
                        // default handling.
                        if (data.getCode() == 1) {
                          money.setText(data.getData().getPower()+"");
                        }
                    }
                });
    }


    private void getGoodsPage() {
        GoodsEntity goodsEntity = new GoodsEntity(1, 10, 1);
        RxUtils.loading(
                commonModel.getGoodsPage(goodsEntity), NengLiangActivity.this).
                subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean data) {
                        if (data.getData() == null) {
                            return;
                        }
                        // Unlike payAli, the decrypted text is inserted without quotes, so it must
                        // itself be a JSON object, e.g. {"dataList":[...]} becomes
                        // {"code":1,"data":{"dataList":[...]}}.
                        String json = "{\"code\":1,\"data\":"+AESHelper.decryptString(data.getData().toString())+"}";
                        GoodsPageBean bean = JsonUtil.parseJSON(json, GoodsPageBean.class);
                        List<GoodsPageData> data1 = bean.getData().getDataList();
                        // Preselecting the first item lets the recharge button work without a tap;
                        // an empty list leaves selectGoods as it was.
                        if (data1.size() > 0) {
                            selectGoods = data1.get(0);
                        }
                        adapter.setData(data1);
                    }
                });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // commonModel stays null until this inject call has run, so every request method depends
        // on it having happened first.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }



    /**
     * 微信支付
     */
    private void payWechat(WxPayData wxPayData) {
        try {
            String appId = wxPayData.getAppid();
            // The app id from the server is stored in the application config before the API object
            // is created and registered with it.
            BaseApplication.getAppConfig().setWxAppId(appId);
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
            api.registerApp(appId);

            // The install check comes after registration. When WeChat is missing, the method
            // records the reason, shows a toast and returns without sending a request.
            boolean isPaySupported = api.isWXAppInstalled();
            if (!isPaySupported) {
                ThinkingDataUtils.thinkingDataCharge(""+selectGoods.getId(),""+selectGoods.getPrice(),"微信支付",chargeType,"用户未安装微信",false, false);
                ToastUtil.showToast(NengLiangActivity.this, "请您先安装微信！");
                return;
            }

            // Every PayReq field, including the signature, is copied verbatim from the server
            // response; the client computes none of them.
            PayReq req = new PayReq();
            req.appId = appId;
            req.partnerId = wxPayData.getPartnerid();
            req.prepayId = wxPayData.getPrepayid();
            req.nonceStr = wxPayData.getNoncestr();
            req.timeStamp = wxPayData.getTimestamp();
            req.packageValue = wxPayData.getPackagevalue();
            req.sign = wxPayData.getSign();
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the Map that payV2 returned in payAli's runnable; the cast fails for any
            // other object type.
            PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
            LogUtils.dTag("sgm", "====支付结果" + alipayResult.getResult() + ";toString---->" + alipayResult.toString());
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("====sgm", "handleMessage: ");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success it shows a toast, posts the "119" event, reloads the balance,
                        // records analytics and adds price to the user totals; the order of these
                        // calls does not affect one another.
                        showToast("支付成功");
                        EventBus.getDefault().post(new FirstEvent("指定发送", "119"));
                        loadEnergy();

                        ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + selectGoods.getPrice(),"支付宝支付",chargeType,"支付成功",true, false);

                        setUserPropertiesByPay(price);
                    } else {
                        showToast("支付失败,请重试");
                        ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + selectGoods.getPrice(),"支付宝支付",chargeType,"支付失败",false, false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the payment ends, so it runs on a new thread and its result map is posted
     * to mHandler under SDK_PAY_FLAG.
     */
    private void payAli(final String payInfo) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(NengLiangActivity.this);
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so toasts and loadEnergy can run directly. Only
     * the "116" tag is handled, and its msg is parsed as WxEndBean with fastjson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent event) {
        String tag = event.getTag();
        String msg = event.getMsg();
        Log.d("微信支付", "receiveMsg:tag---> " + tag + ";msg--->" + msg + ";");
        if ("116".equals(tag)) {
            WxEndBean wxEndBean = JSON.parseObject(msg, WxEndBean.class);
            Log.d("微信支付", "receiveMsg:errCode--->" + wxEndBean.getErrCode() + ";type---->" + wxEndBean.getType() + ";");
            // Only type 5 with errCode "0" counts as success and "-2" shows the cancel toast; any
            // other code, or any other type, is reported as a failure.
            if (wxEndBean.getType() == 5) {
                if (TextUtils.equals(wxEndBean.getErrCode(), "0")) {
                    toast("支付成功");

                    // The success branch reports the saved price field, while the cancel and
                    // failure branches read selectGoods.getPrice().
                    ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + price,"微信支付",chargeType,"调用接口成功",true, false);
                    setUserPropertiesByPay(price);
                    loadEnergy();
                    EventBus.getDefault().post(new FirstEvent("指定发送", "119"));
                } else if (TextUtils.equals(wxEndBean.getErrCode(), "-2")) {
                    toast("取消了！");
                    ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + selectGoods.getPrice(),"微信支付",chargeType,"用户取消了微信支付",false, false);
                } else {
                    showToast("支付失败,请重试");
                    ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + selectGoods.getPrice(),"微信支付",chargeType,"支付失败",false, false);
                }
            } else {
                ThinkingDataUtils.thinkingDataCharge("" + goodsId,"" + selectGoods.getPrice(),"微信支付",chargeType,"支付失败",false, false);
                showToast("支付失败,请重试");
            }
        }
    }

    /**
     * 支付成功后更新用户属性：first_pay_time、acc_pay、acc_pay_count
     */
    private void setUserPropertiesByPay(int pay) {

        // first_pay_time goes through the set-once helper, while acc_pay receives the paid price
        // and acc_pay_count receives 1 on each call.
        ThinkingDataUtils.setUserPropertiesSetOnce("first_pay_time", TimeUtil.getTime());

        ThinkingDataUtils.setUserPropertiesAdd("acc_pay", pay);
        ThinkingDataUtils.setUserPropertiesAdd("acc_pay_count", 1);
    }
}
