package com.um.qianqian.activity.room;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.Microphone;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间基类
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {
    public static RoomBaseActivity mContext;
    private String mRemoteUserId;
    public String roomType = "";
    /**
     * Static seat list shared by every room activity. The volume handler relies on its indices
     * matching the seat positions.
     */
    public  static List<Microphone.DataBean> mMicrophone=new ArrayList<>();
    public void getRoomCurProcess(String msg){};
    //vip 展示
    RelativeLayout mLayoutVipEnter;
    TextView mTvVipEnter,tv_vip;

    ImageView img_vip;
    SVGAImageView pkWave1;
    SVGAImageView pkWave2;
    public void clearSvga() {}
    private String medalName;
    public void initHistory(MessageBean messageBean){};
    public void preMsgHandler(String message, byte[] bytes) {
    }

    /**
     * 播放vip入场特效
     * @param messageBean
     */
    private void playVIPTX(MessageBean messageBean) {

        // There are three paths. A hasMedal of "1" shows the medal name, the level icon and a
        // fixed background. Any other value, or null, shows a banner only when an entry effect is
        // set.
        if (messageBean.getHasMedal()!=null){
            if (messageBean.getHasMedal().equals("1")){
                String name = messageBean.getNickName();
                // Long nicknames keep their first 4 characters plus "...", so "abcdefg" becomes
                // "abcd...". Names of 4 or fewer characters are left unchanged.
                if (name.length()>4){
                    name=name.substring(0,4)+"...";
                }
                if (medalName.length()>4){
                    medalName=medalName.substring(0,4)+"...";
                }


                tv_vip.setText(messageBean.getMedalName());
                tv_vip.setVisibility(View.VISIBLE);
                img_vip.setVisibility(View.VISIBLE);
                // Levels "1" to "9" map to tp1 to tp9. Any other value leaves img_vip with
                // whatever image it had before.
                if (messageBean.getMedalLevel().equals("1")){
                    Glide.with(mContext).load(R.mipmap.tp1).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("2")){
                    Glide.with(mContext).load(R.mipmap.tp2).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("3")){
                    Glide.with(mContext).load(R.mipmap.tp3).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("4")){
                    Glide.with(mContext).load(R.mipmap.tp4).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("5")){
                    Glide.with(mContext).load(R.mipmap.tp5).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("6")){
                    Glide.with(mContext).load(R.mipmap.tp6).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("7")){
                    Glide.with(mContext).load(R.mipmap.tp7).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("8")){
                    Glide.with(mContext).load(R.mipmap.tp8).into(img_vip);
                }else if (messageBean.getMedalLevel().equals("9")){
                    Glide.with(mContext).load(R.mipmap.tp9).into(img_vip);
                }
                mTvVipEnter.setText(name);
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                // A CustomTarget is used because the image becomes the layout background, not an
                // ImageView source. Disk caching is off, and clearing the load leaves the last
                // background in place.
                Glide.with(getApplicationContext())
                        .load(R.mipmap.fm_jinrutexiao)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                // The banner slides in, and 3000 ms later it fades out and is hidden.
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }else {
                // An empty entryEffect means no entry banner for this user.
                if (!messageBean.getEntryEffect().equals("")){
                    String name = messageBean.getNickName();
                    String name1=name;
                    if (name.length()>4){
                         name1=name.substring(0,4)+"...";
                    }

                tv_vip.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                // Without a medal, the banner shows the name followed by "来了", and the medal views
                // are hidden.
                mTvVipEnter.setText(name1+"来了");
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(messageBean.getEntryEffect())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }
            }
        }else {
            // Same as the non-medal path above, used when hasMedal is null.
            if (!messageBean.getEntryEffect().equals("")){
                String name = messageBean.getNickName();
                String name1=name;
                if (name.length()>4){
                    name1=name.substring(0,4)+"...";
                }
                tv_vip.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                mTvVipEnter.setText(name1+"来了");
                mLayoutVipEnter.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext())
                        .load(messageBean.getEntryEffect())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mLayoutVipEnter.setBackground(resource);
                            }

                        });
                Animation down = AnimationUtils.loadAnimation(this, R.anim.translate_dialog_in);
                mLayoutVipEnter.startAnimation(down);
                // 持续3秒
                mLayoutVipEnter.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation up = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        mLayoutVipEnter.startAnimation(up);
                        mLayoutVipEnter.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }

    }
    /**
     * 腾讯云监听器
     */
    protected class TRTCCloudImplListener extends TRTCCloudListener {
        /**
         * The listener reaches the activity through a weak reference, so callbacks check for null
         * before using it.
         */
        private WeakReference<RoomBaseActivity> mContext;
        public TRTCCloudImplListener(RoomBaseActivity activity) {
            mContext = new WeakReference<>(activity);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            Log.d("语音房内LOG", "sdk callback onError");
            RoomBaseActivity activity = mContext.get();
            if (activity != null) {
                Toast.makeText(activity, "onError: " + errMsg +"[" +errCode +"]",
                        Toast.LENGTH_SHORT).show();
                // Only this error code also leaves the room; every other error just shows the
                // toast.
                if (errCode == -3301) {
                    exitRoom();
                }
            }
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            super.onRecvCustomCmdMsg(userId, cmdID, seq,message);
            // This is logged for every custom command. Command 101 also logs a second line.
            Log.i("麦的操作","==201");
            if (cmdID==101){
                Log.i("麦的操作","==101");
            }
        }

        //返回用户中的音频流是否可用。
        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (available) {
                // Holds only the last user whose audio became available. It becomes empty when any
                // user's audio becomes unavailable, even a different user.
                mRemoteUserId = userId;
            } else {
                mRemoteUserId = "";
            }
        }
        //接收声音等级
        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Any exception here silently ends handling of the current volume batch and is not
            // passed back to the SDK.
            try {
                if (userVolumes != null&&userVolumes.size()>0) {
                    for (int i = 0; i < userVolumes.size(); i++) {
                        TRTCCloudDef.TRTCVolumeInfo obj = userVolumes.get(i);

                        // In an FM room any user with volume above 0 triggers a wave: pkWave1 when
                        // the speaker is the logged-in user, pkWave2 for anyone else. The login id
                        // is turned into a string because TRTC user ids are strings.
                        if ( roomType.equals(RoomType2.ROOM_TYPE_FM)){
                            if (obj != null && obj.volume > 0) {
                            if (("" + LoginSession.getLoginData().getUserId()).equals(obj.userId)) {
                                showServerMicSVG("",pkWave1, "yinlang");
                            }else {showServerMicSVG("",pkWave2, "yinlang");}}

                        }else {  if (mMicrophone!=null&&mMicrophone.size()>0){

                            // In other room types, the index of the matching seat in mMicrophone
                            // goes to showQuan, so the list order must match the seat views. Users
                            // not found on a seat, or with volume 0, get no call.
                            for (int j=0;j<mMicrophone.size();j++) {
                                if (obj != null) {
                                    if ((mMicrophone.get(j).getUserId() + "").equals(obj.userId)) {
                                        if (obj.volume > 0) {
                                            showQuan(j);
                                        } } } } }}

                }}
            } catch (Exception e) {
            }

        }

    }

}
