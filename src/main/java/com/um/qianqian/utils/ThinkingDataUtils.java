/*
 * Builds analytics events as org.json objects and hands them to the shared
 * AppLifecyclesImpl.instance for reporting. The public string constants are event and property
 * names that are sent exactly as written, so changing a value changes what is reported. Each event
 * helper fills a fresh JSONObject, sometimes with one nested object, and passes it with an event
 * name to sendThinkingTrace, which reads the channel name and then calls track. The
 * setUserProperties helpers skip that path and send a one-key object to user_set, user_add or
 * user_setOnce instead. The builders catch JSONException themselves and print it, so a bad key
 * drops that one event instead of reaching the caller.
 */
package com.um.qianqian.utils;

import android.util.Log;

import com.um.qianqian.app.AppLifecyclesImpl;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数数类
 */
public class ThinkingDataUtils {

    /**
     * Number of track calls per event in the app_official branch of sendThinkingTrace and
     * thinkingDataBuryingPoint. At 1 that branch sends once, the same as any other channel, and
     * differs only by its debug log. Raising it to 3 would report the same event three times.
     */
    private static final int SEND_AMOUNT = 1;//模拟上报数据的次数

    /**
     * 首次打开app
     */
    public static final String DEVICE_ACTIVIATE = "device_activiate";
    /**
     * Property name for the first-open time. Its spelling differs from the DEVICE_ACTIVIATE event
     * name above, and each string is reported exactly as written.
     */
    public static final String DEVICE_ACTIVIATE_TIME = "device_activate_time";//第一次打开app时间

    /**
     * 打开app
     */
    public static final String ACC_DURATION = "acc_duration";//累计在线时长
    public static final String ACC_LOGIN_COUNT = "acc_login_count";//累计登录次数
    public static final String ACC_PAY = "acc_pay";//累计支付金额
    public static final String ACC_PAY_COUNT = "acc_pay_count";//累计支付次数

    /**
     * 注册
     */
    public static final String REGISTER = "register";//注册
    public static final String FIRST_LOGIN = "first_login";//首次登录时间
    public static final String REGISTER_FAILED = "register_fail";//注册失败

    /**
     * 渠道
     */
    public static final String CHANNEL = "channel";
    public static final String CHANNELTYPE = "channel_type";

    /**
     * 登录
     */
    public static final String LOGIN_METHOD = "login_method";//登录方式
    public static final String REGISTER_METHOD = "register_method";//注册方式
    public static final String SUCCESSFULLY_LOGIN = "successfully_login";//成功登入
    public static final String CLICK_LOGIN_BUTTON = "click_login_button";//点击登入按钮
    public static final String FAILED_LOGIN = "failed_login";//登入失败
    public static final String USER_VERIFICATION_CODE = "user_verification_code";//用户输入验证码方式登录
    public static final String CREATE_TIME = "create_time";//账号创建的时间

    /**
     * Property key used by thinkingDataTrackByInviteFriend. It holds the same string as
     * HIS_INVITATION_INFO_METHOD, so both end up under "method", one at the top level and one
     * inside the nested invitation object.
     */
    public static final String METHOD = "method";//方式

    /**
     * 首页
     */
    public static final String TAB_NAME = "tab_name";//名字
    public static final String CLICK_BANNER_ADS = "click_banner_ads";//点击banner广告
    public static final String option = "option";//关注或者粉丝
    public static final String CLICK_ATTENTION = "click_attention";//点击关注
    public static final String CLICK_FOLLOWERS = "click_followers";//点击粉丝
    public static final String POPULAR_INDEX = "popular_index";//热门指数
    public static final String SEARCH_WORD = "search_word";//搜索词
    public static final String CLICK_STORE = "click_store";//点击商城
    public static final String CLICK_MY_LEVEL = "click_my_level";//点击我的等级
    public static final String LAST_LOGIN = "last_login";//最近登入时间
    public static final String SERIAL_LOGIN_DAYS = "serial_login_days";//连续登入天数
    public static final String CURRENT_EXPERIENCE_VALUES = "current_experience_values";//当前经验值
    public static final String CURRENT_POPULARITY_VALUES = "current_popularity_values";//当前人气值
    public static final String CLICK_MY_BAG = "click_my_bag";//点击我的背包
    public static final String CLICK_SET = "click_set";//点击设置
    public static final String CLICK_SHARE = "click_share";//点击分享
    /**
     * Room key used by the enter, create and quit room helpers. The microphone, share and reward
     * helpers use CHATROOM_ID ("chatroom_id") instead, so the same room can appear under two
     * different property names depending on the event.
     */
    public static final String ROOM_ID = "room_id";//房间id
    public static final String CLICK_INFORM = "click_inform";//点击通知
    public static final String OBJECT_INFO_NAME = "object_info_name";//打赏对象名字

