/*
 * Records a voice clip, lets the user play it back, and uploads it. On start the screen loads
 * prompt texts from the server, decrypts them and shows the first, and a button cycles through the
 * rest. Tapping the record area goes through setAudioPermission: the first tap starts
 * RecordManager and the chronometer, and the next tap stops recording and registers a result
 * listener that prepares mPlayer and sets isComplete. After that, taps toggle preview playback
 * with a per-second countdown. The shared flags isPlay, isComplete and isPlaying decide which
 * branch runs, and re-recording clears all three.
 */
package com.um.qianqian.activity.mine;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.kongzue.dialog.v3.TipDialog;
import com.um.qianqian.R;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.RankDescBean;
import com.um.qianqian.di.CommonModule;
import com.um.qianqian.di.DaggerCommonComponent;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.AppPermissionDialogManager;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.UploadUtils;
import com.um.qianqian.view.CircularProgressView;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：录制音频
 **/
public class RecordAudioActivity extends MyBaseArmActivity {

    @BindView(R.id.iv_record_audio_status)
    ImageView mIvStatus;
    @BindView(R.id.ll_re_recording)
    LinearLayout mLlReRecordingParent;
    @BindView(R.id.ll_record_ok)
    LinearLayout mLlRecordOk;
    @BindView(R.id.record_audio_cpr)
    CircularProgressView mRecordAudioProgressView;
    @BindView(R.id.tv_record_audio_content)
    TextView mTvRecordAudioContent;
    @BindView(R.id.tv_record_audio_tips)
    TextView mTvRecordTipsTitle;
    @BindView(R.id.tv_record_audio_status)
    TextView mTvRecordAudioStatus;
    @BindView(R.id.tv_record_audio_time)
    Chronometer soundTime;
    @Inject
    CommonModel commonModel;

    /**
     * Key passed to getByType to fetch the list of prompt texts.
     */
    private static String dictType = "soundRecordingBootstrap";
    /**
     * Position in rankDescBeanData of the prompt on screen; set back to 0 whenever the list is
     * reloaded.
     */
    private int currentContentIndex = 0;
    private List<RankDescBean.DataDTO> rankDescBeanData = new ArrayList<>();
    /**
     * True from the start of recording until pauseAudio stops it; setAudioPermission uses it to
     * choose between playAudio and pauseAudio.
     */
    private boolean isPlay; // 是否正在录音
    private String audioPath;
    private MediaPlayer mPlayer;
    /**
     * Set only after the recorder's result file has been prepared in mPlayer; from then on
     * playAudio plays the clip back instead of recording.
     */
    private boolean isComplete = false;
    /**
     * Clip length in milliseconds, copied from duration, used as the length of the playback
     * countdown.
     */
    private long time = 0;
    private String audioStr;
    /**
     * Whole elapsed recording seconds as text, updated on each chronometer tick and sent with the
     * upload event.
     */
    private String recordTime;

    /**
     * 音频播放时长
     */
    private int duration;
    /**
     * True while the preview is playing; playAudio stops playback when it is set and starts it
     * when it is not.
     */
    private boolean isPlaying = false;
    /**
     * Playback countdown; it is cancelled before a new one is built and on stop, completion or
     * re-record.
     */
    private CountDownTimer timer;
    PermissionDialog customPermissionsDialog; // 录音权限

    /**
     * 是否允许权限
     */
    private boolean isAllowPermission;

