package com.um.qianqian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.um.qianqian.R;
import com.um.qianqian.adapter.ChargeAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseWebActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.GoodsList;
import com.um.qianqian.bean.PayBean;
import com.um.qianqian.bean.WxPayData;
import com.um.qianqian.bean.Wxmodel;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.PayResult;
import com.um.qianqian.view.MyGridView;
import com.um.qianqian.view.ShapeTextView;

import java.util.Map;
import javax.inject.Inject;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 充值。
 */
public class ChargeActivity extends MyBaseArmActivity {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.rightConfirm)
    ShapeTextView rightConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textNum)
    TextView textNum;
    @BindView(R.id.myGrid)
    MyGridView myGrid;
    @BindView(R.id.textVx)
    TextView textVx;
    @BindView(R.id.textZfb)
    TextView textZfb;
    @BindView(R.id.btn_chongzhi)
    ShapeTextView btnChongzhi;
    @BindView(R.id.yonghu)
    TextView xieyiText;

    @Inject
    CommonModel commonModel;
    private ChargeAdapter adapter;
    private GoodsList.DataBean.GoodsBean selectGoods;
    /** 1 支付宝，2 微信 */
    private String payType = "1";
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_charge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarBack.setOnClickListener(v -> finish());
        toolbarTitle.setText("充值");
        textZfb.setSelected(true);
        adapter = new ChargeAdapter(this);
        myGrid.setAdapter(adapter);
        myGrid.setOnItemClickListener((parent, view, position, id) -> {
            for (GoodsList.DataBean.GoodsBean goods : adapter.getItems()) {
                goods.setSelect(false);
            }
            selectGoods = adapter.getItems().get(position);
            selectGoods.setSelect(true);
            adapter.notifyDataSetChanged();
        });
        loadGoods();
    }

    /**
     * 充值商品和我的钻石；默认选中第一个商品。
     */
    private void loadGoods() {
        RxUtils.loading(commonModel.goodsList(userId()), this)
                .subscribe(new ErrorHandleSubscriber<GoodsList>(mErrorHandler) {
                    @Override
                    public void onNext(GoodsList bean) {
                        textNum.setText(bean.getData().getMizuan());
                        adapter.getItems().clear();
                        adapter.getItems().addAll(bean.getData().getGoods());
                        if (!adapter.getItems().isEmpty()) {
                            selectGoods = adapter.getItems().get(0);
                            selectGoods.setSelect(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private String userId() {
        return String.valueOf(LoginSession.getLoginData().getUserId());
    }

    private void payAli() {
        RxUtils.loading(commonModel.rechargePay(userId(), selectGoods.getId(), payType), this)
                .subscribe(new ErrorHandleSubscriber<PayBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayBean bean) {
                        String payInfo = bean.getData();
                        // 在子线程中发起支付，结果回到主线程
                        new Thread(() -> {
                            Map<String, String> result = new PayTask(ChargeActivity.this).payV2(payInfo, true);
                            mHandler.post(() -> onAliResult(new PayResult(result)));
                        }).start();
                    }
                });
    }

    private void onAliResult(PayResult payResult) {
        // resultStatus 为9000则代表支付成功
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            toast("支付成功");
            loadGoods();
        } else {
            toast("支付失败,请重试");
        }
    }

    private void payWechat() {
        RxUtils.loading(commonModel.rechargeWxPay(userId(), selectGoods.getId(), payType), this)
                .subscribe(new ErrorHandleSubscriber<Wxmodel>(mErrorHandler) {
                    @Override
                    public void onNext(Wxmodel bean) {
                        WxPayData wxPayData = bean.getData();
                        IWXAPI api = WXAPIFactory.createWXAPI(ChargeActivity.this, wxPayData.getAppid(), true);
                        api.registerApp(wxPayData.getAppid());
                        if (!api.isWXAppInstalled()) {
                            toast("请您先安装微信！");
                            return;
                        }
                        PayReq req = new PayReq();
                        req.appId = wxPayData.getAppid();
                        req.partnerId = wxPayData.getPartnerid();
                        req.prepayId = wxPayData.getPrepayid();
                        req.nonceStr = wxPayData.getNoncestr();
                        req.timeStamp = wxPayData.getTimestamp();
                        req.packageValue = wxPayData.getPackagevalue();
                        req.sign = wxPayData.getSign();
                        api.sendReq(req);
                    }
                });
    }

    @OnClick({R.id.textVx, R.id.textZfb, R.id.btn_chongzhi, R.id.yonghu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textVx:
                payType = "2";
                textVx.setSelected(true);
                textZfb.setSelected(false);
                break;
            case R.id.textZfb:
                payType = "1";
                textZfb.setSelected(true);
                textVx.setSelected(false);
                break;
            case R.id.btn_chongzhi:
                // 商品列表未取到时不下单
                if (selectGoods == null) {
                    return;
                }
                if ("1".equals(payType)) {
                    payAli();
                } else {
                    payWechat();
                }
                break;
            case R.id.yonghu:
                Intent intent = new Intent(this, BaseWebActivity.class);
                intent.putExtra("url", "https://app.example/#/pages/serviceAgreement/index");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