    /**
     * 分享
     */
    public static final String CHATROOM_CHANNEL = "chatroom_channel";
    public static final String CHATROOM_SHARE_MSG = "chatroom_share_msg";
    public static final String CHATROOM_SHARE_SUCCESS = "chatroom_share_success";
    /**
     * Written at the top level by thinkingOnMicrophone, thinkingOFFMicrophone, thinkingClickShare
     * and thinkingDataByGiveReward.
     */
    public static final String CHATROOM_ID = "chatroom_id";


    /**
     * 更改资料
     */
    public static final String CHANGE_INFO = "change_info";
    public static final String ACCOUNT_ID = "account_id";
    public static final String ROLE_NAME = "role_name";
    public static final String UPLOAD_IMAGE = "upload_image";
    public static final String UPLOAD_IMAGE_FAIL = "upload_image_fail";

    /**
     * 编辑生日
     */
    public static final String FILL_IN_BIRTHDAY = "fill_in_birthday";
    public static final String FILL_IN_BIRTHDAY_FAIL = "fill_in_birthday_fail";
    /**
     * Unlike the other keys here, this one is camelCase. thinkingTraceRealName always writes it
     * next to the caller-chosen flag key.
     */
    public static final String REAL_NAME_ERROR_REASON = "errorReason";

    /**
     * 编辑性别
     */
    public static final String FILL_IN_GENDER = "fill_in_gender";
    public static final String FILL_IN_GENDER_FAIL = "fill_in_gender_fail";
    public static final String SELECTED_GENDER = "selected_gender";

    /**
     * 编辑昵称
     */
    public static final String FILL_IN_NICKNAME = "fill_in_nickname";
    public static final String FILL_IN_NICKNAME_FAIL = "fill_in_nickname_fail";

    public static final String REAL_NAME = "real_name";
    /**
     * Same string as IS_SUCCESS and FOLDER_INFO_IS_SUCCESS, so all three write to one property
     * name.
     */
    public static final String REAL_NAME_IS_SUCCESS = "is_success";
    /**
     * thinkingDataCharge fills this key from its rechargeTime argument.
     */
    public static final String PAY_ENTER = "pay_enter";//支付页面入口
    public static final String TEENAGER_MODE = "teenager_mode";

    public static final String AREA = "area";//地区

    /**
     * 更多页面
     */
    public static final String CLICK_VISITORS = "click_vistiors";//点击访客
    public static final String VISITORS_NUM = "visitors_num";//访客数量
    public static final String CLICK_FOOTPRINTS = "click_footprints";//点击足迹
    public static final String FOOTPRINTS_NUM = "footprints_num";//足迹数量
    public static final String CLICK_NOTICE = "click_notice";//点击通知
    public static final String SYSTEM_CONTENT = "system_content";//系统通知内容
    public static final String NOTICE_CONTENT = "notice_content";
    public static final String NOTICE_ID = "notice_id";//互动通知id
    public static final String SYSTEM_ID = "system_id";//系统通知id
    public static final String INTERACTION_TYPE = "interaction_type";//互动类型
    public static final String IS_OPEN = "is_open";//系统通知是否打开
    public static final String CLICK_SELECTED_BUTTON = "click_selected_button";//是否勾选用户协议
    public static final String CLICK_FOLDER = "click_folder";//点击烟花
    public static final String CLICK_MINE_TAB = "click_mine_tab";//点击我的tab
    public static final String CLICK_CHATROOM_TAB = "click_chatroom_tab";//点击聊天室tab
    public final static String FOLDER_INFO = "folder_info";
    public final static String FOLDER_INFO_CONTENT = "content";
    public final static String FOLDER_INFO_VOICE_LENGTH = "voice_length";
    public final static String FOLDER_INFO_ROOM_NAME = "room_name";
    /**
     * thinkingDataTrackByFolder writes FOLDER_INFO_TYPE, FOLDER_INFO_ROOM_TYPE and
     * FOLDER_INFO_IS_SUCCESS_MSG flat on the event. It does not nest them under FOLDER_INFO.
     */
    public final static String FOLDER_INFO_TYPE = "type";
    public final static String FOLDER_INFO_IMAGE_NUM = "image_num";
    public final static String FOLDER_INFO_ROOM_SLOGAN = "room_slogan";
    public final static String FOLDER_INFO_ROOM_TYPE = "room_type";
    public final static String FOLDER_INFO_IS_SUCCESS = "is_success";
    public final static String FOLDER_INFO_IS_SUCCESS_MSG = "is_success_msg";
    public static final String FOLDER_DURATION = "#duration";

