/*
 * Base activity for the screens that extend it, covering status-bar styling, toolbar items, a
 * shared loading dialog, toasts, image and one-shot GIF loading, the keyboard, a real-name check
 * dialog and room entry. Room entry runs through enterData or enterH5Data to enterData1, which
 * sends enter_room and lets EnterRoomSubscriber decide what happens next. A password prompt loops
 * back through PassWordInputListener to addNewDialog, and both paths end in goRoom and roondd,
 * which pick the room activity by type and start it. onCreate builds the loading dialog and
 * registers the network receiver that onDestroy unregisters. orderDialogAdapter and
 * Constant.ORDER_State are shared with the order listeners in this package and decide when the
 * floating window is hidden.
 */
package com.um.qianqian.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.android.tu.loadingdialog.LoadingDailog;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.SfbdActivity;
import com.um.qianqian.activity.SfbdStatusActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.activity.room.RoomFeelingActivity;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.activity.room.RoomPairActivity;
import com.um.qianqian.adapter.OrderDialogAdapter;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.bean.OrderInfoBean;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.NetWorkReceiver;
import com.um.qianqian.utils.RoomHelper;
import com.um.qianqian.utils.SwitchRoomType;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.sensors.BuryingPointUtils;
import com.yhao.floatwindow.FloatWindow;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"NewApi", "UseCompatLoadingForDrawables"})
public abstract class MyBaseArmActivity extends BaseActivity implements IView {
    // Holds the room intent built by roondd and is overwritten on each room entry.
    Intent intent;

