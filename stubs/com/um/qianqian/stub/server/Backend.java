/*
 * Stand-in for the state and the answers of the app's backend (gateway.example, legacy.example,
 * play.example): in-memory users (profile, sign-in, tasks, real-name check by the id number's check
 * character), login codes, rooms and mic seats, dynamics, origami cards, follows and recharge orders,
 * changed by the calls the app's jobs make; catalogs (goods, gifts, tasks) are fixed. An endpoint not
 * served answers code 404. BackendServer puts each Reply into the app's envelope. A recharge order
 * stays unpaid; only a test's own markPaid() pays it.
 */
package com.um.qianqian.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
        /** task id -> 0 to do, 1 done (award waiting), 2 award taken */
        final Map<Long, Integer> tasks = new HashMap<>();
        int experience;
        int wishStars;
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
            me(r);
            JsonObject d = new JsonObject();
            d.addProperty("isModeOpen", 0);
            d.addProperty("isAlertToday", 1);
            return Reply.ok(d);
        });
        on("/qy-member/api/teenagerMode/setAlert", r -> Reply.ok(new JsonObject()));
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
        on("/qy-member/api/getAllSkillsList", r -> Reply.ok(new JsonArray()));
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
        on("/qy-prop/userGift/buyAndSendGiftByUsers", r -> {
            me(r);
            throw new Failure("余额不足");
        });
        on("/qy-member/api/batchGetMsgUserInfo", this::batchUsers);
        on("/qy-member/api/origami/saveAndRelease", this::saveOrigami);
        on("/qy-member/api/origami/mine", this::myOrigami);
        on("/qy-member/api/origami/list", this::origamiList);
        on("/qy-member/api/getCarouselList", r -> Reply.ok(new JsonArray()));
        on("/qy-member/api/topic/get_topic_list", r -> Reply.ok(new JsonArray()));
        on("/qy-member/api/emoji/groupList", r -> Reply.ok(new JsonArray()));
        on("/qy-room/musicLibraryInfo/list", r -> Reply.ok(new JsonArray()));
        on("/qy-member/rank/getGlobalRank", r -> {
            JsonObject d = new JsonObject();
            d.add("rankList", new JsonArray());
            d.addProperty("endRankTimeStamp", System.currentTimeMillis() + 86400000L);
            return Reply.ok(d);
        });
        // ROUTES-ROOMS
        // ROUTES-DYNAMICS
        // ROUTES-MINE
        // ROUTES-MESSAGES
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
        orders.get(orderNo).paid = true;
    }

    // ---- login and registration

    private Reply getByType(Request r) {
        JsonArray list = new JsonArray();
        if ("PublicSetting".equals(r.str("dictType"))) {
            list.add(dict("userAgreement", "https://app.example/#/pages/serviceAgreement/index"));
            list.add(dict("privacyPolicy", "https://app.example/#/pages/protection/index"));
            list.add(dict("informationCollectionList", "https://app.example/#/pages/protection/index"));
            list.add(dict("forgetPwdHelpPage", "https://app.example/#/pages/serviceAgreement/index"));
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
        if (r.str("nickName").isEmpty()) throw new Failure("请输入昵称");
        u.nickname = r.str("nickName");
        u.sex = r.num(0, "sex");
        u.birthday = r.str("birthday");
        u.headimgurl = r.str("headImageUrl");
        if (!r.str("openId").isEmpty()) u.wxOpenId = r.str("openId");
        if (!r.str("qqOpenId").isEmpty()) u.qqOpenId = r.str("qqOpenId");
        u.registered = true;
        return loggedIn(u);
    }

    private Reply modifyPwd(Request r) {
        User u = byPhone(r.str("phone"));
        checkCode(r.str("phone"), r.str("code"), true);
        if (u == null) throw new Failure("用户不存在");
        if (!r.str("pwd").equals(r.str("repeatPwd"))) throw new Failure("两次密码不一致");
        u.password = r.str("pwd");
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
        me(r);
        JsonObject d = new JsonObject();
        for (String kind : new String[]{"system", "activity", "official"}) {
            JsonObject o = new JsonObject();
            o.addProperty("unread", 0);
            o.addProperty("name", "");
            o.addProperty("title", "");
            d.add(kind, o);
        }
        d.addProperty("unread", 0);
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
        return Reply.ok(d);
    }

    private Reply homePage(Request r) {
        User me = me(r);
        User u = users.get(r.num(me.id, "from_uid", "user_id"));
        if (u == null) throw new Failure("用户不存在");
        JsonObject d = new JsonObject();
        d.add("userInfo", userJson(u));
        Room own = ownRoom(u);
        d.addProperty("roomId", own == null ? "" : own.roomId);
        d.addProperty("isFollow", follows.contains(me.id + ">" + u.id) ? 1 : 0);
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
            day.addProperty("day", i);
            day.addProperty("signInFlag", i <= u.signDays ? 1 : 0);
            day.addProperty("awardCount", 10 * i);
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
        JsonObject d = new JsonObject();
        d.addProperty("signDays", u.signDays);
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
            all.add(room);
        }
        for (int i = (page - 1) * 20; i >= 0 && i < all.size() && i < page * 20; i++) list.add(roomInfo(all.get(i)));
        return Reply.ok(list);
    }

    private Reply searchRoom(Request r) {
        me(r);
        String key = r.str("keywords");
        JsonArray list = new JsonArray();
        for (Room room : rooms.values()) {
            if (!key.isEmpty() && (room.roomId.equals(key) || room.name.contains(key))) list.add(roomInfo(room));
        }
        return Reply.ok(list);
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
        return Reply.ok(list);
    }

    private Reply isInRoom(Request r) {
        Room in = roomOf(me(r));
        JsonObject d = new JsonObject();
        d.addProperty("inRoomInd", in != null);
        if (in != null) d.add("roomInfo", roomInfo(in));
        return Reply.ok(d);
    }

    private Reply quitRoom(Request r) {
        User u = me(r);
        Room room = room(r);
        leave(room, u);
        return Reply.ok(roomDetail(room, u, false));
    }

    private Reply upMic(Request r) {
        User u = me(r);
        Room room = room(r);
        int pos = r.num(-1, "position");
        if (pos < 0) {
            for (pos = 1; room.mics.containsKey(pos); pos++) ;
        }
        if (room.mics.containsKey(pos)) throw new Failure("该麦位已有人");
        room.mics.values().remove(u.id);
        room.mics.put(pos, u.id);
        return Reply.ok(roomDetail(room, u, false));
    }

    private Reply downMic(Request r) {
        User u = me(r);
        Room room = room(r);
        room.mics.values().remove(r.num(u.id, "userId", "uid"));
        return Reply.ok(roomDetail(room, u, false));
    }

    private void leave(Room room, User u) {
        room.online.remove(u.id);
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
        dynamics.add(0, d);
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        return Reply.ok(o);
    }

    private Reply dynamicList(Request r, int onlyUser) {
        User me = me(r);
        int offset = r.num(0, "offset");
        int size = r.num(10, "pageSize");
        boolean followed = "1".equals(r.str("type")) || r.path.endsWith("attention");
        JsonArray list = new JsonArray();
        int seen = 0;
        for (Dynamic d : dynamics) {
            if (onlyUser != 0 && d.uid != onlyUser) continue;
            if (followed && !follows.contains(me.id + ">" + d.uid)) continue;
            if (seen++ < offset) continue;
            if (list.size() == size) break;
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
            o.addProperty("praise", d.praise.size());
            o.addProperty("is_praise", d.praise.contains(me.id) ? 1 : 0);
            o.addProperty("is_follow", follows.contains(me.id + ">" + d.uid) ? 1 : 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("offset", offset + list.size());
        return Reply.ok(out);
    }

    private Reply praise(Request r) {
        User me = me(r);
        int id = r.num(0, "target_id");
        for (Dynamic d : dynamics) {
            if (d.id == id) {
                if ("1".equals(r.str("hand"))) d.praise.add(me.id);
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
        if (on) follows.add(me.id + ">" + other);
        else follows.remove(me.id + ">" + other);
        return Reply.ok(new JsonObject());
    }

    private Reply followValid(Request r) {
        User me = me(r);
        int other = r.num(0, "followedUserId");
        JsonObject d = new JsonObject();
        d.addProperty("followInd", follows.contains(me.id + ">" + other));
        d.addProperty("isFollow", follows.contains(me.id + ">" + other) ? 1 : 0);
        return Reply.ok(d);
    }

    private Reply myFollow(Request r) {
        User me = me(r);
        JsonArray list = new JsonArray();
        for (String f : follows) {
            if (f.startsWith(me.id + ">")) list.add(userJson(users.get(Integer.parseInt(f.substring(f.indexOf('>') + 1)))));
        }
        return Reply.ok(list);
    }

    // ---- wallet and recharge

    private Reply wallet(Request r) {
        User u = me(r);
        int power = 0;
        for (Order o : orders.values()) {
            if (o.uid == u.id && o.paid) power += (int) (Double.parseDouble(o.amount) * 10);
        }
        JsonObject d = new JsonObject();
        d.addProperty("power", power);
        d.addProperty("magnet", 0);
        d.addProperty("star", 0);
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

    private static final int[] GOODS_PRICES = {6, 30, 98, 298};

    private Reply goods(Request r) {
        me(r);
        JsonArray list = new JsonArray();
        for (int i = 0; i < GOODS_PRICES.length; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("id", i + 1);
            g.addProperty("price", GOODS_PRICES[i]);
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
            else u.wishStars += (int) t[4];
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
            m.addProperty("userType", u == null ? "" : u.id == room.uid ? "2" : "101");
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
        me(r);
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
        d.addProperty("mizuan", "0");
        d.addProperty("star", "0");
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
                o.addProperty("userStatus", roomOf(u) != null ? 3 : 1);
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
        for (String k : new String[]{"tagType", "content", "image", "isRoom", "roomId", "roomName", "roomType", "roomSlogan", "audio"}) {
            if (r.params.has(k)) card.add(k, r.params.get(k));
        }
        card.addProperty("openUserInfo", 1);
        origami.put(u.id, card);
        return Reply.ok(new JsonObject());
    }

    private Reply myOrigami(Request r) {
        JsonObject card = origami.get(me(r).id);
        if (card == null) throw new Failure("还没有放出折纸");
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
            all.add(e.getValue());
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) list.add(all.get(i));
        return Reply.ok(list);
    }

    // METHODS-ROOMS

    // METHODS-DYNAMICS

    // METHODS-MINE

    // METHODS-MESSAGES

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
        o.addProperty("roomStatus", "1");
        o.addProperty("hot", room.online.size());
        o.addProperty("microphone", 8);
        o.addProperty("backgroundImg", "");
        o.addProperty("createdAt", room.createdAt);
        JsonArray mics = new JsonArray();
        for (int id : room.mics.values()) mics.add(users.get(id).headimgurl);
        o.add("micList", mics);
        return o;
    }

    private JsonObject member(Room room, User u) {
        JsonObject o = userJson(u);
        o.addProperty("onlineInd", room.online.contains(u.id));
        o.addProperty("userType", u.id == room.uid ? "owner" : "member");
        return o;
    }

    private JsonObject roomDetail(Room room, User me, boolean needPass) {
        JsonObject d = new JsonObject();
        d.add("roomInfo", roomInfo(room));
        JsonObject owner = userJson(users.get(room.uid));
        d.add("owner", owner);
        d.addProperty("userType", me.id == room.uid ? "owner" : "member");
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
        return d;
    }

    private static JsonObject dict(String code, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("value", value);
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
