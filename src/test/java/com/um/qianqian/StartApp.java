package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.internal.policy.DecorView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.dialog.PrivacyPolicyDialog;
import com.um.qianqian.fragment.MainHomeFragmentBefore;
import com.um.qianqian.fragment.RecomHomeFragment;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.Backend;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.MyUtil;
import com.um.qianqian.utils.RunningInEmulatorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Retrofit;

/**
 * The app's start: runs the launcher activity under Robolectric as a phone launches it, with the
 * local backend on loopback, agrees to the privacy policy, logs in by SMS code with an account the
 * server knows, and shows each screen it reaches (its texts, and target/screens/N-Name.png).
 * Run: mvn -q test-compile exec:java
 */
public class StartApp {

    static final String PHONE = "13800000001";
    /** MainActivity's five tabs. */
    static final int[] TABS = {R.id.rl_expansion, R.id.rl_square, R.id.rl_chat, R.id.rl_message, R.id.rl_mine};

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            StartApp.start(true);
        }
    }

    /** Runs the start and gives the activities it reached, in order. */
    static List<Activity> start(boolean show) throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            return start(server, show);
        } finally {
            stop(server);
        }
    }

    /** The start against a running server; MainActivity, the last screen, stays open for the next job. */
    static List<Activity> start(BackendServer server, boolean show) throws Exception {
        asPhone();
        freshProcess();
        List<Activity> screens = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("868027041234567");
        signUp(signIn(server, PHONE), PHONE, "千芊", 1); // an account that already exists on the server

        ActivityController<? extends Activity> lunch = launch(screens, show);

        // LoginActivity: type the phone, get a code, enter it, tick the agreement, log in.
        ActivityController<? extends Activity> login = next(app, lunch, screens, show);
        Activity a = login.get();
        allowAsked(a);
        ((EditText) a.findViewById(R.id.edt_login_name)).setText(PHONE);
        tap(a.findViewById(R.id.textSend));
        waitFor(() -> server.backend().sentCode(PHONE) != null);
        ((EditText) a.findViewById(R.id.edit_code)).setText(server.backend().sentCode(PHONE));
        if (!a.findViewById(R.id.rl_agreement).isSelected()) {
            tap(a.findViewById(R.id.rl_click_agreement));
        }
        tap(a.findViewById(R.id.btn_ok));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        // MainActivity with its five tabs.
        next(app, login, screens, show);
        return screens;
    }

    /**
     * The launcher starts LunchActivity in a new process, as the device's Build fields stand (a
     * test sets them), and the user agrees to the privacy policy; gives the screen.
     */
    static Activity launch() throws Exception {
        freshProcess();
        return launch(new ArrayList<>(), false).get();
    }

    /** LunchActivity, started by the launcher, shows the privacy policy; agreeing goes on. */
    private static ActivityController<? extends Activity> launch(List<Activity> screens, boolean show) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<? extends Activity> lunch = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), screens, show);
        waitFor(() -> showing(PrivacyPolicyDialog.class) != null);
        Dialog privacy = showing(PrivacyPolicyDialog.class);
        if (show) show("privacy", privacy.getWindow().getDecorView(), screens.size());
        tap(privacy.findViewById(R.id.tv_policy_query));
        return lunch;
    }

    /** The system asks for what the screen requested (the phone state, for the device id); the user allows it. */
    static void allowAsked(Activity a) {
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        if (ask != null) {
            shadowOf(a.getApplication()).getNextStartedActivity(); // the system's permission prompt
            shadowOf(a.getApplication()).grantPermissions(ask.requestedPermissions);
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        }
    }

    /** Waits for the screen the app starts (after a network reply) and opens it. */
    static Activity openWhenStarted() throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return openNext();
    }

    /** Opens the screen that the app started last, as the system does, over the ones still open. */
    static Activity openNext() throws Exception {
        return openNextController().get();
    }

    /** The same, giving its controller, to end the screen as the system does. */
    static ActivityController<? extends Activity> openNextController() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return open(intent, new ArrayList<>(), false);
    }

    /**
     * What a new process starts with: the statics that an earlier start in this JVM left behind are
     * reset (tests run one after another in one JVM, a phone starts the app in a new process); the
     * app holds what its install gave it.
     */
    static void freshProcess() throws Exception {
        installed();
        // a tap that threw leaves ButterKnife's click guard shut: its re-opening was posted to a reset looper
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(MyUtil.class, "lastClickTime", 0L);
        LoginSession.clearLoginData();
        LoginSession.token = "";
        ReflectionHelpers.setStaticField(V2TIMManager.class, "loginUser", null);
        for (String list : new String[]{"sdkListeners", "msgListeners", "groupListeners", "conversationListeners"}) {
            ReflectionHelpers.<List<?>>getField(V2TIMManager.getInstance(), list).clear();
        }
        for (String map : new String[]{"profiles", "groups", "conversations", "blackLists", "receiveOpts"}) {
            ReflectionHelpers.<Map<?, ?>>getStaticField(V2TIMManager.class, map).clear();
        }
        io.rong.imkit.RongIM.getInstance().logout();
        // no room is open or minimised in a new process
        RoomBaseActivity.mMicrophone = new ArrayList<>();
        RoomBaseActivity.isStart = false;
        RoomBaseActivity.isMin = false;
        RoomBaseActivity.mContext = null;
        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
        NewRoomKaiHeiRoomActivity.mContext = null;
        NewRoomKaiHeiRoomActivity.mRoomContext = null;
        ReflectionHelpers.setStaticField(RunningInEmulatorManager.class, "mInstance", null);
        // nor screens of an earlier start subscribed to the app's event bus (they would call their own servers)
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * The installer grants the install-time permissions that the manifest declares (the platform's
     * normal ones); the runtime ones wait for the user.
     */
    static void installed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> declared = Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        String ns = "http://schemas.android.com/apk/res/android";
        XmlResourceParser platform = Resources.getSystem().getAssets().openXmlResourceParser("AndroidManifest.xml");
        for (int e = platform.next(); e != XmlPullParser.END_DOCUMENT; e = platform.next()) {
            if (e == XmlPullParser.START_TAG && "permission".equals(platform.getName()) && declared.contains(platform.getAttributeValue(ns, "name"))
                    && (platform.getAttributeIntValue(ns, "protectionLevel", 0) & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_NORMAL) {
                shadowOf(app).grantPermissions(platform.getAttributeValue(ns, "name"));
            }
        }
    }

    /** What a phone reports about itself (the emulator check reads these). */
    static void asPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Redmi");
        ShadowBuild.setModel("M2012K11AC");
        ShadowBuild.setDevice("haydn");
        ShadowBuild.setProduct("haydn");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setFingerprint("Redmi/haydn/haydn:12/SKQ1.211006.001/V13.0.3.0.SKKCNXM:user/release-keys");
        // its media player plays what the app hands it (the calls' ring), a second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A user signs in on their own phone with the code the server sent; the model makes their later
     * calls, with the token of this login (the app's client, whose own session token it replaces).
     */
    static CommonModel signIn(BackendServer server, String phone) {
        Retrofit app = ReflectionHelpers.getField(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager(), "mRetrofit");
        String[] token = {""};
        OkHttpClient client = ((OkHttpClient) app.callFactory()).newBuilder().addInterceptor(chain -> chain.proceed(token[0].isEmpty()
                ? chain.request().newBuilder().removeHeader("Authorization").build()
                : chain.request().newBuilder().header("Authorization", "Bearer " + token[0]).build())).build();
        CommonModel model = new CommonModel(new RepositoryManager(app.newBuilder().client(client).build()));
        model.sendCode(phone, Constant.CODE_TYPE_LOGIN).blockingFirst();
        token[0] = model.loginByCode(phone, "", 2, "", server.backend().sentCode(phone), 1).blockingFirst().getData().getAccess_token();
        return model;
    }

    /** The user signed in with this model signs up; gives the server's answer. */
    static LoginBean signUp(CommonModel model, String phone, String nickname, int sex) {
        RegisterEntity entity = new RegisterEntity();
        entity.setPhone(phone);
        entity.setNickName(nickname);
        entity.setSex(sex);
        return model.register(entity).blockingFirst();
    }

    /** Another user, on their own phone, signs up; gives the token of their login. */
    static String otherUser(BackendServer server, String phone, String nickname, int sex) {
        return signUp(signIn(server, phone), phone, nickname, sex).getData().getAccess_token();
    }

    /** What the server answers a call made with this token (a login's access token). */
    static Backend.Reply call(BackendServer server, String token, String path, JsonObject params) {
        return server.backend().call(path, new Backend.Request(path, params, token));
    }

    /** What the server answers a call of the user signed in on this phone (the app's own token). */
    static Backend.Reply call(BackendServer server, String path, JsonObject params) {
        return call(server, LoginSession.getLoginData().getToken(), path, params);
    }

    /** The user id of the login with this token, as the server has it. */
    static int uid(BackendServer server, String token) {
        return call(server, token, "/qy-member/api/get_user_info", params()).data.getAsJsonObject().get("uid").getAsInt();
    }

    /** The id of the room that the user of this token owns. */
    static String myRoomId(BackendServer server, String token) {
        return call(server, token, "/qy-room/api/get_my_room", params()).data.getAsJsonObject().getAsJsonObject("roomInfo").get("roomId").getAsString();
    }

    /** Another FM host, 阿月 on this phone number, in her own FM room with PK switched on and waiting for a match. */
    static void fmHostWaitingForPk(BackendServer server, String phone) {
        String host = otherUser(server, phone, "阿月", 2);
        call(server, host, "/qy-room/api/create_room", params("roomName", "阿月电台", "roomType", "3"));
        String hers = myRoomId(server, host);
        call(server, host, "/qy-room/api/room/fm/pk/switchCtl", params("roomId", hers, "status", "1"));
        call(server, host, "/qy-room/api/room/fm/pk/changePkAction", params("roomId", hers, "pkAction", "1"));
    }

    /** The id of the room that the user signed in on this phone owns. */
    static String myRoomId(BackendServer server) {
        return myRoomId(server, LoginSession.getLoginData().getToken());
    }

    /** The room the user signed in on this phone is in, as the server has it ("" for none). */
    static String inRoom(BackendServer server) {
        return call(server, "/qy-room/api/room/getUserInRoomId", params()).data.getAsString();
    }

    /** The real-name check of the user signed in on this phone passes: its commit as the app sends it. */
    static void verifyRealName(BackendServer server) {
        Backend.Reply reply = call(server, "/qy-member/api/user_card_commit", params("name", "张三", "idno", "11010519491231002X"));
        if (reply.code != 1) throw new AssertionError(reply.message);
    }

    /** A recharge of this amount by the user of this token, its order paid (only a test may pay one). */
    static void paidRecharge(BackendServer server, String token, int rechargeAmount) {
        JsonObject order = call(server, token, "/qy-capital/user-recharge/recharge/crtOrder", params("rechargeAmount", String.valueOf(rechargeAmount))).data.getAsJsonObject();
        server.backend().markPaid(order.get("orderNo").getAsString());
    }

    /** Another user, on their own phone, with this much energy paid for (by the test); gives their token. */
    static String giver(BackendServer server, String phone, String nickname, int energy) {
        String token = otherUser(server, phone, nickname, 2);
        paidRecharge(server, token, energy * 10);
        return token;
    }

    /** The giver sends gifts to the user signed in on this phone, in a room ("" for none). */
    static void sendGifts(BackendServer server, String token, String giftId, int count, String roomId) {
        JsonObject p = params("giftId", giftId, "giftCount", String.valueOf(count), "roomId", roomId);
        JsonArray to = new JsonArray();
        to.add(LoginSession.getLoginData().getUserId());
        p.add("receiveUserIds", to);
        assertEquals(1, call(server, token, "/qy-prop/userGift/buyAndSendGiftByUsers", p).code);
    }

    /**
     * The phone's user (real name checked) has a room of this type and name; after the start he taps it in the
     * chat-room tab's hot list and the room opens.
     */
    static Activity enterOwnRoom(BackendServer server, String name, String type) throws Exception {
        String token = otherUser(server, PHONE, "千芊", 1);
        assertEquals(1, call(server, token, "/qy-member/api/user_card_commit", params("name", "张三", "idno", "11010519491231002X")).code);
        assertEquals(1, call(server, token, "/qy-room/api/create_room", params("roomName", name, "roomType", type)).code);
        Activity main = start(server, false).get(2);
        waitFor(() -> SPUtils.getInstance().getInt("real_name_status") == 3);
        // storage and microphone were allowed before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity room = openHotRoom(main, name);
        String roomId = myRoomId(server);
        waitFor(() -> roomId.equals(inRoom(server)));
        return room;
    }

    /** On the chat-room tab, the user taps the room of this name in the hot list; the room opens. */
    static Activity openHotRoom(Activity main, String name) throws Exception {
        tap(main.findViewById(R.id.rl_chat));
        waitFor(() -> hotList(main) != null && rowOf(hotList(main), name) != null);
        tap(later(rowOf(hotList(main), name), 3100));
        return openWhenStarted();
    }

    /** The seats of this room have been read. */
    static boolean seatsOf(String roomId) {
        return RoomBaseActivity.mMicrophone.size() > 0 && roomId.equals(RoomBaseActivity.mMicrophone.get(0).getRoomId());
    }

    /** The owner taps the empty seat 2 once the room's seats are read; the seat shows him. */
    static void takeSeat2(Activity room, String roomId) throws Exception {
        waitFor(() -> seatsOf(roomId));
        tap(later(room.findViewById(R.id.img2)));
        waitFor(() -> "千芊".contentEquals(((TextView) room.findViewById(R.id.text2)).getText()));
    }

    /** The hot page's room list on the chat-room tab. */
    static RecyclerView hotList(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragmentBefore) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    if (page instanceof RecomHomeFragment && page.getView() != null) return page.getView().findViewById(R.id.myList1);
                }
            }
        }
        return null;
    }

    /** The list's row that shows this text, or null. */
    static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The visible text view under v that holds this text, or null. */
    static TextView withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The text view under root that shows just this text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view with this id on the shown page of this fragment class. */
    static View inFragment(Activity main, Class<?> fragment, int id) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError(fragment.getSimpleName() + " not shown");
    }

    /** Taps a tab once MainActivity has opened its first one (the start's initInfo reply picks it). */
    static void tab(Activity main, int id) throws InterruptedException {
        waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        tap(main.findViewById(id));
    }

    /** A user's next tap comes a moment later (the room ignores taps less than a second apart). */
    static View later(View view) throws InterruptedException {
        return later(view, 1100);
    }

    /** The next tap comes this much later (the list of rooms ignores taps less than three seconds apart). */
    static View later(View view, long millis) throws InterruptedException {
        long at = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > at);
        return view;
    }

    /** A recharge of this amount by the user signed in on this phone, its order paid. */
    static void paidRecharge(BackendServer server, int rechargeAmount) {
        paidRecharge(server, LoginSession.getLoginData().getToken(), rechargeAmount);
    }

    /** A call's parameters from name, value pairs. */
    static JsonObject params(String... pairs) {
        JsonObject p = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) p.addProperty(pairs[i], pairs[i + 1]);
        return p;
    }

    /**
     * What find gives for the last shown window over the screens (a dialog or popup window still showing) for which
     * it gives something (the teen-mode prompt or a loading dialog may show after the one looked for), or null.
     */
    private static <T> T inWindows(Function<View, T> find) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            T found = ((WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    ? null : find.apply(windows.get(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The last shown dialog of this class that is still showing, or null. */
    static Dialog showing(Class<? extends Dialog> cls) {
        return inWindows(root -> {
            Object dialog = root instanceof DecorView ? ReflectionHelpers.<Window>getField(root, "mWindow").getCallback() : null;
            return cls.isInstance(dialog) ? (Dialog) dialog : null;
        });
    }

    /** The view with this id in the last shown dialog or popup window that holds one and is still showing, or null. */
    static <T extends View> T inDialogs(int id) {
        return inWindows(root -> root.<T>findViewById(id));
    }

    /**
     * Each job test's local backend: the test is a fresh install (no saved settings; the settings
     * object outlives a test) on a fresh server, whose address goes to the app; stopped after it.
     */
    static class AppServer extends ExternalResource {
        BackendServer server;

        @Override
        protected void before() throws Exception {
            SPUtils.getInstance().clear();
            server = BackendServer.startForApp(0);
        }

        /** The process ends: its screens are destroyed (their requests, timers and subscriptions end with them). */
        @Override
        protected void after() {
            for (ActivityController<? extends Activity> screen : opened) {
                for (Runnable step : new Runnable[] {screen::pause, screen::stop, screen::destroy}) {
                    try {
                        if (!screen.get().isDestroyed()) step.run();
                    } catch (Throwable ignored) {
                        // a screen that fails a step ends with the process all the same
                    }
                }
            }
            opened.clear();
            stop(server);
        }
    }

    /** Stops the backend; the next test starts the app anew, as a new process would. */
    static void stop(BackendServer server) {
        server.stop();
        System.clearProperty(BackendHosts.PROPERTY);
    }

    /** Ends the current screen as the system does after finish() and opens the one it started. */
    private static ActivityController<? extends Activity> next(Application app, ActivityController<? extends Activity> current,
                                                               List<Activity> screens, boolean show) throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(current.get().getClass().getSimpleName() + " started no screen");
        }
        current.pause().stop().destroy();
        return open(intent, screens, show);
    }

    /** The screens this test opened, ended with its process. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Opens a screen by its intent, as the system does (for screens that the test starts itself). */
    static Activity open(Intent intent) throws Exception {
        return open(intent, new ArrayList<>(), false).get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent, List<Activity> screens, boolean show) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        screens.add(controller.get());
        if (show) show(cls.getSimpleName(), controller.get().getWindow().getDecorView(), screens.size());
        return controller;
    }

    /** A user's tap; the next one comes after the screen has handled it. */
    /** A finger scrolls the list to its end, then pulls it further up (the list's load-more). */
    static void pullUp(RecyclerView list) {
        list.scrollBy(0, 100000);
        ViewGroup layout = (ViewGroup) list.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float[] path = {y, y - 40, y - 400, y - 800};
        for (int i = 0; i <= path.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == path.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, path[Math.min(i, path.length - 1)], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    private static void show(String name, View root, int n) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + name);
        texts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            File png = new File("target/screens/" + n + "-" + name + ".png");
            png.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i));
            }
        }
    }
}
