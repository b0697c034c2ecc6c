/*
 * Stand-in for the state and the answers of the app's backend (gateway.example, legacy.example,
 * play.example): in-memory users (profile, sign-in, tasks, real-name check by the id number's check
 * character), login codes, rooms (mic seats and queue, passwords, car teams and their games, roles, closed
 * and banned seats, black and mute lists, kept rooms, FM PK), guards, a music catalogue, dynamics, origami cards,
 * follows and recharge orders, gifts received (gift wall, backpack, ranks), changed by the calls the app's
 * jobs make; seat changes are pushed to the room's IM group as the real server does; catalogs (goods,
 * gifts, games, tasks, new-user coupons) are fixed. A call about a user without the token of a login answers code 401
 * "暂未登录或token已经过期", which the app reads as an expired login. An endpoint not
 * served answers code 404. BackendServer puts each Reply into the app's envelope. A recharge order
 * stays unpaid; only a test's own markPaid() pays it.
 */
package com.um.qianqian.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

public class Backend {

    public static final String NOT_LOGGED_IN = "暂未登录或token已经过期";

    /** One call as the server read it: its path, its parameters (decrypted), and a token if one came. */
    public static class Request {
        public final String path;
        public final JsonObject params;
        public final String token;

        public Request(String path, JsonObject params, String token) {
            this.path = path;
            this.params = params;
            this.token = token;
        }

        public String str(String... names) {
            for (String n : names) {
                JsonElement e = params.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return "";
        }

        public int num(int dflt, String... names) {
            try {
                return Integer.parseInt(str(names).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /** The envelope's code, message and (not yet encrypted) data. */
    public static class Reply {
        public final int code;
        public final String message;
        public final JsonElement data;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public static Reply ok(JsonElement data) {
            return new Reply(1, "操作成功", data);
        }

        public static Reply fail(int code, String message) {
            return new Reply(code, message, null);
        }
    }

    static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }

    static class User {
        int id;
        String phone = "";
        String password;
        String nickname = "";
        String headimgurl = "";
        int sex;
        String birthday = "";
        String token;
        String wxOpenId;
        String qqOpenId;
        boolean registered;
        int cardStatus;
        String cardName = "";
        String cardIdno = "";
        int signDays;
        String signedOn = "";
        String city = "";
        String signature = "";
        int tall;
        /** task id -> 0 to do, 1 done (award waiting), 2 award taken */
        final Map<Long, Integer> tasks = new HashMap<>();
        int experience;
        /** currency movements, as the wallet detail lists them; balances are their sums */
        final List<JsonObject> ledger = new ArrayList<>();
        final List<UserWare> wares = new ArrayList<>();
        final Set<Integer> visited = new LinkedHashSet<>();
    }

    static class Room {
        int id;
        String roomId;
        int uid;
        String name;
        String intro;
        String cover;
        String type;
        String pass = "";
        String createdAt;
        final Set<Integer> online = new LinkedHashSet<>();
        final Map<Integer, Integer> mics = new HashMap<>();
        /** the mic queue: users waiting for a seat, in order */
        final List<Integer> waits = new ArrayList<>();
        final Set<Integer> keepers = new LinkedHashSet<>();
        /** roles given (user id -> Admin, Host or Captain); seats closed, seats whose mic is banned, users whose mic is banned */
        final Map<Integer, String> roles = new HashMap<>();
        final Set<Integer> closedSeats = new LinkedHashSet<>();
        final Set<Integer> mutedSeats = new LinkedHashSet<>();
        final Set<Integer> mutedMics = new LinkedHashSet<>();
        /** the black list (type 1) and mute list (type 2), each entry as the lists show it */
        final List<JsonObject> bans = new ArrayList<>();
        String welcome = "";
        String background = "";
        String medal = "";
        boolean taboo;
        /** user id -> the gift value a seated user has had since the seats were last cleared (the seat's giftMagnetValue) */
        final Map<Integer, Integer> magnets = new HashMap<>();
    }

    static class Dynamic {
        int id;
        int uid;
        String content;
        String image;
        String video;
        String city;
        String topics;
        String addtime;
        final Set<Integer> praise = new LinkedHashSet<>();
    }

    static class Order {
        String orderNo;
        int uid;
        String amount;
        boolean paid;
    }

    private final Map<String, Function<Request, Reply>> routes = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Dynamic> dynamics = new ArrayList<>();
    private final Set<String> follows = new LinkedHashSet<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> origami = new LinkedHashMap<>();
    private final Random random = new Random();
    /** access token -> user id: every login's token stays good until the user is gone or the logins expire */
    private final Map<String, Integer> logins = new HashMap<>();
    private int nextUser = 10001;
    private int nextRoom = 100001;
    private int nextDynamic = 1;

    public Backend() {
        // start, login, registration
        on("/qy-room/dict/getByType", this::getByType);
        on("/qy-message/sms/sendCode", this::sendCode);
        on("/qy-message/sms/sendCodeByUser", this::sendCode);
        on("/qy-member/user/verifyCode", r -> {
            checkCode(r.str("phone"), r.str("code"), false);
            return Reply.ok(new JsonObject());
        });
        on("/qy-oauth/user/login", this::login);
        on("/qy-oauth/oauth/token", this::token);
        on("/qy-oauth/user/registerLogin", this::register);
        on("/qy-member/user/forgetPwdModifyPwd", this::modifyPwd);
        on("/qy-member/common/getRandomNickName", r -> Reply.ok(prim("用户" + (1000 + random.nextInt(9000)))));
        on("/qy-member/common/uploadFileTencentCos", this::upload);
        on("/qy-member/common/app/firstInit", r -> Reply.ok(new JsonObject()));
        // main tabs
        on("/qy-member/common/app/initInfo", this::initInfo);
        on("/qy-member/api/checkAppVer", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("isForce", 0);
            d.addProperty("versionNo", 0);
            d.addProperty("versionName", "");
            d.addProperty("versionText", "");
            d.addProperty("downloadUrl", "");
            return Reply.ok(d);
        });
        on("/qy-member/api/user_card_info", this::cardInfo);
        on("/qy-member/api/user_card_commit", this::cardCommit);
        on("/qy-member/api/teenagerMode/isModeOpen", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("isModeOpen", teenKeys.containsKey(me(r).id) ? 1 : 0);
            d.addProperty("isAlertToday", today().equals(alertedOn.get(me(r).id)) ? 1 : 0);
            return Reply.ok(d);
        });
        on("/qy-member/api/teenagerMode/setAlert", r -> {
            alertedOn.put(me(r).id, today());
            return Reply.ok(new JsonObject());
        });
        on("/qy-message/api/official/message/mini_official", this::miniOfficial);
        on("/qy-member/api/get_user_info", this::userInfo);
        on("/qy-member/api/edit_user_info", this::editUserInfo);
        on("/qy-member/api/user_home_page_new", this::homePage);
        on("/qy-member/userSignIn/signInList", this::signInList);
        on("/qy-member/userSignIn/signing", this::signing);
        // the user's open play orders: none are placed through this server
        on("/api/getOrderInformation", r -> {
            me(r);
            return Reply.ok(new JsonArray());
        });
        on("/api/go_binding_device", r -> Reply.ok(new JsonObject()));
        on("/qy-room/api/enter_room_report", r -> Reply.ok(new JsonObject()));
        // rooms
        on("/qy-room/api/room_type_three", this::roomTypes);
        on("/qy-room/api/room/homeList", this::homeList);
        on("/qy-room/api/room/search", this::searchRoom);
        on("/qy-room/api/get_my_room", this::myRoom);
        on("/qy-room/api/create_room", this::createRoom);
        on("/qy-room/api/enter_room", this::enterRoom);
        on("/qy-room/api/room/get_room_info", r -> Reply.ok(roomDetail(room(r), me(r), false)));
        on("/qy-room/api/room/room_online_users", this::onlineUsers);
        on("/qy-room/api/room/isInRoom", this::isInRoom);
        on("/qy-room/api/quit_room", this::quitRoom);
        on("/qy-room/api/out_room", this::outRoom);
        on("/qy-room/api/up_microphone", this::upMic);
        on("/qy-room/api/go_microphone", this::downMic);
        // dynamics and follows
        on("/qy-member/api/dynamic/send_dynamic_new", this::sendDynamic);
        on("/qy-member/api/dynamic/get_dynamic_list", r -> dynamicList(r, 0));
        on("/qy-member/api/dynamic/get_user_dynamics", r -> dynamicList(r, r.num(me(r).id, "target_user_id", "user_id")));
        on("/qy-member/api/dynamic/dynamics_hand", this::praise);
        on("/qy-member/api/dynamic/del_dynamic", this::deleteDynamic);
        on("/qy-member/api/getAllSkillsList", this::games);
        on("/qy-member/api/user/follow/subscribe", r -> follow(r, true));
        on("/qy-member/api/user/follow/removeSubscribe", r -> follow(r, false));
        on("/qy-member/api/user/follow/valid", this::followValid);
        on("/qy-member/api/user/follow/myFollow", this::myFollow);
        // wallet and recharge (orders stay unpaid)
        on("/qy-capital/userWallet/api/my_wallet", this::wallet);
        on("/qy-capital/user-recharge/getRechargeConfig", r -> {
            me(r);
            JsonObject d = new JsonObject();
            d.addProperty("rechargePageType", 3);
            return Reply.ok(d);
        });
        on("/qy-capital/user-recharge/recharge/crtOrder", this::createOrder);
        on("/qy-capital/goods/page", this::goods);
        // tasks
        on("/qy-member/userTask/list", this::taskList);
        on("/qy-member/userTask/taskCallback", this::taskCallback);
        on("/qy-member/userTask/completeTask", this::completeTask);
        // room extras, catalogs and lists the tabs and rooms read
        on("/qy-room/api/microphone_status", this::micStatus);
        on("/qy-prop/api/gift_list", this::giftList);
        on("/qy-prop/userGift/buyAndSendGiftByUsers", this::sendGifts);
        on("/qy-member/api/batchGetMsgUserInfo", this::batchUsers);
        on("/qy-member/api/origami/saveAndRelease", this::saveOrigami);
        on("/qy-member/api/origami/mine", this::myOrigami);
        on("/qy-member/api/origami/list", this::origamiList);
        on("/qy-member/api/getCarouselList", r -> Reply.ok(new JsonArray()));
        on("/qy-member/api/topic/get_topic_list", this::topicList);
        on("/qy-member/api/emoji/groupList", this::emojiGroups);
        on("/qy-room/musicLibraryInfo/list", this::musicLibraries);
        on("/qy-member/rank/getGlobalRank", this::globalRank);
        on("/qy-member/api/user/app_get_user", r -> Reply.ok(otherUser(user(r.num(me(r).id, "userId")))));
        on("/qy-room/api/getRoomLink", r -> Reply.ok(prim("https://share.example/room?roomId=" + room(r).roomId)));
        on("/qy-room/api/edit_room_other", this::editRoomOther);
        on("/qy-room/api/waitList", this::waitList);
        // kaihei rooms: car teams, each with a room of its own
        on("/qy-room/api/fleet/isCarCaptain", r -> Reply.ok(new com.google.gson.JsonPrimitive(me(r).cardStatus == 3)));
        on("/qy-room/api/fleet/getGameType", this::gameTypes);
        on("/qy-room/api/fleet/getGameInfoByType", this::gameParams);
        on("/qy-room/api/fleet/createCar", this::createCar);
        on("/qy-room/api/fleet/joinCar", this::joinCar);
        on("/qy-room/api/fleet/carList", this::carList);
        // FM rooms: the host's link switch and listeners' link requests; dating rooms: the round's stage, choices, pairs
        on("/qy-room/api/room/fm/micLink/switchCtl", this::fmLinkSwitch);
        on("/qy-room/api/room/fm/micLink/request", this::fmLinkRequest);
        on("/qy-room/api/room/fm/micLink/requestList", this::fmLinkList);
        on("/qy-room/api/room/fm/micLink/hand", this::fmLinkHand);
        on("/qy-room/api/room/fmTaskList", this::fmTasks);
        on("/qy-room/api/getRoomCurProcess", r -> Reply.ok(pairProcess(room(r))));
        on("/qy-room/api/updateRoomCurProcess", this::updatePairProcess);
        on("/qy-room/api/pair/getCandidates", this::pairCandidates);
        on("/qy-room/api/setFavorite", this::setFavorite);
        on("/qy-room/api/pair/getPairResult", this::pairResult);
        // the goddess room's first-energy giver: who gave the most in the room (none yet: the app keeps its placeholder)
        on("/qy-room/getFirstEnergyInfo", this::firstEnergy);
        // a room shared to a friend (RoomFriendActivity): the IM server's point-to-point custom message to the friend
        on("/qy-room/api/feign/im/sendPointMsgCustom", this::sendPointMsgCustom);
        // rooms: roles, seats, black and mute lists, kept rooms, closing, car games, FM PK, guards, music, backgrounds, shares, emoji
        on("/qy-room/api/not_speak_status", this::notSpeakStatus);
        on("/qy-room/api/room_speak_times", this::speakTimes);
        on("/qy-room/api/room_black_reason", this::blackReasons);
        on("/qy-room/api/room_forbidden_user", this::muteUser);
        on("/qy-room/api/room_black_user", this::blackUser);
        on("/qy-room/api/room_black_list", this::blackList);
        on("/qy-room/api/room_black_remove", this::blackRemove);
        on("/qy-room/api/room_mykeep", r -> keep(r, true));
        on("/qy-room/api/remove_mykeep", r -> keep(r, false));
        on("/qy-room/api/room/close_room", this::closeRoom);
        on("/qy-room/api/closeMicPosition", r -> seatOpen(r, false));
        on("/qy-room/api/openMicPosition", r -> seatOpen(r, true));
        on("/qy-room/api/room/setMicStatus", this::setMicStatus);
        on("/qy-room/api/is_admin", r -> setRole(r, "Admin", null));
        on("/qy-room/api/remove_admin", r -> setRole(r, null, "Admin"));
        on("/qy-room/api/setHost", r -> setRole(r, "Host", null));
        on("/qy-room/api/remove_host", r -> setRole(r, null, "Host"));
        on("/qy-room/api/fleet/setCarCaptain", r -> setRole(r, "Captain", null));
        on("/qy-room/api/removeCaptain", r -> setRole(r, null, "Captain"));
        on("/qy-room/api/edit_room_three", this::editRoomThree);
        on("/qy-room/api/delWait", this::delWait);
        on("/qy-room/clearMagnetic", this::clearMagnetic);
        on("/qy-room/api/share/room", this::shareRoom);
        on("/qy-room/api/room/background/list", this::backgrounds);
        on("/qy-member/api/emoji/list", this::emojiList);
        on("/qy-room/api/fleet/startNewCar", this::startCarGame);
        on("/qy-room/api/fleet/terminateCarGame", this::endCarGame);
        on("/qy-room/api/fleet/isCarGaming", this::isCarGaming);
        on("/qy-room/api/fleet/getOne", this::getCar);
        on("/qy-room/api/fleet/modifyCar", this::modifyCar);
        on("/qy-room/api/fleet/assignUserToCar", this::assignToCar);
        on("/qy-room/api/fleet/closeRoomByTime", this::closeCarByTime);
        on("/qy-room/api/fleet/dismissCar", this::dismissCar);
        on("/qy-room/api/fleet/exitCarAndRoom", this::exitCar);
        on("/qy-room/api/room/fm/pk/switchCtl", this::pkSwitch);
        on("/qy-room/api/room/fm/pk/changePkAction", this::pkAction);
        on("/qy-room/api/room/fm/getPkInfo", r -> Reply.ok(pkInfo(room(r))));
        on("/qy-room/api/room/fm/editMedal", this::editMedal);
        on("/qy-room/guard/getGuardTeamData", this::guardTeam);
        on("/qy-room/guard/doGuard", this::doGuard);
        on("/qy-room/guard/anchor/getGuardRank", r -> Reply.ok(guardRows(guardsOf(user(r.num(0, "anchorUid")).id, true))));
        on("/qy-room/guard/anchor/getFansGuardRank", r -> Reply.ok(guardRows(guardsOf(user(r.num(0, "anchorUid")).id, false))));
        on("/qy-room/guard/getGuardMonthRank", this::guardMonthRank);
        on("/qy-room/api/local_musics", this::localMusics);
        on("/qy-room/api/room/copy_music", this::copyMusic);
        on("/qy-room/api/room/del_user_music", this::delUserMusic);
        on("/qy-room/api/now_music", this::soundEffects);
        on("/qy-room/libraryMusic/add", r -> collectMusic(r, true));
        on("/qy-room/libraryMusic/delete", r -> collectMusic(r, false));
        on("/qy-room/music/list", this::musicList);
        on("/qy-room/music/recommendList", r -> Reply.ok(musicRows(me(r), null)));
        on("/qy-member/api/dynamic/dynamic_details", this::dynamicDetails);
        on("/qy-member/api/dynamic/add_dynamic_comment", this::addComment);
        on("/qy-member/api/dynamic/del_dynamic_comment", this::deleteComment);
        on("/qy-member/api/dynamic/topic_detail", this::topicDetail);
        on("/qy-member/api/dynamic/addShield", r -> {
            shields.add(me(r).id + ">" + r.num(0, "dynamicId", "id"));
            return Reply.ok(new JsonObject());
        });
        on("/api/share_dynamic", r -> Reply.ok(new JsonObject()));
        on("/qy-member/user/updateMobileById", this::updateMobile);
        on("/qy-member/user/logoff", this::logoff);
        on("/qy-member/user/bindThirdLogin", this::bindThird);
        on("/qy-member/user/cancelBind", this::cancelBind);
        on("/qy-member/api/teenagerMode/setMode", this::setTeenMode);
        on("/qy-member/api/feedback/insert", this::feedback);
        on("/qy-member/api/get_user_labels", this::labels);
        on("/api/userFriend", this::userFriend);
        on("/qy-member/api/get_invite_code", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("invite_code", inviteCode(me(r)));
            return Reply.ok(d);
        });
        on("/qy-member/api/invite_log_list", this::inviteLog);
        on("/qy-prop/userGift/illustratedHandbook", this::giftHandbook);
        on("/qy-prop/userGift/giftWall", this::giftWall);
        // dress-up shop, backpack, wallet detail, random room of the tasks, footprints
        on("/qy-prop/userWares/shopItemList", this::shopItemList);
        on("/qy-prop/wares/qualifiedList", this::qualifiedList);
        on("/qy-prop/userWares/buyWares", this::buyWares);
        on("/qy-prop/userWares/getDressTypeList", r -> {
            me(r);
            JsonArray list = new JsonArray();
            for (int t = 2; t < WARES_TYPES.length; t++) {
                JsonObject o = new JsonObject();
                o.addProperty("waresTypeId", t);
                o.addProperty("waresTypeName", WARES_TYPES[t]);
                list.add(o);
            }
            return Reply.ok(list);
        });
        on("/qy-prop/userWares/dressList", r -> ownedWares(r, r.num(0, "waresTypeId")));
        on("/qy-prop/userWares/cardList", r -> ownedWares(r, r.num(1, "waresType")));
        on("/qy-prop/userWares/useWares", r -> useWares(r, true));
        on("/qy-prop/userWares/cancelUse", r -> useWares(r, false));
        on("/qy-prop/userWares/usingWares", this::usingWares);
        // the gifts a user received wait in the backpack
        on("/qy-prop/userGift/allGift", this::allGift);
        on("/qy-capital/userWallet/currency/detail", this::currencyDetail);
        on("/qy-room/api/room/randomRoomInfo", r -> {
            me(r);
            List<Room> all = new ArrayList<>(rooms.values());
            return Reply.ok(all.isEmpty() ? null : roomInfo(all.get(random.nextInt(all.size()))));
        });
        on("/qy-member/api/footprint_list", this::footprints);
        on("/qy-member/api/user/follow/followNum", this::followNum);
        on("/qy-member/api/user/follow/get_friends_info", this::friendInfo);
        on("/qy-member/api/user/follow/setBlack", r -> black(r, true));
        on("/qy-member/api/user/follow/removeBlack", r -> black(r, false));
        on("/qy-room/api/get_report_types", r -> {
            JsonArray list = new JsonArray();
            for (String[] t : REPORT_TYPES) list.add(dict(t[0], t[1]));
            return Reply.ok(list);
        });
        on("/qy-room/api/send_report", this::sendReport);
        on("/qy-message/api/official/message/official_message", this::officialMessages);
        on("/qy-message/api/official/message/setMessageRead", this::setMessageRead);
        on("/qy-member/user/chat/valid", r -> Reply.ok(new com.google.gson.JsonPrimitive(me(r).cardStatus == 3)));
        on("/qy-activity/signingDailyTask/activity/signing/taskCallback", this::taskCallback);
        on("/qy-room/api/room/getUserInRoomId", r -> {
            Room in = roomOf(user(r.num(me(r).id, "userId")));
            return Reply.ok(prim(in == null ? "" : in.roomId));
        });
        // skills: the games one may offer, their option lists, and the user's applications
        on("/qy-member/api/getSkillAreaList", r -> options(SKILL_AREAS));
        on("/qy-member/api/getSkillModeList", r -> options(SKILL_MODES));
        on("/qy-member/api/getSkillStyleList", r -> options(SKILL_STYLES));
        on("/qy-member/api/getSkillLevelList", r -> options(SKILL_LEVELS));
        on("/qy-member/api/getSkillPositionList", r -> options(SKILL_POSITIONS));
        on("/qy-member/api/getSkillHeroList", r -> options(SKILL_HEROES));
        on("/qy-member/api/actionApplySkillNew", this::applySkill);
        on("/qy-member/api/getSkillInfoNew", r -> Reply.ok(skillInfo(skill(me(r), r.num(0, "id")))));
        on("/qy-member/api/skill_apply_del", r -> {
            skills.remove(skill(me(r), r.num(0, "id")));
            return Reply.ok(null);
        });
        // gifts received: the backpack, its log, the ranks; the birthday gift
        on("/qy-prop/userGift/sendBirthdayGift", this::sendBirthdayGift);
        on("/qy-prop/userGiftLog/getUserGiftLogByType", this::giftLogByType);
        on("/api/my_pack", this::myPack);
        on("/api/ranking", this::ranking);
        // coupons, signature, guild application, order log, sensitive words, invite share, origami recall
        on("/api/my_coupon", this::myCoupons);
        on("/api/add_signature", this::addSignature);
        on("/api/addUnion", this::addUnion);
        // the user's play orders: none are placed through this server, as getOrderInformation says
        on("/api/go_order_log", r -> {
            me(r);
            return Reply.ok(new JsonArray());
        });
        on("/api/getconfigmanage", r -> {
            me(r);
            return Reply.ok(prim(String.join(",", SENSITIVE_WORDS)));
        });
        on("/qy-activity/ticket/getInviteConfig", this::inviteConfig);
        on("/qy-member/api/origami/back", r -> {
            if (origami.remove(me(r).id) == null) throw new Failure("暂无可回收的折纸");
            return Reply.ok(new JsonObject());
        });
        // goods orders (unpaid) and their Alipay / WeChat pay parameters
        on("/qy-capital/pay/generatorOrder", this::generatorOrder);
        on("/qy-capital/pay/alipay", r -> Reply.ok(prim(payInfo(unpaidOrder(r), "alipay"))));
        on("/qy-capital/pay/wechat", r -> Reply.ok(wechatPay(unpaidOrder(r))));
        on("/api/roomIncomeCount", this::roomIncomeCount);
        on("/api/room_gifts_log", this::roomGiftsLog);
        on("/api/room_ranking", this::roomRanking);
        on("/api/jb_exchange_list", this::exchangeList);
        on("/api/jb_exchange", this::exchange);
        on("/api/jb_exchange_log", this::exchangeLog);
        on("/api/androidGoodsList", this::chargeGoods);
        on("/api/rechargePay", this::rechargePay);
        on("/api/lookComments", this::lookComments);
        on("/api/get_shuoming", r -> {
            String content = EXPLAINS.get(r.str("name"));
            if (content == null) throw new Failure("暂无说明");
            JsonObject d = new JsonObject();
            d.addProperty("content", content);
            return Reply.ok(d);
        });
        on("/api/official", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("qq", OFFICIAL_CONTACT[0]);
            d.addProperty("mobile", OFFICIAL_CONTACT[1]);
            d.addProperty("other", OFFICIAL_CONTACT[2]);
            return Reply.ok(d);
        });
    }

