/*
 * Binds feed entries to a recycled list row and switches between two presentations by viewMode: 0
 * is the home layout and any other value is the guangchang layout. convert does a full bind, and
 * convertPayloads handles partial refreshes keyed by string payloads for like, collect and share
 * counts and for the voice countdown label. Voice playback is shared by all rows. toggleVoice asks
 * MediaManager to prepare audio asynchronously, and VoicePreparedListener starts the player and a
 * one-second VoiceCountDownTimer stored in countDownTimer. That timer pushes "text_timer" payloads
 * to its row on each tick. The items' play flags, isVoiceIdle and countDownTimer together record
 * which row is playing, so starting another row or onLazyAfterView can stop it first.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.RecommendedDynamicBean;
import com.um.qianqian.popup.MoreActionDialog;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the lazy visibility callbacks so the host can stop voice playback when its page
 * changes; only onLazyAfterView has a body.
 */
public class DynamicListAdapter extends BaseQuickAdapter<RecommendedDynamicBean.DataBean, BaseViewHolder> implements ImmersionOwner {


    /**
     * Shown from the tap on the voice bar until the player reports it is prepared, then dismissed
     * in onPrepared.
     */
    public LoadingDailog loadingDialog;
    private static MediaPlayer mediaPlayer;


    /**
     * Holds the countdown of whichever row is playing; each new playback replaces it, and toggling
     * off or an interruption cancels it.
     */
    CountDownTimer countDownTimer;
    /**
     * False from the moment async playback is requested until the user stops it or the countdown
     * finishes. Together with a non-null countDownTimer it tells whether a running countdown has
     * to be stopped before another one starts.
     */
    boolean isVoiceIdle = true;
    /**
     * 0 selects the home layout in convert; every other value takes the guangchang branches.
     */
    private int viewMode = 0;
    /**
     * Main-looper handler that the countdown payload branches post their label updates through.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    private Context context;
    private FragmentManager fragmentManager;


    /**
     * The list starts empty with the shared row layout, and viewMode stays fixed for the adapter's
     * life. The loading dialog can be cancelled and dismissed by touching outside it.
     */
    public DynamicListAdapter(Context context, FragmentManager fragmentManager, int viewMode) {
        super(R.layout.comm_dy_item, new ArrayList<>());

        this.context = context;
        this.viewMode = viewMode;
        this.fragmentManager = fragmentManager;


        loadingDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")//设置显示的文字
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }


