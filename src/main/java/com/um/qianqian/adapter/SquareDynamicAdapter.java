/*
 * Binds feed posts into item_squares rows through BaseQuickAdapter. convert sends every full bind
 * to bindItem inside a try/catch. convertPayloads redraws only the like counter or the follow
 * button when a string payload arrives. bindItem fills in the author, avatar frame, text, images,
 * video preview and counters, and registers child click ids. It also opens one of two more-action
 * dialogs, whose choice goes to the MoreActionListener. preView and preViewButton are reassigned
 * on each bind, and playState is a single value shared by every row's player.
 */
package com.um.qianqian.adapter;

import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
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

/**
 * 动态
 */

public class SquareDynamicAdapter extends BaseQuickAdapter<SquareDynamicBean.DataBean.ListBean, BaseViewHolder> implements ImmersionOwner{

    /**
     * Used as the context for image loading, SVGA frames, the dialogs and full-screen viewers.
     */
    private Activity activity;
    /**
     * Receives the action strings from both more-action dialogs. While it is null, choices are
     * dropped.
     */
    private MoreActionListener listener;
    private FragmentManager fragmentManager;
    /**
     * Built once and cancelable by back press or an outside touch. This class never shows it
     * itself.
     */
    public LoadingDailog loadingDialog;


    public SquareDynamicAdapter(Activity activity, FragmentManager fragmentManager) {
        // Starts with an empty list, and every row inflates item_squares.
        super(R.layout.item_squares,new ArrayList<>());
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        loadingDialog = new LoadingDailog.Builder(activity)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    /**
     * Rows are recycled, so each view whose visibility depends on the post must be set on every
     * path. A path that skips a view leaves the previous post's state on screen.
     */
    private void bindItem(final BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean item) {

        // Registering these ids makes the base adapter report taps on them, with the row position,
        // to its child-click listener.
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


        LinearLayout itemLayout = (LinearLayout) holder.getView(R.id.zhengge_item);
        VideoView videoView = holder.getView(R.id.player);
        SVGAImageView headFrame = (SVGAImageView) holder.getView(R.id.bg_dy_head_image);
        // These are fields, not locals. After this line, anything that reads preView or
        // preViewButton sees this row's views.
        preView = (ImageView) holder.getView(R.id.pre_view);
        preViewButton = (ImageView) holder.getView(R.id.pre_view_button);
        // Both image containers are made visible first, and the image branch below hides whichever
        // one is unused. A recycled row that had hidden them therefore shows them again.
        holder.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        holder.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        SquareDynamicBean.DataBean.ListBean.UserBean userBean = item.getUser();
        // A post without a user shows the literal text "null" as its name and loads an empty
        // avatar URL.
        String nickname = userBean == null ? "null" : userBean.getNickname();
        holder.setText(R.id.dy_name_text, nickname);

        String headimageUrl = userBean == null ? "" : userBean.getHeadimgurl();
        ArmsUtils.obtainAppComponentFromContext(activity).imageLoader().loadImage(activity,
                ImageConfigImpl
                        .builder()
                        .url(headimageUrl)
                        .isCircle(true)
                        .placeholder(R.mipmap.no_tou)
                        .imageView(((ImageView) holder.getView(R.id.dy_head_image)))
                        .errorPic(R.mipmap.no_tou)
                        .build());

        // The frame is hidden when there is no user or no frame path. Otherwise SvgaUtils plays it
        // as an SVGA animation.
        if (userBean == null || TextUtils.isEmpty(userBean.getHeadFrame())) {
            headFrame.setVisibility(View.GONE);
        } else {
            headFrame.setVisibility(View.VISIBLE);
            SvgaUtils.initAnimator(activity, headFrame, userBean.getHeadFrame());
        }


        // Converts the post's HTML content into styled text, which is then put into one of the two
        // text views.
        Spanned spanned = Html.fromHtml(item.getContent());
        if (spanned != null && spanned.length() != 0) {
            holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
        }
        TextView tv1 = (TextView)holder.getView(R.id.dy_content_tv_guangchang);
        TextView tv2 = (TextView)holder.getView(R.id.dy_content_tv_guangchang1);
        // Posts with an image or video use the second text view and show "look more" from 2 lines
        // up. Text-only posts use the first view and need 3 lines. For example, a text-only post
        // of 2 lines hides it.
        if ((item.getImage() != null && item.getImage().length() != 0) || ((item.getVideo() != null && !item.getVideo().equals("")))) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(spanned);
            // The line count is only known after layout, so it is read just before drawing. The
            // listener removes itself after the first run so it does not fire every frame.
            // Returning true lets that frame draw.
            tv2.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = tv2.getLineCount();
                    if (lineCount >= 2) {
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.dy_content_tv_guangchang1).getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });
        } else {
            tv2.setVisibility(View.GONE);
            tv1.setVisibility(View.VISIBLE);
            tv1.setText(spanned);

            tv1.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = tv1.getLineCount();
                    if (lineCount >= 3) {
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.dy_content_tv_guangchang).getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

        }
        //点赞数
        holder.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(item.getPraise_num()));

        // Only an is_praise value of 1 shows the liked icon; every other value shows the unliked
        // one.
        if (item.getIs_praise() == 1) {
            holder.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);
        } else {
            holder.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
        }
        //评论数
        holder.setText(R.id.dy_comment, JsonUtil.formatPlayCount(item.getTalk_num()));


        // Sex value 1 gets icon_nan. Any other value, or a missing user, gets icon_nv.
        if (userBean != null && userBean.getSex() == 1) {
            holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
        } else {
            holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
        }

        itemLayout.setBackgroundResource(R.drawable.shape_guangchang_item_bg);

        //图片
        String image = item.getImage();
        // The image field holds comma-separated URLs. "a.jpg" takes the single-image path, and
        // "a.jpg,b.jpg,c.jpg" gives 3 entries and the grid path. A non-empty string always splits
        // into at least one entry.
        if (image != null && image.length() != 0) {
            String[] split = image.split(",");
            int length = split.length;

            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            if (length == 1) {

                // A one-element list, so the full-screen viewer opens on that single image.
                ArrayList data = new ArrayList<>();
                data.add(split[0]);

                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                //加载图片
                ArmsUtils.obtainAppComponentFromContext(activity).imageLoader().loadImage(activity,
                        ImageConfigImpl
                                .builder()
                                .url(split[0])
                                .placeholder(R.mipmap.no_tu)
                                .imageView(((ImageView) holder.getView(R.id.dy_oneimage_iv)))
                                .errorPic(R.mipmap.no_tu)
                                .build());

                holder.getView(R.id.dy_oneimage_iv).setOnClickListener((v -> {
                    showImageFullScreen(data, v);
                }));

            } else {

                // A new grid adapter is created on each bind and its images are cleared and
                // refilled. The grid then holds exactly this post's URLs even in a recycled row.
                FilterImageAdapter2 filterImageAdapter2 = new FilterImageAdapter2(activity);
                GridView gridView = (MyGridView) holder.getView(R.id.dy_image_recyc);
                gridView.setAdapter(filterImageAdapter2);

                filterImageAdapter2.getImages().clear();
                for (int i = 0; i < split.length; i++) {
                    filterImageAdapter2.getImages().add(split[i]);
                }
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                filterImageAdapter2.notifyDataSetChanged();

                // A tap opens the viewer at the tapped index of the same list; the second tile
                // opens index 1.
                gridView.setOnItemClickListener((parent, view, position, id) -> {
                    onGridItemClick(filterImageAdapter2, parent, view, position, id);
                });
            }

        } else {
            holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            holder.getView(R.id.dy_voice).setVisibility(View.GONE);
        }

        //加载视频

        if (item.getVideo() != null && !item.getVideo().equals("")) {
            holder.getView(R.id.video_box).setVisibility(View.VISIBLE);
            String video = item.getVideo();
            // The video URL is captured per row, so a tap on the preview opens this post's video
            // in the full-screen dialog.
            preView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FullScreenUtil.showFullScreenDialog(activity, video);
                }
            });
            // The inline player stays hidden, and the preview image with its button is what the
            // row shows.
            videoView.setVisibility(View.INVISIBLE);
            // frame(0) asks Glide for the frame at time 0 of the video, and centerCrop crops that
            // frame to fill the view.
            RequestOptions requestOptions = new RequestOptions()
                    .frame(0)
                    .centerCrop();
            Glide.with(activity)
                    .load(video)
                    .apply(requestOptions)
                    .into(preView);
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int state) {
                    // Maps player states onto playState. 3 sets 1 and hides the preview. 4 sets 0
                    // and 5 sets 3, and both show the preview again. Other states change nothing.
                    switch (state) {
                        case 3:
                            playState = 1;
                            //隐藏第一帧图片和播放按钮
                            holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            playState = 0;
                            //显示第一帧照片和播放按钮
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            playState = 3;
                            holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            });

            // The tap action depends on the shared playState: 0 hides the preview and starts, 1
            // pauses, and any other value replays. Exceptions from the player are swallowed.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (playState == 0) {
                            //隐藏第一帧图片和播放按钮
                            holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                            holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            videoView.start();
                        } else if (playState == 1) {
                            videoView.pause();
                        } else {
                            videoView.replay(true);
                        }
                    } catch (Exception e) {
                    }
                }
            });

        } else {
            holder.getView(R.id.video_box).setVisibility(View.GONE);
        }

        holder.getView(R.id.dy_label).setVisibility(View.GONE);


        //点击更多
        if(item.getUser_id() == LoginSession.getLoginData().getUserId()){
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> {
                showSelfMoreDialog(item, v);
            });
        }else{
            holder.getView(R.id.dy_more_image).setOnClickListener(v -> {
                showOtherMoreDialog(item, v);
            });
        }



        //时间
        String addTime = item.getAddtime();
        // An empty addtime clears the text, so a recycled row does not keep the previous post's
        // time.
        if(!TextUtils.isEmpty(addTime)){
            Log.d("动态时间","convertInner:---->" + addTime);
            holder.setText(R.id.dy_time_text, TimeUtil.chatTimee(addTime));
        } else {
            holder.setText(R.id.dy_time_text, "");
        }

        //关注
        if (item.getIs_follow() == 1) {
            holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
            holder.setText(R.id.guanzhu_btn, "已关注");
            holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
            holder.setVisible(R.id.guanzhu_btn, false);
        }else{
            if(item.getUser_id() == LoginSession.getLoginData().getUserId()){
                holder.setText(R.id.guanzhu_btn, "关注");
                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
                holder.setVisible(R.id.guanzhu_btn, false);
            }
            else {
                holder.setText(R.id.guanzhu_btn, "关注");
                holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
                holder.setVisible(R.id.guanzhu_btn, true);
            }

        }

        //关注，点赞，分享，评论状态
        holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.VISIBLE);


        //城市
        if (!TextUtils.isEmpty(item.getCity())) {
            holder.setText(R.id.tvDizhi,item.getCity());
        }
        //关闭愿望单，问你，语音
        //愿望单
        holder.getView(R.id.dy_label).setVisibility(View.GONE);
        //问你
        holder.getView(R.id.ll_shouye_text).setVisibility(View.GONE);
        //语音
        holder.getView(R.id.dy_voice).setVisibility(View.GONE);

    }

    /**
     * Always opens the viewer at index 0 of the given list.
     */
    private  void showImageFullScreen(ArrayList data, View v) {
        FullScreenUtil.showFullScreenDialog(activity,0,data);
    }

    private  void onGridItemClick(FilterImageAdapter2 filterImageAdapter2, AdapterView<?> parent, View view, int position, long id) {
        // The viewer starts at the tapped grid position, inside the grid adapter's full image
        // list.
        FullScreenUtil.showFullScreenDialog(activity,position,filterImageAdapter2.getImages());
    }

    /**
     * The delete callback forwards the action with the author id and post id. The tag names the
     * dialog fragment in the given FragmentManager.
     */
    private void showSelfMoreDialog(SquareDynamicBean.DataBean.ListBean item, View v) {
        SelfMoreActionDialog dialog = new SelfMoreActionDialog();
        dialog.setListener(new SelfMoreActionDialog.DeleteListener() {
            @Override
            public void onDelete(String action) {
                if (listener != null) {
                    listener.onMoreAction(action, item.getUser_id(),item.getId());
                }
            }

        });
        dialog.show(fragmentManager,"GuangChangMoreSelfDailog");
    }


    /**
     * Same forwarding as the self dialog, through MoreActionDialog's listener type.
     */
    private void showOtherMoreDialog(SquareDynamicBean.DataBean.ListBean item, View v) {
        MoreActionDialog dialog = new MoreActionDialog();
        dialog.setListener(new MoreActionDialog.ActionListener2() {
            @Override
            public void onAction(String action) {
                if (listener != null) {
                    listener.onMoreAction(action, item.getUser_id(),item.getId());
                }
            }
        });
        dialog.show(fragmentManager,"GuangChangMoreDailog");
    }


    public interface MoreActionListener {
        /**
         * order_id receives the post id, item.getId().
         */
        void onMoreAction(String action, int userId,int order_id);
    }

    @Override
    protected void convert(BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean bean) {
        // An exception thrown mid-bind is printed. The row then keeps whatever views were already
        // updated.
        try {
            bindItem(holder, bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, SquareDynamicBean.DataBean.ListBean bean, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. Otherwise only the first payload is read, cast to
        // String. A non-String payload throws, and the catch below prints it.
        super.convertPayloads(holder, bean, payloads);
        try {
            if(payloads.isEmpty())convert(holder,bean);
            else{
                String s = (String)payloads.get(0);
                int praise_num = bean.getPraise_num();

                // Adds 1 to the stored count and writes the raw number, so 9 becomes "10". The
                // bean is updated too, so a later full bind agrees with it, though through
                // formatPlayCount.
                if("like".equals(s)){
                    // 处理点赞逻辑
                    bean.setIs_praise(1); // 更新点赞状态
                    praise_num += 1; // 增加点赞数
                    bean.setPraise_num(praise_num);
                    holder.setText(R.id.dy_fabulous,praise_num + "");
                    holder.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);
                }else if("unlike".equals(s)){
                    // 处理取消点赞逻辑
                    bean.setIs_praise(0); // 更新点赞状态
                    // Subtracts 1 from the stored count in the same way, so 10 becomes "9".
                    praise_num -= 1; // 减少点赞数
                    bean.setPraise_num(praise_num);
                    holder.setText(R.id.dy_fabulous, praise_num + ""); // 更新 UI
                    holder.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
                }else if("guanzhu".equals(s)){
                    //已关注
                    bean.setIs_follow(1);
                    holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
                    holder.setText(R.id.guanzhu_btn, "已关注");
                    holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
                    holder.setVisible(R.id.guanzhu_btn, false);
                }else if("quxiao".equals(s)){
                    //未关注
                    bean.setIs_follow(0);
                    holder.setText(R.id.guanzhu_btn, "关注");
                    holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                    holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
                    holder.setVisible(R.id.guanzhu_btn, true);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void setListener(MoreActionListener listener) {
        this.listener = listener;
    }

    // 沉浸式状态栏回调，此处不做处理
    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * Returning false reports that this adapter sets up no immersion bar of its own.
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


    //视频部份
    private static MediaPlayer mediaPlayer;
    boolean enabled = true;

    public static PreloadManager preloadManager;
    ImageView preView;
    private CountDownTimer countDownTimer;
    ImageView preViewButton;
    Bitmap frameBitmap;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    //0表示可开始播放，1表示正在播放，3表示播放完毕
    int playState=0;




    /**
     * The no-argument Handler binds to the looper of the thread that creates the adapter. On any
     * message it puts frameBitmap into whichever view preView currently points to.
     */
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 在UI线程中显示视频帧
            preView.setImageBitmap(frameBitmap);
        }
    };

    /**
     * Reads the frame at 2 microseconds on a new thread and stores it in frameBitmap. The header
     * map makes the retriever treat the path as a network URL.
     */
    private void loadVideoFrame(String path) {
        // 创建一个新的线程来异步加载视频帧
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path, new HashMap<String,String>());
                frameBitmap = retriever.getFrameAtTime(2);
            }
        }).start();
    }

    public void release() {
    }



}