    private void on(String path, Function<Request, Reply> handler) {
        routes.put(path, handler);
    }

    public synchronized Reply call(String path, Request request) {
        Function<Request, Reply> handler = routes.get(path);
        if (handler == null) return Reply.fail(404, "接口未提供: " + path);
        try {
            return handler.apply(request);
        } catch (Failure f) {
            return Reply.fail(NOT_LOGGED_IN.equals(f.getMessage()) ? 401 : 0, f.getMessage());
        }
    }

    // ---- for tests and starts: what a phone would have received, and the payment only a test may make

    /** The last login code sent to a phone (the SMS the stand-in does not send). */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** What the passing of the tokens' lifetime does: every login so far has expired. */
    public synchronized void expireLogins() {
        logins.clear();
    }

    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (!o.paid) credit(users.get(o.uid), 2, 1, (int) (Double.parseDouble(o.amount) / 10), "能量充值");
        o.paid = true;
    }

    // ---- login and registration

    private Reply getByType(Request r) {
        JsonArray list = new JsonArray();
        if ("PublicSetting".equals(r.str("dictType"))) {
            list.add(dict("userAgreement", "https://app.example/#/pages/serviceAgreement/index"));
            list.add(dict("privacyPolicy", "https://app.example/#/pages/protection/index"));
            list.add(dict("informationCollectionList", "https://app.example/#/pages/protection/index"));
            list.add(dict("forgetPwdHelpPage", "https://app.example/#/pages/serviceAgreement/index"));
            list.add(dict("walletFAQHelpPage", "https://app.example/#/pages/serviceAgreement/index"));
            list.add(dict("userNormativeAgreement", "https://app.example/#/pages/serviceAgreement/index"));
        }
        return Reply.ok(list);
    }

    private Reply sendCode(Request r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) phone = me(r).phone;
        if (!phone.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
        codes.put(phone, String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return Reply.ok(null);
    }

    private void checkCode(String phone, String code, boolean use) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Failure("验证码错误");
        if (use) codes.remove(phone);
    }

    private Reply login(Request r) {
        String phone = r.str("mobile");
        User u = byPhone(phone);
        if (r.num(2, "loginType") == 1) {
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) throw new Failure("账号或密码错误");
        } else {
            checkCode(phone, r.str("code"), true);
            if (u == null) {
                u = newUser();
                u.phone = phone;
            }
        }
        return loggedIn(u);
    }

    private Reply token(Request r) {
        String grant = r.str("grant_type");
        // one-tap login: grant_type "mobile" carries the carrier's login token
        if ("mobile".equals(grant)) return loginByCarrierToken(r);
        User u = null;
        if (!r.str("openId").isEmpty()) {
            for (User x : users.values()) {
                if (r.str("openId").equals(x.wxOpenId) || r.str("openId").equals(x.qqOpenId)) u = x;
            }
            if (u == null) throw new Failure("请先绑定手机号");
        } else if (!r.str("pass").isEmpty()) {
            u = byPhone(r.str("mobile"));
            if (u == null || !r.str("pass").equals(u.password)) throw new Failure("账号或密码错误");
        } else {
            throw new Failure("不支持的登录方式: " + grant);
        }
        return loggedIn(u);
    }

    private Reply register(Request r) {
        String phone = r.str("phone", "mobile");
        User u = byPhone(phone);
        if (u == null) {
            if (r.str("openId").isEmpty() && r.str("qqOpenId").isEmpty()) throw new Failure("请先获取验证码登录");
            u = newUser();
            u.phone = phone;
        }
        boolean bind = !r.str("openId").isEmpty() || !r.str("qqOpenId").isEmpty();
        if (r.str("nickName").isEmpty() && !bind) throw new Failure("请输入昵称");
        if (!r.str("nickName").isEmpty()) {
            u.nickname = r.str("nickName");
            u.sex = r.num(0, "sex");
            u.birthday = r.str("birthday");
            u.headimgurl = r.str("headImageUrl");
        } else if (u.nickname.isEmpty()) {
            u.nickname = "用户" + u.id;
        }
        if (!r.str("openId").isEmpty()) u.wxOpenId = r.str("openId");
        if (!r.str("qqOpenId").isEmpty()) u.qqOpenId = r.str("qqOpenId");
        if (!u.registered && !r.str("userInviteCode").isEmpty()) invitedWith.put(u.id, r.str("userInviteCode").toUpperCase(Locale.ROOT));
        if (!u.registered) grantCoupons(u);
        u.registered = true;
        return loggedIn(u);
    }

    private Reply modifyPwd(Request r) {
        User u = byPhone(r.str("phone"));
        String pwd = rsaDecrypt(r.str("pwd"));
        if (!pwd.equals(rsaDecrypt(r.str("repeatPwd")))) throw new Failure("两次密码不一致");
        checkCode(r.str("phone"), r.str("code"), true);
        if (u == null) throw new Failure("用户不存在");
        u.password = pwd;
        return Reply.ok(new JsonObject());
    }

    private Reply loggedIn(User u) {
        u.token = "t" + u.id + "-" + Long.toHexString(random.nextLong());
        logins.put(u.token, u.id);
        JsonObject d = userJson(u);
        d.addProperty("access_token", u.token);
        d.addProperty("status", u.registered ? 1 : 0);
        d.addProperty("wxOpenId", u.wxOpenId);
        d.addProperty("qqOpenId", u.qqOpenId);
        return Reply.ok(d);
    }

    /** The common upload: registration calls it before a login exists, so it takes no token. */
    private Reply upload(Request r) {
        JsonElement file = r.params.get("multipartFile");
        String name = file != null && file.isJsonObject() ? file.getAsJsonObject().get("fileName").getAsString() : "upload";
        return Reply.ok(prim("https://cos.example/upload/" + System.currentTimeMillis() + "-" + name));
    }

    // ---- main tabs

    private Reply initInfo(Request r) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("defaultTabView", 2);
        d.addProperty("globalImGroupId", "global");
        Room in = roomOf(u);
        if (in != null) d.add("roomInfo", roomInfo(in));
        return Reply.ok(d);
    }

    private Reply cardInfo(Request r) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("status", u.cardStatus);
        d.addProperty("name", u.cardName);
        d.addProperty("idno", u.cardIdno);
        return Reply.ok(d);
    }

    private Reply cardCommit(Request r) {
        User u = me(r);
        String name = r.str("name");
        String idno = r.str("idno").toUpperCase(Locale.ROOT);
        if (name.trim().isEmpty() || !validIdNumber(idno)) throw new Failure("请填写正确的姓名和身份证号");
        u.cardName = name;
        u.cardIdno = idno;
        u.cardStatus = 3;
        return Reply.ok(new JsonObject());
    }

    /** An 18-character resident id number whose last character is its check character. */
    static boolean validIdNumber(String idno) {
        if (!idno.matches("\\d{17}[\\dX]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idno.charAt(i) - '0') * weights[i];
        return idno.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    private Reply miniOfficial(Request r) {
        User me = me(r);
        JsonObject d = new JsonObject();
        int all = 0;
        for (int type = 1; type <= 3; type++) {
            JsonObject o = new JsonObject();
            int unread = 0;
            String title = "";
            for (String[] m : OFFICIAL) {
                if (!m[0].equals(String.valueOf(type))) continue;
                if (!officialRead.contains(me.id + ">" + m[1])) unread++;
                title = m[2];
            }
            o.addProperty("unread", unread);
            o.addProperty("img", "");
            o.addProperty("name", OFFICIAL_NAMES[type]);
            o.addProperty("title", title);
            o.addProperty("created_at", officialAt);
            d.add(new String[]{"", "system", "official", "activity"}[type], o);
            all += unread;
        }
        d.addProperty("unread", all);
        return Reply.ok(d);
    }

    private Reply userInfo(Request r) {
        User me = me(r);
        User u = users.get(r.num(me.id, "user_id", "userId", "uid"));
        if (u == null) throw new Failure("用户不存在");
        JsonObject d = userJson(u);
        d.addProperty("status", 1);
        d.addProperty("android_version", "");
        d.addProperty("android_url", "");
        d.addProperty("is_neworder", 0);
        d.addProperty("is_newpack", 0);
        d.addProperty("is_newpd", 0);
        d.addProperty("birthdayNotice", String.valueOf(birthdayGiftDue(u)));
        d.addProperty("birthdayGiftName", GIFTS[BIRTHDAY_GIFT[0] - 1][1]);
        d.addProperty("birthdayGiftPrice", GIFTS[BIRTHDAY_GIFT[0] - 1][2]);
        d.addProperty("birthdayGiftCount", String.valueOf(BIRTHDAY_GIFT[1]));
        d.addProperty("tall", u.tall);
        d.addProperty("my_labels", labelIds.getOrDefault(u.id, new String[]{"", ""})[0]);
        d.addProperty("ta_labels", labelIds.getOrDefault(u.id, new String[]{"", ""})[1]);
        d.add("my_labels_arr", labelNames(u, 0));
        d.add("ta_labels_arr", labelNames(u, 1));
        return Reply.ok(d);
    }

    private Reply homePage(Request r) {
        User me = me(r);
        User u = users.get(r.num(me.id, "from_uid", "user_id"));
        if (u == null) throw new Failure("用户不存在");
        if (u != me) me.visited.add(u.id);
        JsonObject d = new JsonObject();
        JsonObject info = userJson(u);
        int fans = 0, followed = 0;
        for (String f : follows) {
            if (f.endsWith(">" + u.id)) fans++;
            if (f.startsWith(u.id + ">")) followed++;
        }
        info.addProperty("follows_num", followed);
        info.addProperty("fans_num", fans);
        info.addProperty("is_follow", follows.contains(me.id + ">" + u.id) ? 1 : 0);
        info.add("my_labels", labelNames(u, 0));
        info.add("ta_labels", labelNames(u, 1));
        d.add("userInfo", info);
        d.addProperty("signature", u.signature);
        Room own = ownRoom(u);
        d.addProperty("roomId", own == null ? 0 : own.id);
        d.addProperty("isFollow", follows.contains(me.id + ">" + u.id) ? 1 : 0);
        d.add("skilllist", skillList(u));
        d.add("gifts", giftSums(u, true));
        d.add("gifts_send", giftSums(u, false));
        return Reply.ok(d);
    }

    private Reply signInList(Request r) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("signInFlag", today().equals(u.signedOn) ? 1 : 0);
        d.addProperty("signDays", u.signDays);
        JsonArray days = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("signInId", i);
            day.addProperty("signDays", i);
            day.addProperty("signInFlag", i <= u.signDays ? 1 : 0);
            day.addProperty("awardCount", 10 * i);
            day.addProperty("awardType", 1);
            days.add(day);
        }
        d.add("userSignInVoList", days);
        return Reply.ok(d);
    }

    private Reply signing(Request r) {
        User u = me(r);
        if (today().equals(u.signedOn)) throw new Failure("今日已签到");
        u.signedOn = today();
        u.signDays = u.signDays % 7 + 1;
        credit(u, 1, 1, 10 * u.signDays, "签到奖励");
        JsonObject d = new JsonObject();
        d.addProperty("signDays", u.signDays);
        d.addProperty("awardType", 1);
        d.addProperty("awardCount", 10 * u.signDays);
        return Reply.ok(d);
    }

    // ---- rooms

    private static final String[][] ROOM_TYPES = {{"1", "聊天"}, {"2", "开黑"}, {"3", "电台"}, {"4", "情感"}, {"5", "交友"}, {"9", "女神"}};

    private Reply roomTypes(Request r) {
        JsonArray list = new JsonArray();
        for (String[] t : ROOM_TYPES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t[0]);
            o.addProperty("label", t[1]);
            o.addProperty("categoryCode", t[0]);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply homeList(Request r) {
        User u = me(r);
        String category = r.str("categoryCode");
        String type = r.str("type");
        List<JsonObject> all = new ArrayList<>();
        for (Room room : rooms.values()) {
            if ("Category".equals(type) && !category.equals(room.type)) continue;
            if ("Keep".equals(type) && !room.keepers.contains(u.id)) continue;
            if (CAR_ROOM.equals(room.type)) continue;
            all.add(roomInfo(room));
        }
        return Reply.ok(page(all, r.num(1, "page"), 20));
    }

    /** type all, user or room; users and rooms whose id is the key or whose name holds it, 20 a page. */
    private Reply searchRoom(Request r) {
        User me = me(r);
        String key = r.str("keywords", "keyword");
        String type = r.str("type");
        JsonArray users = new JsonArray();
        JsonArray list = new JsonArray();
        for (User u : this.users.values()) {
            if (key.isEmpty() || "room".equals(type) || !(String.valueOf(u.id).equals(key) || u.nickname.contains(key))) continue;
            JsonObject o = userJson(u);
            o.addProperty("uid", String.valueOf(u.id));
            o.addProperty("subscribeInd", follows.contains(me.id + ">" + u.id) ? 1 : 0);
            users.add(o);
        }
        for (Room room : rooms.values()) {
            if (key.isEmpty() || "user".equals(type) || !(room.roomId.equals(key) || room.name.contains(key))) continue;
            JsonObject o = roomInfo(room);
            o.addProperty("userId", room.uid);
            o.addProperty("roomUid", room.roomId);
            o.addProperty("num", room.online.size());
            o.addProperty("roomTypeName", typeName(room.type));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("userList", page(users, r.num(1, "page"), 20));
        d.add("roomList", page(list, r.num(1, "page"), 20));
        return Reply.ok(d);
    }

    private Reply myRoom(Request r) {
        Room own = ownRoom(me(r));
        JsonObject d = new JsonObject();
        d.addProperty("hasRoom", own != null);
        if (own != null) d.add("roomInfo", roomInfo(own));
        return Reply.ok(d);
    }

    private Reply createRoom(Request r) {
        User u = me(r);
        if (ownRoom(u) != null) throw new Failure("你已经创建过房间");
        if (r.str("roomName").trim().isEmpty()) throw new Failure("请输入房间名称");
        Room room = new Room();
        room.id = nextRoom++;
        room.roomId = String.valueOf(room.id);
        room.uid = u.id;
        room.name = r.str("roomName");
        room.intro = r.str("roomIntro");
        room.cover = r.str("roomCover");
        room.type = r.str("roomType").isEmpty() ? "1" : r.str("roomType");
        room.createdAt = now();
        rooms.put(room.roomId, room);
        JsonObject d = new JsonObject();
        d.addProperty("roomId", room.roomId);
        d.addProperty("numid", room.roomId);
        d.addProperty("uid", u.id);
        return Reply.ok(d);
    }

    private Reply enterRoom(Request r) {
        User u = me(r);
        Room room = room(r);
        boolean needPass = !room.pass.isEmpty() && room.uid != u.id && !room.pass.equals(r.str("roomPass"));
        if (needPass && !r.str("roomPass").isEmpty()) throw new Failure("房间密码错误");
        if (ban(room, u.id, 1) != null) throw new Failure("你已被该房间拉黑");
        if (!needPass) {
            Room old = roomOf(u);
            if (old != null && old != room) leave(old, u);
            if (room.online.add(u.id)) carMembersChanged(room);
        }
        return Reply.ok(roomDetail(room, u, needPass));
    }

    private Reply onlineUsers(Request r) {
        Room room = room(r);
        JsonArray list = new JsonArray();
        for (int id : room.online) list.add(member(room, users.get(id)));
        JsonObject d = new JsonObject();
        d.addProperty("total", list.size());
        d.add("user", list);
        d.add("waitList", new JsonArray());
        return Reply.ok(d);
    }

    /** 1 while the user is in the room asked about, else 0 (the room then closes itself). */
    private Reply isInRoom(Request r) {
        Room in = roomOf(me(r));
        return Reply.ok(new JsonPrimitive(in != null && in.roomId.equals(r.str("roomId")) ? 1 : 0));
    }

    private Reply quitRoom(Request r) {
        User u = me(r);
        Room room = room(r);
        leave(room, u);
        pushSeats(r);
        return Reply.ok(roomDetail(room, u, false));
    }

    private Reply upMic(Request r) {
        User u = me(r);
        Room room = room(r);
        int pos = r.num(-1, "position");
        if (pos < 0 && u.id != room.uid) {
            if (!room.waits.contains(u.id)) room.waits.add(u.id);
            return Reply.ok(roomDetail(room, u, false));
        }
        if (pos < 0) {
            for (pos = 1; room.mics.containsKey(pos) || room.closedSeats.contains(pos); pos++) ;
        }
        if (room.closedSeats.contains(pos)) throw new Failure("该麦位已关闭");
        if (room.mics.containsKey(pos)) throw new Failure("该麦位已有人");
        room.mics.values().remove(u.id);
        room.mics.put(pos, u.id);
        room.waits.remove((Integer) u.id);
        pushSeats(r);
        return Reply.ok(roomDetail(room, u, false));
    }

    private Reply downMic(Request r) {
        User u = me(r);
        Room room = room(r);
        room.mics.values().remove(r.num(u.id, "userId", "uid"));
        pushSeats(r);
        return Reply.ok(roomDetail(room, u, false));
    }

    private void leave(Room room, User u) {
        if (room.online.remove(u.id)) carMembersChanged(room);
        room.waits.remove((Integer) u.id);
        room.mics.values().remove(u.id);
    }

    // ---- dynamics and follows

    private Reply sendDynamic(Request r) {
        User u = me(r);
        if (r.str("content").trim().isEmpty() && r.str("img").isEmpty() && r.str("video").isEmpty()) throw new Failure("请输入内容");
        Dynamic d = new Dynamic();
        d.id = nextDynamic++;
        d.uid = u.id;
        d.content = r.str("content");
        d.image = r.str("img");
        d.video = r.str("video");
        d.city = r.str("city");
        d.topics = r.str("topics_id");
        d.addtime = now();
        views.put(d.id, r.num(1, "view"));
        dynamics.add(0, d);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        return Reply.ok(o);
    }

    private Reply dynamicList(Request r, int onlyUser) {
        User me = me(r);
        int offset = r.num(0, "offset");
        int size = r.num(10, "pageSize");
        boolean followed = "2".equals(r.str("type")) || r.path.endsWith("attention");
        JsonArray list = new JsonArray();
        int seen = 0;
        for (Dynamic d : dynamics) {
            if (onlyUser != 0 && d.uid != onlyUser) continue;
            if (followed && !follows.contains(me.id + ">" + d.uid)) continue;
            if (shields.contains(me.id + ">" + d.id) || !visible(d, me)) continue;
            if (seen++ < offset) continue;
            if (list.size() == size) break;
            list.add(dynamicJson(d, me));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        if (followed && offset == 0 && list.size() == 0) {
            // nobody followed has posted: the newest of the others, recommended
            JsonArray rec = new JsonArray();
            for (Dynamic d : dynamics) {
                if (d.uid != me.id && rec.size() < size && !shields.contains(me.id + ">" + d.id) && visible(d, me)) rec.add(dynamicJson(d, me));
            }
            out.add("recList", rec);
        }
        // the offset of the last one sent: the next page asks for the one after it
        out.addProperty("offset", offset + list.size() - 1);
        return Reply.ok(out);
    }

    private Reply praise(Request r) {
        User me = me(r);
        int id = r.num(0, "target_id");
        for (Dynamic d : dynamics) {
            if (d.id == id) {
                if ("add".equals(r.str("hand"))) d.praise.add(me.id);
                else d.praise.remove(me.id);
                return Reply.ok(new JsonObject());
            }
        }
        throw new Failure("动态不存在");
    }

    private Reply deleteDynamic(Request r) {
        User me = me(r);
        int id = r.num(0, "id");
        for (Dynamic d : dynamics) {
            if (d.id == id) {
                if (d.uid != me.id) throw new Failure("只能删除自己的动态");
                dynamics.remove(d);
                return Reply.ok(new JsonObject());
            }
        }
        throw new Failure("动态不存在");
    }

    private Reply follow(Request r, boolean on) {
        User me = me(r);
        int other = r.num(0, "followedUserId");
        if (!users.containsKey(other) || other == me.id) throw new Failure("用户不存在");
        if (on && blacks.contains(me.id + ">" + other)) {
            if (r.num(0, "stillConcernedFlag") != 1) throw new Failure(IN_MY_BLACK_LIST);
            blacks.remove(me.id + ">" + other);
        }
        if (on) follows.add(me.id + ">" + other);
        else follows.remove(me.id + ">" + other);
        return Reply.ok(new JsonObject());
    }

    private Reply followValid(Request r) {
        User me = me(r);
        int other = r.num(0, "followedUserId");
        return Reply.ok(new com.google.gson.JsonPrimitive(follows.contains(me.id + ">" + other) ? 1 : 0));
    }

    /** type 1 whom I follow, 2 friends (both follow), 5 who follow me, 9 my black list; keywords, pageNum (20 a page) */
    private Reply myFollow(Request r) {
        User me = me(r);
        String type = r.str("type");
        String key = r.str("keywords");
        JsonArray list = new JsonArray();
        for (User u : users.values()) {
            boolean mine = follows.contains(me.id + ">" + u.id), theirs = follows.contains(u.id + ">" + me.id);
            boolean in = "9".equals(type) ? blacks.contains(me.id + ">" + u.id) : "2".equals(type) ? mine && theirs : "5".equals(type) ? theirs : mine;
            if (!in || !(key.isEmpty() || u.nickname.contains(key) || String.valueOf(u.id).equals(key))) continue;
            JsonObject o = userJson(u);
            o.addProperty("userStatus", 1);
            list.add(o);
        }
        return Reply.ok(page(list, r.num(1, "pageNum"), 20));
    }

    // ---- wallet and recharge

    private Reply wallet(Request r) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("power", balance(u, 2));
        d.addProperty("magnet", 0);
        d.addProperty("star", balance(u, 1));
        d.addProperty("hot", 0);
        return Reply.ok(d);
    }

    private Reply createOrder(Request r) {
        User u = me(r);
        Order o = new Order();
        o.orderNo = "R" + System.currentTimeMillis() + random.nextInt(1000);
        o.uid = u.id;
        o.amount = r.str("rechargeAmount").isEmpty() ? "0" : r.str("rechargeAmount");
        orders.put(o.orderNo, o);
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.orderNo);
        d.addProperty("payInfo", "{\"orderNo\":\"" + o.orderNo + "\",\"amount\":\"" + o.amount + "\"}");
        return Reply.ok(d);
    }

    /** in yuan; the goods carry the price in fen (the app shows price / 100), an order's fen / 10 is its energy */
    private static final int[] GOODS_PRICES = {6, 30, 98, 298};

    private Reply goods(Request r) {
        me(r);
        JsonArray list = new JsonArray();
        for (int i = 0; i < GOODS_PRICES.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", i + 1);
            g.addProperty("price", GOODS_PRICES[i] * 100);
            g.addProperty("energy", GOODS_PRICES[i] * 10);
            g.addProperty("type", 1);
            g.addProperty("weigh", i);
            list.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("dataList", list);
        d.addProperty("pageNum", 1);
        d.addProperty("pageSize", list.size());
        d.addProperty("totalCount", list.size());
        d.addProperty("totalPages", 1);
        return Reply.ok(d);
    }

    // ---- profile and tasks

    private Reply editUserInfo(Request r) {
        User u = me(r);
        if (r.params.has("nickname") && !r.str("nickname").trim().isEmpty()) u.nickname = r.str("nickname");
        if (r.params.has("img") && !r.str("img").isEmpty()) u.headimgurl = r.str("img");
        if (r.params.has("sex")) u.sex = r.num(u.sex, "sex");
        if (r.params.has("birthday")) u.birthday = r.str("birthday");
        if (r.params.has("city")) u.city = r.str("city");
        if (r.params.has("signature")) u.signature = r.str("signature");
        if (r.params.has("tall")) u.tall = r.num(u.tall, "tall");
        if (r.params.has("my_labels")) labelIds.put(u.id, new String[]{r.str("my_labels"), r.str("ta_labels")});
        if (!u.nickname.isEmpty() && !u.headimgurl.isEmpty() && !u.birthday.isEmpty()) done(u, 2, 3);
        return Reply.ok(userJson(u));
    }

    /** id, flag (2 newbie, 1 daily), type (what taskCallback names), award type (1 experience, 2 wish stars), award, name */
    private static final Object[][] TASKS = {
            {1L, 2, 3, 1, 20, "完善个人资料"},
            {11L, 1, 3, 2, 10, "在语音房待3分钟"},
            {12L, 1, 1, 1, 10, "送出一个礼物"},
    };

    private Reply taskList(Request r) {
        User u = me(r);
        int flag = r.num(2, "taskFlag");
        JsonArray list = new JsonArray();
        for (Object[] t : TASKS) {
            if ((int) t[1] != flag) continue;
            JsonObject o = new JsonObject();
            o.addProperty("taskId", (long) t[0]);
            o.addProperty("taskFlag", (int) t[1]);
            o.addProperty("taskType", (int) t[2]);
            o.addProperty("awardType", (int) t[3]);
            o.addProperty("awardCount", (int) t[4]);
            o.addProperty("taskName", (String) t[5]);
            o.addProperty("taskImage", "");
            o.addProperty("taskStatus", u.tasks.getOrDefault((long) t[0], 0));
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply taskCallback(Request r) {
        done(me(r), 1, r.num(0, "taskType"));
        return Reply.ok(new JsonObject());
    }

    /** Marks the user's tasks of a flag and type done, where they were still to do. */
    private void done(User u, int flag, int type) {
        for (Object[] t : TASKS) {
            if ((int) t[1] == flag && (int) t[2] == type && u.tasks.getOrDefault((long) t[0], 0) == 0) u.tasks.put((long) t[0], 1);
        }
    }

    private Reply completeTask(Request r) {
        User u = me(r);
        long id = r.num(0, "taskId");
        for (Object[] t : TASKS) {
            if ((long) t[0] != id) continue;
            int status = u.tasks.getOrDefault(id, 0);
            if (status == 0) throw new Failure("任务未完成");
            if (status == 2) throw new Failure("奖励已领取");
            u.tasks.put(id, 2);
            if ((int) t[3] == 1) u.experience += (int) t[4];
            else credit(u, 1, 1, (int) t[4], (String) t[5]);
            return Reply.ok(new JsonObject());
        }
        throw new Failure("任务不存在");
    }

    // ---- room extras

    private Reply micStatus(Request r) {
        Room room = room(r);
        JsonArray list = new JsonArray();
        for (int pos = 0; pos <= 8; pos++) {
            Integer id = room.mics.get(pos);
            User u = id == null ? null : users.get(id);
            JsonObject m = new JsonObject();
            m.addProperty("position", pos);
            m.addProperty("roomId", room.roomId);
            m.addProperty("uid", u == null ? 0 : u.id);
            m.addProperty("userId", u == null ? 0 : u.id);
            m.addProperty("nickname", u == null ? "" : u.nickname);
            m.addProperty("headImgUrl", u == null ? "" : u.headimgurl);
            m.addProperty("sex", u == null ? 0 : u.sex);
            m.addProperty("level", 1);
            m.addProperty("userType", u == null ? "" : role(room, u.id));
            m.addProperty("enabled", true);
            m.addProperty("micEnabled", !room.closedSeats.contains(pos));
            m.addProperty("userMicStatus", 1);
            m.addProperty("userMicAbleStatus", u != null && room.mutedMics.contains(u.id) ? 0 : 1);
            m.addProperty("seatMicAbleStatus", room.mutedSeats.contains(pos) ? 0 : 1);
            m.addProperty("giftMagnetValue", u == null ? 0 : room.magnets.getOrDefault(u.id, 0));
            list.add(m);
        }
        return Reply.ok(list);
    }

    private static final String[][] GIFTS = {{"1", "小心心", "1"}, {"2", "玫瑰", "10"}, {"3", "火箭", "520"}};

    private Reply giftList(Request r) {
        User u = me(r);
        JsonArray gifts = new JsonArray();
        for (String[] g : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g[0]);
            o.addProperty("name", g[1]);
            o.addProperty("price", g[2]);
            o.addProperty("price_004", g[2]);
            o.addProperty("type", "1");
            o.addProperty("kind", 1);
            o.addProperty("is_check", gifts.size() == 0 ? 1 : 0);
            o.addProperty("img", "");
            o.addProperty("show_img", "");
            o.addProperty("show_img2", "");
            gifts.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("mizuan", String.valueOf(balance(u, 2)));
        d.addProperty("star", String.valueOf(balance(u, 1)));
        d.add("gifts", gifts);
        d.add("my_wares", myWares(u));
        d.add("baoshi", new JsonArray());
        return Reply.ok(d);
    }

    private Reply batchUsers(Request r) {
        User me = me(r);
        JsonArray list = new JsonArray();
        JsonElement ids = r.params.get("userIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                User u = users.get(Integer.parseInt(id.getAsString()));
                if (u == null) continue;
                JsonObject o = userJson(u);
                o.addProperty("userId", String.valueOf(u.id));
                o.addProperty("userStatus", 1);
                o.addProperty("isFollow", follows.contains(me.id + ">" + u.id) ? 1 : 0);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    // ---- origami (the cards of the first tab)

    private Reply saveOrigami(Request r) {
        User u = me(r);
        boolean roomCard = "1".equals(r.str("isRoom")) && !r.str("roomSlogan").trim().isEmpty();
        if (r.str("content").trim().isEmpty() && !roomCard) throw new Failure("请输入内容");
        JsonObject card = userJson(u);
        card.addProperty("id", String.valueOf(u.id));
        for (String k : new String[]{"tagType", "content", "image", "isRoom", "roomId", "roomName", "roomType", "roomSlogan", "audio", "audioTime"}) {
            if (r.params.has(k)) card.add(k, r.params.get(k));
        }
        card.addProperty("openUserInfo", 1);
        origami.put(u.id, card);
        return Reply.ok(new JsonObject());
    }

    private Reply myOrigami(Request r) {
        JsonObject card = origami.get(me(r).id);
        return Reply.ok(card);
    }

    private Reply origamiList(Request r) {
        User me = me(r);
        String gender = r.str("gender");
        int page = r.num(1, "page");
        int size = r.num(10, "pageSize");
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> e : origami.entrySet()) {
            User u = users.get(e.getKey());
            if (u.id == me.id || !(gender.isEmpty() || "0".equals(gender) || gender.equals(String.valueOf(u.sex)))) continue;
            all.add(findRow(e.getValue(), u));
        }
        return Reply.ok(page(all, page, size));
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Failure("用户不存在");
        return u;
    }

    /** The owner's room settings; type 1 sets the password (empty: none). */
    private Reply editRoomOther(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        if ("1".equals(r.str("type"))) room.pass = r.str("roomPass");
        if ("5".equals(r.str("type"))) setBackground(room, r.str("roomBackground"));
        return Reply.ok(new JsonObject());
    }

    private Reply waitList(Request r) {
        Room room = room(r);
        JsonArray list = new JsonArray();
        for (int id : room.waits) {
            User u = users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.id);
            o.addProperty("sex", u.sex);
            o.addProperty("headimgurl", u.headimgurl);
            o.addProperty("nickname", u.nickname);
            o.addProperty("sequenceNo", list.size() + 1);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** A car team's room (room type 16); its captain is the room's owner. */
    private static final String CAR_ROOM = "16";
    private static final String[][] GAMES = {{"LOL", "英雄联盟"}, {"Peace", "和平精英"}, {"Forever", "永劫无间"}};
    private static final String[][] GAME_PARAMS = {{"QQ区", "微信区"}, {"上单", "打野", "中单", "射手", "辅助"}, {"黄金", "铂金", "钻石", "星耀", "王者"}, {"排位", "匹配"}};
    /** car id -> the car (its kaihei room, captain, name, game and its parameters) */
    private final Map<String, JsonObject> cars = new LinkedHashMap<>();

    private Reply gameTypes(Request r) {
        JsonArray list = new JsonArray();
        for (String[] g : GAMES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g[0]);
            o.addProperty("name", g[1]);
            o.addProperty("cateImg", "");
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply gameParams(Request r) {
        String[] keys = {"serverList", "positionList", "levelList", "patternList"};
        JsonObject d = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            JsonArray list = new JsonArray();
            for (String name : GAME_PARAMS[i]) {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                list.add(o);
            }
            d.add(keys[i], list);
        }
        return Reply.ok(d);
    }

    private Reply createCar(Request r) {
        User u = me(r);
        Room parent = room(r);
        if (u.cardStatus != 3) throw new Failure("您暂时没有队长权限");
        if (r.str("cheName").trim().isEmpty()) throw new Failure("请输入车队名称");
        Room room = new Room();
        room.id = nextRoom++;
        room.roomId = String.valueOf(room.id);
        room.uid = u.id;
        room.name = r.str("cheName");
        room.intro = "";
        room.cover = u.headimgurl;
        room.type = CAR_ROOM;
        room.createdAt = now();
        rooms.put(room.roomId, room);
        JsonObject car = new JsonObject();
        car.addProperty("carId", room.roomId);
        car.addProperty("roomId", parent.roomId);
        car.addProperty("userId", u.id);
        car.addProperty("cheName", room.name);
        for (String k : new String[]{"server", "position", "level", "gamePattern", "gameType"}) car.addProperty(k, r.str(k));
        car.addProperty("passengerNum", r.num(0, "passengerNum"));
        cars.put(room.roomId, car);
        pushCars(parent);
        return Reply.ok(prim(room.roomId));
    }

    private Reply joinCar(Request r) {
        me(r);
        if (!cars.containsKey(r.str("carId"))) throw new Failure("车队不存在");
        JsonObject d = new JsonObject();
        d.addProperty("needPassInd", false);
        return Reply.ok(d);
    }

    private Reply carList(Request r) {
        Room parent = room(r);
        JsonArray list = new JsonArray();
        for (JsonObject car : cars.values()) {
            if (!parent.roomId.equals(car.get("roomId").getAsString())) continue;
            JsonObject o = car.deepCopy();
            o.addProperty("hasPassInd", false);
            o.addProperty("driveFlag", 0);
            o.addProperty("gameIconUrl", "");
            for (String[] g : GAMES) if (g[0].equals(car.get("gameType").getAsString())) o.addProperty("gameName", g[1]);
            // the car's seats (passengerNum): its members, then empty seats (user 0), each with the car's id
            JsonArray members = new JsonArray();
            Room carRoom = rooms.get(car.get("carId").getAsString());
            for (int id : carRoom.online) {
                User m = users.get(id);
                JsonObject e = new JsonObject();
                e.addProperty("carId", carRoom.roomId);
                e.addProperty("captainInd", m.id == carRoom.uid);
                e.addProperty("userId", m.id);
                e.addProperty("header", m.headimgurl);
                e.addProperty("name", m.nickname);
                members.add(e);
            }
            while (members.size() < car.get("passengerNum").getAsInt()) {
                JsonObject e = new JsonObject();
                e.addProperty("carId", carRoom.roomId);
                e.addProperty("userId", 0);
                members.add(e);
            }
            o.add("userList", members);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** Seats changed: the backend tells the room's IM group (command 1019), as the IM server's REST API delivers it. */
    private void pushSeats(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("dataChangeType", 1);
        data.add("seatList", micStatus(r).data);
        JsonObject push = new JsonObject();
        push.addProperty("cmdId", "1019");
        push.add("data", data);
        V2TIMManager.sendRESTCustomData(room(r).roomId, push.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** FM rooms whose host takes link requests */
    private final Set<String> fmLinkOn = new LinkedHashSet<>();
    /** room id -> its link requests, oldest first (status 1 calling, 2 linked, 3 ended, 4 refused) */
    private final Map<String, List<JsonObject>> fmLinks = new HashMap<>();
    private int nextLink = 1;

    private Reply fmLinkSwitch(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        boolean on = r.num(0, "status") == 1;
        if (on) fmLinkOn.add(room.roomId);
        else fmLinkOn.remove(room.roomId);
        if (!on) fmLinks.getOrDefault(room.roomId, new ArrayList<>()).removeIf(l -> l.get("status").getAsInt() == 1);
        JsonObject info = new JsonObject();
        info.addProperty("micLinkSwitchInd", on);
        JsonObject data = new JsonObject();
        data.add("roomInfo", info);
        push(room, "1020", data);
        return Reply.ok(new JsonObject());
    }

    private Reply fmLinkRequest(Request r) {
        User u = me(r);
        Room room = room(r);
        if (!fmLinkOn.contains(room.roomId)) throw new Failure("主播未开启连麦功能");
        List<JsonObject> links = fmLinks.computeIfAbsent(room.roomId, k -> new ArrayList<>());
        for (JsonObject l : links) {
            if (l.get("callerId").getAsInt() == u.id && l.get("status").getAsInt() <= 2) throw new Failure("请勿重复发起连麦哦");
        }
        JsonObject info = new JsonObject();
        info.addProperty("headImgUrl", u.headimgurl);
        info.addProperty("nickname", u.nickname);
        JsonObject l = new JsonObject();
        l.addProperty("micLinkId", String.valueOf(nextLink++));
        l.addProperty("roomId", room.roomId);
        l.addProperty("callerId", u.id);
        l.addProperty("userId", room.uid);
        l.addProperty("status", 1);
        l.addProperty("callTime", now());
        l.addProperty("createTime", now());
        l.add("callerInfo", info);
        links.add(l);
        pushLinks(room, l);
        JsonObject d = new JsonObject();
        d.addProperty("micLinkId", l.get("micLinkId").getAsString());
        return Reply.ok(d);
    }

    private Reply fmLinkList(Request r) {
        Room room = room(r);
        JsonObject d = new JsonObject();
        JsonArray calling = new JsonArray();
        for (JsonObject l : fmLinks.getOrDefault(room.roomId, new ArrayList<>())) {
            if (l.get("status").getAsInt() == 1) calling.add(l);
            if (l.get("status").getAsInt() == 2) d.add("linkingItem", l);
        }
        d.add("requestList", calling);
        d.addProperty("total", calling.size());
        return Reply.ok(d);
    }

    /** handType 1 the host answers, 2 a call refused or withdrawn, 3 a link hung up */
    private Reply fmLinkHand(Request r) {
        User u = me(r);
        Room room = room(r);
        for (JsonObject l : fmLinks.getOrDefault(room.roomId, new ArrayList<>())) {
            if (!l.get("micLinkId").getAsString().equals(r.str("micLinkId"))) continue;
            int type = r.num(0, "handType");
            if (type == 1 && u.id != room.uid) throw new Failure("无权限");
            if (type == 1) l.addProperty("beginTime", now());
            l.addProperty("status", type == 1 ? 2 : type == 2 ? 4 : 3);
            l.addProperty("updateTime", now());
            pushLinks(room, l);
            return Reply.ok(new JsonObject());
        }
        throw new Failure("连麦已结束");
    }

    /** A link changed: its caller and the host hear of it (3003); the host's panel reads the calls anew when opened. */
    private void pushLinks(Room room, JsonObject link) {
        JsonObject data = link.deepCopy();
        data.addProperty("callerId", link.get("callerId").getAsString());
        data.addProperty("userId", link.get("userId").getAsString());
        data.remove("callerInfo");
        push(room, "3003", data);
    }

    private void push(Room room, String cmdId, JsonObject data) {
        JsonObject push = new JsonObject();
        push.addProperty("cmdId", cmdId);
        push.add("data", data);
        V2TIMManager.sendRESTCustomData(room.roomId, push.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The host's task today: links answered in the room. */
    private Reply fmTasks(Request r) {
        Room room = room(r);
        int answered = 0;
        for (JsonObject l : fmLinks.getOrDefault(room.roomId, new ArrayList<>())) {
            if (l.has("beginTime") && l.get("beginTime").getAsString().startsWith(today())) answered++;
        }
        JsonObject task = new JsonObject();
        task.addProperty("name", "连麦3次");
        task.addProperty("rewardValue", "30");
        task.addProperty("rewardType", 1);
        task.addProperty("currProcessValue", Math.min(answered, 3));
        task.addProperty("targetValue", 3);
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject group = new JsonObject();
        group.addProperty("name", "每日任务");
        group.add("taskList", tasks);
        JsonArray list = new JsonArray();
        list.add(group);
        return Reply.ok(list);
    }

    /** room id -> the dating round: stage (1 ready, 2 talk, 3 choose, 4 result, 5 end) and when it ends (epoch seconds) */
    private final Map<String, long[]> pairRounds = new HashMap<>();
    /** room id -> who chose whom this round */
    private final Map<String, Map<Integer, Integer>> favorites = new HashMap<>();

    private JsonObject pairProcess(Room room) {
        long[] round = pairRounds.getOrDefault(room.roomId, new long[]{1, 0});
        JsonObject d = new JsonObject();
        d.addProperty("roomId", room.roomId);
        d.addProperty("stage", round[0]);
        d.addProperty("countdownTime", round[1]);
        d.addProperty("currentTime", now());
        d.addProperty("status", 1);
        return d;
    }

    private Reply updatePairProcess(Request r) {
        Room room = room(r);
        int stage = r.num(0, "stage");
        if (stage < 1 || stage > 5) throw new Failure("阶段错误");
        if (stage == 2 || stage == 5) favorites.remove(room.roomId);
        pairRounds.put(room.roomId, new long[]{stage, stage >= 2 && stage <= 4 ? System.currentTimeMillis() / 1000 + 300 : 0});
        push(room, "4001", pairProcess(room));
        return Reply.ok(new JsonObject());
    }

    /** The seated users (the host's seat 0 aside) of one sex. */
    private Reply pairCandidates(Request r) {
        Room room = room(r);
        int sex = r.num(0, "sex");
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> mic : room.mics.entrySet()) {
            User u = users.get(mic.getValue());
            if (mic.getKey() == 0 || u.sex != sex) continue;
            JsonObject o = pairUser(room, u);
            o.addProperty("position", mic.getKey());
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply setFavorite(Request r) {
        User u = me(r);
        Room room = room(r);
        if (pairRounds.getOrDefault(room.roomId, new long[]{1})[0] != 3) throw new Failure("当前不是选择阶段");
        favorites.computeIfAbsent(room.roomId, k -> new HashMap<>()).put(u.id, r.num(0, "pairUserId"));
        return Reply.ok(new JsonObject());
    }

    /** The pairs who chose each other, four at most. */
    private Reply pairResult(Request r) {
        Room room = room(r);
        Map<Integer, Integer> chosen = favorites.getOrDefault(room.roomId, new HashMap<>());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> c : chosen.entrySet()) {
            if (list.size() == 4 || c.getKey() > c.getValue() || !c.getKey().equals(chosen.get(c.getValue()))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("roomId", room.roomId);
            o.addProperty("userId", c.getKey());
            o.addProperty("pairUserId", c.getValue());
            o.add("userInfo", pairUser(room, users.get(c.getKey())));
            o.add("pairUserInfo", pairUser(room, users.get(c.getValue())));
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("roomId", room.roomId);
        d.addProperty("memberNum", list.size());
        d.add("list", list);
        return Reply.ok(d);
    }

    private static JsonObject pairUser(Room room, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", room.roomId);
        o.addProperty("uid", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headImgUrl", u.headimgurl);
        o.addProperty("sex", u.sex);
        return o;
    }

    private static final String[] TOPICS = {"今日份开心", "晒晒我的歌单", "交个朋友吧", "周末去哪儿"};
    /** dynamic id -> its comments, oldest first */
    private final Map<Integer, List<JsonObject>> comments = new HashMap<>();
    /** "user>dynamic" the user has hidden from his lists */
    private final Set<String> shields = new LinkedHashSet<>();
    /** dynamic id -> who may see it (FaBuSetActivity): 1 everyone, 2 friends, 3 fans, 4 the author only */
    private final Map<Integer, Integer> views = new HashMap<>();
    private int nextComment = 1;

    private JsonObject dynamicJson(Dynamic d, User me) {
        User u = users.get(d.uid);
        JsonObject o = userJson(u);
        o.addProperty("id", d.id);
        o.addProperty("user_id", u.id);
        o.addProperty("content", d.content);
        o.addProperty("image", d.image);
        o.addProperty("video", d.video);
        o.addProperty("city", d.city);
        o.addProperty("addtime", d.addtime);
        o.addProperty("topics", d.topics);
        o.addProperty("topics_id", d.topics);
        o.addProperty("praise", d.praise.size());
        o.addProperty("praise_num", d.praise.size());
        o.addProperty("talk_num", comments.getOrDefault(d.id, new ArrayList<>()).size());
        o.addProperty("is_praise", d.praise.contains(me.id) ? 1 : 0);
        o.addProperty("is_follow", follows.contains(me.id + ">" + d.uid) ? 1 : 0);
        JsonObject user = new JsonObject();
        user.addProperty("nickname", u.nickname);
        user.addProperty("headimgurl", u.headimgurl);
        user.addProperty("sex", u.sex);
        user.addProperty("headFrame", "");
        o.add("user", user);
        return o;
    }

    /** Friends follow each other; fans follow the author. */
    private boolean visible(Dynamic d, User me) {
        int view = views.getOrDefault(d.id, 1);
        boolean fan = follows.contains(me.id + ">" + d.uid);
        return d.uid == me.id || view == 1 || view == 3 && fan || view == 2 && fan && follows.contains(d.uid + ">" + me.id);
    }

    private Dynamic dynamic(int id) {
        for (Dynamic d : dynamics) {
            if (d.id == id) return d;
        }
        throw new Failure("动态不存在");
    }

    private boolean inTopic(Dynamic d, int topic) {
        return d.topics != null && java.util.Arrays.asList(d.topics.split(",")).contains(String.valueOf(topic));
    }

    private JsonObject topicJson(int id) {
        int num = 0;
        int likes = 0;
        for (Dynamic d : dynamics) {
            if (inTopic(d, id)) {
                num++;
                likes += d.praise.size();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("topicId", id);
        o.addProperty("title", TOPICS[id - 1]);
        o.addProperty("num", String.valueOf(num));
        o.addProperty("count", num);
        o.addProperty("likeNum", String.valueOf(likes));
        o.addProperty("praiseCount", likes);
        o.addProperty("topic_img", "");
        o.addProperty("imgUrl", "");
        return o;
    }

    private Reply topicList(Request r) {
        me(r);
        JsonArray list = new JsonArray();
        if (r.num(1, "page") > 1) return Reply.ok(list);
        for (int id = 1; id <= TOPICS.length; id++) {
            if (TOPICS[id - 1].contains(r.str("keyword"))) list.add(topicJson(id));
        }
        return Reply.ok(list);
    }

    private Reply topicDetail(Request r) {
        User me = me(r);
        int topic = r.num(0, "topicId");
        if (topic < 1 || topic > TOPICS.length) throw new Failure("话题不存在");
        JsonArray list = new JsonArray();
        for (Dynamic d : dynamics) {
            if (inTopic(d, topic) && !shields.contains(me.id + ">" + d.id) && visible(d, me)) list.add(dynamicJson(d, me));
        }
        JsonObject out = new JsonObject();
        out.addProperty("offset", list.size());
        out.add("topicInfo", topicJson(topic));
        out.add("dynamicList", list);
        return Reply.ok(out);
    }

    private Reply dynamicDetails(Request r) {
        User me = me(r);
        Dynamic d = dynamic(r.num(0, "id"));
        List<JsonObject> all = comments.getOrDefault(d.id, new ArrayList<>());
        User u = users.get(d.uid);
        JsonObject o = dynamicJson(d, me);
        o.addProperty("created_at", d.addtime);
        o.addProperty("comment", all.size());
        o.add("comments", page(all, Math.max(1, r.num(1, "page")), 10));
        o.add("hot", new JsonArray());
        o.addProperty("nickname", u.nickname);
        return Reply.ok(o);
    }

    private Reply addComment(Request r) {
        User me = me(r);
        Dynamic d = dynamic(r.num(0, "id", "b_dynamic_id"));
        if (r.str("content").trim().isEmpty()) throw new Failure("请输入评论内容");
        List<JsonObject> list = comments.computeIfAbsent(d.id, k -> new ArrayList<>());
        String reply = "";
        for (JsonObject c : list) {
            if (c.get("id").getAsString().equals(r.str("pid"))) reply = c.get("nickname").getAsString();
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextComment++);
        c.addProperty("user_id", me.id);
        c.addProperty("nickname", me.nickname);
        c.addProperty("headimgurl", me.headimgurl);
        c.addProperty("sex", me.sex);
        c.addProperty("reply", reply);
        c.addProperty("content", r.str("content"));
        c.addProperty("created_at", now());
        c.addProperty("praise", "0");
        c.addProperty("is_praise", 0);
        list.add(c);
        return Reply.ok(new JsonObject());
    }

    private Reply deleteComment(Request r) {
        User me = me(r);
        for (Map.Entry<Integer, List<JsonObject>> e : comments.entrySet()) {
            for (JsonObject c : e.getValue()) {
                if (!c.get("id").getAsString().equals(r.str("id"))) continue;
                if (c.get("user_id").getAsInt() != me.id && dynamic(e.getKey()).uid != me.id) throw new Failure("只能删除自己的评论");
                e.getValue().remove(c);
                return Reply.ok(new JsonObject());
            }
        }
        throw new Failure("评论不存在");
    }

    /** user id -> the teen-mode password the user set; present while the mode is on */
    private final Map<Integer, String> teenKeys = new HashMap<>();
    private final List<String> feedbacks = new ArrayList<>();

    /** Feedback texts as the users sent them, oldest first. */
    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private Reply updateMobile(Request r) {
        User u = me(r);
        String phone = r.str("newPhone");
        if (!u.phone.equals(r.str("oldPhone"))) throw new Failure("原手机号不正确");
        checkCode(u.phone, r.str("oldCode"), false);
        if (!phone.matches("1\\d{10}")) throw new Failure("手机号格式不正确");
        if (byPhone(phone) != null) throw new Failure("该手机号已绑定其他账号");
        checkCode(phone, r.str("newCode"), true);
        codes.remove(u.phone);
        u.phone = phone;
        return Reply.ok(new JsonObject());
    }

    private Reply logoff(Request r) {
        User u = me(r);
        checkCode(u.phone, r.str("code"), true);
        users.remove(u.id);
        follows.removeIf(f -> f.startsWith(u.id + ">") || f.endsWith(">" + u.id));
        return Reply.ok(new JsonObject());
    }

    private Reply bindThird(Request r) {
        User u = me(r);
        String openId = r.str("openid");
        if (openId.isEmpty()) throw new Failure("授权失败");
        for (User x : users.values()) {
            if (x != u && (openId.equals(x.wxOpenId) || openId.equals(x.qqOpenId))) throw new Failure("该账号已绑定其他用户");
        }
        if (r.num(1, "type") == 2) u.wxOpenId = openId;
        else u.qqOpenId = openId;
        return Reply.ok(bindState(u));
    }

    private Reply cancelBind(Request r) {
        User u = me(r);
        if (r.num(0, "cancelType") == 2) u.wxOpenId = null;
        else u.qqOpenId = null;
        return Reply.ok(bindState(u));
    }

    private JsonObject bindState(User u) {
        JsonObject d = userJson(u);
        d.addProperty("access_token", u.token);
        d.addProperty("status", 1);
        d.addProperty("wxOpenId", u.wxOpenId);
        d.addProperty("qqOpenId", u.qqOpenId);
        return d;
    }

    private Reply setTeenMode(Request r) {
        User u = me(r);
        String key = r.str("modeKey");
        if (r.num(0, "modeStatus") == 1) {
            if (!key.matches("\\d+")) throw new Failure("请输入数字密码");
            teenKeys.put(u.id, key);
        } else {
            if (teenKeys.containsKey(u.id) && !key.equals(teenKeys.get(u.id))) throw new Failure("关闭失败，密码错误");
            teenKeys.remove(u.id);
        }
        return Reply.ok(new JsonObject());
    }

    private static final String[] LABELS = {"萌妹", "御姐", "大叔", "正太", "游戏", "音乐", "旅行", "电影"};
    /** user id -> {"about me" label ids, "hope to meet" label ids}, each comma-separated */
    private final Map<Integer, String[]> labelIds = new HashMap<>();

    private Reply labels(Request r) {
        me(r);
        JsonArray all = new JsonArray();
        for (int i = 0; i < LABELS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", LABELS[i]);
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("all", all);
        return Reply.ok(d);
    }

    /** The names of a user's labels (which 0 "about me", 1 "hope to meet"). */
    private JsonArray labelNames(User u, int which) {
        JsonArray names = new JsonArray();
        for (String id : labelIds.getOrDefault(u.id, new String[]{"", ""})[which].split(",")) {
            if (id.matches("\\d+") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= LABELS.length) names.add(LABELS[Integer.parseInt(id) - 1]);
        }
        return names;
    }

    /** user id -> the invite code the user signed up with */
    private final Map<Integer, String> invitedWith = new HashMap<>();

    private static String inviteCode(User u) {
        return Integer.toString(u.id, 36).toUpperCase(Locale.ROOT);
    }

    private Reply inviteLog(Request r) {
        String code = inviteCode(me(r));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, String> e : invitedWith.entrySet()) {
            User u = users.get(e.getKey());
            if (u == null || !code.equals(e.getValue())) continue;
            JsonObject o = userJson(u);
            o.addProperty("uid", String.valueOf(u.id));
            o.addProperty("created_at", "");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** type 2: whom the user follows, 3: who follows the user */
    private Reply userFriend(Request r) {
        User me = me(r);
        int id = r.num(me.id, "user_id");
        boolean fans = "3".equals(r.str("type"));
        JsonArray list = new JsonArray();
        if (r.num(1, "page") == 1) {
            for (String f : follows) {
                String[] ends = f.split(">");
                if (!ends[fans ? 1 : 0].equals(String.valueOf(id))) continue;
                User u = users.get(Integer.parseInt(ends[fans ? 0 : 1]));
                if (u == null) continue;
                JsonObject o = userJson(u);
                o.addProperty("is_follow", follows.contains(id + ">" + u.id) ? 1 : 0);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** Every catalog gift with how many the user received; one received is lit (it has the time it first came). */
    private Reply giftHandbook(Request r) {
        User u = user(r.num(me(r).id, "userId"));
        JsonArray gifts = new JsonArray();
        int lit = 0;
        for (String[] g : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("giftId", Integer.parseInt(g[0]));
            o.addProperty("giftName", g[1]);
            o.addProperty("giftImage", "");
            int count = 0;
            for (GiftSent s : giftsSent) {
                if (s.to != u.id || s.giftId != Integer.parseInt(g[0])) continue;
                if (count == 0) o.addProperty("createTime", s.at);
                count += s.count;
            }
            o.addProperty("giftCount", count);
            if (count > 0) lit++;
            gifts.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("giftCount", GIFTS.length);
        d.addProperty("userGiftCount", lit);
        d.addProperty("pageNum", 1);
        d.addProperty("pageSize", GIFTS.length);
        d.addProperty("totalCount", GIFTS.length);
        d.addProperty("totalPages", 1);
        d.add("giftVoList", r.num(1, "page") == 1 ? gifts : new JsonArray());
        return Reply.ok(d);
    }

    private Reply feedback(Request r) {
        me(r);
        if (r.str("content").trim().isEmpty()) throw new Failure("请输入反馈内容");
        feedbacks.add(r.str("content"));
        return Reply.ok(new JsonObject());
    }

    /** A ware the user bought; in use shows it on the user in rooms (a used prop card is spent and lasts until expire). */
    static class UserWare {
        int id;
        int waresId;
        int count;
        boolean inUse;
        long expire;
    }

    private static final String[] WARES_TYPES = {"", "道具卡", "头像框", "麦位框", "麦位音浪", "入场特效", "聊天室气泡", "昵称挂件", "聊天室卡片"};
    /** A ware's id is its type * 100 + its kind: kinds 1-2 cost energy, 3-4 wish stars, 5 is the limited one (wish stars). */
    private static final String[] WARES_KINDS = {"", "星河", "流光", "月影", "晨曦", "限定"};
    private static final int[] WARES_PRICES = {0, 60, 180, 100, 300, 520};

    private static boolean isWare(int id) {
        return id / 100 >= 1 && id / 100 < WARES_TYPES.length && id % 100 >= 1 && id % 100 < WARES_KINDS.length;
    }

    private static JsonObject ware(int id) {
        int type = id / 100, kind = id % 100;
        JsonObject o = new JsonObject();
        o.addProperty("waresId", id);
        o.addProperty("waresType", type);
        o.addProperty("waresName", type == 1 ? "访客卡" : WARES_TYPES[type] + "·" + WARES_KINDS[kind]);
        o.addProperty("waresTitle", WARES_TYPES[type]);
        o.addProperty("waresContent", type == 1 ? "使用后可查看全部访客" : WARES_TYPES[type] + "，购买后永久有效");
        o.addProperty("waresPrice", WARES_PRICES[kind]);
        o.addProperty("currencyType", kind <= 2 ? 2 : 1);
        o.addProperty("waresImage", "https://images.example/wares/" + id + ".png");
        o.addProperty("waresIcon", "https://images.example/wares/" + id + ".png");
        o.addProperty("waresBackground", "");
        // prop cards are to be used within 7 days, dress-ups keep
        o.addProperty("validDay", type == 1 ? 7 : 0);
        o.addProperty("whereUse", 1);
        o.addProperty("waresLevel", 1);
        return o;
    }

    private UserWare owned(User u, int waresId) {
        for (UserWare w : u.wares) {
            if (w.waresId == waresId) return w;
        }
        return null;
    }

    private Reply shopItemList(Request r) {
        User u = me(r);
        int type = r.num(2, "waresType");
        int buyType = r.num(1, "buyType");
        int page = r.num(1, "pageNum");
        int size = r.num(10, "pageSize");
        List<JsonObject> all = new ArrayList<>();
        for (int kind = 1; kind < WARES_KINDS.length - 1; kind++) {
            int id = type * 100 + kind;
            if (!isWare(id) || (buyType == 1) != (kind <= 2) || buyType > 2) continue;
            if (r.num(0, "showType") == 1 && owned(u, id) != null) continue;
            all.add(ware(id));
        }
        JsonObject d = new JsonObject();
        d.add("list", page(all, page, size));
        d.addProperty("totalCount", String.valueOf(all.size()));
        return Reply.ok(d);
    }

    private Reply qualifiedList(Request r) {
        User u = me(r);
        JsonArray groups = new JsonArray();
        for (int t = 2; t < WARES_TYPES.length; t++) {
            int id = t * 100 + WARES_KINDS.length - 1;
            JsonObject w = ware(id);
            w.addProperty("isHave", owned(u, id) != null ? 1 : 0);
            JsonArray wares = new JsonArray();
            wares.add(w);
            JsonObject g = new JsonObject();
            g.addProperty("waresType", t);
            g.add("qualifiedWaresVoList", wares);
            groups.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("qualifiedWaresVoList", groups);
        return Reply.ok(d);
    }

    private Reply buyWares(Request r) {
        User u = me(r);
        if (u.cardStatus != 3) return Reply.fail(2001, "请先完成实名认证");
        int id = r.num(0, "waresId");
        if (!isWare(id)) throw new Failure("商品不存在");
        int count = Math.max(1, r.num(1, "waresCount"));
        JsonObject w = ware(id);
        int currency = w.get("currencyType").getAsInt();
        int price = w.get("waresPrice").getAsInt() * count;
        if (balance(u, currency) < price) throw new Failure((currency == 2 ? "能量" : "星愿") + "余额不足");
        credit(u, currency, 0, price, "购买" + w.get("waresName").getAsString());
        UserWare mine = owned(u, id);
        if (mine == null) {
            mine = new UserWare();
            mine.id = id * 100000 + u.id;
            mine.waresId = id;
            u.wares.add(mine);
        }
        mine.count += count;
        return new Reply(1, "购买成功", new JsonObject());
    }

    /** The user's wares of a type, in the fields both the dress-up list and the card backpack read. */
    private Reply ownedWares(Request r, int type) {
        User u = me(r);
        JsonArray list = new JsonArray();
        for (UserWare mine : u.wares) {
            if (mine.waresId / 100 != type || mine.count == 0) continue;
            JsonObject o = ware(mine.waresId);
            o.addProperty("userWaresId", mine.id);
            o.addProperty("waresCount", mine.count);
            o.addProperty("isHave", 1);
            o.addProperty("waresStatus", 1);
            // true while it can still be put on (the dress-up screen then offers 使用)
            o.addProperty("useFlag", !mine.inUse);
            o.addProperty("customizedSlogans", "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("dataList", list);
        return Reply.ok(d);
    }

    private Reply useWares(Request r, boolean use) {
        User u = me(r);
        int id = r.num(0, "userWaresId");
        UserWare ware = null;
        for (UserWare w : u.wares) {
            if (w.id == id) ware = w;
        }
        if (ware == null || ware.count == 0) throw new Failure("未拥有该装扮");
        for (UserWare w : u.wares) {
            if (use && w.waresId / 100 == ware.waresId / 100) w.inUse = false;
        }
        ware.inUse = use;
        if (use && ware.waresId / 100 == 1) {
            ware.count--;
            ware.expire = System.currentTimeMillis() + 7 * 86400000L;
        }
        return Reply.ok(new JsonObject());
    }

    private Reply usingWares(Request r) {
        User u = users.get(r.num(me(r).id, "userId"));
        JsonArray list = new JsonArray();
        for (UserWare w : u == null ? new ArrayList<UserWare>() : u.wares) {
            if (!w.inUse || w.waresId / 100 != r.num(0, "waresType")) continue;
            JsonObject o = ware(w.waresId);
            if (w.expire > 0) o.addProperty("expireTime", w.expire);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private void credit(User u, int currencyType, int changeType, int amount, String content) {
        JsonObject e = new JsonObject();
        e.addProperty("id", u.ledger.size() + 1);
        e.addProperty("userId", u.id);
        e.addProperty("currencyType", currencyType);
        e.addProperty("changeType", changeType);
        e.addProperty("currencyAmount", amount);
        e.addProperty("content", content);
        e.addProperty("businessDesc", content);
        e.addProperty("createTime", now());
        u.ledger.add(e);
    }

    /** currency 1 wish stars, 2 energy */
    private int balance(User u, int currencyType) {
        int sum = 0;
        for (JsonObject e : u.ledger) {
            int amount = e.get("currencyAmount").getAsInt();
            if (e.get("currencyType").getAsInt() == currencyType) sum += e.get("changeType").getAsInt() == 1 ? amount : -amount;
        }
        return sum;
    }

    private Reply currencyDetail(Request r) {
        User u = me(r);
        String month = String.format(Locale.ROOT, "%04d-%02d", r.num(0, "year"), r.num(0, "month"));
        String change = r.str("changeType");
        int income = 0, pay = 0;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : u.ledger) {
            if (e.get("currencyType").getAsInt() != r.num(0, "currencyType") || !e.get("createTime").getAsString().startsWith(month)) continue;
            if (e.get("changeType").getAsInt() == 1) income += e.get("currencyAmount").getAsInt();
            else pay += e.get("currencyAmount").getAsInt();
            if (change.isEmpty() || change.equals(e.get("changeType").getAsString())) all.add(0, e);
        }
        int page = r.num(1, "pageNum");
        int size = r.num(10, "pageSize");
        JsonObject d = new JsonObject();
        d.add("data", page(all, page, size));
        d.addProperty("income", income);
        d.addProperty("pay", pay);
        return Reply.ok(d);
    }

    /** type 1: the home pages the user visited; 2: who visited the user's. */
    private Reply footprints(Request r) {
        User me = me(r);
        JsonArray list = new JsonArray();
        if (r.num(1, "page") > 1) return Reply.ok(list);
        for (User u : users.values()) {
            if (r.num(1, "type") == 1 ? !me.visited.contains(u.id) : !u.visited.contains(me.id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", String.valueOf(u.id));
            o.addProperty("sex", u.sex);
            o.addProperty("nickname", u.nickname);
            o.addProperty("headimgurl", u.headimgurl);
            o.addProperty("num", 1);
            o.addProperty("update_time", now());
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** For tests: the numbers of the recharge orders nobody has paid. */
    public synchronized List<String> unpaidOrders() {
        List<String> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (!o.paid) list.add(o.orderNo);
        }
        return list;
    }

    /** The private half of the key pair whose public half utils/rsa/RSAUtil encrypts passwords with. */
    private static final String RSA_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANPz6Vesy5ckYzkBNR7P4oDqdjP78jduzOFSqUznAaz3FhYw78bLUAcSvTzLTvOqmY+HuUybjk88jpgR2MQne10aDQ2mVzN8PX722viBVxC+9IRR4p+hlc5oFaAF4mavE9Cm6fYrZY5dhUqq6CtzbAC1dcqRWSDZJoNCIMIEVwPdAgMBAAECgYEAzHF2f6JmUui/aKn4gjsFgVInKCd60OtoZmNkeJBOtnczb75OWpOcIuZ5cJ2vDyxcqOzC2NknINkJtjdovnRS8Y5osKa1y1rBWgKmcyZD5zT+p6pBnasVCPkhY6z/iByC0VyEmXAMxWsTup5GOT/9W5eNdAE6DAthF2IXq2fU5MUCQQDwabE3A9rDGdvrgx6ScgCtwO8FERJ3afJ+XekOx+gp0mcENbQFEKPv5iOUYYU8WPtNaLSIruD8VUi5sOjpLrbPAkEA4bHYtJ0YSmsXGpWSup0BSlStshZqmROrjRV/b0Ca8OJJT0oGBpLFx3/fz0jn5mLcsgnXC+qtu4QsJdTL2G4FkwJBAOVoZaOSuQidP17vwpeJ05350dsq3E04ux3cbQ0esypdTNIWkM6Yf2bnW6I2oJXibwMB2+vlvGjs1LXk24vPeL8CQBcEqHFjRELywRx4/MoDkUofcMek+aI7G1f8RU73a9X9fjST/CFXfsxmAlGFwgEBPDj8P+57NNTXGhmRpmigb/kCQHSz5VUgLS2VWLRsKvrMjNTNeMe8Ky+AZ4Po4P5SQrOLpcmKZBwoNNw+ykN0Vq/RFz/BerRbdoaWdforP/UaO48=";

    /** A password as RSAUtil sent it (base64 of RSA/PKCS1), in plain text. */
    static String rsaDecrypt(String base64) {
        try {
            java.security.PrivateKey key = java.security.KeyFactory.getInstance("RSA")
                    .generatePrivate(new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder().decode(RSA_PRIVATE_KEY)));
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(java.util.Base64.getMimeDecoder().decode(base64)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure("密码解密失败");
        }
    }

    /** Page page (from 1) of the items, size a page. */
    private static JsonArray page(Iterable<? extends JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : all) {
            if (i >= (page - 1) * size && i < page * size) out.add(e);
            i++;
        }
        return out;
    }

    private static String typeName(String type) {
        for (String[] t : ROOM_TYPES) {
            if (t[0].equals(type)) return t[1];
        }
        return "";
    }

    // ---- messages: black list, contacts, reports, official messages

    static final String IN_MY_BLACK_LIST = "对\u2f45在你的\u2fca名单中，是否将对\u2f45移除\u2fca名单并关注对\u2f45？";
    /** "me>other": other is on my black list */
    private final Set<String> blacks = new LinkedHashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** "me>message id": read official messages */
    private final Set<String> officialRead = new LinkedHashSet<>();
    private final String officialAt = now();
    private static final String[] OFFICIAL_NAMES = {"", "系统通知", "官方公告", "活动中心"};
    /** type (1 system, 2 official, 3 activity), id, title, content */
    private static final String[][] OFFICIAL = {
            {"1", "1", "欢迎加入", "欢迎来到语音派对，快去聊天室和大家打个招呼吧"},
            {"1", "2", "实名认证提醒", "完成实名认证后可创建房间、发起私聊"},
            {"2", "3", "社区公约", "请文明发言，共同维护良好的社区环境"},
            {"3", "4", "新人福利", "完成新手任务即可领取奖励"},
    };
    private static final String[][] REPORT_TYPES = {{"1", "色情低俗"}, {"2", "辱骂攻击"}, {"3", "诈骗广告"}, {"4", "其他"}};

    private Reply followNum(Request r) {
        User me = me(r);
        int friends = 0, mine = 0, theirs = 0;
        for (User u : users.values()) {
            boolean a = follows.contains(me.id + ">" + u.id), b = follows.contains(u.id + ">" + me.id);
            if (a) mine++;
            if (b) theirs++;
            if (a && b) friends++;
        }
        JsonObject d = new JsonObject();
        d.addProperty("friendsNum", friends);
        d.addProperty("followsNum", mine);
        d.addProperty("followedNum", theirs);
        return Reply.ok(d);
    }

    private Reply friendInfo(Request r) {
        me(r);
        User u = users.get(r.num(0, "userId"));
        if (u == null) throw new Failure("用户不存在");
        JsonObject d = new JsonObject();
        d.add("friend_user_info", userJson(u));
        return Reply.ok(d);
    }

    /** Putting a user on my black list also ends my following them. */
    private Reply black(Request r, boolean on) {
        User me = me(r);
        int other = r.num(0, "followedUserId");
        if (!users.containsKey(other) || other == me.id) throw new Failure("用户不存在");
        if (on) {
            blacks.add(me.id + ">" + other);
            follows.remove(me.id + ">" + other);
        } else {
            blacks.remove(me.id + ">" + other);
        }
        return Reply.ok(new JsonObject());
    }

    private Reply sendReport(Request r) {
        User me = me(r);
        if (r.str("reportTypeId").isEmpty()) throw new Failure("请选择举报原因");
        JsonObject report = r.params.deepCopy();
        report.addProperty("fromUserId", me.id);
        reports.add(report);
        return Reply.ok(new JsonObject());
    }

    private Reply officialMessages(Request r) {
        me(r);
        String type = r.str("type");
        JsonArray list = new JsonArray();
        for (int i = OFFICIAL.length - 1; i >= 0; i--) {
            if (!OFFICIAL[i][0].equals(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", OFFICIAL[i][1]);
            o.addProperty("title", OFFICIAL[i][2]);
            o.addProperty("content", OFFICIAL[i][3]);
            o.addProperty("abstractText", OFFICIAL[i][3]);
            o.addProperty("created_at", officialAt);
            o.addProperty("img", "");
            o.addProperty("url", "");
            o.addProperty("isDetails", 0);
            list.add(o);
        }
        return Reply.ok(page(list, r.num(1, "page"), r.num(20, "pageSize")));
    }

    private Reply setMessageRead(Request r) {
        User me = me(r);
        for (String[] m : OFFICIAL) {
            if (m[0].equals(r.str("type"))) officialRead.add(me.id + ">" + m[1]);
        }
        return Reply.ok(new JsonObject());
    }

    /**
     * An origami card as the find tab lists it: the author's details as they are now, and what the row
     * offers (roomStatus 0 find them in the card's room, 1 join the room they are in, 2 say hi).
     */
    private JsonObject findRow(JsonObject card, User u) {
        JsonObject row = card.deepCopy();
        List<String> labels = new ArrayList<>();
        for (JsonElement l : labelNames(u, 0)) labels.add(l.getAsString());
        row.addProperty("myLabels", String.join(",", labels));
        row.addProperty("tall", String.valueOf(u.tall));
        row.addProperty("city", u.city);
        Room in = roomOf(u);
        row.addProperty("inRoomId", in == null ? "" : in.roomId);
        boolean roomCard = row.has("isRoom") && "1".equals(row.get("isRoom").getAsString());
        if (roomCard) row.addProperty("roomTypeName", typeName(row.has("roomType") ? row.get("roomType").getAsString() : ""));
        row.addProperty("roomStatus", roomCard ? 0 : in != null ? 1 : 2);
        return row;
    }

    /** id, name, game type (the area is asked for types 1, 2, 3 and 6) */
    private static final Object[][] SKILL_GAMES = {{1, "王者荣耀", 1}, {2, "和平精英", 2}, {3, "英雄联盟手游", 3}};
    private static final String[] SKILL_AREAS = {"微信区", "QQ区"};
    private static final String[] SKILL_MODES = {"排位", "娱乐"};
    private static final String[] SKILL_STYLES = {"温柔", "搞笑", "技术流"};
    private static final String[] SKILL_LEVELS = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
    private static final String[] SKILL_POSITIONS = {"对抗路", "中路", "发育路", "打野", "游走"};
    private static final String[] SKILL_HEROES = {"坦克", "战士", "法师", "射手", "辅助"};
    /** skill applications, each as the mine tab lists it */
    private final List<JsonObject> skills = new ArrayList<>();
    private int nextSkill = 1;

    private Reply games(Request r) {
        JsonArray list = new JsonArray();
        for (Object[] g : SKILL_GAMES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) g[0]);
            o.addProperty("name", (String) g[1]);
            o.addProperty("game_type", (int) g[2]);
            o.addProperty("image", "");
            o.addProperty("gameIcon", "");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** An option list: ids from 1 in the order given. */
    private static Reply options(String[] names) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("name", names[i]);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** Applies for a skill in a game, or changes one's application (id given); it waits for review (status 0). */
    private Reply applySkill(Request r) {
        User u = me(r);
        Object[] game = null;
        for (Object[] g : SKILL_GAMES) if (String.valueOf(g[0]).equals(r.str("skill_id"))) game = g;
        if (game == null) throw new Failure("游戏不存在");
        int level = r.num(0, "skill_level_id");
        if (level < 1 || level > SKILL_LEVELS.length) throw new Failure("请选择段位");
        JsonObject s = r.str("id").isEmpty() ? null : skill(u, r.num(0, "id"));
        if (s == null) {
            for (JsonObject o : skills) {
                if (o.get("user_id").getAsInt() == u.id && o.get("skill_id").getAsInt() == (int) game[0]) throw new Failure("该游戏技能已申请");
            }
            s = new JsonObject();
            s.addProperty("id", nextSkill++);
            s.addProperty("user_id", u.id);
            skills.add(s);
        }
        s.addProperty("skill_id", (int) game[0]);
        s.addProperty("skill_name", (String) game[1]);
        s.addProperty("skill_game_type", String.valueOf(game[2]));
        s.addProperty("skill_level_id", level);
        s.addProperty("skill_level_name", SKILL_LEVELS[level - 1]);
        for (String k : new String[]{"game_nickname", "gm_area_ids", "gm_style_ids", "gm_position_ids", "gm_hero_ids", "gm_mode_ids"}) s.addProperty(k, r.str(k));
        s.addProperty("image", r.str("img"));
        s.addProperty("image_2", r.str("img_2"));
        s.addProperty("skill_image", r.str("img"));
        s.addProperty("status", 0);
        JsonObject d = new JsonObject();
        d.addProperty("id", s.get("id").getAsInt());
        return Reply.ok(d);
    }

    private JsonObject skill(User u, int id) {
        for (JsonObject s : skills) {
            if (s.get("id").getAsInt() == id && s.get("user_id").getAsInt() == u.id) return s;
        }
        throw new Failure("技能不存在");
    }

    /** An application as its editor reads it: with the names of the options picked. */
    private static JsonObject skillInfo(JsonObject s) {
        JsonObject o = s.deepCopy();
        String[][] lists = {{"gm_area_ids", "gm_area_text"}, {"gm_style_ids", "gm_style_text"}, {"gm_position_ids", "gm_position_text"},
                {"gm_hero_ids", "gmHeroText"}, {"gm_mode_ids", "gmModeText"}};
        String[][] names = {SKILL_AREAS, SKILL_STYLES, SKILL_POSITIONS, SKILL_HEROES, SKILL_MODES};
        for (int i = 0; i < lists.length; i++) {
            JsonArray text = new JsonArray();
            for (String id : s.get(lists[i][0]).getAsString().split(",")) {
                if (id.matches("\\d+") && Integer.parseInt(id) >= 1 && Integer.parseInt(id) <= names[i].length) text.add(names[i][Integer.parseInt(id) - 1]);
            }
            o.add(lists[i][1], text);
        }
        return o;
    }

    private JsonArray skillList(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject s : skills) {
            if (s.get("user_id").getAsInt() == u.id) list.add(s);
        }
        return list;
    }

    /** user id -> the day the teen-mode prompt was last shown to the user */
    private final Map<Integer, String> alertedOn = new HashMap<>();

    /** Buys a catalog gift for each receiver with the sender's energy (mizuan) and sends it; without enough energy it fails. */
    private Reply sendGifts(Request r) {
        User me = me(r);
        String[] gift = null;
        // a gift from the backpack comes by its backpack id alone (no gift id, or the text "null"), and costs nothing more
        int packGift = r.str("giftId").isEmpty() || "null".equals(r.str("giftId")) ? r.num(0, "userGiftId") / 100000 : 0;
        for (String[] g : GIFTS) {
            if (g[0].equals(r.str("giftId")) || g[0].equals(String.valueOf(packGift))) gift = g;
        }
        if (gift == null) throw new Failure("礼物不存在");
        JsonElement to = r.params.get("receiveUserIds");
        JsonArray ids = to != null && to.isJsonArray() ? to.getAsJsonArray() : new JsonArray();
        int count = r.num(1, "giftCount");
        int cost = packGift != 0 ? 0 : Integer.parseInt(gift[2]) * count * ids.size();
        if (ids.size() == 0) throw new Failure("请选择赠送对象");
        if (packGift != 0 && backpack(me).getOrDefault(packGift, 0) < count * ids.size()) throw new Failure("背包礼物数量不足");
        if (balance(me, 2) < cost) throw new Failure("余额不足");
        if (packGift == 0) credit(me, 2, 0, cost, "赠送" + gift[1]);
        Room room = rooms.get(r.str("roomId"));
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            User u = user(id.getAsInt());
            JsonObject o = new JsonObject();
            o.addProperty("name", gift[1]);
            o.addProperty("giftImage", "");
            o.addProperty("goodsShowGif", "");
            o.addProperty("sendCount", count);
            o.addProperty("roomId", r.str("roomId"));
            o.addProperty("senderUserId", me.id);
            o.addProperty("senderName", me.nickname);
            o.addProperty("senderHeadImage", me.headimgurl);
            o.addProperty("receiverUserId", u.id);
            o.addProperty("receiverName", u.nickname);
            o.addProperty("receiverHeadImage", u.headimgurl);
            o.addProperty("userGiftLogId", me.ledger.size());
            list.add(o);
            GiftSent sent = new GiftSent(me.id, u.id, Integer.parseInt(gift[0]), count, r.str("roomId")).fromPack(packGift != 0);
            giftsSent.add(sent);
            if (room != null && room.mics.containsValue(u.id)) room.magnets.merge(u.id, sent.value(), Integer::sum);
        }
        if (room != null) {
            // the room's public screen shows the gifts (1023), its seats their new values
            JsonObject data = new JsonObject();
            data.addProperty("giftDataNew", list.toString());
            data.addProperty("user_id", String.valueOf(me.id));
            data.addProperty("nickName", me.nickname);
            data.addProperty("headimgurl", me.headimgurl);
            data.addProperty("headFrame", "");
            push(room, "1023", data);
            pushSeats(r);
        }
        return Reply.ok(list);
    }

    // ---- helpers

    private User me(Request r) {
        String token = r.token != null ? r.token : r.str("token", "accessToken", "access_token");
        User u = logins.containsKey(token) ? users.get(logins.get(token)) : null;
        if (u == null) throw new Failure(NOT_LOGGED_IN);
        return u;
    }

    private User newUser() {
        User u = new User();
        u.id = nextUser++;
        users.put(u.id, u);
        return u;
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    private Room room(Request r) {
        Room room = rooms.get(r.str("roomId", "room_id", "rid"));
        if (room == null) throw new Failure("房间不存在");
        return room;
    }

    private Room ownRoom(User u) {
        for (Room room : rooms.values()) {
            if (room.uid == u.id) return room;
        }
        return null;
    }

    private Room roomOf(User u) {
        for (Room room : rooms.values()) {
            if (room.online.contains(u.id)) return room;
        }
        return null;
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.id);
        o.addProperty("userId", u.id);
        o.addProperty("user_id", String.valueOf(u.id));
        o.addProperty("nickname", u.nickname);
        o.addProperty("headimgurl", u.headimgurl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("phone", u.phone);
        o.addProperty("level", 1);
        o.addProperty("mizuan", 0);
        o.addProperty("star", 0);
        o.addProperty("city", u.city);
        o.addProperty("signature", u.signature);
        o.addProperty("vip_level", 0);
        o.addProperty("is_idcard", u.cardStatus == 3 ? 1 : 0);
        o.addProperty("is_room", ownRoom(u) != null ? 1 : 0);
        return o;
    }

    private JsonObject roomInfo(Room room) {
        JsonObject o = new JsonObject();
        o.addProperty("id", room.id);
        o.addProperty("roomId", room.roomId);
        o.addProperty("numid", room.roomId);
        o.addProperty("uid", room.uid);
        o.addProperty("roomName", room.name);
        o.addProperty("roomIntro", room.intro);
        o.addProperty("roomCover", room.cover);
        o.addProperty("roomType", room.type);
        o.addProperty("roomWelcome", room.welcome);
        o.addProperty("roomPass", room.pass);
        o.addProperty("passwordInd", !room.pass.isEmpty());
        o.addProperty("micLinkSwitchInd", fmLinkOn.contains(room.roomId));
        o.addProperty("roomStatus", "1");
        o.addProperty("hot", room.online.size());
        o.addProperty("microphone", 8);
        o.addProperty("backgroundImg", room.background);
        o.addProperty("screenTabooInd", room.taboo);
        o.addProperty("pkInd", pkOn.contains(room.roomId));
        o.addProperty("medalName", room.medal);
        o.addProperty("createdAt", room.createdAt);
        JsonArray mics = new JsonArray();
        for (int id : room.mics.values()) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", id);
            m.addProperty("headImgUrl", users.get(id).headimgurl);
            m.addProperty("micEnabled", true);
            mics.add(m);
        }
        o.add("micList", mics);
        return o;
    }

    private JsonObject member(Room room, User u) {
        JsonObject o = userJson(u);
        o.addProperty("onlineInd", room.online.contains(u.id));
        o.addProperty("userType", role(room, u.id));
        return o;
    }

    private JsonObject roomDetail(Room room, User me, boolean needPass) {
        JsonObject d = new JsonObject();
        d.add("roomInfo", roomInfo(room));
        JsonObject owner = userJson(users.get(room.uid));
        d.add("owner", owner);
        d.addProperty("userType", role(room, me.id));
        d.addProperty("needPassInd", needPass);
        d.addProperty("keepInd", room.keepers.contains(me.id));
        JsonObject mute = ban(room, me.id, 2);
        d.addProperty("forbiddenInd", mute != null);
        d.addProperty("expireTime", mute == null ? 0 : mute.get("expireTime").getAsLong());
        d.addProperty("currentTime", System.currentTimeMillis());
        JsonArray members = new JsonArray();
        for (int id : room.online) members.add(member(room, users.get(id)));
        d.add("memberList", members);
        JsonArray hosts = new JsonArray();
        for (Map.Entry<Integer, Integer> mic : room.mics.entrySet()) {
            JsonObject h = member(room, users.get(mic.getValue()));
            h.addProperty("micPosition", mic.getKey());
            hosts.add(h);
        }
        d.add("host", hosts);
        d.add("guest", new JsonArray());
        d.add("admin", new JsonArray());
        d.add("waits", new JsonArray());
        d.add("ranks", new JsonArray());
        JsonObject ware = new JsonObject();
        for (String k : new String[]{"headFrame", "micFrame", "micVoiceFrame"}) ware.addProperty(k, "");
        d.add("usingWare", ware);
        return d;
    }

    /** what the agreement lists call the dictionary entries */
    private static final Map<String, String> DICT_NAMES = Map.of("userAgreement", "用户协议", "privacyPolicy", "隐私政策",
            "userNormativeAgreement", "用户行为规范");

    private static JsonObject dict(String code, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("value", value);
        o.addProperty("remark", DICT_NAMES.getOrDefault(code, ""));
        return o;
    }

    private static JsonElement prim(String s) {
        return new com.google.gson.JsonPrimitive(s);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    // ---- rooms: roles, seats closed and banned, the black and mute lists, kept rooms, closing a room,
    // car games, FM PK, guards, the music library, backgrounds, shares, emoji; changes reach the room's IM group

    /** A user's role in a room: the owner's (Ace; a car room's owner is its Captain), one given (Admin, Host, Captain), else Visitor. */
    private String role(Room room, int uid) {
        if (uid == room.uid) return CAR_ROOM.equals(room.type) ? "Captain" : "Ace";
        return room.roles.getOrDefault(uid, "Visitor");
    }

    /** The owner, admins and hosts manage a room (a car room also its captain). */
    private void manager(Room room, User u) {
        String role = role(room, u.id);
        if (!("Ace".equals(role) || "Admin".equals(role) || "Host".equals(role) || "Captain".equals(role) && CAR_ROOM.equals(room.type))) {
            throw new Failure("无权限");
        }
    }

    /** A user as another user's card shows him: with his role in the room he is in. */
    private JsonObject otherUser(User u) {
        JsonObject o = userJson(u);
        int fans = 0, followed = 0;
        for (String f : follows) {
            if (f.endsWith(">" + u.id)) fans++;
            if (f.startsWith(u.id + ">")) followed++;
        }
        o.addProperty("follows_num", followed);
        o.addProperty("fans_num", fans);
        o.addProperty("tall", u.tall);
        o.addProperty("chatCard", "");
        Room in = roomOf(u);
        o.addProperty("userType", in == null ? "Visitor" : role(in, u.id));
        o.add("skillList", skillList(u));
        return o;
    }

    /** id, list type (1 black list, 2 mute), title, minutes (0: for ever), the default of its list */
    private static final Object[][] SPEAK_TIMES = {
            {1, 2, "5分钟", 5, 1}, {2, 2, "1小时", 60, 0}, {3, 2, "1天", 1440, 0}, {4, 2, "永久", 0, 0},
            {11, 1, "1天", 1440, 1}, {12, 1, "7天", 10080, 0}, {13, 1, "30天", 43200, 0}, {14, 1, "永久", 0, 0}};
    private static final String[][] BLACK_REASONS = {{"1", "骚扰他人"}, {"2", "发布广告"}, {"3", "言语辱骂"}, {"4", "其他"}};
    private int nextBan = 1;

    private Reply speakTimes(Request r) {
        int type = r.num(2, "type");
        JsonArray list = new JsonArray();
        for (Object[] t : SPEAK_TIMES) {
            if ((int) t[1] != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", (int) t[0]);
            o.addProperty("title", (String) t[2]);
            o.addProperty("speak_time", (int) t[3]);
            o.addProperty("defaultFlag", (int) t[4]);
            list.add(o);
        }
        return Reply.ok(list);
    }

    private Reply blackReasons(Request r) {
        JsonArray list = new JsonArray();
        for (String[] b : BLACK_REASONS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(b[0]));
            o.addProperty("title", b[1]);
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** The user's entry on the room's black list (type 1) or mute list (type 2) that has not run out, or null. */
    private JsonObject ban(Room room, int uid, int type) {
        for (JsonObject b : room.bans) {
            long expire = b.get("expireTime").getAsLong();
            if (b.get("type").getAsInt() == type && b.get("targetUserId").getAsInt() == uid && (expire == 0 || expire > System.currentTimeMillis())) return b;
        }
        return null;
    }

    private JsonObject putBan(Room room, User by, User target, int type, int timeId, String reason) {
        if (target.id == room.uid) throw new Failure("不能操作房主");
        Object[] time = null;
        for (Object[] t : SPEAK_TIMES) {
            if ((int) t[0] == timeId && (int) t[1] == type) time = t;
        }
        if (time == null) throw new Failure("请选择时长");
        room.bans.removeIf(b -> b.get("type").getAsInt() == type && b.get("targetUserId").getAsInt() == target.id);
        JsonObject b = new JsonObject();
        b.addProperty("id", nextBan++);
        b.addProperty("type", type);
        b.addProperty("targetUserId", target.id);
        b.addProperty("targetUserNickname", target.nickname);
        b.addProperty("targetUserHeadimgurl", target.headimgurl);
        b.addProperty("userNickname", by.nickname);
        b.addProperty("createdAt", now());
        b.addProperty("blackTimeTitle", (String) time[2]);
        b.addProperty("expireTime", (int) time[3] == 0 ? 0 : System.currentTimeMillis() + (int) time[3] * 60000L);
        b.addProperty("reason", reason);
        room.bans.add(b);
        return b;
    }

    /** The room's info changed: its group hears what changed (1020). */
    private void pushRoomInfo(Room room, JsonObject info) {
        JsonObject data = new JsonObject();
        data.add("roomInfo", info);
        push(room, "1020", data);
    }

    /** A muted user may not open the chat input. */
    private Reply notSpeakStatus(Request r) {
        if (ban(room(r), me(r).id, 2) != null) throw new Failure("你已被禁言");
        return Reply.ok(new JsonObject());
    }

    /** Mutes a user for a time of the mute list; the room hears whom (1020). */
    private Reply muteUser(Request r) {
        User u = me(r);
        Room room = room(r);
        manager(room, u);
        JsonObject b = putBan(room, u, user(r.num(0, "userId")), 2, r.num(0, "speakId"), "");
        JsonObject info = new JsonObject();
        info.addProperty("forbiddenInd", true);
        info.addProperty("forbiddenUserId", b.get("targetUserId").getAsInt());
        info.addProperty("expireTime", b.get("expireTime").getAsLong());
        pushRoomInfo(room, info);
        return Reply.ok(new JsonObject());
    }

    /** Puts a user on the room's black list for a reason and a time, and sends him out of the room. */
    private Reply blackUser(Request r) {
        User u = me(r);
        Room room = room(r);
        manager(room, u);
        String reason = null;
        for (String[] b : BLACK_REASONS) {
            if (b[0].equals(r.str("reasonId"))) reason = b[1];
        }
        if (reason == null) throw new Failure("请选择拉黑原因");
        User target = user(r.num(0, "userId"));
        putBan(room, u, target, 1, r.num(0, "speakId"), reason);
        sendOut(r, room, target);
        return Reply.ok(new JsonObject());
    }

    /** The user leaves the room: he hears it (1010), the seats change. */
    private void sendOut(Request r, Room room, User target) {
        leave(room, target);
        JsonObject d = new JsonObject();
        d.addProperty("userId", target.id);
        push(room, "1010", d);
        pushSeats(r);
    }

    /** out_room: a manager sends another user out of the room (one's own id: one leaves). */
    private Reply outRoom(Request r) {
        User u = me(r);
        Room room = room(r);
        User target = user(r.num(u.id, "userId"));
        if (target != u) manager(room, u);
        if (target.id == room.uid && target != u) throw new Failure("不能操作房主");
        sendOut(r, room, target);
        return Reply.ok(new JsonObject());
    }

    /** type 1 the black list, 2 the mute list; entries still in force, 20 a page */
    private Reply blackList(Request r) {
        me(r);
        Room room = room(r);
        JsonArray all = new JsonArray();
        for (JsonObject b : room.bans) {
            if (ban(room, b.get("targetUserId").getAsInt(), r.num(1, "type")) == b) all.add(b);
        }
        return Reply.ok(page(all, r.num(1, "page"), 20));
    }

    private Reply blackRemove(Request r) {
        User u = me(r);
        for (Room room : rooms.values()) {
            for (JsonObject b : room.bans) {
                if (!b.get("id").getAsString().equals(r.str("id"))) continue;
                manager(room, u);
                room.bans.remove(b);
                return Reply.ok(new JsonObject());
            }
        }
        throw new Failure("记录不存在");
    }

    private Reply keep(Request r, boolean on) {
        User u = me(r);
        Room room = room(r);
        if (on) room.keepers.add(u.id);
        else room.keepers.remove(u.id);
        return Reply.ok(new JsonObject());
    }

    /** The owner closes his room: everyone is out of it (the app tells the room's group itself). */
    private Reply closeRoom(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        room.online.clear();
        carMembersChanged(room);
        room.mics.clear();
        room.waits.clear();
        return Reply.ok(new JsonObject());
    }

    private Reply seatOpen(Request r, boolean open) {
        Room room = room(r);
        manager(room, me(r));
        int pos = r.num(-1, "position");
        if (pos < 0 || pos > 8) throw new Failure("麦位不存在");
        if (open) room.closedSeats.remove(pos);
        else room.closedSeats.add(pos);
        pushSeats(r);
        return Reply.ok(new JsonObject());
    }

    /** type seat: a seat's mic banned (status 0) or allowed (1); type user: a user's mic. */
    private Reply setMicStatus(Request r) {
        Room room = room(r);
        manager(room, me(r));
        boolean ban = r.num(1, "status") == 0;
        if ("seat".equals(r.str("type"))) {
            int pos = r.num(-1, "micPosition");
            if (pos < 0 || pos > 8) throw new Failure("麦位不存在");
            if (ban) room.mutedSeats.add(pos);
            else room.mutedSeats.remove(pos);
        } else {
            int uid = user(r.num(0, "userId")).id;
            if (ban) room.mutedMics.add(uid);
            else room.mutedMics.remove(uid);
        }
        pushSeats(r);
        return Reply.ok(new JsonObject());
    }

    /** The owner names admins; the owner and admins name hosts and captains; null takes the role away. */
    private Reply setRole(Request r, String role, String taken) {
        User u = me(r);
        Room room = room(r);
        String mine = role(room, u.id);
        if (!("Ace".equals(mine) || "Admin".equals(mine) && !"Admin".equals(role) && !"Admin".equals(taken))) throw new Failure("无权限");
        User target = user(r.num(0, "userId"));
        if (target.id == room.uid) throw new Failure("不能操作房主");
        if (role != null) room.roles.put(target.id, role);
        else if (taken.equals(room.roles.get(target.id))) room.roles.remove(target.id);
        JsonObject d = new JsonObject();
        d.addProperty("userId", target.id);
        d.addProperty("currentUserType", role(room, target.id));
        push(room, "1021", d);
        pushSeats(r);
        return Reply.ok(new JsonObject());
    }

    /** A manager edits the room's name, notice, cover, welcome and whether the public screen is muted. */
    private Reply editRoomThree(Request r) {
        Room room = room(r);
        manager(room, me(r));
        if (!r.str("roomName").trim().isEmpty()) room.name = r.str("roomName");
        if (!r.str("roomCover").isEmpty()) room.cover = r.str("roomCover");
        room.intro = r.str("roomIntro");
        room.welcome = r.str("roomWelcome");
        room.taboo = "true".equals(r.str("screenTabooInd"));
        JsonObject info = new JsonObject();
        info.addProperty("roomName", room.name);
        info.addProperty("roomIntro", room.intro);
        info.addProperty("roomWelcome", room.welcome);
        info.addProperty("roomCover", room.cover);
        info.addProperty("screenTabooInd", room.taboo);
        pushRoomInfo(room, info);
        return Reply.ok(new JsonObject());
    }

    /** Takes a user off the mic queue (himself, or by a manager). */
    private Reply delWait(Request r) {
        User u = me(r);
        Room room = room(r);
        int uid = r.num(u.id, "userId");
        if (uid != u.id) manager(room, u);
        room.waits.remove((Integer) uid);
        return Reply.ok(new JsonObject());
    }

    /** The seats' gift magnet values back to nought; the room is sent its seats. */
    private Reply clearMagnetic(Request r) {
        Room room = room(r);
        manager(room, me(r));
        room.magnets.clear();
        pushSeats(r);
        return Reply.ok(new JsonObject());
    }

    private Reply shareRoom(Request r) {
        me(r);
        room(r);
        return Reply.ok(new JsonObject());
    }

    private static final String[][] BACKGROUNDS = {{"1", "星空"}, {"2", "海边"}, {"3", "城市夜景"}, {"4", "森林"}};

    private Reply backgrounds(Request r) {
        JsonArray list = new JsonArray();
        for (String[] b : BACKGROUNDS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(b[0]));
            o.addProperty("name", b[1]);
            o.addProperty("img", "https://images.example/room/bg/" + b[0] + ".png");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** A background of the list for the room (edit_room_other type 5); the room hears it (1020). */
    private void setBackground(Room room, String id) {
        for (String[] b : BACKGROUNDS) {
            if (!b[0].equals(id)) continue;
            room.background = "https://images.example/room/bg/" + b[0] + ".png";
            JsonObject info = new JsonObject();
            info.addProperty("backgroundImg", room.background);
            pushRoomInfo(room, info);
            return;
        }
        throw new Failure("背景不存在");
    }

    private static final String[] EMOJI = {"微笑", "大笑", "害羞", "生气", "哭泣", "点赞", "鼓掌", "爱心"};

    /** The emoji packs: the one pack, "1", shown by its first emoji. */
    private Reply emojiGroups(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.addProperty("groupImage", "https://images.example/emoji/1.png");
        JsonArray list = new JsonArray();
        list.add(o);
        return Reply.ok(list);
    }

    /** The emoji of pack pid (one pack, "1"; none asked: all). */
    private Reply emojiList(Request r) {
        JsonArray list = new JsonArray();
        if (!r.str("pid").isEmpty() && !"1".equals(r.str("pid"))) return Reply.ok(list);
        for (int i = 0; i < EMOJI.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", EMOJI[i]);
            o.addProperty("emoji", "https://images.example/emoji/" + (i + 1) + ".png");
            o.addProperty("emojiGif", "https://images.example/emoji/" + (i + 1) + ".gif");
            list.add(o);
        }
        return Reply.ok(list);
    }

    // -- car games: the car's captain starts a game (2005) and ends it (2006) in the car's room

    /** car ids whose game is running */
    private final Set<String> carGames = new LinkedHashSet<>();

    private JsonObject car(Request r) {
        JsonObject car = cars.get(r.str("carId"));
        if (car == null) throw new Failure("车队不存在");
        return car;
    }

    /** The car's captain, or a manager of the room the car belongs to. */
    private void carManager(JsonObject car, User u) {
        if (car.get("userId").getAsInt() != u.id) manager(rooms.get(car.get("roomId").getAsString()), u);
    }

    /** The cars of a kaihei room changed: its group hears the list (2008). */
    private void pushCars(Room parent) {
        JsonObject p = new JsonObject();
        p.addProperty("roomId", parent.roomId);
        JsonObject d = new JsonObject();
        d.add("carList", carList(new Request("/qy-room/api/fleet/carList", p, null)).data);
        push(parent, "2008", d);
    }

    /** A car's members changed (one entered or left its room): its kaihei room hears the list. */
    private void carMembersChanged(Room carRoom) {
        JsonObject car = cars.get(carRoom.roomId);
        if (car != null) pushCars(rooms.get(car.get("roomId").getAsString()));
    }

    private Reply startCarGame(Request r) {
        JsonObject car = car(r);
        if (car.get("userId").getAsInt() != me(r).id) throw new Failure("只有队长可以发车");
        if (!carGames.add(car.get("carId").getAsString())) throw new Failure("游戏已开始");
        JsonObject d = new JsonObject();
        d.addProperty("carId", car.get("carId").getAsString());
        push(rooms.get(car.get("carId").getAsString()), "2005", d);
        return Reply.ok(new JsonObject());
    }

    private Reply endCarGame(Request r) {
        JsonObject car = car(r);
        carManager(car, me(r));
        if (!carGames.remove(car.get("carId").getAsString())) throw new Failure("游戏未开始");
        JsonObject d = new JsonObject();
        d.addProperty("carId", car.get("carId").getAsString());
        push(rooms.get(car.get("carId").getAsString()), "2006", d);
        return Reply.ok(new JsonObject());
    }

    /** 1 while the car's game runs, 2 when it may be joined at once */
    private Reply isCarGaming(Request r) {
        return Reply.ok(new JsonPrimitive(carGames.contains(car(r).get("carId").getAsString()) ? 1 : 2));
    }

    private Reply getCar(Request r) {
        return Reply.ok(car(r).deepCopy());
    }

    private Reply modifyCar(Request r) {
        JsonObject car = car(r);
        if (car.get("userId").getAsInt() != me(r).id) throw new Failure("无权限");
        if (r.str("cheName").trim().isEmpty()) throw new Failure("请输入车队名称");
        for (String k : new String[]{"cheName", "server", "position", "level", "gamePattern", "gameType"}) car.addProperty(k, r.str(k));
        Room carRoom = rooms.get(car.get("carId").getAsString());
        carRoom.name = r.str("cheName");
        JsonObject info = new JsonObject();
        info.addProperty("roomName", carRoom.name);
        pushRoomInfo(carRoom, info);
        pushCars(rooms.get(car.get("roomId").getAsString()));
        return Reply.ok(new JsonObject());
    }

    /** A manager sends a user of the kaihei room into a car (its id, or its number in the room's list): he hears it (2009). */
    private Reply assignToCar(Request r) {
        Room parent = room(r);
        manager(parent, me(r));
        User target = user(r.num(0, "userId"));
        String key = r.str("carOrUserId").trim();
        JsonObject found = null;
        int n = 0;
        for (JsonObject car : cars.values()) {
            if (!parent.roomId.equals(car.get("roomId").getAsString())) continue;
            n++;
            if (key.equals(car.get("carId").getAsString()) || key.equals(String.valueOf(n))) found = car;
        }
        if (found == null) throw new Failure("车队不存在");
        JsonObject d = new JsonObject();
        d.addProperty("userId", target.id);
        d.addProperty("carId", found.get("carId").getAsString());
        push(parent, "2009", d);
        return Reply.ok(new JsonObject());
    }

    /** How long (minutes) an empty car's room stays before it closes. */
    private Reply closeCarByTime(Request r) {
        JsonObject car = car(r);
        carManager(car, me(r));
        car.addProperty("duration", r.num(0, "duration"));
        JsonObject d = new JsonObject();
        d.addProperty("carId", car.get("carId").getAsString());
        d.addProperty("duration", r.num(0, "duration"));
        return Reply.ok(d);
    }

    /** The car is gone: its room's members leave (1006), the kaihei room hears the list. */
    private Reply dismissCar(Request r) {
        JsonObject car = car(r);
        carManager(car, me(r));
        String carId = car.get("carId").getAsString();
        cars.remove(carId);
        carGames.remove(carId);
        Room carRoom = rooms.remove(carId);
        carRoom.online.clear();
        carRoom.mics.clear();
        push(carRoom, "1006", new JsonObject());
        pushCars(rooms.get(car.get("roomId").getAsString()));
        return Reply.ok(new JsonObject());
    }

    private Reply exitCar(Request r) {
        JsonObject car = car(r);
        leave(rooms.get(car.get("carId").getAsString()), me(r));
        return Reply.ok(new JsonObject());
    }

    // -- FM PK: a host with PK on asks for a match; two asking hosts are matched for five minutes

    /** FM rooms whose host has PK on */
    private final Set<String> pkOn = new LinkedHashSet<>();
    /** room id -> its PK: status (0 idle, 1 asking, 2 refused, 3 in PK, 4 to settle, 5 settled), opponent room, ends, victory, give-up penalty */
    private final Map<String, JsonObject> pks = new HashMap<>();

    private JsonObject pk(Room room) {
        return pks.computeIfAbsent(room.roomId, k -> {
            JsonObject s = new JsonObject();
            s.addProperty("status", 0);
            s.addProperty("opponent", "");
            s.addProperty("timeout", 0L);
            s.addProperty("victory", 0);
            s.addProperty("punish", 0L);
            s.addProperty("since", 0L);
            return s;
        });
    }

    /** The gift value sent in the room since its PK began, until it ends. */
    private int pkGifts(Room room, JsonObject s) {
        int sum = 0;
        for (GiftSent g : roomGifts(room)) {
            if (g.at >= s.get("since").getAsLong() && g.at <= s.get("timeout").getAsLong()) sum += g.value();
        }
        return sum;
    }

    private JsonObject pkSide(Room room) {
        User host = users.get(room.uid);
        JsonObject o = new JsonObject();
        o.addProperty("userId", host.id);
        o.addProperty("roomId", room.roomId);
        o.addProperty("headImgUrl", host.headimgurl);
        o.addProperty("nickname", host.nickname);
        o.addProperty("sex", host.sex);
        o.addProperty("giftVal", pkGifts(room, pk(room)));
        return o;
    }

    /** The room's PK as the FM room reads it, the room's own host first. */
    private JsonObject pkInfo(Room room) {
        JsonObject s = pk(room);
        long now = System.currentTimeMillis();
        Room other = rooms.get(s.get("opponent").getAsString());
        if (s.get("status").getAsInt() == 3 && s.get("timeout").getAsLong() < now && other != null) {
            // run out: the side with more gift value wins, even values draw
            int mine = pkGifts(room, s), theirs = pkGifts(other, pk(other));
            s.addProperty("status", 4);
            s.addProperty("victory", mine > theirs ? room.uid : theirs > mine ? other.uid : 0);
        }
        JsonObject d = new JsonObject();
        d.addProperty("pkInd", pkOn.contains(room.roomId));
        d.addProperty("pkStatus", s.get("status").getAsInt());
        d.addProperty("victoryUser", s.get("victory").getAsInt());
        d.addProperty("victoryRoomId", s.get("victory").getAsInt() == 0 || other == null ? "" : s.get("victory").getAsInt() == room.uid ? room.roomId : other.roomId);
        d.add("hostInfo", pkSide(room));
        d.add("guestInfo", other == null ? new JsonObject() : pkSide(other));
        d.addProperty("pkTimeout", s.get("timeout").getAsLong());
        d.addProperty("abandonPunishmentTimeout", s.get("punish").getAsLong() > now ? s.get("punish").getAsLong() : 0);
        d.addProperty("currentTime", now);
        d.addProperty("isGiftValChange", 1);
        return d;
    }

    private Reply pkSwitch(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        if (r.num(0, "status") == 1) pkOn.add(room.roomId);
        else pkOn.remove(room.roomId);
        JsonObject info = new JsonObject();
        info.addProperty("pkInd", pkOn.contains(room.roomId));
        pushRoomInfo(room, info);
        return Reply.ok(new JsonObject());
    }

    /** pkAction 1 ask for a match, 2 withdraw the asking, 3 give up a running PK, 4 the result seen; both rooms hear it (3001). */
    private Reply pkAction(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        JsonObject s = pk(room);
        pkInfo(room);
        long now = System.currentTimeMillis();
        int status = s.get("status").getAsInt();
        Room other = rooms.get(s.get("opponent").getAsString());
        switch (r.num(0, "pkAction")) {
            case 1:
                if (!pkOn.contains(room.roomId)) throw new Failure("请先开启PK模式");
                if (s.get("punish").getAsLong() > now) throw new Failure("弃权后5分钟内不得再次开始PK");
                if (status == 1 || status == 3) throw new Failure("PK进行中");
                other = null;
                for (Room o : rooms.values()) {
                    if (o != room && pkOn.contains(o.roomId) && pk(o).get("status").getAsInt() == 1) other = o;
                }
                s.addProperty("status", other == null ? 1 : 3);
                s.addProperty("victory", 0);
                s.addProperty("opponent", other == null ? "" : other.roomId);
                s.addProperty("timeout", other == null ? 0 : now + 300000L);
                s.addProperty("since", now);
                if (other != null) {
                    JsonObject o = pk(other);
                    o.addProperty("since", now);
                    o.addProperty("status", 3);
                    o.addProperty("victory", 0);
                    o.addProperty("opponent", room.roomId);
                    o.addProperty("timeout", now + 300000L);
                }
                break;
            case 2:
                if (status != 1) throw new Failure("没有等待中的PK");
                s.addProperty("status", 2);
                break;
            case 3:
                if (status != 3 || other == null) throw new Failure("没有进行中的PK");
                for (JsonObject side : new JsonObject[]{s, pk(other)}) {
                    side.addProperty("status", 5);
                    side.addProperty("victory", other.uid);
                }
                s.addProperty("punish", now + 300000L);
                break;
            case 4:
                if (status == 4 || status == 5) s.addProperty("status", 0);
                return Reply.ok(new JsonObject());
            default:
                throw new Failure("操作错误");
        }
        push(room, "3001", pkInfo(room));
        if (other != null) push(other, "3001", pkInfo(other));
        return Reply.ok(new JsonObject());
    }

    // -- guards: a user guards a host for days of a plan, paid in energy

    /** schema id, days, price (energy) */
    private static final int[][] GUARD_SCHEMAS = {{1, 7, 66}, {2, 30, 199}, {3, 90, 520}};
    /** "host>guard" -> {end (epoch ms), guard value paid} */
    private final Map<String, long[]> guards = new LinkedHashMap<>();

    private int restDays(long[] g) {
        long left = g == null ? 0 : g[0] - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + 86399999L) / 86400000L);
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    /** The guards of a host, the highest guard value first (active ones only, or all who ever guarded). */
    private List<Map.Entry<String, long[]>> guardsOf(int host, boolean activeOnly) {
        List<Map.Entry<String, long[]>> list = new ArrayList<>();
        for (Map.Entry<String, long[]> e : guards.entrySet()) {
            if (e.getKey().startsWith(host + ">") && (!activeOnly || restDays(e.getValue()) > 0)) list.add(e);
        }
        list.sort((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1]));
        return list;
    }

    private Reply guardTeam(Request r) {
        User me = me(r);
        User host = user(r.num(0, "anchorUid"));
        long[] mine = guards.get(host.id + ">" + me.id);
        long base = Math.max(System.currentTimeMillis(), mine == null ? 0 : mine[0]);
        JsonArray schemas = new JsonArray();
        for (int[] s : GUARD_SCHEMAS) {
            JsonObject o = new JsonObject();
            o.addProperty("schemaId", s[0]);
            o.addProperty("days", s[1]);
            o.addProperty("price", s[2]);
            o.addProperty("sort", s[0]);
            o.addProperty("guardEndDate", day(base + s[1] * 86400000L));
            schemas.add(o);
        }
        List<Map.Entry<String, long[]>> team = guardsOf(host.id, true);
        long value = 0;
        int rank = 0;
        for (int i = 0; i < team.size(); i++) {
            value += team.get(i).getValue()[1];
            if (team.get(i).getKey().equals(host.id + ">" + me.id)) rank = i + 1;
        }
        JsonObject week = new JsonObject();
        week.addProperty("anchorUid", host.id);
        week.addProperty("guardCount", team.size());
        week.addProperty("guardVal", value);
        JsonObject d = new JsonObject();
        d.addProperty("nickname", host.nickname);
        d.addProperty("headImgUrl", host.headimgurl);
        d.addProperty("rankIndex", rank);
        d.addProperty("restGuardDays", restDays(mine));
        d.addProperty("guardEndDate", mine == null ? "" : day(mine[0]));
        d.add("weekData", week);
        d.add("privilegeList", new JsonArray());
        d.add("schemaList", schemas);
        return Reply.ok(d);
    }

    private Reply doGuard(Request r) {
        User me = me(r);
        User host = user(r.num(0, "anchorUid"));
        int[] schema = null;
        for (int[] s : GUARD_SCHEMAS) {
            if (String.valueOf(s[0]).equals(r.str("schemaId"))) schema = s;
        }
        if (schema == null) throw new Failure("请选择守护方案");
        if (host.id == me.id) throw new Failure("不能守护自己");
        if (balance(me, 2) < schema[2]) throw new Failure("能量余额不足");
        credit(me, 2, 0, schema[2], "守护" + host.nickname);
        long[] g = guards.computeIfAbsent(host.id + ">" + me.id, k -> new long[2]);
        g[0] = Math.max(System.currentTimeMillis(), g[0]) + schema[1] * 86400000L;
        g[1] += schema[2];
        return Reply.ok(new JsonObject());
    }

    private JsonArray guardRows(List<Map.Entry<String, long[]>> list) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, long[]> e : list) {
            User u = users.get(Integer.parseInt(e.getKey().split(">")[1]));
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("nickName", u.nickname);
            o.addProperty("headImgUrl", u.headimgurl);
            o.addProperty("guardDays", String.valueOf(restDays(e.getValue())));
            o.addProperty("guardCount", "1");
            o.addProperty("guardVal", String.valueOf(e.getValue()[1]));
            rows.add(o);
        }
        return rows;
    }

    /** The hosts with the most guard value, with their guards' count. */
    private Reply guardMonthRank(Request r) {
        Map<Integer, long[]> hosts = new LinkedHashMap<>();
        for (Map.Entry<String, long[]> e : guards.entrySet()) {
            long[] h = hosts.computeIfAbsent(Integer.parseInt(e.getKey().split(">")[0]), k -> new long[2]);
            h[0]++;
            h[1] += e.getValue()[1];
        }
        List<Map.Entry<Integer, long[]>> list = new ArrayList<>(hosts.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1]));
        JsonArray rows = new JsonArray();
        for (Map.Entry<Integer, long[]> e : list) {
            User u = users.get(e.getKey());
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("nickName", u.nickname);
            o.addProperty("headImgUrl", u.headimgurl);
            o.addProperty("guardDays", "");
            o.addProperty("guardCount", String.valueOf(e.getValue()[0]));
            o.addProperty("guardVal", String.valueOf(e.getValue()[1]));
            rows.add(o);
        }
        return Reply.ok(rows);
    }

    /** The FM host names his guards' medal; the room hears it (1020). */
    private Reply editMedal(Request r) {
        Room room = room(r);
        if (room.uid != me(r).id) throw new Failure("无权限");
        if (r.str("medalName").trim().isEmpty()) throw new Failure("请输入勋章名称");
        room.medal = r.str("medalName");
        JsonObject info = new JsonObject();
        info.addProperty("medalName", room.medal);
        pushRoomInfo(room, info);
        return Reply.ok(new JsonObject());
    }

    // -- the music library: a fixed catalogue; each user's music, liked songs and play list

    /** id, name, singer */
    private static final String[][] MUSIC = {{"1", "夏夜微风", "小林"}, {"2", "远方的灯", "阿木"}, {"3", "雨后", "青禾"},
            {"4", "晚安曲", "米粒"}, {"5", "星河", "北川"}};
    private static final String[] SOUND_EFFECTS = {"掌声", "欢呼", "笑声", "口哨"};
    /** user id -> the songs in his music, his liked songs, his play list */
    private final Map<Integer, Set<Integer>> myMusic = new HashMap<>();
    private final Map<Integer, Set<Integer>> likedMusic = new HashMap<>();
    private final Map<Integer, Set<Integer>> playMusic = new HashMap<>();

    private static String[] song(int id) {
        for (String[] m : MUSIC) {
            if (m[0].equals(String.valueOf(id))) return m;
        }
        throw new Failure("歌曲不存在");
    }

    /** The catalogue, 20 a page, songs whose name or singer hold the key word. */
    private Reply localMusics(Request r) {
        me(r);
        JsonArray all = new JsonArray();
        for (String[] m : MUSIC) {
            if (!(m[1].contains(r.str("keywords")) || m[2].contains(r.str("keywords")))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(m[0]));
            o.addProperty("music_name", m[1]);
            o.addProperty("singer", m[2]);
            o.addProperty("music_url", "https://music.example/song/" + m[0] + ".mp3");
            o.addProperty("music_size", "3.2M");
            o.addProperty("upload_user", "");
            all.add(o);
        }
        return Reply.ok(page(all, r.num(1, "page"), 20));
    }

    private Reply copyMusic(Request r) {
        User me = me(r);
        if (!myMusic.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(Integer.parseInt(song(r.num(0, "id"))[0]))) throw new Failure("已添加过该歌曲");
        return Reply.ok(new JsonObject());
    }

    /** ids comma-separated */
    private Reply delUserMusic(Request r) {
        User me = me(r);
        for (String id : r.str("id").split(",")) {
            if (id.trim().matches("\\d+")) myMusic.getOrDefault(me.id, new LinkedHashSet<>()).remove(Integer.parseInt(id.trim()));
        }
        return Reply.ok(new JsonObject());
    }

    private Reply soundEffects(Request r) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < SOUND_EFFECTS.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i + 1);
            o.addProperty("music_name", SOUND_EFFECTS[i]);
            o.addProperty("music_url", "https://music.example/effect/" + (i + 1) + ".mp3");
            list.add(o);
        }
        return Reply.ok(list);
    }

    /** type 1 the liked songs, 2 the play list */
    private Set<Integer> musicSet(User u, int type) {
        return (type == 1 ? likedMusic : playMusic).computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    private Reply collectMusic(Request r, boolean add) {
        User me = me(r);
        int id = Integer.parseInt(song(r.num(0, "musicId"))[0]);
        if (add) musicSet(me, r.num(1, "type")).add(id);
        else musicSet(me, r.num(1, "type")).remove(id);
        return Reply.ok(new JsonObject());
    }

    private JsonObject musicRows(User me, Set<Integer> only) {
        JsonArray list = new JsonArray();
        for (String[] m : MUSIC) {
            int id = Integer.parseInt(m[0]);
            if (only != null && !only.contains(id)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("musicId", id);
            o.addProperty("musicName", m[1]);
            o.addProperty("singer", m[2]);
            o.addProperty("musicUrl", "https://music.example/song/" + m[0] + ".mp3");
            o.addProperty("playFlag", 0);
            o.addProperty("recommendFlag", musicSet(me, 2).contains(id) ? 1 : 0);
            o.addProperty("likeFlag", musicSet(me, 1).contains(id) ? 1 : 0);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.add("dataList", list);
        d.addProperty("totalCount", String.valueOf(list.size()));
        return d;
    }

    /** The music libraries: the catalogue is the one library (id 1). */
    private Reply musicLibraries(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("libraryId", 1);
        JsonArray list = new JsonArray();
        list.add(o);
        return Reply.ok(list);
    }

    /** A library's songs (libraryId given: the catalogue is the one library), else type 1 the liked songs, 2 the play list. */
    private Reply musicList(Request r) {
        User me = me(r);
        return Reply.ok(musicRows(me, r.num(0, "libraryId") > 0 ? null : musicSet(me, r.num(1, "type"))));
    }

    // ---- gifts received (gift wall, handbook, backpack and its log, ranks), the birthday gift, coupons,
    // signatures, guild applications, goods orders and their pay parameters, invite share, sensitive words

    /** A gift that reached a user: from a sender (0: the birthday gift), which catalog gift, how many, in which room, when (ms). */
    static class GiftSent {
        final int from;
        final int to;
        final int giftId;
        final int count;
        final String roomId;
        final long at = System.currentTimeMillis();
        /** given from the sender's backpack */
        boolean fromPack;

        GiftSent(int from, int to, int giftId, int count, String roomId) {
            this.from = from;
            this.to = to;
            this.giftId = giftId;
            this.count = count;
            this.roomId = roomId;
        }

        String[] gift() {
            return catalogGift(giftId);
        }

        GiftSent fromPack(boolean fromPack) {
            this.fromPack = fromPack;
            return this;
        }

        /** in energy */
        int value() {
            return Integer.parseInt(gift()[2]) * count;
        }
    }

    /** The catalog gift with this id: id, name, price in energy. */
    private static String[] catalogGift(int id) {
        for (String[] g : GIFTS) {
            if (g[0].equals(String.valueOf(id))) return g;
        }
        throw new Failure("礼物不存在");
    }

    /** every gift that reached a user, oldest first; a user keeps the gifts received in the backpack */
    private final List<GiftSent> giftsSent = new ArrayList<>();
    /** the birthday gift: catalog gift id and count, taken once a year on the user's birthday */
    private static final int[] BIRTHDAY_GIFT = {2, 10};
    /** user id -> the year the user last took the birthday gift */
    private final Map<Integer, Integer> birthdayTaken = new HashMap<>();
    /** words the chat screens refuse to send */
    private static final String[] SENSITIVE_WORDS = {"赌博", "代充", "刷单", "私下交易"};
    /** the coupons a new account gets: value (yuan), days valid, where it came from */
    private static final Object[][] NEW_USER_COUPONS = {{5, 7, "新人注册礼包"}, {10, 30, "新人注册礼包"}};
    /** user id -> the user's coupons (price, addtime, expire, get_type, used) */
    private final Map<Integer, List<JsonObject>> coupons = new HashMap<>();
    /** guild applications, waiting for review */
    private final List<JsonObject> unions = new ArrayList<>();

    /** The gifts a user received (or sent), one row a gift kind, as the mine tab's gift grids read them. */
    private JsonArray giftSums(User u, boolean received) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftSent s : giftsSent) {
            if ((received ? s.to : s.from) == u.id) sums.merge(s.giftId, s.count, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : sums.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("giftId", String.valueOf(e.getKey()));
            o.addProperty("giftName", catalogGift(e.getKey())[1]);
            o.addProperty("img", "");
            o.addProperty("show_img", "");
            o.addProperty("sum", e.getValue());
            list.add(o);
        }
        return list;
    }

    /** giftLogType 1: the gifts the user received, 2: sent, one row a gift kind. */
    private Reply giftWall(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : giftSums(me(r), r.num(1, "giftLogType") != 2)) {
            JsonObject o = new JsonObject();
            o.addProperty("giftName", e.getAsJsonObject().get("giftName").getAsString());
            o.addProperty("giftImage", "");
            o.addProperty("giftCount", e.getAsJsonObject().get("sum").getAsInt());
            list.add(o);
        }
        return Reply.ok(list);
    }

    private boolean birthdayGiftDue(User u) {
        int year = java.time.LocalDate.now().getYear();
        return u.birthday.length() >= 10 && u.birthday.substring(5, 10).equals(today().substring(5)) && birthdayTaken.getOrDefault(u.id, 0) != year;
    }

    private Reply sendBirthdayGift(Request r) {
        User u = me(r);
        if (!birthdayGiftDue(u)) throw new Failure("今天不能领取生日礼物");
        birthdayTaken.put(u.id, java.time.LocalDate.now().getYear());
        giftsSent.add(new GiftSent(0, u.id, BIRTHDAY_GIFT[0], BIRTHDAY_GIFT[1], ""));
        return Reply.ok(new JsonObject());
    }

    /** The gifts in the user's backpack (received, less those given from it): gift id -> count, in the catalog's order. */
    private Map<Integer, Integer> backpack(User u) {
        Map<Integer, Integer> pack = new java.util.TreeMap<>();
        for (GiftSent s : giftsSent) {
            if (s.to == u.id) pack.merge(s.giftId, s.count, Integer::sum);
            if (s.from == u.id && s.fromPack) pack.merge(s.giftId, -s.count, Integer::sum);
        }
        pack.values().removeIf(c -> c == 0);
        return pack;
    }

    /** The backpack as the room's gift popup lists it (its id is what a gift from it is sent by). */
    private JsonArray myWares(User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> e : backpack(u).entrySet()) {
            JsonObject p = packGift(u, e.getKey(), e.getValue());
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("userItemId").getAsString());
            o.addProperty("name", p.get("name").getAsString());
            o.addProperty("num", e.getValue());
            o.addProperty("price", String.valueOf(p.get("price").getAsInt()));
            // what giving it costs now: nothing, it is paid for
            o.addProperty("price_004", "0");
            o.addProperty("kind", 1);
            o.addProperty("type", 1);
            o.addProperty("currencyType", 2);
            o.addProperty("is_check", 0);
            o.addProperty("img", "");
            o.addProperty("show_img", "");
            o.addProperty("show_img2", "");
            list.add(o);
        }
        return list;
    }

    private JsonObject packGift(User u, int giftId, int count) {
        String[] g = catalogGift(giftId);
        JsonObject o = new JsonObject();
        o.addProperty("name", g[1]);
        o.addProperty("price", Double.parseDouble(g[2]));
        o.addProperty("image", "");
        o.addProperty("itemCount", String.valueOf(count));
        o.addProperty("currencyType", 2);
        o.addProperty("itemId", g[0]);
        o.addProperty("userItemId", giftId * 100000 + u.id);
        o.addProperty("expireTime", 0);
        return o;
    }

    private Reply allGift(Request r) {
        User u = me(r);
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : backpack(u).entrySet()) all.add(packGift(u, e.getKey(), e.getValue()));
        JsonObject d = new JsonObject();
        d.add("dataList", page(all, r.num(1, "page", "pageNum"), r.num(20, "pageSize")));
        d.addProperty("totalCount", all.size());
        return Reply.ok(d);
    }

    /** type 1 gems (none are handed out here), 2 the backpack's gifts; 3-7 the wares bought: prop cards, head frames, entry effects, chat frames, chat bubbles. */
    private Reply myPack(Request r) {
        User u = me(r);
        JsonArray list = new JsonArray();
        String type = r.str("type");
        if ("2".equals(type)) {
            // as the backpack's page reads a row (PackSimpleAdapter): the gift's name and count
            for (Map.Entry<Integer, Integer> e : backpack(u).entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("waresName", catalogGift(e.getKey())[1]);
                o.addProperty("waresCount", e.getValue());
                o.addProperty("waresImage", "");
                list.add(o);
            }
        } else if (type.matches("[3-7]")) {
            for (UserWare w : u.wares) {
                if (w.count == 0 || w.waresId / 100 != new int[] {1, 2, 5, 6, 6}[type.charAt(0) - '3']) continue;
                JsonObject o = ware(w.waresId);
                o.addProperty("waresCount", w.count);
                list.add(o);
            }
        }
        return Reply.ok(list);
    }

    /** giftType 2: the gifts that came into the backpack, 3: the ones given from it; newest first. */
    private Reply giftLogByType(Request r) {
        User u = me(r);
        List<JsonObject> all = new ArrayList<>();
        for (GiftSent s : giftsSent) {
            if ("2".equals(r.str("giftType")) ? s.to != u.id : !(s.from == u.id && s.fromPack)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("giftCount", String.valueOf(s.count));
            o.addProperty("giftName", s.gift()[1]);
            o.addProperty("createTime", s.at);
            o.addProperty("giftImage", "");
            all.add(0, o);
        }
        JsonObject d = new JsonObject();
        d.add("dataList", page(all, r.num(1, "pageNum"), r.num(20, "pageSize")));
        return Reply.ok(d);
    }

    /** When the period (1 day, 2 week from Monday, 3 month) that is back periods before this one starts, in ms. */
    private static long periodStart(int period, int back) {
        java.time.LocalDate d = java.time.LocalDate.now();
        java.time.LocalDate start = period == 1 ? d.minusDays(back) : period == 2 ? d.with(java.time.DayOfWeek.MONDAY).minusWeeks(back) : d.withDayOfMonth(1).minusMonths(back);
        return start.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** {user id, gift value} of the senders (or receivers) of the users' gifts in [from, to), the highest first, ties in the order reached. */
    private List<int[]> rank(boolean senders, long from, long to) {
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftSent s : giftsSent) {
            int who = senders ? s.from : s.to;
            if (s.from != 0 && s.at >= from && s.at < to && users.containsKey(who)) sums.merge(who, s.value(), Integer::sum);
        }
        List<int[]> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : sums.entrySet()) list.add(new int[]{e.getKey(), e.getValue()});
        list.sort((a, b) -> b[1] - a[1]);
        return list;
    }

    private Reply firstEnergy(Request r) {
        Room room = room(r);
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftSent s : giftsSent) {
            if (s.from != 0 && room.roomId.equals(s.roomId) && users.containsKey(s.from)) sums.merge(s.from, s.value(), Integer::sum);
        }
        int first = 0;
        for (Map.Entry<Integer, Integer> e : sums.entrySet()) {
            if (first == 0 || e.getValue() > sums.get(first)) first = e.getKey();
        }
        return Reply.ok(first == 0 ? null : userJson(users.get(first)));
    }

    /** A user's place (from 1) in a rank, 0 if not in it. */
    private static int place(List<int[]> rank, int userId) {
        for (int i = 0; i < rank.size(); i++) {
            if (rank.get(i)[0] == userId) return i + 1;
        }
        return 0;
    }

    /** rankType 1 influence (gifts received) this week, 2 this month; 3 wealth (gifts sent) this week, 4 this month. */
    private Reply globalRank(Request r) {
        User me = me(r);
        int type = r.num(1, "rankType");
        int period = type % 2 == 1 ? 2 : 3;
        boolean senders = type >= 3;
        List<int[]> now = rank(senders, periodStart(period, 0), Long.MAX_VALUE);
        List<int[]> before = rank(senders, periodStart(period, 1), periodStart(period, 0));
        JsonArray list = new JsonArray();
        for (int i = 0; i < now.size() && i < 50; i++) {
            User u = users.get(now.get(i)[0]);
            JsonObject o = new JsonObject();
            o.addProperty("headImgUrl", u.headimgurl);
            o.addProperty("nickName", u.nickname);
            o.addProperty("levelName", "");
            o.addProperty("levelImg", "");
            o.addProperty("rankIndex", i + 1);
            o.addProperty("lastRankDiff", place(before, u.id) == 0 ? 0 : place(before, u.id) - (i + 1));
            o.addProperty("signature", u.signature);
            list.add(o);
        }
        JsonObject d = new JsonObject();
        int mine = place(now, me.id);
        d.addProperty("headImgUrl", me.headimgurl);
        d.addProperty("nickName", me.nickname);
        d.addProperty("signature", me.signature);
        d.addProperty("rankIndex", mine);
        d.addProperty("lastRankDiff", mine == 0 || place(before, me.id) == 0 ? 0 : place(before, me.id) - mine);
        d.add("rankList", list);
        d.addProperty("endRankTimeStamp", periodStart(period, -1));
        return Reply.ok(d);
    }

    private JsonObject rankRow(User u, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("nickname", u == null ? "" : u.nickname);
        o.addProperty("headimgurl", u == null ? "" : u.headimgurl);
        o.addProperty("exp", u == null ? "" : String.valueOf(value));
        o.addProperty("sex", u == null ? "0" : String.valueOf(u.sex));
        o.addProperty("gold_img", "");
        o.addProperty("stars_img", "");
        o.addProperty("vip_img", "");
        return o;
    }

    /** class 1 wealth (gifts sent), else charm (gifts received); type 1 today, 2 this week, 3 this month: the top three (empty places kept), the others, and me. */
    private Reply ranking(Request r) {
        User me = me(r);
        int period = Math.max(1, Math.min(3, r.num(1, "type")));
        List<int[]> rank = rank("1".equals(r.str("class")), periodStart(period, 0), Long.MAX_VALUE);
        JsonArray top = new JsonArray();
        JsonArray other = new JsonArray();
        for (int i = 0; i < Math.max(3, rank.size()); i++) {
            JsonObject o = i < rank.size() ? rankRow(users.get(rank.get(i)[0]), rank.get(i)[1]) : rankRow(null, 0);
            (i < 3 ? top : other).add(o);
        }
        int mine = place(rank, me.id);
        JsonObject user = rankRow(me, mine == 0 ? 0 : rank.get(mine - 1)[1]);
        user.addProperty("sort", mine == 0 ? "未上榜" : String.valueOf(mine));
        JsonArray mineRow = new JsonArray();
        mineRow.add(user);
        JsonObject d = new JsonObject();
        d.add("top", top);
        d.add("other", other);
        d.add("user", mineRow);
        return Reply.ok(d);
    }

    private void grantCoupons(User u) {
        List<JsonObject> list = coupons.computeIfAbsent(u.id, k -> new ArrayList<>());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (Object[] c : NEW_USER_COUPONS) {
            JsonObject o = new JsonObject();
            o.addProperty("price", String.valueOf(c[0]));
            o.addProperty("addtime", now());
            o.addProperty("expire", f.format(new Date(System.currentTimeMillis() + (int) c[1] * 86400000L)));
            o.addProperty("get_type", (String) c[2]);
            o.addProperty("used", false);
            list.add(o);
        }
    }

    /** type 1 not used yet, 2 used, 3 expired; 10 a page. */
    private Reply myCoupons(Request r) {
        User u = me(r);
        String type = r.str("type");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : coupons.getOrDefault(u.id, new ArrayList<>())) {
            boolean used = c.get("used").getAsBoolean(), expired = c.get("expire").getAsString().compareTo(now()) < 0;
            if ("1".equals(type) ? !used && !expired : "2".equals(type) ? used : !used && expired) all.add(c);
        }
        return Reply.ok(page(all, r.num(1, "page"), 10));
    }

    private Reply addSignature(Request r) {
        User u = me(r);
        if (r.num(u.id, "users_id") != u.id) throw new Failure("无权限");
        if (r.str("content").trim().isEmpty()) throw new Failure("请输入个性签名");
        u.signature = r.str("content");
        return Reply.ok(null);
    }

    /** A guild application (name, notice, introduction, phone, pictures), one a user, kept for review. */
    private Reply addUnion(Request r) {
        User u = me(r);
        if (r.str("nickname").trim().isEmpty()) throw new Failure("请输入公会名称");
        for (JsonObject o : unions) {
            if (o.get("users_id").getAsInt() == u.id) throw new Failure("你已提交过公会申请");
        }
        JsonObject o = new JsonObject();
        o.addProperty("users_id", u.id);
        for (String k : new String[]{"nickname", "notice", "contents", "phone", "img", "url"}) o.addProperty(k, r.str(k));
        o.addProperty("status", 0);
        unions.add(o);
        return new Reply(1, "公会申请已提交，请等待审核", null);
    }

    private Reply inviteConfig(Request r) {
        User u = me(r);
        JsonObject d = new JsonObject();
        d.addProperty("jumpUrl", "https://app.example/#/pages/invite/index?inviteCode=" + inviteCode(u));
        d.addProperty("title", "邀请好友一起来玩");
        d.addProperty("img", "");
        d.addProperty("content", u.nickname + "邀请你来语音派对，注册时填写邀请码" + inviteCode(u));
        return Reply.ok(d);
    }

    /** A goods order at the catalog's price (in fen); it stays unpaid. */
    private Reply generatorOrder(Request r) {
        User u = me(r);
        int id = r.num(0, "id");
        if (id < 1 || id > GOODS_PRICES.length) throw new Failure("商品不存在");
        return Reply.ok(prim(newOrder("G", u, GOODS_PRICES[id - 1] * 100).orderNo));
    }

    /** A new unpaid order of the user for an amount in fen. */
    private Order newOrder(String prefix, User u, int fen) {
        Order o = new Order();
        o.orderNo = prefix + System.currentTimeMillis() + random.nextInt(1000);
        o.uid = u.id;
        o.amount = String.valueOf(fen);
        orders.put(o.orderNo, o);
        return o;
    }

    /** The user's unpaid order outTradeNo. */
    private Order unpaidOrder(Request r) {
        User u = me(r);
        Order o = orders.get(r.str("outTradeNo"));
        if (o == null || o.uid != u.id) throw new Failure("订单不存在");
        if (o.paid) throw new Failure("订单已支付");
        return o;
    }

    /** The pay parameters of an order for a channel. */
    private static String payInfo(Order o, String channel) {
        return "channel=" + channel + "&out_trade_no=" + o.orderNo + "&total_fee=" + o.amount;
    }

    /** WeChat's pay parameters for an unpaid order, signed over its pay parameters. */
    private JsonObject wechatPay(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("appid", "wx-app");
        d.addProperty("noncestr", Long.toHexString(random.nextLong()));
        d.addProperty("packagevalue", "Sign=WXPay");
        d.addProperty("partnerid", "partner");
        d.addProperty("prepayid", o.orderNo);
        d.addProperty("sign", Integer.toHexString(payInfo(o, "wechat").hashCode()));
        d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return d;
    }

    // ---- a room's gift income, gift log and ranks (from the gifts sent in it), the gold exchange
    // (gold is the wish stars that sign-in and tasks pay), the diamond goods and their unpaid orders, two
    // users' comments under a dynamic, the rank explanations, the official contacts

    /** gold exchange catalog: id, name, price in gold, energy given */
    private static final String[][] EXCHANGES = {{"1", "1能量", "10", "1"}, {"2", "10能量", "90", "10"}, {"3", "100能量", "800", "100"}};
    /** user id -> the user's exchanges, newest first */
    private final Map<Integer, List<JsonObject>> exchanges = new HashMap<>();
    /** the rank explanations, by name */
    private static final Map<String, String> EXPLAINS = new HashMap<>();
    static {
        EXPLAINS.put("room_rank", "房间榜单按在本房间送出（贡献榜）或收到（魅力榜）的礼物价值排名，分日榜、周榜、月榜。");
    }
    private static final String[] OFFICIAL_CONTACT = {"800800800", "400-800-8000", "qianqian@service.example"};

    /** The gifts sent in a room, oldest first. */
    private List<GiftSent> roomGifts(Room room) {
        List<GiftSent> list = new ArrayList<>();
        for (GiftSent s : giftsSent) {
            if (room != null && room.roomId.equals(s.roomId)) list.add(s);
        }
        return list;
    }

    /** The owner's room income: today's, all of it, and one row a day (newest first, ten a page). */
    private Reply roomIncomeCount(Request r) {
        me(r);
        Room room = ownRoom(user(r.num(0, "uid")));
        int todayIncome = 0, total = 0;
        Map<String, Integer> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (GiftSent s : roomGifts(room)) {
            total += s.value();
            if (day(s.at).equals(today())) todayIncome += s.value();
            days.merge(day(s.at), s.value(), Integer::sum);
        }
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, Integer> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("count_date", e.getKey());
            o.addProperty("total_price", String.valueOf(e.getValue()));
            all.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("today_income", String.valueOf(todayIncome));
        d.addProperty("total_price", String.valueOf(total));
        d.add("history_income_list", page(all, r.num(1, "page"), 10));
        return Reply.ok(d);
    }

    /** The gifts sent in a room (the uid field carries the room id), newest first, twenty a page. */
    private Reply roomGiftsLog(Request r) {
        me(r);
        Room room = rooms.get(r.str("uid"));
        if (room == null) throw new Failure("房间不存在");
        List<JsonObject> all = new ArrayList<>();
        for (GiftSent s : roomGifts(room)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_name", user(s.from).nickname);
            o.addProperty("from_name", user(s.to).nickname);
            o.addProperty("giftName", s.gift()[1]);
            o.addProperty("giftNum", String.valueOf(s.count));
            o.addProperty("giftPrice", String.valueOf(s.value()));
            o.addProperty("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(s.at)));
            all.add(0, o);
        }
        return Reply.ok(page(all, r.num(1, "page"), 20));
    }

    /**
     * The ranks of the room of owner uid: class 1 the senders by the value they gave, 2 the receivers by
     * the value they got; type 1 today, 2 the last 7 days, 3 the last 30 days. The first three are top.
     */
    private Reply roomRanking(Request r) {
        me(r);
        Room room = ownRoom(user(r.num(0, "uid")));
        boolean senders = !"2".equals(r.str("class"));
        int days = "3".equals(r.str("type")) ? 30 : "2".equals(r.str("type")) ? 7 : 1;
        String since = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - (days - 1) * 86400000L));
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftSent s : roomGifts(room)) {
            if (day(s.at).compareTo(since) >= 0) sums.merge(senders ? s.from : s.to, s.value(), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray top = new JsonArray();
        JsonArray other = new JsonArray();
        for (Map.Entry<Integer, Integer> e : sorted) {
            User u = user(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(u.id));
            o.addProperty("name", u.nickname);
            o.addProperty("mizuan", String.valueOf(e.getValue()));
            o.addProperty("img", u.headimgurl);
            o.addProperty("sex", u.sex);
            (top.size() < 3 ? top : other).add(o);
        }
        JsonObject d = new JsonObject();
        d.add("top", top);
        d.add("other", other);
        return Reply.ok(d);
    }

    private Reply exchangeList(Request r) {
        User u = me(r);
        JsonArray list = new JsonArray();
        for (String[] x : EXCHANGES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", x[0]);
            o.addProperty("name", x[1]);
            o.addProperty("jinbi", x[2]);
            o.addProperty("show_img", "");
            list.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("jinbi", String.valueOf(balance(u, 1)));
        d.add("data", list);
        return Reply.ok(d);
    }

    private Reply exchange(Request r) {
        User u = me(r);
        String[] x = null;
        for (String[] e : EXCHANGES) {
            if (e[0].equals(r.str("id"))) x = e;
        }
        if (x == null) throw new Failure("兑换物品不存在");
        int price = Integer.parseInt(x[2]);
        if (balance(u, 1) < price) throw new Failure("金币不足");
        credit(u, 1, 0, price, "兑换" + x[1]);
        credit(u, 2, 1, Integer.parseInt(x[3]), "金币兑换");
        JsonObject o = new JsonObject();
        o.addProperty("title", "兑换" + x[1]);
        o.addProperty("jinbi", x[2]);
        o.addProperty("created_at", now());
        exchanges.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, o);
        return new Reply(1, "兑换成功", null);
    }

    /** The user's exchanges, newest first, ten a page. */
    private Reply exchangeLog(Request r) {
        User u = me(r);
        List<JsonObject> all = exchanges.getOrDefault(u.id, new ArrayList<>());
        int page = r.num(1, "page");
        JsonObject d = new JsonObject();
        d.addProperty("current_page", page);
        d.addProperty("last_page", Math.max(1, (all.size() + 9) / 10));
        d.add("data", page(all, page, 10));
        return Reply.ok(d);
    }

    /** diamond goods of the recharge screen: id, diamonds (energy here), price in yuan */
    private static final String[][] CHARGE_GOODS = {{"1", "60", "6"}, {"2", "300", "30"}, {"3", "980", "98"}};

    private Reply chargeGoods(Request r) {
        User u = me(r);
        JsonArray goods = new JsonArray();
        for (String[] g : CHARGE_GOODS) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g[0]);
            o.addProperty("mizuan", g[1]);
            o.addProperty("give", 0);
            o.addProperty("price", g[2]);
            o.addProperty("ratio", "0");
            goods.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("mizuan", String.valueOf(balance(u, 2)));
        d.add("goods", goods);
        return Reply.ok(d);
    }

    /**
     * An unpaid order for a recharge good (paid only by a test's markPaid); type 1 answers the Alipay
     * order string, 2 WeChat's pay parameters.
     */
    private Reply rechargePay(Request r) {
        User u = me(r);
        String[] good = null;
        for (String[] g : CHARGE_GOODS) {
            if (g[0].equals(r.str("goods_id"))) good = g;
        }
        if (good == null) throw new Failure("商品不存在");
        Order o = newOrder("R", u, Integer.parseInt(good[2]) * 100);
        if (!"2".equals(r.str("type"))) {
            return Reply.ok(prim("out_trade_no=" + o.orderNo + "&total_amount=" + good[2] + "&subject=" + good[1] + "钻石"));
        }
        return Reply.ok(wechatPay(o));
    }

    /** The comments two users (user_id and hf_uid) left under a dynamic, oldest first. */
    private Reply lookComments(Request r) {
        me(r);
        Dynamic d = dynamic(r.num(0, "id"));
        JsonArray list = new JsonArray();
        for (JsonObject c : comments.getOrDefault(d.id, new ArrayList<>())) {
            String by = c.get("user_id").getAsString();
            if (by.equals(r.str("user_id")) || by.equals(r.str("hf_uid"))) list.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("comments", list);
        return Reply.ok(o);
    }

    // ---- SDK parts: one-tap login, a room shared to a friend

    /** One-tap login: the sign-in service (SignInServer) tells the number behind the carrier's token; that number's user logs in. */
    private Reply loginByCarrierToken(Request r) {
        String phone = SignInServer.numberOf(r.str("mobile"));
        if (phone == null) throw new Failure("一键登录失败，请使用其他方式登录");
        User u = byPhone(phone);
        if (u == null) {
            u = newUser();
            u.phone = phone;
        }
        return loggedIn(u);
    }

    /** A room shared to a friend: the IM server's point-to-point custom message from the sharer, its data the share's card. */
    private Reply sendPointMsgCustom(Request r) {
        User from = me(r);
        User to = user(r.num(0, "toUserId"));
        JsonElement contents = r.params.get("contents");
        JsonElement data = null;
        if (contents != null && contents.isJsonObject()) {
            data = contents.getAsJsonObject().has("Data") ? contents.getAsJsonObject().get("Data") : contents.getAsJsonObject().get("data");
        }
        if (data == null || !data.isJsonPrimitive()) throw new Failure("消息内容为空");
        V2TIMManager.sendC2CCustomMessageAs(String.valueOf(from.id), data.getAsString().getBytes(StandardCharsets.UTF_8), String.valueOf(to.id));
        return Reply.ok(new JsonObject());
    }
}
