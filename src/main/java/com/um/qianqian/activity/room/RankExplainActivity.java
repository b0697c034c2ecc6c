package com.um.qianqian.activity.room;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.RankExplainBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 榜单说明：extra "name" 为说明的名称，说明文字向服务器获取。
 */
public class RankExplainActivity extends MyBaseArmActivity {

    @BindView(R.id.rank_explain_text)
    TextView rankExplainText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        return R.layout.activity_rank_explain;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("榜单说明", true);
        RxUtils.loading(commonModel.get_shuoming(getIntent().getStringExtra("name")), this)
                .subscribe(new ErrorHandleSubscriber<RankExplainBean>(mErrorHandler) {
                    @Override
                    public void onNext(RankExplainBean bean) {
                        rankExplainText.setText(bean.getData().getContent());
                    }
                });
    }
}
