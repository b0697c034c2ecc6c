/*
 * Holds the event codes the app logs for user actions, as string constants grouped by a letter
 * prefix for each screen area: A login and profile setup, B home and find, C square and topics, D
 * rooms and chat, E messages, F personal centre. Screens pass one of these codes as the event id
 * to either static buryingPoint overload, optionally with string parameters. The methods keep no
 * fields and touch no shared state, so they can be called in any order and from any caller. Within
 * the class, codes are plain strings with no uniqueness check, so two constants can carry the same
 * code, and such constants are interchangeable to anything that compares the values.
 */
package com.um.qianqian.utils.sensors;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点工具类
 */
public class BuryingPointUtils {
    /**
     * 埋点（空实现）
     *
     */
    public static void buryingPoint(String eventId) {

    }

    /**
     * 埋点：将参数转换为 JSON 对象（不做上报）
     *
     * @param map 所需要的参数
     */
    public static void buryingPoint(String eventId, Map<String, String> map) {
        // A new JSONObject is created on every call and is only referenced by this local variable,
        // so nothing built here carries over between calls or is visible to the caller once the
        // method returns void.
        JSONObject object = new JSONObject();

        // Entries are copied in whatever order the passed map iterates them; an empty map leaves
        // the object with no keys, and a null map fails here with a NullPointerException from
        // entrySet() before any key is written, since that call sits outside the try block.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // The try sits inside the loop rather than around it, so if one entry's put throws,
            // only that entry is skipped and the remaining entries are still copied into the
            // object.
            try {
                // Appending an empty string turns every key and value into a non-null String, with
                // null becoming the text "null". For example, a map entry of (null, null) is
                // stored as "null" → "null". Because of this conversion, two distinct map keys can
                // land on the same JSON key: in a HashMap holding both a null key and the key
                // "null", whichever entry is iterated second overwrites the first, and the object
                // ends with one key instead of two.
                object.put(entry.getKey()+"", entry.getValue()+"");
            } catch (JSONException e) {
                // The exception is only printed to standard error and then swallowed; it is not
                // rethrown, so the caller receives no signal that an entry was dropped and the
                // loop moves straight on to the next entry.
                e.printStackTrace();
            }
        }
    }


    //=============================A登录=================================
    //账号登录
    public static final String BURYING_PWD_LOGIN="A001";
    //验证码登录
    public static final String BURYING_CODE_LOGIN="A002";
    //登录
    public static final String BURYING_LOGIN_SUCCESS="A003";
    //异常登录（用户名或密码错误/未网络/其他异常）
    public static final String BURYING_LOGIN_ERROR="A004";
    //QQ登录
    public static final String BURYING_LOGIN_QQ="A005";
    //微信登录
    public static final String BURYING_LOGIN_WX="A006";
    //手机号登录
    public static final String BURYING_LOGIN_MY_PHONE="A007";
    //忘记密码
    public static final String BURYING_LOGIN_FORGET="A009";
    //取消登录
    public static final String BURYING_LOGIN_CANCEL="A010";
    //头像设置
    public static final String BURYING_INFORMATION_HEADER_ICON_SETTING="A011";
    //性别设置
    public static final String BURYING_INFORMATION_SEX_SETTING="A012";
    //生日设置
    public static final String BURYING_INFORMATION_BIRTHDAY_SETTING="A013";

    //=====================B.首页/找Ta/约O等=======================
    //温馨提示（剩余体力值）
    public static final String BURYING_REMAIN_MAIN_FIND="B013";
    //筛选列表里“性别”点击
    public static final String BURYING_FIND_SCREEN_SEX="B003";
    //筛选列表里点击“○确定○取消”
    public static final String BURYING_FIND_SCREEN_CLICK="B004";
    //发图片
    public static final String BURYING_FIND_PIC="B005";
    //发语音
    public static final String BURYING_FIND_AUDIO="B006";
    //卡片“说Hi”
    public static final String BURYING_FIND_SAY_HI="B007";
    //卡片进房
    public static final String BURYING_ENTER_ROOM="B008";
    //找Ta
    public static final String BURYING_FIND_ZHAO_TA="B009";
    //遮罩发布点击
    public static final String BURYING_FIND_RELEASE_ZHEZHI="B010";
    //遮罩发布-成功
    public static final String BURYING_FIND_RELEASE_ZHEZHI_SUCCESS="B011";
    //遮罩发布-失败
    public static final String BURYING_FIND_RELEASE_ZHEZHI_ERROR="B012";

    //=============================C.广场/话题动态=================================
    //顶部导航栏关注/广场选项卡点击
    public static final String BURYING_SQUARE_TAB_CLICK="C001";
    //广场
    public static final String BURYING_SQUARE_TAB_SQUARE="C002";
    //关注
    public static final String BURYING_SQUARE_TAB_FOLLOW="C003";
    //话题-广场-全部话题-话题动态列表
    public static final String BURYING_TOPIC_DETAILS="C004";
    //话题-广场-关注列表-点赞
    public static final String BURYING_SQUARE_ZAN="C005";
    //头像-评论-关注操作
    public static final String BURYING_SQUARE_COMMON="C006";
    //关注列表-关注用户
    public static final String BURYING_SQUARE_FOLLOW_USER="C007";
    //广场动态详情
    public static final String BURYING_SQUARE_DYNAMIC_DETAIL="C008";
    //举报
    public static final String BURYING_SQUARE_REPORT="C009";
    //话题页-动态发布入口
    public static final String BURYING_SQUARE_DYNAMIC_RELEASE="C010";
    //发布动态-发布成功
    public static final String BURYING_SQUARE_DYNAMIC_RELEASE_SUCCESS="C011";
    //发布动态-发布失败
    public static final String BURYING_SQUARE_DYNAMIC_RELEASE_ERROR="C012";
    //剩余体力值（话题动态列表）
    public static final String BURYING_REMAIN_DYNAMIC="C013";

    //=============================D.即时通讯=================================
    //（房间页面）导航栏点击
    public static final String BURYING_CHAT_TAB_CLICK="D001";
    //（房间页面）排行版（整体）
    public static final String BURYING_CHAT_WHOLE_RANKING="D007";
    //（房间页面）排行板（魅力值）
    public static final String BURYING_CHAT_MAGNETIC_RANKING="D008";
    //（房间页面）排行板（影响力）
    public static final String BURYING_CHAT_EFFECT_RANKING="D009";
    //（房间页面）列表页面Banner点击
    public static final String BURYING_CHAT_LIST_BANNER="D011";
    //（结束、最小化）结束、最小化
    public static final String BURYING_CHAT_MIN="D014";
    //（房间页面）弹出个人资料页（关注对应栏目）
    public static final String BURYING_CHAT_PERSON_FOLLOW="D015";
    //（房间页面）弹出个人资料页（进入个人主页）
    public static final String BURYING_CHAT_PERSON_HOME="D016";
    //（房间页面）弹出个人资料页（赠送礼物对应栏目）
    public static final String BURYING_CHAT_PERSON_GIFT="D017";
    //（房间页面）弹出个人资料页（@Ta对应栏目）
    public static final String BURYING_CHAT_PERSON_AT="D018";
    //（房间页面）弹出个人资料页（栏目私聊）
    public static final String BURYING_CHAT_PERSON_CHAT="D019";
    //（房间页面）弹出个人资料页（栏目关闭麦克风）
    public static final String BURYING_CHAT_PERSON_MUTE="D020";
    //（房间页面）弹出个人资料页（栏目：请Ta下麦）
    public static final String BURYING_CHAT_PERSON_OUT_ROOM="D021";
    //（房间页面）黑名单列表（进入黑名单）
    public static final String BURYING_CHAT_BLACK_LIS="D022";

    //（房间页面）禁言列表
    public static final String BURYING_CHAT_BAN_MIC="D023";
    //（房间页面）开启/关闭文字聊天
    public static final String BURYING_CHAT_CLOSE_MIC="D024";
    //（房间页面）“设为管理员”
    public static final String BURYING_CHAT_SET_MANAGER="D025";
    //（房间页面）禁麦
    public static final String BURYING_CHAT_BAN_USER_MIC="D026";
    //（房间页面）踢出房间
    public static final String BURYING_CHAT_OUT_USER="D027";
    //（房间页面）公屏头像（个人信息）
    public static final String BURYING_CHAT_MIC_HEAD="D028";
    //（房间页面）发送礼物
    public static final String BURYING_CHAT_GIFT="D029";
    //（房间页面）房间内打赏
    public static final String BURYING_CHAT_ROOM_TIPPING="D030";
    //（房间页面）礼物数量选择
    public static final String BURYING_CHAT_GIFT_NUMBER_SELECT="D031";
    //（房间页面）打赏界面充值
    public static final String BURYING_CHAT_GIFT_RECHARGE="D032";
    //（房间页面）申请成为麦上用户
    public static final String BURYING_CHAT_UP_MIC="D033";
    //（房间页面）发送文字聊天
    public static final String BURYING_CHAT_CHAT="D034";
    //（房间页面）选择麦位
    public static final String BURYING_CHAT_MIC_POSITION="D035";
    //（房间页面）举报
    public static final String BURYING_CHAT_REPORT="D036";
    //（房间页面）分享
    public static final String BURYING_CHAT_SHARE="D037";
    //（房间页面）分享到微信
    public static final String BURYING_CHAT_SHARE_WX="D038";
    //（房间页面）分享到朋友圈
    public static final String BURYING_CHAT_SHARE_WX_MOMENTS="D039";
    //（房间页面）分享到动态
    public static final String BURYING_CHAT_SHARE_FRIENDS="D040";

    //（房间页面）进入房间
    public static final String BURYING_CHAT_ENTER_ROOM="D006";
    //（房间页面）创建房间
    public static final String BURYING_CHAT_CREATE_ROOM="D005";
    //剩余体力值（填写房间主题）
    public static final String BURYING_REMAIN_CHAT_LIST="D010";
    //剩余体力值（填写房间主题）
    public static final String BURYING_REMAIN_CHAT_LIST_BANNER="D012";
    //（房间页面）主持人头像弹个人资料
    public static final String BURYING_CHAT_HOST_HEAD="D013";
    //剩余体力值（房间内）
    public static final String BURYING_REMAIN_CHAT_ROOM="D045";

    //=============================E.消息=================================
    //顶部导航栏点击（E）
    public static final String BURYING_MESSAGE_TAB_CLICK="E001";
    //官方消息（E）
    public static final String BURYING_MESSAGE_GUAN_FANG="E002";
    //系统消息（E）
    public static final String BURYING_MESSAGE_SYSTEM_MESSAGE="E003";
    //活动消息（E）
    public static final String BURYING_MESSAGE_ACTIVITY_MESSAGE="E004";
    //个人会话（E）
    public static final String BURYING_MESSAGE_PERSON_MESSAGE="E005";
    //新的朋友加好友(E)
    public static final String BURYING_CONTACTS_ADD_FRIEND="E006";

    //=============================F.我的/个人中心=================================
    //顶部导航（F）
    public static final String BURYING_MINE_TAB="F001";
    //信元余额（F）
    public static final String BURYING_MINE_XINYUAN_BALANCE="F002";
    //神力值余额（F）
    public static final String BURYING_MINE_POWER_BALANCE="F003";
    //我的钱包（F）
    public static final String BURYING_MINE_MY_WALLET="F004";
    //充值点击（F）
    public static final String BURYING_MINE_POWER_RECHARGE_CLICK="F005";
    //充值神力值结果-确定
    public static final String BURYING_MINE_POWER_RECHARGE_CONFIRM="F006";
    //神力值充值-成功
    public static final String BURYING_MINE_POWER_RECHARGE_SUCCESS="F007";
    //神力值充值-失败
    public static final String BURYING_MINE_POWER_RECHARGE_ERROR="F008";
    //关注人数（F）
    public static final String BURYING_MINE_FOLLOW="F009";
    //粉丝数（F）
    public static final String BURYING_MINE_FANS="F010";
    //访客（F）
    public static final String BURYING_MINE_VISITOR="F011";
    //我的足迹（F）
    public static final String BURYING_MINE_FOOT="F012";
    //游戏名片（F）
    public static final String BURYING_MINE_GAME_CARD="F013";
    //编辑资料(F)
    public static final String BURYING_MINE_EDIT_INFORMATION="F014";
    //我的录音(F)
    public static final String BURYING_MINE_AUDIO="F015";
    //等级特权(F)
    public static final String BURYING_MINE_LEVEL="F016";
    //背包(F)
    public static final String BURYING_MINE_PACK="F017";
    //任务(F)
    public static final String BURYING_MINE_TASK="F018";
    //商城(F)
    public static final String BURYING_MINE_MALL="F019";
    //邀请好友(F)
    public static final String BURYING_MINE_INVENT_FRIEND="F020";
    //设置(F)
    public static final String BURYING_MINE_SETTING="F021";
    //身份铭牌
    public static final String BURYING_IDENTITY="F022";
    //身份铭牌认证提交-成功
    public static final String BURYING_IDENTITY_SUCCESS="F023";
    //身份铭牌认证提交-失败
    public static final String BURYING_IDENTITY_ERROR="F024";
    //青少年开启
    public static final String BURYING_OPEN_CHILD_MODEL="F025";

    //    聊天室Banner点击
    public static final String BURYING_BANNER="B001";
    //    主持人头像弹个人资料
    public static final String BURYING_COMPERE_HEADER="D013";
}
