/*
 * Runs the login screen: it restores the agreement checkbox, jumps to MainActivity when
 * LoginSession already holds a saved login, and otherwise offers verification-code, password,
 * one-tap phone (JVerificationInterface) and third-party (UMShareAPI) login. Each login path
 * clears LoginSession, sends its request through the injected CommonModel wrapped by
 * RxUtils.loading, and hands the LoginBean to phoneLoginSuccess or, for third-party logins, to
 * loginOther's own handler. On success the session is saved and MainActivity opens, while a phone
 * login with status 0 goes to InformationActivity. Public settings loaded at start fill the URL
 * fields read by the link handlers. On a first run in every channel but one, the phone-state
 * permission is requested and a device-init request is sent until it succeeds or the permission is
 * denied.
 */
package com.um.qianqian.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.um.qianqian.R;
import com.um.qianqian.activity.InformationActivity;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.LoginInEntity;
import com.um.qianqian.bean.PublicSettingBean;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.BindPhoneDialog;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppChannelManager;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.IntentUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LoginCommonUtils;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.VerificationUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MyBaseArmActivity {

    /**
     * Carries every network call on this screen: device init, public settings, code sending and
     * all login variants. It is filled by setupActivityComponent, so nothing may call it before
     * injection.
     */
    @Inject
    public CommonModel commonModel;
    @BindView(R.id.yonghu)
    TextView xieyiText;
    @BindView(R.id.edt_login_name)
    EditText edtLoginName;
    @BindView(R.id.edt_login_pass)
    EditText edtLoginPass;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.textRegister)
    TextView textRegister;
    @BindView(R.id.iv_pwd_show)
    ImageView ivPwdShow;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;
    @BindView(R.id.textForget)
    TextView textForget;
    @BindView(R.id.textSend)
    TextView textSend;
    @BindView(R.id.change)
    ImageView change;
    @BindView(R.id.edit_code)
    EditText edtCode;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.layout_other_agreement)
    LinearLayout mLayoutOtherAgreement;
    @BindView(R.id.tv_yingyongbao)
    TextView mTvYingyongbao;
    @BindView(R.id.layout_yingyognbao_agreement)
    LinearLayout mLayoutYingyognbaoAgreement;
    /**
     * These stay null until initPrivacyPolicy's response arrives. The agreement and privacy taps
     * then fall back to fixed addresses, while the help page and the forgot-password screen
     * receive whatever value is present, possibly null.
     */
    private String userAgreementUrl;
    private String privacyPolicyUrl;
    private String privacyHelpUrl;
    private String informationCollectionUrl;

    /**
     * Countdown for the resend label. It is replaced by each successful send and cancelled in
     * onDestroy so that no tick runs after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Request code passed along with the phone-state permission request.
     */
    private static final int PERMISSION_REQUEST = 1024;
    /**
     * Go by behaviour rather than the names. loginModel starts equal to CODE_LOGIN and
     * changeLoginModel flips it on each call. While it equals PWD_LOGIN the code row is visible
     * and btn_ok sends a verification-code login. While it equals CODE_LOGIN the password row is
     * visible and btn_ok sends a password login.
     */
    private int CODE_LOGIN = 1;
    private int PWD_LOGIN = 2;
    private int loginModel = 1;

    private PermissionDialog customPermissionsDialog;
    /**
     * The permissions that checkAndRequestPermission checks: only READ_PHONE_STATE, which
     * getFirstInit needs before it can read the device id.
     */
    private String[] allPermission = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Needs API 23 because checkSelfPermission and requestPermissions are Activity methods from
     * that level, and initData only calls it on M or later. It collects every missing permission.
     * With none missing it goes straight to getFirstInit; otherwise it shows the rationale dialog,
     * asks the system, and leaves onRequestPermissionsResult to continue the flow.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        for (int i = 0; i < allPermission.length; i++) {
            if (!(checkSelfPermission(allPermission[i])== PackageManager.PERMISSION_GRANTED)) {
                lackedPermission.add(allPermission[i]);
            }
        }

        if(lackedPermission.size()==0){
            getFirstInit();
        }else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);

            // The rationale dialog stays open above the system prompt until
            // onRequestPermissionsResult dismisses it.
            customPermissionsDialog = new PermissionDialog(LoginActivity.this, "用于检测设备识别码，防止账号被盗操作", "电话权限使用说明");
            customPermissionsDialog.show();

            requestPermissions(requestPermissions, PERMISSION_REQUEST);
        }
    }

    String deviceId = "" ;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Runs every screen setup step. The auto-login branch calls finish() and returns, so the
     * watchers, mode switch, settings request and permission check below do not run on the
     * finishing activity.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ImmersionBar is reset before init, so only default bar settings apply to this screen.
        ImmersionBar.with(this).reset().init();

        // Restores the checkbox from the "is_agree" key that the rl_click_agreement handler
        // writes. It is false when the key was never stored, so a first visit starts unchecked.
        rlAgreement.setSelected(SPUtils.getInstance().getBoolean("is_agree",false));

        SPUtils.getInstance().getBoolean("headset");
        SPUtils.getInstance().getBoolean("headset");
        // Only the regular agreement row is shown; the alternate agreement layout stays hidden.
        mLayoutOtherAgreement.setVisibility(View.VISIBLE);
        mLayoutYingyognbaoAgreement.setVisibility(View.GONE);

        edtLoginName.setFocusable(true);
        edtLoginName.setFocusableInTouchMode(true);
        edtLoginName.requestFocus();

        edtCode.setFocusable(true);
        edtCode.setFocusableInTouchMode(true);
        edtCode.requestFocus();

        // When the activity is launched with extra "sign" equal to 1, a forced-offline notice
        // appears after 2000 ms. It is posted through a view so that it runs on the UI thread.
        if (getIntent().getIntExtra("sign",0) == 1){
            edtLoginName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MessageDialog.show(LoginActivity.this, "下线通知", "您的账号在别的设备登录，您已被迫下线", "确定");
                }
            },2000);
        }

        // Sets "isFirstIn" to false on every visit to this screen, before the auto-login check.
        SharedPreferencesUtils.setParam(LoginActivity.this,"isFirstIn",false);
        //判断是否需要自动登录
        LoginSession.loadLoginData();
        if (LoginSession.loggedIn) {
            Log.d("生命周期","生命周期");
            ArmsUtils.startActivity(MainActivity.class);
            ThinkingDataUtils.setUserPropertiesSetOnce("first_login", TimeUtil.getTimeYmd());
            ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
            finish();
            return;
        }
        // A failure while attaching the watchers is only printed; the mode switch, settings
        // request and device-init check below still run.
        try {
            // This watcher is empty, so typing or clearing the phone number does not re-evaluate
            // btnOk. Only edits to the code or password field change its state.
            edtLoginName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            //验证码
            edtCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Enables btnOk only for a six-character code, counted after spaces are removed,
                // together with a non-empty phone. For example, "123 456" becomes "123456", length
                // 6, so the button turns on, while "12345" keeps it off. The phone is not trimmed
                // here, so a phone made only of spaces still counts as non-empty.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (edtLoginName != null) {
                        String phone = edtLoginName.getText().toString();
                        String text = editable.toString().replace(" ", "");
                        if (text.length() == 6 && !TextUtils.isEmpty(phone)) {
                            btnOk.setEnabled(true);
                            btnOk.setBackground(getResources().getDrawable(R.drawable.jb_btn));
                            btnOk.setTextColor(getResources().getColor(R.color.white_fff8ff));
                        } else {
                            btnOk.setEnabled(false);
                            btnOk.setBackground(getResources().getDrawable(R.drawable.bg_login_button));
                            btnOk.setTextColor(getResources().getColor(R.color.white_33ff));
                        }
                    }
                }
            });
            //密码
            edtLoginPass.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Any non-blank password enables btnOk when the phone is non-empty. The
                // six-character minimum is enforced only when btn_ok is tapped, so "abc" enables
                // the button but is then rejected.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (edtLoginName != null) {
                        String phone = edtLoginName.getText().toString();
                        String text = editable.toString().replace(" ", "");
                        if (!TextUtils.isEmpty(text.trim()) && !TextUtils.isEmpty(phone)) {
                            btnOk.setEnabled(true);
                            btnOk.setBackground(getResources().getDrawable(R.drawable.jb_btn));
                            btnOk.setTextColor(getResources().getColor(R.color.white_fff8ff));
                        } else {
                            btnOk.setEnabled(false);
                            btnOk.setBackground(getResources().getDrawable(R.drawable.bg_login_button));
                            btnOk.setTextColor(getResources().getColor(R.color.white_33ff));
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loginModel starts at 1, equal to CODE_LOGIN, so this first call moves it to PWD_LOGIN:
        // the screen opens with the code row visible and the password row hidden.
        changeLoginModel();//切换登录方式
        // Requested on every visit; until it returns, link taps use the fallback addresses.
        initPrivacyPolicy();

        // The device-init flow runs only in channels other than the one excluded here, and only
        // while "prefs"/"firstRun" is false. That flag becomes true after a successful firstInit
        // or a denied permission. A failed request, or a permission result with an empty array,
        // therefore leaves the flow to run again next time.
        if (!AppChannelManager.getChannelName(this,"channelName").equals("app_huawei")){
            if (!getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("firstRun", false)) {
                // Below M, permissions are granted at install time, so getFirstInit is called
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermission();
                }else {
                    getFirstInit();
                }
            }
        }
    }

    /**
     * Reads a device id, stores it in "prefs", and reports it together with the stored "newOaid"
     * through commonModel.firstInit. On O and later it uses getImei, and a SecurityException
     * yields an empty id; earlier versions use getDeviceId. A null TelephonyManager also leaves
     * the id empty, and the empty string is still sent.
     */
    private void getFirstInit() {
        TelephonyManager telephonyManager = (TelephonyManager)getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        String deviceId = "";
        if (telephonyManager!=null){
            //获取设备id
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    deviceId = telephonyManager.getImei();
                } catch (SecurityException e) {
                    deviceId = "";
                }
            } else {
                deviceId = telephonyManager.getDeviceId();
            }

        }

        Log.d("imei","imei="+deviceId);
        Log.d("imei","android="+deviceId);
        Log.d("imei","oaid="+SPUtils.getInstance().getString("newOaid"));

        SharedPreferences sharedPreferences=getSharedPreferences("prefs",MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        editor.putString("imei",deviceId);
        editor.putString("android",deviceId);
        // The same id is stored under both "imei" and "android" and passed as both of firstInit's
        // first two arguments. commit writes synchronously, so the values are saved before the
        // request starts.
        editor.commit();


        // firstRun becomes true only in onNext. An error goes to mErrorHandler and leaves the flag
        // false, so the next visit repeats the flow.
        RxUtils.loading(commonModel.firstInit(deviceId, deviceId, SPUtils.getInstance().getString("newOaid")), LoginActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean publicSettingBean) {
                        SharedPreferences sharedPreferences=getSharedPreferences("prefs",MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putBoolean("firstRun",true);
                        editor.commit();
                    }
                });
    }

    /**
     * Loads public settings and fills the URL fields through getPrivateUrl. The data arrive
     * encrypted: AESHelper decrypts the string, and the result is wrapped as
     * {"code":1,"data":<decrypted>} so that it parses as a PublicSettingBean. For decrypted text
     * [{...}], the parser sees {"code":1,"data":[{...}]}. Null data, an empty list or a request
     * error leaves every URL field unchanged.
     */
    private void initPrivacyPolicy() {
        RxUtils.loading(commonModel.getByTypePublicSetting(), LoginActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        Log.d("用户隐私协议", "onNext:获取失败--- " + t.getMessage());
                        Map<String, String> params = new HashMap<>();
                        params.put("errorReason", t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getData() == null)
                            return;
                        String aesData = AESHelper.decryptString(baseBean.getData().toString());
                        aesData = "{\"code\":" + "1" + ",\"data\":" + aesData + "}";
                        PublicSettingBean publicSettingBean = JsonUtil.parseJSON(aesData, PublicSettingBean.class);
                        if (publicSettingBean.getCode() == 1) {
                            if (publicSettingBean.getData() != null && publicSettingBean.getData().size() > 0) {
                                getPrivateUrl(publicSettingBean);
                            }
                        }
                    }
                });
    }

    /**
     * Matches each item's code against four keys, and later items with the same key overwrite
     * earlier ones. Empty values are skipped for the agreement and privacy URLs, so their click
     * fallbacks stay in use. The help and information-collection URLs store the value as it is,
     * even when empty.
     */
    private void getPrivateUrl(PublicSettingBean publicSettingBean) {
        for (int i = 0; i < publicSettingBean.getData().size(); i++) {
            PublicSettingBean.DataBean item = publicSettingBean.getData().get(i);
            if (item.getCode().equals("userAgreement")) {
                if (!TextUtils.isEmpty(item.getValue()))
                    userAgreementUrl = item.getValue();
            } else if (item.getCode().equals("privacyPolicy")) {
                if (!TextUtils.isEmpty(item.getValue()))
                    privacyPolicyUrl = item.getValue();
            } else if (item.getCode().equals("forgetPwdHelpPage")) {
                Log.d("登录页面", "forgetPwdHelpPage:" + item.getValue());
                privacyHelpUrl = item.getValue();
            } else if (item.getCode().equals("informationCollectionList")) {
                informationCollectionUrl = item.getValue();
            }
        }
    }

    /**
     * Flips loginModel and shows the matching input row. Moving to PWD_LOGIN shows the code row,
     * hides the forgot link and labels textRegister for password login; moving to CODE_LOGIN does
     * the reverse. It is called once from initData and again on each textRegister tap. The fields
     * keep their contents and btnOk's state is not recomputed on a switch.
     */
    public void changeLoginModel() {
        if (loginModel == CODE_LOGIN) {
            loginModel = PWD_LOGIN;
            textForget.setVisibility(View.GONE);
            textRegister.setText("密码登录");
            rlPwd.setVisibility(View.GONE);
            rlCode.setVisibility(View.VISIBLE);
        } else {
            loginModel = CODE_LOGIN;
            textForget.setVisibility(View.VISIBLE);
            textRegister.setText("验证码登录/注册");
            rlPwd.setVisibility(View.VISIBLE);
            rlCode.setVisibility(View.GONE);
        }
    }

    /**
     * Receives UMShareAPI getPlatformInfo results for the img3, rl_wx and rl_qq taps.
     * onActivityResult forwards activity results to UMShareAPI so that these callbacks can fire.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onStart" + share_media);

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.debugInfo("onStart" + share_media + map);
            if (map == null) {
                return;
            }
            if (SHARE_MEDIA.QQ == share_media) {
                loginOther(Constant.GRANT_TYPE_QQ_LOGIN, map);
            } else if (SHARE_MEDIA.WEIXIN == share_media) {
                loginOther(Constant.GRANT_TYPE_WX_LOGIN, map);
            } else if(SHARE_MEDIA.SINA == share_media){
                //微博登录
            }else {
                Toast.makeText(LoginActivity.this, "成功了", Toast.LENGTH_LONG)
                        .show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            LogUtils.debugInfo("onError--" + throwable.getMessage());
            handleError(share_media, throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if (SHARE_MEDIA.QQ == share_media) {
                Toast.makeText(LoginActivity.this, "您取消了用QQ登录", Toast.LENGTH_LONG).show();
            } else if (SHARE_MEDIA.WEIXIN == share_media) {
                Toast.makeText(LoginActivity.this, "您取消了用微信登录", Toast.LENGTH_LONG).show();
            }
            LogUtils.debugInfo("onCancel取消了");
            ThinkingDataUtils.thirdLoginFail("failed_login","login_method","用户取消了用" + share_media + ";登录");
        }
    };

    /**
     * Detects a missing client app by a substring of the throwable message and prompts the user to
     * install QQ or WEIXIN. The failure event is recorded in every case, including messages that
     * match neither platform.
     */
    private void handleError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.d("handleError", "handleError:name--- " + share_media.getName());
        if (share_media == SHARE_MEDIA.WEIXIN && throwable.getMessage().contains("没有安装应用")) {
            ToastUtil.showToast(this, "请安装微信!");
        }

        if (share_media == SHARE_MEDIA.QQ && throwable.getMessage().contains("没有安装应用")) {
            ToastUtil.showToast(this, "请安装QQ!");
        }
        ThinkingDataUtils.thirdLoginFail("failed_login", "login_method", "调用第三方失败：" + share_media);
    }

    /**
     * Exchanges a third-party openid and access token for an app login. Success needs code 1 and
     * status 1: the session is saved, FirstEvent tag "101" is posted, MainActivity starts and the
     * screen finishes. Code 1 with any other status does nothing. The phone-binding message opens
     * BindPhoneDialog with the same openid, token and grant type, whether the server returns it as
     * a non-1 code in onNext or as the throwable message in onError.
     */
    private void loginOther(String loginType, Map<String, String> map) {
        Log.d("第三方登录", "loginOther: wxOpenId--->" +
                LoginSession.getLoginData().getWxOpenId() + ";qqOpenId--->" + LoginSession.getLoginData().getQqOpenId());
        // The previous ids are logged before the session is cleared, so the server call starts
        // without a stored login.
        LoginSession.clearLoginData();
        String openId = map.get("openid");

        final String finalOpenid = openId;

        Log.d("第三方登录", "loginOther:登录方式--->" + loginType + ";openId--->" + openId);
        String access_token = map.get("accessToken");
        Log.d("第三方登录", "loginOther:登录方式--->" + loginType + ";openId--->" + openId + ";grantType--->" + loginType);
        final String finalAccess_token = access_token;
        RxUtils.loading(commonModel.loginByWXQQ(loginType, openId, access_token), this)
                .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {

                    @Override
                    public void onNext(LoginBean loginBean) {
                        Log.d("第三方登录", "onNext: json-->" + JsonUtil.toJson(loginBean));
                        if (loginBean.getCode() == 1) {
                            if (loginBean.getData().getStatus() == 1) {
                                LoginCommonUtils.loginSuccessSaveData(loginBean);
                                EventBus.getDefault().post(new FirstEvent("指定发送", "101"));
                                ArmsUtils.startActivity(MainActivity.class);
                                Map<String,String> propMap = new HashMap<>();
                                // loginType is compared with literal grant-type strings; a value
                                // other than "qq_login" or "wx_login" leaves login_method out of
                                // the success event.
                                if (loginType.equals("qq_login")){
                                    propMap.put("login_method","QQ登录");
                                }else if (loginType.equals("wx_login")){
                                    propMap.put("login_method","微信登录");
                                }
                                ThinkingDataUtils.thinkingDataTrack("successfully_login",propMap);
                                ThinkingDataUtils.setUserPropertiesSetOnce("first_login",TimeUtil.getTimeYmd());
                                ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
                                AppLifecyclesImpl.setThinkingSuperProperties("role_name",loginBean.getData().getNickname());
                                AppLifecyclesImpl.setThinkingSuperProperties("account_id","" + loginBean.getData().getUid());
                                ThinkingDataUtils.setUserPropertiesSetOnce("account_id","" + loginBean.getData().getUid());
                                ThinkingDataUtils.setUserProperties("role_name",loginBean.getData().getNickname());
                                finish();
                            }
                        } else {
                            if (loginBean.getMsg().equals("请先绑定手机号")) {
                                BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(LoginActivity.this, finalOpenid, finalAccess_token, loginType , R.style.Transparent2);
                                bindPhoneDialog.show();
                            } else {
                                ToastUtil.showToast(LoginActivity.this, loginBean.getMsg());
                                ThinkingDataUtils.thirdLoginFail("failed_login","login_method",loginBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if ("请先绑定手机号".equals(t.getMessage())) {
                            BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(LoginActivity.this, finalOpenid, finalAccess_token, loginType , R.style.Transparent2);
                            bindPhoneDialog.show();
                        } else {
                            ThinkingDataUtils.thirdLoginFail("failed_login","login_method","登录失败");

                        }
                    }
                });

    }

    /**
     * Passed to InformationActivity as "loginType". The code and password paths set it on
     * success.
     */
    private String loginType;

    /**
     * Dispatches every bound click by view id. The btn_ok, rl_wx and rl_qq paths stop until the
     * agreement row is selected, shaking the agreement layout and showing a toast instead. img3
     * and tv_login_by_mine_phone start without this check.
     */
    @OnClick({R.id.yonghu, R.id.layout_yingyongbao_agreement, R.id.rl_click_agreement, R.id.login_help, R.id.img3, R.id.rl_wx, R.id.rl_qq, R.id.textRegister, R.id.textForget,
            R.id.btn_ok, R.id.iv_pwd_show, R.id.textSend, R.id.tv_privacy, R.id.tv_login_by_mine_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yonghu:
                // The fallback is written into the field, so later taps reuse it until a non-empty
                // value from the settings replaces it.
                if (TextUtils.isEmpty(userAgreementUrl)) {
                    userAgreementUrl = "https://app.example/#/pages/serviceAgreement/index";
                }
                IntentUtils.toUserWebView(this, "用户协议", userAgreementUrl);
                break;
            case R.id.tv_privacy:
                if (TextUtils.isEmpty(privacyPolicyUrl)) {
                    privacyPolicyUrl = "https://app.example/#/pages/protection/index";
                }
                IntentUtils.toUserWebView(this, "隐私政策", privacyPolicyUrl);
                break;
            case R.id.textForget:
                // privacyHelpUrl may still be null if the settings have not loaded, in which case
                // the "loginHelp" extra is null.
                LoginSession.clearLoginData();
                Intent intent = new Intent(LoginActivity.this, ForgetpwdPhoneActivity.class);
                intent.putExtra("loginHelp", privacyHelpUrl);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.img3:
                //新浪微博登录
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.tv_login_by_mine_phone:
                LoginSession.clearLoginData();
                // The custom page configuration is applied before loginAuth opens the auth page.
                JVerificationInterface.setCustomUIWithConfig(getUIConfig());
                LoginSettings settings = new LoginSettings();
                settings.setAutoFinish(true);
                // 15 * 1000 = 15000 ms timeout for the one-tap authorization.
                settings.setTimeout(15 * 1000);
//设置自定义登录界面的行为监听
                settings.setAuthPageEventListener(new AuthPageEventListener() {
                    @Override
                    public void onEvent(int cmd, String msg) {
                        Log.d("====sgm", "code=" + cmd + ", message=" + msg);
                    }
                });

                JVerificationInterface.loginAuth(LoginActivity.this,settings  ,new VerifyListener() {
                    @Override
                    public void onResult(int code, String s, String s1) {
                        Log.d("极光一键登录","code=" + code + " ,operator=" + s1);
                        disDialogLoding();
                        if (code == 6000){
                            RxUtils.loading(commonModel.loginByMyPhone(Constant.GRANT_TYPE_MBILE, s), LoginActivity.this)
                                    .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            Map<String, String> params = new HashMap<>();
                                            params.put("login_method", t.getMessage());

                                            ThinkingDataUtils.thinkingDataTrack("failed_login", params);
                                        }

                                        @Override
                                        public void onNext(LoginBean loginBean) {
                                            // The phone is taken from the response with a null
                                            // guard on data; phoneLoginSuccess itself returns at
                                            // once when data is null.
                                            phoneLoginSuccess(loginBean, loginBean.getData() != null ? loginBean.getData().getPhone() : null);
                                            Map<String, String> params = new HashMap<>();
                                            params.put("login_method", "手机号码登录一键登录");

                                            ThinkingDataUtils.thinkingDataTrack("successfully_login", params);
                                            ThinkingDataUtils.setUserPropertiesSetOnce("first_login", TimeUtil.getTimeYmd());
                                            ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
                                        }
                                    });

                        } else if (code == 6002){
                        }else {
                            toast("未获取到手机号码!");
                            Map<String, String> params = new HashMap<>();
                            params.put("login_method", "未获取到手机号码");

                            ThinkingDataUtils.thinkingDataTrack("failed_login", params);
                        }
                    }
                });

                break;
            case R.id.login_help:
                IntentUtils.toUserWebView(this, "帮助", privacyHelpUrl);
                break;
            case R.id.iv_pwd_show:
                //设置输入框EditText中文本的样式。
                if (!ivPwdShow.isSelected()) {
                    //设置明文
                    edtLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    //设置密文
                    //文本类型 + 密码类型
                    edtLoginPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // The selection flag is flipped only after the input type is chosen, so it matches
                // whether the text is now visible.
                ivPwdShow.setSelected(!ivPwdShow.isSelected());
                // setSelection()中得参数就是文本的最后一位
                // 使光标跟在文本最后面
                CharSequence text = edtLoginPass.getText();
                // getText() on an EditText returns an Editable, which is Spannable, so this cast
                // holds.
                Selection.setSelection((Spannable) text, text.length());
                break;
            // Checks run in a fixed order: fast-click guard, phone presence, phone format,
            // agreement, then the field for the current mode. Each failure returns early, so
            // showDialogLoding at the end runs only after a request has been subscribed. A tap is
            // dropped when MyUtil.isFastClick(1000) returns false.
            case R.id.btn_ok:
                Log.d("快速点击","onViewClicked: ");
                if (!MyUtil.isFastClick(1000)){
                    Log.d("快速点击","onViewClicked: ");
                    return;
                }
                ThinkingDataUtils.thinkingDataBuryingPoint("click_login_button");
                // The session is cleared before any validation, so even a rejected tap removes the
                // stored login.
                LoginSession.clearLoginData();
                hideKeyboard(btnOk);
                // Spaces are stripped from the phone only; the code is trimmed at its ends, and
                // the password is used exactly as typed.
                String phone = edtLoginName.getText().toString().replace(" ", "");
                String password = edtLoginPass.getText().toString();
                String code = edtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showMessage("请输入手机号");
                    return;
                }
                if (!VerificationUtils.VildateMobile(phone)) {
                    showMessage("手机格式不正确");
                    return;
                }
                if (!rlAgreement.isSelected()) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    mLayoutOtherAgreement.startAnimation(animation);
                    toast("请阅读用户协议、隐私政策");
                    return;
                }
                if (loginModel == PWD_LOGIN) {
                    if (TextUtils.isEmpty(code)) {
                        showMessage("验证码不能为空");
                        return;
                    }
                    // The token argument comes from the "token" preference, with
                    // LoginSession.getToken2() as the default when that key is absent.
                    String loginSession = (String) SharedPreferencesUtils.getParam(LoginActivity.this,"token",LoginSession.getToken2());

                    String channelName = AppChannelManager.getChannelName(this, "channelName");
                    if (channelName.equals("app_huawei")){
                        new LoginInEntity(phone,"",2,loginSession,code,1);
                    }else if (channelName.equals("app_official")){
                        new LoginInEntity(phone,"",2,loginSession,code,1);
                    }else if (channelName.equals("app_baidu")){
                        new LoginInEntity(phone,"",2,loginSession,code,1);
                    }else if (channelName.equals("app_xiaomi")){
                        new LoginInEntity(phone,"",2,loginSession,code,1);
                    }else {
                        new LoginInEntity(phone,"",2,loginSession,code);
                    }
                    // The code branch calls loginByCode with the phone, an empty password, 2, the
                    // token, the code and 1. The password branch below sends the phone, the
                    // password, 1, the token, an empty code and 1.
                    RxUtils.loading(commonModel.loginByCode(phone, "", 2, loginSession, code,1), LoginActivity.this)
                            .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("errorReason", t.getMessage());
                                    loginType = "手机号登录";
                                    disDialogLoding();
                                    HashMap<String,String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("login_method","验证码登录");
                                    ThinkingDataUtils.thinkingDataTrack("failed_login",stringStringHashMap);
                                }

                                @Override
                                public void onNext(LoginBean loginBean) {
                                    disDialogLoding();
                                    loginType = "手机号登录";
                                    phoneLoginSuccess(loginBean, phone);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("login_method", "手机号登录");

                                    ThinkingDataUtils.thinkingDataTrack("successfully_login", params);
                                    ThinkingDataUtils.thinkingDataBuryingPoint("user_verification_code");
                                    ThinkingDataUtils.setUserPropertiesSetOnce("first_login", TimeUtil.getTimeYmd());
                                    ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
                                }
                            });


                } else if (loginModel == CODE_LOGIN) {
                    if (TextUtils.isEmpty(password)) {
                        showMessage("密码不能为空");
                        return;
                    }
                    // Passwords under six characters stop here: "12345" is rejected, and "123456"
                    // continues.
                    if (password.length() < 6) {
                        showMessage("请输入六位以上密码");
                        return;
                    }
                    ThinkingDataUtils.thinkingDataBuryingPoint("click_login_button");

                    String loginSession = (String) SharedPreferencesUtils.getParam(LoginActivity.this,"token",LoginSession.getToken2());

                    String channelName = AppChannelManager.getChannelName(this, "channelName");
                    if (channelName.equals("app_huawei")){
                        new LoginInEntity(phone,password,1,loginSession,"" , 1);
                    }else if (channelName.equals("app_official")){
                        new LoginInEntity(phone,password,1,loginSession,"" , 1);
                    }else if (channelName.equals("app_baidu")){
                        new LoginInEntity(phone,password,1,loginSession,"",1);
                    }else if (channelName.equals("app_xiaomi")){
                        new LoginInEntity(phone,password,1,loginSession,"" , 1);
                    }else {
                        new LoginInEntity(phone,password,1,loginSession,"");
                    }
                    RxUtils.loading(commonModel.loginByCode(phone, password, 1, loginSession, "" , 1), LoginActivity.this)
                            .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("errorReason", t.getMessage());
                                    disDialogLoding();
                                    loginType = "密码登录";
                                    HashMap<String,String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("login_method","密码登录");
                                    ThinkingDataUtils.thinkingDataTrack("failed_login",stringStringHashMap);
                                }

                                @Override
                                public void onNext(LoginBean loginBean) {
                                    disDialogLoding();

                                    // loginType is set before phoneLoginSuccess reads it.
                                    loginType = "密码登录";
                                    phoneLoginSuccess(loginBean, phone);
                                    Map<String, String> params = new HashMap<>();
                                    params.put("login_method", "密码登录");

                                    ThinkingDataUtils.thinkingDataTrack("successfully_login", params);
                                    ThinkingDataUtils.setUserPropertiesSetOnce("first_login", TimeUtil.getTimeYmd());
                                    ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
                                }
                            });

                }
                // Shown after the request is subscribed; each onNext and onError above calls
                // disDialogLoding.
                showDialogLoding();
                break;

            case R.id.textRegister:
                //切换登录模式
                changeLoginModel();
                break;
            // A code is sent only while the label reads exactly the initial text or the plain
            // resend text. During the countdown the label reads, for example, "42s 重新发送", which
            // matches neither, so extra taps cannot start a second request or a second timer.
            case R.id.textSend:
                String phoneNumber = edtLoginName.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(phoneNumber)) {
                    ArmsUtils.snackbarText("请输入手机号");
                    return;
                }
                if (TextUtils.equals(textSend.getText().toString(), "发送验证码") ||
                        TextUtils.equals(textSend.getText().toString(), "重新发送")) {
                    ThinkingDataUtils.thinkingDataBuryingPoint("user_verification_code");
                    // On success, showCode shows the brief confirmation dialog and starts the
                    // countdown. On error the label stays sendable, so the user can tap again.
                    RxUtils.loading(commonModel.sendCode(phoneNumber, Constant.CODE_TYPE_LOGIN), LoginActivity.this)
                            .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {

                                @Override
                                public void onError(Throwable t) {
                                    super.onError(t);
                                    disDialogLoding();
                                }

                                @Override
                                public void onNext(CodeBean codeBean) {
                                    disDialogLoding();
                                    showCode();
                                }
                            });

                }
                break;

            // Toggles the agreement state and persists it, so initData restores it on the next
            // visit.
            case R.id.rl_click_agreement:
                rlAgreement.setSelected(!rlAgreement.isSelected());
                SPUtils.getInstance().put("is_agree",rlAgreement.isSelected());
                break;
            case R.id.rl_wx:
                if (!rlAgreement.isSelected()) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    mLayoutOtherAgreement.startAnimation(animation);
                    toast("请阅读用户协议、隐私政策");
                    return;
                }
                // Any existing authorization for the platform is deleted before fetching info, so
                // each tap authorizes again.
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;

            case R.id.rl_qq:
                if (!rlAgreement.isSelected()) {
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_checkbox_shake);
                    mLayoutOtherAgreement.startAnimation(animation);
                    toast("请阅读用户协议、隐私政策");
                    return;
                }
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    /**
     * Counts down 60 * 1000 = 60000 ms in 1000 ms ticks. Each tick shows whole seconds by integer
     * division; for example, 59987 ms left shows "59s". The label stays disabled while counting,
     * and onFinish restores the resend text, colour and enabled state. The label check in the
     * textSend handler keeps a second countdown from starting while one runs.
     */
    public void showCode() {
        showdialog();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                int selectTime = (int) (l / 1000);
                if (textSend != null) {
                    textSend.setText(selectTime + "s 重新发送");
                    textSend.setTextColor(getResources().getColor(R.color.color_5A537C));
                    textSend.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (textSend == null) {
                    return;
                }
                textSend.setText("重新发送");
                textSend.setTextColor(getResources().getColor(R.color.color_9F8AFF));
                textSend.setEnabled(true);
            }
        }.start();
    }

    /**
     * Shows a full-width bottom dialog from dialog_suess and dismisses it after 1500 ms with a
     * one-shot java.util.Timer, which then cancels itself so that its thread ends. A tap outside
     * or the back key can close it sooner.
     */
    public void showdialog() {
        final Dialog dialog = new Dialog(LoginActivity.this, R.style.Transparent2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.pop_anim);
        View view = View.inflate(LoginActivity.this, R.layout.dialog_suess, null);
        window.setContentView(view);
        //宽度铺满屏幕，高度自适应
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.show();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dialog.dismiss();
                timer.cancel();
            }
        }, 1500);
    }

    /**
     * Routes the response of a code, password or one-tap login. It does nothing without data or
     * when the code is not 1. Status 0 opens InformationActivity with the phone and the current
     * loginType, so callers must set loginType first. Status 1 saves the session through
     * LoginCommonUtils, passes the uid to AppLifecyclesImpl and analytics, opens MainActivity and
     * finishes. Any other status only hides loading, and the null-data return leaves loading as
     * the caller left it.
     */
    public void phoneLoginSuccess(LoginBean loginBean, String phone){
        if (loginBean.getData() == null) return;
        if (loginBean.getCode() == 1) {
            if (loginBean.getData().getStatus() == 0) {
                Intent intent = new Intent(LoginActivity.this, InformationActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("loginType",loginType);
                ArmsUtils.startActivity(intent);
                hideLoading();
            } else if (loginBean.getData().getStatus() == 1) {
                //老用户
                showMessage("登录成功");

                Log.d("登录成功","phoneLoginSuccess:用户头像---->" + loginBean.getData().getHeadimgurl());
                Log.d("登录成功","phoneLoginSuccess: gson--->" + new Gson().toJson(loginBean));

                LoginCommonUtils.loginSuccessSaveData(loginBean);

                AppLifecyclesImpl.setThinkingSuperProperties("account_id","" + loginBean.getData().getUid());
                AppLifecyclesImpl.instance.login("" + loginBean.getData().getUid());
                ThinkingDataUtils.setUserProperties("role_name",loginBean.getData().getNickname());
                ThinkingDataUtils.setUserPropertiesSetOnce("account_id","" + loginBean.getData().getUid());
                AppLifecyclesImpl.setThinkingSuperProperties("role_name",loginBean.getData().getNickname());
                AppLifecyclesImpl.setThinkingSuperProperties("account_id","" + loginBean.getData().getUid());

                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                hideLoading();
                finish();
            } else {
                hideLoading();
            }
        }
    }

    /**
     * Builds the auth page for the one-tap phone login: background, logo, number field, login
     * button, checkbox images and the two agreement links. Colours are ARGB ints, so 0xFFFFFFFF is
     * opaque white. An added text view placed 320 dp from the top and centred opens LoginActivity
     * again when tapped.
     */
    private JVerifyUIConfig getUIConfig(){

        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();
        uiConfigBuilder.enableHintToast(true, Toast.makeText(this, "请阅读并同意协议", Toast.LENGTH_SHORT));
        uiConfigBuilder.setAuthBGImgPath("bg_login");
        uiConfigBuilder.setNavHidden(true);
        uiConfigBuilder.setLogoWidth(159);
        uiConfigBuilder.setLogoHeight(58);

        //状态栏
        uiConfigBuilder.setStatusBarHidden(true);

        //应用LOGO
        uiConfigBuilder.setLogoImgPath("us_logo");
        uiConfigBuilder.setLogoHidden(false);

        //手机号码
        uiConfigBuilder.setNumberColor(0xFFFFFFFF);

        //登录按钮
        uiConfigBuilder.setLogBtnText("本机号码一键登录");
        uiConfigBuilder.setLogBtnTextSize(16);
        uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
        uiConfigBuilder.setLogBtnHeight(50);
        uiConfigBuilder.setLogBtnWidth(320);
        uiConfigBuilder.setLogBtnOffsetX(27);
        uiConfigBuilder.setLogBtnOffsetY(-100);
        uiConfigBuilder.setLogBtnTextBold(true);
        uiConfigBuilder.setLogBtnImgPath("jb_btn");

        //勾选框
        uiConfigBuilder.setUncheckedImgPath("icon_unselect");
        uiConfigBuilder.setCheckedImgPath("icon_select");
        uiConfigBuilder.setPrivacyCheckboxSize(16);

        //标语
        uiConfigBuilder.setSloganTextColor(0xFF5A537C);
        uiConfigBuilder.setSloganHidden(true);
        uiConfigBuilder.setSloganTextSize(14);

        //授权页导航条的隐私协议页面title
        uiConfigBuilder.setPrivacyNavTitleTextColor(0xFFFFFFFF);

        uiConfigBuilder.setLogoOffsetY(100);
        uiConfigBuilder.setNumFieldOffsetY(170);
        uiConfigBuilder.setSloganOffsetY(230);
        uiConfigBuilder.setLogBtnOffsetY(210);
        uiConfigBuilder.setNumberSize(18);

        uiConfigBuilder.setPrivacyState(false);
        uiConfigBuilder.setNavTransparent(false);

        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setPrivacyOffsetX(28);

        List<PrivacyBean> privacyBeanList = new ArrayList<>();

        // The auth page's agreement links use fixed addresses, not the URLs loaded from the
        // settings.
        PrivacyBean privacyBean1 = new PrivacyBean("《用户协议》", "https://app.example/#/pages/serviceAgreement/index" ," ");//app协议
        PrivacyBean privacyBean2 = new PrivacyBean("《隐私政策》", "https://app.example/#/pages/protection/index" ,"");//app协议
        privacyBeanList.add(privacyBean1);
        privacyBeanList.add(privacyBean2);

        //设置协议文字描述
        uiConfigBuilder.setPrivacyNameAndUrlBeanList(privacyBeanList);
        uiConfigBuilder.setAppPrivacyColor(0xFF5A537C,0xFF9f8aff);
        uiConfigBuilder.setPrivacyOffsetY(20).build();

        RelativeLayout.LayoutParams mRlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRlp.setMargins(0, SizeUtils.dp2px(320.0F), 0, 0);
        // -1 is the value of RelativeLayout.TRUE, so both rules are switched on.
        mRlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
        mRlp.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
        TextView mTV = new TextView(this);
        mTV.setTextColor(this.getResources().getColor(R.color.white));
        mTV.setTextSize(15);
        mTV.setText("其他登录方式");
        mTV.setLayoutParams(mRlp);
        uiConfigBuilder.addCustomView(mTV, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                ArmsUtils.startActivity(LoginActivity.class);
            }
        });

        return uiConfigBuilder.build();
    }

    //接收消息，进入首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent msg) {
        // Runs on the main thread for each FirstEvent. Only tag "101" opens MainActivity and
        // finishes; other tags are ignored. loginOther posts this tag after a successful
        // third-party login.
        if (msg.getTag().equals("101")) {
            Log.d("注册登录", "receiveMsg:注册成功，进入首页 ");
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            hideLoading();
            ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the resend countdown so that no tick touches the view after destruction.
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared toolbar's title and back button are hidden on every resume.
        toolbarTitle.setVisibility(View.GONE);
        toolbarBack.setVisibility(View.GONE);
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Closes the rationale dialog, then reads only the first result, which belongs to
        // READ_PHONE_STATE because that is the only permission requested. Granted continues to
        // getFirstInit. Denied sets "firstRun" to true, so neither the prompt nor the init request
        // repeats. An empty result array changes nothing, so the flow runs again on the next
        // visit.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("deviceId",new Gson().toJson(grantResults));
        if (customPermissionsDialog != null){
            customPermissionsDialog.dismiss();
        }
        if (grantResults !=null && grantResults.length>0){
            if (grantResults[0] ==PackageManager.PERMISSION_GRANTED){
                getFirstInit();
            }else {
                SharedPreferences sharedPreferences=getSharedPreferences("prefs",MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();

                editor.putBoolean("firstRun",true);
                editor.commit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the activity result to complete a third-party authorization and report
        // it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate; every view
        // access in this class depends on this binding.
        ButterKnife.bind(this);
    }
}
