/*
 * Binds feed posts into comm_dy_item rows. convert fills in the author, text, counters and tags,
 * then picks one media layout: a single sized image, a two-column grid for exactly four images, a
 * three-column grid for other counts, a voice bar, or nothing. Image taps open FullScreenUtil's
 * full-screen dialog. Voice taps go through MediaManager. When the player is prepared,
 * VoicePreparedListener starts a VoiceCountDownTimer and stores it in the shared timers map, which
 * cancelAllTimers walks. convertPayloads applies like, collect and share changes to a bound row
 * without a full rebind.
 */
package com.um.qianqian.adapter;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.um.qianqian.R;
import com.um.qianqian.bean.MeYiDuiBean;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.MediaManager;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicPostAdapter extends BaseQuickAdapter<MeYiDuiBean.DataBean, BaseViewHolder> {

    /**
     * Running countdowns, keyed by the hash code of a row's dy_voice_time view. A recycled row
     * reuses the same view and so the same key, which lets VoicePreparedListener.onPrepared find
     * and cancel the previous timer before storing a new one.
     */
    SparseArray<CountDownTimer> timers = new SparseArray<>();
    /**
     * Starts with an empty mutable list so data can be set or added later; every row inflates
     * comm_dy_item.
     */
    public DynamicPostAdapter() {
        super(R.layout.comm_dy_item, new ArrayList<MeYiDuiBean.DataBean>());
    }

    /**
     * Opens the preview at index 0 of the one-element list; the tapped view is not used.
     */
    private void showImagePreview(ArrayList<String> img, View view) {

        FullScreenUtil.showFullScreenDialog(mContext, 0, img);

    }

    /**
     * Opens the preview at the tapped cell's position in the grid adapter's URL list, so the
     * dialog starts on the image that was touched.
     */
    private void showGridImagePreview(FilterImageAdapter filterImageAdapter, AdapterView<?> parent, View v, int position, long id) {
        FullScreenUtil.showFullScreenDialog(mContext, position, filterImageAdapter.getItems());
    }

    /**
     * Same behaviour as showGridImagePreview; wired to grids whose image count is neither one nor
     * four.
     */
    private void showMultiImagePreview(FilterImageAdapter filterImageAdapter, AdapterView<?> parent, View v, int position, long id) {
        FullScreenUtil.showFullScreenDialog(mContext, position, filterImageAdapter.getItems());
    }

    /**
     * The bean's play flag picks the branch. When idle, MediaManager plays the clip
     * asynchronously, and VoicePreparedListener sets the flag and starts the countdown once the
     * player is ready. When playing, the flag is cleared, shequ_yuyin_bofang and the full duration
     * are restored, and the player is paused and released.
     */
    private void toggleVoicePlay(MeYiDuiBean.DataBean item, BaseViewHolder helper, View view) {

        if (!item.isPlay()) {

            LogUtils.debugInfo("====录音的地址",item.getAudio());

            MediaManager.playSoundAsync(item.getAudio(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion only the icon is reset here; the play flag is cleared by
                    // VoiceCountDownTimer.onFinish.
                    helper.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_bofang);

                }
            }, new VoicePreparedListener(DynamicPostAdapter.this, item, helper));

        } else {
            item.setPlay(false);

            helper.setImageResource(R.id.dy_voice_play, R.mipmap.shequ_yuyin_bofang);
            helper.setText(R.id.dy_voice_time, item.getAudio_time() + "s");
            MediaManager.pause();
            MediaManager.release();
        }
    }


    /**
     * Cancels every stored countdown. Entries stay in the map, so a later onPrepared for the same
     * row still finds its old timer, and cancelling it again does nothing.
     */
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }
        int size = timers.size();
        for (int i = 0; i < size; i++) {
            // Iterates by index with keyAt because the keys are view hash codes, not 0..size-1.
            CountDownTimer cancelItem = timers.get(timers.keyAt(i));
            if (cancelItem != null) {
                cancelItem.cancel();
            }
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MeYiDuiBean.DataBean data) {
        // Routes the like, collect, comment and forward buttons to BaseQuickAdapter's child-click
        // callback, so the adapter's owner decides what each tap does.
        helper.addOnClickListener(R.id.dianzan)
                .addOnClickListener(R.id.dy_collection)
                .addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zhuanfa);
        // All three media containers are made visible first because rows are recycled. The media
        // branch below then hides whichever ones this post does not use.
        helper.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_voice).setVisibility(View.VISIBLE);

        helper.setText(R.id.dy_name_text, data.getNickname());
        // Loading is skipped for an empty avatar URL; otherwise no_tou serves as both the
        // placeholder and the error image.
        if (!TextUtils.isEmpty(data.getHeadimgurl())) {
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().url(data.getHeadimgurl()).placeholder(R.mipmap.no_tou)
                    .imageView((ImageView) helper.getView(R.id.dy_head_image)).errorPic(R.mipmap.no_tou).build()); //Glide加载图片
        }

        String content = data.getContent();

        // Any non-empty text shows dy_lookmore_tv at first, and the pre-draw check below then
        // settles visibility from the real line count.
        if (content != null && content.length() != 0) {
            helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
        }
        // Runs just before drawing, after the content TextView has been laid out, so getLineCount
        // reflects the wrapped text. Seven or more lines keep dy_lookmore_tv visible; fewer hide
        // it.
        helper.getView(R.id.dy_lookmore_tv).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = ((TextView) helper.getView(R.id.dy_content_tv)).getLineCount();
                if (lineCount >= 7) {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);

                    helper.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    helper.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        helper.setText(R.id.dy_content_tv, content);
        helper.setText(R.id.dy_fabulous, data.getPraise_num() + "");
        // is_praise and is_collect treat 1 as set; any other value draws the unset icon.
        if (data.getIs_praise() == 1) {
            helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_yidianzan);
        } else {
            helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_dianzan);
        }
        helper.setText(R.id.dy_share, data.getForward_num() + "");

        helper.setText(R.id.dy_comment, data.getTalk_num() + "");

        if (data.getIs_collect() == 1) {
            helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_yishoucang);
        } else {
            helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_shoucang);
        }
        // sex 1 selects gender_boy; every other value selects gender_girl.
        if (data.getSex() == 1) {
            helper.setImageResource(R.id.dy_sex_image, R.mipmap.gender_boy);
        } else {
            helper.setImageResource(R.id.dy_sex_image, R.mipmap.gender_girl);
        }
        // getAddtime must not return null here. An empty value leaves dy_time_text as the recycled
        // row last set it.
        if (!data.getAddtime().isEmpty()) {
            helper.setText(R.id.dy_time_text, TimeUtil.chatTimee(data.getAddtime()));
        }

        // 具体的内容：音频、图片
        String audio = data.getAudio();

        String image = data.getImage();
        /**   一张图单独显示
         *     4图两列网格显示
         *     其余网格显示
         *
         * */

        //处理播放暂停的问题

        if (!data.isPlay()) {
            // While a clip is playing, the countdown owns this text, so the duration is written
            // only for idle posts. For example, audio_time "15" shows "15s".
            helper.setText(R.id.dy_voice_time,data.getAudio_time() + "s");
        }

        // Images take priority over audio: a post with both shows only its pictures, and the voice
        // bar is hidden. The number of comma-separated URLs picks the layout, e.g. "a,b,c,d" gives
        // 4.
        if (image != null && image.length() != 0 && !("").equals(image)) {
            String[] imageUrls = image.split(",");
            int length = imageUrls.length;
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
            if (length == 1) {
                ArrayList<String> imageLists = new ArrayList<>();
                imageLists.add(imageUrls[0]);
                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                ImageView dy_oneimage_iv = helper.getView(R.id.dy_oneimage_iv);
                int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(mContext);
                // 屏幕适配
                int availableWidth = screenWidth - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 24);
                // The single image and the four-image grid both take two thirds of the screen
                // width minus 24dp. For example, 1080px at density 3 gives (1080 − 72) × 2 / 3 =
                // 672px.
                int width = availableWidth * 2 / 3;

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dy_oneimage_iv.getLayoutParams();
                layoutParams.width = width;
                dy_oneimage_iv.setLayoutParams(layoutParams);


                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder().url(imageUrls[0]).placeholder(R.mipmap.no_tu)
                        .imageView((ImageView) helper.getView(R.id.dy_oneimage_iv)).errorPic(R.mipmap.no_tu).build());//Glide加载图片
                // A fresh one-element list is captured per bind, so the preview shows only this
                // post's image.
                helper.getView(R.id.dy_oneimage_iv).setOnClickListener(v -> showImagePreview(imageLists, v));
            } else if (length == 4) {
                // A new FilterImageAdapter per bind keeps each row's URL list apart from what a
                // recycled row held.
                FilterImageAdapter filterImageAdapter = new FilterImageAdapter(mContext);
                MyGridView dy_image_recyc = helper.getView(R.id.dy_image_recyc);
                int screenWidth = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(mContext);
                // 屏幕适配
                int availableWidth = screenWidth - com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(mContext, 24);
                int width = availableWidth * 2 / 3;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dy_image_recyc.getLayoutParams();
                layoutParams.width = width;
                dy_image_recyc.setLayoutParams(layoutParams);
                // Two columns inside the narrowed width lay the four images out as a 2×2 block.
                dy_image_recyc.setNumColumns(2);
                dy_image_recyc.setAdapter(filterImageAdapter);
                filterImageAdapter.getItems().clear();
                for (int i = 0; i < imageUrls.length; i++) {
                    filterImageAdapter.getItems().add(imageUrls[i]);
                }
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);


                // notifyDataSetChanged makes the grid pick up the URLs that were added after
                // setAdapter.
                filterImageAdapter.notifyDataSetChanged();
                dy_image_recyc.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> showGridImagePreview(filterImageAdapter, parent, view, position, id));


            } else {
                FilterImageAdapter filterImageAdapter = new FilterImageAdapter(mContext);
                MyGridView dy_image_recyc = helper.getView(R.id.dy_image_recyc);
                // A row that showed four pictures left the grid narrowed to two columns; the
                // layout's full width and three columns come back.
                ViewGroup.LayoutParams layoutParams = dy_image_recyc.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                dy_image_recyc.setLayoutParams(layoutParams);
                dy_image_recyc.setNumColumns(3);
                dy_image_recyc.setAdapter(filterImageAdapter);
                for (int i = 0; i < imageUrls.length; i++) {
                    filterImageAdapter.getItems().add(imageUrls[i]);
                }
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                filterImageAdapter.notifyDataSetChanged();
                dy_image_recyc.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> showMultiImagePreview(filterImageAdapter, parent, view, position, id));


            }
        } else if (audio != null && audio.length() != 0 && !("").equals(audio)) {
            // Audio-only posts hide both image views and keep dy_voice visible.
            helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            // The lambda captures this bind's bean and holder, so a tap acts on the post bound by
            // the most recent convert.
            helper.getView(R.id.dy_voice_play).setOnClickListener(v -> toggleVoicePlay(data, helper, v));

        } else {
            // Text-only posts hide every media container.
            helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
        }

        // 标签显示
        String labels = data.getTags_str();
        // getTags_str must not be null. An empty string makes the tag area INVISIBLE, so it still
        // keeps its layout space.
        if (!labels.isEmpty()) {
            helper.getView(R.id.dy_label).setVisibility(View.VISIBLE);
            ArrayList<String> label = new ArrayList<>();
            String[] labelss = labels.split(",");
            for (int i = 0; i < labelss.length; i++) {
                label.add(labelss[i]);
            }
            TagFlowLayout tag = helper.getView(R.id.dy_label);
            // A new TagAdapter per bind replaces any tags left from a recycled row. Each tag
            // inflates bule_lable_item and returns its label_text_item TextView with the tag text.
            tag.setAdapter(new TagAdapter<String>(label) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View itemview = LayoutInflater.from(mContext).inflate(R.layout.bule_lable_item, null);
                    final TextView textView = itemview.findViewById(R.id.label_text_item);
                    textView.setText(s);
                    return textView;
                }
            });

        } else {// 隐藏标签
            helper.getView(R.id.dy_label).setVisibility(View.INVISIBLE);
        }


    }

    /**
     * An empty payload list means a full rebind through convert. Otherwise the first payload
     * updates both the bean and the matching views, so the data stays in step without a rebind.
     * For example, "like" with praise_num 9 sets is_praise to 1, stores 10 and shows "10".
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MeYiDuiBean.DataBean data, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, data, payloads);
        if (payloads.isEmpty()) {
            convert(helper, data);
        } else {
            // Only the first payload is read, and it must be a String for the cast to succeed.
            String jjja = (String) payloads.get(0);
            int praise_num = data.getPraise_num();
            if ("like".equals(jjja)) {
                data.setIs_praise(1);
                data.setPraise_num(praise_num + 1);
                helper.setText(R.id.dy_fabulous, data.getPraise_num() + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_yidianzan);
            } else if ("unlike".equals(jjja)) {
                data.setIs_praise(0);
                data.setPraise_num(praise_num - 1);
                helper.setText(R.id.dy_fabulous, data.getPraise_num() + "");
                helper.setImageResource(R.id.dianzan_image, R.drawable.dongtai_hudong_dianzan);
            } else if ("likeSC".equals(jjja)) {
                data.setIs_collect(1);
                helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_yishoucang);
            } else if ("unlikeSC".equals(jjja)) {
                data.setIs_collect(0);
                helper.setImageResource(R.id.dy_collection, R.drawable.dongtai_hudong_shoucang);
            } else if ("share".equals(jjja)) {

                // "share" only displays forward_num + 1; the count stored in the bean is left
                // unchanged.
                helper.setText(R.id.dy_share, String.valueOf(data.getForward_num() + 1));
            }
        }
    }


}
