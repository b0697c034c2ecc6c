package com.um.qianqian.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.TopicAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.ToppicBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 热门话题（广场“更多话题”进入，extra "tag"），分页，点击进入话题详情。
 */
public class HeatTopicActivity extends MyBaseArmActivity {

    @BindView(R.id.heat_topic_recyc)
    RecyclerView heatTopicRecyc;
    @BindView(R.id.heat_topic_smat)
    SmartRefreshLayout heatTopicSmat;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @Inject
    CommonModel commonModel;

    private TopicAdapter topicAdapter;
    private int page = 1;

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
        return R.layout.activity_heat_topic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setToolbarTitle("热门话题", true);
        topicAdapter = new TopicAdapter();
        heatTopicRecyc.setLayoutManager(new LinearLayoutManager(this));
        heatTopicRecyc.setAdapter(topicAdapter);
        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ToppicBean.DataBean item = topicAdapter.getData().get(position);
                Intent intent = new Intent(HeatTopicActivity.this, TopicTrendsActivity.class);
                intent.putExtra("squaresTopicDetails", item);
                intent.putExtra("tags", item.getNum());
                intent.putExtra("tagsName", item.getTitle());
                intent.putExtra("topicId", item.getId());
                intent.putExtra("likeNum", item.getLikeNum());
                startActivity(intent);
            }
        });
        heatTopicSmat.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadTopics();
        });
        heatTopicSmat.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadTopics();
        });
        loadTopics();
    }

    private void loadTopics() {
        RxUtils.loading(commonModel.get_topic_list(1, page, ""), this)
                .subscribe(new ErrorHandleSubscriber<ToppicBean>(mErrorHandler) {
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
                    public void onNext(ToppicBean bean) {
                        heatTopicSmat.finishRefresh();
                        heatTopicSmat.finishLoadMore();
                        if (bean.getData() == null) {
                            return;
                        }
                        if (page == 1) {
                            topicAdapter.setNewData(bean.getData());
                        } else {
                            topicAdapter.addData(bean.getData());
                        }
                        noData.setVisibility(topicAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
