package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.activity.login.LoginActivity;
import com.um.qianqian.activity.message.TXMessageActivity;
import com.um.qianqian.activity.mine.AutographActivity;
import com.um.qianqian.activity.mine.CouponsActivity;
import com.um.qianqian.activity.mine.GiftPicActivity;
import com.um.qianqian.activity.mine.RankingActivity;
import com.um.qianqian.activity.my.MyPackageActivity;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.popup.GiftPopup;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What others' calls put on the server, shown by the app from its start: gifts from other users light the
 * receiver's gift wall, fill the backpack (a gift given from it in a chat leaves it) and rank the senders; the
 * new account's coupons; a signature saved; an expired login goes back to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsAndListsJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    /** Another user's gifts of two kinds: the mine tab's received gifts, and two of the three lit on the gift wall. */
    @Test
    public void giftsOfTwoKindsLightTheReceiversGiftWall() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        String yue = StartApp.giver(app.server, "13800000002", "阿月", 100);
        StartApp.sendGifts(app.server, yue, "2", 2, ""); // two 玫瑰
        StartApp.sendGifts(app.server, yue, "1", 3, ""); // three 小心心

        StartApp.tab(main, R.id.rl_mine);
        RecyclerView grid = main.findViewById(R.id.liwusd_list);
        StartApp.waitFor(() -> grid.getVisibility() == View.VISIBLE && grid.getChildCount() == 2);
        assertEquals("玫瑰", ((TextView) grid.getChildAt(0).findViewById(R.id.txt_gift_name)).getText().toString());
        assertEquals("x3", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_gift_num)).getText().toString());

        StartApp.tap(main.findViewById(R.id.liwu_box));
        Activity wall = StartApp.openNext();
        assertTrue(wall instanceof GiftPicActivity);
        StartApp.waitFor(() -> "2".contentEquals(((TextView) wall.findViewById(R.id.txt_collected_num)).getText()));
        assertEquals("3", ((TextView) wall.findViewById(R.id.txt_collected_total)).getText().toString());
    }

    /** The home tab's 排行榜: the influence rank has the receiver, the wealth rank the one who gave more first. */
    @Test
    public void theWealthRankListsBothSendersInOrder() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 3, ""); // 30
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000003", "阿星", 600), "3", 1, ""); // 520

        StartApp.tab(main, R.id.rl_chat);
        StartApp.tap(main.findViewById(R.id.head_img));
        Activity rank = StartApp.openNext();
        assertTrue(rank instanceof RankingActivity);
        // it opens on the influence rank: the one who received them
        StartApp.waitFor(() -> "千芊".contentEquals(((TextView) rank.findViewById(R.id.txt_top1_name)).getText()));
        StartApp.tap(rank.findViewById(R.id.rlt_cc));
        StartApp.waitFor(() -> "阿星".contentEquals(((TextView) rank.findViewById(R.id.txt_top1_name)).getText()));
        assertEquals("阿月", ((TextView) rank.findViewById(R.id.txt_top2_name)).getText().toString());
    }

    /** The backpack of the mine tab's drawer holds the gifts received. */
    @Test
    public void theBackpackHoldsTheGiftsReceived() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 2, "");

        StartApp.tab(main, R.id.rl_mine);
        StartApp.tap(main.findViewById(R.id.more));
        StartApp.tap(main.findViewById(R.id.rl_my_package));
        Activity pack = StartApp.openNext();
        assertTrue(pack instanceof MyPackageActivity); // on its gifts page
        RecyclerView list = pack.findViewById(R.id.list);
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("数量×2", ((TextView) list.getChildAt(0).findViewById(R.id.num)).getText().toString());
    }

    /** A gift from the backpack, given in a chat: sent, the popup closes, and opened again the backpack holds one less. */
    @Test
    public void aGiftFromTheBackpackIsGivenInAChat() throws Exception {
        Activity chat = backpackGiftPickedInAChat();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View gifts = popup.getContentView();
        Thread.sleep(1100);
        StartApp.tap(gifts.findViewById(R.id.zengsong));
        StartApp.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        Thread.sleep(1100);
        StartApp.tap(chat.findViewById(R.id.liwu_btn));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup);
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.tap(again.findViewById(R.id.beibao));
        RecyclerView left = again.findViewById(R.id.gift_recyclerview);
        StartApp.waitFor(() -> left.getChildCount() == 1);
        assertEquals("×1", ((TextView) left.getChildAt(0).findViewById(R.id.shuliang)).getText().toString());
    }

    /** In a chat without energy, a gift picked after a backpack item is checked at its own price and refused. */
    @Test
    public void aGiftPickedAfterABackpackItemIsRefusedWithoutEnergy() throws Exception {
        backpackGiftPickedInAChat();
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.tap(gifts.findViewById(R.id.liwu)); // its first gift, 小心心, is still picked
        Thread.sleep(1100);
        StartApp.tap(gifts.findViewById(R.id.zengsong));
        assertTrue(StartApp.showing(MyAlertDialog1.class).isShowing());
        assertEquals("能量余额不足", ((MyAlertDialog1) StartApp.showing(MyAlertDialog1.class)).getmTvContent().getText().toString());
    }

    /** A chat with 阿月, who gave two roses, its gift popup opened and the backpack's roses picked; the chat. */
    private Activity backpackGiftPickedInAChat() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        String yue = StartApp.giver(app.server, "13800000002", "阿月", 100);
        StartApp.sendGifts(app.server, yue, "2", 2, "");
        Intent intent = new Intent(main, TXMessageActivity.class).putExtra("targetId", String.valueOf(StartApp.uid(app.server, yue))).putExtra("title", "阿月");
        Activity chat = StartApp.open(intent);
        Thread.sleep(1100); // the gift button drops a tap within a second of the last
        StartApp.tap(chat.findViewById(R.id.liwu_btn));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPopup);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.tap(gifts.findViewById(R.id.beibao));
        RecyclerView pack = gifts.findViewById(R.id.gift_recyclerview);
        StartApp.waitFor(() -> pack.getChildCount() == 1);
        StartApp.tap(pack.getChildAt(0));
        return chat;
    }

    /** A new account's coupons, on the coupon screen's unused page. */
    @Test
    public void theCouponScreenListsTheNewAccountsCoupons() throws Exception {
        StartApp.start(app.server, false);
        Activity coupons = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), CouponsActivity.class));
        RecyclerView list = coupons.findViewById(R.id.my_coupon_recyc);
        StartApp.waitFor(() -> list.getChildCount() == 2);
        assertEquals("新人注册礼包", ((TextView) list.getChildAt(0).findViewById(R.id.my_coupon_source)).getText().toString());
        assertEquals("10", ((TextView) list.getChildAt(1).findViewById(R.id.my_coupon_pirce)).getText().toString());
    }

    /** A signature published on its screen shows on the mine tab. */
    @Test
    public void aSignatureSavedShowsOnTheMineTab() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        Activity autograph = StartApp.open(new Intent(main, AutographActivity.class));
        ((EditText) autograph.findViewById(R.id.autogral_et)).setText("今天也要开心");
        StartApp.tap(autograph.findViewById(R.id.rightTitle));
        StartApp.waitFor(autograph::isFinishing);

        StartApp.tab(main, R.id.rl_mine);
        StartApp.waitFor(() -> "今天也要开心".contentEquals(((TextView) main.findViewById(R.id.tv_qianming)).getText()));
    }

    /** A signature of the full 50 characters counts as 50/50. */
    @Test
    public void aFullSignatureCountsFiftyOfFifty() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        Activity autograph = StartApp.open(new Intent(main, AutographActivity.class));
        ((EditText) autograph.findViewById(R.id.autogral_et)).setText("今天也要开心".repeat(8) + "好的");
        assertEquals("50/50", ((TextView) autograph.findViewById(R.id.word_num)).getText().toString());
    }

    /** Once the login has expired, the next call the app makes takes the user back to the login screen. */
    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        app.server.backend().expireLogins();
        StartApp.tab(main, R.id.rl_mine);
        assertTrue(StartApp.openWhenStarted() instanceof LoginActivity);
        assertEquals("暂未登录或token已经过期!", ShadowToast.getTextOfLatestToast());
        assertNull(LoginSession.getLoginData().getToken()); // the saved login is gone
    }
}
