package com.um.qianqian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.jess.arms.utils.ArmsUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomBaseActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.utils.Constant;
import com.um.qianqian.utils.MyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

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
            server.stop();
            System.clearProperty(BackendHosts.PROPERTY);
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

        // LunchActivity, started by the launcher, shows the privacy policy; agreeing goes on.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> lunch = open(launch, screens, show);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (show) show("privacy", privacy.getWindow().getDecorView(), screens.size());
        tap(privacy.findViewById(R.id.tv_policy_query));

        // LoginActivity: type the phone, get a code, enter it, tick the agreement, log in.
        ActivityController<? extends Activity> login = next(app, lunch, screens, show);
        Activity a = login.get();
        // The system asks for the phone state (device id); the user allows it.
        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        if (ask != null) {
            shadowOf(app).getNextStartedActivity(); // the system's permission prompt
            shadowOf(app).grantPermissions(ask.requestedPermissions);
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        }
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

    /** Opens the screen that the app started last, as the system does, over the ones still open. */
    static Activity openNext() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen started");
        }
        return open(intent, new ArrayList<>(), false).get();
    }

    /**
     * What a new process starts with: the statics that an earlier start in this JVM left behind are
     * reset (tests run one after another in one JVM, a phone starts the app in a new process).
     */
    private static void freshProcess() {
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
        // no room is open or minimised in a new process
        RoomBaseActivity.mMicrophone = new ArrayList<>();
        RoomBaseActivity.isStart = false;
        RoomBaseActivity.isMin = false;
        RoomBaseActivity.mContext = null;
        NewRoomKaiHeiRoomActivity.isRoomStart1 = false;
        NewRoomKaiHeiRoomActivity.mContext = null;
        NewRoomKaiHeiRoomActivity.mRoomContext = null;
    }

    /** What a phone reports about itself (the emulator check reads these). */
    private static void asPhone() {
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowBuild.setBrand("Redmi");
        ShadowBuild.setModel("M2012K11AC");
        ShadowBuild.setDevice("haydn");
        ShadowBuild.setProduct("haydn");
        ShadowBuild.setHardware("qcom");
        ShadowBuild.setFingerprint("Redmi/haydn/haydn:12/SKQ1.211006.001/V13.0.3.0.SKKCNXM:user/release-keys");
    }

    /** A user signs in on their own phone with the code the server sent; the model makes their later calls. */
    static CommonModel signIn(BackendServer server, String phone) {
        CommonModel model = new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager());
        model.sendCode(phone, Constant.CODE_TYPE_LOGIN).blockingFirst();
        model.loginByCode(phone, "", 2, "", server.backend().sentCode(phone), 1).blockingFirst();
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

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent, List<Activity> screens, boolean show) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        screens.add(controller.get());
        if (show) show(cls.getSimpleName(), controller.get().getWindow().getDecorView(), screens.size());
        return controller;
    }

    /** A user's tap; the next one comes after the screen has handled it. */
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