    /**
     * banner广告
     */
    public static final String BANNER_ADS_INFO = "banner_ads_info";
    public static final String BANNER_ADS_INFO_ID = "id";
    public static final String BANNER_ADS_INFO_THEME = "theme";
    public static final String BANNER_ADS_INFO_SITE = "site";
    public static final String CURRENT_MAGNETIC_FIELD = "current_magnetic_field";//当前磁场
    public static final String CURRENT_STARS = "current_stars";//当前星级
    public static final String CLICK_ACTIVITY_INFO = "click_activity_info";
    public static final String ACTIVITY_CONTENT = "activity_content";
    public static final String ACTIVITY_ID = "activity_id";

    public static final String CLICK_SPLASH_ADS = "click_splash_ads";

    public static final String CLICK_NOTICE_TAB = "click_notice_tab";
    public static final String ADD_FRIEND = "add_friend";
    public static final String CURRENT_FRIENDS_NUM = "current_friends_num";
    public static final String FRIEND_ID = "friend_id";

    /**
     * 创建房间
     */
    public static final String SETUP_CHAT_ROOM = "setup_chatroom";//创建房间
    /**
     * Same string as FOLDER_INFO_ROOM_NAME.
     */
    public static final String ROOM_NAME = "room_name";
    public static final String ROOM_BRIEF = "room_brief";
    /**
     * The reported key is "room_itype", not "room_type". FOLDER_INFO_ROOM_TYPE is the one that
     * carries "room_type".
     */
    public static final String ROOM_TYPE = "room_itype";
    public static final String ROOM_CREATE_SUCCESS = "room_create_success";
    public static final String ROOM_CREATE_MSG = "room_create_msg";

    /**
     * 进入房间
     */
    public static final String ENTER_CHAT_ROOM = "enter_chatroom";
    public static final String OWNER = "owner";
    public static final String IS_COLLECT = "is_collect";//是否关注了此房间
    public static final String ENTER_SUCCESS = "enter_success";//进入房间是否成功
    public static final String ENTER_ROOM_MSG = "enter_room_msg";//进入房间不成功原因

    /**
     * 充值
     */
    public static final String RECHARGE = "recharge";//充值
    public static final String PAY_TYPE = "pay_type";
    /**
     * Shared by thinkingDataCharge and thinkingDataTrackByFolder as a top-level boolean.
     */
    public static final String IS_SUCCESS = "is_success";
    public static final String IS_FIRST_PAY = "is_first_pay";
    public static final String IS_PAY_MSG = "is_pay_msg";
    /**
     * thinkingDataCharge stores this as a string taken straight from its rmb argument. No number
     * conversion happens here.
     */
    public static final String PAY_AMOUNT = "pay_amount";
    public static final String ORDER_ID = "order_id";
    public static final String FIRST_PAY_TIME = "first_pay_time";

    /**
     * 打赏
     */
    public static final String REWARD_INFO = "reward_info";
    public static final String REWARD_INFO_TYPE = "type";
    public static final String REWARD_INFO_ITEM = "item";
    public static final String REWARD_INFO_NUM = "num";
    public static final String REWARD_INFO_SUCCESS = "success";
    public static final String REWARD_INFO_MSG = "msg";
    /**
     * Unlike the REWARD_INFO_* fields, this flag is written at the top level of the reward event.
     */
    public static final String REWARD_ALL = "reward_all";
    /**
     * 我的签到
     */
    public static final String SIGN = "sign";//签到
    /**
     * Key of the nested object shared by the task-complete and sign events. Inside it are
     * RESOURCE_GAIN_NAME and RESOURCE_GAIN_NUM.
     */
    public static final String RESOURCE_GAIN = "resource_gain";
    public static final String RESOURCE_GAIN_NAME = "name";
    public static final String RESOURCE_GAIN_NUM = "num";
    public static final String ACC_SIGN_DAY = "acc_sign_days";
    public static final String SIGN_DAY = "sign_day";

    /**
     * 选择游戏
     */
    public static final String SET_GAME_CARD = "set_gamecard";//设置游戏名片
    /**
     * Key of the nested object built by thinkingDataTrackByAddNewGame. All five GAME_CARD_INFO_*
     * keys go inside it.
     */
    public static final String GAME_CARD_INFO = "gamecard_info";
    public static final String GAME_CARD_INFO_NAME = "name";
    public static final String GAME_CARD_INFO_AREA = "area";
    public static final String GAME_CARD_INFO_LEVEL = "level";
    public static final String GAME_CARD_INFO_NICKNAME = "nickname";
    public static final String GAME_CARD_INFO_GAME_STYLE = "gamestyle";

    /**
     * 首页
     */
    public static final String DREAM_TAG_LIST = "dreamtaglist";//梦中情人
    public static final String MY_TAG_LIST = "mytaglist";//您的标签

    /**
     * 个人主页
     */
    public static final String IS_FOLLOW = "is_follow";
    public static final String FOLLOWERS_NUM = "followers_num";
    public static final String FRIEND_NUM = "friends_num";

