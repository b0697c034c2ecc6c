package com.um.qianqian;

import static com.um.qianqian.StartApp.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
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
import com.um.qianqian.bean.login.LoginBean;
import com.um.qianqian.bean.login.RegisterEntity;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.popup.GenderFilterPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.BackendServer;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The find tab, the skills of the mine tab, the web screens and the invite screen, each run from the app's
 * start as a user runs it: the people of the find tab (a row opens their home page, 找TA / 去聊天 enter the room of
 * the card / the room they are in, 打招呼 opens a chat after the real-name check, the gender filter); applying for a
 * skill and withdrawing it; the pay, help and activity pages calling the app through their JS bridge; a friend who
 * signed up with the invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    /** The find tab lists the people's cards; a row opens its author's home page. */
    @Test
    public void theFindListShowsTheCardsAndARowOpensItsAuthorsHomePage() throws Exception {
        cardOfARoomAndOfAPerson(app.server);
        int beiId = lastId;
        StartApp.call(app.server, lastToken, "/qy-member/api/edit_user_info", StartApp.params("my_labels", "", "ta_labels", "1,2,3"));
        RecyclerView list = findTab(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> list.getChildCount() == 2);
        View room = list.getChildAt(0), bei = list.getChildAt(1);
        assertEquals("聊天-阿月的房间", ((TextView) room.findViewById(R.id.dy_name_text)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.out_zhaota).getVisibility());
        assertEquals("小北", ((TextView) bei.findViewById(R.id.dy_name_text)).getText().toString());
        assertEquals("找人一起唱歌", ((TextView) bei.findViewById(R.id.dy_content_tv)).getText().toString());
        assertEquals(View.VISIBLE, bei.findViewById(R.id.out_sayhi).getVisibility());
        // his card's two pictures show in its grid
        ViewGroup grid = bei.findViewById(R.id.dy_image_recyc);
        assertEquals(2, grid.getChildCount());
        assertTrue(grid.getChildAt(1).findViewById(R.id.fiv).isShown());
        StartApp.tap(bei);
        Activity home = StartApp.openNext();
        assertTrue(home instanceof PersonalHomepageActivity);
        assertEquals(beiId, home.getIntent().getIntExtra("from_uid", 0));
        // the labels he looks for, in his order
        StartApp.waitFor(() -> "萌妹/御姐/大叔".contentEquals(((TextView) home.findViewById(R.id.tv_yujian)).getText()));
    }

    /** Saying hi needs the real-name check first: its dialog shows, no chat opens. */
    @Test
    public void sayingHiWaitsForTheRealNameCheck() throws Exception {
        cardOfARoomAndOfAPerson(app.server);
        RecyclerView list = findTab(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> list.getChildCount() == 2);
        StartApp.tap(list.getChildAt(1).findViewById(R.id.out_sayhi));
        StartApp.waitFor(() -> StartApp.showing(IdAuthDialog.class) != null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** 找TA enters the room of the card. */
    @Test
    public void findTaEntersTheRoomOfTheCard() throws Exception {
        String roomId = cardOfARoomAndOfAPerson(app.server);
        RecyclerView list = findTab(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> list.getChildCount() == 2);
        Thread.sleep(3100); // a room is entered at most once in three seconds (the login tap counts)
        StartApp.tap(list.getChildAt(0).findViewById(R.id.out_zhaota));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity entered = StartApp.openNext();
        assertEquals("阿月的房间", ((TextView) entered.findViewById(R.id.textName)).getText().toString());
        assertEquals(roomId, StartApp.inRoom(app.server));
    }

    /** 打招呼 once the user's real name is checked: the server says the user may chat; the chat opens. */
    @Test
    public void sayingHiOpensAChatOnceRealNamed() throws Exception {
        someoneInARoomAndAPerson(app.server);
        int beiId = lastId;
        RecyclerView list = findTab(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> list.getChildCount() == 2);
        StartApp.tap(list.getChildAt(1).findViewById(R.id.out_sayhi));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity chat = StartApp.openNext();
        assertTrue(chat instanceof TXMessageActivity);
        assertEquals(String.valueOf(beiId), chat.getIntent().getStringExtra("targetId"));
        assertTrue(SPUtils.getInstance().getBoolean("user_chat_valid"));
    }

    /** 去聊天 enters the room the card's author is in. */
    @Test
    public void goChatEntersTheRoomTheAuthorIsIn() throws Exception {
        someoneInARoomAndAPerson(app.server);
        RecyclerView list = findTab(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> list.getChildCount() == 2);
        View yueRow = list.getChildAt(0);
        assertEquals(View.VISIBLE, yueRow.findViewById(R.id.out_chat).getVisibility());
        Thread.sleep(3100); // a room is entered at most once in three seconds (the login tap counts)
        StartApp.tap(yueRow.findViewById(R.id.out_chat));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity entered = StartApp.openNext();
        assertEquals("阿月的房间", ((TextView) entered.findViewById(R.id.textName)).getText().toString());
    }

    /** The gender filter: men only. */
    @Test
    public void theGenderFilterShowsMenOnly() throws Exception {
        someoneInARoomAndAPerson(app.server);
        Activity main = StartApp.start(app.server, false).get(2);
        RecyclerView list = findTab(main);
        StartApp.waitFor(() -> list.getChildCount() == 2);
        StartApp.tap(main.findViewById(R.id.out_quanbu));
        GenderFilterPopup filter = (GenderFilterPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StartApp.tap(filter.getMaleTextView());
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("小北", ((TextView) list.getChildAt(0).findViewById(R.id.dy_name_text)).getText().toString());
        assertEquals("男", ((TextView) main.findViewById(R.id.tv_quanbu)).getText().toString());
    }

    /** 阿月 put up a card for her room, 小北 (lastId) a card about himself with two pictures; gives her room's id. */
    private static String cardOfARoomAndOfAPerson(BackendServer server) {
        CommonModel yue = account(server, "13800000002", "阿月", 2);
        yue.create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
        String roomId = StartApp.myRoomId(server, lastToken);
        yue.origami_add(0, 0, 2, "来聊天", "", 1, roomId, "阿月的房间", "1", "来聊天", "", 0, 1, 0, 0, 0, 0).blockingFirst();
        account(server, "13800000003", "小北", 1)
                .origami_add(0, 0, 2, "找人一起唱歌", "https://images.example/a.png,https://images.example/b.png", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();
        return roomId;
    }

    /** 阿月 is in her room now and put up a card; 小北 (lastId), in no room, a card about himself; the user's real name is checked. */
    private static void someoneInARoomAndAPerson(BackendServer server) {
        CommonModel yue = account(server, "13800000002", "阿月", 2);
        yue.create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
        yue.enter_room(StartApp.myRoomId(server, lastToken), "").blockingFirst();
        yue.origami_add(0, 0, 1, "开黑来", "", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();
        account(server, "13800000003", "小北", 1)
                .origami_add(0, 0, 2, "找人一起唱歌", "", 0, "", "", "", "", "", 0, 1, 0, 0, 0, 0).blockingFirst();
        account(server, StartApp.PHONE, null, 1).userCardInfo(new GetUserCardInfoEntity("张三", "11010519491231002X")).blockingFirst();
    }

    @Test
    public void applyForASkillAndSeeItOnTheMineTab() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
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
        JsonObject skill = StartApp.call(app.server, "/qy-member/api/user_home_page_new", StartApp.params()).data.getAsJsonObject().getAsJsonArray("skilllist").get(0).getAsJsonObject();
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
        assertEquals(0, StartApp.call(app.server, "/qy-member/api/user_home_page_new", StartApp.params()).data.getAsJsonObject().getAsJsonArray("skilllist").size());
    }

    @Test
    public void aSkillIsNotSentWithoutALevel() throws Exception {
        Activity add = skillEditor(StartApp.start(app.server, false).get(2));
        StartApp.tap(add.findViewById(R.id.qufu_box));
        RecyclerView areas = add.findViewById(R.id.qufu_pop_box_list);
        StartApp.waitFor(() -> areas.getChildCount() == 2);
        StartApp.tap(areas.getChildAt(0));
        StartApp.tap(add.findViewById(R.id.submit));
        assertTrue(shows(add.getWindow().getDecorView(), "请选择段位"));
        assertTrue(!add.isFinishing());
        assertEquals(0, StartApp.call(app.server, "/qy-member/api/user_home_page_new", StartApp.params()).data.getAsJsonObject().getAsJsonArray("skilllist").size());
    }

    /** The only skill, deleted from its card, leaves the mine tab: only the add tile stays. */
    @Test
    public void aDeletedLastSkillLeavesTheMineTab() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.call(app.server, "/qy-member/api/actionApplySkillNew", StartApp.params("skill_id", "1", "skill_level_id", "3"));
        tab(main, R.id.rl_mine);
        RecyclerView cards = main.findViewById(R.id.viewyouxikapian);
        StartApp.waitFor(() -> cards.getChildCount() == 2);
        StartApp.tap(cards.getChildAt(0));
        Activity edit = StartApp.openNext();
        StartApp.waitFor(() -> "黄金".contentEquals(((TextView) edit.findViewById(R.id.tv_duanwei)).getText()));
        StartApp.tap(edit.findViewById(R.id.game_del));
        StartApp.waitFor(edit::isFinishing);
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        StartApp.waitFor(() -> cards.getChildCount() == 1);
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
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.game_box_list) != null);
        RecyclerView games = StartApp.inDialogs(R.id.game_box_list);
        StartApp.waitFor(() -> games.getChildCount() == 3);
        StartApp.tap(games.getChildAt(0));
        Activity add = StartApp.openNext();
        assertTrue(add instanceof GameAddActivity);
        return add;
    }

    /** Quick pay opens the pay page with the token and the amount; the page's "wallet" call opens the wallet. */
    @Test
    public void thePayPageCallsTheAppToOpenTheWallet() throws Exception {
        Activity money = wallet(StartApp.start(app.server, false).get(2));
        StartApp.tap(money.findViewById(R.id.btn2));
        Activity recharge = StartApp.openWhenStarted();
        StartApp.waitFor(() -> ((RecyclerView) recharge.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        StartApp.tap(recharge.findViewById(R.id.yl_btn));
        Thread.sleep(2100); // the pay button drops a tap within 2 s of another
        StartApp.tap(recharge.findViewById(R.id.tv_recharge_now));
        Activity pay = StartApp.openNext();
        assertTrue(pay instanceof PayWebViewActivity);
        String url = shadowOf((WebView) pay.findViewById(R.id.wv_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://pay.example/#/pages/quickpar/index?token=") && url.endsWith("&rechargeAmount=600"));
        js(pay, "jumpToWallet");
        assertTrue(StartApp.openNext() instanceof MoneyActivity);
    }

    /** The wallet's help page: its "recharge" call asks the server which recharge screen to open. */
    @Test
    public void theHelpPageCallsTheAppToOpenTheRecharge() throws Exception {
        Activity wallet = wallet(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> {
            StartApp.tap(wallet.findViewById(R.id.tv_bar_right));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity help = StartApp.openNext();
        assertEquals(BaseWebActivity.class, help.getClass());
        js(help, "jumpToRecharge");
        assertTrue(StartApp.openWhenStarted() instanceof NengLiangActivity);
    }

    /** An activity page handed to the main screen (current_pos 3) opens with the token; its "room" call enters the room. */
    @Test
    public void anActivityPageCallsTheAppToEnterARoom() throws Exception {
        account(app.server, "13800000002", "阿月", 2).create_room("cover.png", "阿月的房间", "晚安", "1").blockingFirst();
        String roomId = StartApp.myRoomId(app.server, lastToken);
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        Intent push = new Intent(main, MainActivity.class).putExtra("current_pos", 3).putExtra("current_url", "https://hd.example/#/pages/ticket/index?from=push");
        // a phone hands the intent to the running main screen
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(new ComponentName(main, MainActivity.class), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, push);
        Activity page = StartApp.openNext();
        assertEquals(CompWebViewActivity.class, page.getClass());
        assertTrue(page.getIntent().getStringExtra("url").startsWith("https://hd.example/#/pages/ticket/index?from=push&token="));
        Thread.sleep(3100); // a room is entered at most once in three seconds (the login tap counts)
        js(page, "jumpToChatroom", Integer.parseInt(roomId));
        Activity room = StartApp.openWhenStarted();
        assertEquals("阿月的房间", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        assertEquals(roomId, StartApp.inRoom(app.server));
    }

    /** A friend who signed up on their phone with the user's invite code is listed on the invite screen. */
    @Test
    public void anInvitedFriendIsListedWithTheInviteCode() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        String code = StartApp.call(app.server, "/qy-member/api/get_invite_code", StartApp.params()).data.getAsJsonObject().get("invite_code").getAsString();
        CommonModel friend = StartApp.signIn(app.server, "13800000004");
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
    }

    /** The mine tab's wallet row: the wallet screen. */
    private static Activity wallet(Activity main) throws Exception {
        tab(main, R.id.rl_mine);
        StartApp.tap(main.findViewById(R.id.rl_money));
        return StartApp.openNext();
    }

    /** The page calls the app through the object the screen registered as "androidJS". */
    private static void js(Activity web, String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) web.findViewById(R.id.wv_view)).getJavascriptInterface("androidJS");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) m.invoke(bridge, args);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the find tab; gives the people list. */
    private static RecyclerView findTab(Activity main) throws InterruptedException {
        tab(main, R.id.rl_expansion);
        return main.findViewById(R.id.viewlist_list);
    }

    /** Another user, signed up on their own phone. */
    private static CommonModel account(BackendServer server, String phone, String nick, int sex) {
        CommonModel model = StartApp.signIn(server, phone);
        if (nick == null) return model; // signs up at the start
        LoginBean.DataBean login = StartApp.signUp(model, phone, nick, sex).getData();
        lastId = Integer.parseInt(login.getUid());
        lastToken = login.getAccess_token();
        return model;
    }

    /** The id and the token of the user account() signed up last. */
    private static int lastId;
    private static String lastToken;

    /** The help page and an activity page: the web view that loads the page is the one the app's "androidJS" is on. */
    @Test
    public void theLoadedPageReachesTheAppsBridge() throws Exception {
        Activity wallet = wallet(StartApp.start(app.server, false).get(2));
        StartApp.waitFor(() -> {
            StartApp.tap(wallet.findViewById(R.id.tv_bar_right));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Activity help = StartApp.openNext();
        Activity page = StartApp.open(new Intent(wallet, CompWebViewActivity.class).putExtra("url", "https://hd.example/#/pages/ticket/index").putExtra("title", "活动"));
        for (Activity web : new Activity[] {help, page}) {
            WebView shown = loaded(web.getWindow().getDecorView());
            assertNotNull(shown);
            assertNotNull(shadowOf(shown).getJavascriptInterface("androidJS"));
        }
    }

    /** The web view under this view that has loaded a page. */
    private static WebView loaded(View v) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = loaded(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
