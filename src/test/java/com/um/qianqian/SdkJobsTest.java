package com.um.qianqian;

import static com.um.qianqian.StartApp.findText;
import static com.um.qianqian.StartApp.inFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.app.AppLifecyclesImpl;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.ShareRoomEntity;
import com.um.qianqian.fragment.MessageFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.SignInServer;
import com.um.qianqian.utils.JsonUtil;

import OooOOOO.OooO00o.OooO00o.OooO00o.OooO0OO.OooO00o;
import cn.jiguang.verifysdk.cmcc.impl.CmAuthImplBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The SDK parts the app ships with, run from the app's start: one-tap login on a phone with a ready
 * China Mobile SIM on mobile data reaches the main screen as that number's user (and the login event
 * the app tracks is built by ThinkingData's EventRecord), and so does one on a China Telecom SIM
 * (whose SDK needs the network state the manifest declares); with no SIM the login screen says it got no
 * number; a room a friend shares arrives in the chat with them as its card, whose tap enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {

    private static final String SIM_PHONE = "13900000009";

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();
    private SignInServer signIn;

    @Before
    public void startSignIn() throws Exception {
        signIn = SignInServer.startForApp(0);
    }

    @After
    public void stopSignIn() {
        signIn.stop();
    }

    @Test
    public void oneTapLoginOnAReadySimEntersAsThatNumbersUser() throws Exception {
        StartApp.signUp(StartApp.signIn(app.server, SIM_PHONE), SIM_PHONE, "小九", 1);
        Activity login = toLoginScreen("46000", SIM_PHONE);
        StartApp.tap(login.findViewById(R.id.tv_login_by_mine_phone));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity main = StartApp.openNext();
        assertTrue(main instanceof MainActivity);
        assertEquals(SIM_PHONE, LoginSession.getLoginData().getPhone());

        // the app's login event, as ThinkingData's EventRecord builds it
        List<JSONObject> events = ReflectionHelpers.getField(AppLifecyclesImpl.instance, "events");
        JSONObject event = null;
        for (JSONObject e : events) {
            if ("successfully_login".equals(e.optString("#event_name"))) event = e;
        }
        assertNotNull(event);
        assertEquals("track", event.getString("#type"));
        assertEquals(String.valueOf(LoginSession.getLoginData().getUserId()), event.getString("#account_id"));
        assertEquals("手机号码登录一键登录", event.getJSONObject("properties").getString("login_method"));
        assertTrue(event.getJSONObject("properties").has("#zone_offset"));
    }

    @Test
    public void oneTapLoginOnAChinaTelecomSimEntersAsThatNumbersUser() throws Exception {
        StartApp.signUp(StartApp.signIn(app.server, "18900000003"), "18900000003", "小三", 1);
        Activity login = toLoginScreen("46003", "18900000003");
        StartApp.tap(login.findViewById(R.id.tv_login_by_mine_phone));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(StartApp.openNext() instanceof MainActivity);
        assertEquals("18900000003", LoginSession.getLoginData().getPhone());
    }

    @Test
    public void oneTapLoginWithoutSimSaysNoNumber() throws Exception {
        Activity login = toLoginScreen(null, null);
        StartApp.tap(login.findViewById(R.id.tv_login_by_mine_phone));
        StartApp.waitFor(() -> "未获取到手机号码!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aRoomSharedByAFriendShowsAsItsCardAndATapEntersIt() throws Exception {
        CommonModel yue = StartApp.signIn(app.server, "13800000002");
        String yueToken = StartApp.signUp(yue, "13800000002", "阿月", 2).getData().getAccess_token();
        yue.create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
        String roomId = StartApp.myRoomId(app.server, yueToken);
        int yueId = StartApp.uid(app.server, yueToken);
        Activity main = StartApp.start(app.server, false).get(2);

        // 阿月 shares her room to the user from her phone, as RoomFriendActivity sends it
        ShareRoomEntity share = new ShareRoomEntity();
        share.setMsgType("TIMCustomElem");
        share.setFromUserId(yueId);
        share.setToUserId(LoginSession.getLoginData().getUserId());
        ShareRoomEntity.ContentsBean contents = new ShareRoomEntity.ContentsBean();
        contents.setDesc("描述");
        ShareRoomEntity.ContentsBean.Data data = new ShareRoomEntity.ContentsBean.Data();
        data.setBusinessID("group_create");
        data.setRoomCover("cover.png");
        data.setRoomId(roomId);
        data.setVersion("1");
        data.setRoomName("阿月的房间");
        data.setRoomUid(String.valueOf(yueId));
        contents.setData(JsonUtil.toJson(data));
        share.setContents(contents);
        assertEquals(1, StartApp.call(app.server, yueToken, "/qy-room/api/feign/im/sendPointMsgCustom",
                new Gson().toJsonTree(share).getAsJsonObject()).code);
        // and a ticket-activity card ("car"), its page at jumpUrl
        String jumpUrl = "https://hd.example/#/pages/ticket/index?id=7";
        contents.setData("{\"businessID\":\"car\",\"title\":\"周末车票\",\"content\":\"满员发车\",\"jumpUrl\":\"" + jumpUrl + "\"}");
        assertEquals(1, StartApp.call(app.server, yueToken, "/qy-room/api/feign/im/sendPointMsgCustom",
                new Gson().toJsonTree(share).getAsJsonObject()).code);

        // the chat with 阿月, opened from the message tab's search, shows the card
        StartApp.tap(main.findViewById(R.id.rl_message));
        StartApp.tap(inFragment(main, MessageFragment.class, R.id.rl_search));
        Activity people = StartApp.openNext();
        ((EditText) people.findViewById(R.id.et_search)).setText("阿月");
        RecyclerView list = people.findViewById(R.id.rv_message_search);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1);
        StartApp.tap(list.getChildAt(0));
        Activity chat = StartApp.openNext();
        assertTrue(chat instanceof TXMessageActivity);
        View page = chat.findViewById(R.id.conversation_view);
        TextView name = findText(page, "阿月的房间");
        assertNotNull(name);
        assertEquals("ID:" + roomId, ((TextView) ((ViewGroup) name.getParent()).findViewById(R.id.tv_custom_message_room_id)).getText().toString());
        TextView ticket = findText(page, "周末车票");
        assertNotNull(ticket);

        // a tap on the ticket card hands its page to the main screen, which opens it with the token
        StartApp.tap((View) ticket.getParent().getParent());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Activity web = StartApp.openNext();
        assertEquals(CompWebViewActivity.class, web.getClass());
        assertTrue(web.getIntent().getStringExtra("url").startsWith(jumpUrl + "&token="));

        // a tap on the card hands the room to the main screen, which enters it
        Thread.sleep(3100); // a room is entered at most once in three seconds (the login tap counts)
        StartApp.tap((View) name.getParent().getParent());
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // a phone hands the intent to the running main screen
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, toMain);
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity room = StartApp.openNext();
        assertEquals("阿月的房间", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        assertEquals(roomId, StartApp.inRoom(app.server));
    }

    /**
     * The app's start up to the login screen on a phone whose SIM (this operator's, MCC+MNC, with
     * this number) is ready with mobile data on, or that has no SIM (null); gives the login screen.
     */
    private static Activity toLoginScreen(String simOperator, String number) throws Exception {
        boolean sim = simOperator != null;
        StartApp.asPhone();
        // a new process (StartApp.launch resets the app's statics) has none of the carrier SDKs an earlier start in
        // this JVM made, with that start's device
        ReflectionHelpers.setStaticField(CmAuthImplBase.class, "instance", null);
        ReflectionHelpers.setStaticField(OooO00o.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setImei("868027041234567");
        shadowOf(tm).setSimState(sim ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(tm).setSimOperator(sim ? simOperator : "");
        shadowOf(tm).setLine1Number(number);
        shadowOf(tm).setDataEnabled(sim);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(sim
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        StartApp.launch();
        Activity login = StartApp.openNext();
        assertTrue(login instanceof LoginActivity);
        StartApp.allowAsked(login);
        return login;
    }
}
