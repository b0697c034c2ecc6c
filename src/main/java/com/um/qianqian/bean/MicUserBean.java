/*
 * Holds one user's id, avatar, nickname and is_mic int, plus a sort string and an add time that
 * both default to "". Every getter returns its stored field except getAddtime, which turns the
 * stored seconds string into display text.
 */
package com.um.qianqian.bean;

import android.text.TextUtils;

import com.um.qianqian.utils.Arith;
import com.um.qianqian.utils.TimeSwitchUtil;

import java.util.Date;

public class MicUserBean {


    private String id;
    private String sort = "";
    private String headimgurl;
    private String nickname;
    private int is_mic;

    private String addtime = "";// 时间戳（秒）


    /**
     * Null or empty addtime is returned unchanged. Otherwise the text goes through Arith.strToLong
     * and is scaled from seconds to milliseconds ("90" becomes 90000) before TimeSwitchUtil
     * formats it, so this getter does not return what setAddtime stored.
     */
    public String getAddtime() {
        if (!TextUtils.isEmpty(addtime)) {
            long times = Arith.strToLong(addtime);
            return TimeSwitchUtil.getTimeFormatText(new Date(times * 1000L));
        }
        return addtime;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getId() {
        return id;
    }

    public int getIs_mic() {
        return is_mic;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSort() {
        return sort;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_mic(int is_mic) {
        this.is_mic = is_mic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
