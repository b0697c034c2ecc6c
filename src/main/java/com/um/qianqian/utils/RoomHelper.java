package com.um.qianqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.mvp.IView;
import com.um.qianqian.adapter.RoomMessageAdapter;
import com.um.qianqian.app.service.ForegroundService;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EmojiBean;
import com.um.qianqian.bean.MessageBean;
import com.um.qianqian.bean.MusicYinxiao;
import com.um.qianqian.fragment.EmojiFragment;
import com.um.qianqian.fragment.YinxiaoFragment;
import com.um.qianqian.service.CommonModel;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.relex.circleindicator.CircleIndicator;

/**
 * Room screen helpers: the message list, seat emoji and gift effects, sharing a room, the emoji
 * panel, and the keep-alive service.
 */
public class RoomHelper {

    /** Emoji per page of the emoji panel. */
    private static final int EMOJI_PAGE_SIZE = 15;
    /** Sound effects per page of the sound-effect panel. */
    private static final int YINXIAO_PAGE_SIZE = 8;
    /** The daily task the share reports (the type the server gives the share task). */
    private static final int TASK_TYPE_SHARE = 1;

    /** Appends a message to the room's list; follows it to the end unless the user scrolled up. */
    public static void refreshAdapter(MessageBean messageBean, boolean isSlide, RecyclerView recyclerView, RoomMessageAdapter adapter) {
        if (messageBean == null || adapter == null) {
            return;
        }
        adapter.addData(messageBean);
        if (isSlide && recyclerView != null) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Sets the list up with the welcome text and the notice as its first messages. */
    public static void initRecyclerViewAndTitle(Context context, RecyclerView recyclerView, RoomMessageAdapter adapter,
                                                String roomWelcome, String roomNotice, String roomType, String userType) {
        recyclerView.setAdapter(adapter);
        MessageBean notice = new MessageBean();
        notice.setMessageType("0");
        notice.setMessage(roomNotice);
        notice.setRoom_type(roomType);
        notice.setUser_type(userType);
        adapter.addData(notice);
        if (roomWelcome != null && !roomWelcome.isEmpty()) {
            MessageBean welcome = new MessageBean();
            welcome.setMessageType("0");
            welcome.setMessage(roomWelcome);
            welcome.setRoom_type(roomType);
            welcome.setUser_type(userType);
            adapter.addData(welcome);
        }
    }

    /** Plays a GIF once on a seat (emoji, speaking wave, gift) and hides the view afterwards. */
    public static void loadGifShow(MyBaseArmActivity activity, final ImageView imageView, String url) {
        if (isDestroy(activity)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        MyBaseArmActivity.loadOneTimeGif(activity, imageView, url, () -> imageView.setVisibility(View.GONE));
    }

    /**
     * A gift flies from where the gift panel was (left, top on screen) to a seat's avatar, then
     * disappears unless keep is set.
     */
    public static void setImageFei(Activity activity, RelativeLayout layoutRoot, View seat, final ImageView imgFei,
                                   String url, int left, int top, final boolean keep) {
        if (isDestroy(activity)) {
            return;
        }
        Glide.with(activity).load(url).into(imgFei);
        int[] root = new int[2];
        layoutRoot.getLocationOnScreen(root);
        int[] to = new int[2];
        seat.getLocationOnScreen(to);
        imgFei.setVisibility(View.VISIBLE);
        imgFei.setX(left - root[0]);
        imgFei.setY(top - root[1]);
        imgFei.animate()
                .x(to[0] - root[0] + (seat.getWidth() - imgFei.getWidth()) / 2f)
                .y(to[1] - root[1] + (seat.getHeight() - imgFei.getHeight()) / 2f)
                .setDuration(1000)
                .withEndAction(() -> {
                    if (!keep) {
                        imgFei.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /** Whether the activity is gone or going (no more UI work on it). */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /** Keeps the process alive while the user is in a room. */
    public static void startKeepLiveService(Context context) {
        Intent intent = new Intent(context, ForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * The listener of a room share: a finished share is reported (shareRoom, then the share task),
     * and each outcome is counted under the platform name.
     */
    public static UMShareListener getUMShareListener(final Activity activity, final CommonModel commonModel, final IView view,
                                                     final RxErrorHandler errorHandler, final String roomId, final String platform) {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                RxUtils.loading(commonModel.shareRoom(roomId, LoginSession.getLoginData().getUserId() + ""), view)
                        .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                ThinkingDataUtils.thinkingClickShare(platform, roomId, false, "分享失败：" + t.getMessage());
                            }

                            @Override
                            public void onNext(BaseBean bean) {
                                if (bean.getCode() == 1) {
                                    ToastUtil.showToast(activity, "分享成功");
                                    onTaskShareResult(activity, commonModel, view, errorHandler);
                                    ThinkingDataUtils.thinkingClickShare(platform, roomId, true, "分享成功");
                                } else {
                                    ToastUtil.showToast(activity, "分享失败");
                                    ThinkingDataUtils.thinkingClickShare(platform, roomId, false, "分享失败：" + bean.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                ToastUtil.showToast(activity, "分享失败");
                ThinkingDataUtils.thinkingClickShare(platform, roomId, false, "分享失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                ToastUtil.showToast(activity, "取消分享");
                ThinkingDataUtils.thinkingClickShare(platform, roomId, false, "取消分享");
            }
        };
    }

    /**
     * Reports the daily share task as done, when this user picked it in the task centre
     * ("taskShareUser", " clickTaskShare").
     */
    public static void onTaskShareResult(Activity activity, CommonModel commonModel, IView view, RxErrorHandler errorHandler) {
        int shareUser = (int) SharedPreferencesUtils.getParam(activity, "taskShareUser", 0);
        int taskId = (int) SharedPreferencesUtils.getParam(activity, " clickTaskShare", 0);
        if (taskId == 0 || shareUser != LoginSession.getLoginData().getUserId()) {
            return;
        }
        RxUtils.loading(commonModel.taskCallback(TASK_TYPE_SHARE), view)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.getCode() == 1) {
                            SharedPreferencesUtils.setParam(activity, " clickTaskShare", 0);
                        }
                    }
                });
    }

    /** Opens the emoji panel on the emoji of pack pid, EMOJI_PAGE_SIZE to a page. */
    public static void loadEmoji(CommonModel commonModel, String pid, RxErrorHandler errorHandler, final String roomId,
                                 final LinearLayout rlEmoji, final ViewPager viewPager, final CircleIndicator indicator,
                                 final FragmentManager fragmentManager, final String roomType) {
        RxUtils.loading(commonModel.emoji_list(pid)).subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode() != 1 || bean.getData() == null) {
                    return;
                }
                String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(bean.getData().toString()) + "}";
                EmojiBean emojiBean = JsonUtil.parseJSON(json, EmojiBean.class);
                if (emojiBean == null || emojiBean.getData() == null) {
                    return;
                }
                List<EmojiBean.DataBean> all = emojiBean.getData();
                // EmojiFragment reads the pack's emoji from "childList"
                com.blankj.utilcode.util.SPUtils.getInstance().put("childList", new Gson().toJson(all));
                final List<Fragment> pages = new ArrayList<>();
                for (int i = 0; i < all.size(); i += EMOJI_PAGE_SIZE) {
                    pages.add(EmojiFragment.newInstance(new ArrayList<>(all.subList(i, Math.min(i + EMOJI_PAGE_SIZE, all.size()))), roomId, roomType));
                }
                viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return pages.get(position);
                    }

                    @Override
                    public int getCount() {
                        return pages.size();
                    }
                });
                indicator.setViewPager(viewPager);
                rlEmoji.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fills the sound-effect panel with the effects the server gives for music id (now_music),
     * YINXIAO_PAGE_SIZE to a page; a tap plays one through rtcEngine.
     */
    public static void loadYinXiao(CommonModel commonModel, int id, MyBaseArmActivity activity, RxErrorHandler errorHandler,
                                   final ViewPager viewPager, final RtcEngine rtcEngine, final FragmentManager fragmentManager) {
        RxUtils.loading(commonModel.get_sound(id + "", LoginSession.getLoginData().getUserId() + ""), activity)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(errorHandler) {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode() != 1 || bean.getData() == null) {
                    return;
                }
                List<MusicYinxiao.DataBean.YinxiaoBean> all = new Gson().fromJson(AESHelper.decryptString(bean.getData().toString()),
                        new TypeToken<List<MusicYinxiao.DataBean.YinxiaoBean>>() { }.getType());
                if (all == null) {
                    return;
                }
                final List<Fragment> pages = new ArrayList<>();
                for (int i = 0; i < all.size(); i += YINXIAO_PAGE_SIZE) {
                    pages.add(YinxiaoFragment.newInstance(new ArrayList<>(all.subList(i, Math.min(i + YINXIAO_PAGE_SIZE, all.size()))), rtcEngine));
                }
                viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return pages.get(position);
                    }

                    @Override
                    public int getCount() {
                        return pages.size();
                    }
                });
            }
        });
    }
}
