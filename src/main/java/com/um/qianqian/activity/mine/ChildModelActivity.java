/*
 * Shows whether teen mode is on and lets the user switch it through a password dialog. initData
 * reads the state from the "isModeOpen" extra, and initShowView fills the texts, image and
 * back-arrow visibility to match. The status button opens a ChildModelDialog whose listener passes
 * the entered code and the requested state to submitPsw, which sends them to the server and
 * redraws on success. While the mode is on, unUserKeyCodeBack is true: the back arrow is hidden
 * and onKeyDown swallows the back key, so the user cannot leave with back.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.dialog.ChildModelDialog;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChildModelActivity extends MyBaseArmActivity {

    /**
     * Status texts for the on and off states.
     */
    private String openChildModelStatus = "青少年模式已开启";
    private String defaultChildModelStatus = "青少年模式未开启";

    @BindView(R.id.tv_child_model_open_status)
    TextView mTvChildModelStatus;

    @BindView(R.id.btn_child_model_status)
    Button mBtnStatus;
    @BindView(R.id.iv_child_model_back)
    ImageView mIvBack;
    @BindView(R.id.iv_child_model)
    ImageView mIvChildModel;
    @BindView(R.id.tv_child_model_tips1)
    TextView mTips1;
    @BindView(R.id.tv_tips2)
    TextView mTips2;
    @BindView(R.id.iv_child_model_tips)
    ImageView mIvTips;
    @Inject
    CommonModel mCommonModel;
    private ChildModelDialog childModelDialog;
    /**
     * Last known state, 0 for off and 1 for on. It is handed to each dialog and changes only after
     * the server accepts a switch.
     */
    private int modeOpen;

    /**
     * Any value other than 1 is treated as off.
     */
    private void initShowView(int childModelStatus) {
        if (childModelStatus == 1) {
            mTvChildModelStatus.setText(openChildModelStatus);
            mTips1.setText("");
            mIvTips.setVisibility(View.GONE);
            mTips2.setText(R.string.child_model_success_tips);
            mBtnStatus.setText("关闭青少年模式");
            Glide.with(this).load(R.mipmap.icon_open_child_model)
                    .into(mIvChildModel);
            // Passing the same status keeps the back arrow and the back-key block in step with the
            // texts.
            setKeyUnable(childModelStatus);

            // This analytics event is sent each time the on state is drawn, including the first
            // display when the screen opens with the mode already on.
            HashMap<String, Object> map = new HashMap<>();
            map.put("is_open", true);
            ThinkingDataUtils.thinkingDataTrack("teenager_mode", (java.util.Map) map);

        } else {
            mTvChildModelStatus.setText(defaultChildModelStatus);
            mTips1.setText(R.string.child_model_tips1);
            mIvTips.setVisibility(View.VISIBLE);
            mTips2.setText(R.string.child_model_tips2);
            mBtnStatus.setText("开启青少年模式");
            Glide.with(this).load(R.mipmap.icon_child_model).into(mIvChildModel);
            setKeyUnable(childModelStatus);
        }
    }

    private void setKeyUnable(int childModelStatus) {
        if (childModelStatus == 1) {
            mIvBack.setVisibility(View.GONE);
            unUserKeyCodeBack = true;
        } else {
            mIvBack.setVisibility(View.VISIBLE);
            unUserKeyCodeBack = false;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra defaults to 0, which means off.
        modeOpen = getIntent().getIntExtra("isModeOpen", 0);// 0：未开启，1：已开启
        Log.d("设置青少年模式", "initData:modeOpen--- " + modeOpen);
        initShowView(modeOpen);
    }

    /**
     * True while the mode is on; onKeyDown reads it to ignore back presses.
     */
    private boolean unUserKeyCodeBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String className = this.getClass().getName();
        // Keeps only the simple class name; for example,
        // "com.um.qianqian.activity.mine.ChildModelActivity" becomes "ChildModelActivity", which
        // is used as the ImmersionBar tag.
        mClassName = className.substring(className.lastIndexOf(".") + 1);
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.translant)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black_font_color)
                .autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName)
                .init();
        // Fills the @BindView fields and connects the two @OnClick views through
        // ChildModelActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the press instead of passing it on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && unUserKeyCodeBack) {// 青少年模式开启时屏蔽返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.btn_child_model_status, R.id.iv_child_model_back})
    public void setChildModelClick(View view) {
        switch (view.getId()) {
            case R.id.btn_child_model_status:
                // A new dialog is built on each tap with the current modeOpen.
                childModelDialog = new ChildModelDialog(this, modeOpen);
                // The dialog reports the entered code and the requested state, and submitPsw sends
                // them.
                childModelDialog.setListener((etNumber, childModelStatus) -> {
                    submitPsw(etNumber, childModelStatus);
                });
                childModelDialog.show();
                break;
            case R.id.iv_child_model_back:
                finish();
                break;
        }
    }

    private void submitPsw(String etNumber, int childModelStatus) {
        Log.d("开启或关闭青少年模式", "onNext:childModelStatus---" + childModelStatus);
        RxUtils.loading(mCommonModel.setMode(childModelStatus, etNumber), ChildModelActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On code 1 the view is redrawn and modeOpen updated before the message is
                        // checked. A code-1 reply carrying the wrong-password text therefore
                        // switches the view but leaves the dialog open with a toast.
                        if (baseBean.getCode() == 1) {
                            initShowView(childModelStatus);
                            // Set after redrawing, so the next dialog receives the new state.
                            modeOpen = childModelStatus;
                            if (baseBean.getMessage().equals("关闭失败，密码错误")) {
                                ToastUtil.showToast(ChildModelActivity.this, "输入密码错误请重新输入!");
                            } else {
                                // The dialog closes only on a code-1 reply without the
                                // wrong-password text.
                                childModelDialog.dismiss();
                            }
                        } else {
                            Log.d("开启或关闭青少年模式", "关闭失败:message---> " + baseBean.getMessage() + ";code----" + baseBean.getCode());
                            // A non-1 reply is acted on only when its message contains the
                            // wrong-password text; any other failure is only logged.
                            if (baseBean.getMessage().contains("关闭失败，密码错误")) {
                                ToastUtil.showToast(ChildModelActivity.this, baseBean.getMessage());
                                if (childModelDialog.getCodeView() != null) {
                                    childModelDialog.getCodeView().clearCode();
                                    // Hides the back arrow again and blocks back, as if the mode
                                    // were on.
                                    setKeyUnable(1);
                                }
                            }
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
        return R.layout.activity_child_model;
    }
}
