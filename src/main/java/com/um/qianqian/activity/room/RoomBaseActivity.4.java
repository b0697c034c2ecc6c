package com.um.qianqian.activity.room;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.um.qianqian.R;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.OtherUser;
import com.um.qianqian.bean.RoomjinyanLangBean;
import com.um.qianqian.bean.Yinxiao;
import com.um.qianqian.dialog.PermissionDialog;
import com.um.qianqian.popup.RoomAdminListPopup;
import com.um.qianqian.utils.BaseUtils;
import com.um.qianqian.utils.SharedPreferencesUtils;
import io.agora.rtc.RtcEngine;
import java.util.List;

public abstract class RoomBaseActivity extends MyBaseArmActivity {
    
    /**
     * Static, so it is shared by all room activities. The handler reads position and duration from
     * this engine, while playback is controlled through mTRTCCloud.
     */
    public static RtcEngine mRtcEngine; 
    public static boolean mCanReture = false;
    
    public static TRTCCloud mTRTCCloud;
    /**
     * Static, so the current track index survives when the room activity is recreated.
     */
    public static int musicPosition = 0;

    public String roomType = "";
    


    CircularImage imgBimai;
    ImageView imgFei;
    public RoomMessageAdapter roomMessageAdapter;

 
    RoomAdminListPopup roomSetWindow2;

    LinearLayout llMusic;
    private int randomMusic = 0;

    @BindView(R.id.imgStop)
    ImageView imgStop;
    @BindView(R.id.imgXunhuan)
    ImageView imgXunhuan;

    private List<Yinxiao.DataBean> listLocal;
    @BindView(R.id.textMusicName)
    TextView textMusicName;
    @BindView(R.id.seekBar)
    RangeSeekBar seekBar;
    int shichang = 0;
    String time = "";
    int laheishichang;

    private int yemapage = 1;

    private int topid = 2;
    private int feiTop;
    private int feiLeft;

