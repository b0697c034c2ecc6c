/*
 * Shows a full-screen overlay window holding a two-line barrage of gift notices. onCreate
 * registers on EventBus and adds the overlay only when overlay permission is granted, or always
 * below API 23. It also starts a thread that posts GetNotifyEvent every 20 seconds. NotifyMsgEvent
 * lists that reach getMessage on the main thread go to the BarrageView, which builds each row
 * through getItem. onDestroy stops the layout task and the thread, removes the window and
 * unregisters.
 */
package com.um.qianqian.app.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.um.qianqian.R;
import com.um.qianqian.bean.GetNotifyEvent;
import com.um.qianqian.bean.NotifyMessageBean;
import com.um.qianqian.bean.NotifyMsgEvent;
import com.um.qianqian.utils.FloatPermissionUtils;
import com.um.qianqian.utils.ImageUtils;
import com.um.qianqian.view.barrageView.BarrageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationDanmuService extends Service {
    private BarrageView barrageView;
    /**
     * Created in createView, so it stays null when the overlay is never created.
     */
    private List<NotifyMessageBean.DataBean.ListBean> barrageViews;//滚动公告数据
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private View view;
    private Handler handler = new Handler();
    private Thread notifyThread;
    /**
     * The task reposts itself before updating the layout, so the 1-second cycle continues. It
     * needs view and wm to be set, which is why it is posted only after createView.
     */
    private Runnable task = new Runnable() {
        public void run() {
            dataRefresh();
            handler.postDelayed(this, 1000);
            wm.updateViewLayout(view, wmParams);//更新位置
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("NotificationDanmu", "onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("NotificationDanmu", "onCreate");
        EventBus.getDefault().register(this);// 注册事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without overlay permission from API 23 on, no view is created and the task is never
            // posted. The EventBus registration and the notify thread still start.
            if (FloatPermissionUtils.checkFloatPermission(this)) {
                createView();
                handler.postDelayed(task, 1000);//开始执行
            }
        } else {
            createView();
            handler.postDelayed(task, 1000);//开始执行
        }
        // The loop keeps posting every 20 s until onDestroy interrupts the thread.
        notifyThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    //通知主线程更新消息
                    EventBus.getDefault().post(new GetNotifyEvent());
                    try {
                        Thread.sleep(20 * 1000);
                    } catch (InterruptedException e) {
                        // An interrupt during sleep clears the interrupted flag, so the loop ends
                        // through this break rather than through the while test.
                        break;
                    }
                }
            }
        });
        notifyThread.start();
    }

    private void createView() {
        view = LayoutInflater.from(this).inflate(R.layout.item_barrage_view, null);
        barrageView = (BarrageView) view.findViewById(R.id.barrageview);
        barrageViews = new ArrayList<>();

        barrageView.setDisplayLines(2);//显示行数
        // Because minimum and maximum are both 3000 ms, the gap cannot vary.
        barrageView.setMinIntervalTime(3000);//动画最短间隔时间
        barrageView.setMaxIntervalTime(3000);//动画最长间隔时间
        barrageView.setAnimationTime(2000);//这是动画时间
        barrageView.start();// 开始弹幕

        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ needs TYPE_APPLICATION_OVERLAY for overlays; older versions use
            // TYPE_SYSTEM_ALERT.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // The window is not focusable, so key events and the input method go to the windows
        // underneath.
        wmParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // Combined with the flags set on the line above.
        wmParams.flags |= Gravity.TOP;
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;// 调整悬浮窗口至左上角
        // 以屏幕左上角为原点，设置x、y初始值
        wmParams.x = 0;
        wmParams.y = 10;

        // 设置悬浮窗口长宽数据
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT in both directions makes the overlay cover the screen, offset 10 px from
        // the top.
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // A format with alpha lets transparent parts of the layout show what lies beneath.
        wmParams.format = PixelFormat.RGBA_8888;

        // 显示悬浮窗
        wm.addView(view, wmParams);
    }

    /**
     * Inflates one row. The icon is loaded into an image view that is already hidden (GONE), and
     * sender, receiver and gift name are set as text. The count gets an "x" prefix, so 3 shows
     * "x3". The click listener does nothing.
     */
    private RelativeLayout getItem(Context context, NotifyMessageBean.DataBean.ListBean barrageView, int position) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_global_remind, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(params);

        ImageView giftGif = relativeLayout.findViewById(R.id.iv_gif);
        giftGif.setVisibility(View.GONE);
        ImageUtils.loadImage(getApplicationContext(), giftGif, barrageView.getIcon());
        TextView giftFrom = relativeLayout.findViewById(R.id.tv_gift_from);
        giftFrom.setText(barrageView.getSenderName());
        TextView giftTo = relativeLayout.findViewById(R.id.tv_gift_to);
        giftTo.setText(barrageView.getReceiverName());
        TextView giftName = relativeLayout.findViewById(R.id.tv_gift_name);
        giftName.setText(barrageView.getName());
        TextView giftCount = relativeLayout.findViewById(R.id.tv_gift_count);
        giftCount.setText("x" + barrageView.getCount());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //实例化弹幕并且返回
        return relativeLayout;
    }

    /**
     * Builds a timestamped string and changes no state, so each task tick only reposts itself and
     * updates the layout.
     */
    public void dataRefresh() {
        String inputText = "收到礼物:" + System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(NotifyMsgEvent notifyMsgEvent) {
        Log.d("notify测试", "接收到notif数据");

        try {

            // This is skipped when no overlay exists or the list is null or empty. Any exception
            // while reading the nested bean, such as a null data object, is caught and discarded.
            if (barrageView != null && notifyMsgEvent.getNotifyMessageBean().getData().getList() != null &&
                    notifyMsgEvent.getNotifyMessageBean().getData().getList().size() > 0) {
                //准备数据 设置数据
                barrageView.setReadyData(notifyMsgEvent.getNotifyMessageBean().getData().getList(), new BarrageView.ViewHolder() {
                    @Override
                    public View getItemView(Context mContext, Object entity, int position) {
                        NotifyMessageBean.DataBean.ListBean item = (NotifyMessageBean.DataBean.ListBean) entity;
                        return getItem(mContext, item, position);
                    }
                });
            }


        } catch (Exception ex) {
        }

    }

    /**
     * 调用 startService() 方法后被调用
     *
     * @param intent
     * @param startId
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Log.d("NotificationDanmu", "onStart");
        super.onStart(intent, startId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The task is removed before the view, because a later updateViewLayout on a removed view
        // would throw. The wm check covers the case where createView never ran.
        handler.removeCallbacks(task);
        notifyThread.interrupt();
        Log.d("NotificationDanmu", "onDestroy");
        if (wm != null) {
            wm.removeView(view);//记得页面销毁wm移除，所以必须要通知wm更新
        }
        EventBus.getDefault().unregister(this);
    }

}
