package com.um.qianqian.activity.room;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.R;
import com.um.qianqian.adapter.GameParamsAdapter;
import com.um.qianqian.adapter.GameTypeAdapter;
import com.um.qianqian.adapter.LevelAdapter2;
import com.um.qianqian.adapter.ServerParamsAdapter;
import com.um.qianqian.adapter.GamePatternAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.app.view.CircularImage;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.FjtxBean;
import com.um.qianqian.bean.KHCarGetGameType;
import com.um.qianqian.bean.KHCarInfoBean;
import com.um.qianqian.bean.KHGameParamsBean;
import com.um.qianqian.bean.SecondEvent;
import com.um.qianqian.bean.room.FMromglistBean;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.ConsumptionTask;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.LineUpTaskHelp3;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import io.agora.rtc.RtcEngine;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 房间基类
 * Room基类
 */
public abstract class RoomBaseActivity extends MyBaseArmActivity {

    public static RoomBaseActivity mContext;
    // SDK 实例对象
    public static RtcEngine mRtcEngine;
    public  static  boolean isStart;
    @BindView(R.id.imgStop)
    ImageView imgStop;
    private Timer timer;
    @Inject
    CommonModel commonModel;
    ImageView fjtx;
    public String uid = "", uidRoomId = "", uidRoomCover = "";
    private TimerTask timerTask;
    private RelativeLayout gift_box1;
    SVGAImageView gift11;
    private ImageView headImg11, gift22, headImg21, gift23;
    private TextView name11, name21, name31, name41;
    MaterialDialog dialogyichu;
    SmartRefreshLayout refreshLayout;
    GameParamsAdapter khGameTypeParamsItemAdapter;
    LevelAdapter2 khGameTypeParamsItem1Adapter;
    GamePatternAdapter khGameTypeParamsItem2Adapter;
    ServerParamsAdapter khGameTypeParamsAdapter;
    GameTypeAdapter khGameTypeAdapter;
    public void exTask3(ConsumptionTask consumptionTask3) {
        // Posting to gift_box1 runs the UI work on the main thread, whichever thread hands the
        // task over.
        gift_box1.post(new Runnable() {
            @Override
            public void run() {
                gift_box1.setVisibility(View.VISIBLE);

                // Glide will not start a load for a destroyed activity, so every image load is
                // gated on mContext being alive.
                if (mContext!=null&&!mContext.isDestroyed()) {
                    GlideArms.with(mContext).load(consumptionTask3.headimgurl).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).circleCrop().into(headImg11);
                    GlideArms.with(mContext).load(consumptionTask3.giftImage).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(gift22);
                    GlideArms.with(mContext).load(consumptionTask3.giftImage).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).into(gift23);
                }
                String vpnPath = getApplicationContext().getExternalFilesDir("qianqian").getAbsolutePath();
                String url = consumptionTask3.batterSvga;

                Log.i("测试", "url" + url);

                SvgaUtils.initAnimator1(mContext, gift11, url);
                name11.setText(consumptionTask3.senderName);
                name21.setText(consumptionTask3.receiverName);
                if (mContext!=null&&!mContext.isDestroyed()) {

                    GlideArms.with(mContext).load(consumptionTask3.headimgurl).placeholder(R.mipmap.gift_size).error(R.mipmap.gift_size).circleCrop().into(headImg21);
                }
                name31.setText(consumptionTask3.senderName);
                name41.setText(consumptionTask3.receiverName);
                long loadingTime = System.currentTimeMillis();
                Map<String,Object> params = new HashMap<>();
                // Receipt-to-render time, measured from the "chainTime" stamp in SPUtils. For
                // example, chainTime 1000 and now 1450 gives 450 ms.
                params.put("duration",loadingTime-SPUtils.getInstance().getLong("chainTime"));
                Log.d("onHttpResultResponse", "连击礼物接收-渲染耗时："+(loadingTime-SPUtils.getInstance().getLong("chainTime"))+"ms");
                // Send-to-render time adds the stored "chainMs" to the receipt-to-render time. For
                // example, 200 + 450 = 650 ms.
                Log.d("onHttpResultResponse", "连击礼物发送-渲染耗时："+(SPUtils.getInstance().getLong("chainMs")+loadingTime-SPUtils.getInstance().getLong("chainTime"))+"ms");
                ThinkingDataUtils.thinkingDataTrack("send_gifts_interface_draw_time",params);

                // Fades the box out and hides it 3800 ms after it appears.
                gift_box1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(RoomBaseActivity.this, R.anim.alpha_out);
                        gift_box1.startAnimation(anim);
                        gift_box1.setVisibility(View.GONE);

                    }
                }, 3800);

            }
        });

        // Frees the next queued combo-gift task 6000 ms after this one starts. The box hides at
        // 3800 ms, so there is about a 2200 ms gap before the next animation.
        new Thread() {
            public void run() {
                super.run();
                // Looper.prepare throws if this thread already has a Looper, so it is only called
                // when there is none.
                if (Looper.myLooper() == null) {
                    Looper.prepare();
                }
                SystemClock.sleep(6000);
                lineUpTaskHelp3.exOk(consumptionTask3);
                Looper.loop();

            }

            ;
        }.start();
    }
    /**
     * 退出房间
     * 退出IM、声网、返回
     */
    public void exitRoom() {
        Log.d("腾讯IM", "exitRoom()");
        //退出IM
        quitIM();
        Log.d("腾讯IM", "exitRoom()");
        clearTrtc();
        if(imgStop!=null)
        imgStop.setSelected(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // The Agora mixing stop and leaveChannel only run when handler exists; mRtcEngine is
        // static and shared by all room screens.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (handler11 != null) {
            handler11.removeCallbacks(runnable11);

        }
        // Cleared on every exit path, so the next room starts from a stopped state.
        isStart=false;
        // Which event is posted depends on whether a NewRoomKaiHeiRoomActivity is registered; both
        // carry the room cover and the same "107" code.
        if (NewRoomKaiHeiRoomActivity.mRoomContext==null) {
            EventBus.getDefault().post(new FirstEvent(uidRoomCover,"107"));
        }else {
            EventBus.getDefault().post(new SecondEvent(uidRoomCover,"107"));
        }
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        finish();
    }

    /**
     * Same teardown as exitRoom, but it skips quitIM and clearTrtc.
     */
    public void exitRoomByOtherLogin() {
        if(imgStop!=null)
        imgStop.setSelected(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (handler11 != null) {
            handler11.removeCallbacks(runnable11);

        }
        isStart=false;
        if (NewRoomKaiHeiRoomActivity.mRoomContext==null) {
            EventBus.getDefault().post(new FirstEvent(uidRoomCover,"107"));
        }else {
            EventBus.getDefault().post(new SecondEvent(uidRoomCover,"107"));
        }
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
        finish();
    }

    NewRoomSortPop paimaiWindow;

    public void fagnjianrenshu(int i) {
        getOnLine(i);
    }

private String type = "2";
public void getFjtx() {
    RxUtils.loading(commonModel.getFirstEnergyInfo(uidRoomId), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onNext(BaseBean bean) {
            // A null data field ends the call silently, leaving the current image in place.
            if (bean.getData()==null){
                return;
            }
            String decryData = AESHelper.decryptString(bean.getData().toString());
            // The decrypted payload is wrapped as {"code":1,"data":...} so it parses into the
            // bean's code/data shape. The same wrapping is used for every decrypted response
            // below.
            FjtxBean fjtxBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData+ "}",FjtxBean.class);
            if (fjtxBean.getData()!=null){
                loadImage(fjtx,fjtxBean.getData().getHeadimgurl(),R.mipmap.fjtxzw);

            }
        }

    });
}
    public void heimindanyichu(int i) {
        //移出黑名单
        RxUtils.loading(commonModel.roomblackremove(String.valueOf(i)), this).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {
                // On success, closes the confirm dialog and reloads the list, so the removed entry
                // disappears.
                dialogyichu.dismiss();
                toast("移除成功");
                refreshLayout.autoRefresh();


            }

        });
    }
    LineUpTaskHelp3 lineUpTaskHelp3;
    Runnable runnable11;
    /**
     * Created while the activity is constructed, so it posts to the main thread; exitRoom removes
     * runnable11 from it.
     */
    final Handler handler11 = new Handler();
    public void getGameType() {

        //获取游戏类型
            RxUtils.loading(commonModel.getGameType()).subscribe(new ErrorHandleSubscriber<KHCarGetGameType>(mErrorHandler) {

            @Override
            public void onNext(KHCarGetGameType bean) {
                // The first game type becomes the default gameId. An empty or null list leaves
                // gameId unchanged.
                if (bean.getData()!=null&&bean.getData().size()>0){
                    gameId=   bean.getData().get(0).getId();
                    khGameTypeAdapter.setData(bean.getData());
                }
            }

        });

    }
    /**
     * Stays "" until getGameType succeeds, so getGameInfoByType before that sends an empty id.
     */
    private String gameId = "";

    public void getMePaiMaiPosition() {

        RxUtils.loading(commonModel.getRoomwaitList(uidRoomId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {

                if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());
                FMromglistBean FMromglistBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData + "}",FMromglistBean.class);

               if (FMromglistBean.getCode()==1){
                    initPaiMai(FMromglistBean);
                    // The queue popup is only built while the activity is alive; it is anchored at
                    // the bottom of imgMessage.
                    if (mContext!=null&&!mContext.isDestroyed()){

                        paimaiWindow = new NewRoomSortPop(RoomBaseActivity.this,uidRoomId,commonModel,"1",false, FMromglistBean);
                        paimaiWindow.showAtLocation(imgMessage, Gravity.BOTTOM, 0, 0);
                    }

                }
            }

        });
    }

    public void getGameInfoByType() {
        //查询该类游戏玩法
  RxUtils.loading(commonModel.getGameInfoByType(gameId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

            @Override
            public void onNext(BaseBean bean) {

                if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());


           KHGameParamsBean KHGameParamsBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData + "}",KHGameParamsBean.class);
                List<KHGameParamsBean.DataBean.ServerListBean> serverList = KHGameParamsBean.getData().getServerList();

                // For each list, the first entry's name becomes the default selection. An empty or
                // null list leaves the previous value and the adapter as they were.
                if (serverList!=null&&serverList.size()>0){
                    khGameTypeParamsAdapter.setData(serverList);
                    server=  serverList.get(0).getName();
                }

                List<KHGameParamsBean.DataBean.PositionListBean> positionList = KHGameParamsBean.getData().getPositionList();

                if (positionList!=null&&positionList.size()>0){
                    khGameTypeParamsItemAdapter.setData(positionList);
                    position=  positionList.get(0).getName();
                }


                List<KHGameParamsBean.DataBean.LevelListBean> levelList = KHGameParamsBean.getData().getLevelList();

                if (levelList!=null&&levelList.size()>0){
                    khGameTypeParamsItem1Adapter.setData(levelList);
                    level=  levelList.get(0).getName();
                }

                List<KHGameParamsBean.DataBean.PatternListBean> patternList = KHGameParamsBean.getData().getPatternList();

                if (patternList!=null&&patternList.size()>0){
                    khGameTypeParamsItem2Adapter.setData(patternList);
                    gamePattern=  patternList.get(0).getName();
                }


            }

        });
    }
    private String server = "", position ="", level = "", gamePattern = "";
    CircularImage imgMessage;
    public void getOne() {
        //获取车队名称
        RxUtils.loading(commonModel.getOne(NewRoomKaiHeiRoomActivity.carId)).subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
            @Override
            public void onError(@NotNull Throwable t) {
                super.onError(t);

            }
            @Override
            public void onNext(BaseBean bean) {
                  if (bean.getData()==null){
                    return;
                }
                String decryData = AESHelper.decryptString(bean.getData().toString());
                KHCarInfoBean KHCarInfoBean=    JsonUtil.parseJSON("{\"code\":1,\"data\":" + decryData+ "}",KHCarInfoBean.class);
                // On a non-1 code the server message is shown instead of the name.
                if (KHCarInfoBean.getCode()==1){
                    create_car_box_name.setText(KHCarInfoBean.getData().getCheName());

                }else {
                    toast(KHCarInfoBean.getMessage());
                }



            }
        });

    }
    private EditText create_car_box_name;

    public String getUid() {
        return uid;
    }

}
