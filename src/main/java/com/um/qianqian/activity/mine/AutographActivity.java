/*
 * Lets the user write a personal signature, shows a live character count out of 50, and publishes
 * it when the toolbar's right text is tapped. initData first calls the private initView to look up
 * views and set up the publish button, then attaches a text watcher that updates the counter and
 * swaps the button image between selected and unselected. A reply with code 1 returns the text to
 * the caller under the "autogral" extra with result code 2021 and closes the screen; any other
 * code shows the server message. commonModel is injected through setupActivityComponent and must
 * be set before the first tap.
 */
package com.um.qianqian.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.view.ShapeTextView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AutographActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    private Toolbar toolbar;
    private RelativeLayout toolbarBack;
    private TextView toolbarTitle;
    private TextView rightTitle;
    private ShapeTextView rightConfirm;
    private TextView tvBarRight;
    private RelativeLayout toolbarRight;
    private ImageView imgBarRight;
    private EditText autogralEt;
    private TextView wordNum;

    /**
     * Private overload, separate from the framework initView(Bundle) that only returns the layout.
     * It must run after that layout is set, or each findViewById returns null.
     */
    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbarBack = findViewById(R.id.toolbar_back);
        toolbarTitle = findViewById(R.id.toolbar_title);
        rightTitle = findViewById(R.id.rightTitle);
        rightConfirm = findViewById(R.id.rightConfirm);
        tvBarRight = findViewById(R.id.tv_bar_right);
        toolbarRight = findViewById(R.id.toolbar_right);
        imgBarRight = findViewById(R.id.img_bar_right);
        autogralEt = findViewById(R.id.autogral_et);
        wordNum = findViewById(R.id.word_num);

        toolbarTitle.setText("个性签名");
        rightTitle.setText("发布");
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setGravity(Gravity.CENTER);
        // Starts on the unselected image because the field is empty; afterTextChanged switches it
        // once text is entered.
        rightTitle.setBackgroundResource(R.mipmap.autogral_fabu_unsel);
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text sends nothing, so a tap with no signature has no effect.
                if (autogralEt.getText().toString().length() > 0) {
                    // The user id is turned into a string by concatenating it with "".
                    RxUtils.loading(commonModel.addSignature(LoginSession.getToken2(),
                            LoginSession.getLoginData().getUserId() + "",
                            autogralEt.getText().toString()))
                            .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                                @Override
                                public void onNext(BaseBean baseBean) {
                                    // Only code 1 counts as success.
                                    if (baseBean.getCode() == 1) {
                                        ToastUtil.showToast(AutographActivity.this, "发布成功");
                                        // Reuses the launching intent to carry the text back, so
                                        // any extras the caller sent are returned with it.
                                        Intent intent = getIntent();
                                        intent.putExtra("autogral", autogralEt.getText().toString());
                                        // Result code 2021, not RESULT_OK, marks a published
                                        // signature.
                                        setResult(2021, intent);
                                        finish();
                                    } else {
                                        ToastUtil.showToast(AutographActivity.this, baseBean.getMessage());
                                    }
                                }
                            });
                }
            }
        });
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

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_autograph;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views must be found before the watcher is attached, because it reads autogralEt and
        // wordNum.
        initView();
        autogralEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Above 50 characters the counter keeps the last value it showed. For
                // example, typing the 50th character shows "50/50".
                if (autogralEt.getText().length() > 50) {
                    return;
                }
                // For example, after typing "hello" the counter reads "5/50".
                wordNum.setText("" + autogralEt.getText().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including deletes, so clearing the field returns the
                // button to the unselected image.
                if (autogralEt.getText().toString().length() > 0) {
                    rightTitle.setBackgroundResource(R.mipmap.autogral_fabu_sel);
                } else {
                    rightTitle.setBackgroundResource(R.mipmap.autogral_fabu_unsel);
                }
            }
        });
    }
}