    @Override
    public void onLazyAfterView() {
        // Cancels the countdown, pauses the audio and clears the play flag of the first playing
        // item, then refreshes that row with "text_stop_timer" so it shows the duration and the
        // play icon again. If no item is flagged, position stays 0 and row 0 gets the payload. On
        // an empty list getItemCount is 0, so the guard skips the notify.
        if (countDownTimer != null && !isVoiceIdle) {
            countDownTimer.cancel();//停止语音的倒计时
            MediaManager.pause();//暂停语音
            List<RecommendedDynamicBean.DataBean> data = getData();
            int size = data.size();
            int position = 0;
            for (int i = 0; i < size; i++) {
                RecommendedDynamicBean.DataBean dataBean = data.get(i);
                if (dataBean.isPlay()) {
                    position = i;
                    dataBean.setPlay(false);
                    break;
                }

            }
            LogUtils.debugInfo("==正在倒计时，要停止它");
            if (position < getItemCount()) {
                notifyItemChanged(position, "text_stop_timer");
            }


        }


    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public boolean immersionBarEnabled() {
        // Reports the immersion bar as disabled for this owner, and the surrounding empty
        // callbacks do nothing.
        return false;
    }

    @Override
    public void onInvisible() {

    }


    @Override
    public void onLazyBeforeView() {

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RecommendedDynamicBean.DataBean itemData) {


        // These child ids are reported through the adapter's item child click callback set by the
        // host; the voice bar, grid and more button get their own listeners further down.
        helper
                .addOnClickListener(R.id.dianzan)//点赞
                .addOnClickListener(R.id.dy_collection)//收藏
                .addOnClickListener(R.id.pinglun)//评论
                .addOnClickListener(R.id.zhuanfa)//转发
                .addOnClickListener(R.id.dy_lookmore_tv)//更多
                .addOnClickListener(R.id.dy_head_image)//头像
                .addOnClickListener(R.id.dy_oneimage_iv)//单图
                .addOnClickListener(R.id.out_zhaota)//找他
                .addOnClickListener(R.id.out_sayhi);//打招呼

        ImageView dyOneimageIv;
        LinearLayout zhengge_item;//整个item
        LinearLayout out_zhaota;//《找他》布局容器
        LinearLayout out_sayhi;//《打招呼》

        zhengge_item = helper.getView(R.id.zhengge_item);
        out_zhaota = helper.getView(R.id.out_zhaota);
        out_sayhi = helper.getView(R.id.out_sayhi);
        dyOneimageIv = helper.getView(R.id.dy_oneimage_iv);

        //默认全部显示出来，根据实体类数据决策是否显示
        dyOneimageIv.setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_voice).setVisibility(View.VISIBLE);
        // is_room == 1 shows the "find" action and hides say-hi. Otherwise "find" is hidden and
        // say-hi is shown. Either action shows only when viewMode == 0, so in the guangchang
        // layout both are hidden.
        if (itemData.getIs_room() == 1) {//有房间号的
            //找他
            if (viewMode == 0) {//主页来的 显示
                out_zhaota.setVisibility(View.VISIBLE);//找他
            } else {
                out_zhaota.setVisibility(View.GONE);//找他
            }


            //打招呼布局
            out_sayhi.setVisibility(View.GONE);//打招呼
        } else   //无房间号的
        {
            //隐藏找他布局
            out_zhaota.setVisibility(View.GONE);
            if (viewMode == 0) {
                out_sayhi.setVisibility(View.VISIBLE);//打招呼
            } else {
                out_sayhi.setVisibility(View.GONE);//打招呼
            }
        }


        //昵称
        helper.setText(R.id.dy_name_text, itemData.getNickname());
        //头像
        if (!TextUtils.isEmpty(itemData.getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                    .builder()
                    .url(itemData.getHeadimgurl())
                    .placeholder(R.mipmap.no_tou)
                    .imageView(helper.getView(R.id.dy_head_image))
                    .errorPic(R.mipmap.no_tou)
                    .build());
        }
        //内容

        String content = itemData.getContent();
        // In mode 0 the text goes to dy_content_tv. In other modes it goes to
        // dy_content_tv_guangchang, and dy_content_tv becomes INVISIBLE so it still keeps its
        // space. With no content, dy_content_tv is INVISIBLE and the guangchang text is GONE.
        if (null != content && content.length() != 0) {
            if (viewMode == 0) {
                helper.getView(R.id.dy_content_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.dy_content_tv, content);

                helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
                helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
                helper.setText(R.id.dy_content_tv_guangchang, content);
            }

        } else {
            helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);

            helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.dy_content_tv_guangchang);
        ViewTreeObserver vto = textView.getViewTreeObserver();
        // One-shot pre-draw hook: once the guangchang text is laid out, its line count decides
        // whether the "more" button shows. It then removes itself so it does not fire on every
        // frame.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 获取布局完成后的一些属性
                int lineCount = textView.getLineCount();
                // For example, a text laid out on 3 or more lines shows dy_lookmore_tv, and one on
                // 2 lines hides it.
                if (lineCount >= 3) {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                }

