/*
 * Shows the user's saved music in a list where a tap marks one row as playing and a long press
 * offers deletion through a popup. initData builds the adapter, hooks the refresh layout and click
 * handlers, and starts the first loadMusicList. The page counter is shared by reloadFirstPage,
 * loadNextPage and receiveMsg, and it only decides which refresh indicator loadMusicList closes.
 * Row taps post FirstEvent tags "111" or "112" with the row position, and a delete posts a
 * MessageEvent with MUSIC_CHANGE. commonModel is injected in setupFragmentComponent and used by
 * both requests.
 */
package com.um.qianqian.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.BaseEnterRoomFragment;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.CopyBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.MessageEvent;
import com.um.qianqian.bean.StateMessage;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.popup.CustomPopWindow;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MyUtil;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the user's own music list, reloads it through the refresh layout, and tells other components
 * over EventBus which row was toggled or that the list changed.
 */
public class MyMusicFragment extends BaseEnterRoomFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data)
    LinearLayout noData;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MusicAdapter musicAdapter;
    /**
     * Updated from findLastVisibleItemPosition each time the scroll state changes, and only logged
     * in this class.
     */
    private int lastVisiblePosition;

    /**
     * Page 1 means a reply ends the refresh, and any higher value ends the load-more.
     * reloadFirstPage resets this to 1 and loadNextPage increments it.
     */
    private int page = 1;
    /**
     * Filled by the Dagger component in setupFragmentComponent and used by deleteMusic and
     * loadMusicList.
     */
    @Inject
    CommonModel commonModel;
    private PopupWindow popupWindow;
    private ImageView cancelImage;

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ArmsUtils.inflate(getActivity(), R.layout.fragment_my_music);
    }

    /**
     * Runs on the main thread because it touches the adapter. NetMuscicFragment posts tag "110"
     * once one of its items is added, so this reloads the user's list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(FirstEvent msg) {
        if ("110".equals(msg.getTag())) {
            page = 1;
            loadMusicList();
            // This redraws the rows already shown as soon as the event arrives; the new rows only
            // appear when the asynchronous reply calls setNewData.
            musicAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 删除音乐
     *
     * @param music_ids 音乐id
     */
    public void deleteMusic(String music_ids) {
        // The reply's data is AES-decrypted and wrapped into a JSON object with code 1 so that
        // CopyBean can parse it. For example, a decrypted "[]" becomes {"code":1,"data":[]}, and
        // the code check then reads that wrapped value.
        RxUtils.loading(commonModel.del_user_music(music_ids), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean s) {
                // A null payload ends here, with no toast and no row removed.
                if (s.getData() == null) {
                    return;
                }
                String result = AESHelper.decryptString(s.getData().toString());
                String jsonStr = "{\"code\":" + 1 + ",\"data\":" + result + "}";
                CopyBean bean = JsonUtil.parseJSON(jsonStr, CopyBean.class);
                if (bean.getCode() == 1) {
                    showToastMessage("删除成功！");
                    // Only the first row whose id, turned into a string, equals music_ids is
                    // removed. For example, "42" matches id 42. If no row matches, the list stays
                    // as it is.
                    for (int i = 0; i < musicAdapter.getData().size(); i++) {
                        if (music_ids.equals(musicAdapter.getData().get(i).getId() + "")) {
                            musicAdapter.remove(i);
                            break;
                        }
                    }
                } else {
                    showToastMessage("删除失败！");
                }

            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the image and text of the empty-state view.
        noDataImage.setImageResource(R.mipmap.no_music);
        noDataText.setText("还没有音乐哦，快去添加吧~");
        musicAdapter = new MusicAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(musicAdapter);
        // 加载音乐列表
        loadMusicList();
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        // Records the last visible row each time the scroll state changes.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    LogUtils.debugInfo("====最后一个item", lastVisiblePosition + "");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Tapping a started row stops it and posts tag "112". Tapping any other row starts it and
        // posts "111". The event carries the position, the tag and the position plus one. For
        // example, tapping row 2 posts ("2", "111", "3").
        musicAdapter.setOnItemClickListener((adapter, view, position) -> {
            boolean selected = musicAdapter.getData().get(position).isStart();
            List<Yinxiao.DataBean> ls = musicAdapter.getData();
            if (selected) {
                //已选择，点击该item，取消选中状态
                musicAdapter.getData().get(position).setStart(false);
                musicAdapter.notifyItemChanged(position);
                // 发送取消选中的位置
                EventBus.getDefault().post(new FirstEvent(position + "", "112", position + 1 + ""));
            } else {
                //未选择，点击该item，停止上一个item播放状态，更新播放状态
                for (Yinxiao.DataBean entity : ls) {
                    entity.setStart(false);
                }
                musicAdapter.getData().get(position).setStart(true);
                musicAdapter.notifyDataSetChanged();
                // 发送选中的位置
                EventBus.getDefault().post(new FirstEvent(position + "", "111", position + 1 + ""));
            }

        });
        musicAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            LogUtils.debugInfo("====点击的地方", position + "");
            // 展示弹窗
            View contentView = getLayoutInflater().inflate(R.layout.cancel_collection_item, null);
            ImageView cancelImage = contentView.findViewById(R.id.cancel_collection);
            // Index 0 is passed to showAtLocation as x and index 1 as y. Only x is shifted, left
            // by the value QMUIDisplayHelper.dp2px returns for 20.
            int[] posYX = MyUtil.calculatePopWindowPos(view, contentView);
            int xOff = QMUIDisplayHelper.dp2px(getActivity(), 20);
            posYX[0] = posYX[0] - xOff;
            CustomPopWindow popWindow = new CustomPopWindow.PopupBuilder(getActivity())
                    .setContentView(contentView)
                    .setFocusable2(true)
                    .setOutsideTouchable(true)
                    .build();
            popWindow.showAtLocation(view, Gravity.START | Gravity.TOP, posYX[0], posYX[1]);
            // The icon depends on whether MyUtil places the popup above the pressed row.
            if (MyUtil.isPopWindowUp(view, contentView)) {
                cancelImage.setImageResource(R.mipmap.tc);
            } else {
                cancelImage.setImageResource(R.mipmap.music_sc);
            }
            // deleteMusic is asynchronous. The redraw and the MUSIC_CHANGE event happen at once,
            // before the server replies, and the row is removed later in deleteMusic's onNext.
            cancelImage.setOnClickListener(view1 -> {
                // 删除音乐
                deleteMusic(musicAdapter.getData().get(position).getId() + "");
                musicAdapter.notifyDataSetChanged();
                // 通知音乐列表已改变
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setStateMessage(StateMessage.MUSIC_CHANGE);
                EventBus.getDefault().post(messageEvent);
                LogUtils.debugInfo("====发送音乐改变");
                popWindow.dismiss();
            });
            // Returning true marks the long press as handled.
            return true;
        });
    }

    /**
     * Only a reply with code 1 and non-empty data changes the adapter. The request takes no page,
     * so every reply is the whole list and replaces the data. Page 1 ends the refresh, while later
     * pages end the load-more.
     */
    private void loadMusicList() {
        // The indicator is finished before the code is checked, so it stops even when the code is
        // not 1. A null or empty list leaves the previous rows in place.
        RxUtils.loading(commonModel.user_musics(), this).subscribe(new ErrorHandleSubscriber<Yinxiao>(mErrorHandler) {
            @Override
            public void onNext(Yinxiao s) {
                if (page == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (s.getCode() == 1) {
                    if (s.getData() != null && s.getData().size() > 0) {
                        musicAdapter.setNewData(s.getData());
                    }
                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Both indicators are finished here whatever page holds, so neither stays running
                // after a failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 下拉刷新重新设置第一页
     */
    private void reloadFirstPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1; // 重新设置加载列表的第一页
        loadMusicList();
    }

    /**
     * 上拉加载  加载下一页
     */
    private void loadNextPage(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // The request ignores page, so this only changes which indicator ends. For example, page
        // goes from 1 to 2, and the reply then calls finishLoadMore.
        page++;
        loadMusicList();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injecting here fills commonModel.
        DaggerCommonComponent.builder()
                .appComponent(appComponent)
                .commonModule(new CommonModule())
                .build()
                .inject(this);
    }
}
