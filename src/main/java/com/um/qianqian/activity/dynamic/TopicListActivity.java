/*
 * Screen listing every topic in a vertical RecyclerView. initData first sets up the adapter and
 * its child-click handler, then requests the topic list through the injected CommonModel and fills
 * the adapter when the reply succeeds. Tapping an item opens TopicTrendsActivity with the chosen
 * topic bean and its number, title and id as extras. setupActivityComponent must run before
 * initData so that commonModel is set when the request is built.
 */
package com.um.qianqian.activity.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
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
 * describe 所有话题列表
 */
public class TopicListActivity extends MyBaseArmActivity {

    @BindView(R.id.rv_topic_list)
    RecyclerView mRvTopicList;
    @Inject
    CommonModel commonModel;

    private TopicAdapter topicListAdapter;

    /**
     * The adapter must exist before the request in initData returns, since onNext writes straight
     * into it.
     */
    private void initRv() {
        topicListAdapter = new TopicAdapter();
        LinearLayoutManager reLayoutManager = new LinearLayoutManager(this);
        reLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvTopicList.setLayoutManager(reLayoutManager);
        mRvTopicList.setAdapter(topicListAdapter);
        topicListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getApplicationContext(), TopicTrendsActivity.class);
                // Position indexes the adapter's current data list, so it matches the list last
                // passed to setNewData.
                ToppicBean.DataBean toppicBean = topicListAdapter.getData().get( position);
                // The whole bean goes as a serializable extra, which TopicTrendsActivity reads
                // back to fill its header; the other extras carry single fields.
                intent.putExtra("squaresTopicDetails", toppicBean);
                intent.putExtra("tags", toppicBean.getNum());
                intent.putExtra("tagsName", toppicBean.getTitle());
                intent.putExtra("topicId", toppicBean.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRv();
        // RxUtils.loading wraps the request with this activity; errors go to mErrorHandler through
        // ErrorHandleSubscriber instead of reaching onNext.
        RxUtils.loading(commonModel.get_topic_list(2, 1, ""), this)
                .subscribe(new ErrorHandleSubscriber<ToppicBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToppicBean toppicBean) {
                        // The list is replaced only when code is 1 and the data is non-empty. An
                        // empty or failed reply leaves whatever the adapter already shows; on
                        // first load that is an empty list.
                        if (toppicBean.getCode() == 1 && toppicBean.getData() != null && toppicBean.getData().size()>0){
                            topicListAdapter.setNewData(toppicBean.getData());
                        }
                    }
                });

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the shared component from the app component and injects this activity, which is
        // what sets commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume rather than once in initData.
        setToolbarTitle("全部话题", true);
    }
}
