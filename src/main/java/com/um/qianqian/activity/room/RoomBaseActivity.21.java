package com.um.qianqian.activity.room;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.um.qianqian.R;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.app.service.IgnoreBatteryOptimizationUtils;
import com.um.qianqian.base.MyBaseArmActivity;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.dialog.PermissionDialog;
import io.agora.rtc.RtcEngine;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public abstract class RoomBaseActivity extends MyBaseArmActivity {

    public EnterRoom enterRoom;
public static RoomBaseActivity mContext;
    public static boolean isMin = false;//房间是否最小化了
    public static Intent intent;
    public static RtcEngine mRtcEngine;
    private Timer timer;
    private TimerTask timerTask;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("生命周期", "onDestroy: RoomBaseActivity");
        // When minimized the room keeps running, so the call engine is only torn down on a real
        // exit.
        if (!isMin) {
            clearTrtc();//最小化了就不退出了
        }
        quitIM();
        // Sends the current room along so the room can still be reached after this activity is
        // gone.
        if (isMin) {
            EventBus.getDefault().post(new FirstEvent("指定发送", "105", enterRoom));
        }
        // 摧毁后imgStop可能会是null
        if (null != imgStop) {
            imgStop.setSelected(false);
        }

        // Cancel and drop both the timer and its task so no scheduled tick runs against a
        // destroyed activity.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
        // A non-null handler is taken to mean a channel was joined, so mRtcEngine must be set
        // whenever it is.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            mRtcEngine.stopAudioMixing();
            mRtcEngine.leaveChannel();
        }
        if (null != handler11) {
            handler11.removeCallbacks(runnable11);
        }
        AppLifecyclesImpl.instance.track("leave_chatroom");
    }

    @BindView(R.id.imgStop)
    ImageView imgStop;

    private PermissionDialog customPermissionsDialog;//自定义权限管理弹窗

    /**
     * 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is only dismissed while the shared mContext is still alive.
        if (null != mContext && !mContext.isDestroyed()) {
            if (null != customPermissionsDialog) {
                customPermissionsDialog.dismiss();
            }
        }
        if (200011 == requestCode) {//打开相机权限
            Intent intent = new Intent(this, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            startActivityForResult(intent, 101);
        }
        // Both permission results open the picker with request code 101.
        if (200012 == requestCode) {//打开相册权限
            ImagePicker.getInstance().Oooo(1);
            ImagePicker.getInstance().Oooo0o0(false);
            Intent intent = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, normally the main thread.
     */
    final Handler handler11 = new Handler();
    Runnable runnable11;


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("生命周期", "onResume: RoomBaseActivity" + IgnoreBatteryOptimizationUtils.isIgnoringBatteryOptimizations(getApplicationContext()));
    }

}
