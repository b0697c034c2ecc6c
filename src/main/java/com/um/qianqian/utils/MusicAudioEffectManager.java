/*
 * Drives music playback for a playlist through the TRTC SDK's TXAudioEffectManager, and uses each
 * song's list position as its music id. Play, next and previous calls, and completion callbacks
 * from the SDK observer, first stop the current id. They then move currentPosition according to
 * the play mode and start the song at the new position. After each start, the name, singer,
 * position, mode and status go into a bean that is pushed to the one registered IOnPlayProgress
 * listener, and progress percentages reach that listener from the observer. startPlayAll must load
 * a list before next, previous, play or completion handling does anything.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.util.Log;

import com.jess.arms.integration.EventBusManager;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.Interface.MusicPlayListener;
import com.um.qianqian.Interface.MusicProgressListener;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.MusicRecommendListBean;
import com.um.qianqian.bean.MusicUpdatePlayStatusBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared instance per process, obtained through getInstance; mode and status are public fields
 * that other managers read directly.
 */
public class MusicAudioEffectManager implements MusicPlayListener, MusicProgressListener {
    /**
     * Created lazily in getInstance; only the first caller's Context is ever used.
     */
    private static MusicAudioEffectManager mInstance;
    /**
     * Engine handle taken from TRTCCloud.sharedInstance in the constructor; every playback call
     * goes through its audio effect manager.
     */
    public TRTCCloud mTRTCCloud;
    /**
     * The current playlist, whose indexes double as SDK music ids; getPlayListData hands out this
     * same list, so outside changes affect navigation here.
     */
    private List<MusicRecommendListBean.DataBean.DataListBean> mPlayListData = new ArrayList<>();
    //循环播放
    public final static int CIRCLE = 0x113;
    //单曲播放
    public final static int SINGLE = 0x111;
    //随机播放
    public final static int RANDOM = 0x112;

    //当前播放模式
    public int mCurrentPlayMode = CIRCLE;

    //暂停
    public final static int MUSIC_PAUSE = 0x114;
    //播放
    public final static int MUSIC_PLAY = 0x115;
    //播放状态
    public int mCurrentMusicPlayStatus = MUSIC_PAUSE;

    //下一首
    public final static int PLAY_NEXT = 0x116;
    //上一首
    public final static int PLAY_PRE = 0x117;

    //点击的是哪一首歌
    private int currentPosition = 0;
    /**
     * Direction of the last manual move, PLAY_NEXT or PLAY_PRE, which updateNewPositionByPlayMode
     * reads to step forward or back; it is zero after initMusicData.
     */
    private int mCurrentWhereMusic;

    /**
     * Latest snapshot built by updateMusicPlayStatus; it is null after initMusicData until a track
     * starts while a listener is set.
     */
    public MusicUpdatePlayStatusBean musicUpdatePlayStatusBean;

    /**
     * The only listener; setOnPlayProgress replaces it, and while it is null, snapshots and
     * progress are dropped.
     */
    private IOnPlayProgress mOnPlayProgress;

    /**
     * 生成当前音乐的播放状态并通知监听者
     */
    private void updateMusicPlayStatus() {
        // Callers check mOnPlayProgress for null before calling this, because it is used below
        // without a check; currentPosition must be a valid index into mPlayListData.
        MusicUpdatePlayStatusBean musicUpdatePlayStatusBean = new MusicUpdatePlayStatusBean();
        musicUpdatePlayStatusBean.setPlayStatus(mCurrentMusicPlayStatus);
        musicUpdatePlayStatusBean.setMusicName(mPlayListData.get(currentPosition).getMusicName());
        musicUpdatePlayStatusBean.setSinger(mPlayListData.get(currentPosition).getSinger());


        musicUpdatePlayStatusBean.setCurrentPosition(currentPosition);

        musicUpdatePlayStatusBean.setPlayMode(mCurrentPlayMode);
        // A fresh bean is stored each time, so anyone holding an earlier snapshot keeps its old
        // values.
        MusicAudioEffectManager.this.musicUpdatePlayStatusBean = musicUpdatePlayStatusBean;

        mOnPlayProgress.PlayMusicNameAndSinger(musicUpdatePlayStatusBean);

    }


