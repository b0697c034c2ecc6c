/*
 * Runs a floating music bar inside a room screen. initView binds its child views, wires clicks and
 * the volume slider, starts a rotation on the circle icon and makes the bar draggable by touch.
 * setBottomMusicData fills in song name and singer and shows the bar. Clicks switch between a
 * collapsed state, the content panel and the volume panel. The close button hides the bar and,
 * when a track was shown, pauses playback and resets the shared music data. initView must run
 * before setBottomMusicData, onClick or unfoldContainer, since those use view fields assigned only
 * there.
 */
package com.um.qianqian.utils;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.um.qianqian.R;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;

/**
 * Registered in initView as the click listener for the close, sound, list, circle and volume-close
 * views, so all their clicks arrive in the single onClick switch.
 */
public class RoomBottomMusicManager implements View.OnClickListener {

    private static String TAG = RoomBottomMusicManager.class.getSimpleName();
    private ImageView mClose; // 关闭播放器
    private TextView mTVMusicName;//音乐名字
    private View mContainer;
    private View mClBottomMusicContent;//控制器面板
    private TextView mTvSinger;// 当前播放音乐的歌手
    private ImageView mIvSoundVoice; // 调节音量的按钮
    private ImageView mIvList; // 播放列表按钮
    private ImageView mLeftBottom; // 展开音乐面板，旋转
    private ObjectAnimator rotateAnimator;
    private View mContentContainer;
    private RangeSeekBar mSwitchSeekbar;
    private View mSwitchSoundContainer;
    private View mIvSwitchClose;

    private MyBaseArmActivity mRoomBaseActivity;
    /**
     * Decides which activity class the playlist button casts to; any other value makes that button
     * only log.
     */
    private int mRoomIndex; //1 普通的房间，2 为开黑房
    private int mLeftIvX;
    private int mLeftIvY;

    public RoomBottomMusicManager(MyBaseArmActivity activity, int type) {
        this.mRoomBaseActivity = activity;
        this.mRoomIndex = type;
    }

    private float x1;
    private float x2;
    private float y1;
    private float y2;
    /**
     * The bean last shown in the bar; onClick's close branch pauses and resets playback only when
     * this is non-null.
     */
    private MusicUpdatePlayStatusBean musicUpdatePlayStatusBean;

