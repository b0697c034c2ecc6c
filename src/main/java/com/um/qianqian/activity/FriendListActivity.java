package com.um.qianqian.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.um.qianqian.R;
import com.um.qianqian.adapter.FollowAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.message.FollowListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 发布动态“提醒谁看”：选一位好友，以 extras "name"、"id" 返回给 FaBuActivity（请求码 3000）。
 */
public class FriendListActivity extends MyBaseArmActivity {

    @Inject
    CommonModel commonModel;

    private FollowAdapter adapter;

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
        return R.layout.activity_friend_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("提醒谁看", true);
        RecyclerView recyclerView = findViewById(R.id.friend_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FollowAdapter(this, (item, type, isCheck) -> {
            Intent intent = new Intent();
            intent.putExtra("name", item.getNickname());
            intent.putExtra("id", item.getUserId() + "");
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerView.setAdapter(adapter);
        RxUtils.loading(commonModel.getFollowList("1", "1", ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getData() == null) {
                            return;
                        }
                        String data = AESHelper.decryptString(bean.getData().toString());
                        FollowListBean followListBean = JsonUtil.parseJSON("{\"code\":1,\"data\":" + data + "}", FollowListBean.class);
                        if (followListBean != null && followListBean.getData() != null) {
                            adapter.setData(followListBean.getData());
                        }
                    }
                });
    }
}