                // 移除监听器
                helper.getView(R.id.dy_content_tv_guangchang).getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning true lets the pending frame draw.
                return true;
            }
        });
        //点赞数
        helper.setText(R.id.dy_fabulous, itemData.getPraise_num() + "");
        //是否点赞
        if (itemData.getIs_praise() == 1) {
            //已点赞
            helper.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
        } else {
            //未点赞
            helper.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
        }
        //评论数
        helper.setText(R.id.dy_comment, itemData.getTalk_num() + "");

        //性别 1 男
        if (viewMode == 0) {
            // A sex value of 1 picks the male icon and background; every other value, including 0,
            // picks the female ones. The guangchang branch uses one shared background for both.
            if (itemData.getSex() == 1) {
                //男
                helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);

                //整个item背景
                zhengge_item.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);

            } else {
                //女
                helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);

                //整个item背景
                zhengge_item.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
            }
        } else {//广场调取
            if (itemData.getSex() == 1) {
                //男
                helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
            } else {
                //女
                helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
            }

            //整个item背景
            zhengge_item.setBackgroundResource(R.drawable.shape_guangchang_item_bg);


        }
        // An idle row shows the full audio_time. A playing row shows currentTime, which the
        // countdown rewrites each second; both get the closing quote mark appended.
        if (!itemData.isPlay()) {//没有播放，展示时长和播放图案
            helper.setText(R.id.dy_voice_time, itemData.getAudio_time() + "“");
            helper.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);

        } else {//正在播放，停止图案，显示倒计时
            helper.setText(R.id.dy_voice_time, itemData.getCurrentTime() + "“");
            helper.setImageResource(R.id.dy_voice_play, R.drawable.icon_stop);
        }


        String audio = itemData.getAudio();
        String image = itemData.getImage();
        //图片和语音分别都是 image  audio
        if (null == image || image.length() == 0) {
            //图片没得
            if (null == audio || audio.length() == 0 || "".equals(audio)) {
                //也没得语音
                //隐藏单图、多图和语音
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                // No images and no audio: all three media views are hidden.
                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                helper.getView(R.id.dy_voice).setVisibility(View.GONE);

            } else {
                //有语音
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                // Playback toggling is wired only for items with audio and no images.
                helper.getView(R.id.dy_voice).setOnClickListener(view -> toggleVoice(itemData, helper, view));

            }

        } else {
            //图片有的
            String[] split = image.split(",");
            // Splitting the comma-joined URLs, so "u1,u2" gives length 2. Whenever there are
            // images the voice bar is hidden, even if the item also has audio.
            int length = split.length;
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
            // A single URL loads into the single image view, and a tap opens the full-screen
            // viewer at index 0 with a one-element list.
            if (length == 1) {
                ArrayList<String> list = new ArrayList<>();
                String s = split[0];
                list.add(s);
                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                        .builder()
                        .url(s)
                        .placeholder(R.mipmap.no_tu)
                        .imageView(helper.getView(R.id.dy_oneimage_iv))
                        .errorPic(R.mipmap.no_tu)
                        .build());
                //点击预览
                helper.getView(R.id.dy_oneimage_iv).setOnClickListener(view -> previewSingleImage(list, view));

            } else {

                // Four URLs and any other count above one bind the same way: a new
                // FilterImageAdapter on the grid, filled with every URL. They differ only in the
                // preview method that receives taps, and both open the viewer at the tapped
                // position.
                if (length == 4) {
                    // 4张图片
                    FilterImageAdapter gridImageAdapter = new FilterImageAdapter(context);
                    MyGridView dy_image_recyc = helper.getView(R.id.dy_image_recyc);
                    dy_image_recyc.setAdapter(gridImageAdapter);
                    // The adapter is new on every bind; clearing its list before filling keeps it
                    // to exactly this item's URLs.
                    gridImageAdapter.getImageList().clear();
                    for (int i = 0; i < split.length; i++) {
                        gridImageAdapter.getImageList().add(split[i]);
                    }
                    helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                    gridImageAdapter.notifyDataSetChanged();
                    dy_image_recyc.setOnItemClickListener((parent, view, position, id) -> previewGridImageFour(gridImageAdapter, parent, view, position, id));
                } else {


                    //其他数量的图片
                    FilterImageAdapter gridImageAdapter = new FilterImageAdapter(context);
                    // Same grid binding as the four-image case, for counts such as 2, 3 or 9.
                    MyGridView dy_image_recyc = helper.getView(R.id.dy_image_recyc);
                    dy_image_recyc.setAdapter(gridImageAdapter);
                    gridImageAdapter.getImageList().clear();
                    for (int i = 0; i < split.length; i++) {
                        gridImageAdapter.getImageList().add(split[i]);
                    }
                    helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                    gridImageAdapter.notifyDataSetChanged();


                    //点击预览
                    dy_image_recyc.setOnItemClickListener((parent, view, position, id) -> previewGridImage(gridImageAdapter, parent, view, position, id));
                }


            }


        }

        //标签
        List<String> labelString = new ArrayList<>();
        String tags_str = itemData.getTags_str();
        // Tags are comma-joined. Each becomes a chip with every '#' removed, the first chip gets
        // the first-chip color and shape, and the rest get the other style. For example, "#a,#b"
        // gives chip "a" in the first style and "b" in the other.
        if (!tags_str.isEmpty()) {
            helper.getView(R.id.dy_label).setVisibility(View.VISIBLE);
            //有数据  按照 英文逗号拼接的
            labelString.clear();
            String[] split = tags_str.split(",");
            for (int i = 0; i < split.length; i++) {
                labelString.add(split[i]);
            }

            TagFlowLayout labelLayout = helper.getView(R.id.dy_label);
            labelLayout.setAdapter(new TagAdapter<String>(labelString) {
                @Override
                public View getView(FlowLayout parent, int position, String title) {

                    TextView tv;
                    // Inflated without a parent, and only the inner TextView is returned to the
                    // flow layout.
                    View viewLabel = LayoutInflater.from(context).inflate(R.layout.bule_lable_item, null);
                    tv = viewLabel.findViewById(R.id.label_text_item);
                    tv.setText(title.replace("#", ""));
                    if (position == 0) {
                        tv.setTextColor(Color.parseColor("#fff758ff"));
                        tv.setBackgroundResource(R.drawable.bule_lable_item_shape_first);
                    } else {
                        tv.setTextColor(Color.parseColor("#808F8A99"));
                        tv.setBackgroundResource(R.drawable.bule_lable_item_shape_other);
                    }
                    return tv;
                }


            });
        } else {
            helper.getView(R.id.dy_label).setVisibility(View.GONE);
        }
        //更多按钮       MoreActionDialog
        helper.getView(R.id.dy_more_image).setOnClickListener(this::showMoreDialog);

        // Final mode pass. Mode 0 writes fixed profile text, forces dy_label visible and
        // dy_lookmore_tv gone whatever the tags or line count, and picks the head background by
        // sex. Other modes show the follow, count and address rows, hide the labels and the home
        // text, and hide the voice bar even when the item has audio.
        if (viewMode == 0) {//主页
            //固定-北京 | 魔蝎座  | 166cm
            helper.setText(R.id.dy_time_text, "北京 | 魔蝎座 | 166cm");
            //首页  影藏
            helper.getView(R.id.ll_guanzhu_gengduo).setVisibility(View.GONE);
            helper.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.GONE);
            helper.getView(R.id.llDizhi).setVisibility(View.GONE);
            helper.getView(R.id.rlContentLabel).setVisibility(View.VISIBLE);
            //头像背景
            if (itemData.getSex() == 1) {
                //男
                helper.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
            } else {
                //女
                helper.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
            }

            //首页 影藏更多按钮
            helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
            //首页展示
            helper.getView(R.id.dy_label).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_shouye_text).setVisibility(View.VISIBLE);
        } else {
            //时间
            if (!itemData.getAddtime().isEmpty()) {
                helper.setText(R.id.dy_time_text, TimeUtil.chatTimee(itemData.getAddtime()));
            }

            //广场  展示
            helper.getView(R.id.ll_guanzhu_gengduo).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.VISIBLE);
            helper.getView(R.id.llDizhi).setVisibility(View.VISIBLE);
            //影藏上方人员信息
            helper.getView(R.id.rlContentLabel).setVisibility(View.GONE);
            //广场头像背景
            helper.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.bg_guangchang_header);

            //广场 影藏
            helper.getView(R.id.dy_label).setVisibility(View.GONE);
            helper.getView(R.id.ll_shouye_text).setVisibility(View.GONE);
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
        }

    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, RecommendedDynamicBean.DataBean item, @NonNull List<Object> payloads) {
        // Partial refresh. An empty payload list falls back to a full convert. Otherwise only the
        // first payload is read, cast to String, and matched against the known keys; an unmatched
        // key changes nothing.
        super.convertPayloads(helper, item, payloads);
        //如果传的参数为空，就是默认刷新
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            String type = (String) payloads.get(0);
            int praiseNum = item.getPraise_num();
            // Mutates the item as well as the view, so a later full bind shows the same state. For
            // example, a count of 5 becomes 6 on "like" and 6 becomes 5 on "unlike".
            if ("like".equals(type)) {
                //点赞
                item.setIs_praise(1);
                item.setPraise_num(praiseNum + 1);
                helper.setText(R.id.dy_fabulous, item.getPraise_num() + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
            } else if ("unlike".equals(type)) {
                item.setIs_praise(0);
                item.setPraise_num(praiseNum - 1);
                helper.setText(R.id.dy_fabulous, item.getPraise_num() + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
            } else if ("likeSC".equals(type)) {
                //收藏
                item.setIs_collect(1);
                // The collect keys only flip is_collect and swap the dy_collection icon; no count
                // is kept.
                helper.setImageResource(R.id.dy_collection, R.drawable.icon_cpdd);
            } else if ("unlikeSC".equals(type)) {
                item.setIs_collect(0);
                helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_shoucang);
            } else if ("share".equals(type)) {
                // forward_num is incremented and stored, so each share payload adds one to the
                // stored count.
                int forwardNum = item.getForward_num();
                // A share count of 3 is stored and shown as 4, and each further share payload adds
                // one more.
                item.setForward_num(forwardNum + 1);
                helper.setText(R.id.dy_share, "" + (forwardNum + 1));
                LogUtils.debugInfo("====木木木木", "" + forwardNum);
            } else if ("text_timer".equals(type)) {

                // Posted to the main looper. While playing, the label shows currentTime plus the
                // quote mark, so "7" is shown as "7“". Once the play flag is cleared it falls back
                // to audio_time without the mark.
                handler.post(() -> {
                    String currentTime = item.getCurrentTime();//当前时间
                    if (item.isPlay()) {//是播放状态
                        helper.setText(R.id.dy_voice_time, item.getCurrentTime() + "“");
                        item.getForward_num();
                        LogUtils.debugInfo("====倒计时更新======", "" + currentTime);

                    } else {//没有播放

                        helper.setText(R.id.dy_voice_time, item.getAudio_time());
                    }
                    LogUtils.debugInfo("====时间======", "" + currentTime);

                });


            } else if ("text_stop_timer".equals(type)) {
                LogUtils.debugInfo("====停止了哈哈哈======");
                // Same as "text_timer", except that the non-playing case also restores the play
                // icon; onLazyAfterView and toggleVoice send this key after clearing the flag.
                handler.post(() -> {
                    String currentTime = item.getCurrentTime();//当前时间
                    if (item.isPlay()) {//是播放状态
                        helper.setText(R.id.dy_voice_time, item.getCurrentTime() + "“");
                        LogUtils.debugInfo("==停止==倒计时更新======", "" + currentTime);

                    } else {//没有播放

                        helper.setText(R.id.dy_voice_time, item.getAudio_time());
                        helper.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);

                        LogUtils.debugInfo("==停止==停止倒计时更新======", "" + item.getAudio_time());
                    }
                    LogUtils.debugInfo("==停止==时间======", "" + currentTime);

                });
            }

        }

    }

    /**
     * Opens the full-screen viewer at index 0; the clicked view is not used.
     */
    private void previewSingleImage(ArrayList<String> list, View view) {
        FullScreenUtil.showFullScreenDialog(context, 0, list);
    }

    private void previewGridImageFour(FilterImageAdapter gridImageAdapter, AdapterView<?> parent, View view, int position, long id) {
        // Opens the viewer on the grid adapter's whole URL list, starting at the tapped index.
        FullScreenUtil.showFullScreenDialog(context, position, gridImageAdapter.getImageList());
    }

    private void previewGridImage(FilterImageAdapter gridImageAdapter, AdapterView<?> parent, View view, int position, long id) {
        // Identical to the four-image preview; the row id is ignored.
        FullScreenUtil.showFullScreenDialog(context, position, gridImageAdapter.getImageList());
    }

    private void toggleVoice(RecommendedDynamicBean.DataBean itemData, BaseViewHolder helper, View view) {
        // Starting playback shows the loading dialog, stops any other row's running countdown the
        // same way onLazyAfterView does, marks the adapter busy, and requests async preparation.
        // VoicePreparedListener then starts the audio, sets the play flag and creates the timer.
        if (!itemData.isPlay()) {//没播放

            if (null != loadingDialog) {
                loadingDialog.show();
            }
            if (countDownTimer != null && !isVoiceIdle) {
                countDownTimer.cancel();//停止语音的倒计时
                MediaManager.pause();//暂停语音
                List<RecommendedDynamicBean.DataBean> data = getData();
                int size = data.size();
                int position = 0;
                for (int i = 0; i < size; i++) {
                    RecommendedDynamicBean.DataBean dataBean = data.get(i);
                    if (dataBean.isPlay()) {
                        position = i;
                        dataBean.setPlay(false);
                        break;
                    }

                }
                LogUtils.debugInfo("==正在倒计时，要停止它");
                if (position < getItemCount()) {
                    notifyItemChanged(position, "text_stop_timer");
                }


            }
            // Set before preparation finishes, so the adapter counts as busy during the wait for
            // onPrepared.
            isVoiceIdle = false;
            MediaManager.playSoundAsync(itemData.getAudio(), null, new VoicePreparedListener(this, itemData, helper));
        } else {
            // Stopping clears the flag, cancels the timer, marks the adapter idle and resets this
            // row directly. It then pauses and releases the shared player, so the next play has to
            // prepare again.
            itemData.setPlay(false);
            if (countDownTimer != null) {
                countDownTimer.cancel();//停止语音的倒计时
            }
            isVoiceIdle = true;
            helper.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);
            helper.setText(R.id.dy_voice_time, itemData.getAudio_time());
            MediaManager.pause();//暂停语音
            MediaManager.release();//释放资源
        }

    }

    /**
     * Carries the tapped item and its holder into the async callback. As an inner class it reads
     * loadingDialog and assigns countDownTimer on the enclosing adapter, which is the same
     * instance as its adapter field.
     */
    class VoicePreparedListener implements MediaPlayer.OnPreparedListener {

        final DynamicListAdapter adapter;
        final RecommendedDynamicBean.DataBean bean;
        final BaseViewHolder holder;

        VoicePreparedListener(DynamicListAdapter adapter, RecommendedDynamicBean.DataBean bean, BaseViewHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.holder = holder;
        }

        @Override
        public void onPrepared(MediaPlayer player) {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            bean.setPlay(true);//这是播放
            holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_stop);
            player.start();
            // audio_time such as "12s" loses the 's' and spaces, giving 12 and then 12000 ms. A
            // value that is not an integer after stripping makes Integer.parseInt throw
            // NumberFormatException.
            long totalTime = Integer.parseInt(bean.getAudio_time().replace("s", "").trim()) * 1000L;
            // The timer is kept on the adapter so a later toggle or onLazyAfterView can cancel it. It
            // ticks every 1000 ms.
            countDownTimer = new VoiceCountDownTimer(this, totalTime, 1000);
            countDownTimer.start();

        }

        /**
         * Ticks once a second while the voice plays, storing the seconds left on the item and
         * refreshing the bound row through a payload.
         */
        class VoiceCountDownTimer extends CountDownTimer {
            final VoicePreparedListener listener;

            VoiceCountDownTimer(VoicePreparedListener listener, long totalTime, long interval) {
                super(totalTime, interval);
                this.listener = listener;
            }

            @Override
            public void onTick(long millisUntilFinished) {//每隔一秒执行一次的方法
                // Integer division truncates, so 11999 ms left is stored as "11".
                long timeLeft = millisUntilFinished / 1000;//当前剩余时间的秒数
                bean.setCurrentTime((int) timeLeft + "");
                LogUtils.debugInfo("====倒计时", timeLeft + "“");
                // The holder's current adapter position, so the payload reaches the row where this
                // holder now sits.
                int holderPosition = holder.getPosition();//当前位置下标
                if (holderPosition < listener.adapter.getItemCount()) {
                    adapter.notifyItemChanged(holderPosition, "text_timer");
                }
            }

            @Override
            public void onFinish() {
                int boundPosition = holder.getPosition();
                // Writes the finished state straight into the holder only while it is still bound
                // to this item, so a recycled holder showing another item is left alone.
                if (boundPosition >= 0 && boundPosition < getData().size() && getData().get(boundPosition) == bean) {
                    holder.setText(R.id.dy_voice_time, bean.getAudio_time());
                    holder.setImageResource(R.id.dy_voice_play, R.drawable.icon_play);
                }
                // Finishing releases the shared player and clears the flag before the payload, so
                // the "text_timer" refresh takes the non-playing branch and shows audio_time.
                MediaManager.pause();//暂停语音
                MediaManager.release();//释放资源
                bean.setPlay(false);
                int holderPosition = holder.getPosition();//当前位置下标
                if (holderPosition < listener.adapter.getItemCount()) {
                    adapter.notifyItemChanged(holderPosition, "text_timer");
                }
                // Marks the adapter idle so the next play request skips the stop-previous step.
                adapter.isVoiceIdle = true;
            }


        }
    }

    public void releaseResources() {

    }

    private void showMoreDialog(View view) {
        // A new dialog on every click, shown under a fixed tag on the fragment manager passed to
        // the constructor.
        MoreActionDialog moreActionDialog = new MoreActionDialog();
        moreActionDialog.show(fragmentManager, "GuangChangMoreDailog");
    }
}
