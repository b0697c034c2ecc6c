/*
 * A bottom-anchored music library DialogFragment: a two-page ViewPager (liked list at index 0,
 * recommended list at index 1), a search box, a play list panel that slides in over the content,
 * and a bottom bar of play controls. The controls read and drive the MusicLibraryPlayManger
 * singleton, while MusicAudioEffectManager pushes track name, singer and progress back through a
 * callback registered in initBottomPlayView and cleared in onDestroyView. Instances come from
 * newInstance, which supplies the CommonModel and RxErrorHandler used by removeMusic. Visibility
 * is gated by shouldShow: onResume shows the dialog only if setShouldShow(true) was called since
 * the last onPause, and otherwise dismisses it. On dismiss the last status seen is handed to the
 * BottomMusicIconListener.
 */
package com.um.qianqian.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.um.qianqian.R;
import com.um.qianqian.adapter.MusicViewPagerAdapter;
import com.um.qianqian.adapter.MusicPlayListAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.MusicLibraryEntity;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;
import com.um.qianqian.fragment.MusicLikeListFragment;
import com.um.qianqian.fragment.MusicRecommendListFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AnimatorUtils;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.MusicAudioEffectManager;
import com.um.qianqian.utils.MusicLibraryPlayManger;
import com.um.qianqian.utils.MusicLibrarySearchManager;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RoomBottomMusicManager;
import com.um.qianqian.utils.ToastUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MusicLibraryDialog extends DialogFragment implements View.OnClickListener {
    private View rootView, bottomPlayView;
    private ViewPager viewPager;
    /**
     * Order is relied on elsewhere: index 0 is cast to MusicLikeListFragment and index 1 to
     * MusicRecommendListFragment.
     */
    private LinkedList<Fragment> fragments = new LinkedList<>();
    CommonModel commonModel;
    private RxErrorHandler errorHandler;
    /**
     * Read in onResume to decide between showing and dismissing; onPause resets it to false.
     */
    private boolean shouldShow;
    public Object extra;
    private EditText searchInput;
    private TextView musicNameText;
    private TextView singerText;
    private ImageView playStatusButton;
    private ImageView circulateButton;
    private RangeSeekBar progressSeekBar;
    private View nextButton;
    private View previousButton;
    private View playingListButton;
    private SlidingTabLayout tabLayout;
    private BottomMusicIconListener bottomIconListener;
    private MusicViewPagerAdapter pagerAdapter;
    private MusicLikeListFragment likeListFragment;
    private MusicRecommendListFragment recommendListFragment;
    private View playListView;
    private View playListBackButton;
    private View addMusicContainer;
    private TextView playAllCountText;
    private View playAllLayout;
    private TextView playAllLabel;
    private MusicPlayListAdapter playListAdapter;
    private SwipeRecyclerView playListRecycler;
    /**
     * Last bean from the progress callback; stays null until the first callback, and is what
     * onDismiss passes to the listener.
     */
    private MusicUpdatePlayStatusBean currentStatus;
    private RoomBottomMusicManager bottomMusicManager;

    /**
     * The fragment framework recreates fragments through a public no-arg constructor; an instance
     * made this way has no commonModel or errorHandler, which removeMusic depends on.
     */
    public MusicLibraryDialog() {
    }

    private MusicLibraryDialog(CommonModel commonModel, RxErrorHandler errorHandler) {
        this.commonModel = commonModel;
        this.errorHandler = errorHandler;
    }

    /**
     * Sends a cancel-collect request for musicId through RxUtils.loading, and on success removes
     * the row at position from the play list adapter and refreshes the count label.
     */
    private void removeMusic(int musicId, int position) {
        MusicLibraryEntity entity = new MusicLibraryEntity(musicId, 2);
        RxUtils.loading(commonModel.cancelCollectMusic(entity)).subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                // Only a response code of 1 changes the list; any other code leaves the rows as
                // they were.
                if (bean.getCode() == 1) {
                    playListAdapter.getData().remove(position);
                    playListAdapter.notifyDataSetChanged();
                    ToastUtil.showToast(getActivity(), "删除成功");
                    // The count is read back from the adapter after the removal, so a list of 5
                    // rows shows 4.
                    playAllLabel.setText("播放全部(" + playListAdapter.getData().size() + ")");
                }
            }
        });
    }

    public static MusicLibraryDialog newInstance(CommonModel commonModel, RxErrorHandler errorHandler) {
        MusicLibraryDialog musicLibraryDialog = new MusicLibraryDialog(commonModel, errorHandler);
        Log.d("RoomMusicLibraryDialog", "getInstance: ");
        return musicLibraryDialog;
    }

    /**
     * 初始化底部播放的view
     */
    private void initBottomPlayView() {
        // Every control here lives inside bottom_play_view, so lookups go through that view rather
        // than rootView.
        bottomPlayView = rootView.findViewById(R.id.bottom_play_view);
        circulateButton = bottomPlayView.findViewById(R.id.iv_circulate);
        circulateButton.setOnClickListener(this);
        previousButton = bottomPlayView.findViewById(R.id.iv_icon_previous);
        previousButton.setOnClickListener(this);
        nextButton = bottomPlayView.findViewById(R.id.iv_icon_next);
        nextButton.setOnClickListener(this);
        playStatusButton = bottomPlayView.findViewById(R.id.iv_icon_play_status);
        playStatusButton.setOnClickListener(this);
        progressSeekBar = bottomPlayView.findViewById(R.id.music_playing_seekbar);
        MusicLibraryPlayManger playManager = MusicLibraryPlayManger.getInstance(getActivity());
        // The starting icon depends only on whether the play manager has any queued data, not on
        // its play status.
        if (playManager.getPlayData() == null || playManager.getPlayData().size() == 0) {
            playStatusButton.setImageResource(R.mipmap.icon_playing);
        } else {
            playStatusButton.setImageResource(R.mipmap.icon_paused);
        }
        Log.d("initBottomMusic", "initBottomMusic:播放状态---> " + playManager.getCurrentPlayStatus());
        musicNameText = bottomPlayView.findViewById(R.id.tv_bottom_music_name);
        singerText = bottomPlayView.findViewById(R.id.tv_bottom_music_singer);
        // Needs musicNameText and singerText, so it runs only after they are looked up above.
        showCurrentSong(playManager);
        playingListButton = bottomPlayView.findViewById(R.id.iv_playing_list);
        playingListButton.setOnClickListener(this);
        // 播放模式：275 列表循环，273 单曲循环，274 随机播放
        if (playManager.getCurrentPlayMode() == 275) {
            circulateButton.setImageResource(R.mipmap.icon_music_circle_play);
        } else if (playManager.getCurrentPlayMode() == 273) {
            circulateButton.setImageResource(R.mipmap.icon_single_circulate);
        } else if (playManager.getCurrentPlayMode() == 274) {
            circulateButton.setImageResource(R.mipmap.icon_music_random_play);
        }
        // Registering replaces the callback on the shared manager; onDestroyView sets it back to
        // null so updates stop reaching this dialog's views once they are gone.
        MusicAudioEffectManager.getInstance(getContext()).setOnPlayProgress(new MusicAudioEffectManager.IOnPlayProgress() {
            @Override
            public void PlayMusicNameAndSinger(MusicUpdatePlayStatusBean bean) {
                musicNameText.setText(bean.getMusicName());
                singerText.setText(bean.getSinger());
                // Status 276 shows icon_paused and 277 shows icon_playing; any other value leaves
                // the icon unchanged.
                if (playManager.getCurrentPlayStatus() == 276) {
                    playStatusButton.setImageResource(R.mipmap.icon_paused);
                } else if (playManager.getCurrentPlayStatus() == 277) {
                    playStatusButton.setImageResource(R.mipmap.icon_playing);
                }
                // Cached so onDismiss can pass the latest track state to the bottom icon listener.
                currentStatus = bean;
            }

            @Override
            public void PlayProgress(float progress) {
                progressSeekBar.setProgress(progress);
            }
        });
    }

    /**
     * 设置dialog窗口的位置和大小
     **/
    private void setupDialogWindow() {
        // Called from onCreateView, before the fragment's view becomes the dialog content, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Window win = getDialog().getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Anchored to the bottom edge at full width, with height following the content.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    private void initSearch() {
        // playListView is looked up here, so initSearch must run before initPlayList, which reads
        // children of it.
        playListView = rootView.findViewById(R.id.music_play_list);
        searchInput = rootView.findViewById(R.id.et_iv_listener_to_music_search);
        // The search manager gets both the input field and this dialog.
        new MusicLibrarySearchManager().searchMusic(searchInput, this);
    }

    private void initPlayList() {
        playListBackButton = playListView.findViewById(R.id.iv_music_play_list_back);
        addMusicContainer = playListView.findViewById(R.id.ll_play_list_add_music_container);
        playAllLabel = playListView.findViewById(R.id.tv_play_all_music);
        playListRecycler = playListView.findViewById(R.id.rv_music_play_list);
        playAllLayout = playListView.findViewById(R.id.cl_play_list_all);
        playListBackButton.setOnClickListener(this);
        addMusicContainer.setOnClickListener(this);
        playAllLayout.setOnClickListener(this);
        playListAdapter = new MusicPlayListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        playListRecycler.setLayoutManager(layoutManager);
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Adds one right-side delete item per row; a height of -1 equals
                // ViewGroup.LayoutParams.MATCH_PARENT so the item fills the row height, and the
                // width is 170.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setBackgroundColor(Color.parseColor("#FF3D39"))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(-1)
                        .setWidth(170);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        playListRecycler.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener menuItemClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first, then the row's musicId and adapter position are handed
                // to removeMusic, which removes the row only after the server replies.
                menuBridge.closeMenu();
                removeMusic(playListAdapter.getData().get(adapterPosition).getMusicId(), adapterPosition);
            }
        };
        playListRecycler.setOnItemMenuClickListener(menuItemClickListener);
        // The adapter shows this view in place of rows whenever its data is empty.
        View emptyContainer = LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_view, null);
        TextView emptyTitle = emptyContainer.findViewById(R.id.tv_empty_view_title);
        emptyTitle.setText("这里什么都没有");
        playListAdapter.setEmptyView(emptyContainer);
        playListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row starts playback of the whole list from that row.
                playFromPosition(position);
            }
        });
        playListRecycler.setAdapter(playListAdapter);
    }

    private void initViewPager() {
        playAllCountText = rootView.findViewById(R.id.tv_listen_to_music_list_add);
        likeListFragment = new MusicLikeListFragment();
        fragments.add(likeListFragment);
        // The count view is handed to the recommended fragment.
        recommendListFragment = new MusicRecommendListFragment(playAllCountText);
        fragments.add(recommendListFragment);
        viewPager = rootView.findViewById(R.id.music_viewPager);
        // The pager adapter is built only once, so a second call reuses the adapter set earlier.
        if (pagerAdapter == null) {
            pagerAdapter = new MusicViewPagerAdapter(getChildFragmentManager(), fragments, Constant.MUSIC_TAB_TITLE);
            viewPager.setAdapter(pagerAdapter);
        }
        tabLayout = rootView.findViewById(R.id.tab_listen_to_music_like);
        tabLayout.setViewPager(viewPager);
        tabLayout.setSnapOnTabClick(true);
        // The dialog opens on tab 1, the recommended list.
        tabLayout.setCurrentTab(1);
        // With a limit equal to the page count (2), both pages stay alive when the user switches
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every switch to page 0 reloads the liked list so it reflects recent changes.
                if (position == 0) {
                    Log.d("音乐库", "onPageSelected: ");
                    if (fragments != null && fragments.size() > 0) {
                        ((MusicLikeListFragment) fragments.get(0)).loadLikedMusic();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 2 is ViewPager.SCROLL_STATE_SETTLING; when it settles while tab 0 is
                // current the liked list is loaded again, so a swipe to page 0 can trigger a load
                // here as well as in onPageSelected.
                if (state == 2) {
                    if (tabLayout.getCurrentTab() == 0) {
                        Log.d("音乐库", "onPageScrollStateChanged: state---" + state);
                        if (fragments != null && fragments.size() > 0) {
                            ((MusicLikeListFragment) fragments.get(0)).loadLikedMusic();
                        }
                    }
                }
            }
        });
        rootView.findViewById(R.id.ll_listen_to_music_list_container).setOnClickListener(this);
    }

    /**
     * Status 276 pauses and switches the icon to icon_playing; 277 resumes from the current
     * position and switches to icon_paused; other statuses do nothing.
     */
    private void togglePlayStatus(MusicLibraryPlayManger playManager) {
        if (playManager.getCurrentPlayStatus() == 276) {
            playManager.onPaused();
            playStatusButton.setImageResource(R.mipmap.icon_playing);
        } else if (playManager.getCurrentPlayStatus() == 277) {
            playManager.onPlay(playManager.getCurrentPosition());
            playStatusButton.setImageResource(R.mipmap.icon_paused);
        }
    }

    /**
     * Acts only when the panel is not visible: it slides the panel from its bottom edge to its top
     * over 100, then loads the recommended fragment's selected songs into the play list and
     * updates the count label.
     */
    private void togglePlayList() {
        if (playListView.getVisibility() == View.VISIBLE) {
        } else {
            AnimatorUtils.getInstance().showAnimator(playListView, playListView.getBottom(), playListView.getTop(), 100, true);
            if (tabLayout != null && fragments != null && fragments.size() > 0) {
                // Relies on initViewPager having put the recommended fragment at index 1.
                MusicRecommendListFragment likeListFragment = (MusicRecommendListFragment) fragments.get(1);
                if (likeListFragment != null && likeListFragment.getSelectedList() != null) {
                    List<MusicRecommendListBean.DataBean.DataListBean> selectedList = likeListFragment.getSelectedList();
                    playListAdapter.setNewData(selectedList);
                    playAllLabel.setText("播放全部(" + selectedList.size() + ")");
                }
            }
        }
    }

    /**
     * Expects getPlayData to be non-null; with an empty list the labels keep whatever text they
     * had.
     */
    private void showCurrentSong(MusicLibraryPlayManger playManager) {
        if (playManager.getPlayData().size() > 0) {
            musicNameText.setText(playManager.getPlayData().get(playManager.getCurrentPosition()).getMusicName());
            singerText.setText(playManager.getPlayData().get(playManager.getCurrentPosition()).getSinger());
        }
    }

    /**
     * Hands the adapter's whole list and the start position to the play manager, then marks which
     * row is playing.
     */
    private void playFromPosition(int position) {
        if (playListAdapter != null && playListAdapter.getData() != null && playListAdapter.getData().size() > 0) {
            MusicLibraryPlayManger playManger = MusicLibraryPlayManger.getInstance(getActivity());
            playManger.startPlayAll(playListAdapter.getData(), position);
            MusicUpdatePlayStatusBean musicUpdatePlayStatusBean = new MusicUpdatePlayStatusBean();
            musicUpdatePlayStatusBean.setPlayStatus(273);
            musicUpdatePlayStatusBean.setMusicName(playListAdapter.getData().get(position).getMusicName());
            musicUpdatePlayStatusBean.setMusicName(playListAdapter.getData().get(position).getSinger());
            musicUpdatePlayStatusBean.setCurrentPosition(position);
            // All flags are cleared before one is set, so exactly one row is marked: starting at
            // position 2 of 4 rows gives flags 0, 0, 1, 0.
            for (MusicRecommendListBean.DataBean.DataListBean dataListBean : playListAdapter.getData()) {
                dataListBean.setPlayFlag(0);
            }
            playListAdapter.getData().get(position).setPlayFlag(1);
            playListAdapter.notifyDataSetChanged();
        }
    }

    public LinkedList<Fragment> getFragments() {
        return fragments;
    }

    public SlidingTabLayout getTabLayout() {
        return tabLayout;
    }

    public void setShouldShow(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public void setBottomIconListener(BottomMusicIconListener bottomIconListener) {
        this.bottomIconListener = bottomIconListener;
    }

    public void setBottomMusicManager(RoomBottomMusicManager bottomMusicManager) {
        this.bottomMusicManager = bottomMusicManager;
    }

    @Override
    public void onClick(View v) {
        MusicLibraryPlayManger playManager = MusicLibraryPlayManger.getInstance(getActivity());
        switch (v.getId()) {
            case R.id.iv_icon_play_status:
                // With nothing queued the play button does nothing.
                if (playManager.getPlayData() == null || playManager.getPlayData().size() == 0) {
                    // 当前播放列表为空，不处理
                } else {
                    togglePlayStatus(playManager);
                }
                break;
            case R.id.iv_circulate:
                // Each tap moves the mode one step round the cycle 275 → 273 → 274 → 275 and swaps
                // the icon to match the new mode.
                if (playManager.getCurrentPlayMode() == 275) {
                    playManager.onSinglePlay();
                    circulateButton.setImageResource(R.mipmap.icon_single_circulate);
                } else if (playManager.getCurrentPlayMode() == 273) {
                    playManager.onRandomPlay();
                    circulateButton.setImageResource(R.mipmap.icon_music_random_play);
                } else if (playManager.getCurrentPlayMode() == 274) {
                    playManager.onCirclePlay();
                    circulateButton.setImageResource(R.mipmap.icon_music_circle_play);
                }
                break;
            case R.id.iv_icon_next:
                MusicLibraryPlayManger.getInstance(getActivity()).onNext();
                break;
            case R.id.iv_icon_previous:
                MusicLibraryPlayManger.getInstance(getActivity()).onPrevious();
                break;
            case R.id.iv_playing_list:
            // The bottom-bar list icon and the list container in the pager header both open the
            // play list panel.
            case R.id.ll_listen_to_music_list_container:
                togglePlayList();
                break;
            case R.id.iv_music_play_list_back:
            case R.id.ll_play_list_add_music_container:
                // Back and add-music both slide the panel from its top to its bottom, the reverse
                // of the opening animation.
                AnimatorUtils.getInstance().showAnimator(playListView, playListView.getTop(), playListView.getBottom(), 100, false);
                break;
            case R.id.cl_play_list_all:
                // Play all starts from the first row of the play list.
                playFromPosition(0);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which DialogFragment does after
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog112);
        Log.d("RoomMusicLibraryDialog", "onCreate: ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment's own onCreateView returns null unless a layout was given, so the setup
        // below runs when this fragment inflates its own layout.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        Log.d("RoomMusicLibraryDialog", "onCreateView: ");
        if (rootView == null) {
            setupDialogWindow();
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_listener_to_music_list, container, false);
            initViewPager();
            initSearch();
            initPlayList();
            // Order matters: initSearch finds playListView for initPlayList, and
            // initBottomPlayView runs after the play list exists.
            initBottomPlayView();
        }
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Log.d("initBottomMusic", "onDismiss: ");
        // Hides the dialog and then reports currentStatus, which is null if no progress callback
        // arrived.
        getDialog().hide();
        if (bottomIconListener != null) {
            bottomIconListener.showBottomMusicIcon(currentStatus);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a later resume dismisses the dialog unless setShouldShow(true) is called
        // again first.
        shouldShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("生命周期", "onResume:音乐库 ");
        if (getDialog() != null && shouldShow) {
            Log.d("生命周期", "onResume:音乐库111 ");
            // Width is the screen width and height is 600dp converted to pixels; this runs after
            // onStart, so it overrides the 1000 height set there.
            getDialog().getWindow().setLayout(MyUtil.getScreenWidth(getActivity()), MyUtil.dip2px(getActivity(), 600));
            getDialog().show();
        } else {
            Log.d("生命周期", "onResume:音乐库-222 ");
            // Any resume without a dialog or without shouldShow ends in dismissal.
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and a fixed height of 1000 pixels; onResume sets the size again when it shows
        // the dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, 1000);
        // A null background drawable removes the window's default background.
        getDialog().getWindow().setBackgroundDrawable(null);
        Log.d("RoomMusicLibraryDialog", "onStart: ");
    }

    @Override
    public void onDestroyView() {
        // Cleared before the views go away so the shared manager's callback no longer holds this
        // fragment's views.
        MusicAudioEffectManager.getInstance(getContext()).setOnPlayProgress(null);
        super.onDestroyView();
    }

    private void doNothing() {
    }

    /**
     * Implemented by the host to receive the last play status when the dialog is dismissed.
     */
    public interface BottomMusicIconListener {
        void showBottomMusicIcon(MusicUpdatePlayStatusBean currentPlayStatus);
    }
}
