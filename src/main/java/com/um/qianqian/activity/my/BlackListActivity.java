package com.um.qianqian.activity.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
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
 * 黑名单（设置页进入）：分页列出拉黑的用户（getFollowList 类型 "9"），“移除”取消拉黑（cancel_black）。
 */
public class BlackListActivity extends MyBaseArmActivity {

    @BindView(R.id.heat_topic_recyc)
    RecyclerView heatTopicRecyc;
    @BindView(R.id.heat_topic_smat)
    SmartRefreshLayout heatTopicSmat;

    @Inject
    CommonModel commonModel;

    private int page = 1;
    private BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder> adapter;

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
        return R.layout.activity_black_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("黑名单", true);
        adapter = new BaseQuickAdapter<FollowListBean.DataBean, BaseViewHolder>(R.layout.item_black_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, FollowListBean.DataBean bean) {
                helper.setText(R.id.tv_title_notice, bean.getNickname());
                loadImage(helper.getView(R.id.ci_head_notice), bean.getHeadimgurl(), R.mipmap.no_tou);
                helper.getView(R.id.rl_remove).setOnClickListener(v -> cancelBlack(bean));
            }
        };
        heatTopicRecyc.setLayoutManager(new LinearLayoutManager(this));
        heatTopicRecyc.setAdapter(adapter);
        heatTopicSmat.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadList();
        });
        heatTopicSmat.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadList();
        });
        loadList();
    }

    private void loadList() {
        RxUtils.loading(commonModel.getFollowList("9", page + "", ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (page > 1) {
                            page--;
                        }
                        heatTopicSmat.finishRefresh();
                        heatTopicSmat.finishLoadMore();
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        heatTopicSmat.finishRefresh();
                        heatTopicSmat.finishLoadMore();
                        if (bean.getData() == null) {
                            return;
                        }
                        String data = AESHelper.decryptString(bean.getData().toString());
                        FollowListBean list = JsonUtil.parseJSON("{\"code\":1,\"data\":" + data + "}", FollowListBean.class);
                        if (list == null || list.getData() == null) {
                            return;
                        }
                        if (page == 1) {
                            adapter.setNewData(list.getData());
                        } else {
                            adapter.addData(list.getData());
                        }
                    }
                });
    }

    private void cancelBlack(FollowListBean.DataBean bean) {
        RxUtils.loading(commonModel.cancel_black(bean.getUserId() + ""), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        int index = adapter.getData().indexOf(bean);
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }
                });
    }
}