    // Set by enterH5Data and sent to the room as "isH5". Nothing in this class resets it, so it
    // stays in effect for later entries from the same activity.
    private boolean ish5 = false;

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        IView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        IView.super.hideLoading();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        IView.super.killMyself();
    }

    public void showDialogs(ArrayList<OrderInfoBean.DataBean> orderInfoBeans){

    }

    // Callback for loadOneTimeGif, run once after the summed frame delays of one playthrough have
    // passed.
    public interface GifPlayListener {

        void gifPlayComplete();
    }

    // Simple class name worked out in onCreate, also used as the ImmersionBar tag.
    protected String mClassName = "";

    // Built in onCreate. The show and dismiss helpers check it for null, so calls made before it
    // exists do nothing.
    public LoadingDailog dialog;


    //网络监听
    NetWorkReceiver netWorkReceiver;
        // Car id sent as "carId" when it is not empty. Only enterH5Data sets it, and while it
        // stays empty roondd falls back to RoomKaiHeiActivity.carId.
        private String carH5Id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 the platform rejects a fixed orientation for translucent or floating
        // activities, so the portrait lock is skipped there when isTranslucentOrFloating() is
        // true.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            // Do nothing.
        } else {
            //设置软件为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mClassName = getClass().getName();
        // Keeps only the part after the last dot. For example,
        // com.um.qianqian.activity.MainActivity becomes MainActivity. With no dot, lastIndexOf
        // gives -1, and the whole name is kept.
        mClassName = mClassName.substring(mClassName.lastIndexOf(".") + 1);
        // Makes the bars transparent and tags this bar setup with the simple class name.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarColor(R.color.translant)
                .autoStatusBarDarkModeEnable(true, 0.8f)
                .addTag(mClassName).init();
        //加载状态弹窗
        dialog = new LoadingDailog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        // DialogSettings.style is a static field, so this style applies to that library's dialogs
        // everywhere, not just on this screen.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;


        //实时网络链接监听
        netWorkReceiver = new NetWorkReceiver();
        // Listens for Wi-Fi state, network state and connectivity changes; the matching unregister
        // is in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();
        // The null check covers the case where onCreate never got as far as creating the receiver.
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
        }
    }


    protected void setThemeColor(int color) {
        // Opaque white takes the dedicated path with dark icons. Any other color sets the status
        // bar and clears the light-status-bar flag, so the icons draw light.
        if (Color.parseColor("#ffffffff") == color) {
            setThemeColorWhite();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.setStatusBarColor(color);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getWindow();
                View decor = window.getDecorView();
                int ui = decor.getSystemUiVisibility();
                // Clears only the light-status-bar bit and keeps the other visibility flags as
                // they were.
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decor.setSystemUiVisibility(ui);
            }
        }
    }

    /**
     * 状态栏设为白色并使用深色图标
     */
    protected void setThemeColorWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }

        // The light-status-bar flag exists from API 23, so on API 21 and 22 only the color
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View decor = window.getDecorView();
            int ui = decor.getSystemUiVisibility();
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(ui);
        }
    }

    // Does nothing when the layout has no R.id.rightConfirm view, so screens without that toolbar
    // item can still call it.
    protected void setToolbarRightConfirmText(String text, View.OnClickListener listener) {
        TextView rightConfirm = findViewById(R.id.rightConfirm);
        if (rightConfirm != null) {
            rightConfirm.setText(text);
            rightConfirm.setVisibility(View.VISIBLE);
            rightConfirm.setOnClickListener(listener);
        }
    }

    // colorRes is a color resource id resolved through getResources(), not a color value.
    protected void setToolbarRightText(String text, View.OnClickListener listener, int colorRes) {
        TextView rightTitle = findViewById(R.id.rightTitle);
        if (rightTitle != null) {
            rightTitle.setTextColor(getResources().getColor(colorRes));
            rightTitle.setText(text);
            rightTitle.setVisibility(View.VISIBLE);
            rightTitle.setOnClickListener(listener);
        }
    }

    // With show false the title uses GONE, so it takes no layout space.
    protected void setToolbarTitle(String title, boolean show) {
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
            if (show) {
                toolbarTitle.setVisibility(View.VISIBLE);
            } else {
                toolbarTitle.setVisibility(View.GONE);
            }
        }
    }


    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which is 28px.
        return (int) (dpValue * scale + 0.5);
    }


    // Dismisses the shared loading dialog; EnterRoomSubscriber calls it after an enter-room error.
    public void disDialogLoding() {
        if (dialog!=null){
            dialog.dismiss();
        }
    }


    public void showDialogLoding() {
        if (dialog!=null){
            dialog.show();
        }

    }


    // Shows the dialog first, then replaces its text through the tipTextView inside the dialog's
    // layout.
    public void showDialogLoading(@StringRes int resid){
        if (dialog!=null){
            dialog.show();
            TextView tipTextView = dialog.findViewById(R.id.tipTextView);
            tipTextView.setText(resid);
        }
    }

    // Same as the resource-id overload, but takes the text itself.
    public void showDialogLoading(CharSequence resid){
        if (dialog!=null){
            dialog.show();
            TextView tipTextView = dialog.findViewById(R.id.tipTextView);
            tipTextView.setText(resid);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to this screen, the floating window is hidden when the order list is empty or
        // Constant.ORDER_State is 0. FloatWindow.get() is checked for null in case no window has
        // been created.
        if (orderDialogAdapter != null && orderDialogAdapter.getData().size() == 0) {
            if (FloatWindow.get() != null)
                FloatWindow.get().hide();
        }
        if (Constant.ORDER_State == 0) {
            if (FloatWindow.get() != null)
                FloatWindow.get().hide();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing hides the floating window only when the order list is empty; unlike onResume, it
        // does not check ORDER_State.
        if (orderDialogAdapter != null && orderDialogAdapter.getData().size() == 0) {
            if (FloatWindow.get() != null)
                FloatWindow.get().hide();
        }

        // ToastUtil.cancel() also runs in onStop and onDestroy.
        ToastUtil.cancel();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ToastUtil.cancel();
    }

    public void toast(final String message) {
        ToastUtil.showToast(this, message);
    }

    public void showToast(final String message) {
        ToastUtil.showToast(this, message);
    }

    protected void logD(String message) {
        Log.d("123", message);
    }


    @SuppressLint("CheckResult")
    public void enterData(String roomId, String uid, String pwd, CommonModel model, int index, String name) {

        // Stops and resets MainActivity's shared rotate animation before leaving for a room.
        if (MainActivity.rotateAnimation != null) {
            MainActivity.rotateAnimation.cancel();
            MainActivity.rotateAnimation.reset();
        }

        // A running room screen, marked by RoomBaseActivity.isStart, is finished through the
        // static mContext and the flag is cleared before the new request goes out.
        if (RoomBaseActivity.isStart) {
            RoomBaseActivity.isStart = false;
            RoomBaseActivity.mContext.finish();
        }
        enterData1(roomId, uid, pwd, model, index, name);
    }

    public void enterH5Data(String roomId, boolean ish5, String h5CarId, String uid, String pwd, CommonModel model, int index, String name) {
        // Stores the H5 flag and car id for roondd to read later, then follows the normal entry
        // path.
        this.carH5Id = h5CarId;
        this.ish5 = ish5;

        enterData(roomId, uid, pwd, model, index, name);
    }

    @SuppressLint("CheckResult")
    public void enterData1(String roomId, String uid, String pwd, CommonModel model, int index, String name) {


        // A null room id or "0" ends the call without any request.
        if (roomId == null) {
            return;
        }

        if (roomId.equals("0")) {
            return;
        }

        // The first attempt sends the caller's pwd. EnterRoomSubscriber then either opens the room
        // or asks for a password, which comes back through addNewDialog.
        RxUtils.loading(model.enter_room(roomId, pwd), this)
                .subscribe(new EnterRoomSubscriber(this, mErrorHandler, roomId, uid, model, index));
    }

    /**
     * 使用输入的密码进入房间
     *
     * @param pwd
     * @param roomId
     * @param uid
     * @param model
     * @param index
     */
    @SuppressLint("CheckResult")
    final void addNewDialog(String pwd, String roomId, String uid, CommonModel model, int index) {
        // Second attempt with the typed password. Unlike the first path, a success passes pwd on
        // to the room, and a failure is also reported through ThinkingDataUtils.
        RxUtils.loading(model.enter_room(roomId, pwd), MyBaseArmActivity.this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Records a failed entry with empty room fields, a hot value of 0 and the
                        // error message.
                        ThinkingDataUtils.thinkingDataByEnterRoom("", "", "", "", "", 0, false, false, t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseListEntity) {
                        // A reply with no data is ignored, and no room opens.
                        if (baseListEntity.getData() == null) {
                            return;
                        }

                        //加密的情况
                        String json = "{\"code\":1,\"data\":" + AESHelper.decryptString(baseListEntity.getData().toString()) + "}";
                        // The decrypted payload was wrapped as data under code 1 so it parses into
                        // the EnterRoom shape that goRoom reads.
                        EnterRoom data = JsonUtil.parseJSON(json, EnterRoom.class);
                        if (data.getCode() == 1) {
                            goRoom(data, uid, index, pwd);
                        } else {
                            showToast(data.getMessage());
                            ThinkingDataUtils.thinkingDataByEnterRoom("", "", "", "", "", 0, false, false, data.getMessage());
                        }

                    }
                });

    }

    // Both the no-password path and the password path end here before roondd builds and starts the
    // room intent.
    void goRoom(EnterRoom enterRoom, String uid, int index, String pwd) {
        enterRoom.getData().getRoomInfo().getRoomStatus();
        enterRoom.getData().getUserType();
        roondd(enterRoom, uid, index, pwd);

    }

    public void roondd(EnterRoom data, String uid, int index, String pwd) {

        // Every value is read from the decrypted EnterRoom, so its room info and owner must be
        // present.
        String roomType = data.getData().getRoomInfo().getRoomType();
        String roomId = data.getData().getRoomInfo().getRoomId();
        String roomName = data.getData().getRoomInfo().getRoomName();
        String roomIntro = data.getData().getRoomInfo().getRoomIntro();
        int hot = data.getData().getRoomInfo().getHot();
        boolean keepInd = data.getData().isKeepInd();
        String nickname = data.getData().getOwner().getNickname();
        // Logs a successful entry with the room fields, the readable room type from SwitchRoomType
        // and the owner's nickname.
        ThinkingDataUtils.thinkingDataByEnterRoom(roomId, roomName, roomIntro, SwitchRoomType.getRoomStrByInt(roomType), nickname, hot, keepInd, true, "进入房间成功");


        // Picks the room activity by comparing roomType with the RoomType2 constants; any other
        // value opens RoomCommonActivity. Each branch also records the chosen class in
        // RoomBaseActivity.TAGclass.
        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)) {
            intent = new Intent(getApplicationContext(), RoomKaiHeiActivity.class);
            RoomBaseActivity.TAGclass = RoomKaiHeiActivity.class;
        } else if (roomType.equals(RoomType2.ROOM_TYPE_FM)) {
            intent = new Intent(getApplicationContext(), RoomFMActivity.class);
            RoomBaseActivity.TAGclass = RoomFMActivity.class;
        } else if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)) {
            intent = new Intent(getApplicationContext(), RoomFeelingActivity.class);
            RoomBaseActivity.TAGclass = RoomFeelingActivity.class;
        } else if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)) {
            intent = new Intent(getApplicationContext(), RoomPairActivity.class);
            RoomBaseActivity.TAGclass = RoomPairActivity.class;
        } else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)) {
            intent = new Intent(getApplicationContext(), RoomGoddessActivity.class);
            RoomBaseActivity.TAGclass = RoomGoddessActivity.class;
        } else {
            intent = new Intent(getApplicationContext(), RoomCommonActivity.class);
            RoomBaseActivity.TAGclass = RoomCommonActivity.class;

        }

        // These extras are what the room activities receive: enterRoom, uid, carId, isH5 and pwd.
        Bundle bundle = new Bundle();
        bundle.putSerializable("enterRoom", data);
        bundle.putString("uid", uid);
        bundle.putString("uid", uid);

        // An empty H5 car id falls back to the static RoomKaiHeiActivity.carId.
        if (carH5Id.equals("")) {
            bundle.putString("carId", RoomKaiHeiActivity.carId);
        } else {
            bundle.putString("carId", carH5Id);
        }
        bundle.putBoolean("isH5", ish5);
        bundle.putString("pwd", pwd);
        intent.putExtras(bundle);
        startActivity(intent);
        // The slide animation replaces the default transition and has to come right after
        // startActivity.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(FirstEvent firstEvent) {

        // Only tag "0012" is handled here, by hiding the floating window; other tags fall through
        // with no effect.
        switch (firstEvent.getTag()) {
            case "0012":
                if (FloatWindow.get() != null) {
                    FloatWindow.get().hide();
                }
                break;
        }
    }

    public void hideDialog() {
        FloatWindow.get().hide();
    }


    // Plays a GIF resource once and calls playcompleted after its estimated length; memory and
    // disk caching are both turned off for this load.
    public static void loadOneTimeGif(Context context, ImageView imageView, int resid, final GifPlayListener playcompleted) {
        GlideArms.with(context).asGif()
                .load(resid).
                skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                // Returning false lets Glide go on with its normal error handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                try {
                    // Reflection walks the private chain GifDrawable.state, GifState.frameLoader
                    // and GifFrameLoader.gifDecoder to reach GifDecoder.getDelay(int). If any
                    // lookup fails, the exception is printed, setLoopCount(1) is never reached and
                    // playcompleted is not called.
                    Field stateField = GifDrawable.class.getDeclaredField("state");
                    stateField.setAccessible(true);
                    Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    gifFrameLoaderField.setAccessible(true);
                    Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                    Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(gifDrawable)));
                    Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    //设置只播放一次
                    gifDrawable.setLoopCount(1);
                    //获得总帧数
                    int count = gifDrawable.getFrameCount();
                    // Sums each frame's delay in milliseconds. For example, frames of 100, 100 and
                    // 200 give 400, which becomes the wait before the callback.
                    int delay = 0;
                    for (int i = 0; i < count; i++) {
                        //计算每一帧所需要的时间进行累
                        delay += (int) getDelayMethod.invoke(gifDecoder, i);
                    }
                    // The wait counts from when the resource is ready and runs on the ImageView's
                    // handler; a null playcompleted just skips the callback.
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (playcompleted != null) {
                                playcompleted.gifPlayComplete();
                            }
                        }
                    }, delay);

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Returning false lets Glide still put the drawable into the ImageView.
                return false;
            }
        }).into(imageView);
    }

    // URL version of the same one-shot playback. The context is cast to Activity, so it must be
    // one, and nothing loads once RoomHelper.isDestroy reports the activity gone. Disk caching is
    // ALL here so a downloaded GIF can be reused, while the memory cache is still skipped.
    public static void loadOneTimeGif(Context context, ImageView imageView, String url, final GifPlayListener playcompleted) {
        if (!RoomHelper.isDestroy((Activity) context)) {
            GlideArms.with(context).asGif()
                    .load(url).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                    // Same reflection chain, delay sum and failure handling as the resource
                    // overload.
                    try {
                        Field stateField = GifDrawable.class.getDeclaredField("state");
                        stateField.setAccessible(true);
                        Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                        gifFrameLoaderField.setAccessible(true);
                        Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(gifDrawable)));
                        Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                        getDelayMethod.setAccessible(true);
                        //设置只播放一次
                        gifDrawable.setLoopCount(1);
                        //获得总帧数
                        int count = gifDrawable.getFrameCount();
                        int delay = 0;
                        for (int i = 0; i < count; i++) {
                            //计算每一帧所需要的时间进行累
                            delay += (int) getDelayMethod.invoke(gifDecoder, i);
                        }
                        imageView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (playcompleted != null) {
                                    playcompleted.gifPlayComplete();
                                }
                            }
                        }, delay);

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        }
    }

    // Both keyboard helpers return quietly when the input method service is unavailable; flag 0
    // adds no extra hide or show conditions.
    public static void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    // Circle-cropped load through the app component's image loader, with defaul as both the
    // placeholder and the error image; skipped once the activity is destroyed.
    public void loadImage(ImageView imageView, String url, int defaul) {
        if (!RoomHelper.isDestroy(this)){
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                    .url(url)
                    .placeholder(defaul)
                    .imageView(imageView)
                    .errorPic(defaul)
                    .isCircle(true)
                    .build());
        }
    }

    // Same as loadImage, but without the circle crop.
    public void loadImageByBg(ImageView imageView, String url, int defaul) {
        if (!RoomHelper.isDestroy(this)){
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder()
                    .url(url)
                    .placeholder(defaul)
                    .imageView(imageView)
                    .errorPic(defaul)
                    .build());
        }
    }

    // Loads a local resource id straight through GlideArms and does not check whether the activity
    // is destroyed.
    public void loadImage(ImageView imageView, int sorpath, int defaul) {
        GlideArms.with(this)
                .load(sorpath)
                .placeholder(defaul)
                .error(defaul)
                .into(imageView);
    }


    // Shared with OrderAdapterListener, ClearOrderClickListener, onResume and onPause. It stays
    // null until something assigns it, and the lifecycle checks treat null as nothing to hide.
    OrderDialogAdapter orderDialogAdapter = null;



    protected boolean needShowIdAuthDialog(boolean needFinish) {
        // A stored status of 3 returns false with no dialog. Any other value, including the
        // default 0, records the "F022" burying point, shows the dialog and returns true.
        int status = SPUtils.getInstance().getInt("real_name_status", 0);
        if (status == 3) {
            return false;
        }

        BuryingPointUtils.buryingPoint("F022");
        showIdAuthDialog(needFinish, status);
        return true;
    }

    protected void showIdAuthDialog(boolean needFinish, int status) {
        IdAuthDialog dialog = new IdAuthDialog(this, R.style.MyDialog).buildAuthDialog();
        // Button index 1 opens SfbdStatusActivity when status is 1 and SfbdActivity otherwise.
        // With needFinish set, any button also finishes this activity.
        dialog.setListener(buttonIndex -> {
            if (buttonIndex == 1) {
                if (status == 1) {
                    ArmsUtils.startActivity(SfbdStatusActivity.class);
                } else {
                    ArmsUtils.startActivity(SfbdActivity.class);
                }
            }
            if (needFinish) {
                finish();
            }
        });
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);// 在外面
        // The back key is consumed and outside touches do not cancel, so neither back nor an
        // outside touch closes the dialog.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

}
