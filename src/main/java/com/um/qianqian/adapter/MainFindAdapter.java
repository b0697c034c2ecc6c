/*
 * Binds feed entries into item_main_find cards. A card shows either a room (type icon, slogan) or
 * a user post (labels, tag badge, then an image grid or a voice clip), plus action buttons chosen
 * by roomStatus. Voice playback goes through MediaManager: playVoice shows a loading dialog, stops
 * a clip that is still counting down, and after prepare starts a one-second CountDownTimer. Each
 * tick stores the remaining seconds in the item and asks for a partial rebind. Those rebinds reach
 * convertPayloads as "text_timer" or "text_stop_timer" and only touch the time label and play
 * icon. playVoice, both timer callbacks and onLazyAfterView share the countDownTimer field and the
 * hasFinishTimer flag.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.RoomType2;
import com.um.qianqian.bean.KuoLieBean;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.NinePatchChunk;
import com.um.qianqian.utils.RandomColorUtils;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainFindAdapter extends BaseQuickAdapter<KuoLieBean.DataBean, BaseViewHolder> implements ImmersionOwner {

    /**
     * Shown when playVoice requests a clip and dismissed in onPrepared.
     */
    public LoadingDailog loadingDialog;
    /**
     * False from the moment a clip is requested until its countdown reaches onFinish or a second
     * tap stops it. The stop branches in playVoice and onLazyAfterView act only while it is false.
     */
    boolean hasFinishTimer=true;
    /**
     * Bound to the main looper; convertPayloads posts its label updates here.
     */
    Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Holds the latest countdown, created in onPrepared and replaced by each new clip.
     */
    private CountDownTimer countDownTimer;
    private OnStopListener listener;
    private Context context;

    public interface OnStopListener {
        void onStop();
    }

    /**
     * Starts with an empty list. The context is kept for Glide, the app image loader, label
     * inflation and the full-screen viewer.
     */
    public MainFindAdapter(Context context) {
        super(R.layout.item_main_find, new ArrayList<>());
        this.context = context;
        // Back press and outside taps only hide the dialog; the pending prepare still runs, and
        // onPrepared dismisses the dialog again.
        loadingDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true).create();
    }

    /**
     * 图片点击事件处理
     *
     * @param imageAdapter 图片列表的适配器
     * @param parent       图片所在的列表
     * @param view         被点击的图片
     * @param position     图片所在位置
     * @param id           图片行编号
     */
    private void onImageItemClick(FilterImageAdapter imageAdapter, AdapterView<?> parent, View view, int position, long id) {

        // Opens the viewer at the tapped index over the whole image list of that card.
        FullScreenUtil.showFullScreenDialog(context, position, imageAdapter.getImageList());
    }

    /**
     * Toggles one item's clip. If the item isn't yet marked playing, any running countdown is
     * stopped and a new clip is prepared; otherwise the clip is stopped.
     */
    private void playVoice(KuoLieBean.DataBean item,BaseViewHolder holder, View view) {
        Log.d("扩列音频", "convert: item---->"+item.isPlay());
        if (!item.isPlay()) {

            if (loadingDialog != null) {
                loadingDialog.show();
            }

            // Only a countdown that hasn't finished is stopped. The first item flagged as playing
            // is cleared and its row is refreshed with "text_stop_timer". If no item is flagged,
            // position stays 0 and row 0 gets the refresh.
            if (countDownTimer != null&&!hasFinishTimer){
                Log.d("扩列音频", "convert:停止其他音频 mHasFinishTimer---->"+hasFinishTimer);
                countDownTimer.cancel();
                int position=0;
                MediaManager.pause();
                for (int i = 0, size = getData().size(); i < size; i++) {
                    KuoLieBean.DataBean dataBean = getData().get(i);
                    if (dataBean.isPlay()){
                         dataBean.setPlay(false);
                         position=i;
                        break;
                    }
                }
                if(position<getItemCount()){
                    notifyItemChanged(position,"text_stop_timer");
                }
            }else{
                Log.d("扩列音频", "convert:没有音频播放---->"+hasFinishTimer);
            }
            // Set before the asynchronous prepare, so a request or onLazyAfterView arriving before
            // onFinish takes the stop branch.
            hasFinishTimer=false;
            MediaManager.playSoundAsync(item.getAudio(), null, new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The item becomes "playing" only once prepared. Until then, another tap on it
                    // is handled as a new play request, not as a stop.
                    item.setPlay(true);
                    holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_stop);
                    mp.start();

                    // The audio time is turned into text, any "s" is removed, the text is trimmed
                    // and parsed, and the result is scaled to milliseconds. For example, "15s"
                    // gives 15 and then 15000 ms. Text with other non-digit characters makes
                    // parseInt throw.
                    long duration = Integer.parseInt(String.valueOf(item.getAudioTime())
                            .replace("s", "")
                            .trim()) * 1000l;
                    // Ticks every 1000 ms until the clip length has elapsed.
                    countDownTimer = new CountDownTimer(duration, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Remaining seconds are truncated, so 14999 ms shows as 14.
                            int longToTime = (int) (millisUntilFinished / 1000l);
                            item.setCurrentTime(longToTime + "");
                            // Uses the holder's current position, so the payload rebind targets
                            // the row this clip was started from.
                            int position=holder.getPosition();

                            if(position<getItemCount()){
                                notifyItemChanged(position,"text_timer");
                            }

                        }

                        @Override
                        public void onFinish() {
                            // On completion the full duration label and the play icon come back,
                            // the player is released, and the flag is cleared before the rebind
                            // request.
                            holder.setText(R.id.dy_voice_time, item.getAudioTime() + "");
                            holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);
                            MediaManager.pause();
                            MediaManager.release();
                            item.setPlay(false);
                            int position=holder.getPosition();
                            if(position<getItemCount()){
                                notifyItemChanged(position,"text_timer");
                            }
                            // Marks the countdown as over, so later requests skip the
                            // stop-other-clip branch.
                            hasFinishTimer=true;
                        }
                    }.start();

                }
            });
        } else {
            // A second tap on a playing item stops its countdown, pauses and releases the player
            // and restores the duration label and play icon.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Prevents a later playVoice or onLazyAfterView from cancelling this timer and pausing
            // again.
            hasFinishTimer=true;
            item.setPlay(false);
            holder.setText(R.id.dy_voice_time, item.getAudioTime() + "");
            holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);
            MediaManager.pause();
            MediaManager.release();
        }
    }

    /**
     * When the bitmap carries a valid nine-patch chunk, builds a stretchable drawable using the
     * paddings decoded by NinePatchChunk.deserialize. Otherwise the bitmap is set as a plain
     * drawable. A null bitmap leaves the view unchanged.
     */
    public static void setNinePatchBackground(Context context, View v, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        byte[] chunk = bmp.getNinePatchChunk();

        if (NinePatch.isNinePatchChunk(chunk)) {
            Log.d("网络图片", ".9.33png");

            NinePatchDrawable bb = new NinePatchDrawable(context.getResources(), bmp, chunk, NinePatchChunk.deserialize(chunk).mPaddings, null);

            v.setBackground(bb);
        } else {
            Log.d("网络图片", ".9.22png");
            BitmapDrawable dd = new BitmapDrawable(bmp);
            v.setBackground(dd);
        }
    }

    /**
     * Stops a running countdown the same way playVoice does: cancel, pause, clear the first
     * playing flag and refresh that row. Unlike playVoice's stop branch, it doesn't release the
     * player or set hasFinishTimer.
     */
    @Override
    public void onLazyAfterView() {
        if (countDownTimer != null&&!hasFinishTimer) {
            countDownTimer.cancel();
            MediaManager.pause();
            int position=0;
            for (int i = 0, size = getData().size(); i < size; i++) {
                KuoLieBean.DataBean dataBean = getData().get(i);
                if(dataBean.isPlay()){
                    dataBean.setPlay(false);
                    position=i;
                    break;
                }
            }
            LogUtils.debugInfo("==正在倒计时，要停止它");
            if(position< getItemCount()){
                notifyItemChanged(position,"text_stop_timer");
            }

        }
    }

    /**
     * This and the following ImmersionOwner callbacks have nothing to do here.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Reports that this owner sets up no immersion bar.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    /**
     * Full bind of one card. Child clicks are registered with the adapter's item-child-click
     * mechanism; the voice button also gets its own listener further down.
     */
    @Override
    protected void convert( @NotNull BaseViewHolder holder, KuoLieBean.DataBean item) {
        //点击事件处理
        holder.
                addOnClickListener(R.id.dy_head_image)
                .addOnClickListener(R.id.out_zhaota)
                .addOnClickListener(R.id.out_chat)
                .addOnClickListener(R.id.out_sayhi)
                .addOnClickListener(R.id.dy_voice_play)
                .addOnClickListener(R.id.ll_main_report);

        LinearLayout zhengge_item = holder.getView(R.id.zhengge_item);

        TextView dy_name_text = holder.getView(R.id.dy_name_text);
        ImageView dy_sex_image = holder.getView(R.id.dy_sex_image);

        LinearLayout dy_message_lay = holder.getView(R.id.sg_box);
        TextView dy_time_text = holder.getView(R.id.dy_time_text);
        ImageView dy_sex_image1 = holder.getView(R.id.dy_sex_image1);

        ImageView out_zhaota = holder.getView(R.id.out_zhaota);
        ImageView out_chat = holder.getView(R.id.out_chat);
        ImageView out_sayhi = holder.getView(R.id.out_sayhi);

        TextView dy_content_tv_guangchang = holder.getView(R.id.dy_content_tv_guangchang);

        MyGridView dy_image_recyc = holder.getView(R.id.dy_image_recyc);

        TagFlowLayout dy_label = holder.getView(R.id.dy_label);
        LinearLayout rlContentLabel = holder.getView(R.id.rlContentLabel);

        ImageView bq_img =holder.getView(R.id.bq_img);
        TextView bq_name =holder.getView(R.id.bq_name);
        TextView dy_content_tv = holder.getView(R.id.dy_content_tv);
        ImageView dy_img = holder.getView(R.id.dy_img);

        LinearLayout dy_voice = holder.getView(R.id.dy_voice);

        //默认隐藏语音 位置等 要显示根据条件显示
        dy_image_recyc.setVisibility(View.GONE);
        // Holders are recycled, so the optional sections are hidden first and each branch re-shows
        // only what the item has.
        dy_voice.setVisibility(View.GONE);
        dy_label.setVisibility(View.GONE);

        // Sex 1 selects the male icons and backgrounds; any other value selects the female set.
        if (item.getSex() == 1) {
            Glide.with(context).load(R.mipmap.gender_boy).into(dy_sex_image);
            Glide.with(context).load(R.mipmap.gender_boy).into(dy_sex_image1);
            zhengge_item.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);
            holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
        } else {
            Glide.with(context).load(R.mipmap.gender_girl).into(dy_sex_image);
            Glide.with(context).load(R.mipmap.gender_girl).into(dy_sex_image1);
            zhengge_item.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
            holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
        }


        //动态头像
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context , ImageConfigImpl
                .builder()
                .url(item.getHeadimgurl())
                .isCircle(true)
                .placeholder(R.mipmap.no_tou)
                .imageView(holder.getView(R.id.dy_head_image))
                .errorPic(R.mipmap.no_tou)
                .build());

        // isRoom 1 makes a room card. The title is "typeName-roomName", for example "FM-Night
        // Talk", and the nickname goes on the second line.
        if (item.getIsRoom()==1){
            //房间
            String title= item.getRoomTypeName()+"-"+item.getRoomName();
            dy_name_text.setText(title);//房间名字

            dy_time_text.setText(item.getNickname());
            dy_message_lay.setVisibility(View.VISIBLE);

            dy_content_tv_guangchang.setText(item.getRoomSlogan());
            dy_content_tv_guangchang.setVisibility(View.VISIBLE);

            dy_content_tv.setVisibility(View.GONE);
            rlContentLabel.setVisibility(View.GONE);
            dy_label.setVisibility(View.GONE);

            //根据房間类型 显示不同的房间图标
            if (item.getRoomType().equals(RoomType2.ROOM_TYPE_KAIHEI)){
                Glide.with(context).load(R.mipmap.kl_yx).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_FM)){
                Glide.with(context).load(R.mipmap.kl_fm).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_FEELING)){
                Glide.with(context).load(R.mipmap.kl_qg).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_PAIR)){
                Glide.with(context).load(R.mipmap.kl_jy).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_6)){
                Glide.with(context).load(R.mipmap.kl_cpdd).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_7)){
                Glide.with(context).load(R.mipmap.kl_zd).into(dy_img);
            }else if (item.getRoomType().equals(RoomType2.ROOM_TYPE_8)){
                Glide.with(context).load(R.mipmap.kl_kl).into(dy_img);
            }
            // Room cards show the room icon and the second sex icon; user cards below swap both.
            dy_img.setVisibility(View.VISIBLE);
            dy_sex_image.setVisibility(View.GONE);
            dy_sex_image1.setVisibility(View.VISIBLE);
        }else {
            //昵称
            dy_name_text.setText(item.getNickname());
            // City and constellation are each followed by " | " only when present. For example,
            // city "Beijing", no constellation and tall 170 give "Beijing | 170cm".
            String city="",starName="";
            if (item.getCity()!=null){
                city=item.getCity()+" | ";
            }
            if (item.getConstellation()!=null){
                starName=item.getConstellation()+" | ";
            }

            // The info line appears only when openUserInfo is 1.
            if (item.getOpenUserInfo()==1){
                dy_message_lay.setVisibility(View.VISIBLE);
            }else
                dy_message_lay.setVisibility(View.GONE);

            dy_time_text.setText(city+starName+ item.getTall()+"cm");

            rlContentLabel.setVisibility(View.VISIBLE);
            dy_label.setVisibility(View.VISIBLE);

            if(item.getMyLabels().equals("")){
                dy_label.setVisibility(View.GONE);
            }else {

                // split drops trailing empty strings, so "a,b" gives two labels while "," gives an
                // empty list and no adapter is set.
                List<String>labelList=Arrays.asList(item.getMyLabels().split(","));
                if(labelList.size()>0){
                    //标签流式布局
                    holder.getView(R.id.dy_label).setVisibility(View.VISIBLE);
                    dy_label.setVisibility(View.VISIBLE);
                    dy_label.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(labelList) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.lable_item,
                                    dy_label, false);
                            // Text colour and background are picked by the label's index through
                            // RandomColorUtils.
                            tv.setTextColor(Color.parseColor(RandomColorUtils.getInstance().getRandomColorId(position)));
                            tv.setBackground(RandomColorUtils.getInstance().getRandomDrawable(context,position));
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
            }

            //标签类型 1:组队开黑 2:扩列聊天 3:cpdd 4:心情纸飞机
            int tagType = item.getTagType();
            // Tag types 1 to 4 select their own badge; any other value shows the same badge as
            // type 2.
            if (tagType==1){
                holder.setText(R.id.bq_name, "组队开黑");
                Glide.with(context).load(R.mipmap.icon_kh).into(bq_img);
            }else if (item.getTagType()==2){
                holder.setText(R.id.bq_name, "扩列聊天");
                Glide.with(context).load(R.mipmap.icon_kl).into(bq_img);
            }else if (item.getTagType()==3){
                holder.setText(R.id.bq_name, "cpdd");
                Glide.with(context).load(R.mipmap.icon_cpdd).into(bq_img);
            }else if (item.getTagType()==4){
                holder.setText(R.id.bq_name, "心情纸飞机");
                Glide.with(context).load(R.mipmap.icon_fj).into(bq_img);
            }else{
                holder.setText(R.id.bq_name, "扩列聊天");
                Glide.with(context).load(R.mipmap.icon_kl).into(bq_img);
            }

            // Clears the slogan that a recycled room card may have left.
            dy_content_tv_guangchang.setText("");
            dy_content_tv_guangchang.setVisibility(View.GONE);

            dy_content_tv.setText(item.getContent());
            dy_content_tv.setVisibility(View.VISIBLE);

            dy_img.setVisibility(View.GONE);//房间图标

            dy_sex_image.setVisibility(View.VISIBLE);
            dy_sex_image1.setVisibility(View.GONE);

            String audio = item.getAudio();//语音
            String dy_image = item.getImage();

            //扩列图片
            if (!TextUtils.isEmpty(dy_image) && !dy_image.equals("")) {
                // An image field holds comma-separated entries, shown in a four-column grid. A new
                // FilterImageAdapter is created on every bind.
                dy_voice.setVisibility(View.GONE);
                dy_image_recyc.setVisibility(View.VISIBLE);

                final String[] imageList = dy_image.split(",");
                FilterImageAdapter imageAdapter = new FilterImageAdapter(context);
                dy_image_recyc.setNumColumns(4);
                dy_image_recyc.setAdapter(imageAdapter);

                // Cleared before filling, so the grid shows only this item's images.
                imageAdapter.getImageList().clear();
                for (int i = 0; i < imageList.length; i++) {
                    String iamgesObjectKey = imageList[i];
                    imageAdapter.getImageList().add(iamgesObjectKey);
                }
                imageAdapter.notifyDataSetChanged();

                /**
                 * 图片
                 */
                dy_image_recyc.setOnItemClickListener((parent, view, position, id) -> {
                    // Passes this bind's adapter, so the viewer opens on this card's images.
                    onImageItemClick(imageAdapter, parent, view, position, id);
                });
            }

            //扩列音频
            if (!item.isPlay()) {
                // While playing, the label shows the remaining seconds stored by onTick instead of
                // the total, so a full rebind mid-clip keeps the countdown.
                holder.setText(R.id.dy_voice_time, item.getAudioTime() + "“");
                holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);
            }else {
                holder.setText(R.id.dy_voice_time, item.getCurrentTime() + "“");
                holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_stop);
            }


            // Audio takes precedence: when both audio and images exist, the grid is hidden again.
            if (!TextUtils.isEmpty(audio) && !audio.equals("")) {
                dy_voice.setVisibility(View.VISIBLE);
                dy_image_recyc.setVisibility(View.GONE);

                // Hands this holder to playVoice; the timer callbacks use it to update the label
                // and icon and to find the row position.
                holder.getView(R.id.dy_voice_play).setOnClickListener(v->{
                    playVoice(item,holder,v);
                });

            }
        }


        //动态状态 如果相同 不显示
        if (item.getUserId() != LoginSession.getLoginData().getUserId()) {
            // For other users' items, roomStatus 0, 1 and 2 each show exactly one of the three
            // action buttons.
            int roomStatus = item.getRoomStatus();
            switch (roomStatus) {
                case 0:
                    out_zhaota.setVisibility(View.VISIBLE);
                    out_chat.setVisibility(View.GONE);
                    out_sayhi.setVisibility(View.GONE);
                    break;
                case 1:
                    out_zhaota.setVisibility(View.GONE);
                    out_chat.setVisibility(View.VISIBLE);
                    out_sayhi.setVisibility(View.GONE);
                    break;
                case 2:
                    out_zhaota.setVisibility(View.GONE);
                    out_chat.setVisibility(View.GONE);
                    out_sayhi.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // The user's own items show no action button.
            out_zhaota.setVisibility(View.GONE);
            out_chat.setVisibility(View.GONE);
            out_sayhi.setVisibility(View.GONE);
        }
    }

    /**
     * Empty payloads mean a full rebind through convert. Otherwise the first payload is read as a
     * String: "text_timer" rewrites the time label, and "text_stop_timer" also restores the play
     * icon when the item has stopped. Both updates are posted to the main handler.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, KuoLieBean.DataBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        if(payloads.isEmpty()){
            convert(holder,item);
        }else{
            // Only the first payload is read, and it is cast to String as this class sends.
            String str = (String) payloads.get(0);
            if ("text_timer".equals(str)){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String currentTime = item.getCurrentTime();
                        if (!item.isPlay()){
                            holder.setText(R.id.dy_voice_time,item.getAudioTime()+"");
                        }else{
                            holder.setText(R.id.dy_voice_time,item.getCurrentTime()+"“");
                            LogUtils.debugInfo("====倒计时更新======",currentTime+"");
                        }
                        LogUtils.debugInfo("====时间======",currentTime+"");
                    }
                });
                return;
            }else if ("text_stop_timer".equals(str)){
                LogUtils.debugInfo("====停止了哈哈哈======");

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String currentTime = item.getCurrentTime();
                        if (!item.isPlay()){
                            holder.setText(R.id.dy_voice_time,item.getAudioTime()+"");
                            holder.setImageResource(R.id.dy_voice_play,R.drawable.icon_play);
                            LogUtils.debugInfo("==停止==停止倒计时更新======",item.getAudioTime()+"");
                        }else{
                            holder.setText(R.id.dy_voice_time,item.getCurrentTime()+"“");
                            LogUtils.debugInfo("==停止==倒计时更新======",currentTime+"");
                        }
                        LogUtils.debugInfo("==停止==时间======",currentTime+"");
                    }
                });
                return;
            }
        }
    }

    /**
     * Exposes the latest countdown, which may be finished, cancelled or null.
     */
    public CountDownTimer getCountDownTimer(){
        return countDownTimer;
    }

    /**
     * Stores the listener in the listener field.
     */
    public void setListener(OnStopListener listener) {
        this.listener = listener;
    }
}
