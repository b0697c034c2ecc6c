package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.um.qianqian.activity.ChargeActivity;
import com.um.qianqian.activity.HelpActivity;
import com.um.qianqian.activity.NewGiftActivity;
import com.um.qianqian.activity.dynamic.CommentDetailsActivity;
import com.um.qianqian.activity.message.MessageOfficeActivity;
import com.um.qianqian.activity.mine.LiaoTianshikapActivity;
import com.um.qianqian.activity.room.IncomeSumActivity;
import com.um.qianqian.activity.room.RankExplainActivity;
import com.um.qianqian.activity.room.RoomRank2Activity;
import com.um.qianqian.activity.room.RoomRankActivity;
import com.um.qianqian.activity.room.RoomRewardActivity;
import com.um.qianqian.activity.task.GoldExchangeActivity;
import com.um.qianqian.adapter.BackpackpopupAdapter;
import com.um.qianqian.adapter.DynamicPostAdapter;
import com.um.qianqian.adapter.MineDynamicAdapter;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.MeYiDuiBean;
import com.um.qianqian.bean.MineDynamicBean;
import com.um.qianqian.dialog.CountdownDialog;
import com.um.qianqian.fragment.BeiBaoHeadKuangFragment;
import com.um.qianqian.fragment.BeiBaoTalkapertureFragment;
import com.um.qianqian.fragment.DressUpFragment;
import com.um.qianqian.fragment.MyGiftFragment;
import com.um.qianqian.fragment.MyInformationFragment;
import com.um.qianqian.popup.BoxGiftActivity;
import com.um.qianqian.popup.GiftNoUserPopup;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Screens that nothing in the app opens, each opened after the start by the intent its code reads and
 * doing its job against the backend stand-in: a room's income, gift log and ranks from gifts sent in
 * it, the gold exchange, official messages, the help screen's contacts, a user's gifts and profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    @Test
    public void incomeSumShowsTheGiftsSentInTheOwnRoom() throws Exception {
        StartApp.start(app.server, false);
        String room = ownRoom();
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 3, room); // three 玫瑰, 30

        Activity income = open(IncomeSumActivity.class, new Intent());
        StartApp.waitFor(() -> "30".contentEquals(((TextView) income.findViewById(R.id.today_income_text)).getText()));
        assertEquals("30", ((TextView) income.findViewById(R.id.sum_price_text)).getText().toString());
        RecyclerView days = income.findViewById(R.id.room_reward_recycler);
        StartApp.waitFor(() -> days.getChildCount() == 1);
        assertEquals("30钻石", ((TextView) days.getChildAt(0).findViewById(R.id.price)).getText().toString());
    }

    @Test
    public void roomRewardListsWhoGaveWhatInTheRoom() throws Exception {
        StartApp.start(app.server, false);
        String room = ownRoom();
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "1", 2, room);

        Activity reward = open(RoomRewardActivity.class, new Intent().putExtra("roomId", room));
        RecyclerView list = reward.findViewById(R.id.room_reward_recycler);
        StartApp.waitFor(() -> list.getChildCount() == 1);
        assertEquals("阿月送给千芊", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("小心心 x2", ((TextView) list.getChildAt(0).findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void roomRankPutsTheBiggestGiverFirstAndTheMonthKeepsThem() throws Exception {
        StartApp.start(app.server, false);
        String room = ownRoom();
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "1", 5, room);
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000003", "小鱼", 100), "2", 1, room);

        Activity rank = open(RoomRankActivity.class, new Intent().putExtra("uid", String.valueOf(LoginSession.getLoginData().getUserId())));
        ViewPager pager = rank.findViewById(R.id.view_pager);
        StartApp.waitFor(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        StartApp.waitFor(() -> "小鱼".contentEquals(((TextView) page.findViewById(R.id.room_rank_name1)).getText()));
        assertEquals("阿月", ((TextView) page.findViewById(R.id.room_rank_name2)).getText().toString());
        assertEquals("虚位以待", ((TextView) page.findViewById(R.id.room_rank_name3)).getText().toString());

        StartApp.tap(page.findViewById(R.id.room_rank_yue));
        StartApp.waitFor(() -> page.findViewById(R.id.room_rank_yue).isSelected());
        assertEquals("10", ((TextView) page.findViewById(R.id.room_rank_zuan1)).getText().toString());
    }

    @Test
    public void roomRank2RanksTheReceiversByCharmAndExplainsTheRanks() throws Exception {
        StartApp.start(app.server, false);
        String room = ownRoom();
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 2, room);

        Activity rank = open(RoomRank2Activity.class, new Intent().putExtra("uid", String.valueOf(LoginSession.getLoginData().getUserId())).putExtra("type", 2));
        StartApp.waitFor(() -> "千芊".contentEquals(((TextView) rank.findViewById(R.id.room_rank_name1)).getText()));
        assertEquals("20", ((TextView) rank.findViewById(R.id.room_rank_zuan1)).getText().toString());
        assertEquals("魅力榜", ((TextView) rank.findViewById(R.id.tab_layout_two)).getText().toString());

        StartApp.tap(rank.findViewById(R.id.shuo_ming_two));
        Activity explain = StartApp.openNext();
        assertTrue(explain instanceof RankExplainActivity);
        StartApp.waitFor(() -> ((TextView) explain.findViewById(R.id.rank_explain_text)).getText().toString().contains("魅力榜"));
    }

    @Test
    public void goldExchangeSpendsGoldAndLogsIt() throws Exception {
        StartApp.start(app.server, false);
        StartApp.call(app.server, "/qy-member/userSignIn/signing", StartApp.params()); // the day's sign-in pays gold
        int gold = StartApp.call(app.server, "/api/jb_exchange_list", StartApp.params()).data.getAsJsonObject().get("jinbi").getAsInt();
        assertTrue(gold >= 10);

        Activity exchange = open(GoldExchangeActivity.class, new Intent());
        TextView myGold = exchange.findViewById(R.id.my_gold);
        StartApp.waitFor(() -> String.valueOf(gold).contentEquals(myGold.getText()));
        RecyclerView goods = exchange.findViewById(R.id.dh_recycler);
        StartApp.waitFor(() -> goods.getChildCount() == 3);
        StartApp.tap(goods.getChildAt(0).findViewById(R.id.dh_btn));

        StartApp.waitFor(() -> String.valueOf(gold - 10).contentEquals(myGold.getText()));
        RecyclerView log = exchange.findViewById(R.id.dh_record_recycler);
        StartApp.waitFor(() -> log.getChildCount() == 2);
        assertEquals("兑换1能量", ((TextView) log.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("-10金币", ((TextView) log.getChildAt(1).findViewById(R.id.price)).getText().toString());
    }

    /** The goods and the balance; paid by WeChat on a phone without WeChat, the screen asks to install it. */
    @Test
    public void chargeWithWechatAsksToInstallWechatFirst() throws Exception {
        StartApp.start(app.server, false);
        Activity charge = open(ChargeActivity.class, new Intent());
        GridView goods = charge.findViewById(R.id.myGrid);
        StartApp.waitFor(() -> goods.getAdapter().getCount() == 3);
        assertEquals("0", ((TextView) charge.findViewById(R.id.textNum)).getText().toString());
        goods.performItemClick(null, 1, 1);
        StartApp.tap(charge.findViewById(R.id.textVx));
        StartApp.tap(charge.findViewById(R.id.btn_chongzhi));
        StartApp.waitFor(() -> "请您先安装微信！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentDetailsShowsTheThreadBetweenTwoUsersAndFollowsTheAuthor() throws Exception {
        StartApp.start(app.server, false);
        String yue = StartApp.otherUser(app.server, "13800000002", "阿月", 2);
        assertEquals(1, StartApp.call(app.server, yue, "/qy-member/api/dynamic/send_dynamic_new", StartApp.params("content", "今晚听歌")).code);
        String id = StartApp.call(app.server, yue, "/qy-member/api/dynamic/get_user_dynamics", StartApp.params()).data.getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        comment(StartApp.otherUser(app.server, "13800000003", "小鱼", 1), id, "路过");
        comment(LoginSession.getLoginData().getToken(), id, "我也想听");
        comment(yue, id, "一起呀");

        Activity details = open(CommentDetailsActivity.class, new Intent().putExtra("id", id).putExtra("hf_uid", String.valueOf(StartApp.uid(app.server, yue))));
        StartApp.waitFor(() -> "今晚听歌".contentEquals(((TextView) details.findViewById(R.id.dy_content_tv)).getText()));
        ListView thread = details.findViewById(R.id.xiaoxi_list);
        StartApp.waitFor(() -> thread.getAdapter().getCount() == 2);
        assertEquals(3, ((ListView) details.findViewById(R.id.all_comment)).getAdapter().getCount());

        TextView follow = details.findViewById(R.id.guanzhu_btn);
        assertEquals("关注", follow.getText().toString());
        StartApp.tap(follow);
        StartApp.waitFor(() -> "已关注".contentEquals(follow.getText()));
    }

    @Test
    public void messageOfficeListsTheOfficialMessages() throws Exception {
        StartApp.start(app.server, false);
        Activity office = open(MessageOfficeActivity.class, new Intent().putExtra("type", "1"));
        RecyclerView list = office.findViewById(R.id.recyclerview);
        StartApp.waitFor(() -> list.getChildCount() == 2);
        assertEquals("实名认证提醒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void helpShowsTheOfficialContactsAndCopiesOne() throws Exception {
        StartApp.start(app.server, false);
        Activity help = open(HelpActivity.class, new Intent());
        TextView qq = help.findViewById(R.id.qqmobile);
        StartApp.waitFor(() -> qq.getText().length() > 0);

        StartApp.tap(help.findViewById(R.id.qqfu));
        ClipboardManager clip = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(qq.getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myGiftPageShowsTheGiftsReceived() throws Exception {
        StartApp.start(app.server, false);
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 4, "");

        View page = host(new MyGiftFragment(), String.valueOf(LoginSession.getLoginData().getUserId()));
        GridView grid = page.findViewById(R.id.gift_recyc);
        StartApp.waitFor(() -> grid.getAdapter().getCount() == 1);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("玫瑰", ((TextView) row.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.gift_num)).getText().toString());
    }

    @Test
    public void myInformationPageShowsTheProfile() throws Exception {
        StartApp.start(app.server, false);
        StartApp.call(app.server, "/qy-member/api/edit_user_info", StartApp.params("signature", "今天也要开心"));
        String uid = String.valueOf(LoginSession.getLoginData().getUserId());

        View page = host(new MyInformationFragment(), uid);
        TextView signature = page.findViewById(R.id.mine_autogral);
        StartApp.waitFor(() -> "今天也要开心".contentEquals(signature.getText()));
        assertEquals(uid, ((TextView) page.findViewById(R.id.personal_id)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_rongyu).getVisibility());
    }

    @Test
    public void dressUpTabsOpenTheirBackpackPage() throws Exception {
        StartApp.start(app.server, false);
        StartApp.verifyRealName(app.server);
        JsonObject order = StartApp.call(app.server, "/qy-capital/user-recharge/recharge/crtOrder", StartApp.params("rechargeAmount", "1200")).data.getAsJsonObject();
        app.server.backend().markPaid(order.get("orderNo").getAsString());
        assertEquals(1, StartApp.call(app.server, "/qy-prop/userWares/buyWares", StartApp.params("waresId", "601")).code); // a chat bubble
        assertEquals(1, StartApp.call(app.server, "/qy-prop/userWares/buyWares", StartApp.params("waresId", "201")).code); // a head frame

        DressUpFragment dressUp = new DressUpFragment();
        View page = host(dressUp);
        // the 头像框 page shows the head frame bought, by its name, and not the chat bubble
        StartApp.waitFor(() -> {
            for (Fragment f : dressUp.getChildFragmentManager().getFragments()) {
                if (f.getClass() == BeiBaoHeadKuangFragment.class && f.getView() != null) {
                    RecyclerView frames = f.getView().findViewById(R.id.beibao_recyc);
                    RecyclerView.ViewHolder row = frames.findViewHolderForAdapterPosition(0);
                    return frames.getAdapter().getItemCount() == 1 && row != null
                            && "头像框·星河".contentEquals(((TextView) row.itemView.findViewById(R.id.name)).getText());
                }
            }
            return false;
        });
        StartApp.tap(StartApp.findText(page.findViewById(R.id.tablayout), "聊天光圈"));
        assertEquals(3, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        StartApp.waitFor(() -> {
            for (Fragment f : dressUp.getChildFragmentManager().getFragments()) {
                if (f.getClass() == BeiBaoTalkapertureFragment.class && f.getView() != null) {
                    return ((RecyclerView) f.getView().findViewById(R.id.beibao_recyc)).getAdapter().getItemCount() == 1;
                }
            }
            return false;
        });
    }

    /** The chat-card shop: the second card picked, then bought; 未拥有 shows the first card alone, and it is the one picked. */
    @Test
    public void chatCardShopsUnownedFilterPicksTheCardItShows() throws Exception {
        StartApp.start(app.server, false);
        StartApp.verifyRealName(app.server);
        StartApp.paidRecharge(app.server, 1800); // 180 energy, the second card's price
        Activity shop = open(LiaoTianshikapActivity.class, new Intent());
        RecyclerView wares = shop.findViewById(R.id.list);
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) wares.getAdapter()).getData().size() == 2);
        StartApp.tap(wares.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("聊天室卡片·流光", ((TextView) shop.findViewById(R.id.name)).getText().toString());
        assertEquals(1, StartApp.call(app.server, "/qy-prop/userWares/buyWares", StartApp.params("waresId", "802")).code);

        StartApp.tap(shop.findViewById(R.id.tv_no));
        StartApp.waitFor(() -> ((BaseQuickAdapter<?, ?>) wares.getAdapter()).getData().size() == 1);
        assertEquals("聊天室卡片·星河", ((TextView) shop.findViewById(R.id.name)).getText().toString());
    }

    /** A backpack pager of two tabs, on a screen of its own: the first tab shows its fragment's page. */
    @Test
    public void aBackpackPagerShowsItsFirstTabsFragment() throws Exception {
        FragmentActivity screen = (FragmentActivity) open(FragmentActivity.class, new Intent());
        ViewPager pager = new ViewPager(screen);
        pager.setId(R.id.viewpager);
        screen.setContentView(pager);
        List<Fragment> pages = Arrays.asList(new Fragment(R.layout.fragment_bei_bao_head_kuang), new Fragment(R.layout.fragment_gem));
        pager.setAdapter(new BackpackpopupAdapter(Arrays.asList("头像框", "聊天光圈"), screen, pages));
        StartApp.waitFor(() -> pages.get(0).getView() != null && pages.get(0).getView().getParent() == pager);
    }

    /** A box gift from one user to another: its banner shows the sender's head and the receiver's own head. */
    @Test
    public void aBoxGiftShowsTheSendersAndTheReceiversHeads() throws Exception {
        StartApp.start(app.server, false);
        Activity box = open(BoxGiftActivity.class, new Intent().putExtra("gifts", "[{\"senderName\":\"阿月\",\"senderHeadImage\":\"http://127.0.0.1/a.png\","
                + "\"receiverName\":\"阿星\",\"receiverHeadImage\":\"http://127.0.0.1/b.png\",\"sendCount\":1}]"));
        RecyclerView gifts = box.findViewById(R.id.recyclerview);
        StartApp.waitFor(() -> gifts.getChildCount() == 1);
        View banner = gifts.getChildAt(0);
        assertEquals("http://127.0.0.1/a.png", ReflectionHelpers.getField(banner.findViewById(R.id.headImg1).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model"));
        assertEquals("http://127.0.0.1/b.png", ReflectionHelpers.getField(banner.findViewById(R.id.headImg2).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag), "model"));
    }

    /** A post row that showed four pictures, taken for a post of five, shows them in the grid's three columns at full width. */
    @Test
    public void aPostRowOfFourPicturesTakenForFiveShowsThreeColumns() throws Exception {
        FragmentActivity screen = (FragmentActivity) open(FragmentActivity.class, new Intent());
        DynamicPostAdapter posts = new DynamicPostAdapter();
        RecyclerView list = rows(screen, posts);
        posts.setNewData(new ArrayList<>(Arrays.asList(post(4))));
        StartApp.waitFor(() -> list.getChildCount() == 1);
        posts.setNewData(new ArrayList<>(Arrays.asList(post(5))));
        GridView grid = list.getChildAt(0).findViewById(R.id.dy_image_recyc);
        StartApp.waitFor(() -> grid.getAdapter().getCount() == 5);
        assertEquals(3, grid.getNumColumns());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, grid.getLayoutParams().width);
    }

    /** One's own post with a video, in the mine tab's list: a tap on its preview plays the video. */
    @Test
    public void aMinePostsVideoPlaysFromItsPreview() throws Exception {
        FragmentActivity screen = (FragmentActivity) open(FragmentActivity.class, new Intent());
        MineDynamicAdapter posts = new MineDynamicAdapter(screen, screen.getSupportFragmentManager());
        RecyclerView list = rows(screen, posts);
        posts.setNewData(new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"content\":\"看视频\",\"addtime\":\"\",\"video\":\"https://videos.example/a.mp4\"}", MineDynamicBean.DataBean.ListBean.class))));
        StartApp.waitFor(() -> list.getChildCount() == 1);
        StartApp.tap(list.getChildAt(0).findViewById(R.id.pre_view));
        ViewGroup shown = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://videos.example/a.mp4", Shadows.shadowOf((VideoView) shown.getChildAt(0)).getVideoURIString());
    }

    /** The gift screen without energy: a gift picked after a backpack item is checked at its own price and refused. */
    @Test
    public void aGiftPickedAfterABackpackItemOnTheGiftScreenIsRefused() throws Exception {
        StartApp.start(app.server, false);
        StartApp.sendGifts(app.server, StartApp.giver(app.server, "13800000002", "阿月", 100), "2", 2, "");
        open(NewGiftActivity.class, new Intent());
        StartApp.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftNoUserPopup);
        View gifts = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.tap(gifts.findViewById(R.id.beibao));
        RecyclerView list = gifts.findViewById(R.id.gift_recyclerview);
        StartApp.waitFor(() -> list.getChildCount() == 1);
        StartApp.tap(list.getChildAt(0));
        StartApp.tap(gifts.findViewById(R.id.liwu)); // its first gift, 小心心, is still picked
        StartApp.tap(StartApp.later(gifts.findViewById(R.id.zengsong)));
        assertEquals("能量余额不足", ((MyAlertDialog1) StartApp.showing(MyAlertDialog1.class)).getmTvContent().getText().toString());
    }

    /** A ban's countdown dialog whose end is 30 days away counts down from the time left within its day. */
    @Test
    public void aCountdownThirtyDaysAheadShowsTheTimeLeft() throws Exception {
        long end = new Date().getTime() + 30L * 24 * 3600000 + 3750000; // 30 days, 1 h 2 min 30 s
        CountdownDialog dialog = new CountdownDialog(open(Activity.class, new Intent()),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)), 0, v -> { });
        dialog.show();
        StartApp.waitFor(() -> ((TextView) dialog.findViewById(R.id.content)).getText().toString().startsWith("1时2分"));
    }

    private static Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        return StartApp.open(intent.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    /** The page of the user uid (its argument "uid"), on a screen of its own. */
    private static View host(Fragment page, String uid) throws Exception {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        page.setArguments(args);
        return host(page);
    }

    /** The page on a screen of its own, as a host screen puts it. */
    private static View host(Fragment page) throws Exception {
        FragmentActivity screen = (FragmentActivity) open(FragmentActivity.class, new Intent());
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    /** The adapter's rows in a list, on the screen. */
    private static RecyclerView rows(FragmentActivity screen, BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        return list;
    }

    /** A post of this many pictures. */
    private static MeYiDuiBean.DataBean post(int pictures) {
        return new Gson().fromJson("{\"addtime\":\"\",\"tags_str\":\"\",\"image\":\"" + String.join(",", Collections.nCopies(pictures, "https://images.example/a.png")) + "\"}", MeYiDuiBean.DataBean.class);
    }

    /** The user signed in on this phone creates a room; gives its id. */
    private String ownRoom() {
        assertEquals(1, StartApp.call(app.server, "/qy-room/api/create_room", StartApp.params("roomName", "千芊的房间")).code);
        return StartApp.myRoomId(app.server);
    }

    private void comment(String token, String dynamicId, String content) {
        assertEquals(1, StartApp.call(app.server, token, "/qy-member/api/dynamic/add_dynamic_comment", StartApp.params("id", dynamicId, "content", content)).code);
    }
}
