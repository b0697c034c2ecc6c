package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.um.qianqian.activity.mine.NengLiangActivity;
import com.um.qianqian.activity.mine.TouxiangActivity;
import com.um.qianqian.activity.mine.WodezuangbanActivity;
import com.um.qianqian.activity.task.TaskCenterActivity;
import com.um.qianqian.stub.server.BackendHosts;
import com.um.qianqian.stub.server.BackendServer;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wallet, recharge, dress-up shop and task jobs, each from the app's start through the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    /** J12: wallet -> recharge -> an order is made, the pay stand-in does not pay, the energy stays 0. */
    @Test
    public void rechargeOrderStaysUnpaidAndTheBalanceStays() throws Exception {
        Activity main = mineTab(app.server);
        StartApp.tap(main.findViewById(R.id.rl_money));
        Activity money = StartApp.openNext();
        TextView energy = money.findViewById(R.id.nl_money);
        StartApp.waitFor(() -> energy.getText().length() > 0);
        assertEquals("0", energy.getText().toString());

        StartApp.tap(money.findViewById(R.id.btn2));
        Activity recharge = StartApp.openWhenStarted();
        assertEquals(NengLiangActivity.class, recharge.getClass());
        RecyclerView goods = recharge.findViewById(R.id.list);
        StartApp.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        pause();
        StartApp.tap(recharge.findViewById(R.id.tv_recharge_now));
        StartApp.waitFor(() -> app.server.backend().unpaidOrders().size() == 1);

        assertEquals(0, wallet(app.server).get("power").getAsInt());
        assertEquals("0", ((TextView) recharge.findViewById(R.id.money)).getText().toString());
    }

    /** J14: the shop's head frames; buying needs the real-name check, then fails without energy and offers a recharge. */
    @Test
    public void shopPurchaseNeedsRealNameAndFailsWithoutBalance() throws Exception {
        Activity main = mineTab(app.server);
        StartApp.tap(main.findViewById(R.id.gex_box));
        Activity shop = StartApp.openNext();
        RecyclerView types = shop.findViewById(R.id.rcv_dress_type);
        StartApp.tap(types.getChildAt(1)); // 头像框
        Activity frames = StartApp.openNext();
        assertEquals(TouxiangActivity.class, frames.getClass());
        TextView pay = frames.findViewById(R.id.pay);
        StartApp.waitFor(() -> "能量购买".contentEquals(pay.getText()));

        buy(frames);
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.txt_auth) != null);

        StartApp.verifyRealName(app.server);
        buy(frames);
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.rl_ok) != null);
        assertEquals("能量余额不足", ShadowToast.getTextOfLatestToast());
        StartApp.tap(StartApp.inDialogs(R.id.rl_ok));
        assertEquals(NengLiangActivity.class, StartApp.openWhenStarted().getClass());
        assertEquals(0, dressList(app.server, 2).size());
    }

    /** J12 + J14: a recharge the test pays itself buys a head frame, which is then put on from "my dress-up". */
    @Test
    public void paidEnergyBuysAWareThatIsPutOn() throws Exception {
        Activity main = mineTab(app.server);
        StartApp.verifyRealName(app.server);
        StartApp.tap(main.findViewById(R.id.nl_box));
        Activity recharge = StartApp.openWhenStarted();
        RecyclerView goods = recharge.findViewById(R.id.list);
        StartApp.waitFor(() -> goods.getAdapter().getItemCount() == 4);
        pause();
        StartApp.tap(recharge.findViewById(R.id.tv_recharge_now));
        StartApp.waitFor(() -> app.server.backend().unpaidOrders().size() == 1);
        app.server.backend().markPaid(app.server.backend().unpaidOrders().get(0));
        assertEquals(60, wallet(app.server).get("power").getAsInt());

        main.startActivity(new android.content.Intent(main, TouxiangActivity.class));
        Activity frames = StartApp.openNext();
        TextView pay = frames.findViewById(R.id.pay);
        StartApp.waitFor(() -> "能量购买".contentEquals(pay.getText()));
        buy(frames);
        StartApp.waitFor(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wallet(app.server).get("power").getAsInt());

        StartApp.tap(frames.findViewById(R.id.wide));
        Activity mine = StartApp.openNext();
        assertEquals(WodezuangbanActivity.class, mine.getClass());
        TextView use = mine.findViewById(R.id.pay);
        StartApp.waitFor(() -> "使用".contentEquals(use.getText()));
        StartApp.tap(use);
        StartApp.waitFor(() -> "取消使用".contentEquals(use.getText()));
        assertEquals("使用成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, using(app.server, 2));
        StartApp.tap(use);
        StartApp.waitFor(() -> "使用".contentEquals(use.getText()));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    /** J14: "my dress-up" stays open when a second type is tapped before the first tap has laid the list out again. */
    @Test
    public void myDressUpTakesTwoQuickTapsOnTheTypes() throws Exception {
        Activity main = mineTab(app.server);
        main.startActivity(new android.content.Intent(main, WodezuangbanActivity.class));
        Activity mine = StartApp.openNext();
        RecyclerView types = mine.findViewById(R.id.text_list);
        StartApp.waitFor(() -> types.getChildCount() > 1);
        types.getChildAt(1).performClick();
        StartApp.tap(types.getChildAt(0)); // the second tap comes before the list is laid out again
        assertFalse(mine.isFinishing());
    }

    /** J20: the task center signs in for today; the stars are paid into the wallet. */
    @Test
    public void signInMarksToday() throws Exception {
        Activity tasks = taskCenter(mineTab(app.server));
        TextView sign = tasks.findViewById(R.id.signin_btn);
        StartApp.waitFor(() -> "立即签到".contentEquals(sign.getText()));
        StartApp.tap(sign);
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.today_sign_btn) != null);
        pause();
        StartApp.tap(StartApp.inDialogs(R.id.today_sign_btn));
        StartApp.waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals(10, wallet(app.server).get("star").getAsInt());
    }

    /** J20: the daily "stay in a room for 3 minutes": start it, let 3 minutes pass, come back, take the reward. */
    @Test
    public void aDailyTaskDoneIsRewarded() throws Exception {
        Activity main = mineTab(app.server);
        Activity tasks = taskCenter(main);
        RecyclerView daily = tasks.findViewById(R.id.day_recyc);
        StartApp.waitFor(() -> daily.getChildCount() > 0);
        StartApp.tap(daily.getChildAt(0).findViewById(R.id.task_item_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        StartApp.tap(main.findViewById(R.id.rl_task));
        Activity again = StartApp.openWhenStarted();
        assertEquals(TaskCenterActivity.class, again.getClass());
        RecyclerView daily2 = again.findViewById(R.id.day_recyc);
        StartApp.waitFor(() -> daily2.getChildCount() > 0
                && "领奖励".contentEquals(((TextView) daily2.getChildAt(0).findViewById(R.id.task_item_btn)).getText()));
        StartApp.tap(daily2.getChildAt(0).findViewById(R.id.task_item_btn));
        StartApp.waitFor(() -> wallet(app.server).get("star").getAsInt() == 10);
    }

    /** J12: the wallet shows the stars earned (today's sign-in) and their detail; the 支出 tab lists only what was paid out. */
    @Test
    public void theWalletListsTheStarsEarned() throws Exception {
        Activity main = mineTab(app.server);
        assertEquals(1, StartApp.call(app.server, "/qy-member/userSignIn/signing", StartApp.params()).code);
        StartApp.tap(main.findViewById(R.id.rl_money));
        Activity money = StartApp.openWhenStarted();
        TextView stars = money.findViewById(R.id.xy_money);
        StartApp.waitFor(() -> "10".contentEquals(stars.getText()));
        StartApp.tap(money.findViewById(R.id.list1));
        Activity detail = StartApp.openWhenStarted();
        assertEquals("星愿明细", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        TextView income = detail.findViewById(R.id.sr_money);
        RecyclerView entries = detail.findViewById(R.id.list);
        StartApp.waitFor(() -> "10".contentEquals(income.getText()) && entries.getAdapter().getItemCount() == 1);
        StartApp.tap(detail.findViewById(R.id.box3));
        StartApp.waitFor(() -> entries.getAdapter().getItemCount() == 0);
    }

    private static Activity mineTab(BackendServer server) throws Exception {
        pause(); // the login button drops a tap within 2 s of an earlier guarded tap (of a test before)
        Activity main = StartApp.start(server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_mine));
        return main;
    }

    /** The mine tab's task row: the task center. */
    private static Activity taskCenter(Activity main) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_task));
        return StartApp.openNext();
    }

    /** The user looks at the screen a moment (some buttons drop a tap that comes within 2 s of another). */
    private static void pause() throws InterruptedException {
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The buy button, then "ok" in the confirmation. */
    private static void buy(Activity screen) {
        StartApp.tap(screen.findViewById(R.id.pay));
        View ok = StartApp.inDialogs(R.id.ok);
        assertNotNull(ok);
        StartApp.tap(ok);
    }

    private static JsonObject wallet(BackendServer server) {
        return StartApp.call(server, "/qy-capital/userWallet/api/my_wallet", StartApp.params()).data.getAsJsonObject();
    }

    private static com.google.gson.JsonArray dressList(BackendServer server, int type) {
        return StartApp.call(server, "/qy-prop/userWares/dressList", StartApp.params("waresTypeId", String.valueOf(type))).data.getAsJsonObject().getAsJsonArray("dataList");
    }

    private static int using(BackendServer server, int type) {
        return StartApp.call(server, "/qy-prop/userWares/usingWares", StartApp.params("waresType", String.valueOf(type))).data.getAsJsonArray().size();
    }

    /** J12: the energy detail's second page, its first load-more failing (no network): the next pull brings it. */
    @Test
    public void aFailedLoadMoreOfTheWalletDetailIsPulledAgain() throws Exception {
        Activity main = mineTab(app.server);
        for (int i = 0; i < 11; i++) StartApp.paidRecharge(app.server, 10);
        StartApp.tap(main.findViewById(R.id.rl_money));
        Activity money = StartApp.openWhenStarted();
        StartApp.tap(money.findViewById(R.id.list2));
        Activity detail = StartApp.openWhenStarted();
        RecyclerView entries = detail.findViewById(R.id.list);
        StartApp.waitFor(() -> entries.getAdapter().getItemCount() == 10);
        System.setProperty(BackendHosts.PROPERTY, "http://127.0.0.1:1"); // the network is gone
        StartApp.pullUp(entries);
        StartApp.waitFor(() -> "网络连接不可用".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty(BackendHosts.PROPERTY, app.server.url());
        StartApp.pullUp(entries);
        StartApp.waitFor(() -> entries.getAdapter().getItemCount() == 11);
    }
}