    private AppPermissionDialogManager appPermissionDialogManager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_audio;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().init();
        // Lets a long prompt scroll inside its TextView.
        mTvRecordAudioContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        getTipsContent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Starts timing the "leave_voice" event that onDestroy reports with track.
        AppLifecyclesImpl.instance.timeEvent("leave_voice");
        soundTime.setBase(SystemClock.elapsedRealtime());
        soundTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // The label and progress use the "s" pattern, which gives seconds within the
                // current minute, while recordTime keeps the full count; for example 75000 ms
                // gives recordTime "75" and the label "15S".
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                Date d = new Date(time);
                SimpleDateFormat sdf = new SimpleDateFormat("s", Locale.CHINA);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC-8"));
                recordTime = String.valueOf(time / 1000);
                soundTime.setText(sdf.format(d) + "S");
                mRecordAudioProgressView.setProgress(Integer.parseInt(sdf.format(d)));
            }
        });
    }

    @OnClick({R.id.iv_record_audio_change_text, R.id.iv_record_audio_back, R.id.ll, R.id.ll_re_recording, R.id.ll_record_ok})
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_record_audio_change_text:
                // Nothing to cycle until getTipsContent has filled the list.
                if (rankDescBeanData.isEmpty()) {
                    break;
                }
                // Wraps around: with 3 prompts, index 2 goes back to 0, and otherwise the index
                // moves up by one.
                if (currentContentIndex == rankDescBeanData.size() - 1) {
                    currentContentIndex = 0;
                    String content = rankDescBeanData.get(0).getValue();
                    contentToHtml(content);
                    mTvRecordTipsTitle.setText(rankDescBeanData.get(0).getRemark());
                } else {
                    currentContentIndex += 1;
                    String content = rankDescBeanData.get(currentContentIndex).getValue();
                    contentToHtml(content);
                    mTvRecordTipsTitle.setText(rankDescBeanData.get(currentContentIndex).getRemark());
                }

                break;
            case R.id.iv_record_audio_back:
                finish();
                break;
            case R.id.ll:
                setAudioPermission();
                break;
            case R.id.ll_re_recording:
                // Resets to the pre-recording state; with isComplete false, the next tap on the
                // record area records again.
                mLlReRecordingParent.setVisibility(View.GONE);
                mLlRecordOk.setVisibility(View.GONE);
                isPlay = false;
                isComplete = false;
                isPlaying = false;

                mTvRecordAudioStatus.setText("开始");
                soundTime.setBase(SystemClock.elapsedRealtime());
                mIvStatus.setImageResource(R.mipmap.icon_ready_record_audio);
                // Stops any running countdown and playback; mPlayer is kept and is reset when the
                // next recording result arrives.
                if (timer != null) timer.cancel();
                if (mPlayer != null && mPlayer.isPlaying()) mPlayer.stop();

                MediaManager.release();
                break;
            case R.id.ll_record_ok:
                uploadRecordAudio();
                break;
        }
    }

    /**
     * 大文本的内容
     * @param str
     */
    private void contentToHtml(String str){
        // A null or empty string leaves the previous prompt on screen.
        if(!TextUtils.isEmpty(str)){
            Spanned spanned = Html.fromHtml(str);
            mTvRecordAudioContent.setText(spanned);
        }

    }

    /**
     * 请求数据
     */
    private void getTipsContent() {
        // The request runs through RxUtils.loading with this activity; server errors go to
        // mErrorHandler.
        RxUtils.loading(commonModel.getByType(dictType), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getData() == null) return;
                // The decrypted payload is placed inside an envelope whose code is 1, so it parses
                // as a RankDescBean and passes the check below.
                String data = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseBean.getData().toString())+"}";
                RankDescBean bean = JsonUtil.parseJSON(data, RankDescBean.class);
                if (bean.getCode() == 1) {
                    // The first prompt is shown only when its value is non-empty, but the whole
                    // list is still stored for cycling.
                    if(!TextUtils.isEmpty(bean.getData().get(0).getValue())){
                        contentToHtml(bean.getData().get(0).getValue());
                        mTvRecordTipsTitle.setText(bean.getData().get(0).getRemark());
                    }
                    rankDescBeanData.clear();
                    rankDescBeanData.addAll(bean.getData());
                    currentContentIndex = 0;
                }
            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommonComponent.builder().appComponent(appComponent).commonModule(new CommonModule()).build().inject(this);
    }

    /**
     * 语音录制权限
     */
    private void setAudioPermission() {
        // Recording goes ahead only when all three permissions are held.
        String[]  mPermissionList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(this, mPermissionList)) {
            //有权限
            if(mPermissionList.length > 0){
                for(int i = 0; i<mPermissionList.length;i++){
                    Log.d("权限测试", "testPermission:拥有的权限---> " + mPermissionList[i]);
                }
            }
            SharedPreferencesUtils.setParam(this, "isCanRecord", true);
            // With permission held, the tap toggles: it starts recording, or stops it when
            // recording is under way.
            if (!isPlay) playAudio();
            else pauseAudio();

        } else {

            String message = "用于录制折纸音频、修改资料录制音频并存储到手机里等操作";
            String title = "录音权限和存储使用说明";
            // 此前已授予过权限时不再显示说明
            boolean isDestroy = (boolean) SharedPreferencesUtils.getParam(this, "RecordActivity", false);
            if (!isDestroy) {
                customPermissionsDialog = new PermissionDialog(this, message, title);
                customPermissionsDialog.show();
            }
            //申请权限
            if(mPermissionList.length > 0){
                for(int i = 0; i<mPermissionList.length;i++){
                    Log.d("权限测试", "testPermission:申请权限---> " + mPermissionList[i]);
                }
            }
            // Request code 2000 is the one onRequestPermissionsResult checks.
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(
                    new pub.devrel.easypermissions.PermissionRequest.Builder(this, 2000, mPermissionList).build()

            );
        }
    }

    //未录完时开始录音，录完后播放或停止试听
    private void playAudio() {
        // Before the clip is ready this method records; afterwards it switches preview playback on
        // or off.
        if (isComplete) {
            if (isPlaying) { //正在播放
                // A stopped MediaPlayer must be reset and prepared again before it can start, so
                // the source is reloaded here for the next play.
                mPlayer.stop();
                try {
                    mPlayer.reset();//重置播放器
                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置需要播放的音乐类型
                    mPlayer.setDataSource(audioPath);//设置数据源
                    mPlayer.prepare();//进行缓冲
                } catch (IOException e) {
                    e.printStackTrace();
                }
                isPlaying = false;
                if (timer != null) timer.cancel();
                mTvRecordAudioStatus.setText("点击播放试听");
                // Shows the full clip length again after playback stops.
                soundTime.setText(TimeUtil.toDateeee(duration) + "S");
                mIvStatus.setImageResource(R.mipmap.icon_record_play);
                mPlayer.setOnCompletionListener(null);
            } else {
                isPlaying = true;
                mTvRecordAudioStatus.setText("正在播放");
                mIvStatus.setImageResource(R.mipmap.icon_record_audio_playing);
                try {
                    // If start throws, the player is rebuilt from audioPath and started once more.
                    mPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    mPlayer.reset();
                    try {
                        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mPlayer.setDataSource(audioPath);
                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // When the clip ends, the idle screen comes back and the player is prepared again
                // so the next tap can start it.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mPlayer.setOnCompletionListener(null);
                        mTvRecordAudioStatus.setText("点击播放试听");
                        mIvStatus.setImageResource(R.mipmap.icon_record_play);
                        isPlaying = false;
                        soundTime.setText(TimeUtil.toDateeee(duration) + "S");
                        if (timer != null) timer.cancel();
                        mPlayer.stop();
                        try {
                            mPlayer.reset();//重置播放器
                            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置需要播放的音乐类型
                            mPlayer.setDataSource(audioPath);//设置数据源
                            mPlayer.prepare();//进行缓冲
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Counts down from the clip length one second at a time; for 5300 ms the ticks
                // show 5, 4, 3 and so on, because the remaining milliseconds are divided by 1000
                // and the fraction is dropped.
                timer = new CountDownTimer(time, 1000) { // 每1000毫秒回调一次
                    // 每秒回调一次
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long second = millisUntilFinished / 1000;
                        int seconds = (int) second;
                        if (soundTime != null) soundTime.setText(seconds + "S");
                        if (mRecordAudioProgressView != null) mRecordAudioProgressView.setProgress(seconds);

                    }

                    // 倒计时结束
                    // The player is left to play to its end; its completion listener stops it and
                    // restores the idle screen.
                    @Override
                    public void onFinish() {
                        if (soundTime != null)
                            soundTime.setText(TimeUtil.toDateeee(duration) + "S");
                    }
                }.start();
            }
        } else {
            Log.d("修改资料", "playAudio: 录音中----");
            // Restarts the chronometer from zero so recordTime counts only this take.
            soundTime.setBase(SystemClock.elapsedRealtime());//计时器清零
            soundTime.start();
            RecordManager.getInstance().start();
            mTvRecordAudioStatus.setText("录音中");
            mIvStatus.setImageResource(R.mipmap.icon_recording);
            isPlay = true;
        }
    }

    /**
     * 停止录音
     */
    private void pauseAudio() {
        // Stops the recorder and chronometer, shows the re-record and confirm buttons, and waits
        // for the file through getLuYinHou.
        try {
            isPlay = false;
            RecordManager.getInstance().stop();
            if (soundTime != null) soundTime.stop();
            mTvRecordAudioStatus.setText("点击播放试听");
            mIvStatus.setImageResource(R.mipmap.icon_record_play);
            mLlRecordOk.setVisibility(View.VISIBLE);
            mLlReRecordingParent.setVisibility(View.VISIBLE);
            getLuYinHou();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback if it is running and frees the player; mPlayer becomes null, so a later
        // result would build a new one.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                //停止音频的播放
                mPlayer.stop();
            }
            //释放资源
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        // Stops any recording still in progress when the screen closes.
        RecordManager.getInstance().stop();
        if (soundTime != null) {
            soundTime.stop();
        }
        // Ends the "leave_voice" timing started in onCreate.
        AppLifecyclesImpl.instance.track("leave_voice");
    }

    @Override
    protected void onPause() {
        // Pauses playback and rewinds to the beginning when the screen leaves the foreground.
        super.onPause();
        if (mPlayer != null) {
            mPlayer.pause();
            mPlayer.seekTo(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog is dismissed whatever the result.
        if (customPermissionsDialog != null) {
            customPermissionsDialog.dismiss();
        }
        if (requestCode == 2000) {//获取权限
            for (int i : grantResults) {
                // -1 is PackageManager.PERMISSION_DENIED; any denial returns without recording or
                // saving the flags.
                if (i == -1) {
                    return;
                }
            }
            // After a full grant, the action from the original tap runs.
            if (!isPlay) playAudio();
            else pauseAudio();
            SharedPreferencesUtils.setParam(this, "isCanRecord", true);
            // Marks that the permission explanation has been handled, so setAudioPermission skips
            // the dialog from now on.
            SharedPreferencesUtils.setParam(this, "RecordActivity", true);
        }
    }

    /**
     * 获取录音后的路径
     */
    public void getLuYinHou() {
        // Registers the recorder's result listener.
        getVoicePathAndTime();
    }

    /**
     * 获取录音文件路径并准备播放器、读取时长
     */
    private void getVoicePathAndTime() {
        // 获取音频路径
        RecordManager.getInstance().setRecordResultListener(new com.zlw.main.recorderlib.recorder.listener.RecordResultListener() {
            @Override
            public void onResult(File file) {
                // The recorder delivers the finished file here, and its path is kept for playback
                // and upload.
                audioPath = file.getPath();
                Log.d("修改资料--上传音频", "onResult: 录音成功后的路径---" + audioPath);
                //设置播放的路径 // 初始化播放器
                if (mPlayer == null) {
                    // The player is built on first use; on later takes the existing one is reset
                    // instead.
                    mPlayer = new MediaPlayer();
                    // Resets the player on error; returning false means the completion listener is
                    // called next.
                    mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mPlayer.reset();
                            return false;
                        }
                    });
                } else {
                    mPlayer.reset();
                }

                try {

                    mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置需要播放的音乐类型
                    mPlayer.setDataSource(audioPath);//设置数据源
                    mPlayer.prepare();//进行缓冲
                    // Reading the duration needs a prepared player; the value is in milliseconds.
                    duration = mPlayer.getDuration();
                    time = duration;
                    // isComplete is set only if prepare succeeds; on IOException the screen stays
                    // in recording mode.
                    isComplete = true;
                    Log.d("修改资料", "onResult:time---- " + soundTime.getText());
                    RecordManager.getInstance().stop(); // 关闭录音

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 上传音频
     *
     * @param path 音频地址
     */
    private void uploadAudio(String path) {
        // Returns without doing anything when there is no recorded file yet, for example when
        // confirm is tapped before a result arrives.
        if(TextUtils.isEmpty(path)) return;
        showDialogLoading("上传中....");
        Log.d("修改资料----上传音频", "uploadAudio:路径-----> " + path);
        new UploadUtils(new UploadUtils.UploadSuccess() {
            @Override
            public void success(ArrayList<String> strings) {
                disDialogLoding();
            }

            @Override
            public void voiceSuccess(String s) {
                disDialogLoding();
                audioStr = s;
                Log.d("修改资料---上传音频", "uploadAudio:成功后的路径-----> " + s +";recordTime---->"+recordTime);
                // Sends the uploaded clip's address, the "record_audio_EVENT" tag and the recorded
                // seconds to EventBus subscribers, then records the analytics point and closes.
                EventBus.getDefault().post(new FirstEvent(s, "record_audio_EVENT",recordTime));
                // 埋点：录制音频
                ThinkingDataUtils.thinkingDataBuryingPoint("leave_voice");
                finish();
            }

            @Override
            public void error() {
                disDialogLoding();
                // On failure the screen stays open so the user can try again.
                TipDialog.show(RecordAudioActivity.this, "上传失败", TipDialog.TYPE.WARNING);
            }
        }, this).upLoadVocie(path);

    }

    /**
     * 上传录制的音频
     */
    private void uploadRecordAudio() {
        // Uploads the file from the most recent recording result.
        uploadAudio(audioPath);
    }
}