    /**
     * 打招呼
     */
    public static final String SAY_HELLO = "say_hello";//打招呼
    /**
     * Key of the nested object in the say-hello event. The SAY_HELLO_USER_INFO_* keys and
     * IS_FOLLOW are stored inside it.
     */
    public static final String SAY_HELLO_USER_INFO = "user_info";
    public static final String SAY_HELLO_USER_INFO_ID = "id";
    public static final String SAY_HELLO_USER_INFO_TAGLIST = "taglist";
    public static final String SAY_HELLO_USER_INFO_BASIC_INFO = "basic_info";
    public static final String BEGIN_CHATTING = "begin_chatting";
    public static final String LEAVE_CHATTING = "leave_chatting";

    /**
     * 我的任务
     */
    public static final String TASK_COMPLETED = "task_completed";//任务
    public static final String TASK_ID = "task_id";
    public static final String TASK_NAME = "task_name";

    /**
     * 进入房间成功
     */
    public static final String ENTER_THE_ROOM = "enter_the_room";//进入房间成功
    /**
     * Event name that thinkingDataCharge reports under; that helper does not use RECHARGE.
     */
    public static final String ORDER_PAID = "order_paid";
    public static final String OUT_OF_ROOM = "out_of_room";

    public static final String SET_SEAT = "set_seat";
    public static final String RANK_TYPE = "rank_type";
    public static final String PULLED_INTO_BLACKLIST = "pulled_into_blacklist";//拉入黑名单
    public static final String BANNER_TO_POST = "banned_to_post";
    public static final String SET_AS_OWNER = "set_as_owner";
    public static final String KICKED_OFF = "kicked_off";
    public static final String MUTED = "muted";
    public static final String LOCK_THE_SEAT = "lock_the_seat";
    public static final String OWNER_BANNED = "owner_banned";
    public static final String CLICK_SYSTEM_INFO = "click_system_info";
    public static final String RANK_LIST = "rank_list";//全站排行榜
    public static final String RANK_INFO = "rank_info";
    public static final String RANK_INFO_USERNAME = "username";
    public static final String RANK_INFO_RANKNUM = "ranknum";
    public static final String RANK_NO = "rank_no";

    /**
     * 上麦
     */
    public static final String ON_MICROPHONE = "on_microphone";
    public static final String ON_MICROPHONE_MSG = "on_microphone_msg";
    public static final String ON_MICROPHONE_SUCCESS = "on_microphone_success";
    public static final String CURRENT_ENERGY = "current_energy";

    /**
     * 落麦
     */
    public static final String OFF_MICROPHONE = "off_microphone";
    public static final String OFF_MICROPHONE_MSG = "off_microphone_msg";
    public static final String OFF_MICROPHONE_SUCCESS = "off_microphone_success";
    public static final String LEAVE_VOICE = "leave_voice";
    public static final String RELEASE_FOLDER = "release_folder";
    public static final String TAKE_BACK_FOLDER = "take_back_folder";
    public static final String LEAVE_FOLDER = "leave_folder";

    public static final String CLICK_TO_SEARCH = "click_to_search";//点击搜索
    public static final String INVITE_FRIEND = "invite_friend";//邀请好友
    public static final String INVITATION_CODE = "invitation_code";//邀请码
    public static final String BIRTHDAY = "birthday";
    public static final String HEIGHT = "height";
    public static final String SIGNATURE = "signature";
    public static final String GENDER = "gender";
    public static final String CURRENT_VISITORS_NUM = "current_visitors_num";
    public static final String CURRENT_FOOTPRINTS_NUM = "current_footprints_num";
    public static final String CURRENT_FOLLOWS_NUM = "current_followers_num";

    public static final String HIS_INVITATION = "his_invitation";//填写邀请码
    /**
     * Key of the nested object built by thinkingDataTrackByHisInvite, which holds the code and the
     * method.
     */
    public static final String HIS_INVITATION_INFO = "his_invitation_info";
    public static final String HIS_INVITATION_INFO_CODE = "code";
    public static final String HIS_INVITATION_INFO_METHOD = "method";
    public static final String GIVE_REWARD = "give_reward";
    public static final String full_gift_interface_draw_time = "full_gift_interface_draw_time";//送全部人耗时
    public static final String send_gifts_interface_draw_time = "send_gifts_interface_draw_time";//送多人耗时
    public static final String mic_interface_draw_time = "mic_interface_draw_time";//麦位渲染耗时
    public static final String send_gift_interface_time = "send_gift_interface_time";//发礼物到请求成功耗时
    public static final String chat_message_interface_draw_time = "chat_message_interface_draw_time";//消息渲染
    public static final String create_room_interface_time = "create_room_interface_time";//创建房间接口响应时间
    public static final String send_gift_interface_draw_time = "send_gift_interface_draw_time";//自己送礼渲染
    /**
     * Plain "duration". It is a separate key from FOLDER_DURATION, whose value starts with '#'.
     */
    public static final String duraiton = "duration";
    public static final String home_page_interface_time = "home_page_interface_time";//进入首页接口耗时
    public static final String home_list_interface_time = "home_list_interface_time";//首页列表接口耗时
    public static final String recv_gift_show_time = "recv_gift_show_time";//收到礼物到播放动画的时间
    public static final String enter_room_interface_time = "enter_room_interface_time";//进入直播间请求到页面渲染耗时
    public static final String mic_interface_time = "mic_interface_time";//申请连麦接口耗时
    public static final String login_interface_time = "login_interface_time";//点击登录到接口响应
    public static final String register_interface_time = "register_interface_time";//点击注册到接口响应
    public static final String origami_interface_time = "origami_interface_time";//发烟花到请求成功耗时

