package com.um.qianqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.um.qianqian.StartApp.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.activity.FaBuActivity;
import com.um.qianqian.activity.dynamic.SocialReleaseActivity;
import com.um.qianqian.activity.dynamic.TopicTrendsActivity;
import com.um.qianqian.activity.my.PersonalHomepageActivity;
import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.GetUserCardInfoEntity;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.fragment.DynamicFragment;
import com.um.qianqian.fragment.FollowDynamicFragment;
import com.um.qianqian.fragment.MainCommunityFragment;
import com.um.qianqian.fragment.TopicFragment;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.Backend;
import com.um.qianqian.stub.server.BackendServer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The square's jobs from the app's start: the dynamics list, publishing from a topic, a dynamic's details (praise,
 * comment), deleting one's own, hiding another's and following its author; and the origami card of the find tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    @Test
    public void publishFromATopicThenSeeItOnTheSquare() throws Exception {
        View square = realNamedSquare();
        RecyclerView topics = square.findViewById(R.id.myGrid);
        StartApp.tap(topics.getChildAt(0).findViewById(R.id.item));
        Activity topic = StartApp.openNext();
        assertTrue(topic instanceof TopicTrendsActivity);
        StartApp.tap(topic.findViewById(R.id.topic_image));
        Activity fabu = StartApp.openNext();
        assertTrue(fabu instanceof FaBuActivity);
        EditText content = fabu.findViewById(R.id.et_content);
        String topicName = content.getText().toString();
        content.setText("  ");
        StartApp.tap(fabu.findViewById(R.id.fabu));
        assertEquals("发布失败，内容不可为空", ShadowToast.getTextOfLatestToast());
        content.setText(topicName + "今天天气不错");
        // who may see it: the choice comes back from FaBuSetActivity
        StartApp.tap(fabu.findViewById(R.id.btn_look));
        Activity set = StartApp.openNext();
        StartApp.tap(set.findViewById(R.id.rl_look_friend));
        assertTrue(set.isFinishing());
        shadowOf(fabu).receiveResult(set.getIntent(), shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        StartApp.waitFor(() -> true);
        assertEquals("仅好友可见", ((TextView) fabu.findViewById(R.id.name)).getText().toString());
        StartApp.tap(fabu.findViewById(R.id.fabu));
        StartApp.waitFor(fabu::isFinishing);
        RecyclerView list = square.findViewById(R.id.myList1);
        StartApp.waitFor(() -> findText(list, "#今日份开心#今天天气不错") != null);
    }

    /** Two topics picked beside the page's own, the second closed again: the post keeps the other two. */
    @Test
    public void aClosedTopicLeavesTheOthersOnThePost() throws Exception {
        View square = realNamedSquare();
        StartApp.tap(((ViewGroup) square.findViewById(R.id.myGrid)).getChildAt(0).findViewById(R.id.item));
        StartApp.tap(StartApp.openNext().findViewById(R.id.topic_image));
        Activity fabu = StartApp.openNext();
        StartApp.tap(fabu.findViewById(R.id.btn3));
        RecyclerView hot = fabu.findViewById(R.id.list2);
        StartApp.waitFor(() -> hot.getChildCount() == 4);
        StartApp.tap(hot.getChildAt(1));
        StartApp.tap(hot.getChildAt(2));
        StartApp.tap(fabu.findViewById(R.id.close2));
        ((EditText) fabu.findViewById(R.id.et_content)).setText("周末去哪儿玩");
        StartApp.tap(fabu.findViewById(R.id.fabu));
        StartApp.waitFor(fabu::isFinishing);
        assertEquals("1,2", StartApp.call(app.server, "/qy-member/api/dynamic/get_dynamic_list", StartApp.params()).data.getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject().get("topics_id").getAsString());
    }

    @Test
    public void openOwnDynamicThenPraiseAndCommentIt() throws Exception {
        CommonModel model = account(app.server);
        model.send_dynamic_new("早安", "", "", "", "", "", 1).blockingFirst();
        model.send_dynamic_new("周末一起唱歌", "https://images.example/a.png,https://images.example/b.png", "", "", "", "", 1).blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        View square = square(main);
        RecyclerView list = square.findViewById(R.id.myList1);
        StartApp.waitFor(() -> findText(list, "周末一起唱歌") != null);
        // the dynamic of two pictures shows both in its grid
        ViewGroup grid = row(list, "周末一起唱歌").findViewById(R.id.dy_image_recyc);
        assertEquals(2, grid.getChildCount());
        assertTrue(grid.getChildAt(1).findViewById(R.id.fiv).isShown());
        StartApp.tap(row(list, "周末一起唱歌"));

        Activity details = StartApp.openNext();
        TextView praises = details.findViewById(R.id.dy_fabulous);
        StartApp.waitFor(() -> "周末一起唱歌".equals(((TextView) details.findViewById(R.id.dy_content_tv)).getText().toString()));
        assertEquals("0", praises.getText().toString());
        StartApp.tap(details.findViewById(R.id.dianzan));
        StartApp.waitFor(() -> "1".equals(praises.getText().toString()));
        assertTrue(details.findViewById(R.id.dianzan_image).isSelected());

        ((EditText) details.findViewById(R.id.editMessage)).setText("好呀，算我一个");
        StartApp.tap(details.findViewById(R.id.btn_ok));
        StartApp.waitFor(() -> findText(details.findViewById(R.id.all_comment), "好呀，算我一个") != null);
        assertEquals("1", ((TextView) details.findViewById(R.id.dy_comment)).getText().toString());
        assertEquals("1", ((TextView) row(list, "周末一起唱歌").findViewById(R.id.dy_comment)).getText().toString());
    }

    /** On the square, the "more" menu of one's own dynamic deletes it. */
    @Test
    public void deleteOwnDynamicFromTheSquare() throws Exception {
        RecyclerView list = twoOwnDynamicsOnTheSquare();
        StartApp.waitFor(() -> list.findViewById(R.id.dy_more_image) != null);
        deleteFromItsMenu(list, list.findViewById(R.id.dy_more_image));
        assertNotNull(findText(list, "早安"));
        assertEquals(1, StartApp.call(app.server, "/qy-member/api/dynamic/get_dynamic_list", StartApp.params()).data.getAsJsonObject().getAsJsonArray("list").size());
    }

    /** A pull-up at the square's end that brings nothing more, then a delete: the list shows what is left, once. */
    @Test
    public void aDeleteAfterAnEmptyPullUpListsWhatIsLeftOnce() throws Exception {
        RecyclerView list = twoOwnDynamicsOnTheSquare();
        StartApp.waitFor(() -> findText(list, "周末一起唱歌") != null);
        StartApp.pullUp(list);
        StartApp.waitFor(() -> ShadowLog.getLogsForTag("广场动态").size() >= 5);
        deleteFromItsMenu(list, row(list, "周末一起唱歌").findViewById(R.id.dy_more_image));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void publishingWaitsForTheRealNameCheck() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        View square = square(main);
        StartApp.waitFor(() -> square.findViewById(R.id.myGrid) != null && ((ViewGroup) square.findViewById(R.id.myGrid)).getChildCount() > 0);
        StartApp.tap(((ViewGroup) square.findViewById(R.id.myGrid)).getChildAt(0).findViewById(R.id.item));
        Activity topic = StartApp.openNext();
        StartApp.tap(topic.findViewById(R.id.topic_image));
        assertNotNull(StartApp.showing(IdAuthDialog.class));
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(FaBuActivity.class.getName(), i.getComponent().getClassName());
        }
    }

    @Test
    public void hideOneOfAnothersDynamicsAndFollowTheAuthor() throws Exception {
        account(app.server); // the user of the start signed up first (the app's saved login outlives a test)
        CommonModel other = StartApp.signIn(app.server, "13900000002");
        StartApp.signUp(other, "13900000002", "小雨", 2);
        other.send_dynamic_new("有人一起打游戏吗", "", "", "", "", "", 1).blockingFirst();
        other.send_dynamic_new("今晚听歌", "", "", "", "", "", 1).blockingFirst();
        other.send_dynamic_new("只给自己看", "", "", "", "", "", 4).blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        View square = square(main);
        RecyclerView list = square.findViewById(R.id.myList1);
        loaded();
        StartApp.waitFor(() -> findText(list, "今晚听歌") != null);
        assertNull(findText(list, "只给自己看"));

        StartApp.tap(row(list, "今晚听歌").findViewById(R.id.dy_more_image));
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.tv_shield) != null);
        StartApp.tap(StartApp.inDialogs(R.id.tv_shield));
        StartApp.waitFor(() -> findText(list, "今晚听歌") == null);

        StartApp.tap(row(list, "有人一起打游戏吗").findViewById(R.id.guanzhu_btn));
        StartApp.waitFor(() -> "已关注".equals(((TextView) row(list, "有人一起打游戏吗").findViewById(R.id.guanzhu_btn)).getText().toString()));

        // the follow tab lists what the followed user posted (and not what was hidden)
        View follows = followTab(main);
        StartApp.waitFor(() -> findText(follows, "有人一起打游戏吗") != null);
        assertNull(findText(follows, "今晚听歌"));
    }

    @Test
    public void writeTheFirstOrigamiCardFromTheFindTab() throws Exception {
        account(app.server).userCardInfo(new GetUserCardInfoEntity("张三", "11010519491231002X")).blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        StartApp.waitFor(() -> SPUtils.getInstance().getInt("real_name_status") == 3);
        StartApp.tap(main.findViewById(R.id.rl_expansion));
        // the tab's "+" does nothing until the tab has read the user's profile
        StartApp.waitFor(() -> {
            StartApp.tap(main.findViewById(R.id.img_add));
            return StartApp.inDialogs(R.id.rl_find_content) != null;
        });
        StartApp.tap(StartApp.inDialogs(R.id.rl_find_content));
        Activity release = StartApp.openNext();
        assertTrue(release instanceof SocialReleaseActivity);
        ((EditText) release.findViewById(R.id.et_content)).setText("喜欢唱歌，晚上常在房间");
        StartApp.tap(release.findViewById(R.id.release_paper));
        StartApp.waitFor(release::isFinishing);
        Backend.Reply card = StartApp.call(app.server, "/qy-member/api/origami/mine", StartApp.params());
        assertEquals("喜欢唱歌，晚上常在房间", card.data.getAsJsonObject().get("content").getAsString());
    }

    /** A report on the follow tab's dynamic goes out with the reason picked: the server takes it. */
    @Test
    public void aReportFromTheFollowTabCarriesItsReason() throws Exception {
        account(app.server);
        CommonModel other = StartApp.signIn(app.server, "13900000002");
        StartApp.signUp(other, "13900000002", "小雨", 2);
        other.send_dynamic_new("有人一起打游戏吗", "", "", "", "", "", 1).blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        square(main);
        report(followTab(main).findViewById(R.id.myList1), "有人一起打游戏吗");
    }

    /** A report on a topic's dynamic goes out with the reason picked: the server takes it. */
    @Test
    public void aReportFromATopicCarriesItsReason() throws Exception {
        account(app.server);
        CommonModel other = StartApp.signIn(app.server, "13900000002");
        StartApp.signUp(other, "13900000002", "小雨", 2);
        other.send_dynamic_new("有人一起打游戏吗", "", "", "", "", "1", 1).blockingFirst();
        report(firstTopic(StartApp.start(app.server, false).get(2)).getView().findViewById(R.id.recyclerview), "有人一起打游戏吗");
    }

    /** A pull-up at a topic's list asks for the dynamics after the ones it shows. */
    @Test
    public void aTopicsPullUpAsksForTheDynamicsAfterThoseShown() throws Exception {
        CommonModel model = account(app.server);
        model.send_dynamic_new("早安", "", "", "", "", "1", 1).blockingFirst();
        model.send_dynamic_new("周末一起唱歌", "", "", "", "", "1", 1).blockingFirst();
        TopicFragment first = firstTopic(StartApp.start(app.server, false).get(2));
        RecyclerView list = first.getView().findViewById(R.id.recyclerview);
        StartApp.waitFor(() -> findText(list, "周末一起唱歌") != null);
        List<Integer> offsets = new ArrayList<>();
        ReflectionHelpers.setField(first, "commonModel", new CommonModel(ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()) {
            @Override
            public Observable<BaseBean> topic_dynamic_details(String topicId, int offset) {
                offsets.add(offset);
                return super.topic_dynamic_details(topicId, offset);
            }
        });
        StartApp.pullUp(list);
        assertEquals("[2]", offsets.toString());
    }

    /** A recommend feed has nothing to load: its pull-up ends, so a later pull-to-refresh starts. */
    @Test
    public void aRecommendFeedsPullUpEnds() throws Exception {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        Fragment feed = new DynamicFragment();
        Bundle args = new Bundle();
        args.putString("type", DynamicFragment.TYPE_RECOMMEND);
        feed.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        StartApp.pullUp(feed.getView().findViewById(R.id.myList1));
        assertTrue(((SmartRefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoRefresh());
    }

    /** A pull-up on a home page's dynamics brings those after the ten shown, none of them twice. */
    @Test
    public void aHomePagesPullUpShowsEachDynamicOnce() throws Exception {
        CommonModel other = StartApp.signIn(app.server, "13900000002");
        int rain = StartApp.signUp(other, "13900000002", "小雨", 2).getData().getId();
        for (int i = 1; i <= 11; i++) other.send_dynamic_new("动态" + i, "", "", "", "", "", 1).blockingFirst();
        StartApp.start(app.server, false);
        FragmentActivity home = (FragmentActivity) StartApp.open(new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("from_uid", rain));
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.box1).getView().findViewById(R.id.myList1);
        BaseQuickAdapter<?, ?> feed = (BaseQuickAdapter<?, ?>) list.getAdapter();
        StartApp.waitFor(() -> feed.getData().size() == 10);
        StartApp.pullUp(list);
        StartApp.waitFor(() -> feed.getData().size() > 10);
        assertEquals(11, feed.getData().size());
    }

    /** Taps the square's tab once MainActivity has opened its first tab (the start's initInfo reply picks it). */
    static View square(Activity main) throws InterruptedException {
        StartApp.waitFor(() -> ((ViewGroup) main.findViewById(R.id.frameLayout_main)).getChildCount() > 0);
        StartApp.tap(main.findViewById(R.id.rl_square));
        return main.findViewById(R.id.community_view_pager);
    }

    /** The square's follow tab, once tapped. */
    static View followTab(Activity main) {
        StartApp.tap(findText(main.findViewById(R.id.community_tab_layout), "关注"));
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainCommunityFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof FollowDynamicFragment) return c.getView();
                }
            }
        }
        throw new AssertionError("no follow tab");
    }

    /** The square of a user whose real name is checked, once its topics show. */
    private View realNamedSquare() throws Exception {
        account(app.server).userCardInfo(new GetUserCardInfoEntity("张三", "11010519491231002X")).blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.waitFor(() -> SPUtils.getInstance().getInt("real_name_status") == 3);
        View square = square(main);
        StartApp.waitFor(() -> square.findViewById(R.id.myGrid) != null && ((ViewGroup) square.findViewById(R.id.myGrid)).getChildCount() > 0);
        return square;
    }

    /**
     * The square's two pages (推荐, 最新) each load the list twice as they open (initData and onResume); waits until
     * all four replies are handled (each logs 广场动态), so no later one brings back a dynamic hidden or deleted after.
     */
    private static void loaded() throws InterruptedException {
        StartApp.waitFor(() -> ShadowLog.getLogsForTag("广场动态").size() >= 4);
    }

    /** The account's dynamics 早安 and 周末一起唱歌, then the square's list once loaded. */
    private RecyclerView twoOwnDynamicsOnTheSquare() throws Exception {
        CommonModel model = account(app.server);
        model.send_dynamic_new("早安", "", "", "", "", "", 1).blockingFirst();
        model.send_dynamic_new("周末一起唱歌", "", "", "", "", "", 1).blockingFirst();
        View square = square(StartApp.start(app.server, false).get(2));
        RecyclerView list = square.findViewById(R.id.myList1);
        loaded();
        return list;
    }

    /** The first tab (推荐) of the square's first topic, opened. */
    private static TopicFragment firstTopic(Activity main) throws Exception {
        View square = square(main);
        StartApp.waitFor(() -> square.findViewById(R.id.myGrid) != null && ((ViewGroup) square.findViewById(R.id.myGrid)).getChildCount() > 0);
        StartApp.tap(((ViewGroup) square.findViewById(R.id.myGrid)).getChildAt(0).findViewById(R.id.item));
        for (Fragment f : ((FragmentActivity) StartApp.openNext()).getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicFragment && ((TopicFragment) f).listType == 1) return (TopicFragment) f;
        }
        throw new AssertionError("no topic page");
    }

    /** The "more" menu of the dynamic with this text reports it for the third reason, with words; the report is taken. */
    private static void report(RecyclerView list, String text) throws InterruptedException {
        StartApp.waitFor(() -> findText(list, text) != null);
        StartApp.tap(row(list, text).findViewById(R.id.dy_more_image));
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.tv_report) != null);
        StartApp.tap(StartApp.inDialogs(R.id.tv_report));
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.labels) != null && ((ViewGroup) StartApp.inDialogs(R.id.labels)).getChildCount() > 0);
        StartApp.tap(((ViewGroup) StartApp.inDialogs(R.id.labels)).getChildAt(2));
        ((EditText) StartApp.inDialogs(R.id.et_room_name)).setText("发广告");
        ((CheckBox) StartApp.inDialogs(R.id.viewbox)).setChecked(true);
        StartApp.tap(StartApp.inDialogs(R.id.tv_trueok));
        StartApp.waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The "more" menu of 周末一起唱歌 deletes it; the list drops it. */
    private static void deleteFromItsMenu(RecyclerView list, View more) throws Exception {
        StartApp.tap(more);
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.tv_delete) != null);
        StartApp.tap(StartApp.inDialogs(R.id.tv_delete));
        StartApp.waitFor(() -> findText(list, "周末一起唱歌") == null);
    }

    /** The account signed in before (its earlier doings happen through the app's own model). */
    private static CommonModel account(BackendServer server) {
        return StartApp.signIn(server, StartApp.PHONE);
    }

    /** The list row that shows this text. */
    static View row(RecyclerView list, String text) {
        View v = findText(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }
}
