package com.um.qianqian.utils;

import com.um.qianqian.base.RoomType2;

/**
 * App-wide constants: sms code types, login grant types, room types and roles, and a few flags
 * the room and order screens share.
 */
public class Constant {

    // 短信验证码类型
    public static final int CODE_TYPE_REGISTER = 1;
    public static final int CODE_TYPE_LOGIN = 2;
    public static final int CODE_TYPE_FORGET_PWD = 3;
    public static final int CODE_TYPE_UPDATE_MOBILE = 4;
    public static final int CODE_TYPE_UPDATE_MOBILE_NEW = 5;
    public static final int CODE_TYPE_OFFER_USER = 6;

    // 登录方式
    public static final String GRANT_TYPE_PASSWORD_LOGIN = "password";
    public static final String GRANT_TYPE_MBILE = "mobile";
    public static final String GRANT_TYPE_QQ_LOGIN = "qq_login";
    public static final String GRANT_TYPE_WX_LOGIN = "wx_login";

    // 房间类型与角色，同 RoomType2
    public static String ROOM_TYPE_KAIHEI = RoomType2.ROOM_TYPE_KAIHEI;
    public static String ROOM_TYPE_FM = RoomType2.ROOM_TYPE_FM;
    public static String ROOM_TYPE_FEELING = RoomType2.ROOM_TYPE_FEELING;
    public static String ROOM_TYPE_PAIR = RoomType2.ROOM_TYPE_PAIR;
    public static String ROOM_TYPE_GODDESS = RoomType2.ROOM_TYPE_GODDESS;
    public static String ROOM_TYPE_16 = RoomType2.ROOM_TYPE_16;

    public static String ROLE_HOST = RoomType2.ROLE_HOST;
    public static String ROLE_GUEST = RoomType2.ROLE_GUEST;
    public static String ROLE_VISITOR = RoomType2.ROLE_VISITOR;
    public static String ROLE_CAPTAIN = RoomType2.ROLE_CAPTAIN;
    public static String ROLE_ACE = RoomType2.ROLE_ACE;
    public static String ROLE_ADMIN = RoomType2.ROLE_ADMIN;

    // 音乐库的页签
    public static final String[] MUSIC_TAB_TITLE = {"我喜欢", "推荐"};

    // 房间设置: 礼物特效、耳返的开关
    public static int pag1 = 1;
    public static int pag2 = 1;

    // 1: 有待处理的派单
    public static int ORDER_State = 0;

    /** Currency type of a ware: 2 is energy, anything else star wish. */
    public static String getCurrencyType(int currencyType) {
        if (currencyType == 2) {
            return "能量";
        }
        return "星愿";
    }
}
