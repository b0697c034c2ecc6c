/*
 * Wraps the Rong IM SDK behind one lazily created shared instance for three jobs: loading a user's
 * profile from the backend and registering it with the IM kit, sending a plain text message, and
 * sending a voice-call signal as a custom message. The profile path runs from the backend request
 * through the subscriber's onNext, which builds a Rong UserInfo, installs a provider for it,
 * refreshes the kit cache, then hands it to the caller. The voice path packs the logged-in user's
 * session fields plus the caller's type, roomId and targetId into UTF-8 JSON bytes for a
 * private-chat message.
 */
package com.um.qianqian.utils.im;

import android.net.Uri;

import com.jess.arms.mvp.IView;
import com.um.qianqian.app.utils.RxUtils;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MyPersonalCebterTwoBean;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.im.custommsg.VoiceAnswerMsg;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云
 */

public class ImUtils {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ImUtils sInstance;
    private UserInfoCallBack infoCallBack;
    /**
     * Holds the JSON payload of the most recent sendVoiceMsg call, so concurrent calls on the
     * shared instance write to the same field.
     */
    private byte[] bytes;

    private ImUtils() {
    }

    public static ImUtils getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            //同步锁
            synchronized (ImUtils.class) {
                if (sInstance == null) {
                    sInstance = new ImUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Receives the UserInfo built from the backend profile once it has been registered with the IM
     * kit.
     */
    public interface UserInfoCallBack {
        void userInfo(UserInfo userInfo);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(CommonModel commonModel, RxErrorHandler errorHandler, IView iView, String targetId, UserInfoCallBack userInfoCallBack) {
        // RxUtils.loading wraps the request with the view's loading state; request errors go to
        // errorHandler, and the callback is then never called.
        RxUtils.loading(commonModel.getPersonalCabter(targetId), iView)
                .subscribe(new ErrorHandleSubscriber<MyPersonalCebterTwoBean>(errorHandler) {
                    @Override
                    public void onNext(MyPersonalCebterTwoBean data) {
                        MyPersonalCebterTwoBean.DataBean.UserInfoBean userInfo = data.getData().getUserInfo();
                        String nickname = userInfo.getNickname();
                        String headimgurl = userInfo.getHeadimgurl();
                        // The numeric id is turned into a string because Rong user ids are
                        // strings; a missing avatar URL would make Uri.parse fail here.
                        UserInfo userInfos = new UserInfo(userInfo.getId() + "", nickname, Uri.parse(headimgurl));
                        // Each call replaces the kit-wide provider with one that knows only this
                        // user; lookups for any other id get null.
                        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String s) {
                                if (userInfos.getUserId().equals(s))
                                    return userInfos;
                                return null;
                            }
                        }, true);
                        RongIM.getInstance().refreshUserInfoCache(userInfos);
                        // There is no null check, so callers must pass a non-null
                        // userInfoCallBack.
                        userInfoCallBack.userInfo(userInfos);//回调
                    }
                });
    }

    /**
     * 发送文本消息
     */
    public void sendTextMsg(String targetId, Conversation.ConversationType conversationType, String msgStr, MessageCallBack messageCallBack) {
        // Sends msgStr to targetId in the given conversation type, reporting only success.
        TextMessage txtMessage = TextMessage.obtain(msgStr);
        // 构建消息实体
        Message myMessage = Message.obtain(targetId, conversationType, txtMessage);//会话类型
        // 发送消息
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            // messageCallBack may be null, in which case success is silent.
            @Override
            public void onSuccess(Message message) {
                //消息发送成功
                if (messageCallBack != null)
                    messageCallBack.success(message);
            }

            // Failures are dropped here, so messageCallBack never learns of an error.
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 发送语音信息
     */
    public void sendVoiceMsg(String type, String roomId, String targetId, IRongCallback.ISendMessageCallback iSendMessageCallback) {
        // The six keys, including type and roomId, make up the VoiceAnswerMsg body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("roomId", roomId);
            // LoginSession.getLoginData() must be non-null here, meaning a user has to be logged
            // in before a voice signal is sent.
            jsonObject.put("nickname", LoginSession.getLoginData().getNickname());
            jsonObject.put("headimgurl", LoginSession.getLoginData().getHeadimgurl());
            jsonObject.put("targetId", targetId);
            jsonObject.put("userid", LoginSession.getLoginData().getUserId() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            bytes = jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The content is built from the shared bytes field filled just above.
        io.rong.imlib.model.MessageContent content = new VoiceAnswerMsg(bytes);
        // Voice signals always go as PRIVATE messages, whatever conversation the caller is in.
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, content);
        RongIM.getInstance().sendMessage(message, null, null, iSendMessageCallback);
    }
}
