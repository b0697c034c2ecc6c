/*
 * Sends an SMS code to the logged-in user's phone and submits the typed code with the logoff
 * request. initData masks the phone number, builds the six digit boxes, installs the input
 * listeners and sends the first code, and each successful send starts a 60 second countdown on
 * msgBtn that blocks resending. Typed digits pass through an EditText that is emptied after every
 * change into stringBuffer, which holds at most six digits and mirrors them into the six
 * TextViews; count and inputContent follow it, and submit is enabled only at six digits. A
 * successful logoff tears down any referenced room screen, clears the login session and opens
 * LoginActivity.
 */
package com.um.qianqian.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码
 */
public class ZhzxMsgActivity extends MyBaseArmActivity {
    @Inject
    CommonModel commonModel;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.msg_btn)
    TextView msgBtn;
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
    /**
     * Digit boxes in display order; index i shows the i-th entered digit.
     */
    TextView[] TextViews;
    /**
     * The entered code, zero to six digits; since the EditText is cleared after every change, this
     * is the only copy of the input.
     */
    StringBuffer stringBuffer = new StringBuffer();
    CountDownTimer timer;

    private InputCompleteListener inputCompleteListener;
    /**
     * The code passed to logoff; it stays null until the first digit is typed.
     */
    String inputContent;
    /**
     * Set to stringBuffer's length after each typed digit, and used by onKeyDelete as the position
     * to remove from.
     */
    int count = 6;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_zhzx_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        String phoneStr = LoginSession.getLoginData().getPhone();
        // The length check keeps substring(7, 11) in range; the first three and the last four of
        // the first eleven characters are kept, with four stars between them, and a shorter number
        // leaves the field unchanged.
        if (phoneStr != null && phoneStr.length() >= 11)
            phone.setText("86 " + phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, 11));

        TextViews = new TextView[]{itemCodeIv1, itemCodeIv2, itemCodeIv3, itemCodeIv4, itemCodeIv5, itemCodeIv6};
        // The cursor is hidden because the digits appear in the boxes, not in this field, which is
        // always emptied.
        itemEdittext.setCursorVisible(false);
        setListener();
        // The first code is requested as soon as the screen is set up, without a tap.
        sendCode();
    }

    private void sendCode() {
        // sendCodeByUser and logoff both receive the session phone and
        // Constant.CODE_TYPE_OFFER_USER. On failure the error handler sees the error first, then
        // the loading dialog closes, and no countdown starts.
        RxUtils.loading(commonModel.sendCodeByUser(LoginSession.getLoginData().getPhone(), Constant.CODE_TYPE_OFFER_USER), this).subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                disDialogLoding();
            }

            @Override
            public void onNext(CodeBean codeBean) {
                disDialogLoding();
                // The countdown starts only after a send succeeds.
                msgTime();
            }
        });
    }

    @OnClick({R.id.submit, R.id.iv_phone_unlogin_back, R.id.msg_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The code sent is inputContent as last built by the text watcher or onKeyDelete.
                RxUtils.loading(commonModel.logoff(LoginSession.getLoginData().getPhone(), inputContent, Constant.CODE_TYPE_OFFER_USER), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // The toast and the logout steps below run only when the code is 1.
                        if (baseBean.getCode() == 1) {
                            toast("注销申请已提交");
                            // When a room activity is referenced, its start flag is cleared, the
                            // floating view is removed, and the room is finished and clearTrtc
                            // called, all before the session is cleared.
                            if (RoomBaseActivity.mContext != null) {
                                RoomBaseActivity.isStart = false;
                                FloatingViewManager.getInstance().remove();
                                RoomBaseActivity.mContext.finish();
                                RoomBaseActivity.mContext.clearTrtc();
                            }
                            // The main screen's tab index goes back to 0 and a FirstEvent is
                            // posted on the default EventBus before the login data is cleared and
                            // the login screen opened.
                            MainActivity.currentFragmentIndex = 0;
                            EventBus.getDefault().post(new FirstEvent("指定发送", "102"));
                            LoginSession.clearLoginData();
                            ArmsUtils.startActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });
                break;
            case R.id.msg_btn:
                // Resending is possible only while msgBtn is enabled, which each countdown tick
                // turns off.
                sendCode();
                break;
            case R.id.iv_phone_unlogin_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clazzName = getClass().getName();
        mClassName = clazzName.substring(clazzName.lastIndexOf(".") + 1);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.translant)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_font_color)
                .autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName)
                .init();
        ButterKnife.bind(this);
        // forceAutofill runs after bind because it needs itemEdittext.
        forceAutofill();
    }

    private void msgTime() {
        // 60000 ms in total with 1000 ms ticks; millisUntilFinished / 1000 drops the remainder, so
        // e.g. 59400 ms shows 59.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgBtn.setEnabled(false);
                        msgBtn.setTextColor(Color.parseColor("#D9D9D9"));
                        msgBtn.setText(String.format("%dS后重新获取", (millisUntilFinished / 1000)));
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the countdown ends the button is enabled again so another code can
                        // be requested.
                        msgBtn.setText("重新发送");
                        msgBtn.setTextColor(Color.parseColor("#9F8AFF"));
                        msgBtn.setEnabled(true);
                    }
                });
            }
        }.start();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Removes the last digit. With buffer 123 and count 3, delete(2, 3) leaves 12, count becomes
     * 2, box index 2 is cleared, and submit is disabled because fewer than six digits remain. When
     * count is 0 it is reset to 6 and true is returned without touching the buffer; otherwise an
     * empty buffer changes nothing and false is returned.
     */
    public boolean onKeyDelete() {
        if (count == 0) {
            count = 6;
            return true;
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(count - 1, count);
            count--;
            inputContent = stringBuffer.toString();
            // After the delete, the new length equals the index of the box that just lost its
            // digit.
            TextViews[stringBuffer.length()].setText("");
            submit.setBackgroundResource(R.drawable.bg21);
            submit.setEnabled(false);
            if (inputCompleteListener != null) {
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to msgBtn after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * On API 26 and later, asks the system autofill service to fill itemEdittext; on older
     * versions nothing is requested.
     */
    public void forceAutofill() {
        int sdk_version = Build.VERSION.SDK_INT;

        AutofillManager afm = null;
        if (sdk_version >= 26) {
            afm = getSystemService(AutofillManager.class);
        }
        if (afm != null && sdk_version >= 26) {
            afm.requestAutofill(itemEdittext);
        }
    }

    private void setListener() {

        itemEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, which also ignores the change fired by the setText("")
                // calls inside this method.
                if (!s.toString().equals("")) {

                    // Once six digits are held, any further input is discarded and the field is
                    // cleared.
                    if (stringBuffer.length() > 5) {
                        itemEdittext.setText("");
                        return;
                    }
                    // s may hold several characters, e.g. from a paste; with 2 digits held and 7
                    // pasted, the buffer reaches 9 and the next step keeps only its last 6.
                    stringBuffer.append(s);
                    if (stringBuffer.length() > 6) {
                        // 缓存中储存完成六个数字后删除第一个数字
                        int currentLenth = stringBuffer.length();
                        stringBuffer.delete(0, currentLenth - 6);
                    }
                    // Clearing the field means every keystroke arrives as fresh text, so the
                    // appended s holds only the new input.
                    itemEdittext.setText("");

                    count = stringBuffer.length();

                    inputContent = stringBuffer.toString();
                    // Exactly six digits enables submit and calls inputComplete; any other length
                    // keeps submit disabled.
                    if (stringBuffer.length() == 6) {
                        if (inputCompleteListener != null) {
                            inputCompleteListener.inputComplete();
                        }
                        submit.setBackgroundResource(R.drawable.jb_btn);
                        submit.setEnabled(true);
                    } else {
                        submit.setBackgroundResource(R.drawable.bg21);
                        submit.setEnabled(false);
                    }

                    // Only boxes up to the current length are written; boxes beyond it are cleared
                    // by onKeyDelete.
                    for (int i = 0; i < stringBuffer.length(); i++) {
                        TextViews[i].setText(String.valueOf(inputContent.charAt(i)));
                    }


                }
            }
        });

        //如果不会删除，就需要加其他监听实现删除数据
        itemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an always-empty EditText produces no text change, so deletion has
                // to be handled from the key event.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (onKeyDelete()) {
                        }
                        // Every key-down backspace is consumed, whatever onKeyDelete returns;
                        // key-up events and other keys fall through to default handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 监听验证码输入完成
     */
    public interface InputCompleteListener {
        /**
         * Optional callbacks: inputComplete fires each time the buffer reaches six digits, and
         * deleteContent(true) fires after each removed digit.
         */
        void inputComplete();

        void deleteContent(boolean isDelete);
    }

    /**
     * Passing null turns off both callbacks, because each call site checks for null first.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }
}
