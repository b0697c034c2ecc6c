/*
 * Binds feed posts into rows of the item_guangchang layout, in one of two display modes chosen by
 * the viewType given to the constructor (0, or any other value). convert fills each row from
 * scratch: click targets, avatar, topic-coloured text, like and comment counts, a single image or
 * an image grid, an optional video with its own tap-to-play state, and a more menu whose chosen
 * action goes to the OnActionListener with the author's id and the post's id. convertPayloads
 * handles partial "like" and "unlike" updates by changing the bean and only the like views. Video
 * addresses pass through the static preloadManager, which has to be assigned before any row with a
 * video is bound.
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
import android.text.TextUtils;
import android.util.Log;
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
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MyDynamicBean;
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

public class DynamicAdapter extends BaseQuickAdapter<MyDynamicBean.DataBean, BaseViewHolder> implements ImmersionOwner {
    /**
     * Static, so every instance of this adapter shares one manager; convert maps each video
     * address through its getPlayUrl before handing it to the player and to Glide.
     */
    public static PreloadManager preloadManager;
    /**
     * 0 selects the compact mode: sex-tinted card background, label rows, and no follow button or
     * city row. Any other value selects the mode with the follow button, city, relative time and
     * bottom counts.
     */
    private int viewType = 0;
    private Context context;
    private CountDownTimer countDownTimer;
    /**
     * May be null; both menu callbacks check it before forwarding, so choices made without a
     * listener are dropped.
     */
    private OnActionListener actionListener;
    private FragmentManager fragmentManager;
    private static MediaPlayer mediaPlayer;
    boolean autoPlayEnabled = true;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reassigned on every convert, so these always point at the views of the row bound most
     * recently, not at any particular row; the video state listener below reaches its own row's
     * views through holder instead.
     */
    ImageView preView;
    ImageView preViewButton;
    // 0 未播放/已暂停, 1 播放中, 3 播放完成
    int playState = 0;
    /**
     * Built once here, and closable with back or an outside tap; within this class it is only
     * created, never shown.
     */
    public LoadingDailog loadingDialog;

    /**
     * The base adapter starts with an empty list, so no rows appear until data is supplied through
     * it.
     */
    public DynamicAdapter(Context context, FragmentManager fragmentManager, int type) {
        super(R.layout.item_guangchang, new ArrayList<>());
        this.context = context;
        this.viewType = type;
        this.fragmentManager = fragmentManager;

        loadingDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    /**
     * Opens the full-screen viewer at index 0 of the given list; the view argument is not read.
     */
    private void openImageList(ArrayList imageList, View view){
        FullScreenUtil.showFullScreenDialog(context, 0,imageList);
    }

    /**
     * Opens the viewer at the tapped grid position over the grid adapter's own list, so the index
     * matches the order of the comma-separated URLs.
     */
    private void openGridImageSquare(FilterImageAdapter adapter, AdapterView parent, View view, int position, long id){
        FullScreenUtil.showFullScreenDialog(context, position,adapter.getImageList());
    }

    /**
     * Same body as openGridImageSquare; convert gives it the grids that do not hold exactly four
     * images.
     */
    private void openGridImageFull(FilterImageAdapter adapter, AdapterView parent, View view, int position, long id){
        FullScreenUtil.showFullScreenDialog(context, position,adapter.getImageList());
    }

    /**
     * Used for posts whose author id equals the logged-in user's id; whatever action string the
     * dialog reports is forwarded with the author id and post id.
     */
    private void showSelfMoreMenu(MyDynamicBean.DataBean dataBean, View view) {
        SelfMoreActionDialog dialog = new SelfMoreActionDialog();
        dialog.setListener(new SelfMoreActionDialog.DeleteListener()  {
            @Override
            public void onDelete(String  action) {
                if(actionListener != null){
                    actionListener.onActionSelected(action,dataBean.getUser_id(),dataBean.getId());
                }
            }
        });
        dialog.show(fragmentManager,"GuangChangMoreSelfDailog");
    }

    /**
     * Counterpart for other users' posts, using MoreActionDialog and its own fragment tag; the
     * forwarding rule is the same.
     */
    private void showMoreMenu(MyDynamicBean.DataBean dataBean, View view) {
        MoreActionDialog dialog = new MoreActionDialog();
        dialog.setListener(new MoreActionDialog.ActionListener()  {
            @Override
            public void onAction(String  action) {
                if(actionListener != null){
                    actionListener.onActionSelected(action,dataBean.getUser_id(),dataBean.getId());
                }
            }
        });
        dialog.show(fragmentManager,"GuangChangMoreDailog");
    }
    Bitmap frameBitmap;
    /**
     * Runs on a new background thread; getFrameAtTime takes microseconds, so 2 asks for a frame
     * right at the start of the video, and the result is stored in frameBitmap.
     */
    private void extractFrame(String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(url, new HashMap<String, String>());
                frameBitmap = retriever.getFrameAtTime(2);
            }
        }).start();
    }
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * adapter; any message it receives puts frameBitmap into preView.
     */
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            preView.setImageBitmap(frameBitmap);
        }
    };
    @Override
    protected void convert(BaseViewHolder holder, MyDynamicBean.DataBean item) {
        try {
            // These ids are routed to the base adapter's child-click listener; dy_oneimage_iv also
            // gets its own click listener further down when a post has one image.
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
                    .addOnClickListener(R.id.out_sayhi)
            ;

            LinearLayout zhengge = holder.getView(R.id.zhengge_item);
            VideoView player = holder.getView(R.id.player);
            preView =  holder.getView(R.id.pre_view);
            preViewButton =  holder.getView(R.id.pre_view_button);
            // Everything that a recycled row may have hidden is shown again first, and the
            // branches below hide what this item lacks.
            preView.setVisibility(View.VISIBLE);
            preViewButton.setVisibility(View.VISIBLE);

            holder.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
            holder.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
            holder.getView(R.id.dy_voice).setVisibility(View.VISIBLE);

            holder.setText(R.id.dy_name_text, item.getUser().getNickname());

            // 头像图片
            if (!TextUtils.isEmpty(item.getUser().getHeadimgurl())) {
                ImageConfigImpl config = ImageConfigImpl
                        .builder()
                        .url(item.getUser().getHeadimgurl())
                        .placeholder(R.mipmap.no_tou)
                        .imageView((ImageView) holder.getView(R.id.dy_head_image))
                        .errorPic(R.mipmap.no_tou)
                        .build();
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, config);
            }
            //  解析显示话题
            SpannableString spannableString = TopicColor.colorful(item.getContent());
            // Null or empty text hides both text views and clears the second one, so its line
            // count later comes out as zero.
            if (spannableString == null || spannableString.length() == 0) {
                holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
                holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
                holder.setText(R.id.dy_content_tv_guangchang, "");
            } else {
                // Mode 0 writes the text into dy_content_tv; other modes write it into
                // dy_content_tv_guangchang, which the line check below measures.
                if(viewType == 0){
                    holder.getView(R.id.dy_content_tv).setVisibility(View.VISIBLE);
                    holder.setText(R.id.dy_content_tv, spannableString);
                    holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
                    holder.setText(R.id.dy_content_tv_guangchang, spannableString);
                }
            }
            TextView textView = holder.getView(R.id.dy_content_tv_guangchang);
            // Runs once before the next draw, when the text has been laid out: 3 or more lines
            // show the look-more control, fewer hide it. The listener then removes itself, and
            // returning true lets the draw go ahead.
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lines = textView.getLineCount();
                    if(lines >= 3 ){
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                    }else {
                        holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                    }
                    holder.getView(R.id.dy_content_tv_guangchang).getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
            });

            // is_praise 1 selects the filled like icon; any other value selects the outline icon.
            holder.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(item.getPraise_num()));
            if (item.getIs_praise() == 1){
                holder.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);
            }else {
                holder.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
            }

            holder.setText(R.id.dy_comment, JsonUtil.formatPlayCount(item.getTalk_num()));

            // Sex 1 selects the male icon and any other value the female icon; only mode 0 also
            // tints the whole card by sex.
            if (viewType==0){
                if (item.getUser().getSex() == 1){
                    holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);

                    zhengge.setBackgroundResource(R.drawable.bg_guangchang_nan_xiao);
                }else {
                    holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
                    zhengge.setBackgroundResource(R.drawable.bg_guangchang_nv_xiao);
                }
            }else {
                if (item.getUser().getSex() == 1){
                    holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
                }else {
                    holder.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
                }
                zhengge.setBackgroundResource(R.drawable.shape_guangchang_item_bg);
            }

            // Images come as one comma-separated string. Example: "a,b,c,d" splits into 4 and gets
            // the square grid; "a" gives the single image view; 2, 3, 5 or more get the other
            // grid. Java's split drops trailing empties, so "a," counts as 1.
            String images = item.getImage();
            if(images == null || images.length() == 0){
                holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            }else {
                String[] imageUrls = images.split(",");
                int num = imageUrls.length;
                holder.getView(R.id.dy_voice).setVisibility(View.GONE);
                if(num == 1){
                    // A one-element list, so the viewer opens on the only image at index 0.
                    ArrayList<String> imageList = new ArrayList<>();
                    String image = imageUrls[0];
                    imageList.add(image);
                    holder.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                    ImageConfigImpl config = ImageConfigImpl
                            .builder()
                            .url(image)
                            .placeholder(R.mipmap.no_tu)
                            .imageView((ImageView) holder.getView(R.id.dy_oneimage_iv))
                            .errorPic(R.mipmap.no_tu)
                            .build();
                    ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, config);

                    holder.getView(R.id.dy_oneimage_iv).setOnClickListener(view -> {
                        openImageList(imageList,view);
                    });
                }else if(num == 4){
                    // A fresh grid adapter on every bind replaces whatever adapter the recycled
                    // grid held, so the clear below only empties the new adapter's list.
                    FilterImageAdapter filterImageAdapter = new FilterImageAdapter(context);
                    MyGridView recyView = holder.getView(R.id.dy_image_recyc);
                    recyView.setAdapter(filterImageAdapter);
                    filterImageAdapter.getImageList().clear();
                    for (int i=0;i< imageUrls.length;i++){
                        filterImageAdapter.getImageList().add(imageUrls[i]);
                    }
                    holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                    filterImageAdapter.notifyDataSetChanged();
                    recyView.setOnItemClickListener((parent, view, position, id) -> {
                        openGridImageSquare(filterImageAdapter,parent,view,position,id);
                    });

                }else {
                    // Same setup as the four-image branch; only the click handler differs.
                    FilterImageAdapter filterImageAdapter = new FilterImageAdapter(context);
                    MyGridView recyView = holder.getView(R.id.dy_image_recyc);
                    recyView.setAdapter(filterImageAdapter);
                    filterImageAdapter.getImageList().clear();
                    for (int i=0;i< imageUrls.length;i++){
                        filterImageAdapter.getImageList().add(imageUrls[i]);
                    }
                    holder.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                    filterImageAdapter.notifyDataSetChanged();
                    recyView.setOnItemClickListener((parent, view, position, id) -> {
                        openGridImageFull(filterImageAdapter,parent,view,position,id);
                    });
                }
            }

            // A null or empty video field hides the video box. Otherwise the preloaded address
            // goes to the player, and Glide decodes the frame at time 0 of that address as the
            // preview image.
            if(item.getVideo() != null && !item.getVideo().equals("")){
                holder.getView(R.id.video_box).setVisibility(View.VISIBLE);
                String url = preloadManager.getPlayUrl(item.getVideo());
                Log.i("GUANGCHANG", "startPlay: url :" + url);
                player.setUrl(url);

                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .frame(0)
                                .centerCrop())
                        .into(preView);

                // A one-element array lets both anonymous listeners read and write it. It starts
                // at 1 if the recycled player is still playing, else 0, and stays local to this
                // row, whereas the playState field is overwritten by whichever row changed last.
                final int[] rowPlayState = {player.isPlaying() ? 1 : 0};
                // Drops listeners left by this holder's previous item, so only the current item's
                // listener updates these views.
                player.clearOnStateChangeListeners();
                player.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Example: a tap at 0 starts playback, STATE_PLAYING sets 1 and hides the
                        // preview; the next tap pauses, STATE_PAUSED sets 0 and shows it again;
                        // completion sets 3 so the next tap replays. Other states leave both
                        // values as they were.
                        switch (playState) {
                            case VideoView.STATE_PLAYING:
                                DynamicAdapter.this.playState = 1;
                                rowPlayState[0] = 1;
                                // 播放时隐藏预览图
                                holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                                break;
                            case VideoView.STATE_PAUSED:
                                DynamicAdapter.this.playState = 0;
                                rowPlayState[0] = 0;
                                holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                                holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                                break;
                            case VideoView.STATE_PLAYBACK_COMPLETED:
                                DynamicAdapter.this.playState = 3;
                                rowPlayState[0] = 3;
                                holder.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                                holder.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }
                });
                // A tap acts on this row's play state. State 0 hides the preview and starts
                // playback, 1 pauses, and any other value (3) replays. Exceptions from the player
                // are ignored.
                player.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (rowPlayState[0] == 0){
                                holder.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                                holder.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                                player.start();
                            } else if (rowPlayState[0] == 1) {
                                player.pause();
                            } else {
                                player.replay(true);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }else{
                // No video: the whole box, player included, is hidden.
                holder.getView(R.id.video_box).setVisibility(View.GONE);
            }
            // Hidden for every row here and shown again only in mode 0 further down.
            holder.getView(R.id.dy_label).setVisibility(View.GONE);
            // Comparing the post's user id with the logged-in user's id picks the menu: own posts
            // get the delete dialog, others the general action dialog.
            if (item.getUser_id() == LoginSession.getLoginData().getUserId()) {
                holder.getView(R.id.dy_more_image).setOnClickListener( v -> showSelfMoreMenu(item, v));
            } else {
                holder.getView(R.id.dy_more_image).setOnClickListener( v -> showMoreMenu(item, v));
            }
            // Mode 0 writes a fixed line into dy_time_text, hides the follow, count and city rows,
            // picks the avatar frame by sex, and hides look-more, which the pre-draw check may
            // later change.
            if (viewType==0){
                holder.setText(R.id.dy_time_text,"北京 | 魔蝎座 | 166cm");
                holder.getView(R.id.ll_guanzhu_gengduo).setVisibility(View.GONE);
                holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.GONE);
                holder.getView(R.id.llDizhi).setVisibility(View.GONE);
                holder.getView(R.id.rlContentLabel).setVisibility(View.VISIBLE);
                if (item.getUser().getSex() == 1){
                    holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
                }else {
                    holder.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
                }
                holder.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                holder.getView(R.id.dy_label).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_shouye_text).setVisibility(View.VISIBLE);
            }else {
                // The relative time is written only for a non-empty addtime; with an empty one the
                // text view keeps its earlier value.
                if(!item.getAddtime().isEmpty()) {
                    holder.setText(R.id.dy_time_text, TimeUtil.chatTimee(item.getAddtime()));
                }
                // is_follow 1 gives the grey followed style; any other value gives the follow
                // style with the accent colour and shape.
                if (item.getIs_follow() == 1){
                    holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.bg67);
                    holder.setText(R.id.guanzhu_btn, "已关注");
                    holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#BFBCC5"));
                }else {
                    holder.setText(R.id.guanzhu_btn,"关注");
                    holder.setTextColor(R.id.guanzhu_btn, Color.parseColor("#C742CD"));
                    holder.getView(R.id.guanzhu_btn).setBackgroundResource(R.drawable.guangchang_guanzhu_shape);
                }

                holder.setText(R.id.tvDizhi,item.getCity());
                holder.getView(R.id.ll_guanzhu_bottom_number).setVisibility(View.VISIBLE);
                // The city row is shown only when the city is not the empty string; its text is
                // written first either way.
                if (item.getCity().equals("")){
                    holder.getView(R.id.llDizhi).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.llDizhi).setVisibility(View.VISIBLE);
                }
                holder.getView(R.id.rlContentLabel).setVisibility(View.GONE);
                holder.getView(R.id.dy_label).setVisibility(View.GONE);
                holder.getView(R.id.ll_shouye_text).setVisibility(View.GONE);
                holder.getView(R.id.dy_voice).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no payloads the row is fully rebound through convert. Otherwise only the first payload
     * is read and cast to String, so a non-String payload throws and is only printed. "like" sets
     * is_praise to 1 and raises the count, e.g. 9 becomes 10, shown as plain "10" without
     * formatPlayCount; "unlike" lowers it by one. Any other string changes nothing. The bean
     * itself is updated, so a later full bind shows the same count.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper,
                                   MyDynamicBean.DataBean item,
                                   @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        try {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                String payload = (String) payloads.get(0);
                int points = item.getPraise_num();
                if ("like".equals(payload)) {
                    item.setIs_praise(1);
                    points++;
                    item.setPraise_num(points);
                    helper.setText(R.id.dy_fabulous, ""+points);
                    helper.setImageResource(R.id.dianzan_image,R.drawable.icon_yidianzhan);
                } else if ("unlike".equals(payload)) {
                    item.setIs_praise(0);
                    points = points - 1;
                    item.setPraise_num(points);
                    helper.setText(R.id.dy_fabulous, ""+points);
                    helper.setImageResource(R.id.dianzan_image,R.drawable.icon_weidianzhan);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any earlier listener; passing null makes the menu callbacks do nothing.
     */
    public void setOnActionListener(OnActionListener listener){
        this.actionListener = listener;

    }

    /**
     * The ImmersionOwner callbacks here have empty bodies, and immersionBarEnabled returns false.
     */
    @Override
    public void onLazyBeforeView() {

    }

    @Override
    public void initImmersionBar() {

    }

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

    /**
     * type is the action string reported by the dialog, userId is the post author's id, and
     * zixun_id is the post's id.
     */
    public interface OnActionListener {
        void onActionSelected(String type, int userId, int zixun_id);
    }

    /**
     * Has no statements, so calling it changes no state in this adapter.
     */
    public void releaseResources() {

    }
}
