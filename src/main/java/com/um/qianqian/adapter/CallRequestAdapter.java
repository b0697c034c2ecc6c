/*
 * Binds call-request rows, each showing the caller's nickname and avatar, then sets the rest of
 * the row by the request's status. Status 2 plays a voice-wave animation through playWaveAnimation
 * and runs a Chronometer. On every tick, the Chronometer's text is rebuilt from the request's
 * begin time through formatDuration. Status 1 shows a calling label and hides and stops the timer.
 * Every row registers tv_guaduan and tv_jieting for child clicks, which BaseQuickAdapter forwards
 * to the host's item-child click listener.
 */
package com.um.qianqian.adapter;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.um.qianqian.R;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.FmRequest;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.RoomHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class CallRequestAdapter extends BaseQuickAdapter<FmRequest.DataBean.RequestListBean, BaseViewHolder> implements Chronometer.OnChronometerTickListener {
    public CallRequestAdapter(int layoutResId, @Nullable List<FmRequest.DataBean.RequestListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {

    }

    //active值默认为true
    public boolean active = true;

    /**
     * Only read for the first text set in convert and never assigned here, so that text is always
     * "00:00:00"; the tick listener uses its own local of the same name.
     */
    int talkSeconds = 0;


    /**
     * Splits seconds into zero-padded hours, minutes and seconds; e.g. 3725 gives hour 1, then
     * 3725 % 3600 = 125, so minute 2 and second 5, returning "01:02:05". Hours above 99 print in
     * full, so 360000 gives "100:00:00".
     */
    public static String formatDuration(int talkSeconds){
        int hour=talkSeconds/3600;
        String hs=hour>9?hour+"":"0"+hour;
        int min=talkSeconds%3600/60;
        String ms=min>9?min+"":"0"+min;
        int sec=talkSeconds%3600%60;
        String ss=sec>9?""+sec:"0"+sec;
        return hs+":"+ms+":"+ss;
    }


    /**
     * 加载网络svga或GIF图
     * 音浪
     */
    private void playWaveAnimation(String url, final SVGAImageView waveView,String code) {
        // url must be non-null, as it is lower-cased before any check; ".gif" anywhere in it, in
        // any case, goes to the GIF loader, which needs mContext to be a MyBaseArmActivity for the
        // cast.
        if(url.toLowerCase().contains(".gif")){
            RoomHelper.loadGifShow((MyBaseArmActivity) mContext,waveView,url);
        }else{
            // An empty url falls back to the bundled yinlang.svga unless code is "gift", in which
            // case nothing loads; convert passes "yinlang", so its rows always get the fallback.
            if(url.equals("")){
                if(!code.equals("gift")){
                    SVGAParser parser = new SVGAParser(mContext);
                    parser.decodeFromAssets("yinlang.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            if(waveView !=null){
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                waveView.setImageDrawable(drawable);
                                waveView.startAnimation();

                                waveView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        // Releases the decoded entity once the animation reports
                                        // it has finished.
                                        videoItem.clear();
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int frame, double percentage) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                }
            }else{
                try {
                    SVGAParser parser = new SVGAParser(mContext);
                    Log.d("音浪",url);
                    // An unparsable url throws MalformedURLException, which is caught below and
                    // only printed, leaving the view unchanged; a failed download or decode
                    // reaches onError, which only logs.
                    parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            if(waveView !=null){
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                waveView.setImageDrawable(drawable);
                                waveView.startAnimation();

                                waveView.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        videoItem.clear();
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int frame, double percentage) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onError() {
                            Log.d("音浪","fenbu");
                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FmRequest.DataBean.RequestListBean item) {
        helper.setText(R.id.tv_lm_name, item.getCallerInfo().getNickname());
        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        // default_home shows while the avatar loads and stays if loading fails.
        loader.loadImage(mContext, ImageConfigImpl.builder().url(item.getCallerInfo().getHeadImgUrl()).placeholder(R.mipmap.default_home).imageView((ImageView) helper.getView(R.id.img_lmr_head)).errorPic(R.mipmap.default_home).build());
        TextView tv_lmzt=helper.getView(R.id.tv_lmzt);
        SVGAImageView waveView=helper.getView(R.id.img_lmr_wave);
        Chronometer tv_item_time=helper.getView(R.id.tv_item_time);


        // A status other than 1 or 2 matches neither branch, so a recycled row keeps whatever
        // visibility its previous binding left.
        if(item.getStatus()==2){
            playWaveAnimation(item.getCallerInfo().getVoiceFrame(),waveView,"yinlang");
            tv_item_time.setVisibility(View.VISIBLE);
            tv_lmzt.setVisibility(View.GONE);
            // With "%s" the Chronometer would show its bare elapsed time, but the tick listener
            // below overwrites the text on each tick.
            tv_item_time.setFormat("%s");
            tv_item_time.setText("通话中 "+formatDuration(talkSeconds));
            tv_item_time.start();
            Chronometer.OnChronometerTickListener tickListener = new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    //根据开始时间计算通话时长
                    int talkSeconds=0;
                    try {
                        // Both times go through JsonUtil.dateToStamp, the current one after
                        // formatting to whole seconds, and the difference divided by 1000 gives
                        // seconds. For example, a begin of 10:00:00 and a current time of 10:01:05
                        // differ by 65000, which gives 65, shown as "00:01:05". If parsing fails,
                        // talkSeconds stays 0.
                        long es_time=Long.parseLong(JsonUtil.dateToStamp(JsonUtil.dealDateFormat(item.getBeginTime())));
                        long cur_time=new Date().getTime();
                        Long curDate=Long.parseLong(JsonUtil.dateToStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(cur_time)));
                        talkSeconds= (int) (curDate-es_time)/1000;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    chronometer.setText("通话中 "+formatDuration(talkSeconds));
                }
            };
            tv_item_time.setOnChronometerTickListener(tickListener);
            // Runs once right away so a freshly bound row shows the real duration instead of
            // "00:00:00" until the first tick.
            tickListener.onChronometerTick(tv_item_time);

            helper.getView(R.id.tv_jieting).setVisibility(View.GONE);
            helper.getView(R.id.tv_guaduan).setVisibility(View.VISIBLE);

        }else if(item.getStatus()==1){
            tv_lmzt.setText("正在呼叫中...");
            tv_lmzt.setVisibility(View.VISIBLE);
            tv_item_time.setVisibility(View.GONE);
            // Matters for a recycled view last bound as in-call: a stopped Chronometer no longer
            // ticks, so its old listener stops rewriting the text.
            tv_item_time.setBase(SystemClock.elapsedRealtime());
            tv_item_time.stop();
            helper.getView(R.id.tv_jieting).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_guaduan).setVisibility(View.GONE);
        }


        // Registered whatever the status, so taps on either button reach the item-child click
        // listener with the row's position.
        helper.addOnClickListener(R.id.tv_guaduan,R.id.tv_jieting);
    }
}
