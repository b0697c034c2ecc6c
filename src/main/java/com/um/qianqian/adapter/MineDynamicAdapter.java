/*
 * Binds feed posts into item_mine_dynamic rows: author, topic-colored text with a "read more"
 * toggle, like and comment counts, a single image or a grid of images, a video preview that opens
 * full screen, the post time and, for the signed-in user's own posts, a more menu. Most taps are
 * reported through the base adapter's child-click listener, while image and video taps open
 * FullScreenUtil dialogs directly. Deleting from the more menu goes to the DynamicActionListener
 * set by the host. Like changes arrive as "like" or "unlike" payloads so that only the count and
 * icon are redrawn.
 */
package com.um.qianqian.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MineDynamicBean;
import com.um.qianqian.popup.SelfMoreActionDialog;
import com.um.qianqian.utils.FullScreenUtil;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.TopicColor;
import com.um.qianqian.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 动态列表的适配器
 */
public class MineDynamicAdapter extends BaseQuickAdapter<MineDynamicBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Receives the delete action chosen in the more menu; while it is null, deletes are dropped.
     */
    private DynamicActionListener listener;
    /**
     * Used to show SelfMoreActionDialog from showMoreMenu.
     */
    private FragmentManager fragmentManager;
    /**
     * Context for image loading and full-screen dialogs; convert uses it rather than the base
     * adapter's mContext.
     */
    private Context context;
    boolean autoPlay = true;
    public LoadingDailog loadingDialog;
    Handler handler = new Handler(Looper.getMainLooper());
    private static MediaPlayer mediaPlayer;
    private CountDownTimer countDownTimer;

    public MineDynamicAdapter(Context context, FragmentManager fragmentManager) {
        super(R.layout.item_mine_dynamic);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }


    /**
     * action carries the string handed back by the dialog's onDelete, followed by the post
     * author's id, the post id and the row position at the moment delete was chosen.
     */
    public interface DynamicActionListener {
        void onAction(String action, int targetUserId, int dynamicId, int position);
    }

    public void setOnDynamicActionListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDynamicBean.DataBean.ListBean item) {
        // These ids go to the base adapter's child-click listener; dy_oneimage_iv is also given
        // its own click listener below, set after this registration.
        helper.addOnClickListener(R.id.dianzan)
                .addOnClickListener(R.id.dy_collection)
                .addOnClickListener(R.id.pinglun)
                .addOnClickListener(R.id.zhuanfa)
                .addOnClickListener(R.id.dy_content_tv_guangchang)
                .addOnClickListener(R.id.dy_lookmore_tv)
                .addOnClickListener(R.id.dy_head_image)
                .addOnClickListener(R.id.dy_oneimage_iv)
                .addOnClickListener(R.id.out_zhaota)
                .addOnClickListener(R.id.zhengge_item);

        VideoView player = (VideoView) helper.getView(R.id.player);

        // Rows are recycled, so the image and voice views are made visible first and the branches
        // below hide whatever a post lacks.
        helper.getView(R.id.dy_oneimage_iv).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_image_recyc).setVisibility(View.VISIBLE);
        helper.getView(R.id.dy_voice).setVisibility(View.VISIBLE);

        // 加载用户信息
        MineDynamicBean.DataBean.ListBean.UserBean user = item.getUser();
        // A missing user shows the literal text "null" and an empty avatar URL, which falls back
        // to no_tou.
        helper.setText(R.id.dy_name_text, user == null ? "null" : user.getNickname());

        String avatar = (user == null)? "":user.getHeadimgurl();
        ImageView head_image = ((ImageView) helper.getView(R.id.dy_head_image));
        GlideArms.with(context).load(avatar).placeholder(R.mipmap.no_tou).error(R.mipmap.no_tou).circleCrop().into(head_image);

        // 内容处理（带话题）
        SpannableString contentSpannableString = TopicColor.colorful(item.getContent());

        // Both branches keep dy_content_tv invisible; text only ever appears in
        // dy_content_tv_guangchang, which is GONE when the colored content is null or empty.
        if (contentSpannableString == null || contentSpannableString.length() == 0) {
            helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.dy_content_tv).setVisibility(View.INVISIBLE);
            helper.getView(R.id.dy_content_tv_guangchang).setVisibility(View.VISIBLE);
            helper.setText(R.id.dy_content_tv_guangchang, contentSpannableString);
        }

        // 延迟检测是否显示“展开全文”
        TextView contentView = helper.getView(R.id.dy_content_tv_guangchang);
        // The line count is only known after layout, so it is read in the first pre-draw pass, and
        // the listener then removes itself. Three or more lines, for example a post wrapping to 4
        // lines, reveal dy_lookmore_tv.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line = contentView.getLineCount();
                if (line >= 3) {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.dy_lookmore_tv).setVisibility(View.GONE);
                }
                helper.getView(R.id.dy_content_tv_guangchang)
                        .getViewTreeObserver()
                        .removeOnPreDrawListener(this);
                return true;
            }
        });

        // 点赞处理
        helper.setText(R.id.dy_fabulous, JsonUtil.formatPlayCount(item.getPraise_num()));
        // An is_praise of 1 shows the liked icon; any other value shows the unliked one.
        if (item.getIs_praise() == 1) {
            helper.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
        } else {
            helper.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
        }

        // 评论数
        helper.setText(R.id.dy_comment, JsonUtil.formatPlayCount(item.getTalk_num()));

        // 处理性别图标
        if (user != null && user.getSex() == 1) {
            // Reached only when a user exists with sex 1; every other case, including a missing
            // user, takes the icon_nv branch.
            helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nan);
        } else {
            helper.setImageResource(R.id.dy_sex_image, R.mipmap.icon_nv);
        }

        // 处理图片
        String imgStr = item.getImage();
        // With no images, the single-image, grid and voice views are all hidden.
        if (imgStr == null || imgStr.length() == 0) {
            helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
            helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
            helper.getView(R.id.dy_voice).setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so "a.jpg,b.jpg," yields 2 URLs, and "a.jpg,"
            // yields 1 and takes the single-image path.
            String[] imgArr = imgStr.split(",");
            int imageCount = imgArr.length;

            helper.getView(R.id.dy_voice).setVisibility(View.GONE);

            // One URL loads into dy_oneimage_iv with no_tu fallbacks and hides the grid. Tapping
            // opens the full-screen viewer at index 0 over a one-item list.
            if (imageCount == 1) {
                ArrayList<String> dataurlList = new ArrayList<>();
                String singleUrl = imgArr[0];
                dataurlList.add(singleUrl);

                helper.getView(R.id.dy_image_recyc).setVisibility(View.GONE);
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                        .builder()
                        .url(singleUrl)
                        .placeholder(R.mipmap.no_tu)
                        .imageView(((ImageView) helper.getView(R.id.dy_oneimage_iv)))
                        .errorPic(R.mipmap.no_tu)
                        .build());
                helper.getView(R.id.dy_oneimage_iv).setOnClickListener(v -> showImageDialog(dataurlList, v));
            } else if (imageCount == 4) {
                FilterImageAdapter adapter = new FilterImageAdapter(context);
                GridView gridView = ((MyGridView) helper.getView(R.id.dy_image_recyc));
                gridView.setAdapter(adapter);
                adapter.getImageList().clear();
                for (int i = 0; i < imgArr.length; i++) {
                    adapter.getImageList().add(imgArr[i]);
                }
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                // The grid is attached before its list is filled, so notifyDataSetChanged makes it
                // draw the URLs just added.
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener((parent, view, position, id) ->
                        onSmallGridClick(adapter, parent, view, position, id));
            } else {
                FilterImageAdapter adapter = new FilterImageAdapter(context);
                GridView gridView = ((MyGridView) helper.getView(R.id.dy_image_recyc));
                gridView.setAdapter(adapter);
                adapter.getImageList().clear();
                for (int i = 0; i < imgArr.length; i++) {
                    adapter.getImageList().add(imgArr[i]);
                }
                helper.getView(R.id.dy_oneimage_iv).setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                gridView.setOnItemClickListener((parent, view, position, id) ->
                        onLargeGridClick(adapter, parent, view, position, id));
            }
        }

        // 处理视频条目
        if (item.getVideo() == null || item.getVideo().equals("")) {
            helper.getView(R.id.video_box).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.video_box).setVisibility(View.VISIBLE);

            String video = item.getVideo();
            // The player stays hidden; a tap on the preview plays the video full screen.
            helper.getView(R.id.pre_view).setOnClickListener(v -> FullScreenUtil.showFullScreenDialog(context, video));
            player.setVisibility(View.INVISIBLE);
            // Clearing first keeps a recycled player from collecting one listener per bind, each
            // one pointing at an old holder.
            player.clearOnStateChangeListeners();
            player.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // State 3 hides the preview and its button, and states 4 and 5 show them
                    // again; other states change nothing.
                    switch (playState) {
                        case 3: // 播放中
                            helper.getView(R.id.pre_view).setVisibility(View.INVISIBLE);
                            helper.getView(R.id.pre_view_button).setVisibility(View.INVISIBLE);
                            break;
                        case 4: // 暂停
                        case 5: // 播放完成
                            helper.getView(R.id.pre_view).setVisibility(View.VISIBLE);
                            helper.getView(R.id.pre_view_button).setVisibility(View.VISIBLE);
                            break;
                    }
                }
                @Override public void onPlayerStateChanged(int playerState) {}
            });

            player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }


            });
        }

        // 隐藏标签
        helper.getView(R.id.dy_label).setVisibility(View.GONE);

        helper.getView(R.id.zhengge_item);

        // 发布时间
        if (!item.getAddtime().isEmpty()) {
            // Only a non-empty add time is formatted through TimeUtil.chatTimee and written; an
            // empty one leaves dy_time_text untouched.
            helper.setText(R.id.dy_time_text, TimeUtil.chatTimee(item.getAddtime()));
        }
        // 仅自己发布的动态可点击“更多”
        if (item.getUser_id() == LoginSession.getLoginData().getUserId())
            helper.getView(R.id.dy_more_image).setOnClickListener(v -> showMoreMenu(item, helper, user, v));
        else
            helper.getView(R.id.dy_more_image).setOnClickListener(null);
    }

    /**
     * Opened only from rows whose user_id matches the signed-in user's id; other rows get a null
     * click listener so a recycled view drops an earlier owner's handler. After showing the
     * dialog, it also rewrites the time text, reveals rlContentLabel and picks the avatar
     * background by sex, with 1 giving the male frame.
     */
    private void showMoreMenu(MineDynamicBean.DataBean.ListBean item, BaseViewHolder helper, MineDynamicBean.DataBean.ListBean.UserBean user, View v) {
        SelfMoreActionDialog more = new SelfMoreActionDialog();

        more.setListener(new SelfMoreActionDialog.DeleteListener() {
            @Override
            public void onDelete(String url) {
                // 通过回调处理删除
                if (listener != null) {
                    // The position is read when delete is chosen, not when the menu opened, so it
                    // reflects any shifts in between.
                    listener.onAction(url, item.getUser_id(), item.getId(), helper.getPosition());
                }
            }
        });

        more.show(fragmentManager, "GuangChangMoreSelfDailog");

        if (!item.getAddtime().isEmpty()) {
            helper.setText(R.id.dy_time_text, TimeUtil.chatTimee(item.getAddtime()));
        }

        helper.getView(R.id.rlContentLabel).setVisibility(View.VISIBLE);
        if (user != null && user.getSex() == 1) {
            helper.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nan);
        } else {
            helper.getView(R.id.bg_dy_head_image).setBackgroundResource(R.drawable.shouye_header_nv);
        }
    }

    /**
     * With no payload the whole row is rebound. Otherwise only the first payload is read, as a
     * string: "like" or "unlike" updates the item and the visible count, for example 41 becomes
     * 42, written as plain digits without formatPlayCount. Any other string changes nothing, and
     * exceptions such as a non-String payload are caught and printed.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MineDynamicBean.DataBean.ListBean item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        try {
            if (payloads.isEmpty()) {
                convert(helper, item);
            } else {
                String str = (String) payloads.get(0);
                int num = item.getPraise_num();
                // 更新点赞
                if ("like".equals(str)) {
                    item.setIs_praise(1);
                    item.setPraise_num(num + 1);
                    helper.setText(R.id.dy_fabulous, "" + (num + 1));
                    helper.setImageResource(R.id.dianzan_image, R.drawable.icon_yidianzhan);
                } else if ("unlike".equals(str)) {
                    item.setIs_praise(0);
                    item.setPraise_num(num - 1);
                    helper.setText(R.id.dy_fabulous, "" + (num - 1));
                    helper.setImageResource(R.id.dianzan_image, R.drawable.icon_weidianzhan);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void release() {
    }

    /**
     * The full-screen viewer starts at index 0, the only entry of the single-image list.
     */
    private void showImageDialog(ArrayList<String> imageUrlList, View view) {
        FullScreenUtil.showFullScreenDialog(context, 0, imageUrlList);
    }

    /**
     * position is the tapped grid cell and indexes the same list the grid shows.
     */
    private void onSmallGridClick(FilterImageAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        FullScreenUtil.showFullScreenDialog(context, position, adapter.getImageList());
    }

    private void onLargeGridClick(FilterImageAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        FullScreenUtil.showFullScreenDialog(context, position, adapter.getImageList());
    }

    // 在后台线程中读取视频元数据
    private void loadVideoMetadata(String finalUrl) {
        new Thread(() -> {
            new MediaMetadataRetriever().setDataSource(finalUrl, new HashMap<>());
        }).start();
    }
}
