/*
 * Base fragment that asks the server to enter a room and, on success, opens the room screen that
 * matches the room type. startEnterRoom and resetAndEnterRoom send the first request. A password
 * prompt sends its retry through requestEnterRoom, which decodes the reply and hands success to
 * onRoomEntered. onRoomEntered calls openRoomActivity and later hides the loading dialog built in
 * onCreateView. requestEnterRoom and openRoomActivity report each outcome through
 * ThinkingDataUtils.thinkingDataByEnterRoom, and the class also offers status-bar, image and toast
 * helpers.
 */
package com.um.qianqian.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.tu.loadingdialog.LoadingDailog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.um.qianqian.R;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.activity.room.RoomFeelingActivity;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.activity.room.RoomPairActivity;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;
import com.um.qianqian.utils.SwitchRoomType;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.ToastUtil;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class BaseEnterRoomFragment extends LazyLoadFragment implements IView {

    /**
     * Reused by every openRoomActivity call and overwritten with the intent for the room class
     * chosen that time.
     */
    Intent roomIntent;
    /**
     * Null until onCreateView builds it, which is why showLoadingDialog and dismissLoadingDialog
     * check it first.
     */
    public LoadingDailog loadingDialog;

    protected  void logDebug(String content){
        Log.d("123",content);
    }

    /**
     * A null roomId or "0" returns at once and sends no request. If the room needs a password,
     * FragmentEnterRoomSubscriber prompts for it and retries through requestEnterRoom.
     */
    public  void startEnterRoom(final String roomId,final String uid,final String  pwd,final CommonModel commonModel,final int speak,final String carId){
        if (roomId == null) return;
        if (roomId.equals("0")){return;}
        RxUtils.loading(commonModel.enter_room(roomId ,pwd), this)
                .subscribe(new FragmentEnterRoomSubscriber(this,mErrorHandler,roomId,uid,commonModel,speak));
    }

    /**
     * Shows the loading dialog and stops MainActivity's rotation animation before sending the
     * request. If RoomBaseActivity.isStart marks a room screen as running, it clears the flag and
     * finishes that screen, then enters the new room.
     */
    public  void resetAndEnterRoom(final String roomId,final String uid,final String  pwd,final CommonModel commonModel,final int speak,final String carId){
        showLoadingDialog();
        if (MainActivity.rotateAnimation != null) {
            MainActivity.rotateAnimation.cancel();
            MainActivity.rotateAnimation.reset();
        }
        if (RoomBaseActivity.isStart){
            RoomBaseActivity.isStart = false;
            RoomBaseActivity.mContext.finish();
        }
        startEnterRoom(roomId,uid,pwd,commonModel,speak,carId);
    }


    /**
     * Sends the enter request again with the given password; this is the path PwdInputCallback
     * takes after the user types one.
     */
    final void requestEnterRoom(final String roomId,final String uid,final String pwd,final CommonModel commonModel,final int speak){
        RxUtils.loading(commonModel.enter_room(roomId,pwd), this)
                .subscribe(new ErrorHandleSubscriber<BaseBean>(mErrorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // On a failed request the dialog is closed and a failure event is logged
                        // with empty room fields, zero online count and the exception message as
                        // the description.
                        super.onError(t);
                        dismissLoadingDialog();
                        String code = "";
                        String  roomName = "";
                        String  roomIntro = "";
                        String  roomType = "";
                        String  reason = "";
                        int  online = 0;
                        boolean  keepInd = false;
                        boolean  success = false;
                        String  describe = t.getMessage();
                        ThinkingDataUtils.thinkingDataByEnterRoom(code,roomName,roomIntro,roomType,reason,online,keepInd,success,describe);
                    };

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // With no data the method returns early, leaving the loading dialog as it
                        // is.
                        if (baseBean.getData() == null)return;

                        Object result = baseBean.getData();
                        // The payload arrives encrypted, so it is decrypted first and then wrapped
                        // in a {"code":1,"data":...} envelope so that it parses into the same
                        // EnterRoom shape used elsewhere.
                        String data = AESHelper.decryptString(result.toString());
                        EnterRoom enterRoom = JsonUtil.parseJSON("{\"code\":1,\"data\":"+data+"}", EnterRoom.class);
                        if (enterRoom.getCode() ==1){
                            onRoomEntered(enterRoom, uid, speak,pwd);
                        }else{
                            dismissLoadingDialog();
                            // Only a message containing the wrong-password text gets a toast;
                            // every other failure message only goes to the analytics event.
                            if (enterRoom.getMessage().contains("房间密码错误")){
                                ToastUtil.showToast(getActivity(),"房间密码错误");
                            }
                            String code = "";
                            String  roomName = "";
                            String  roomIntro = "";
                            String  roomType = "";
                            String  reason = "";
                            int  online = 0;
                            boolean  keepInd = false;
                            boolean  success = false;
                            String  describe = enterRoom.getMessage();
                            ThinkingDataUtils.thinkingDataByEnterRoom(code,roomName,roomIntro,roomType,reason,online,keepInd,success,describe);
                        }
                    }
                });
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The same drawable resource serves as both the placeholder while loading and the image shown
     * on error.
     */
    public void loadImage2(ImageView iv, String url, int rec) {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getActivity());
        ImageLoader imageLoader = appComponent.imageLoader();
        imageLoader.loadImage(getActivity(), ImageConfigImpl.builder().url(url).placeholder(rec).imageView(iv).errorPic(rec).build());
    }


    /**
     * 用来设置背景为其他非白色颜色的
     *
     * @param rclor 如果是非白色的需要设置的颜色值
     */
    protected void setStatusBarColorRes(int rclor) {
        // Opaque white is treated specially: it goes to setStatusBarWhite, which also switches the
        // status-bar icons to dark.
        if (Color.parseColor("#ffffffff") == ContextCompat.getColor(getActivity(), rclor)) {
            setStatusBarWhite();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), rclor));
            }
            //修改字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = getActivity().getWindow();
                int vis = window.getDecorView().getSystemUiVisibility();
                // Clearing the light-status-bar bit makes the icons light so they stay visible on
                // the non-white colour; the other visibility flags keep their values.
                window.getDecorView().setSystemUiVisibility(vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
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
    public void showMessage(@NonNull String message) {
        // Messages from the IView contract are shown as toasts instead of using the default
        // behaviour.
        showToastMessage(message);
    }

    // Launch an activity for which you would not like a result when it finished
    @Override
    public void launchActivity(@NonNull Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        IView.super.killMyself();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The dialog can be closed with the back key but not by touching outside it.
        LoadingDailog.Builder builder = new LoadingDailog.Builder(getActivity());
        loadingDialog = builder.setMessage("加载中...").setCancelable(true).setCancelOutside(false).create();



        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Logs a success event first, using the room's hot value as the online count and a label from
     * SwitchRoomType. It then picks the activity class from the room type string, so "3" opens
     * RoomFMActivity, while a type with no branch here, such as "7", falls through to
     * RoomCommonActivity.
     */
    public void openRoomActivity(EnterRoom enterRoom,String  ruid,int speak,String pwd){
        String roomType = enterRoom.getData().getRoomInfo().getRoomType();
        String  code = enterRoom.getData().getRoomInfo().getRoomId();
        String  roomName = enterRoom.getData().getRoomInfo().getRoomName();
        String  roomIntro = enterRoom.getData().getRoomInfo().getRoomIntro();
        String  roomTypeLabel = SwitchRoomType.getRoomStrByInt(roomType);
        String  reason = "";
        int  online = enterRoom.getData().getRoomInfo().getHot();
        boolean  keepInd = enterRoom.getData().isKeepInd();
        boolean  success = true;
        String  describe = "进入房间成功";
        ThinkingDataUtils.thinkingDataByEnterRoom(code,roomName,roomIntro,roomTypeLabel,reason,online,keepInd,success,describe);

        if (roomType.equals(RoomType2.ROOM_TYPE_KAIHEI)){
            roomIntent = new Intent(getContext(), RoomKaiHeiActivity.class);
            // Each branch also stores the chosen class in the static RoomBaseActivity.TAGclass, so
            // that field always names the room screen opened last.
            RoomBaseActivity.TAGclass = RoomKaiHeiActivity.class;
        } else if (roomType.equals(RoomType2.ROOM_TYPE_FM)){
            roomIntent = new Intent(getContext(), RoomFMActivity.class);
            RoomBaseActivity.TAGclass = RoomFMActivity.class;
        }else  if (roomType.equals(RoomType2.ROOM_TYPE_FEELING)){
            roomIntent = new Intent(getContext(), RoomFeelingActivity.class);
            RoomBaseActivity.TAGclass = RoomFeelingActivity.class;
        }else  if (roomType.equals(RoomType2.ROOM_TYPE_PAIR)){
            roomIntent = new Intent(getContext(), RoomPairActivity.class);
            RoomBaseActivity.TAGclass = RoomPairActivity.class;
        }else if (roomType.equals(RoomType2.ROOM_TYPE_GODDESS)){
            roomIntent = new Intent(getContext(), RoomGoddessActivity.class);
            RoomBaseActivity.TAGclass = RoomGoddessActivity.class;
        }else {
            roomIntent = new Intent(getContext(), RoomCommonActivity.class);
            RoomBaseActivity.TAGclass = RoomCommonActivity.class;
        }


        Bundle bundle =new Bundle();
        bundle.putSerializable("enterRoom",enterRoom);
        bundle.putString("uid",ruid);
        bundle.putInt("flag",speak);
        // The car id comes from the static RoomKaiHeiActivity.carId field, not from any argument
        // of this method.
        bundle.putString("carId",RoomKaiHeiActivity.carId);
        bundle.putString("pwd",pwd);
        roomIntent.putExtras(bundle);
        getActivity().startActivity(roomIntent);
        // Starts the room screen with a slide-from-right transition.
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }
    /**
     * The room screen is launched first and the loading dialog is dismissed one second later
     * through a Handler on the current thread's looper, not at once.
     */
    final void onRoomEntered(final EnterRoom enterRoom,final String  ruid,final int speak,final String pwd){

        String roomStatus = enterRoom.getData().getRoomInfo().getRoomStatus();
        String userType = enterRoom.getData().getUserType();

        openRoomActivity(enterRoom, ruid,speak,pwd);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 1000);
    }

    @Override
    protected void lazyLoad() {

    }

    public void showToastMessage(String message){
        ToastUtil.showToast(mContext,message);
    }

    /**
     * Sets a white status bar on API 21 and up; on API 23 and up it also sets the light-status-bar
     * bit so the icons turn dark against the white.
     */
    protected void setStatusBarWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        //修改字体颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            int vis = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Returns true when there is no host activity or it is not a MyBaseArmActivity; otherwise the
     * host activity's needShowIdAuthDialog decides.
     */
    public boolean shouldShowIdAuthDialog(boolean show) {
        FragmentActivity activity = getActivity();
        if (activity == null || !(activity instanceof MyBaseArmActivity)) {
            return true;
        }
        boolean shouldShow = ((MyBaseArmActivity) activity).needShowIdAuthDialog(show);
        return shouldShow;
    }
}
