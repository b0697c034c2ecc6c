package com.um.qianqian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GuanFangLianXiBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.view.ShapeTextView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 帮助：填写问题描述提交反馈（feedBack），客服联系方式。
 */
public class HelpActivity extends MyBaseArmActivity {

    @BindView(R.id.et_question_des)
    EditText etQuestionDes;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.btn_submit)
    ShapeTextView btnSubmit;
    @BindView(R.id.qqmobile)
    TextView qq;
    @BindView(R.id.guanfanmobile)
    TextView guanfang;
    @BindView(R.id.guanfandy)
    TextView guanfan;
    @BindView(R.id.one)
    TextView One;
    @BindView(R.id.two)
    TextView Two;
    @BindView(R.id.three)
    TextView Three;
    @BindView(R.id.iv_qqmobile)
    ImageView qqImg;
    @BindView(R.id.iv_guanfanmobile)
    ImageView guanImg;
    @BindView(R.id.iv_guanfandy)
    ImageView fanImg;

    @Inject
    CommonModel commonModel;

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
        return R.layout.activity_help;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("帮助", true);
        RxUtils.loading(commonModel.guanfang(""), this)
                .subscribe(new ErrorHandleSubscriber<GuanFangLianXiBean>(mErrorHandler) {
                    @Override
                    public void onNext(GuanFangLianXiBean bean) {
                        qq.setText(bean.getData().getQq());
                        guanfang.setText(bean.getData().getMobile());
                        guanfan.setText(bean.getData().getOther());
                    }
                });
    }

    @OnClick({R.id.image, R.id.btn_submit, R.id.qqfu, R.id.phonefu, R.id.dingfu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                String content = etQuestionDes.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入问题描述");
                    return;
                }
                RxUtils.loading(commonModel.feedBack(content, ""), this)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                            @Override
                            public void onNext(BaseBean bean) {
                                toast("提交成功");
                                finish();
                            }
                        });
                break;
            case R.id.qqfu:
                copyContact(qq);
                break;
            case R.id.phonefu:
                copyContact(guanfang);
                break;
            case R.id.dingfu:
                copyContact(guanfan);
                break;
            default:
                break;
        }
    }

    /**
     * 复制官方联系方式。
     */
    private void copyContact(TextView contact) {
        PersonalHomepageActivity.putTextIntoClip(this, contact.getText().toString());
        toast("已复制");
    }
}