    // 1：刷新播放进度，播放到末尾时切换下一首；2：拖动进度条后跳转播放位置
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // Progress is an integer percentage: position × 100 / duration. For example,
                    // 198500 ms of a 200000 ms track gives 19850000 / 200000 = 99, which counts as
                    // the end of the track. A zero duration throws, and the catch below drops that
                    // tick.
                    int duration = mRtcEngine.getAudioMixingDuration();
                    int current = mRtcEngine.getAudioMixingCurrentPosition() * 100;
                    if (current / duration == 99) {
                        if (randomMusic == 0) {
                            // In sequential mode the last track wraps to index 0.
                            if (musicPosition == listLocal.size() - 1) {
                                if (mTRTCCloud != null) {
                                    // Stop the current track before changing musicPosition,
                                    // because the list index is also the TRTC music id. Changing
                                    // it first would stop the wrong id.
                                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                                }
                                musicPosition = 0;
                                seekBar.setProgress(0);
                                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                                startMusic();
                            } else {
                                if (mTRTCCloud != null) {
                                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                                }
                                musicPosition++;
                                seekBar.setProgress(0);
                                // This keeps the incremented index inside the list bounds before
                                // it is used.
                                if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                                    musicPosition = 0;
                                }
                                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                                startMusic();
                            }
                        } else {
                            if (mTRTCCloud != null) {
                                mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                            }
                            seekBar.setProgress(0);
                            // In random mode the next index comes from BaseUtils.getRandom with
                            // the list size.
                            musicPosition = BaseUtils.getRandom(listLocal.size());
                            textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                            startMusic();
                        }
                    } else {
                        seekBar.setProgress(current / duration);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                try {
                    int progress = (int) seekBar.getLeftSeekBar().OooOo0O();
                    // This log uses the Agora mixing duration, while the seek itself uses the TRTC
                    // duration.
                    LogUtils.debugInfo("====拖动的时长" + mRtcEngine.getAudioMixingDuration() * progress / 100);
                    if (mTRTCCloud != null) {
                        TXAudioEffectManager musicEff = mTRTCCloud.getAudioEffectManager();
                        mTRTCCloud.getAudioEffectManager().seekMusicToPosInMS(musicPosition,
                                (int) (progress / 100.0 * musicEff.getMusicDurationInMS(listLocal.get(musicPosition).getMusic_url())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void onBlackListRefresh(RefreshLayout refreshLayout) {
        refreshBlackList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request. topid 1 loads postlaheiinto and topid 2
        // loads postjinyaninto.
        yemapage++;
        if (topid == 1){
            postlaheiinto(1,yemapage);
        }
        if (topid == 2){
            postjinyaninto(2,yemapage);
        }
    }

    private void onMuteDurationItemClick(com.um.qianqian.adapter.room.RoomMuteAdapter muteAdapter, BaseQuickAdapter adapter, View view, int position) {
        List<RoomjinyanLangBean.getdata> adapterdata = muteAdapter.getData();
        // Single selection: every item is cleared before the tapped one is marked. Its id goes to
        // shichang and its title to time.
        for (RoomjinyanLangBean.getdata date : adapterdata) {
            date.isClick = false;
        }
        shichang = adapterdata.get(position).getId();
        time = adapterdata.get(position).getTitle();
        adapterdata.get(position).isClick = true;
        muteAdapter.selectMode =false;
        muteAdapter.notifyDataSetChanged();
    }

    private void onMessageItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageBean item = roomMessageAdapter.getData().get(position);
        if (item == null) return;

        String messageType = item.getMessageType();
        // Taps on message types 8–11 are ignored.
        if (TextUtils.equals("8", messageType) || TextUtils.equals("9", messageType) ||
                TextUtils.equals("10", messageType) || TextUtils.equals("11", messageType)) {
            return;
        }

        if (TextUtils.equals("1", messageType)) {
            // Only a type 1 message in a kaihei room with a non-empty car id joins the car. Every
            // other case opens the user dialog.
            if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
                if (!item.getCarId().equals("")) {
                    joinCar(item.getCarId());
                } else {
                    setOtherVedioDialog(item.getUser_id(), -1);
                }
            } else {
                setOtherVedioDialog(item.getUser_id(), -1);
            }
        } else {
            setOtherVedioDialog(item.getUser_id(), -1);
        }
    }

    private void onBlackDurationItemClick(com.um.qianqian.adapter.room.RoomMuteAdapter muteAdapter, BaseQuickAdapter adapter, View view, int position) {
        List<RoomjinyanLangBean.getdata> adapterdata = muteAdapter.getData();
        // Same single-selection rule, with the chosen id stored in laheishichang.
        for (RoomjinyanLangBean.getdata date : adapterdata) {
            date.isClick = false;
        }
        muteAdapter.selectMode =false;
        laheishichang = adapterdata.get(position).getId();
        adapterdata.get(position).isClick = true;
        muteAdapter.notifyDataSetChanged();
    }

    private void onRecordPermissionResult(PermissionDialog permissionDialog, Boolean aBoolean) throws Exception {
        // The result is stored under "RoomRecordAudio1" in both cases, and the dialog is dismissed
        // either way.
        if (aBoolean) {
            SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", true);
        } else {
            showToast("请授予必要权限！");
            SharedPreferencesUtils.setParam(RoomBaseActivity.this, "RoomRecordAudio1", false);
        }
        permissionDialog.dismiss();
    }

    private void onMusicLibraryClick(View view) {
        llMusic.setVisibility(View.GONE);
        ArmsUtils.startActivity(MusicActivity.class);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        // Static flag, set after MusicActivity is started.
        mCanReture = true;
    }

    private void onLoopModeClick(View view) {
        // The selected state of imgXunhuan mirrors randomMusic: 0 is sequential and 1 is random.
        if (imgXunhuan.isSelected()) {
            imgXunhuan.setSelected(false);
            randomMusic = 0;
            toast("当前是顺序播放");
        } else {
            imgXunhuan.setSelected(true);
            randomMusic = 1;
            toast("当前是随机播放");
        }
    }

    // 上一首音乐播放
    private void onPreviousMusicClick(View view) {
        if (listLocal.size() > 0) {
            if (randomMusic == 0) {
                // In sequential mode, going back from index 0 does not wrap, unlike the next-track
                // path.
                if (musicPosition == 0) {
                    toast("已经是第一个了！");
                } else {
                    seekBar.setProgress(0);
                    // imgStop selected means playing, so stepping back also shows the playing
                    // state.
                    imgStop.setSelected(true);
                    if (mTRTCCloud != null) {
                        mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                    }
                    musicPosition--;
                    if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                        musicPosition = 0;
                    }
                    textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                    startMusic();
                }
            } else {
                seekBar.setProgress(0);
                imgStop.setSelected(true);
                if (mTRTCCloud != null) {
                    mTRTCCloud.getAudioEffectManager().stopPlayMusic(musicPosition);
                }
                musicPosition = BaseUtils.getRandom(listLocal.size());
                if (musicPosition < 0 || musicPosition > listLocal.size() - 1) {
                    musicPosition = 0;
                }
                textMusicName.setText(listLocal.get(musicPosition).getMusic_name());
                startMusic();
            }
        } else {
            toast("请去音乐库添加至我的音乐！");
        }
    }

    // 房间设置功能
    private void onRoomSetItemClick(OtherUser otherUser, int mic_no, AdapterView<?> parent, View view, int position, long id) {
        roomSetWindow2.dismiss();
        if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
            // Positions follow the popup's item order. FM rooms list three items and other rooms
            // list eight. Reordering the popup requires changing these cases.
            switch (position) {
                case 0://拉黑
                    adminlahei(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("pulled_into_blacklist");
                    break;
                case 1://禁言
                    adminjinyan(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("banned_to_post");
                    break;
                case 2://踢掉
                    editTichu(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                    thinkingData("kicked_off");
                    break;
            }
        } else {
            switch (position) {
                case 0://下麦
                    editXiamai(String.valueOf(otherUser.getData().getId()));
                    break;
                case 1://禁麦
                    // The third argument is 0 to mute the mic, and 1 (case 2) to unmute it.
                    setMicStatus(String.valueOf(otherUser.getData().getId()), 0, 0, "user");
                    thinkingData("muted");
                    break;
                case 2://解麦
                    setMicStatus(String.valueOf(otherUser.getData().getId()), 0, 1, "user");
                    break;
                case 3://闭麦
                    closeMicPosition(mic_no, String.valueOf(otherUser.getData().getId()));
                    break;
                case 4://开麦
                    thinkingData("set_seat");
                    openMicPosition(mic_no);
                    break;
                case 5://拉黑
                    adminlahei(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("pulled_into_blacklist");
                    break;
                case 6://禁言
                    adminjinyan(String.valueOf(otherUser.getData().getId()), otherUser.getData().getNickname());
                    thinkingData("banned_to_post");
                    break;
                case 7://踢掉
                    editTichu(otherUser.getData().getId() + "", otherUser.getData().getNickname());
                    thinkingData("kicked_off");
                    break;
            }
        }
    }

    // 播放暂停
    private void onPlayPauseClick(View view) {
        TXAudioEffectManager musicEff = mTRTCCloud.getAudioEffectManager();
        // imgStop selected means a track is playing, so tapping it pauses.
        if (imgStop.isSelected()) {
            imgStop.setSelected(false);
            musicEff.pausePlayMusic(musicPosition);
            imgBimai.setSelected(true);
        } else {
            if (listLocal.size() > 0) {
                // A non-zero position means the track was paused mid-way and is resumed. Zero
                // starts it from the beginning.
                if ((int) musicEff.getMusicCurrentPosInMS(musicPosition) != 0) {
                    imgBimai.setSelected(false);
                    musicEff.resumePlayMusic(musicPosition);
                } else {
                    startMusic();
                }
                imgStop.setSelected(true);
            } else {
                toast("请去音乐库添加至我的音乐！");
            }
        }
    }

    // 下一首音乐播放
    private void onNextMusicClick(View view) {
        nextMusic();
    }

    private void saveFeiPosition() {

        int[] location = new int[2];
        // The screen position is read before the view is set to GONE, while it is still laid out.
        imgFei.getLocationOnScreen(location);                                                                    //保存飞的位置
        feiLeft = location[0];
        feiTop = location[1];
        imgFei.setVisibility(View.GONE);

        LogUtils.debugInfo("====飞1：" + feiLeft + "====飞1" + feiTop);
    }

    private String server = "";
    private String position = "";
    private String level = "";
    private String passengerNum = "";
    private String gameType = "";
    private String cheName = "";
    private String gamePattern = "";

    private void resetWindowAlpha() {
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // 1.0 restores the window to full opacity.
        attributes.alpha = 1.0F;
        this.getWindow().setAttributes(attributes);
    }

}
