/*
 * Turns failed network calls into toasts and, when the login has expired, tears down the whole
 * session. handleResponseError tests the throwable's type in order. Unknown host, connect failure
 * and socket timeout all show the same "network unavailable" toast. ApiIOException, thrown by
 * CodeGsonResponseBodyConverter when the server's code is not a success code, goes through message
 * filters. HttpException is mapped through convertStatusCode, and JSON or parse failures are only
 * logged. Any other type gets only the log lines at the top.
 */
package com.um.qianqian.app;

import android.content.Context;
import android.net.ParseException;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.app.converter.ApiIOException;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.FirstEvent;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.utils.SharedPreferencesUtils;
import com.um.qianqian.utils.ThinkingDataUtils;
import com.um.qianqian.utils.TimeUtil;
import com.um.qianqian.utils.ToastUtil;
import com.um.qianqian.utils.txim.utils.TUIUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {

    public ResponseErrorListenerImpl() {
    }

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());

        Log.d("接口数据返回", "convert:results1111---> code");


        if (t instanceof UnknownHostException) {
            Log.d("Catch-Error", "1");
            ToastUtil.showToast(context, "网络连接不可用");
        } else if (t instanceof ConnectException) {
            Log.d("Catch-Error", "2");
            ToastUtil.showToast(context, "网络连接不可用");
        } else if (t instanceof ApiIOException) {
            Log.d("Catch-Error", "3");
            String message = ((ApiIOException) t).getMessage();
            // The test uses exact equals, so only these five texts are silenced; a message that
            // differs by one character still reaches the toasts below.
            if (!message.equals("对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？") && !message.equals("能量余额不足") && !message.equals("用户星愿余额不足") && !message.equals("请勿重复发起连麦哦")&&!message.equals("暂时没有相关的房间")) {
                Log.d("ApiIOException", "handleResponseError:00000 "+message);
                // The teardown runs in a fixed order: preferences, Rong IM logout and
                // conversations, open rooms, the event, the stored token and login data, then
                // LoginActivity and the TUI logout. The conversation-clear and TUI-logout
                // callbacks are empty, so their results are ignored and the rest never waits for
                // them.
                if (message.contains("暂未登录或token已经过期")) {
                    ToastUtil.showToast(context, "暂未登录或token已经过期!");
                    SPUtils.getInstance().clear();
                    RongIM.getInstance().logout();//融云
                    // Resets the static fragment index held by MainActivity to 0.
                    MainActivity.currentFragmentIndex = 0;
                    RongIM.getInstance().clearConversations(new RongIMClient.UploadMediaCallback() {
                        @Override
                        public void onProgress(Message message, int i) {

                        }

                        @Override
                        public void onSuccess(Message message) {

                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                    // This runs only while the static mContext is set: the floating view is
                    // removed, the activity finished and clearTrtc called. The two room types are
                    // checked separately, so both close when both are set.
                    if (RoomBaseActivity.mContext != null) {
                        RoomBaseActivity.isStart = false;
                        FloatingViewManager.getInstance().remove();
                        RoomBaseActivity.mContext.finish();
                        RoomBaseActivity.mContext.clearTrtc();
                    }

                    if (NewRoomKaiHeiRoomActivity.mContext != null) {
                        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
                        FloatingViewManager.getInstance().remove();
                        NewRoomKaiHeiRoomActivity.mContext.finish();
                        NewRoomKaiHeiRoomActivity.mContext.clearTrtc();
                    }


                    // Posts a FirstEvent carrying the string "102" to EventBus subscribers.
                    FirstEvent event = new FirstEvent("指定发送", 102+"");
                    EventBus.getDefault().post(event);
                    //清除本地用户信息
                    SharedPreferencesUtils.setParam(context,"token", LoginSession.getToken2());
                    // By here getToken2 has already been stored under "token"; clearLoginData runs
                    // only after that and after last_login is recorded.
                    ThinkingDataUtils.setUserProperties("last_login",TimeUtil.getTime());
                    LoginSession.clearLoginData();
                    ArmsUtils.startActivity(LoginActivity.class);
                    TUIUtils.logout(new V2TIMCallback() {
                        @Override
                        public void onSuccess() {

                        }
                        @Override
                        public void onError(int code, String desc) {

                        }
                    });

                } else  if (message.contains("用户不存在")) {
                    ToastUtil.showToast(context, "用户不存在!");
                } else if (!message.contains("手机号校验错误")) {
                    ToastUtil.showToast(context, message);
                }
            }

            // This check is separate from the filter above. The else branch skips a message
            // containing this text, so it is toasted only once, here.
            if (message.contains("手机号校验错误")) {
                ToastUtil.showToast(context, message);
            }

        } else if (t instanceof SocketTimeoutException) {
            Log.d("Catch-Error", "4");
            ToastUtil.showToast(context, "网络连接不可用");
        } else if (t instanceof HttpException) {
            Log.d("Catch-Error", "5");
            // convertStatusCode gives fixed text for 500, 404, 403 and 307, and the response's
            // reason phrase otherwise. For example, a 404 toasts 请求地址不存在; only the blacklist
            // prompt is suppressed.
            String errorMsg = convertStatusCode((HttpException) t);
            if (!errorMsg.equals("对⽅在你的⿊名单中，是否将对⽅移除⿊名单并关注对⽅？")) {
                ToastUtil.showToast(context, errorMsg);
            }
        } else if (t instanceof JsonParseException || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            // Failures from Gson, org.json or android.net parsing are logged with message, string
            // form and cause, but no toast is shown.
            Log.d("Catch-Error", "6");
            Log.d("未知错误", "handleResponseError:---- 网络连接不可用;"+t.getMessage()+";"+t.toString()+";"+String.valueOf(t.getCause()));
        }
    }

    /**
     * Any code outside the four listed, for example 401 or 502, falls back to
     * httpException.message(), the reason phrase of the HTTP response. Because errorMsg starts
     * empty and only one branch runs, += acts as plain assignment.
     */
    private String convertStatusCode(HttpException httpException) {
        String errorMsg = "";
        if (httpException.code() == 500) {
            errorMsg += "服务器发生错误";
        } else if (httpException.code() == 404) {
            errorMsg += "请求地址不存在";
        } else if (httpException.code() == 403) {
            errorMsg += "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            errorMsg += "请求被重定向到其他页面";
        } else {
            errorMsg = httpException.message();
        }
        Log.d("请求拦截", "convertStatusCode:--- " + errorMsg);
        return errorMsg;
    }


}
