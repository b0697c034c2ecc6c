/*
 * Shows two lists for a room screen: a three-column grid of music libraries and a vertical list of
 * recommended songs. initData creates both adapters and then starts two independent requests to
 * fill them. Tapping a library fetches and decrypts that library's songs and hands them to the
 * shared play manager. Tapping a song plays the adapter's current list from that row and marks the
 * row as playing. Row buttons change a song's recommend or like flag only after the server returns
 * code 1. recommendList keeps the full unfiltered load, and it feeds the search filter, the
 * playlist count and selectedList.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicLibraryAdapter;
import com.um.qianqian.adapter.MusicPlayListAdapter2;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MusicAddCollectEntity;
import com.um.qianqian.bean.MusicLibraryEntity;
import com.um.qianqian.bean.MusicLibraryInfoBean;
import com.um.qianqian.bean.MusicLikeAndPlayEntity;
import com.um.qianqian.bean.MusicRecommendListBean;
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

public class MusicRecommendListFragment extends BaseEnterRoomFragment {
    @BindView(R.id.rv_listen_to_music_like)
    RecyclerView mRvRecommendList;
    @BindView(R.id.rv_listen_to_music_classic_playlist)
    RecyclerView mRvMusicList;

    @Inject
    CommonModel commonModel;
    private MusicPlayListAdapter2 recommendAdapter;
    private MusicLibraryAdapter musicListAdapter;

    /**
     * Holds the last successful recommend response in full. A search only swaps the adapter's
     * data, so clearing the search can restore every row from here. Filtered lists hold the same
     * bean objects, so a flag changed through the adapter is also seen here.
     */
    private List<MusicRecommendListBean.DataBean.DataListBean> recommendList = new ArrayList<>();
    //已添加到播放列表的歌曲
    private List<MusicRecommendListBean.DataBean.DataListBean> selectedList = new ArrayList<>();
    /**
     * Optional label for the playlist count. It is null with the no-arg constructor, and then
     * updatePlaylistCount still rebuilds selectedList but shows nothing.
     */
    private TextView playlistTitleView;
    public MusicRecommendListFragment(TextView playlistTitleView) {
        this.playlistTitleView = playlistTitleView;
    }

    /**
     * When Android recreates a fragment it calls this constructor, so the title label is not
     * restored.
     */
    public MusicRecommendListFragment() {
    }

    /**
     * Sends libraryId with a fixed second value of 1. Wrapping the decrypted text as
     * {"code":1,"data":...} lets it parse into the same MusicRecommendListBean shape used for the
     * recommend list.
     */
    private void playMusicLibrary(int libraryId) {
        MusicLikeAndPlayEntity musicLibraryEntity = new MusicLikeAndPlayEntity(libraryId, 1);
        RxUtils.loading(commonModel.musicLikeAndPlay(musicLibraryEntity)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean dataBean) {
                // A response with null data ends here quietly, with no playback and no message.
                if(null == dataBean.getData()){
                    return;
                }
                String data =  "{\"code\":1,\"data\":"+AESHelper.decryptString(dataBean.getData().toString())+"}";
                MusicRecommendListBean musicRecommendBean = JsonUtil.parseJSON(data, MusicRecommendListBean.class);
                if(musicRecommendBean.getCode() == 1){
                    Log.d("音乐库", "onNext:获取推荐歌单数据成功 ");
                    if(musicRecommendBean.getCode() == 1) {
                        // Playback starts at index 0 of the songs fetched for the chosen library.
                        MusicLibraryPlayManger.getInstance(getActivity()).startPlayAll(musicRecommendBean.getData().getDataList(), 0);
                    }
                }
            }
        });
    }

    /**
     * position is an adapter position, so during a search it indexes the filtered list. Only a row
     * whose flag is not 1 sends a request, an addCollectMusic with type 2. On success the flag is
     * set on the shared bean and the count is redone.
     */
    private void addRecommendToPlaylist(int position) {
        List<MusicRecommendListBean.DataBean.DataListBean> dataList = recommendAdapter.getData();
        MusicRecommendListBean.DataBean.DataListBean dataListBean = dataList.get(position);
        int recommendFlag = dataListBean.getRecommendFlag();
        int musicId = dataListBean.getMusicId();
        if(recommendFlag == 1){//已经推荐了
            MusicLibraryEntity musicLibraryEntity = new MusicLibraryEntity(musicId, 2);
        }else {
            //推荐这首歌
            MusicAddCollectEntity musicLibraryEntity = new MusicAddCollectEntity(musicId, 2);
            RxUtils.loading(commonModel.addCollectMusic(musicLibraryEntity)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean dataBean) {
                    if(dataBean.getCode() ==1){
                        // The row is looked up again by position when the reply arrives. It is
                        // whatever row sits at that index in the adapter's data at that moment.
                        recommendAdapter.getData().get(position).setRecommendFlag(1);
                        recommendAdapter.notifyItemChanged(position);
                        // Recounts from recommendList, so the label moves for example from
                        // "播放列表(2)" to "播放列表(3)".
                        updatePlaylistCount();
                    }
                }
            });
        }
    }
    /**
     * A like flag of 1 sends cancelCollectMusic, and any other value sends addCollectMusic, both
     * with type 1. Type 2 is the recommend action in addRecommendToPlaylist. The flag flips to 0
     * or 1 only on code 1. The playlist count is not redone, since it counts recommendFlag only.
     */
    private void toggleLike(int position) {
        List<MusicRecommendListBean.DataBean.DataListBean> dataList = recommendAdapter.getData();
        MusicRecommendListBean.DataBean.DataListBean dataListBean = dataList.get(position);
        int likeFlag = dataListBean.getLikeFlag();
        int musicId = dataListBean.getMusicId();
        if(likeFlag == 1){
            MusicLibraryEntity musicLibraryEntity = new MusicLibraryEntity(musicId, 1);
            RxUtils.loading(commonModel.cancelCollectMusic(musicLibraryEntity)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean dataBean) {
                    if(dataBean.getCode() ==1){
                        recommendAdapter.getData().get(position).setLikeFlag(0);
                        recommendAdapter.notifyItemChanged(position);
                    }

                }
            });

        }else {
            MusicAddCollectEntity addCollectEntity = new MusicAddCollectEntity(musicId, 1);
            RxUtils.loading(commonModel.addCollectMusic(addCollectEntity)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                @Override
                public void onNext(BaseBean dataBean) {
                    if(dataBean.getCode() ==1){
                        recommendAdapter.getData().get(position).setLikeFlag(1);
                        recommendAdapter.notifyItemChanged(position);

                    }

                }
            });
        }
    }



    @Override
    public View createView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(),R.layout.layout_recommend_container);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both adapters must exist before the requests below, because their callbacks write
        // straight into them.
        setupMusicList();
        setupRecommendList();
        RxUtils.loading(commonModel.getMusicLibraryInfo()).subscribe(new ErrorHandleSubscriber<MusicLibraryInfoBean>(mErrorHandler) {
            @Override
            public void onNext(MusicLibraryInfoBean dataBean) {
               if(dataBean.getCode()==1){
                   Log.d("音乐库", "onNext:获取音乐库推荐列表数据成功 ");
                   // Only code 1 replaces the grid. Any other code leaves the grid as it was.
                   musicListAdapter.setNewData(dataBean.getData());
               }
            }
        });
        RxUtils.loading(commonModel.recommendList()).subscribe(new ErrorHandleSubscriber<MusicRecommendListBean>(mErrorHandler) {
            @Override
            public void onNext(MusicRecommendListBean musicRecommendBean) {
                Log.d("音乐库", "onNext:获取推荐歌单数据返回 ");
                if(musicRecommendBean.getCode() == 1){
                    Log.d("音乐库", "onNext:获取推荐歌单数据成功 ");

                    if(musicRecommendBean.getCode() == 1) {
                        // Clearing and refilling keeps the same list object. After a cleared
                        // search the adapter holds this very list, so it is briefly empty until
                        // setNewData below.
                        recommendList.clear();
                        recommendList.addAll(musicRecommendBean.getData().getDataList());
                        // The adapter gets the response list itself, not recommendList. Both lists
                        // hold the same beans until a cleared search makes them one list.
                        recommendAdapter.setNewData(musicRecommendBean.getData().getDataList());
                        updatePlaylistCount();
                    }
                }
            }
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder()
                .appComponent(appComponent).commonModule(new CommonModule())
                .build()
                .inject(this);
    }

    /**
     * Returns the live list that updatePlaylistCount clears and refills in place. Callers see
     * later recounts, and the list is empty until the first recount.
     */
    public List<MusicRecommendListBean.DataBean.DataListBean> getSelectedList(){
        return selectedList;
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    private void setupMusicList() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRvMusicList.setLayoutManager(layoutManager);
        musicListAdapter = new MusicLibraryAdapter();
        mRvMusicList.setAdapter(musicListAdapter);

        musicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int i) {
                MusicLibraryInfoBean.DataBean dataBean = musicListAdapter.getItem(i);
                int libraryId = dataBean.getLibraryId();
                // Plays the whole library through playMusicLibrary. It leaves playFlag on the
                // recommend rows untouched.
                playMusicLibrary(libraryId);
            }
        });
    }

    /**
     * Rebuilds selectedList from scratch each call, so the count always equals
     * selectedList.size(). For example, 5 rows with 2 flagged show "播放列表(2)". Every loaded row
     * is counted, including rows hidden by a search filter.
     */
    private void updatePlaylistCount() {
        if(recommendAdapter ==null ||recommendAdapter.getData()==null){
            return;
        }
            // Reads recommendList, not the adapter data. The guard above only ensures the adapter
            // has been set up.
            List<MusicRecommendListBean.DataBean.DataListBean> data = recommendList;
            int count = 0;
            selectedList.clear();
            for (MusicRecommendListBean.DataBean.DataListBean dataBean : data) {
                if (dataBean.getRecommendFlag() == 1) {
                    count++;
                    selectedList.add(dataBean);
                }
            }
            if (playlistTitleView != null) {
                playlistTitleView.setText("播放列表(" + count + ")");
            }
    }

    private void setupRecommendList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        mRvRecommendList.setLayoutManager(linearLayoutManager);
        recommendAdapter = new MusicPlayListAdapter2();
        mRvRecommendList.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on any other child view do nothing.
                switch (view.getId()) {
                    case R.id.iv_item_play_list_add:
                        addRecommendToPlaylist(position);
                        break;
                    case R.id.iv_item_play_list_collect:
                        toggleLike(position);
                        break;
                }
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int i) {
                   if(recommendAdapter.getData()!=null){
                       // Passes the adapter's current list. During a search only the filtered
                       // songs are queued, and i indexes that filtered list.
                       MusicLibraryPlayManger.getInstance(getActivity()).startPlayAll(recommendAdapter.getData(), i);
                       if(recommendAdapter.getData()!=null&&recommendAdapter.getData().size()>0){
                           // Resets playFlag only on rows in the adapter's current data, then
                           // marks the tapped row. That is why the whole list is redrawn rather
                           // than one item.
                           for (MusicRecommendListBean.DataBean.DataListBean datum : recommendAdapter.getData()) {
                               datum.setPlayFlag(0);
                           }
                       }
                        recommendAdapter.getData().get(i).setPlayFlag(1);
                        recommendAdapter.notifyDataSetChanged();
                   }
            }
        });
    }
    /**
     * An empty or null search restores the full list. Otherwise a row matches when its name
     * contains the text or its singer equals it exactly, with case counted. For example "ab" keeps
     * the name "abc" and the singer "ab", but not the singer "abc".
     */
    public void setSearchData(String search) {
        if (recommendAdapter == null || recommendAdapter.getData() == null) {
            return;
        }
        Log.d("搜索音乐", "setSearchData:search---> " + search);
        if (!TextUtils.isEmpty(search)) {
            // 始终从完整列表中筛选
            List<MusicRecommendListBean.DataBean.DataListBean> allNumbers = recommendList;
            List<MusicRecommendListBean.DataBean.DataListBean> filteredNumbers = new ArrayList<>();
            for (MusicRecommendListBean.DataBean.DataListBean number : allNumbers) {
                if (number.getMusicName().contains(search) || number.getSinger().equals(search)) {
                    filteredNumbers.add(number);
                }
            }
            recommendAdapter.setNewData(filteredNumbers);
        } else {
            // Hands recommendList itself to the adapter, so later adapter edits and a reload's
            // clear() act on the same list.
            recommendAdapter.setNewData(recommendList);
        }
        recommendAdapter.notifyDataSetChanged();
    }
}
