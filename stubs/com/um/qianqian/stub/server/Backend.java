/*
 * Stand-in for the state and the answers of the app's backend (gateway.example, legacy.example,
 * play.example): in-memory users (profile, sign-in, tasks, real-name check by the id number's check
 * character), login codes, rooms (mic seats and queue, passwords, car teams), dynamics, origami cards,
 * follows and recharge orders, changed by the calls the app's jobs make; seat changes are pushed to the
 * room's IM group as the real server does; catalogs (goods, gifts, games, tasks) are fixed. An endpoint not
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
    private User session;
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
        on("/qy-room/api/out_room", this::quitRoom);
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
        on("/qy-member/api/emoji/groupList", r -> Reply.ok(new JsonArray()));
        on("/qy-room/musicLibraryInfo/list", r -> Reply.ok(new JsonArray()));
        on("/qy-member/rank/getGlobalRank", r -> {
            JsonObject d = new JsonObject();
            d.add("rankList", new JsonArray());
            d.addProperty("endRankTimeStamp", System.currentTimeMillis() + 86400000L);
            return Reply.ok(d);
        });
        on("/qy-member/api/user/app_get_user", r -> Reply.ok(userJson(user(r.num(me(r).id, "userId")))));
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
        // the goddess room's first-energy giver: gifts here keep no room, so none is known (the app keeps its placeholder)
        on("/qy-room/getFirstEnergyInfo", r -> Reply.ok(null));
        // a room shared to a friend (RoomFriendActivity): the IM server's point-to-point custom message, not kept here
        on("/qy-room/api/feign/im/sendPointMsgCustom", r -> {
            me(r);
            user(r.num(0, "toUserId"));
            return Reply.ok(new JsonObject());
        });
        // ROUTES-ROOMS
        on("/qy-member/api/dynamic/dynamic_details", this::dynamicDetails);
        on("/qy-member/api/dynamic/add_dynamic_comment", this::addComment);
        on("/qy-member/api/dynamic/del_dynamic_comment", this::deleteComment);
        on("/qy-member/api/dynamic/topic_detail", this::topicDetail);
        on("/qy-member/api/dynamic/addShield", r -> {
            shields.add(me(r).id + ">" + r.num(0, "dynamicId", "id"));
            return Reply.ok(new JsonObject());
        });
        on("/api/share_dynamic", r -> Reply.ok(new JsonObject()));
        // ROUTES-DYNAMICS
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
        // the gifts a user received: none are recorded here
        on("/qy-prop/userGift/giftWall", r -> {
            me(r);
            return Reply.ok(new JsonArray());
        });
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
        // gifts are only bought to be sent at once, so none wait in the backpack
        on("/qy-prop/userGift/allGift", r -> {
            me(r);
            JsonObject d = new JsonObject();
            d.add("dataList", new JsonArray());
            return Reply.ok(d);
        });
        on("/qy-capital/userWallet/currency/detail", this::currencyDetail);
        on("/qy-room/api/room/randomRoomInfo", r -> {
            me(r);
            List<Room> all = new ArrayList<>(rooms.values());
            return Reply.ok(all.isEmpty() ? null : roomInfo(all.get(random.nextInt(all.size()))));
        });
        on("/qy-member/api/footprint_list", this::footprints);
        // ROUTES-MINE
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
        // ROUTES-MESSAGES
        // ROUTES-AUDIT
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
            return Reply.fail(0, f.getMessage());
        }
    }

    // ---- for tests and starts: what a phone would have received, and the payment only a test may make

    /** The last login code sent to a phone (the SMS the stand-in does not send). */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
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
        if (phone.isEmpty() && session != null) phone = session.phone;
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
        u.registered = true;
        return loggedIn(u);
    }

    private Reply modifyPwd(Request r) {
        User u = byPhone(r.str("phone"));
        checkCode(r.str("phone"), r.str("code"), true);
        if (u == null) throw new Failure("用户不存在");
        String pwd = rsaDecrypt(r.str("pwd"));
        if (!pwd.equals(rsaDecrypt(r.str("repeatPwd")))) throw new Failure("两次密码不一致");
        u.password = pwd;
        return Reply.ok(new JsonObject());
    }

    private Reply loggedIn(User u) {
        u.token = "t" + u.id + "-" + Long.toHexString(random.nextLong());
        session = u;
        JsonObject d = userJson(u);
        d.addProperty("access_token", u.token);
        d.addProperty("status", u.registered ? 1 : 0);
        d.addProperty("wxOpenId", u.wxOpenId);
        d.addProperty("qqOpenId", u.qqOpenId);
        return Reply.ok(d);
    }

    private Reply upload(Request r) {
        me(r);
        JsonElement file = r.params.get("file");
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
        d.addProperty("birthdayNotice", 0);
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
        int page = r.num(1, "page");
        JsonArray list = new JsonArray();
        List<Room> all = new ArrayList<>();
        for (Room room : rooms.values()) {
            if ("Category".equals(type) && !category.equals(room.type)) continue;
            if ("Keep".equals(type) && !room.keepers.contains(u.id)) continue;
            if (CAR_ROOM.equals(room.type)) continue;
            all.add(room);
        }
        for (int i = (page - 1) * 20; i >= 0 && i < all.size() && i < page * 20; i++) list.add(roomInfo(all.get(i)));
        return Reply.ok(list);
    }

    /** type all, user or room; users and rooms whose id is the key or whose name holds it, 20 a page. */
    private Reply searchRoom(Request r) {
        User me = me(r);
        String key = r.str("keywords", "keyword");
        String type = r.str("type");
        int from = (r.num(1, "page") - 1) * 20;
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
        d.add("userList", page(users, from));
        d.add("roomList", page(list, from));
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
        if (!needPass) {
            Room old = roomOf(u);
            if (old != null && old != room) leave(old, u);
            room.online.add(u.id);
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
            for (pos = 1; room.mics.containsKey(pos); pos++) ;
        }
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
        room.online.remove(u.id);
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
        return Reply.ok(page(list, (r.num(1, "pageNum") - 1) * 20));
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
            m.addProperty("userType", u == null ? "" : u.id == room.uid ? "Ace" : "Visitor");
            m.addProperty("enabled", true);
            m.addProperty("micEnabled", true);
            m.addProperty("userMicStatus", 1);
            m.addProperty("userMicAbleStatus", 1);
            m.addProperty("seatMicAbleStatus", 1);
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
        d.add("my_wares", new JsonArray());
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
        if (r.str("content").trim().isEmpty()) throw new Failure("请输入内容");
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
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        return Reply.ok(list);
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
        cars.put(room.roomId, car);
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
            JsonArray members = new JsonArray();
            Room carRoom = rooms.get(car.get("carId").getAsString());
            for (int id : carRoom.online) {
                User m = users.get(id);
                JsonObject e = new JsonObject();
                e.addProperty("captainInd", m.id == carRoom.uid);
                e.addProperty("userId", m.id);
                e.addProperty("header", m.headimgurl);
                e.addProperty("name", m.nickname);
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

    // METHODS-ROOMS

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
        int page = Math.max(1, r.num(1, "page"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < all.size() && i < page * 10; i++) list.add(all.get(i));
        o.add("comments", list);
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

    // METHODS-DYNAMICS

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
        if (session == u) session = null;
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

    private Reply giftHandbook(Request r) {
        me(r);
        JsonArray gifts = new JsonArray();
        for (String[] g : GIFTS) {
            JsonObject o = new JsonObject();
            o.addProperty("giftId", Integer.parseInt(g[0]));
            o.addProperty("giftName", g[1]);
            o.addProperty("giftImage", "");
            o.addProperty("giftCount", 0);
            gifts.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("giftCount", GIFTS.length);
        d.addProperty("userGiftCount", 0);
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
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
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
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("data", list);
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

    // METHODS-MINE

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

    private static JsonArray page(JsonArray all, int from) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < all.size() && i < from + 20; i++) out.add(all.get(i));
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
        int size = r.num(20, "pageSize");
        JsonArray out = new JsonArray();
        for (int i = (r.num(1, "page") - 1) * size; i >= 0 && i < list.size() && out.size() < size; i++) out.add(list.get(i));
        return Reply.ok(out);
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

    // METHODS-MESSAGES

    /** user id -> the day the teen-mode prompt was last shown to the user */
    private final Map<Integer, String> alertedOn = new HashMap<>();

    /** Buys a catalog gift for each receiver with the sender's energy (mizuan) and sends it; without enough energy it fails. */
    private Reply sendGifts(Request r) {
        User me = me(r);
        String[] gift = null;
        for (String[] g : GIFTS) {
            if (g[0].equals(r.str("giftId"))) gift = g;
        }
        if (gift == null) throw new Failure("礼物不存在");
        JsonElement to = r.params.get("receiveUserIds");
        JsonArray ids = to != null && to.isJsonArray() ? to.getAsJsonArray() : new JsonArray();
        int count = r.num(1, "giftCount");
        int cost = Integer.parseInt(gift[2]) * count * ids.size();
        if (ids.size() == 0) throw new Failure("请选择赠送对象");
        if (balance(me, 2) < cost) throw new Failure("余额不足");
        credit(me, 2, 0, cost, "赠送" + gift[1]);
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
        }
        return Reply.ok(list);
    }

    // METHODS-AUDIT

    // ---- helpers

    private User me(Request r) {
        String token = r.token != null ? r.token : r.str("token", "accessToken", "access_token");
        for (User u : users.values()) {
            if (u.token != null && u.token.equals(token)) return u;
        }
        if (session == null) throw new Failure(NOT_LOGGED_IN);
        return session;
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
        o.addProperty("roomWelcome", "");
        o.addProperty("roomPass", "");
        o.addProperty("passwordInd", !room.pass.isEmpty());
        o.addProperty("micLinkSwitchInd", fmLinkOn.contains(room.roomId));
        o.addProperty("roomStatus", "1");
        o.addProperty("hot", room.online.size());
        o.addProperty("microphone", 8);
        o.addProperty("backgroundImg", "");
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
        o.addProperty("userType", u.id == room.uid ? "Ace" : "Visitor");
        return o;
    }

    private JsonObject roomDetail(Room room, User me, boolean needPass) {
        JsonObject d = new JsonObject();
        d.add("roomInfo", roomInfo(room));
        JsonObject owner = userJson(users.get(room.uid));
        d.add("owner", owner);
        d.addProperty("userType", me.id != room.uid ? "Visitor" : CAR_ROOM.equals(room.type) ? "Captain" : "Ace");
        d.addProperty("needPassInd", needPass);
        d.addProperty("keepInd", room.keepers.contains(me.id));
        d.addProperty("forbiddenInd", false);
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
}
