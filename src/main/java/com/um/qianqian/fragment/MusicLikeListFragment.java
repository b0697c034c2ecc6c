/*
 * Lists the user's liked music, lets the list be filtered by a search string, and starts playback
 * from a tapped row or from the top. Each onResume sends a musicLikeAndPlay request. The
 * response's data is decrypted and wrapped into JSON, then parsed into a MusicRecommendListBean.
 * Its list fills the adapter, and a separate copy goes into musicList. searchMusic swaps the
 * adapter's data for a filtered list, or back to musicList. Row clicks and the "play all" view
 * both pass the adapter's current list, which may be a search result, to MusicLibraryPlayManger.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicPlayListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MusicLikeAndPlayEntity;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MusicLibraryPlayManger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MusicLikeListFragment extends BaseEnterRoomFragment {
    @Inject
    CommonModel commonModel;
    @BindView(R.id.rv_listen_to_music_like)
    RecyclerView mRvLikeMusic;
    @BindView(R.id.tv_item_classic_music_name)
    TextView mTvPlayTotalCount;

    private MusicPlayListAdapter adapter;

    /**
     * An unfiltered copy of the last loaded list. searchMusic restores it when the query is empty.
     */
    private List<MusicRecommendListBean.DataBean.DataListBean> musicList = new ArrayList<>();


    //播放指定位置音乐
    private void playFromPosition(int position) {
        MusicLibraryPlayManger.getInstance(getActivity()).startPlayAll(adapter.getData(), position);
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (MusicRecommendListBean.DataBean.DataListBean dataListBean : adapter.getData()) {
                dataListBean.setPlayFlag(0);
            }
        }
        adapter.getData().get(position).setPlayFlag(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.layout_music_like_container);
    }

    @Override
    public void setData(@androidx.annotation.Nullable Object data) {

    }

    /**
     * Does nothing before initData has created the adapter. It keeps entries whose name contains
     * the query or whose singer equals it exactly. For example, "Love" matches the name "Loveless"
     * but only the singer "Love". The filter runs on the adapter's current data, so a second
     * non-empty query narrows the previous result rather than the full list.
     */
    public void searchMusic(String data) {
        if (adapter == null) {
            return;
        }
        if (adapter.getData() != null) {
            Log.d("搜索音乐", "setSearchData:searchMusic--- " + data);
            if (!TextUtils.isEmpty(data)) {
                List<MusicRecommendListBean.DataBean.DataListBean> dataBeanList = adapter.getData();
                List<MusicRecommendListBean.DataBean.DataListBean> musicresultlist = new ArrayList<>();
                for (MusicRecommendListBean.DataBean.DataListBean dataListBean : dataBeanList) {
                    if (dataListBean.getMusicName().contains(data) || dataListBean.getSinger().equals(data)) {
                        musicresultlist.add(dataListBean);
                    }
                }
                adapter.setNewData(musicresultlist);
            } else {
                adapter.setNewData(musicList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取我喜欢的音乐
     */
    public void loadLikedMusic() {
        Log.d("音乐库", "musicLikeData:111 ");
        // Builds the request body for the liked-list call.
        MusicLikeAndPlayEntity musicLibraryEntity = new MusicLikeAndPlayEntity(1);
        RxUtils.loading(commonModel.musicLikeAndPlay(musicLibraryEntity))
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                               @Override
                               public void onNext(BaseBean baseBean) {
                                   // With no payload the method returns early, so the adapter,
                                   // musicList and the count label all stay as they were.
                                   if (baseBean.getData() == null) {
                                       return;
                                   }
                                   // The decrypted payload becomes the data field of a JSON object
                                   // with code 1, so JsonUtil can parse it into the same bean type
                                   // as a recommend-list response.
                                   String dataJson = "{\"code\":1,\"data\":" +
                                           AESHelper.decryptString(baseBean.getData().toString()) + "}";

                                   MusicRecommendListBean musicRecommendListBean = JsonUtil.parseJSON(dataJson,
                                           MusicRecommendListBean.class);
                                   Log.d("音乐库", "onNext:获取推荐歌单数据返回 ");
                                   if (musicRecommendListBean.getCode() == 1) {
                                       Log.d("音乐库", "onNext:获取推荐歌单数据成功 ");
                                       if (musicRecommendListBean.getCode() == 1) {
                                           // The adapter receives the parsed list, and musicList
                                           // gets its own copy of the entries. Any search filter
                                           // in place is dropped.
                                           adapter.setNewData(musicRecommendListBean.getData().getDataList());
                                           musicList.clear();
                                           musicList.addAll(musicRecommendListBean.getData().getDataList());
                                           // The response arrives asynchronously, so the label may
                                           // already have been cleared by unbinding.
                                           if (mTvPlayTotalCount != null) {
                                               mTvPlayTotalCount.setText("播放全部(" + musicRecommendListBean.getData().getTotalCount() + ")");
                                           }
                                       }
                                   }
                               }
                           }
                );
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a filtered search
                // result rather than the full list.
                if (MusicLikeListFragment.this.adapter.getData() != null) {
                    MusicUpdatePlayStatusBean musicUpdatePlayStatusBEAN = new MusicUpdatePlayStatusBean();
                    musicUpdatePlayStatusBEAN.setPlayStatus(273);
                    musicUpdatePlayStatusBEAN.setMusicName(MusicLikeListFragment.this.adapter.getData().get(position).getMusicName());
                    musicUpdatePlayStatusBEAN.setSinger(MusicLikeListFragment.this.adapter.getData().get(position).getSinger());
                    musicUpdatePlayStatusBEAN.setCurrentPosition(position);
                    playFromPosition(position);
                }
            }
        });

    }

    /**
     * 点击播放全部
     */
    @OnClick(R.id.ll_classic_music)
    public void onClickMusicLike(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ll_classic_music:
                Log.d("管理播放", "startMusic:onClickMusicLike---- ");
                //点击播放执行此处
                MusicLibraryPlayManger.getInstance(getActivity()).startPlayAll(adapter.getData(), 0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("音乐库", "onResume:我喜欢的---> ");
        // The liked list is fetched again on every resume, and each response replaces the adapter
        // data and musicList.
        loadLikedMusic();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills commonModel through Dagger; loadLikedMusic relies on it.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
