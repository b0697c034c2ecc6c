/*
 * Collects the SMS code sent to the logged-in user's current phone and hands the number and code
 * on to MobileBdActivity. initData masks the stored number into two labels, builds the six-slot
 * array, installs the input listeners and requests a code; a successful request starts a 60-second
 * resend countdown on msgBtn. The hidden EditText only catches keystrokes: afterTextChanged moves
 * each input into stringBuffer and empties the field, and the DEL key goes to onKeyDelete. Both
 * paths keep stringBuffer, count, inputContent, the slot texts and the submit button's enabled
 * state in step. Submit passes the old phone and the six characters forward, then closes this
 * screen.
 */
package com.um.qianqian.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.Constant;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MobileYzActivity extends MyBaseArmActivity {

    @BindView(R.id.mobile)
    TextView mobile;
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
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Display slots for the code, one character each; index i shows stringBuffer's character i, so
     * it must be filled in initData before setListener can index it.
     */
    TextView[] TextViews;

    @Inject
    CommonModel commonModel;

    /**
     * Holds the entered code, capped at six characters, because the EditText is emptied after
     * every input.
     */
    StringBuffer stringBuffer = new StringBuffer();

    /**
     * Mirrors stringBuffer's length and is the position onKeyDelete removes from; it starts at 6
     * and is set back to 6 when a delete arrives with it at 0.
     */
    int count = 6;

    /**
     * Snapshot of stringBuffer after each change; submit checks it for exactly six characters.
     */
    String inputContent;

    private ZhzxMsgActivity.InputCompleteListener inputCompleteListener;
    CountDownTimer timer;

    public void setInputCompleteListener(ZhzxMsgActivity.InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    private void msgTime() {
        // 60 000 ms total with 1 000 ms ticks gives about one label update per second, showing the
        // remaining whole seconds (59999 ms / 1000 = 59) while the button stays disabled.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgBtn.setEnabled(false);
                        msgBtn.setTextColor(Color.parseColor("#D9D9D9"));
                        msgBtn.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
                    }
                });
            }

            @Override
            public void onFinish() {

                // Restores the resend label and re-enables the button so onClick can call sendCode
                // again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        msgBtn.setText("重新发送");
                        msgBtn.setTextColor(Color.parseColor("#9F8AFF"));
                        msgBtn.setEnabled(true);
                    }
                });
            }
        };
        timer.start();

    }

    private void sendCode() {
        // Requests a code for the session's phone with the update-mobile type; the loading dialog
        // is dismissed on both success and error, and only success starts the countdown.
        RxUtils.loading(commonModel.sendCodeByUser(LoginSession.getLoginData().getPhone(), Constant.CODE_TYPE_UPDATE_MOBILE), this)
                .subscribe(new ErrorHandleSubscriber<CodeBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        disDialogLoding();
                    }

                    @Override
                    public void onNext(@NonNull CodeBean codeBean) {
                        disDialogLoding();
                        msgTime();
                    }
                });
    }

    private void setListener() {
        itemEdittext.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int changed) {

            }

            public void beforeTextChanged(CharSequence s, int start,  int changed,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Setting the text to "" below fires this watcher again with empty text; this
                // check makes that second pass do nothing.
                if (!editable.toString().equals("")) {

                    // Once six characters are stored, further input is thrown away until a delete
                    // frees a slot.
                    if (stringBuffer.length() > 5) {
                        itemEdittext.setText("");
                        return;
                    }
                    stringBuffer.append(editable);
                    // A paste can add several characters at once; only the last six are kept, e.g.
                    // "12" + "34567" gives "1234567" (7), delete(0,1) leaves "234567".
                    if (stringBuffer.length() > 6){
                        int index=stringBuffer.length();
                        stringBuffer.delete(0,index-6);
                    }
                    itemEdittext.setText("");
                    count = stringBuffer.length();
                    inputContent = stringBuffer.toString();

                    // Six characters enable submit and notify any listener; fewer keep submit
                    // disabled.
                    if (stringBuffer.length() == 6) {//监听输入完毕

                        if (inputCompleteListener != null) {
                            inputCompleteListener.inputComplete();
                        }

                        submit.setBackgroundResource(R.drawable.jb_btn);
                        submit.setEnabled(true);
                    }else{
                        submit.setBackgroundResource(R.drawable.bg21);
                        submit.setEnabled(false);
                    }

                    for (int i = 0; i < stringBuffer.length(); i++) {
                        TextViews[i].setText(String.valueOf(inputContent.charAt(i)));
                    }
                }
            }
        });

        itemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DEL on key-down is consumed here so onKeyDelete alone updates the stored code
                // and slots.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (onKeyDelete()){

                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String phoneNumber = LoginSession.getLoginData().getPhone();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Shows the first three and last four digits, e.g. "12345678901" becomes "86
            // 123****8901"; the substring bounds assume at least 11 characters.
            mobile.setText("86 " + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
            phone.setText("86 " + phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11));
        }

        // Built before setListener, whose watcher indexes this array, and sendCode runs last so
        // the code request starts once the input is ready.
        TextViews = new TextView[]
                {itemCodeIv1, itemCodeIv2, itemCodeIv3, itemCodeIv4, itemCodeIv5, itemCodeIv6,};
        itemEdittext.setCursorVisible(false);
        setListener();
        sendCode();
    }

    @OnClick({R.id.msg_btn, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Rejects anything but exactly six characters, so submit is refused even if the
                // button were enabled early.
                if (TextUtils.isEmpty(inputContent) || inputContent.length() != 6) {
                    toast("验证码有误");
                    return;
                }

                // The next screen receives the current phone as "oldPhone" and the entered code as
                // "oldCode"; finish removes this screen from the back stack.
                Intent intent=new Intent(this,MobileBdActivity.class);
                intent.putExtra("oldPhone",LoginSession.getLoginData().getPhone());
                intent.putExtra("oldCode",inputContent);
                startActivity(intent);
                finish();
                break;
            case R.id.msg_btn:

                sendCode();
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler, which initData, the listeners and
        // onClick all read.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the views after the activity is
        // gone.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 输入完毕回调接口
     *
     */
    public interface InputCompleteListener {
        void inputComplete();
        void deleteContent(boolean isDelete);
    }

    /**
     * 清除键按下
     */
    public boolean onKeyDelete() {
        // With nothing counted, resets count to 6 and changes nothing else.
        if (count == 0) {
            count = 6;
            return true;
        }
        if (stringBuffer.length() > 0) {
            // Removes the last character, e.g. "123" with count 3 deletes index 2 giving "12",
            // count 2, and slot 2 is cleared; submit is always disabled because fewer than six
            // remain.
            stringBuffer.delete(count - 1, count);
            count--;
            inputContent = stringBuffer.toString();
            TextViews[stringBuffer.length()].setText("");
            submit.setBackgroundResource(R.drawable.bg21);
            submit.setEnabled(false);
            if (inputCompleteListener!=null){
                inputCompleteListener.deleteContent(true);
            }
        }
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects commonModel, which sendCode uses from initData onward.
        DaggerCommonComponent
                .builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mobile_yz;
    }

    public void msgSubmit(){}
}
