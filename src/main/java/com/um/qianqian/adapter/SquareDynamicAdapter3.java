/*
 * Binds square-feed posts into list rows that all use one layout. Each row gets the author's name,
 * avatar and optional animated SVGA frame, the HTML content, like and comment counts, a gender
 * badge, images, a video preview and an author-specific more-actions menu. viewType picks between
 * two row styles: 0 shows a fixed profile line with gendered backgrounds, and any other value
 * shows post time, follow button, city and counters. convert guards bindItem so that a failing
 * bind only logs. convertPayloads patches just the like state for "like"/"unlike" payloads, and
 * menu actions reach the host through OnDynamicActionListener.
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
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.SquareDynamicBean;
import com.um.qianqian.popup.MoreActionDialog;
import com.um.qianqian.popup.SelfMoreActionDialog;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SvgaUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.cache.PreloadManager;
import com.um.qianqian.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

public class SquareDynamicAdapter3 extends BaseQuickAdapter<SquareDynamicBean.DataBean.ListBean, BaseViewHolder> implements ImmersionOwner {
    private CountDownTimer countDownTimer;
    private int viewType=0;
    private Context context;
    private OnDynamicActionListener actionListener;
    private FragmentManager fragmentManager;
    public static PreloadManager preloadManager;
    boolean enabled=true;
    /**
     * Built once in the constructor with a loading message and cancelable by back press or outside
     * touch; no code in this class shows or dismisses it.
     */
    public LoadingDailog loadingDialog;
    private static MediaPlayer mediaPlayer;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * preView and preViewButton are overwritten on every bindItem call, so outside the listeners
     * captured during a bind they refer to the most recently bound row.
     */
    ImageView preView;
    ImageView preViewButton;
    /**
     * Written by the video state listener and read by the video click handler: 0 means start on
     * tap, 1 means pause on tap, and any other value means replay on tap. It is one field for the
     * whole adapter, not one per row.
     */
    int playState=0;
    Bitmap previewBitmap;

    /**
     * On any message, puts previewBitmap into whatever preView currently points to; it uses the
     * looper of the thread that constructed the adapter.
     */
    private Handler frameHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            preView.setImageBitmap(previewBitmap);


        }
    };

    /**
     * The adapter starts with an empty list and the single item_guangchang layout. viewType stays
     * fixed for the adapter's lifetime and decides which of the two row styles bindItem draws.
     */
    public SquareDynamicAdapter3(Context context, FragmentManager fragmentManager, int viewType) {
        super(R.layout.item_guangchang, new ArrayList<>());
        this.context = context;
        this.viewType = viewType;
        this.fragmentManager = fragmentManager;
        loadingDialog = new LoadingDailog.Builder(context).setMessage( "加载中...").setCancelable(true).setCancelOutside(true).create();
    }

    private void bindItem(BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean item) {
        // Registering these child ids makes taps on them go to BaseQuickAdapter's item-child click
        // listener with the row position, so the host can handle likes, comments, follow and so
        // on.
        holder.addOnClickListener(R.id.dianzan).addOnClickListener(R.id.dy_collection)
                .addOnClickListener(R.id.pinglun).addOnClickListener(R.id.zhuanfa)
                .addOnClickListener(R.id.dy_content_tv_guangchang)
                .addOnClickListener(R.id.dy_lookmore_tv)
                .addOnClickListener(R.id.dy_head_image).addOnClickListener(R.id.dy_oneimage_iv)
                .addOnClickListener(R.id.out_zhaota).addOnClickListener(R.id.guanzhu_btn).addOnClickListener(R.id.out_sayhi);

        LinearLayout llItem= holder.getView(R.id.zhengge_item);

        VideoView videoView=holder.getView(R.id.player);
        preView=holder.getView(R.id.pre_view);
        preViewButton=holder.getView(R.id.pre_view_button);
        SVGAImageView bg_dy_head_image=holder.getView(R.id.bg_dy_head_image);

        // Rows are recycled, so the three media views are first made visible here and the branches
        // below hide the ones this post doesn't use.
        holder.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_voice).setVisibility(View.VISIBLE);


        SquareDynamicBean.DataBean.ListBean.UserBean userBean = item.getUser();

        // A missing user shows the literal text "null" as the name.
        holder.setText(R.id.dy_name_text, userBean == null ? "null" : userBean.getNickname());
        // 头像
        String headUrl = userBean == null ? "" : userBean.getHeadimgurl();
        // headUrl is empty when there is no user; both the placeholder and the error image are
        // no_tou.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder().url(headUrl).isCircle(true).placeholder(R.mipmap.no_tou)
                .imageView(holder.getView(R.id.dy_head_image))
                .errorPic(R.mipmap.no_tou).build());
        // A missing user or an empty head frame hides the animated ring. Otherwise the SVGA frame
        // is loaded into it.
        if (userBean == null || TextUtils.isEmpty(userBean.getHeadFrame())){
            bg_dy_head_image.setVisibility(View.GONE);
        }else {
            bg_dy_head_image.setVisibility(View.VISIBLE);
            SvgaUtils.initAnimator(context,bg_dy_head_image,userBean.getHeadFrame());
        }


        // 帖子内容
        Spanned contentSpanned = Html.fromHtml(item.getContent());

        // INVISIBLE keeps the plain content view's space in the layout, while the square-style
        // view is removed entirely.
        if (contentSpanned == null || contentSpanned.length() == 0) {
            holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
        } else {
            if(viewType==0){
                holder.getView(R.id.dy_content_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.dy_content_tv, contentSpanned);
                holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.dy_content_tv).setVisibility(View.GONE);
                holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
                holder.setText(R.id.dy_content_tv_guangchang, contentSpanned);
            }

        }


        TextView tvguangchangNote = holder.getView(R.id.dy_content_tv_guangchang);
        // getLineCount is only valid after layout, so the check runs just before the first draw.
        // Three or more lines show the "look more" link, and the listener removes itself so it
        // fires once per bind.
        tvguangchangNote.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The draw method is going to be called now.
                if (tvguangchangNote.getLineCount() >= 3) {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                }
                holder.getView(R.id.dy_content_tv_guangchang).getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        // 点赞
        String dianzan = JsonUtil.formatPlayCount(item.getPraise_num());
        holder.setText(R.id.dy_fabulous, dianzan);
        // Only is_praise == 1 counts as liked; any other value shows the unliked icon.
        if (item.getIs_praise() == 1) {
            holder.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);

        } else {
            holder.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);

        }
        String comment = JsonUtil.formatPlayCount(item.getTalk_num());
        holder.setText(R.id.dy_comment, comment);
        // 性别
        if(viewType==0){
            if (userBean != null && userBean.getSex() == 1) {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
                llItem.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);
            } else {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
                llItem.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
            }
        }else {
            if (userBean != null && userBean.getSex() == 1) {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
            } else {
                holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
            }
            llItem.setBackgroundResource(R.drawable.shape_guangchang_item_bg);
        }


        // 多图片
        String image = item.getImage();
        if (image == null || image.length() == 0) {
            holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so "a," gives one URL and the
            // single-image path. "a,b,c" gives three URLs in the grid, and tapping grid position 1
            // opens the full-screen viewer at index 1.
            String[] images = image.split(",");
            int size = images.length;
            // The voice area is hidden whenever the post has any image string.
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            if (size == 1) {
                ArrayList<String> images2 = new ArrayList<>();
                String image2 = images[0];
                images2.add(image2);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder().url(image2).placeholder(R.mipmap.no_tu)
                        .imageView(holder.getView(R.id.dy_oneimage_iv))
                        .errorPic(R.mipmap.no_tu).build());
                holder.getView(R.id.dy_oneimage_iv).setOnClickListener(v -> {

                    showImagePreview(images2, v);
                });
            } else {
                // A new grid adapter is created on every bind, and its list is cleared before
                // filling so recycled rows never keep old URLs.
                FilterImageAdapter2 adapter = new FilterImageAdapter2(context);
                MyGridView gridView = holder.getView(R.id.dy_image_recyc);
                gridView.setAdapter(adapter);
                adapter.getImageList().clear();
                for (int i = 0; i < images.length; i++) {
                    String imageUrl = images[i];

                    adapter.getImageList().add(imageUrl);
                }
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener((parent, view, position, id1) -> onGridItemClick(adapter, parent, view, position, id1));


            }
        }
        // A null or empty video string hides the whole video box; otherwise the preview image and
        // the listeners below are set up.
        if (item.getVideo() == null || item.getVideo().equals("")) {
            holder.getView(R.id.video_box).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.video_box).setVisibility(View.VISIBLE);
            String video = item.getVideo();
            // Tapping the preview opens this post's video in a full-screen dialog rather than
            // playing it inline.
            preView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenUtil.showFullScreenDialog(context, video);
                }
            });
            // The inline VideoView stays INVISIBLE, still taking its space, while the Glide
            // thumbnail covers it.
            videoView.setVisibility(View.INVISIBLE);
            // Glide's frame(0) asks for the frame at time zero of the video URL as a still image,
            // cropped to fill the preview.
            RequestOptions options = new RequestOptions()
                    .frame(0)
                    .centerCrop();
            Glide.with(context)
                    .load(video)
                    .apply(options)
                    .into(preView);
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int state) {
                    // Player state 5 sets playState to 3 and state 4 sets it to 0, and both show
                    // the preview and its button again. State 3 sets playState to 1 and hides
                    // them. Any other state leaves playState and the views unchanged.
                    switch (state) {
                        case 5:
                            playState = 3;
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            playState = 0;
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            playState = 1;
                            holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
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
                        // playState 0 hides the preview overlay and starts playback, 1 pauses, and
                        // any other value (3 after state 5) calls replay(true). Any exception from
                        // the player is swallowed so a tap never crashes the list.
                        switch (playState){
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

        // The label is hidden by default; only style 0 shows it again below.
        holder.getView(R.id.dy_label).setVisibility(View.GONE);




        // Comparing the post's user id with the logged-in user's id decides whether the more
        // button opens the own-post dialog or the other-user dialog.
        if (item.getUser_id() == LoginSession.getLoginData().getUserId()){
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> showSelfMoreDialog(item, v));
        }else {
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> showOtherMoreDialog(item,v));
        }

        // Style 0 shows a fixed profile line instead of a time and hides the follow/more area, the
        // counters, the address and the "look more" link. The header ring background is chosen by
        // gender, with the same sex == 1 rule as the badge.
        if(viewType==0){
            holder.setText(R.id.dy_time_text, "北京 | 魔蝎座 | 166cm");
            holder.getView(R.id.ll_guanzhu_gengduo).setVisibility(View.GONE);
            //右下角三个按钮
            holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.GONE);
            //地址
            holder.getView(R.id.llDizhi).setVisibility(View.GONE);
            holder.getView(R.id.rlContentLabel).setVisibility(View.VISIBLE);
            if (userBean != null && userBean.getSex() == 1) {
                holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
            } else {
                holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
            }
            holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
            holder.getView(R.id.dy_label).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_shouye_text).setVisibility(View.VISIBLE);
        }else{
            //时间
            if(!TextUtils.isEmpty(item.getAddtime())){
                // An empty addtime clears the text, so a recycled row never shows the previous
                // post's time.
                holder.setText(R.id.dy_time_text,TimeUtil.chatTimee(item.getAddtime()));
            }else{
                holder.setText(R.id.dy_time_text,"");
            }

            // A followed author's button is restyled and then hidden, while any other is_follow
            // value shows a "follow" button in the accent colors. Both branches set the text,
            // color and background because rows are recycled.
            if (item.getIs_follow() == 1){ //已关注
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
                holder.setText(R.id.guanzhu_btn,"已关注");
                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
                holder.setVisible(R.id.guanzhu_btn, false);
            }else{ //未关注
                holder.setVisible(R.id.guanzhu_btn, true);
                holder.setText(R.id.guanzhu_btn,"关注");

                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
            }
            holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.VISIBLE);
            // An empty city hides the address row; otherwise it shows the city text.
            if(TextUtils.isEmpty(item.getCity())){
                holder.getView(R.id.llDizhi).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.llDizhi).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvDizhi,item.getCity());
            }
            holder.getView(R.id.rlContentLabel).setVisibility(View.GONE);
            holder.getView(R.id.dy_label).setVisibility(View.GONE);
            holder.getView(R.id.ll_shouye_text).setVisibility(View.GONE);
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
        }
    }

    /**
     * Always opens the viewer at index 0, since this path only handles the one-image list.
     */
    private void showImagePreview(ArrayList<String> imageUrl, View v) {
        FullScreenUtil.showFullScreenDialog(context, 0, imageUrl);
    }


    /**
     * The grid position is used directly as the index into the grid adapter's own URL list, which
     * bindItem filled in split order.
     */
    private void onGridItemClick(FilterImageAdapter2 adapter, AdapterView<?> parent, View view, int position, long id) {

        FullScreenUtil.showFullScreenDialog(context, position, adapter.getImageList());

    }

    /**
     * The dialog's delete callback forwards its action string with the post's author id and post
     * id. If no listener is set, the choice is dropped.
     */
    private void showSelfMoreDialog(SquareDynamicBean.DataBean.ListBean item, View clickedView) {
        SelfMoreActionDialog SelfDialog = new SelfMoreActionDialog();
        SelfDialog.setListener(new SelfMoreActionDialog.DeleteListener() {
            @Override
            public void onDelete(String action) {
                if (actionListener != null) {
                    actionListener.onDynamicAction(action, item.getUser_id(), item.getId());
                }
            }
        });
        SelfDialog.show(fragmentManager, "GuangChangMoreSelfDailog");
    }



    /**
     * Same forwarding as the own-post dialog, but for another user's post; the host tells the
     * actions apart by the action string.
     */
    private void showOtherMoreDialog(SquareDynamicBean.DataBean.ListBean item, View clickedView) {
        MoreActionDialog otherDialog = new MoreActionDialog();

        otherDialog.setListener(new MoreActionDialog.ActionListener2() {
            @Override
            public void onAction(String action) {
                if (actionListener != null) {
                    actionListener.onDynamicAction(action, item.getUser_id(), item.getId());
                }
            }
        });
        otherDialog.show(fragmentManager, "GuangChangMoreDailog");
    }

    /**
     * An exception anywhere in bindItem is printed and the row stays as far as binding got,
     * instead of crashing the RecyclerView.
     */
    @Override
    protected void convert(BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean item) {
        try {

            bindItem(holder, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the retriever on a new thread and stores the frame at 2 microseconds in previewBitmap,
     * where frameHandler can show it when it receives a message.
     */
    private void extractFirstFrame(String url) {
        // 这里需要在子线程中执行，可以使用AsyncTask或其他异步方式

        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(url, new HashMap<String, String>());


                previewBitmap = retriever.getFrameAtTime(2);

            }
        }).start();
    }
    /**
     * The superclass is called first. An empty payload list means a full rebind through convert.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        try {
            if (payloads.isEmpty()) {
                convert(holder, item);
            } else {
                // Only the first payload is read, and it must be a String: any other type throws
                // ClassCastException, which the catch below prints.
                String payload = (String) payloads.get(0);
                int dianzan = item.getPraise_num();
                // "like" sets is_praise to 1 and adds one, so 12 becomes 13. The number is shown
                // raw rather than through formatPlayCount, and the item is updated so later full
                // binds agree.
                if ("like".equals(payload)) {
                    item.setIs_praise(1);
                    dianzan++;
                    item.setPraise_num(dianzan);
                    holder.setText(R.id.dy_fabulous, "" + dianzan);
                    holder.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
                } else if ("unlike".equals(payload)) {
                    item.setIs_praise(0);
                    dianzan--;
                    item.setPraise_num(dianzan);
                    holder.setText(R.id.dy_fabulous, "" + dianzan);
                    holder.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * Passing null stops dialog actions from reaching anyone, because both dialogs check for null
     * before forwarding.
     */
    public void setActionListener(OnDynamicActionListener listener) {
        this.actionListener = listener;
    }
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * The immersion bar is reported as disabled, and all other ImmersionOwner hooks here are
     * empty.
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

    @Override
    public void onLazyAfterView() {

    }

    public void onPageRefresh() {
    }

    /**
     * Receives the action string chosen in a more-actions dialog, the post author's user id and
     * the post id.
     */
    public interface OnDynamicActionListener {
        void onDynamicAction(String action, int userId, int dynamicId);
    }

    /** Marks every row of this user as followed and redraws the list. */
    public void markFollowed(int userId) {
        // Every post by that author is updated, so several rows from one user all switch together.
        for (SquareDynamicBean.DataBean.ListBean item : getData()) {
            if (item.getUser_id() == userId) {
                item.setIs_follow(1);
            }
        }
        // This is a full refresh with no payload, so every row is rebound through convert, which
        // restyles the follow button from is_follow.
        notifyDataSetChanged();
    }
}
