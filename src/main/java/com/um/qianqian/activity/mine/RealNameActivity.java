/*
 * Collects a name and an ID number, checks them locally and, when both pass, sends them to the
 * server through the injected CommonModel. setupActivityComponent must run first so commonModel is
 * set before the confirm button can use it. On a reply with data, the payload is decrypted and
 * parsed, the stored real-name status is set to 3, a success toast is shown and the screen closes;
 * a reply with null data does nothing.
 */
package com.um.qianqian.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GetUserCardInfoEntity;
import com.um.qianqian.bean.login.CodeBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.IDUtils;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.view.ShapeTextView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 实名认证
 */
public class RealNameActivity extends MyBaseArmActivity {


    /**
     * Filled by DaggerCommonComponent in setupActivityComponent via
     * RealNameActivity_MembersInjector; null until then.
     */
    @Inject
    CommonModel commonModel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.editName)
    EditText editName;//姓名
    @BindView(R.id.editNumber)
    EditText editNumber;//身份证号
    @BindView(R.id.btn_ok)
    ShapeTextView btnOk;

    /**
     * Returns only the layout resource id for the base class to use; no views are touched here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_name;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The component is built with a fresh CommonModule and injects this activity, which is what
     * sets commonModel.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerCommonComponent.builder().appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Checks run in order and stop at the first failure with one toast: empty name, empty ID
     * number, then the ID format test in IDUtils; for example a blank name never reaches the ID
     * checks.
     */
    @OnClick({R.id.btn_ok})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ok){
            String name = editName.getText().toString();
            String number = editNumber.getText().toString();
            if (TextUtils.isEmpty(name)){
                toast("请输入姓名！");
                return;
            }
            if (TextUtils.isEmpty(number)){
                toast("请输入身份证号！");
                return;
            }
            if (!IDUtils.isIDNumber(number)){
                toast("请输入正确身份证号！");
                return;
            }

            // Failures of the request are passed to mErrorHandler by ErrorHandleSubscriber, so
            // onNext only sees replies that arrived.
            RxUtils.loading(commonModel.userCardInfo(new GetUserCardInfoEntity(name,number)),this)
                    .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                        @Override
                        public void onNext(BaseBean codeBean) {
                            // A reply without data ends here silently: no toast, the status is not
                            // saved and the activity stays open.
                            if (codeBean.getData()==null){
                                return;
                            }

                                // The encrypted data string is decrypted with AESHelper and placed
                                // inside a JSON object with code 1 so it parses as a CodeBean; the
                                // parsed value is not read after this.
                                CodeBean codeBean1 = JsonUtil.parseJSON("{\"code\":1,\"data\":"+ AESHelper.decryptString(codeBean.getData().toString()) + "}", CodeBean.class);
                                SPUtils.getInstance().put("real_name_status", 3);
                                showToast("实名认证成功");
                                finish();

                        }
                    });


        }
    }
}
