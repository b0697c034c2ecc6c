/*
 * Binds each square-feed dynamic to a comm_dy_item row. A row shows the avatar with an optional
 * SVGA head frame, HTML content, like and collect icons, a follow button and a location. It also
 * shows one image or an image grid, and an optional video with a first-frame cover. Child clicks
 * are registered with the base adapter for the host to handle, while image and video taps open
 * full-screen dialogs through FullScreenUtil. The more button opens a self or other action dialog,
 * whose chosen action goes to the ActionListener2 set by the host. convertPayloads patches the
 * like and collect state in place when it gets a String payload, and does a full convert when
 * there is no payload.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.TopicListBean;
import com.um.qianqian.bean.XuanzeLabelBean;
import com.um.qianqian.popup.MoreActionDialog;
import com.um.qianqian.popup.SelfMoreActionDialog;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.view.MyGridView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class SquareDynamicAdapter2 extends BaseQuickAdapter<TopicListBean.DataBean.DynamicListBean, BaseViewHolder> {

    /**
     * Points at the preview views of the row most recently bound; convert reassigns it on every
     * call, so during a call it refers to that call's row.
     */
    ImageView preView;
    ImageView preViewButton;
    private ArrayList<String> imageList = new ArrayList<>();

    boolean enabled = true;
    Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer;
    private FragmentManager fragmentManager;

    List<XuanzeLabelBean> selectedLabels = new ArrayList<>();

    /**
     * The list starts empty. The FragmentManager is kept for showing the more-action dialogs, and
     * the context is used only to build the cancelable loading dialog exposed as loadingDialog.
     */
    public SquareDynamicAdapter2(Context context, FragmentManager fragmentManager) {
        super(R.layout.comm_dy_item, new ArrayList<>());
        this.fragmentManager = fragmentManager;
        this.loadingDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true).setCancelOutside(true).create();
    }

    /**
     * One adapter-wide playback flag: 0 for paused or not started, 1 for playing, 3 for completed.
     * Every row's video state listener writes it and every row's video click handler reads it, so
     * it reflects whichever player changed state last.
     */
    int playState = 0;

    public LoadingDailog loadingDialog;


    // 单图点击：全屏查看
    private void onSingleImageClick(ArrayList<String> imageUrlList, View view) {
        // Index 0, because the list holds the only image.
        FullScreenUtil.showFullScreenDialog(mContext, 0, imageUrlList);
    }

    // 网格图片点击：从点击的位置全屏查看
    private void onGridImageClick(FilterImageAdapter2 adapter, AdapterView<?> parent, View v, int position, long id) {
        // The grid position is the start index into the adapter's full URL list; for example,
        // tapping the third of four images opens the viewer at index 2.
        FullScreenUtil.showFullScreenDialog(mContext, position, adapter.getImages());
    }

    /**
     * Shown for dynamics by the logged-in user. The chosen action string is passed on with the
     * dynamic's user id and id, and it is dropped if no ActionListener2 is set. The anchor view is
     * not used.
     */
    private void showSelfMoreDialog(TopicListBean.DataBean.DynamicListBean dynamicListBean, View more_image) {
        SelfMoreActionDialog selfMoredialog = new SelfMoreActionDialog();
        selfMoredialog.setListener(new SelfMoreActionDialog.DeleteListener() {
            @Override
            public void onDelete(String action) {
                if (actionListener != null) {
                    actionListener.onAction(action, dynamicListBean.getUser_id(), dynamicListBean.getId());
                }
            }
        });
        selfMoredialog.show(fragmentManager, "GuangChangMoreSelfDailog");

    }

    /**
     * Same forwarding as showSelfMoreDialog, but through MoreActionDialog, for dynamics by other
     * users and under its own fragment tag.
     */
    private void showOtherMoreDialog(TopicListBean.DataBean.DynamicListBean dynamicListBean, View more_image) {
        MoreActionDialog moredialog = new MoreActionDialog();
        moredialog.setListener(new MoreActionDialog.ActionListener2() {
            @Override
            public void onAction(String action) {
                if (actionListener != null) {
                    actionListener.onAction(action, dynamicListBean.getUser_id(), dynamicListBean.getId());
                }
            }
        });
        moredialog.show(fragmentManager, "GuangChangMoreDailog");

    }

    /**
     * Rows are recycled, so each branch below sets both the shown and the hidden state. The
     * single-image, grid and voice views are first reset to visible, and the image section then
     * hides whatever it does not use.
     */
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, TopicListBean.DataBean.DynamicListBean item) {

        String[] imgListUrl = null;

        // These ids reach the host through the base adapter's child-click callback. dy_oneimage_iv
        // is also given a direct click listener in the single-image branch below.
        helper.addOnClickListener(R.id.dianzan)//添加多个子视图的点击事件
                .addOnClickListener(R.id.dy_collection)
                .addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zhuanfa)
                .addOnClickListener(R.id.dy_content_tv_guangchang)
                .addOnClickListener(R.id.dy_lookmore_tv)
                .addOnClickListener(R.id.dy_head_image)
                .addOnClickListener(R.id.dy_oneimage_iv)
                .addOnClickListener(R.id.out_zhaota)
                .addOnClickListener(R.id.guanzhu_btn)
                .addOnClickListener(R.id.out_sayhi);

        SVGAImageView bg_dy_head_image = helper.getView(R.id.bg_dy_head_image);
        TagFlowLayout mTfl = helper.getView(R.id.dy_label);
        TopicListBean.DataBean.DynamicListBean.UserBean user = item.getUser();
        // An empty or null head frame hides the SVGA frame; any other value plays it around the
        // avatar.
        if (TextUtils.isEmpty(user.getHeadFrame())) {
            bg_dy_head_image.setVisibility(View.GONE);
        } else {
            bg_dy_head_image.setVisibility(View.VISIBLE);
            SvgaUtils.initAnimator(mContext, bg_dy_head_image, user.getHeadFrame());
        }


        // Reassigned on every bind, so the video cover listener and the Glide frame load below act
        // on this row's views.
        preView = helper.getView(R.id.pre_view);


        preViewButton = helper.getView(R.id.pre_view_button);

        VideoView videoView = helper.getView(R.id.player);
        helper.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_voice).setVisibility(View.VISIBLE);


        TextUtils.isEmpty(item.getContent());

        helper.setText(R.id.dy_name_text, item.getUser().getNickname());

        // An empty avatar URL skips the load, and the view shows the default avatar.
        if (!TextUtils.isEmpty(user.getHeadimgurl())) {

            // Loaded as a circle, with no_tou shown while loading and on error.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(user.getHeadimgurl())
                    .isCircle(true)
                    .placeholder(R.mipmap.no_tou)
                    .imageView(helper.getView(R.id.dy_head_image))
                    .errorPic(R.mipmap.no_tou)
                    .build());
        } else {
            // Clearing cancels any Glide load still pending from the row's previous item before
            // the default avatar is set, so a late result cannot replace it.
            Glide.with(mContext).clear((View) helper.getView(R.id.dy_head_image));
            helper.setImageResource(R.id.dy_head_image, R.mipmap.no_tou);
        }

        // The same span feeds both text views. dy_content_tv stays INVISIBLE but holds the text so
        // its line count can be measured, while dy_content_tv_guangchang is the copy the user
        // sees.
        Spanned span = Html.fromHtml(item.getContent());
        if (span == null || span.length() == 0) {
            helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
            helper.setText(R.id.dy_content_tv_guangchang, span);
        }
        // This visibility is provisional; the pre-draw listener below replaces it once the
        // measuring view has been laid out.
        if (span == null || span.length() == 0) {
            helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.dy_lookmore_tv).getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                TextView textView = helper.getView(R.id.dy_content_tv);
                int lineCount = textView.getLineCount();
                // Seven or more laid-out lines show the look-more view and fewer hide it; for
                // example, five lines hide it even though the content is not empty. The listener
                // removes itself after its first pass in either branch.
                if (lineCount >= 7) {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);
                } else {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    helper.getView(R.id.dy_content_tv).getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true; //如果返回false 就不走onDraw了。
            }
        });
        // The text is set after the listener is attached; the line count is read only at the next
        // pre-draw, after this text has been laid out.
        helper.setText(R.id.dy_content_tv, span);

        helper.setText(R.id.dy_share, item.getPraise_num() + "");
        helper.setText(R.id.dy_comment, item.getTalk_num() + "");


        //判断是否收藏
        if (item.getIs_collect() == 1) {
            // The collection icon follows is_collect; the like icon follows is_praise below.
            helper.setImageResource(R.id.dy_collection,R.drawable.dongtai_hudong_yishoucang);
        } else {
            helper.setImageResource(R.id.dy_collection,R.drawable.dongtai_hudong_shoucang);
        }

        // A null sex skips the icon update; 1 picks the boy icon and any other value picks the
        // girl icon.
        if (item.getUser().getSex() != null){
            if (item.getUser().getSex() == 1){
                helper.setImageResource(R.id.dy_sex_image,R.mipmap.gender_boy);
            }else {
                helper.setImageResource(R.id.dy_sex_image,R.mipmap.gender_girl);
            }

        }

        // An empty or null add time clears the reused row's previous time text.
        if (!TextUtils.isEmpty(item.getAddtime())) {
            // The raw add time is turned into display text by TimeUtil.chatTimee.
            helper.setText(R.id.dy_time_text, TimeUtil.chatTimee(item.getAddtime()));
        } else {
            helper.setText(R.id.dy_time_text, "");
        }

        // Several images arrive as one comma-separated string: "a.jpg,b.jpg" splits into two URLs
        // and takes the grid branch, while "a.jpg" takes the single-image branch. Any image at all
        // hides the voice view.
        String image = item.getImage();
        if (image != null && image.length() > 0) {
            imgListUrl = image.split(",");
            int length = imgListUrl.length;
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
            if (length == 1) {
                // Wrapped in a one-element list because the full-screen viewer takes a list.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(imgListUrl[0]);
                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                        ImageConfigImpl.builder().url(imgListUrl[0])
                                .placeholder(R.mipmap.no_tu)
                                .imageView(helper.getView(R.id.dy_oneimage_iv))
                                .errorPic(R.mipmap.no_tu)
                                .build());
                // 设置单图点击事件
                helper.getView(R.id.dy_oneimage_iv).setOnClickListener(v ->
                        onSingleImageClick(urls, v));

            } else {
                // A fresh grid adapter is created on every bind and filled with this item's URLs,
                // so a recycled grid never shows another row's images. The click listener captures
                // this same adapter, so the viewer gets the same list.
                FilterImageAdapter2 filterImageAdapter2 = new FilterImageAdapter2(mContext);
                MyGridView gridView = helper.getView(R.id.dy_image_recyc);
                // 设置GridView的adapter
                gridView.setAdapter(filterImageAdapter2);
                // 清空旧数据
                filterImageAdapter2.getImages().clear();
                // 添加新数据
                for (int i = 0; i < imgListUrl.length; i++) {
                    filterImageAdapter2.getImages().add(imgListUrl[i]);
                }
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                filterImageAdapter2.notifyDataSetChanged();
                // 设置网格图片点击事件
                gridView.setOnItemClickListener((parent, v, position, id) ->
                        onGridImageClick(filterImageAdapter2, parent, v, position, id));

            }

        } else {
            // With no images, all three media views that were reset to visible above are hidden.
            helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
        }


        //判断是否关注
        if (item.getIs_follow() == 1) {
            helper.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
            helper.setText(R.id.guanzhu_btn, "已关注");
            helper.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
        } else {
            helper.setText(R.id.guanzhu_btn, "关注");
            helper.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
            helper.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
        }

        // The count goes through JsonUtil.formatPlayCount, which convertPayloads also uses, so
        // both paths show the count the same way.
        helper.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(item.getPraise_num()));
        if (item.getIs_praise() == 1) {
            helper.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);

        } else {
            helper.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
        }
        // An empty city hides the whole location row, not just its text.
        if (TextUtils.isEmpty(item.getCity())) {
            helper.getView(R.id.llDizhi).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.llDizhi).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDizhi, item.getCity());
        }


        // A non-empty video URL shows the video box. The player stays INVISIBLE, and a first frame
        // decoded by Glide (frame(0)) in preView serves as the cover; tapping the cover opens the
        // full-screen video dialog.
        if (item.getVideo() != null && !item.getVideo().equals("")) {
            helper.getView(R.id.video_box).setVisibility(View.VISIBLE);
            // 创建一个变量来存储视频URL
            String video = item.getVideo();
            // 设置预览图点击事件
            preView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 使用工具类显示全屏视频对话框
                    FullScreenUtil.showFullScreenDialog(mContext, video);
                }
            });

            videoView.setVisibility(View.INVISIBLE);
            Glide.with(mContext).load(video)
                    .apply(new RequestOptions().frame(0).centerCrop())
                    .into(preView);
            // Playing hides the cover and its button, and paused or completed shows them again.
            // Each case also records the adapter-wide playState that the click handler below
            // reads.
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        case VideoView.STATE_PLAYING:
                            SquareDynamicAdapter2.this.playState = 1;
                            helper.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                            break;
                        case VideoView.STATE_PAUSED:
                            SquareDynamicAdapter2.this.playState = 0;
                            helper.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            helper.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            SquareDynamicAdapter2.this.playState = 3;
                            helper.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            helper.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }
            });
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Acts on the last recorded playState: 0 hides the cover and starts
                        // playback, 1 pauses, and any other value, such as 3 after completion,
                        // replays with the position reset.
                        switch (playState) {
                            case 0:
                                helper.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                                helper.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                                videoView.start();
                                break;
                            case 1:
                                videoView.pause();
                                break;
                            default:
                                videoView.replay(true);
                                break;
                        }
                    } catch (Exception e) {
                    }

                }
            });
        } else {
            helper.getView(R.id.video_box).setVisibility(View.GONE);
        }
        // Rows whose user_id equals the logged-in user's id get the self action dialog, and all
        // others get the general one. The lambda captures this item, so the chosen action carries
        // its ids.
        if(item.getUser_id() == LoginSession.getLoginData().getUserId()){
            helper.getView(R.id.dy_more_image).setOnClickListener(v -> showSelfMoreDialog(item,v));
        }else {
            helper.getView(R.id.dy_more_image).setOnClickListener(v -> showOtherMoreDialog(item,v));
        }


    }

    /**
     * Payloads must be Strings, and only the first one is read. Like and unlike set is_praise and
     * change praise_num by one on the item itself (for example, 9 becomes 10), so a later full
     * convert shows the same count and icon.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, TopicListBean.DataBean.DynamicListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            // 没有payload，执行完整的 convert
            convert(helper, item);
        } else {
            //有payload，只更新部分UI
            String str = (String) payloads.get(0);
            int currentDianzanCount = item.getPraise_num();
            if ("like".equals(str)) {
                item.setIs_praise(1);
                currentDianzanCount++;
                item.setPraise_num(currentDianzanCount);
                helper.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(currentDianzanCount));
                helper.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);
            } else if ("unlike".equals(str)) {
                item.setIs_praise(0);
                currentDianzanCount--;
                item.setPraise_num(currentDianzanCount);
                helper.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(currentDianzanCount));
                helper.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
            } else if ("collect".equals(str)) {
                // collect and uncollect write is_collect, so the like flag is left as it is.
                item.setIs_collect(1);
                helper.setImageResource(R.id.dy_collection,R.drawable.dongtai_hudong_yishoucang);
            } else if ("uncollect".equals(str)) {
                item.setIs_collect(0);
                helper.setImageResource(R.id.dy_collection,R.drawable.dongtai_hudong_shoucang);
            } else if ("text_timer".equals(str)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            } else if ("text_stop_timer".equals(str)) {
                LogUtils.debugInfo("====停止了哈哈哈======");
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }
    }

    /**
     * Receives the action string from either more dialog, together with the dynamic's author user
     * id and the dynamic id.
     */
    public interface ActionListener2 {
        void onAction(String action, int userId, int id);
    }

    private SquareDynamicAdapter2.ActionListener2 actionListener;

    public void setActionListener(SquareDynamicAdapter2.ActionListener2 listener) {
        this.actionListener = listener;
    }
}
