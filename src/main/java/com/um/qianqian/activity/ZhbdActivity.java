/*
 * Shows and changes which phone number, WEIXIN account and QQ account are tied to the logged-in
 * user, starting from the state held in LoginSession. Tapping a social row either starts an
 * authorization through UMShareAPI or, after a confirm dialog, revokes one. The profile fetch and
 * both revocations report to the single authListener, which hands off to bindThird or cancelBind
 * depending on the action and platform. Those methods call the server through the injected
 * commonModel; on a code-1 reply they save the login data and redraw the row labels with
 * showBindStatus. commonModel must be injected before any tap, and onActivityResult must forward
 * to UMShareAPI for authorizations to report back.
 */
package com.um.qianqian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.BindThirdLoginEntity;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.dialog.ConfirmDialog;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.LoginCommonUtils;
import com.um.qianqian.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 描述：账号绑定
 */
public class ZhbdActivity extends MyBaseArmActivity {
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.mobile_box)
    RelativeLayout mobileBox;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.wx_box)
    RelativeLayout wxBox;
    @BindView(R.id.qq)
    TextView qq;
    @BindView(R.id.qq_box)
    RelativeLayout qqBox;

    /**
     * Filled by setupActivityComponent and used by bindThird and cancelBind for the server calls,
     * so it must be set before any row is tapped.
     */
    @Inject
    CommonModel commonModel;
    /**
     * One shared confirm dialog: each tap dismisses a showing one before replacing it, and the
     * button listeners read this field, so they always close the current dialog.
     */
    ConfirmDialog backDialog;
    /**
     * Set in authListener just before cancelBind; the numbers match the types bindThird sends
     * (WEIXIN 2, otherwise 1).
     */
    private int cancelBindType = 0; //1：QQ,2:微信

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zhbd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).navigationBarColor(R.color.white) //修改导航栏的颜色为白色
                .init();
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新手机号码绑定状态
        String phoneLogin = LoginSession.getLoginData().getPhone();
        if (!TextUtils.isEmpty(phoneLogin)) {
            mobile.setText(String.format("+86 %s****%s", phoneLogin.substring(0, 3), phoneLogin.substring(7, 11)));
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component for this screen and fills its @Inject fields, here
        // commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //更新绑定状态
        showBindStatus(LoginSession.getLoginData().getWxOpenId(), LoginSession.getLoginData().getQqOpenId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so an authorization opened from this screen can deliver
        // its outcome to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.mobile_box, R.id.wx_box, R.id.qq_box})
    public void onClick(View view) {
        // Open ids are read from the session on each tap; an empty or null id means the platform
        // is unbound, which selects the bind branch below.
        String wxOpenId = LoginSession.getLoginData().getWxOpenId();
        String qqOpenId = LoginSession.getLoginData().getQqOpenId();
        Log.d("账号绑定或解绑", "onClick:wxOpenId--- " + wxOpenId + ";qqOpenId---" + qqOpenId);
        switch (view.getId()) {
            case R.id.mobile_box:
                //修改手机号码
                if (backDialog != null && backDialog.isShowing()) {
                    backDialog.dismiss();
                }
                backDialog = new ConfirmDialog(this, "确定要修改绑定手机号吗？", R.style.Theme_Dialog_Scale, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.cannel:
                                backDialog.dismiss();
                                break;
                            case R.id.ok:
                                // The new number appears through onResume once this screen comes
                                // back.
                                ArmsUtils.startActivity(MobileYzActivity.class);
                                backDialog.dismiss();
                                break;
                        }
                    }
                });
                // Not cancelable, so the dialog closes only through its two buttons.
                backDialog.setCancelable(false);
                backDialog.show();
                break;
            case R.id.wx_box:
                //微信，判断是否绑定微信
                if (TextUtils.isEmpty(wxOpenId)) {
                    Log.d("账号绑定或解绑", "微信绑定--wxOpenId--- " + wxOpenId);
                    //绑定 微信
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    if (backDialog != null && backDialog.isShowing()) {
                        backDialog.dismiss();
                    }
                    backDialog = new ConfirmDialog(this, "要取消绑定吗？", R.style.Theme_Dialog_Scale, new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cannel:
                                    backDialog.dismiss();
                                    break;
                                case R.id.ok:
                                    Log.d("账号绑定或解绑", "微信取消绑定--wxOpenId--- " + wxOpenId);
                                    //取消绑定 微信
                                    UMShareAPI.get(ZhbdActivity.this).deleteOauth(ZhbdActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                                    backDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    backDialog.setCancelable(false);
                    backDialog.show();
                }
                break;
            case R.id.qq_box:
                //QQ 判断是否绑定QQ
                if (TextUtils.isEmpty(qqOpenId)) {
                    Log.d("账号绑定或解绑", "QQ绑定--wxOpenId--- " + qqOpenId);
                    //绑定 QQ
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    //取消绑定 QQ
                    if (backDialog != null && backDialog.isShowing()) {
                        backDialog.dismiss();
                    }
                    backDialog = new ConfirmDialog(this, "要取消绑定吗？", R.style.Theme_Dialog_Scale, new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.cannel:
                                    backDialog.dismiss();
                                    break;
                                case R.id.ok:
                                    // The row stays disabled until authListener reports back;
                                    // onComplete, onError and onCancel each re-enable it, which
                                    // blocks a second tap while the revocation runs.
                                    qqBox.setClickable(false);
                                    Log.d("账号绑定或解绑", "QQ取消绑定--qqOpenId--- " + qqOpenId);
                                    UMShareAPI.get(ZhbdActivity.this).deleteOauth(ZhbdActivity.this, SHARE_MEDIA.QQ, authListener);
                                    backDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    backDialog.setCancelable(false);
                    backDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared callback for the bind profile fetches and the unbind revocations; it tells them apart
     * by the action value and the platform.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.debugInfo("onStart" + platform);
        }

        @Override
        public
        void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.d("账号绑定或解绑", "onComplete---platform--- " + platform.getName() + ";action---" + action);
            // Action value 1 goes down the unbind path: the platform picks cancelBindType (WEIXIN
            // 2, QQ 1), and cancelBind sends it. Any other action is handled as a bind and needs a
            // non-null data map.
            if (action == 1) {
                if (SHARE_MEDIA.WEIXIN == platform) {
                    wxBox.setClickable(true);
                    cancelBindType = 2;
                    Log.d("账号绑定或解绑", "onComplete---微信取消绑定--- ");
                    cancelBind(cancelBindType);
                } else if (SHARE_MEDIA.QQ == platform) {
                    cancelBindType = 1;
                    cancelBind(cancelBindType);
                    qqBox.setClickable(true);
                }
            } else {
                if (data == null) {
                    return;
                }
                // QQ and WEIXIN become server types 1 and 2 in bindThird. SINA does nothing, and
                // any other platform only shows a toast.
                if (SHARE_MEDIA.QQ == platform) {
                    bindThird(Constant.GRANT_TYPE_QQ_LOGIN, data);
                    qqBox.setClickable(true);
                } else if (SHARE_MEDIA.WEIXIN == platform) {
                    wxBox.setClickable(true);
                    bindThird(Constant.GRANT_TYPE_WX_LOGIN, data);
                } else if (SHARE_MEDIA.SINA == platform) {

                } else {
                    Toast.makeText(ZhbdActivity.this, "成功了", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d("账号绑定或解绑", "onError---platform--- " + platform.getName() + ";action---" + action + ";msg---" + t.getMessage());
            // A message with the not-installed text gives a "not found" toast; any other message
            // gives a bind-failure toast. Both rows are re-enabled either way so the user can try
            // again.
            if (t.getMessage().contains("没有安装应用")) {
                if (SHARE_MEDIA.QQ == platform) {
                    ToastUtil.showToast(ZhbdActivity.this, "未找到QQ，无法绑定");
                }
                if (SHARE_MEDIA.WEIXIN == platform) {
                    ToastUtil.showToast(ZhbdActivity.this, "未找到微信，无法绑定");
                }
            } else {
                if (SHARE_MEDIA.QQ == platform) {
                    ToastUtil.showToast(ZhbdActivity.this, "绑定QQ失败");
                }
                if (SHARE_MEDIA.WEIXIN == platform) {
                    ToastUtil.showToast(ZhbdActivity.this, "绑定微信失败");
                }
            }
            qqBox.setClickable(true);
            wxBox.setClickable(true);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.d("账号绑定或解绑", "onCancel---platform--- " + platform.getName() + ";action---" + action + ";msg---");
            // Cancelling also re-enables both rows.
            Toast.makeText(ZhbdActivity.this, "取消了", Toast.LENGTH_LONG).show();
            wxBox.setClickable(true);
            qqBox.setClickable(true);
        }
    };

    private void bindThird(final String grantType, final Map<String, String> data) {
        // Only the "openid" entry of the profile map is sent; if the map lacks it, the open id
        // passed on is null.
        final String openid = data.get("openid");
        int type;
        // This follows the cancelBind numbering: the WEIXIN grant type gives 2 and any other gives
        // 1, so Constant.GRANT_TYPE_QQ_LOGIN gives 1.
        if (grantType.equals(Constant.GRANT_TYPE_WX_LOGIN)) {
            type = 2;
        } else {
            type = 1;
        }
        Log.d("第三方绑定", "bindThird:openid--- " + openid + ";type---" + type);
        // The request carries the session's token2 with the open id and type.
        // ErrorHandleSubscriber passes failures to the injected mErrorHandler before the log line
        // in onError.
        RxUtils.loading(commonModel.bindThirdLogin(new BindThirdLoginEntity(LoginSession.getToken2(),
                openid, type)), this).subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("账号绑定或解绑", "bindThird:失败 ");
            }

            @Override
            public void onNext(LoginBean bean) {
                Log.d("账号绑定或解绑", "bindThird:openid--- " + openid + ";code---" + bean.getCode());
                // Only code 1 counts as success. The toast is chosen by the literal grant-type
                // strings, so any other value shows no toast.
                if (bean.getCode() == 1) {
                    Log.d("绑定成功", "onNext: ");
                    if (grantType.equals("qq_login")) {
                        ToastUtil.showToast(ZhbdActivity.this, "QQ绑定成功");
                    } else if (grantType.equals("wx_login")) {
                        ToastUtil.showToast(ZhbdActivity.this, "微信绑定成功");
                    }
                }
                // Saved and redisplayed only for code 1, so a failure reply leaves the session as it is.
                if (bean.getCode() == 1) {
                    // Saves the reply's login data, then redraws both labels from the reply's open
                    // ids rather than from the session.
                    LoginCommonUtils.BindOrCancelSaveData(bean);

                    //更新绑定状态
                    showBindStatus(bean.getData().getWxOpenId(), bean.getData().getQqOpenId());
                }
            }
        });
    }

    private void cancelBind(final int cancelBindType) {
        // Asks the server to drop binding type 1 (QQ) or 2 (WEIXIN); nothing changes locally
        // unless the reply code is 1.
        RxUtils.loading(commonModel.cancelBind(cancelBindType), this).subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Log.d("账号绑定或解绑", "onError: t--" + t.getMessage());
            }

            @Override
            public void onNext(LoginBean bean) {
                Log.d("账号绑定或解绑", "cancelBind:cancelBindType--- " + cancelBindType);
                Log.d("账号绑定或解绑", "cancelBind:cancelBindType--- " + cancelBindType + ";code---" + bean.getCode());
                if (bean.getCode() == 1) {
                    // The unbound platform's id stays empty while the other is copied from the
                    // session. For example, type 1 keeps the session's WEIXIN id and blanks the QQ
                    // id, so only the QQ label turns to unbound. A type other than 1 or 2 leaves
                    // both ids empty.
                    String wxOpenId = "";
                    String qqOpenId = "";
                    if (cancelBindType == 1) {
                        wxOpenId = LoginSession.getLoginData().getWxOpenId();
                        ToastUtil.showToast(ZhbdActivity.this, "您已解除绑定QQ");
                    } else if (cancelBindType == 2) {
                        qqOpenId = LoginSession.getLoginData().getQqOpenId();
                        ToastUtil.showToast(ZhbdActivity.this, "您已解除绑定微信");
                    }
                    //更新绑定状态
                    showBindStatus(wxOpenId, qqOpenId);
                    // 保留当前登录令牌
                    if (!TextUtils.isEmpty(LoginSession.getToken2()) && !(LoginSession.getToken2() == null)) {
                        // Whenever the session has a token, it replaces the one in the reply, so
                        // saving the reply keeps the current login token.
                        bean.getData().setAccess_token(LoginSession.getToken2());
                    }
                    // The reply's open ids are replaced by the locally computed pair before
                    // saving, so the session matches the labels just shown.
                    bean.getData().setQqOpenId(qqOpenId);
                    bean.getData().setWxOpenId(wxOpenId);
                    LoginCommonUtils.BindOrCancelSaveData(bean);
                }
            }
        });
    }

    /**
     * 更新账号绑定状态
     */
    public void showBindStatus(String wxOpenId, String qqOpenId) {
        // TextUtils.isEmpty treats null like "", so a missing id shows as unbound; bound and
        // unbound rows also use different text colors.
        if (!TextUtils.isEmpty(wxOpenId)) {
            wx.setTextColor(getResources().getColor(R.color.text_8F8A99));
            wx.setText("已绑定");
        } else {
            wx.setTextColor(getResources().getColor(R.color.color_5A537C));
            wx.setText("未绑定");
        }
        if (!TextUtils.isEmpty(qqOpenId)) {
            qq.setTextColor(getResources().getColor(R.color.text_8F8A99));
            qq.setText("已绑定");
        } else {
            qq.setTextColor(getResources().getColor(R.color.color_5A537C));
            qq.setText("未绑定");
        }
    }
}
