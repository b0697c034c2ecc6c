package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.um.qianqian.activity.GameAddActivity;
import com.um.qianqian.activity.MainActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.mine.MoneyActivity;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.base.BaseWebActivity;
import com.um.qianqian.base.CompWebViewActivity;
import com.um.qianqian.base.PayWebViewActivity;
import com.um.qianqian.bean.GetUserCardInfoEntity;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.popup.GenderFilterPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.Backend;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The find tab, the skills of the mine tab, the web screens, the invite and rank screens, each run from the app's
 * start as a user runs it: the people of the find tab (a row opens their home page, 找TA / 去聊天 enter the room of
 * the card / the room they are in, 打招呼 opens a chat after the real-name check, the gender filter); applying for a
 * skill and withdrawing it; the pay, help and activity pages calling the app through their JS bridge; a friend who
 * signed up with the invite code; the week's rank.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    /** A fresh install: no setting that an earlier test's run saved (the settings object outlives a test). */
    @Before
    public void freshInstall() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void findListOpensHomePageFindsARoomAndSaysHiAfterTheRealNameCheck() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            // 阿月 put up a card for her room; 小北 a card about himself
            CommonModel yue = account(server, "13800000002", "阿月", 2);
            yue.create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
            String roomId = myRoomId(server);
            yue.origami_add(0, 0, 2, "来聊天", "", 1, roomId, "阿月的房间", "1", "来聊天", "", 0, 1, 0, 0, 0, 0).blockingFirst();
            CommonModel bei = account(server, "13800000003", "小北", 1);
            int beiId = lastId;
            bei.origami_add(0, 0, 2, "找人一起唱歌", "", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();

            Activity main = StartApp.start(server, false).get(2);
            RecyclerView list = findTab(main);
            StartApp.waitFor(() -> list.getChildCount() == 2);
            View room = list.getChildAt(0), bei2 = list.getChildAt(1);
            assertEquals("聊天-阿月的房间", ((TextView) room.findViewById(R.id.dy_name_text)).getText().toString());
            assertEquals(View.VISIBLE, room.findViewById(R.id.out_zhaota).getVisibility());
            assertEquals("小北", ((TextView) bei2.findViewById(R.id.dy_name_text)).getText().toString());
            assertEquals("找人一起唱歌", ((TextView) bei2.findViewById(R.id.dy_content_tv)).getText().toString());
            assertEquals(View.VISIBLE, bei2.findViewById(R.id.out_sayhi).getVisibility());

            // a row opens its author's home page
            StartApp.tap(bei2);
            Activity home = StartApp.openNext();
            assertTrue(home instanceof PersonalHomepageActivity);
            assertEquals(beiId, home.getIntent().getIntExtra("from_uid", 0));

            // saying hi needs the real-name check first: its dialog shows, no chat opens
            StartApp.tap(bei2.findViewById(R.id.out_sayhi));
            StartApp.waitFor(() -> showing(IdAuthDialog.class) != null);
            showing(IdAuthDialog.class).dismiss();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

            // 找TA enters the room of the card
            Thread.sleep(3100); // a room is entered at most once in three seconds (the login tap counts)
            StartApp.tap(room.findViewById(R.id.out_zhaota));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity entered = StartApp.openNext();
            assertEquals("阿月的房间", ((TextView) entered.findViewById(R.id.textName)).getText().toString());
            assertEquals(roomId, ((JsonPrimitive) call(server, "/qy-room/api/room/getUserInRoomId")).getAsString());
        } finally {
            stop(server);
        }
    }

    @Test
    public void joinTheRoomSomeoneIsInAndSayHiOnceRealNamed() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            // 阿月 is in her room now; 小北 is in none
            CommonModel yue = account(server, "13800000002", "阿月", 2);
            yue.create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
            String roomId = myRoomId(server);
            yue.enter_room(roomId, "").blockingFirst();
            yue.origami_add(0, 0, 1, "开黑来", "", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();
            CommonModel bei = account(server, "13800000003", "小北", 1);
            int beiId = lastId;
            bei.origami_add(0, 0, 2, "找人一起唱歌", "", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();
            account(server, StartApp.PHONE, null, 1).userCardInfo(new GetUserCardInfoEntity("张三", "11010519491231002X")).blockingFirst();

            Activity main = StartApp.start(server, false).get(2);
            RecyclerView list = findTab(main);
            StartApp.waitFor(() -> list.getChildCount() == 2);
            View yueRow = list.getChildAt(0), beiRow = list.getChildAt(1);

            // 打招呼: the server says the user may chat; the chat with 小北 opens
            StartApp.tap(beiRow.findViewById(R.id.out_sayhi));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity chat = StartApp.openNext();
            assertTrue(chat instanceof TXMessageActivity);
            assertEquals(String.valueOf(beiId), chat.getIntent().getStringExtra("targetId"));
            assertTrue(SPUtils.getInstance().getBoolean("user_chat_valid"));

            // 去聊天 enters the room 阿月 is in
            assertEquals(View.VISIBLE, yueRow.findViewById(R.id.out_chat).getVisibility());
            Thread.sleep(3100); // a room is entered at most once in three seconds
            StartApp.tap(yueRow.findViewById(R.id.out_chat));
            StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity entered = StartApp.openNext();
            assertEquals("阿月的房间", ((TextView) entered.findViewById(R.id.textName)).getText().toString());

            // the gender filter: men only
            StartApp.tap(main.findViewById(R.id.out_quanbu));
            GenderFilterPopup filter = (GenderFilterPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            StartApp.tap(filter.getMaleTextView());
            StartApp.waitFor(() -> list.getChildCount() == 1);
            assertEquals("小北", ((TextView) list.getChildAt(0).findViewById(R.id.dy_name_text)).getText().toString());
            assertEquals("男", ((TextView) main.findViewById(R.id.tv_quanbu)).getText().toString());
        } finally {
            stop(server);
        }
    }

    @Test
    public void applyForASkillAndSeeItOnTheMineTab() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            Activity add = skillEditor(main);
            RecyclerView cards = main.findViewById(R.id.viewyouxikapian);

            // area, level and style, each from the server's list, then submit
            StartApp.tap(add.findViewById(R.id.qufu_box));
            RecyclerView areas = add.findViewById(R.id.qufu_pop_box_list);
            StartApp.waitFor(() -> areas.getChildCount() == 2);
            StartApp.tap(areas.getChildAt(1));
            StartApp.tap(add.findViewById(R.id.duanwei_box));
            RecyclerView levels = add.findViewById(R.id.duanwei_pop_box_list);
            StartApp.waitFor(() -> levels.getChildCount() == 7);
            StartApp.tap(levels.getChildAt(2));
            StartApp.tap(add.findViewById(R.id.youxifengge_box));
            RecyclerView styles = add.findViewById(R.id.youxifengge_pop_box_list);
            StartApp.waitFor(() -> styles.getChildCount() == 3);
            StartApp.tap(styles.getChildAt(0));
            StartApp.tap(add.findViewById(R.id.youxifengge_pop_box_save));
            assertEquals("QQ区", ((TextView) add.findViewById(R.id.tv_qufu)).getText().toString());
            StartApp.tap(add.findViewById(R.id.submit));
            StartApp.waitFor(add::isFinishing);

            // back on the mine tab the skill is listed, waiting for review
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
            ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                    ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
            StartApp.waitFor(() -> cards.getChildCount() == 2);
            assertEquals("王者荣耀", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_guanzhu)).getText().toString());
            assertEquals("黄金", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_quyu)).getText().toString());
            JsonObject skill = ((JsonObject) call(server, "/qy-member/api/user_home_page_new")).getAsJsonArray("skilllist").get(0).getAsJsonObject();
            assertEquals("王者荣耀", skill.get("skill_name").getAsString());
            assertEquals("黄金", skill.get("skill_level_name").getAsString());
            assertEquals("2", skill.get("gm_area_ids").getAsString());
            assertEquals(0, skill.get("status").getAsInt());

            // the card opens the application again, as the server holds it; deleting it withdraws it
            StartApp.tap(cards.getChildAt(0));
            Activity edit = StartApp.openNext();
            StartApp.waitFor(() -> "QQ区".contentEquals(((TextView) edit.findViewById(R.id.tv_qufu)).getText()));
            assertEquals("温柔", ((TextView) edit.findViewById(R.id.tv_youxifengge)).getText().toString());
            StartApp.tap(edit.findViewById(R.id.game_del));
            StartApp.waitFor(edit::isFinishing);
            assertEquals(0, ((JsonObject) call(server, "/qy-member/api/user_home_page_new")).getAsJsonArray("skilllist").size());
        } finally {
            stop(server);
        }
    }

    @Test
    public void aSkillIsNotSentWithoutALevel() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity add = skillEditor(StartApp.start(server, false).get(2));
            StartApp.tap(add.findViewById(R.id.qufu_box));
            RecyclerView areas = add.findViewById(R.id.qufu_pop_box_list);
            StartApp.waitFor(() -> areas.getChildCount() == 2);
            StartApp.tap(areas.getChildAt(0));
            StartApp.tap(add.findViewById(R.id.submit));
            assertTrue(shows(add.getWindow().getDecorView(), "请选择段位"));
            assertTrue(!add.isFinishing());
            assertEquals(0, ((JsonObject) call(server, "/qy-member/api/user_home_page_new")).getAsJsonArray("skilllist").size());
        } finally {
            stop(server);
        }
    }

    /** Whether a visible view under root shows this text. */
    private static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** From the mine tab, the skills' add tile, then the first game: its skill editor. */
    private static Activity skillEditor(Activity main) throws Exception {
        tab(main, R.id.rl_mine);
        RecyclerView cards = main.findViewById(R.id.viewyouxikapian);
        StartApp.waitFor(() -> cards.getChildCount() == 1);
        StartApp.tap(cards.getChildAt(0));
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.game_box_list);
        StartApp.waitFor(() -> games.getChildCount() == 3);
        StartApp.tap(games.getChildAt(0));
        Activity add = StartApp.openNext();
        assertTrue(add instanceof GameAddActivity);
        return add;
    }

    @Test
    public void webPagesCallTheAppThroughTheirBridge() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            account(server, "13800000002", "阿月", 2).create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
            String roomId = myRoomId(server);
            Activity main = StartApp.start(server, false).get(2);
            tab(main, R.id.rl_mine);
            StartApp.tap(main.findViewById(R.id.rl_money));
            Activity money = StartApp.openNext();
            StartApp.tap(money.findViewById(R.id.btn2));
            Activity recharge = started();
            StartApp.waitFor(() -> ((RecyclerView) recharge.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
            // quick pay opens the pay page; the page's "wallet" call opens the wallet
            StartApp.tap(recharge.findViewById(R.id.yl_btn));
            Thread.sleep(2100); // the pay button drops a tap within 2 s of another
            StartApp.tap(recharge.findViewById(R.id.tv_recharge_now));
            Activity pay = StartApp.openNext();
            assertTrue(pay instanceof PayWebViewActivity);
            assertTrue(shadowOf((WebView) pay.findViewById(R.id.wv_view)).getLastLoadedUrl().startsWith("https://pay.example/#/pages/quickpar/index?token="));
            js(pay, "jumpToWallet");
            Activity wallet = StartApp.openNext();
            assertTrue(wallet instanceof MoneyActivity);

            // the wallet's help page: its "recharge" call asks the server which recharge screen to open
            StartApp.waitFor(() -> {
                StartApp.tap(wallet.findViewById(R.id.tv_bar_right));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Activity help = StartApp.openNext();
            assertEquals(BaseWebActivity.class, help.getClass());
            js(help, "jumpToRecharge");
            assertTrue(started() instanceof NengLiangActivity);

            // an activity page handed to the main screen (current_pos 3) opens with the token; its "room" call enters the room
            Intent push = new Intent(main, MainActivity.class).putExtra("current_pos", 3).putExtra("current_url", "https://hd.example/#/pages/ticket/index?from=push");
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, push);
            Activity page = StartApp.openNext();
            assertEquals(CompWebViewActivity.class, page.getClass());
            assertTrue(page.getIntent().getStringExtra("url").startsWith("https://hd.example/#/pages/ticket/index?from=push&token="));
            js(page, "jumpToChatroom", Integer.parseInt(roomId));
            Activity room = started();
            assertEquals("阿月的房间", ((TextView) room.findViewById(R.id.textName)).getText().toString());
            assertEquals(roomId, ((JsonPrimitive) call(server, "/qy-room/api/room/getUserInRoomId")).getAsString());
        } finally {
            stop(server);
        }
    }

    @Test
    public void invitedFriendIsListedWithTheInviteCodeAndTheRankOpens() throws Exception {
        BackendServer server = BackendServer.startForApp(0);
        try {
            Activity main = StartApp.start(server, false).get(2);
            // a friend signs up on their phone with the user's invite code
            String code = ((JsonObject) call(server, "/qy-member/api/get_invite_code")).get("invite_code").getAsString();
            CommonModel friend = StartApp.signIn(server, "13800000004");
            RegisterEntity entity = new RegisterEntity();
            entity.setPhone("13800000004");
            entity.setNickName("小南");
            entity.setSex(2);
            entity.setUserInviteCode(code);
            friend.register(entity).blockingFirst();

            tab(main, R.id.rl_mine);
            StartApp.tap(main.findViewById(R.id.more));
            StartApp.tap(main.findViewById(R.id.rlt_invite_friends));
            Activity invite = StartApp.openNext();
            StartApp.waitFor(() -> code.contentEquals(((TextView) invite.findViewById(R.id.txt_yqm)).getText()));
            RecyclerView friends = invite.findViewById(R.id.rv_invite_list);
            StartApp.waitFor(() -> friends.getChildCount() == 1);
            assertEquals("小南", ((TextView) friends.getChildAt(0).findViewById(R.id.txt_nick)).getText().toString());

            // the home tab's rank button opens this week's rank, as the server answers it
            StartApp.tap(main.findViewById(R.id.rl_chat));
            StartApp.tap(main.findViewById(R.id.head_img));
            Activity rank = StartApp.openNext();
            StartApp.waitFor(() -> "本周榜单".contentEquals(((TextView) rank.findViewById(R.id.txt_rank_desc)).getText()));
        } finally {
            stop(server);
        }
    }

    /** The page calls the app through the object the screen registered as "androidJS". */
    private static void js(Activity web, String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.wv_view)).getJavascriptInterface("androidJS");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) m.invoke(bridge, args);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app starts after a network reply. */
    private static Activity started() throws Exception {
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return StartApp.openNext();
    }

    /** Taps the find tab; gives the people list. */
    private static RecyclerView findTab(Activity main) throws InterruptedException {
        tab(main, R.id.rl_expansion);
        return main.findViewById(R.id.viewlist_list);
    }

    /** Taps a tab once MainActivity has opened its first one (the start's initInfo reply picks it). */
    private static void tab(Activity main, int id) throws InterruptedException {
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        StartApp.tap(main.findViewById(id));
    }

    /** Another user, signed up on their own phone. */
    private static CommonModel account(BackendServer server, String phone, String nick, int sex) {
        CommonModel model = StartApp.signIn(server, phone);
        if (nick == null) return model; // signs up at the start
        lastId = Integer.parseInt(StartApp.signUp(model, phone, nick, sex).getData().getUid());
        return model;
    }

    /** The id of the user account() signed up last. */
    private static int lastId;

    /** The server's answer to a call of the user who signed in last (decrypted). */
    private static Object call(BackendServer server, String path) {
        return server.backend().call(path, new Backend.Request(path, new JsonObject(), null)).data;
    }

    private static String myRoomId(BackendServer server) {
        return ((JsonObject) call(server, "/qy-room/api/get_my_room")).getAsJsonObject("roomInfo").get("roomId").getAsString();
    }

    private static Dialog showing(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    private static void stop(BackendServer server) {
        server.stop();
        System.clearProperty(BackendHosts.PROPERTY);
    }
}