    /**
     * Event name sent by thinkingDataByQuitRoom.
     */
    public static final String LEAVE_CHATROOM = "leave_chatroom";//离开房间

    public static final String INTERACTION_CHAT = "interaction_chat";

    /**
     * 注册或登录失败事件
     *
     * @param eventName
     * @param method
     * @param failedReason
     */
    public static void thirdLoginFail(String eventName, String method, String failedReason) {
        // The caller's method string becomes the property key and failedReason becomes its value.
        // For example, ("register_fail", "phone", "timeout") sends {"phone":"timeout"}. A null
        // method with a non-null reason makes put throw JSONException, so nothing is sent.
        try {
            JSONObject properties = new JSONObject();
            properties.put(method, failedReason);
            sendThinkingTrace(eventName, properties);
        } catch (JSONException e) {
            // The failure is only printed, so the caller never learns that the event was dropped.
            e.printStackTrace();
        }
    }

    /**
     * 编辑昵称
     */
    public static void fillInformationFail(String eventName, String method, String failedReason) {
        // Same shape as thirdLoginFail: one property whose key is the method argument. Only the
        // name of the helper differs.
        try {
            JSONObject properties = new JSONObject();
            properties.put(method, failedReason);
            sendThinkingTrace(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否实名
     */
    public static void thinkingTraceRealName(String eventName, String method, boolean isRealName, String errorReason) {
        // Sends two properties: the caller-named boolean flag and "errorReason". If errorReason is
        // null, org.json's put removes that key, so a success call such as ("real_name",
        // "is_success", true, null) sends only {"is_success":true}.
        try {
            JSONObject properties = new JSONObject();
            properties.put(method, isRealName);
            properties.put(REAL_NAME_ERROR_REASON, errorReason);
            sendThinkingTrace(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 单个数值属性的事件
     */
    public static void thinkingVisitorOrFollow(String eventName, String method, int count) {
        // One integer property under a caller-chosen key. For example, (CLICK_VISITORS,
        // VISITORS_NUM, 5) sends {"visitors_num":5}.
        try {
            JSONObject properties = new JSONObject();
            properties.put(method, count);
            sendThinkingTrace(eventName, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    public static void thinkingClickShare(String platform, String success, boolean isSuccess, String msg) {
        // The object is created outside the try, but it is only used inside it. Any put failure
        // skips the send.
        JSONObject properties = new JSONObject();
        try {
            // The property values come from the parameters as listed: platform goes to channel,
            // isSuccess to the success flag, msg to the message, and the success argument goes
            // under CHATROOM_ID.
            properties.put(CHATROOM_CHANNEL, platform);
            properties.put(CHATROOM_SHARE_SUCCESS, isSuccess);
            properties.put(CHATROOM_SHARE_MSG, msg);
            properties.put(CHATROOM_ID, success);
            sendThinkingTrace(CLICK_SHARE, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请麦位
     * 点击申请麦位按钮时候
     *
     * @param roomId
     * @param isSuccess
     * @param msg
     */
    public static void thinkingOnMicrophone(String roomId, boolean isSuccess, String msg) {
        // Flat event with the room id, the outcome flag and the message. The order of the puts has
        // no effect on the keys that are sent.
        try {
            JSONObject properties = new JSONObject();
            properties.put(CHATROOM_ID, roomId);
            properties.put(ON_MICROPHONE_SUCCESS, isSuccess);
            properties.put(ON_MICROPHONE_MSG, msg);
            sendThinkingTrace(ON_MICROPHONE, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 落麦
     *
     * @param roomId
     * @param isSuccess
     * @param msg
     */
    public static void thinkingOFFMicrophone(String roomId, boolean isSuccess, String msg) {
        // Mirrors thinkingOnMicrophone but uses the OFF_MICROPHONE_* keys and event name.
        try {
            JSONObject properties = new JSONObject();
            properties.put(CHATROOM_ID, roomId);
            properties.put(OFF_MICROPHONE_SUCCESS, isSuccess);
            properties.put(OFF_MICROPHONE_MSG, msg);
            sendThinkingTrace(OFF_MICROPHONE, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取每日任务
     *
     * @param taskId
     * @param taskName
     * @param gainName
     * @param gainNum
     */
    public static void thinkingDataTrackByTaskComplete(String taskId, String taskName, String gainName, int gainNum) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(TASK_ID, taskId);
            properties.put(TASK_NAME, taskName);

            // The inner object is attached before it is filled. Its fields still reach the event
            // because org.json keeps the inner object itself rather than a copy. The result is
            // {"task_id":..,"task_name":..,"resource_gain":{"name":..,"num":..}}.
            JSONObject resourceGain = new JSONObject();
            properties.put(RESOURCE_GAIN, resourceGain);
            resourceGain.put(RESOURCE_GAIN_NAME, gainName);
            resourceGain.put(RESOURCE_GAIN_NUM, gainNum);

            sendThinkingTrace(TASK_COMPLETED, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击签到
     *
     * @param gainName
     * @param gainNum
     * @param signDay
     */
    public static void thinkingDataTrackBySign(String gainName, int gainNum, String signDay) {
        try {
            JSONObject properties = new JSONObject();

            // Same nested resource_gain layout as the task event. signDay sits beside it at the
            // top level as a string.
            JSONObject resourceGain = new JSONObject();
            properties.put(RESOURCE_GAIN, resourceGain);
            properties.put(SIGN_DAY, signDay);
            resourceGain.put(RESOURCE_GAIN_NAME, gainName);
            resourceGain.put(RESOURCE_GAIN_NUM, gainNum);

            sendThinkingTrace(SIGN, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打招呼
     *
     * @param basicInfo
     * @param id
     * @param taglist
     */
    public static void thinkingDataTrackBySayHi(String basicInfo, String id, String taglist, boolean isFollow) {
        try {
            JSONObject properties = new JSONObject();

            // All four values, including the follow flag, go inside user_info. The top level of
            // the event holds only that one key.
            JSONObject userInfo = new JSONObject();
            properties.put(SAY_HELLO_USER_INFO, userInfo);

            userInfo.put(SAY_HELLO_USER_INFO_BASIC_INFO, basicInfo);
            userInfo.put(SAY_HELLO_USER_INFO_ID, id);
            userInfo.put(SAY_HELLO_USER_INFO_TAGLIST, taglist);
            userInfo.put(IS_FOLLOW, isFollow);
            sendThinkingTrace(SAY_HELLO, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置游戏名片
     *
     * @param name
     * @param area
     * @param level
     * @param nickname
     * @param gameStyle
     */
    public static void thinkingDataTrackByAddNewGame(String name, String area, String level, String nickname, String gameStyle) {
        try {
            JSONObject properties = new JSONObject();

            // Every game-card field is nested. The top level of the event holds only
            // gamecard_info.
            JSONObject gameCardInfo = new JSONObject();
            properties.put(GAME_CARD_INFO, gameCardInfo);
            gameCardInfo.put(GAME_CARD_INFO_NAME, name);
            gameCardInfo.put(GAME_CARD_INFO_AREA, area);
            gameCardInfo.put(GAME_CARD_INFO_LEVEL, level);
            gameCardInfo.put(GAME_CARD_INFO_NICKNAME, nickname);
            gameCardInfo.put(GAME_CARD_INFO_GAME_STYLE, gameStyle);

            sendThinkingTrace(SET_GAME_CARD, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 送出或提交检查
     *
     * @param method
     * @param type    //烟花类型
     * @param room_id //房间类型
     * @param msg     //上传失败原因|上传成功
     */
    public static void thinkingDataTrackByFolder(String method, boolean suc, String type, String room_id, String msg) {
        // Here method is the event name, not a property key. Properties are flat:
        // {"is_success":suc,"type":type,"room_type":room_id,"is_success_msg":msg}.
        try {
            JSONObject properties = new JSONObject();
            properties.put(IS_SUCCESS, suc);
            properties.put(FOLDER_INFO_TYPE, type);
            properties.put(FOLDER_INFO_ROOM_TYPE, room_id);
            properties.put(FOLDER_INFO_IS_SUCCESS_MSG, msg);
            sendThinkingTrace(method, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知开关
     */
    public static void thinkingDataByNotice(String method, String key, String type, String isOpen, String room_id) {
        // Both key and type are property names supplied by the caller. For example, (CLICK_NOTICE,
        // IS_OPEN, NOTICE_ID, "true", "42") sends click_notice with
        // {"is_open":"true","notice_id":"42"}. If key equals type, the second put overwrites the
        // first and only room_id survives.
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, isOpen);
            properties.put(type, room_id);
            sendThinkingTrace(method, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打赏后行为事件
     *
     * @param objectInfoName
     * @param chatroomId
     * @param rewardType
     * @param rewardItem
     * @param rewardNum
     * @param rewardAll
     * @param success
     * @param msg
     */
    public static void thinkingDataByGiveReward(String objectInfoName, String chatroomId, String rewardType, String rewardItem, int rewardNum, boolean rewardAll, boolean success, String msg) {
        try {
            // The receiver name and room id sit at the top level. The item details and their
            // outcome go into the nested reward_info object filled below.
            JSONObject properties = new JSONObject();
            properties.put(OBJECT_INFO_NAME, objectInfoName);
            properties.put(CHATROOM_ID, chatroomId);

            JSONObject rewardInfo = new JSONObject();
            properties.put(REWARD_INFO, rewardInfo);
            rewardInfo.put(REWARD_INFO_TYPE, rewardType);
            rewardInfo.put(REWARD_INFO_ITEM, rewardItem);
            rewardInfo.put(REWARD_INFO_NUM, rewardNum);
            rewardInfo.put(REWARD_INFO_SUCCESS, success);
            rewardInfo.put(REWARD_INFO_MSG, msg);

            // Written after the nested object is filled. Its position does not matter, because it
            // is a separate top-level key.
            properties.put(REWARD_ALL, rewardAll);

            sendThinkingTrace(GIVE_REWARD, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 充值事件
     */
    public static void thinkingDataCharge(String orderId, String rmb, String rechargeType, String rechargeTime, String msg, boolean suc, boolean isFirst) {
        // Every value is passed through as given; the amount stays a string. The event goes out as
        // order_paid.
        try {
            JSONObject properties = new JSONObject();
            properties.put(ORDER_ID, orderId);
            properties.put(PAY_AMOUNT, rmb);
            properties.put(PAY_ENTER, rechargeTime);
            properties.put(PAY_TYPE, rechargeType);
            properties.put(IS_SUCCESS, suc);
            properties.put(IS_FIRST_PAY, isFirst);
            properties.put(IS_PAY_MSG, msg);
            sendThinkingTrace(ORDER_PAID, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入房间
     */
    public static void thinkingDataByEnterRoom(String roomId, String roomName, String roomBrief, String roomType, String owner, int popularIndex, boolean isCollect, boolean enterSuccess, String enterRoomMsg) {
        try {
            // Nine flat properties. popularIndex is the only integer and the two flags are
            // booleans.
            JSONObject properties = new JSONObject();
            properties.put(ROOM_ID, roomId);
            properties.put(ROOM_NAME, roomName);
            properties.put(ROOM_BRIEF, roomBrief);
            properties.put(ROOM_TYPE, roomType);
            properties.put(OWNER, owner);
            properties.put(POPULAR_INDEX, popularIndex);
            properties.put(IS_COLLECT, isCollect);
            properties.put(ENTER_SUCCESS, enterSuccess);
            properties.put(ENTER_ROOM_MSG, enterRoomMsg);
            sendThinkingTrace(ENTER_CHAT_ROOM, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建房间
     */
    public static void thinkingDataByCreateRoom(String roomId, String roomName, String roomBrief, String roomType, boolean success, String msg) {
        try {
            // Shares the room keys with the enter and quit events, so the same room reports
            // identical names across all three.
            JSONObject properties = new JSONObject();
            properties.put(ROOM_ID, roomId);
            properties.put(ROOM_NAME, roomName);
            properties.put(ROOM_BRIEF, roomBrief);
            properties.put(ROOM_TYPE, roomType);
            properties.put(ROOM_CREATE_SUCCESS, success);
            properties.put(ROOM_CREATE_MSG, msg);
            sendThinkingTrace(SETUP_CHAT_ROOM, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 离开房间
     */
    public static void thinkingDataByQuitRoom(String roomId, String roomName, String roomBrief, String roomType, String owner, int popularIndex, boolean isCollect) {
        try {
            // Carries the same room fields as thinkingDataByEnterRoom, minus the enter outcome and
            // its message.
            JSONObject properties = new JSONObject();
            properties.put(ROOM_ID, roomId);
            properties.put(ROOM_NAME, roomName);
            properties.put(ROOM_BRIEF, roomBrief);
            properties.put(ROOM_TYPE, roomType);
            properties.put(OWNER, owner);
            properties.put(POPULAR_INDEX, popularIndex);
            properties.put(IS_COLLECT, isCollect);
            sendThinkingTrace(LEAVE_CHATROOM, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加好友
     *
     * @param friendId
     */
    public static void thinkingAddFriend(String friendId) {
        try {
            JSONObject properties = new JSONObject();
            // This literal is the same string as FRIEND_ID.
            properties.put("friend_id", friendId);
            sendThinkingTrace(ADD_FRIEND, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 邀请码输入后
     *
     * @param code   输入邀请码
     * @param method 填写邀请码的方式
     */
    public static void thinkingDataTrackByHisInvite(String code, String method) {
        try {
            JSONObject properties = new JSONObject();
            // Unlike the task and sign helpers, the inner object is filled first and attached
            // afterwards. The final JSON is the same either way.
            JSONObject hisInvitationInfo = new JSONObject();
            hisInvitationInfo.put(HIS_INVITATION_INFO_CODE, code);
            hisInvitationInfo.put(HIS_INVITATION_INFO_METHOD, method);
            properties.put(HIS_INVITATION_INFO, hisInvitationInfo);
            sendThinkingTrace(HIS_INVITATION, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接上报事件
     *
     * @param account    事件名
     * @param properties 事件属性
     */
    public static void thinkingDataTrackByJB(String account, JSONObject properties) {
        // Skips sendThinkingTrace, so there is no channel lookup, no log and no SEND_AMOUNT loop:
        // exactly one track call with the caller's object. No JSONException can arise here because
        // nothing is built.
        AppLifecyclesImpl.instance.track(account, properties);
    }

    public static void thinkingDataTrack(String account, Map<String, String> properties) {
        // Converts a string map into one flat JSONObject. A null map throws NullPointerException
        // at entrySet.
        JSONObject jsonObject = new JSONObject();
        // The raw Map.Entry type makes getValue an Object, which matches the put(String, Object)
        // overload.
        for (Map.Entry entry : properties.entrySet()) {
            // The try sits inside the loop, so one failing entry is skipped and the remaining
            // entries are still sent.
            try {
                // Appending "" turns a null key into the text "null" instead of failing. A null
                // value makes put remove that key, so {"a":null} is sent as {}.
                jsonObject.put(entry.getKey() + "", entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This call runs even if every entry failed, so an empty object can still be reported.
        sendThinkingTrace(account, jsonObject);
    }

    /**
     * Flat event with the code under invitation_code and the method under method.
     */
    public static void thinkingDataTrackByInviteFriend(String invitationCode, String method) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(INVITATION_CODE, invitationCode);
            properties.put(METHOD, method);
            sendThinkingTrace(INVITE_FRIEND, properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void thinkingDataBuryingPoint(String eventName) {
        // Same channel branch as sendThinkingTrace, but it calls track with the event name only
        // and no properties. getChannelName must return non-null, since equals is called on its
        // result.
        if (AppChannelManager.getChannelName(Config.context, "channelName").equals("app_official")) {
            Log.d("数数统计", "sendThinkingTrace:模拟上报数据 ");
            // With SEND_AMOUNT at 1 this runs once, so both branches make one track call.
            for (int i = 0; i < SEND_AMOUNT; i++) {
                AppLifecyclesImpl.instance.track(eventName);
            }
        } else {
            AppLifecyclesImpl.instance.track(eventName);
        }
    }


    public static void thinkingClickBannerAds() {
    }




    /**
     * Sets one string user property through user_set, not through an event.
     */
    public static void setUserProperties(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            // Only this one key is sent; other user properties are not included in the object.
            AppLifecyclesImpl.instance.user_set(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Integer overload. A call like setUserProperties(ACC_LOGIN_COUNT, 3) resolves here rather
     * than to the String version and sends {"acc_login_count":3}.
     */
    public static void setUserProperties(String register, int isLogin) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(register, isLogin);
            AppLifecyclesImpl.instance.user_set(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Array overload. The values are wrapped in a JSONArray, so ["a","b"] is sent as one
     * list-valued property.
     */
    public static void setUserProperties(String key, String[] value) {
        try {
            JSONObject properties = new JSONObject();
            // A null array makes put remove the key, so user_set receives an empty object rather
            // than a null value.
            properties.put(key, value == null ? null : new JSONArray(Arrays.asList(value)));
            AppLifecyclesImpl.instance.user_set(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-key shape as setUserProperties, but sent through user_add with an integer.
     */
    public static void setUserPropertiesAdd(String key, int value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            AppLifecyclesImpl.instance.user_add(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same one-key string object, sent through user_setOnce.
     */
    public static void setUserPropertiesSetOnce(String key, String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(key, value);
            AppLifecyclesImpl.instance.user_setOnce(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Final step for the event helpers. The channel is looked up again on every call and is not
     * cached. AppLifecyclesImpl.instance must already be set, or this throws NullPointerException.
     */
    public static void sendThinkingTrace(String eventName, JSONObject jsonObject) {
        // The channel name is compared by exact string. Any other result, including a differently
        // cased one, takes the else branch.
        if (AppChannelManager.getChannelName(Config.context, "channelName").equals("app_official")) {
            Log.d("数数统计", "sendThinkingTrace:模拟上报数据 ");
            // Passes the same JSONObject on each pass. With SEND_AMOUNT at 1 this is a single
            // call, the same count as the else branch.
            for (int i = 0; i < SEND_AMOUNT; i++) {
                AppLifecyclesImpl.instance.track(eventName, jsonObject);
            }
        } else {
            AppLifecyclesImpl.instance.track(eventName, jsonObject);
        }
    }


}