    /**
     * The given bean wins; when it is null the bean held by MusicAudioEffectManager is used, and
     * if both are null the labels keep their current text.
     */
    private void initNameAndSinger(MusicUpdatePlayStatusBean musicUpdatePlayStatusBean) {
        this.musicUpdatePlayStatusBean = musicUpdatePlayStatusBean;

        if (this.musicUpdatePlayStatusBean == null && MusicAudioEffectManager.getInstance(mRoomBaseActivity).musicUpdatePlayStatusBean != null) {
            this.musicUpdatePlayStatusBean = MusicAudioEffectManager.getInstance(mRoomBaseActivity).musicUpdatePlayStatusBean;
        }

        if (this.musicUpdatePlayStatusBean != null) {
            Log.d("initBottomMusic", "setBottomMusicData:musicName---> " + this.musicUpdatePlayStatusBean.getMusicName() + ";singer---" + this.musicUpdatePlayStatusBean.getSinger());
            this.mTVMusicName.setText(this.musicUpdatePlayStatusBean.getMusicName());
            this.mTvSinger.setText(this.musicUpdatePlayStatusBean.getSinger());
        }
        // Runs even when no bean was found, so the bar can appear showing the placeholders set in
        // initView.
        this.mContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Last raw touch point in screen pixels; each move measures its offset from here and then
     * overwrites it, so the bar follows step-by-step deltas rather than the total distance from
     * the press.
     */
    private int mContainerX;
    private int mContainerY;

    /**
     * Uses a 200 ms animation on the side container and skips it when that container is null.
     */
    public void collapseContainer() {
        if (mRightContainer != null) {
            AnimatorUtils.getInstance().showLeft2RightAnimator(mRightContainer, mRightContainer.getX(), mRightContainer.getWidth(), 200, false);
        }
    }

    public View getContainer() {
        return mContainer;
    }

    public TextView getTVMusicName() {
        return mTVMusicName;
    }

    public TextView getTvSinger() {
        return mTvSinger;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initView(View container) {
        this.mContainer = container;
        mTVMusicName = mContainer.findViewById(R.id.tv_home_bottom_music_name);
        mClBottomMusicContent = mContainer.findViewById(R.id.cl_bottom_music_content);
        mTvSinger = mContainer.findViewById(R.id.tv_bottom_music_singer);
        mIvSoundVoice = mContainer.findViewById(R.id.iv_bottom_sound);
        mIvList = mContainer.findViewById(R.id.iv_bottom_play_list);
        mClose = mContainer.findViewById(R.id.iv_bottom_close_play_music);
        mLeftBottom = mContainer.findViewById(R.id.iv_bottom_circle);
        mContentContainer = mContainer.findViewById(R.id.cl_music_content_container);
        mSwitchSeekbar = mContainer.findViewById(R.id.music_switch_seekbar);
        mSwitchSoundContainer = mContainer.findViewById(R.id.switch_sound_container);
        mIvSwitchClose = mContainer.findViewById(R.id.iv_switch_close);
        mClose.setOnClickListener(this);
        mIvSoundVoice.setOnClickListener(this);
        mIvList.setOnClickListener(this);
        mLeftBottom.setOnClickListener(this);
        mIvSwitchClose.setOnClickListener(this);
        mLeftBottom.clearAnimation();
        // Rotates the circle icon a full 0–360 degrees over 3000 ms.
        AnimatorUtils.getInstance().rotateAnimator(mLeftBottom, 0f, 360f, 3000).start();

        mTVMusicName.setText("暂无音乐");
        mTvSinger.setText("未知");

        mSwitchSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d(TAG, "onRangeChanged: leftValue--" + leftValue + ";rightValue---" + rightValue);
                // The left thumb value is truncated to an int before it becomes the volume for all
                // music on the TRTC audio effect manager, e.g. 37.8 becomes 37.
                MusicAudioEffectManager.getInstance(mRoomBaseActivity).mTRTCCloud.getAudioEffectManager().setAllMusicVolume((int) leftValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        DragViewUtil.registerDragAction(mContainer);
        // This lambda is the last touch listener set on the container, so touches on it are
        // handled by handleDragTouch.
        mContainer.setOnTouchListener((v, event) -> handleDragTouch(v, event));
    }

    /**
     * Always returns true, so the container consumes every touch event it receives.
     */
    private boolean handleDragTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mContainerX = (int) event.getRawX();
                mContainerY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                // 记录结束位置
                mContainerX = (int) event.getRawX();
                mContainerY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int a;
                int l = 0, r = 0;
                int t = 0, b = 0;
                // 计算手指移动的偏移量
                a = (int) event.getRawX();
                a = (int) event.getRawY();
                // Example: last point x 300, current x 320 gives dx 20, so left and right both
                // move 20 pixels right.
                int dx = (int) event.getRawX() - mContainerX;
                int dy = (int) event.getRawY() - mContainerY;
                l =  v.getLeft() + dx;
                t =  v.getTop() + dy;
                r =  v.getRight() + dx;
                b =  v.getBottom() + dy;
                // Clamping keeps the width fixed: when pushed past the left edge, left becomes 0
                // and right becomes the width.
                if (l < 0) {
                    l = 0;
                    r = l +  v.getWidth();
                }
                int screenHeight = MyUtil.getScreenHeight(mRoomBaseActivity);
                int screenWidth = MyUtil.getScreenWidth(mRoomBaseActivity);
                if (r > screenWidth) {
                    l = screenWidth -  v.getWidth();
                    r = screenWidth;
                }
                if (t < 0) {
                    t = 0;
                    b = t +  v.getHeight();
                }
                Log.d("initBottomMusic", "initView:screenHeight-- " + screenHeight + ";bottom---(" + b);
                // The bottom may not go below 1000 pixels above the screen bottom; with height
                // 2340 and a 120 px bar, b is clamped to 1340 and t to 1220.
                if (b > (screenHeight - 1000)) {
                    b = screenHeight - 1000;
                    t = b -  v.getHeight();
                }

                 // Repositions the view directly through layout, without changing its layout
                 // params.
                 v.layout(l, t, r, b);

                // 记录当前位置
                mContainerX = (int) event.getRawX();
                mContainerY = (int) event.getRawY();
                break;
        }


        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bottom_close_play_music:
                mContainer.setVisibility(View.GONE);
                // With no shown bean the bar is only hidden and playback is left untouched.
                if (musicUpdatePlayStatusBean != null) {
                    MusicAudioEffectManager.getInstance(mClose.getContext()).onPaused();
                    MusicAudioEffectManager.getInstance(mClose.getContext()).initMusicData();
                    collapseContainer();
                }
                break;
            case R.id.iv_bottom_sound:
                // Opens the volume panel in place of the content panel while keeping the outer
                // control panel shown.
                mClBottomMusicContent.setVisibility(View.VISIBLE);
                mSwitchSoundContainer.setVisibility(View.VISIBLE);
                mContentContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_bottom_circle:
                // The outer panel's visibility is the toggle state: a visible panel collapses
                // everything, otherwise the content panel opens and the volume panel stays hidden.
                if (mClBottomMusicContent.getVisibility() == View.VISIBLE) {
                    mClBottomMusicContent.setVisibility(View.GONE);
                    mContentContainer.setVisibility(View.GONE);
                    mSwitchSoundContainer.setVisibility(View.GONE);
                } else {
                    mClBottomMusicContent.setVisibility(View.VISIBLE);
                    mContentContainer.setVisibility(View.VISIBLE);
                    mSwitchSoundContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_bottom_play_list:
                Log.d(TAG, "onClick: ");
                // The cast must match the type passed to the constructor, or a ClassCastException
                // is thrown.
                if (mRoomIndex == 1) {
                    ((RoomBaseActivity) mRoomBaseActivity).initBottomMusic();
                } else if (mRoomIndex == 2) {
                    ((NewRoomKaiHeiRoomActivity) mRoomBaseActivity).initBottomMusic();
                }
                break;
            case R.id.iv_switch_close:
                // Returns from the volume panel to the content panel.
                mClBottomMusicContent.setVisibility(View.VISIBLE);
                mSwitchSoundContainer.setVisibility(View.GONE);
                mContentContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    public void AdjustTheVolume() {

    }

    /**
     * Read by collapseContainer and unfoldContainer, both of which do nothing while it is null.
     */
    private View mRightContainer;

    public void setBottomMusicData(MusicUpdatePlayStatusBean musicUpdatePlayStatusBean) {
        Log.d("initBottomMusic", "onDismiss:--->setBottomMusicData");
        initNameAndSinger(musicUpdatePlayStatusBean);
    }

    /**
     * Plays the opposite 200 ms animation to collapseContainer and shows the bar, but only when
     * the side container is set.
     */
    public void unfoldContainer() {
        if (mRightContainer != null) {
            AnimatorUtils.getInstance().hideRight2LeftAnimator(mRightContainer, mRightContainer.getX(), mRightContainer.getWidth(), 200, true);
            mContainer.setVisibility(View.VISIBLE);
        }
    }
}
