/*
 * Binds each feed post into one row layout for a BaseQuickAdapter list. Every full bind goes
 * through convert to bindItem, which does several jobs: it registers child click ids, loads the
 * avatar and images, and shows or hides the text, media and follow widgets. It also hooks an
 * inline VideoView to a preview image. The mode passed to the constructor picks the row style: 0
 * gives sex-based backgrounds and label rows, and any other value shows time, city and a follow
 * button. convertPayloads handles partial refreshes that only flip the like state and count, and
 * the more-menu dialogs forward the chosen action to the OnMoreActionListener given to
 * setOnMoreActionListener.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.components.ImmersionOwner;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MineDynamicBean;
import com.um.qianqian.popup.MoreActionDialog;
import com.um.qianqian.popup.SelfMoreActionDialog;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.TopicColor;
import com.um.qianqian.utils.cache.PreloadManager;
import com.um.qianqian.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class DynamicFeedAdapter extends BaseQuickAdapter<MineDynamicBean.DataBean.ListBean, BaseViewHolder> implements ImmersionOwner {
    private Context context;
    private FragmentManager fragmentManager;
    public LoadingDailog loadingDialog;
    public static PreloadManager preloadManager;
    boolean firstLoad = true;
    private static MediaPlayer mediaPlayer;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Row style fixed in the constructor; bindItem compares it against 0 in several places, so 0
     * is one style and every other value the other.
     */
    private int mode = 0;
    private OnMoreActionListener actionListener;
    /**
     * Adapter-wide references that each bindItem call overwrites with the views of the row being
     * bound, so after a bind they point at the last bound row; the video state callbacks look
     * views up through their own holder instead.
     */
    ImageView preView;
    ImageView preViewButton;
    /**
     * One value for the whole adapter, not per row: 0 paused, 1 playing, 3 finished; any row's
     * state callback overwrites it and any row's VideoView click reads it to choose start, pause
     * or replay.
     */
    int playState = 0;//0播放暂停 1播放中 3播放结束
    Bitmap frameBitmap;
    private CountDownTimer countDownTimer;
    /**
     * Draws frameBitmap into whichever row preView currently points at when a message reaches this
     * handler.
     */
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            preView.setImageBitmap(frameBitmap);
        }
    };

    /**
     * Resets the reusable row views to a known state before filling them, because a recycled
     * holder keeps the visibility and listeners of the post it showed before.
     */
    private void bindItem(final BaseViewHolder holder, final MineDynamicBean.DataBean.ListBean item) {
        // Registering these child ids lets the BaseQuickAdapter child-click listener receive taps
        // on these views together with the row position.
        holder.addOnClickListener(R.id.dianzan)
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
        LinearLayout linearLayout = holder.getView(R.id.zhengge_item);
        //视频播放
        VideoView videoView = holder.getView(R.id.player);
        preView = holder.getView(R.id.pre_view);
        preViewButton = holder.getView(R.id.pre_view_button);
        // The image, grid and voice areas are forced visible first so every recycled row starts
        // from the same baseline; the media section below hides what this post lacks.
        holder.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_voice).setVisibility(View.VISIBLE);
        MineDynamicBean.DataBean.ListBean.UserBean userBean = item.getUser();
        // A post without user data shows the literal text null as the name and passes an empty
        // avatar url, so the loader falls back to the no_tou images.
        holder.setText(R.id.dy_name_text, userBean == null ? "null" : userBean.getNickname());
        String url = (userBean == null) ? "" : userBean.getHeadimgurl();
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        appComponent.imageLoader().loadImage(context, ImageConfigImpl
                .builder()
                .url(url)
                .placeholder(R.mipmap.no_tou)
                .imageView((ImageView) holder.getView(R.id.dy_head_image))
                .errorPic(R.mipmap.no_tou)
                .build());

        //内容
        SpannableString spanStr = TopicColor.colorful(item.getContent());
        // Empty or null coloured content hides both text views; otherwise mode 0 fills
        // dy_content_tv and other modes fill dy_content_tv_guangchang, keeping the unused one
        // hidden.
        if (spanStr == null || spanStr.length() == 0) {
            holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
        } else {
            if (mode == 0) {
                holder.getView(R.id.dy_content_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.dy_content_tv, spanStr);
                holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
                holder.setText(R.id.dy_content_tv_guangchang, spanStr);
            }
        }
        //查看更多的显示判断
        TextView textView = holder.getView(R.id.dy_content_tv_guangchang);
        // Line count is only known after layout, so the check runs once at the next pre-draw and
        // then removes itself; for example a two-line text keeps the look-more link gone, while
        // three lines or more show it.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (textView.getLineCount() >= 3) {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                }
                holder.getView(R.id.dy_content_tv_guangchang).getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        //点赞，评论
        holder.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(item.getPraise_num()));
        // Only is_praise equal to 1 draws the liked icon; every other value draws the un-liked
        // one.
        if (item.getIs_praise() == 1) {
            holder.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
        } else {
            holder.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
        }
        holder.setText(R.id.dy_comment, JsonUtil.formatPlayCount(item.getTalk_num()));
        //性别
        if (mode == 0) {
            if (userBean != null && userBean.getSex() == 1) {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
                linearLayout.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);
            } else {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
                linearLayout.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
            }
        } else {
            if (userBean != null && userBean.getSex() == 1) {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
            } else {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
            }
            // The non-zero mode uses one neutral row background whatever the sex.
            linearLayout.setBackgroundResource(R.drawable.shape_guangchang_item_bg);
        }

        //音频和图片
        String dyImg = item.getImage();
        // image holds comma-separated urls; null or empty hides the single image, the grid and the
        // voice view.
        if (dyImg == null || dyImg.length() == 0) {
            holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);

        } else {
            // For example "a,b" gives count 2 and uses the grid, while a single url uses the large
            // ImageView; "a," also gives count 1 because String.split drops trailing empty
            // strings.
            String[] images = dyImg.split(",");
            int count = images.length;
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            if (count == 1) {
                ArrayList<String> urls = new ArrayList<>();
                String url1 = images[0];
                urls.add(url1);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                AppComponent appComponent1 = ArmsUtils.obtainAppComponentFromContext(context);
                appComponent1.imageLoader().loadImage(context, ImageConfigImpl
                        .builder()
                        .url(url1)
                        .placeholder(R.mipmap.no_tu)
                        .imageView((ImageView) holder.getView(R.id.dy_oneimage_iv))
                        .errorPic(R.mipmap.no_tu)
                        .build());
                //查看大图
                holder.getView(R.id.dy_oneimage_iv).setOnClickListener(v -> showImageFullScreen(urls, v));
            } else {
                //多图处理
                FilterImageAdapter2 imageAdapter = new FilterImageAdapter2(context);
                // A fresh FilterImageAdapter2 is created and filled on each bind, so the grid
                // shows only this post's urls and the tapped position maps into that same list.
                MyGridView gridView = holder.getView(R.id.dy_image_recyc);
                gridView.setAdapter(imageAdapter);
                imageAdapter.getImages().clear();
                for (int i = 0; i < images.length; i++) {
                    imageAdapter.getImages().add(images[i]);
                }
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                imageAdapter.notifyDataSetChanged();
                //查看大图
                gridView.setOnItemClickListener((parent, view, position, id) -> showImageFullScreenAt(imageAdapter, parent, view, position, id));
            }
        }
        //视频
        if (item.getVideo() == null || item.getVideo().equals("")) {
            // A null or empty video hides the whole video box; the preView and VideoView listeners
            // from an earlier bind of this holder are left as they were.
            holder.getView(R.id.video_box).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.video_box).setVisibility(View.VISIBLE);

            final String videoUrl = item.getVideo();
            // Tapping the preview opens the video url in a full-screen dialog instead of playing
            // it inline.
            preView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenUtil.showFullScreenDialog(context, videoUrl);
                }
            });
            // The VideoView stays invisible while Glide fetches frame 0 of the video url,
            // centre-cropped, into the preview.
            videoView.setVisibility(View.INVISIBLE);
            Glide.with(context).load(videoUrl).apply(new RequestOptions().frame(0).centerCrop()).into(preView);
            // Keeps playState and the overlay in step: paused and completed show the preview and
            // its button, playing hides them, and idle, error and buffering states change nothing.
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    switch (playState) {
                        case VideoView.STATE_IDLE:
                            break;
                        case VideoView.STATE_PAUSED:
                            DynamicFeedAdapter.this.playState = 0;
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        case VideoView.STATE_PLAYING:
                            DynamicFeedAdapter.this.playState = 1;
                            holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                            break;
                        case VideoView.STATE_ERROR:
                            break;
                        case VideoView.STATE_BUFFERING:
                            break;
                        case VideoView.STATE_BUFFERED:
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            DynamicFeedAdapter.this.playState = 3;
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                    }

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });
            // Cycles on playState: 0 hides the overlay and starts playback, 1 pauses, and any
            // other value (3 after completion) calls replay(true); exceptions thrown by the player
            // are caught and dropped.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        switch (DynamicFeedAdapter.this.playState) {
                            case 0:
                                holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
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
        }
        //标签
        holder.getView(R.id.dy_label).setVisibility(View.GONE);

        //更多点击
        if (item.getUser_id() == LoginSession.getLoginData().getUserId()) {
            // Posts whose user_id equals the logged-in user's id open the self menu, others the
            // general menu; both report through actionListener.
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> showSelfMoreDialog(item, holder, v));
        } else {
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> showMoreDialog(item, holder, v));
        }

        // Mode 0 writes a fixed text into the time field, hides the follow, counter and address
        // rows, and picks the avatar frame by sex the same way as the icon above.
        if (mode == 0) {
            holder.setText(R.id.dy_time_text, "北京 | 魔蝎座 | 166cm");
            holder.getView(R.id.ll_guanzhu_gengduo).setVisibility(View.GONE);
            holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.GONE);
            holder.getView(R.id.llDizhi).setVisibility(View.GONE);
            holder.getView(R.id.rlContentLabel).setVisibility(View.VISIBLE);
            if (userBean != null && userBean.getSex() == 1) {
                holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
            } else {
                holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
            }

            // Set after the pre-draw listener was added; that listener runs at the next draw and
            // sets this link again from the line count.
            holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
            holder.getView(R.id.dy_label).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_shouye_text).setVisibility(View.VISIBLE);

        } else {
            // addtime must be non-null here; an empty value leaves whatever time text the recycled
            // row showed before.
            if (!item.getAddtime().isEmpty()) {
                holder.setText(R.id.dy_time_text, TimeUtil.chatTimee(item.getAddtime()));
            }

            //是否关注
            if (item.getIs_follow() == 1) {
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
                holder.setText(R.id.guanzhu_btn, "已关注");
                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
            } else {
                holder.setText(R.id.guanzhu_btn, "关注");
                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
            }
            holder.setText(R.id.tvDizhi, item.getCity());

            holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.VISIBLE);
            // An empty city hides the address row; a null city throws at equals, convert catches
            // it, and the rest of this row stays unbound.
            if (item.getCity().equals("")) {
                holder.getView(R.id.llDizhi).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.llDizhi).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.rlContentLabel).setVisibility(View.GONE);
            holder.getView(R.id.dy_label).setVisibility(View.GONE);
            holder.getView(R.id.ll_shouye_text).setVisibility(View.GONE);

            holder.getView(R.id.dy_voice).setVisibility(View.GONE);

        }

    }

    /**
     * 查看大图具体实现
     */
    private void showImageFullScreen(ArrayList<String> urls, View v) {
        // Opens the full-screen viewer at index 0 over the one-url list.
        FullScreenUtil.showFullScreenDialog(context, 0, urls);
    }

    private void showImageFullScreenAt(FilterImageAdapter2 imageAdapter, AdapterView<?> parent, View view, int position, long id) {
        // Opens the viewer at the tapped grid position over that grid adapter's own image list.
        FullScreenUtil.showFullScreenDialog(context, position, imageAdapter.getImages());
    }

    /**
     * The holder's layout position is read when the action fires, not when the dialog opens, so it
     * reflects list changes made in between.
     */
    private void showSelfMoreDialog(MineDynamicBean.DataBean.ListBean item, BaseViewHolder holder, View v) {
        SelfMoreActionDialog moreActionDialog = new SelfMoreActionDialog();
        moreActionDialog.setListener(action -> {
            if (actionListener != null) {
                actionListener.onAction(action, item.getUser_id(), item.getId(), holder.getLayoutPosition());
            }

        });
        moreActionDialog.show(fragmentManager, "GuangChangMoreSelfDailog");

    }

    /**
     * Same flow as the self menu but with MoreActionDialog, shown under its own fragment tag.
     */
    private void showMoreDialog(MineDynamicBean.DataBean.ListBean item, BaseViewHolder holder, View v) {
        MoreActionDialog actionDialog = new MoreActionDialog();
        actionDialog.setListener(new MoreActionDialog.ActionListener2() {
            @Override
            public void onAction(String action) {
                if (actionListener != null) {
                    actionListener.onAction(action, item.getUser_id(), item.getId(), holder.getLayoutPosition());
                }
            }
        });
        actionDialog.show(fragmentManager, "GuangChangMoreDailog");

    }

    /**
     * type is the action string from the dialog, touid the post author's user_id, pyqId the post
     * id and position the row's layout position when the action fired.
     */
    public interface OnMoreActionListener {
        void onAction(String type, int touid, int pyqId, int position);
    }

    /**
     * Every ImmersionOwner method here is empty or returns false, so the adapter takes no part in
     * status-bar handling.
     */
    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onVisible() {

    }

    /**
     * Starts with an empty list; the loading dialog is built once here and is left public for
     * callers to show and dismiss.
     */
    public DynamicFeedAdapter(Context context, FragmentManager fragmentManager, int mode) {
        super(R.layout.item_guangchang, new ArrayList<>());
        this.context = context;
        this.mode = mode;
        this.fragmentManager = fragmentManager;
        loadingDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }


    /**
     * Any exception while binding is printed and swallowed, so a bad item leaves its row partly
     * bound instead of ending the list.
     */
    @Override
    protected void convert(BaseViewHolder helper, MineDynamicBean.DataBean.ListBean item) {
        try {
            bindItem(helper, item);
        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * An empty payload list means a full rebind through convert.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, MineDynamicBean.DataBean.ListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        try {
            if (payloads.isEmpty()) {
                convert(holder, item);
            } else {
                // Only the first payload is read and it must be a String, or the cast throws and
                // the catch below takes it.
                String payload = (String) payloads.get(0);
                int fabulousCount = item.getPraise_num();
                // "like" sets is_praise to 1 and raises the count, "unlike" sets 0 and lowers it;
                // for example 5 with like writes 6 into both the item and the text, without the
                // JsonUtil.formatPlayCount step the full bind uses.
                if ("like".equals(payload)) {
                    item.setIs_praise(1);
                    item.setPraise_num(++fabulousCount);
                    holder.setText(R.id.dy_fabulous, fabulousCount + "");
                    holder.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
                } else if ("unlike".equals(payload)) {
                    item.setIs_praise(0);
                    item.setPraise_num(--fabulousCount);
                    holder.setText(R.id.dy_fabulous, fabulousCount + "");
                    holder.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
                }
            }

        } catch (Exception throwable) {
            throwable.printStackTrace();
        }
    }

    public void setOnMoreActionListener(OnMoreActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void release() {
    }

    /**
     * Retrieves the frame at time 2 microseconds on a new thread and stores it in frameBitmap for
     * frameHandler to draw.
     */
    private void loadVideoFrame(String videoPath) {
        Thread th = new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath, new HashMap<String, String>());
                //获取第一帧图像的bitmap对象
                frameBitmap = media.getFrameAtTime(2);
            }
        });
        th.start();
    }
}
