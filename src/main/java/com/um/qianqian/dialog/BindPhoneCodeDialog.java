/*
 * Dialog that takes a six-digit verification code sent to a phone number, confirms it with the
 * server, and then registers a QQ or WeChat account bound to that phone. Characters typed into an
 * EditText, which is emptied after every change, are moved into codeBuffer and shown across six
 * TextViews. The confirm button is enabled only when six characters are present. Confirming calls
 * sendCodeConfirm and, on code 1, registerThirdParty, which builds a RegisterEntity from the
 * constructor's openId, accessToken and grantType plus stored device identifiers, then saves the
 * login, reports analytics and opens MainActivity. A 120-second timer locks the resend link and is
 * cancelled in dismiss.
 */
package com.um.qianqian.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.ZhzxMsgActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.DeviceIdUtils;
import com.um.qianqian.utils.LoginCommonUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.view.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneCodeDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.item_code_iv1)
    TextView itemCodeIv1;
    @BindView(R.id.item_code_iv2)
    TextView itemCodeIv2;
    @BindView(R.id.item_code_iv3)
    TextView itemCodeIv3;
    @BindView(R.id.item_code_iv4)
    TextView itemCodeIv4;
    @BindView(R.id.item_code_iv5)
    TextView itemCodeIv5;
    @BindView(R.id.item_code_iv6)
    TextView itemCodeIv6;
    @BindView(R.id.item_edittext)
    EditText itemEdittext;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    /**
     * Shown masked in tvPhone only when it is already set as initViews runs, which among the
     * constructors happens only in the six-argument one.
     */
    String phone;
    /**
     * Holds the characters entered so far, at most six; afterTextChanged appends to it and
     * deleteLastDigit removes from its end.
     */
    StringBuffer codeBuffer = new StringBuffer();
    String code;
    /**
     * Expected to equal codeBuffer's length, since deleteLastDigit deletes at codeLength - 1; it
     * starts at 6 with an empty buffer, but with an empty buffer the removal branch is skipped, so
     * that value is never used for a delete.
     */
    int codeLength = 6;
    /**
     * Index i displays character i of code.
     */
    TextView[] codeViews;
    /**
     * Only the most recently started timer is kept, and dismiss cancels that one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Optional; gets inputComplete when the sixth character arrives and deleteContent(true) after
     * each deletion.
     */
    private ZhzxMsgActivity.InputCompleteListener inputListener;
    private String openId;
    private String grantType;
    private String accessToken;
    /**
     * The network actions in this dialog run only when this is a LoginActivity, whose commonModel
     * and mErrorHandler they use.
     */
    Context context;

    public BindPhoneCodeDialog(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BindPhoneCodeDialog(Context context, boolean flag,
                               DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        this.context = context;
        initViews();
    }

    /**
     * grantType must be non-null: registerThirdParty calls grantType.equals().
     */
    public BindPhoneCodeDialog(Context context, String phone, String openId,
                               String accessToken, String grantType, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.phone = phone;
        this.openId = openId;
        this.grantType = grantType;
        this.accessToken = accessToken;
        initViews();
    }

    /**
     * 初始化控件属性
     */
    private void initViews() {
        setContentView(R.layout.dialog_bind_phone_code);
        // Must follow setContentView: the binding looks the views up in the dialog's decor view,
        // so an earlier call would find none of them.
        ButterKnife.bind(this);
        initBottomSize();
        // Tapping rlBlank closes the dialog, which also cancels the countdown through the dismiss
        // override.
        rlBlank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 手机号分离
        if (phone != null && phone.length() >= 11) {
            tvPhone.setText(phone.substring(0, 3) + "****"
                    + phone.substring(7, 11));
        }

        // 设置验证码
        codeViews = new TextView[]{itemCodeIv1, itemCodeIv2, itemCodeIv3,
                itemCodeIv4, itemCodeIv5, itemCodeIv6};
        itemEdittext.setCursorVisible(false);
        initInputListeners();
        // Runs on every construction, showing the send-success snackbar and locking tvSend for 120
        // seconds before any resend.
        startCountDown();

        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (context instanceof LoginActivity) {
                    // Disabled for the whole request to block repeat submissions; each failing
                    // path below re-enables it, and success hands over to registerThirdParty,
                    // whose callbacks enable it again.
                    btnOk.setEnabled(false);
                    RxUtils
                            .loading(
                                    ((LoginActivity) context).commonModel.sendCodeConfirm(phone, code,
                                            Constant.CODE_TYPE_REGISTER),
                                    (LoginActivity) context)
                            .subscribe(
                                    new ErrorHandleSubscriber<BaseBean>(
                                            ((LoginActivity) context).mErrorHandler) {

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                            btnOk.setEnabled(true);
                                        }
                                        @Override
                                        public void onNext(BaseBean data) {
                                            // Only a response code of 1 counts as a confirmed
                                            // code; a null body or any other code leaves the user
                                            // on the dialog with the button usable again.
                                            if(data!=null&&data.getCode()==1){
                                                registerThirdParty((LoginActivity) context);
                                            }else {
                                                btnOk.setEnabled(true);
                                            }

                                        }
                                    });
                }

            }
        });

        tvSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Requests a new register-type code for the same phone; only a successful response
                // restarts the countdown, so a failed request leaves tvSend enabled for another
                // try.
                if (context instanceof LoginActivity) {
                    RxUtils
                            .loading(
                                    ((LoginActivity) context).commonModel.sendCode(
                                            phone, Constant.CODE_TYPE_REGISTER),
                                    (LoginActivity) context)
                            .subscribe(
                                    new ErrorHandleSubscriber<CodeBean>(
                                            ((LoginActivity) context).mErrorHandler) {

                                        @Override
                                        public void onNext(CodeBean data) {
                                            startCountDown();
                                        }
                                    });
                }

            }
        });
    }

    /**
     * 监听数字键盘和删除键盘
     */
    private void initInputListeners() {
        itemEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText("") below fires this callback again with an empty Editable; this
                // check makes those re-entries do nothing.
                if (!s.toString().equals("")) {
                    // With six characters already held, further input is discarded instead of
                    // being appended.
                    if (codeBuffer.length() > 5) {
                        itemEdittext.setText("");
                        return;
                    }
                    // s can hold several characters at once, e.g. pasted text.
                    codeBuffer.append(s);
                    // 删除前面输入的字符
                    if (codeBuffer.length() > 6) {
                        int length = codeBuffer.length();
                        codeBuffer.delete(0, length - 6);
                    }
                    // Emptying the EditText makes each new key press arrive alone in s; the
                    // entered characters live only in codeBuffer.
                    itemEdittext.setText("");
                    // Keeps codeLength in step with the buffer for deleteLastDigit.
                    codeLength = codeBuffer.length();
                    code = codeBuffer.toString();
                    // Exactly six characters switch the confirm button to its active style and
                    // enable it; anything shorter disables it.
                    if (codeBuffer.length() == 6) {
                        if (inputListener != null) {
                            inputListener.inputComplete();
                        }
                        btnOk.setBackgroundResource(R.drawable.jb_btn);
                        btnOk.setTextColor(context.getResources().getColor(R.color.white_fff8ff));
                        btnOk.setEnabled(true);
                    } else {
                        btnOk.setBackgroundResource(R.drawable.bg_login_button);
                        btnOk.setTextColor(context.getResources().getColor(R.color.white_33ff));
                        btnOk.setEnabled(false);
                    }

                    // Fills boxes 0 to length - 1 only; boxes past the current length are cleared
                    // by deleteLastDigit, not here.
                    for (int i = 0; i < codeBuffer.length(); i++) {
                        codeViews[i].setText(String.valueOf(code.charAt(i)));
                    }

                }
            }
        });
        // Deletion is handled here because the EditText is always empty, so its own delete would
        // have nothing to remove.
        itemEdittext.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete is acted on and consumed; its key-up and every other
                // key return false and get default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    boolean flag = deleteLastDigit();
                    if (flag) {

                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 倒计时
     */
    public void startCountDown() {
        // Shown on each call, both at construction and after each successful resend.
        ArmsUtils.snackbarText("发送成功！");
        tvSend.setTextColor(Color.parseColor("#5A537C"));
        // 120 seconds with one tick per second; remainTime truncates, so 119,600 ms left displays
        // as 119s.
        countDownTimer = new CountDownTimer(120 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int remainTime = (int) (millisUntilFinished / 1000);
                tvSend.setText(remainTime + "s 重新发送");
                // Set on each tick so tvSend stays unclickable for the whole countdown.
                tvSend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Resending becomes possible again only here, once the full 120 seconds have run
                // out.
                tvSend.setText("重新发送");
                tvSend.setEnabled(true);
                tvSend.setTextColor(Color.parseColor("#9F8AFF"));
            }
        }.start();
    }

    /**
     * 回退删除数字
     *
     * @return 删除值钱这个界面是否已经清空
     */
    public boolean deleteLastDigit() {
        // Returns true only when codeLength is already 0, setting it back to 6 without touching
        // the buffer; onKey consumes the key either way.
        if (codeLength == 0) {
            codeLength = 6;
            return true;
        }

        if (codeBuffer.length() > 0) {
            // With "1234" held and codeLength 4, index 3 is removed, leaving "123", and box 3 is
            // cleared because the new buffer length is 3.
            codeBuffer.delete(codeLength - 1, codeLength);
            codeLength--;
            code = codeBuffer.toString();
            codeViews[codeBuffer.length()].setText("");
            // Any deletion leaves fewer than six characters, so the confirm button returns to its
            // disabled style.
            btnOk.setBackgroundResource(R.drawable.bg_login_button);
            btnOk.setTextColor(context.getResources().getColor(R.color.white_33ff));
            btnOk.setEnabled(false);
            if (inputListener != null) {
                inputListener.deleteContent(true);
            }
        }
        return false;
    }

    /**
     * 输入完成后的监听
     */
    public void setInputCompleteListener(
            ZhzxMsgActivity.InputCompleteListener inputCompleteListener) {
        this.inputListener = inputCompleteListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancelling stops onTick and onFinish from updating tvSend after the dialog is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 注册
     */
    public void registerThirdParty(LoginActivity loginActivity) {
        // Provider label reused in the failure and registration analytics events.
        final String method;
        RegisterEntity entity = new RegisterEntity();
        entity.setPhone(phone);

        // A grantType equal to Constant.GRANT_TYPE_QQ_LOGIN stores openId as the QQ open id; every
        // other value is treated as WeChat and stored as the plain open id.
        if(grantType.equals(Constant.GRANT_TYPE_QQ_LOGIN)) {
            entity.setQqOpenId(openId);
            method = "QQ";
        }else {
            entity.setOpenId(openId);
            method = "微信";
        }

        // imei and android are read from the "prefs" file with empty-string defaults, so unset
        // values are sent as empty strings.
        SharedPreferences prefs = context.getSharedPreferences(
                "prefs", Context.MODE_PRIVATE);
        entity.setAccessToken(accessToken); //第三方登录，此处token为qq、微信登录成功后的token，此处openId为第三方返回的openId
        entity.setDeviceType(2);
        entity.setOaid(SPUtils.getInstance().getString("newOaid"));
        entity.setImei(prefs.getString("imei", ""));
        entity.setAndroidId(prefs.getString("android", ""));
        entity.setRegisterDeviceType(2);

        // The same device id fills both deviceToken and registerDeviceToken.
        DeviceIdUtils util = DeviceIdUtils.getInstance(context);
        String deviceId = util.getDeviceId();
        Log.d("获取唯一设备号","获取唯一设备号:InformationActivity: deviceId---"+deviceId);
        entity.setDeviceToken(deviceId); //获取唯一设备号
        entity.setRegisterDeviceToken(deviceId); //同deviceToken

        Log.d("第三方登录", "register: openId--->" + openId+";grantType--->"+grantType);
        entity.setDeviceToken(deviceId); //获取唯一设备号

        // Casts context to LoginActivity for commonModel and the loading indicator, so this must
        // only run with a LoginActivity context, as the btnOk handler ensures.
        RxUtils.loading(((LoginActivity) context).commonModel.register(entity), (LoginActivity) context)
                .subscribe(new ErrorHandleSubscriber<LoginBean>(loginActivity.mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Re-enables confirm for another attempt and reports the failure tagged
                        // with the provider label.
                        btnOk.setEnabled(true);
                        ThinkingDataUtils.thirdLoginFail("register_fail", "register_method", method);
                    }


                    @Override
                    public void onNext(LoginBean data) {
                        btnOk.setEnabled(true);
                        // Stores the returned login before the analytics calls; everything after
                        // this assumes data.getData() is non-null.
                        LoginCommonUtils.loginSuccessSaveData(data);
                        //注册成功上报
                        Map<String, String> map = new HashMap<String, String>();
                        Log.d("注册上报", "注册上报");
                        map.put("register_method", method);
                        ThinkingDataUtils.thinkingDataTrack("register", map);
                        //今日用户属性
                        ThinkingDataUtils.setUserPropertiesSetOnce("create_time", TimeUtil.getTimeYmd());
                        //第三方登录成功
                        Map<String, String> mapThird = new HashMap<String, String>();
                        // Compares against literal grant strings rather than Constant; a grantType
                        // matching neither still sends successfully_login, just with no
                        // login_method.
                        if (grantType.equals("qq_login")) {
                            mapThird.put("login_method", "QQ登录");
                        } else if (grantType.equals("wx_login")) {
                            mapThird.put("login_method", "微信登录");
                        }
                        ThinkingDataUtils.thinkingDataTrack("successfully_login", mapThird);
                        ThinkingDataUtils.setUserPropertiesSetOnce("first_login", TimeUtil.getTimeYmd());
                        ThinkingDataUtils.setUserProperties("last_login", TimeUtil.getTime());
                        AppLifecyclesImpl.setThinkingSuperProperties("role_name", data.getData().getNickname());
                        AppLifecyclesImpl.setThinkingSuperProperties("account_id", data.getData().getUid() + "");
                        ThinkingDataUtils.setUserPropertiesSetOnce("account_id", data.getData().getUid() + "");
                        ThinkingDataUtils.setUserProperties("role_name", data.getData().getNickname());
                        // Starts the app's login session under this uid, then posts FirstEvent
                        // with "101" on the default EventBus and opens MainActivity; the dialog
                        // itself is not dismissed here.
                        AppLifecyclesImpl.instance.login(data.getData().getUid() + "");
                        EventBus.getDefault().post(new FirstEvent("指定发送", "101"));
                        ArmsUtils.startActivity(MainActivity.class);
                    }
                });
    }

    /**
     * Affects only later requests; tvPhone keeps whatever was shown at construction.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public interface CodeInputListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

}