    /**
     * 播放完成之后根据播放模式和上一首或下一首的状态播放在一首
     */
    private void playNextByFinish() {
        if (mPlayListData.size() > 0) {
            // The stop must run before currentPosition moves, because the old position is the id
            // of the track that is playing.
            onStop(currentPosition);
            mCurrentWhereMusic = PLAY_NEXT;
            // Unlike updateNewPositionByPlayMode, SINGLE here keeps the same index, so a finished
            // song repeats, while a manual next in SINGLE still advances.
            if (mCurrentPlayMode == CIRCLE) {
                // Wraps after the last entry: with 5 songs, index 4 goes to 0.
                if (currentPosition == mPlayListData.size() - 1) {
                    currentPosition = 0;
                } else {
                    currentPosition++;
                }
            } else if (mCurrentPlayMode == SINGLE) {
                //单曲循环，currentPosition不变
                currentPosition = currentPosition;
            } else {
                // Math.random() is in [0,1), so the product truncates to 0..size-1, and the same
                // song can be picked again.
                double v = Math.random() * mPlayListData.size();
                currentPosition = (int) v;
            }
            String musicUrl = mPlayListData.get(currentPosition).getMusicUrl();
            startMusic(currentPosition, musicUrl);

            if (mOnPlayProgress != null) {
                updateMusicPlayStatus();
            }
            // Only automatic advance posts this event bus notice; manual next, previous and play
            // do not.
            EventBusManager.getInstance().post(new FirstEvent("\u66f4\u65b0\u64ad\u653e\u72b6\u6001", "MusicAudioEffectManager"));
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    //初始化音乐列表,重置播放模式，播放状态
    public void initMusicData() {
        // Resets fields only and makes no call on the audio engine, so a track already started is
        // not stopped here.
        currentPosition = 0;
        mCurrentWhereMusic = 0;
        mPlayListData.clear();
        mCurrentPlayMode = CIRCLE;
        mCurrentMusicPlayStatus = MUSIC_PAUSE;
        musicUpdatePlayStatusBean = null;
    }

    @Override
    public void onCirclePlay() {
        mCurrentPlayMode = CIRCLE;
    }

    @Override
    public void onNext() {
        // With an empty list, next does nothing.
        if (mPlayListData.size() > 0) {

            onStop(currentPosition);
            mCurrentWhereMusic = PLAY_NEXT;
            // mCurrentWhereMusic is set just before this call, so in circle or single mode the
            // step goes forward.
            updateNewPositionByPlayMode();
            String musicUrl = mPlayListData.get(currentPosition).getMusicUrl();
            startMusic(currentPosition, musicUrl);

            if (mOnPlayProgress != null) {
                updateMusicPlayStatus();
            }

        }
    }

    @Override
    public void onPaused() {
        // Pauses the SDK music whose id is the current position.
        mTRTCCloud.getAudioEffectManager().pausePlayMusic(currentPosition);
        mCurrentMusicPlayStatus = MUSIC_PLAY;
    }

    @Override
    public void onPlay(int musicIndex) {


        if (mPlayListData.size() > 0) {
            Log.d("\u7ba1\u7406\u64ad\u653e", "startMusic" + "---onPlay---- ");

            // Stops the id of the previous selection before switching; after startPlayAll this is
            // still the index from before the new list.
            onStop(currentPosition);
            // There is no bounds check, so an index outside the list makes the get below throw
            // IndexOutOfBoundsException.
            updateCurrentPlayPosition(musicIndex);

            String musicUrl = mPlayListData.get(currentPosition).getMusicUrl();
            startMusic(currentPosition, musicUrl);

            mCurrentMusicPlayStatus = MUSIC_PAUSE;
            mCurrentWhereMusic = PLAY_NEXT;

            if (mOnPlayProgress != null) {
                updateMusicPlayStatus();
            }
        }

    }

    @Override
    public void onPrevious() {


        if (mPlayListData.size() > 0) {
            onStop(currentPosition);
            // PLAY_PRE makes updateNewPositionByPlayMode step backward; in RANDOM mode the
            // direction is ignored.
            mCurrentWhereMusic = PLAY_PRE;
            updateNewPositionByPlayMode();
            String musicUrl = mPlayListData.get(currentPosition).getMusicUrl();
            startMusic(currentPosition, musicUrl);
            if (mOnPlayProgress != null) {
                updateMusicPlayStatus();
            }


        }
    }

    @Override
    public void onRandomPlay() {
        mCurrentPlayMode = RANDOM;
    }

    @Override
    public void onSinglePlay() {
        mCurrentPlayMode = SINGLE;
    }

    @Override
    public void onStop(int Position) {
        TXAudioEffectManager audioEffectManager = mTRTCCloud.getAudioEffectManager();
        // The music id is the list position passed in, not any identifier from the song itself.
        audioEffectManager.stopPlayMusic(Position);
    }

    /**
     * Has no body; progress reaches the UI through the observer registered in startMusic instead.
     */
    @Override
    public void onUpdateProgress(float time) {

    }

    public interface IOnPlayProgress {
        /**
         * Receives the playback percentage on each SDK progress callback.
         */
        void PlayProgress(float progress);

        /**
         * Receives the snapshot after each track start made by play, next, previous or completion.
         */
        void PlayMusicNameAndSinger(MusicUpdatePlayStatusBean musicUpdatePlayStatusBean);
    }

    public void setOnPlayProgress(IOnPlayProgress onPlayProgress) {
        mOnPlayProgress = onPlayProgress;
    }

    /**
     * 更新将要播放的音乐的索引
     *
     * @param musicIndex 将要播放的音乐的索引
     */
    private void updateCurrentPlayPosition(int musicIndex) {
        currentPosition = musicIndex;     //点击的是哪一首歌
    }

    /**
     * 根据模式，在上一首或下一首音乐播放前更新其currentPosition
     */
    private void updateNewPositionByPlayMode() {
        // Manual steps treat SINGLE like CIRCLE: both walk the list and wrap at either end.
        if (mCurrentPlayMode == CIRCLE || mCurrentPlayMode == SINGLE) {  //循环或者单曲
            if (mCurrentWhereMusic == PLAY_NEXT) {
                if (currentPosition == (mPlayListData.size() - 1)) {
                    currentPosition = 0;
                } else {
                    currentPosition += 1;
                }
            } else {
                // Going back from index 0 wraps to the last entry, for example to 4 in a 5-song
                // list.
                if (currentPosition == 0) {          //循环或者单曲
                    currentPosition = mPlayListData.size() - 1;
                } else {
                    currentPosition -= 1;
                }
            }
        } else {      //随机播放
            // Random mode ignores direction, so previous and next both pick a random index.
            double v = Math.random() * mPlayListData.size();
            currentPosition = (int) v;
        }
    }

    /**
     * 设置播放列表并播放指定索引的音乐
     *
     * @param musicList 音乐列表
     * @param index     要播放的那一首音乐的索引
     */
    public void startPlayAll(List<MusicRecommendListBean.DataBean.DataListBean> musicList, int index) {
        Log.d("\u7ba1\u7406\u64ad\u653e", "startMusic2222:startPlayAll---- ");
        // The clear runs before addAll, so passing the list from getPlayListData would empty it
        // first and leave nothing to play.
        mPlayListData.clear();
        mPlayListData.addAll(musicList);
        // An empty musicList leaves playback untouched, because onPlay checks the size.
        onPlay(index);
        mCurrentMusicPlayStatus = MUSIC_PAUSE;
    }

    private void startMusic(int musicKey, String musicUrl) {
        Log.d("\u7ba1\u7406\u64ad\u653e", "startMusic:" + "musicPosition---- " + musicKey + ";musicUrl--->" + musicUrl);

        //打开语音音量大小回调
        mTRTCCloud.enableAudioVolumeEvaluation(2000);
        // Volume evaluation is switched on with a 2000 ms interval on every start; the observer is
        // attached to this id before startPlayMusic so its callbacks cover this run.
        TXAudioEffectManager audioEffectManager = mTRTCCloud.getAudioEffectManager();
        //设置Observer回调
        audioEffectManager.setMusicObserver(musicKey, new TXAudioEffectManager.TXMusicPlayObserver() {
            @Override
            public void onStart(int id, int code) {
            }

            @Override
            public void onPlayProgress(int id, long curPtsMS, long durationMS) {
                if (mOnPlayProgress != null) {
                    // The cast makes this a float division, so 30000 ms of 120000 gives 25; a zero
                    // duration gives a non-finite value rather than an exception.
                    mOnPlayProgress.PlayProgress((float) curPtsMS / durationMS * 100);
                }
            }

            @Override
            public void onComplete(int i, int i1) {
                // Each completed track advances automatically, which starts the next track and
                // registers a new observer for its id.
                playNextByFinish();
            }
        });


        //创建AudioMusicParam对象
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(musicKey, musicUrl);
        //控制伴奏的音量
        audioEffectManager.setMusicPublishVolume(musicKey, 30);
        //控制伴奏的音量
        audioEffectManager.setMusicPlayoutVolume(musicKey, 30);
        //伴奏可被外界听见
        param.publish = true;
        // Publish and local playout volumes are both fixed at 30 for this id, and publish lets
        // remote room members hear the track.
        audioEffectManager.startPlayMusic(param);

    }

    /**
     * single pattern
     */
    private MusicAudioEffectManager(Context context) {
        if (mTRTCCloud == null) {
            // The constructor runs once, so the field is always null here and takes the SDK's
            // shared instance.
            mTRTCCloud = TRTCCloud.sharedInstance(context);
        }
    }

    public static MusicAudioEffectManager getInstance(Context context) {
        // Double-checked creation; later calls ignore their Context and return the first instance.
        if (mInstance == null) {
            synchronized (MusicAudioEffectManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicAudioEffectManager(context);
                }
            }
        }
        return mInstance;
    }

    public List<MusicRecommendListBean.DataBean.DataListBean> getPlayListData() {
        // Returns the live list, not a copy.
        return mPlayListData;
    }
}
