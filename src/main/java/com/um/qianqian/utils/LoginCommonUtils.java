/*
 * Rebuilds the single locally stored LoginData record, either from a server LoginBean or from the
 * current session copy. Each method replaces every stored row with it through LitePal, then has
 * LoginSession reload it so the in-memory session matches the new record. The two bean-based
 * methods differ only in where the token comes from. editLoginData also pushes the nickname,
 * avatar and gender to the instant-messaging SDK profile. City, introduction, openid, pass and
 * ry_token are written as empty strings every time.
 */
package com.um.qianqian.utils;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.LoginData;
import com.um.qianqian.bean.login.LoginBean;

import org.litepal.LitePal;

/*
* 修改登录数据
* */
public class LoginCommonUtils {
    /**
     * bean.getData() must be non-null. The token is kept from the current session through
     * LoginSession.getToken2 instead of being taken from the bean.
     */
    public static void BindOrCancelSaveData(LoginBean bean){
        LoginData data = new LoginData();
        // Birthday, avatar and the QQ and WeChat ids are set only when present; otherwise they
        // stay unset on the new record.
        if (bean.getData().getBirthday() != null){
            data.setBirthday(bean.getData().getBirthday());
        }
        data.setCity("");
        if (bean.getData().getHeadimgurl() != null) {
            data.setHeadimgurl(bean.getData().getHeadimgurl());
        }
        data.setIntroduction("");
        data.setIs_room(bean.getData().getIs_room());
        data.setLevel(bean.getData().getLevel());
        data.setMizuan(bean.getData().getMizuan());
        data.setNickname(bean.getData().getNickname());
        data.setOpenid("");
        data.setUserId(bean.getData().getId());
        data.setPass("");
        data.setPhone(bean.getData().getPhone());
        data.setSex(bean.getData().getSex());
        data.setRy_token("");
        data.setToken(LoginSession.getToken2());
        if (bean.getData().getQqOpenId() != null){
            data.setQqOpenId(bean.getData().getQqOpenId());
        }
        if (bean.getData().getWxOpenId() != null) {
            data.setWxOpenId(bean.getData().getWxOpenId());
        }
        // Deleting all rows before saving leaves this record as the only LoginData row.
        LitePal.deleteAll(LoginData.class);
        data.save();
        // The reload must follow save so the session reads the record just written.
        LoginSession.loadLoginData();
    }
    /*
    * 登录成功保存数据
    * */
    public static void loginSuccessSaveData(LoginBean bean){
        LoginData data = new LoginData();
        if (bean.getData().getBirthday() != null){
            data.setBirthday(bean.getData().getBirthday());
        }
        data.setCity("");
        if (bean.getData().getHeadimgurl() != null) {
            data.setHeadimgurl(bean.getData().getHeadimgurl());
        }
        data.setIntroduction("");
        data.setIs_room(bean.getData().getIs_room());
        data.setLevel(bean.getData().getLevel());
        data.setMizuan(bean.getData().getMizuan());
        data.setNickname(bean.getData().getNickname());
        data.setOpenid("");
        data.setUserId(bean.getData().getId());
        data.setPass("");
        data.setPhone(bean.getData().getPhone());
        data.setSex(bean.getData().getSex());
        data.setRy_token("");
        // On login the token comes from the response's access_token rather than from the session.
        data.setToken(bean.getData().getAccess_token());
        if (bean.getData().getQqOpenId() != null){
            data.setQqOpenId(bean.getData().getQqOpenId());
        }
        if (bean.getData().getWxOpenId() != null) {
            data.setWxOpenId(bean.getData().getWxOpenId());
        }
        LitePal.deleteAll(LoginData.class);
        data.save();
        LoginSession.loadLoginData();
    }

    /*
    * 修改登录信息
    * */
    public static void editLoginData(String name, String url){
        LoginData data = new LoginData();
        // The session must already hold login data; a null here fails on the next line.
        LoginData loginData = LoginSession.getLoginData();
        data.setBirthday(loginData.getBirthday());
        data.setCity("");
        data.setIntroduction("");
        data.setIs_room(loginData.getIs_room());
        data.setLevel(loginData.getLevel());
        data.setMizuan(loginData.getMizuan());
        data.setOpenid("");
        data.setUserId(loginData.getUserId());
        data.setPass("");
        data.setPhone(loginData.getPhone());
        data.setSex(loginData.getSex());
        data.setRy_token("");
        data.setToken(loginData.getToken());
        if (loginData.getQqOpenId() != null){
            data.setQqOpenId(loginData.getQqOpenId());
        }
        if (loginData.getWxOpenId() != null) {
            data.setWxOpenId(loginData.getWxOpenId());
        }
        // The name and url always replace the stored values, even when null or empty.
        data.setHeadimgurl(url);
        data.setNickname(name);
        LitePal.deleteAll(LoginData.class);
        data.save();

        LoginSession.loadLoginData();

        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // An empty url is not sent, so the remote avatar is kept, while the nickname and gender
        // are sent every time.
        if (!TextUtils.isEmpty(data.getHeadimgurl())){
            v2TIMUserFullInfo.setFaceUrl(data.getHeadimgurl());
            Log.d("修改头像", "editLoginData:url---> " +data.getHeadimgurl());
        }
        v2TIMUserFullInfo.setNickname(data.getNickname());
        v2TIMUserFullInfo.setGender(data.getSex());
        Log.d("修改头像", "editLoginData:nickName---> "+data.getNickname()+";sex---"+data.getSex());
        // Both callbacks are empty, so a remote failure is ignored and the local record stays
        // saved either way.
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {}

            @Override
            public void onError(int code, String desc) {}
        });
    }
}
