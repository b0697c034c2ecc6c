/*
 * Sets up the same liked-list layout with a MusicPlayListAdapter and an empty view, then requests
 * the recommended list once in initData. The response handler only logs when the code is 1;
 * nothing in this class puts items into the adapter. commonModel must be injected before initData
 * sends the request.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicPlayListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MusicPlayListFragment extends BaseEnterRoomFragment {
    @Inject
    CommonModel commonModel;

    @BindView(R.id.rv_listen_to_music_like)
    RecyclerView mRvLikeMusic;


    private MusicPlayListAdapter adapter;


    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.layout_music_like_container);
    }

    @Override
    public void setData(@androidx.annotation.Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvLikeMusic.setLayoutManager(manager);
        adapter = new MusicPlayListAdapter();
        mRvLikeMusic.setAdapter(adapter);
        // The adapter shows this view whenever its list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        TextView title = (TextView) emptyView.findViewById(R.id.tv_empty_view_title);
        title.setText("这里什么都没有");
        adapter.setEmptyView(emptyView);
        // Sent once per initData call; onNext only logs when the code is 1.
        RxUtils.loading(commonModel.recommendList())
                .subscribe(new ErrorHandleSubscriber<MusicRecommendListBean>(mErrorHandler) {
                               @Override
                               public void onNext(MusicRecommendListBean musicRecommendListBean) {
                                   Log.d("音乐库", "onNext:获取推荐歌单数据返回 ");
                                   if (musicRecommendListBean.getCode() == 1) {
                                       Log.d("音乐库", "onNext:获取推荐歌单数据成功 ");
                                       musicRecommendListBean.getCode();
                                   }
                               }
                           }
                );

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel through Dagger, which the initData request uses.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
