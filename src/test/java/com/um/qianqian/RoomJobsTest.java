package com.um.qianqian;

import static com.um.qianqian.StartApp.hotList;
import static com.um.qianqian.StartApp.later;
import static com.um.qianqian.StartApp.seatsOf;
import static com.um.qianqian.StartApp.takeSeat2;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.um.qianqian.activity.room.NewRoomKaiHeiRoomActivity;
import com.um.qianqian.activity.room.RoomCommonActivity;
import com.um.qianqian.activity.room.RoomFMActivity;
import com.um.qianqian.activity.room.RoomFeelingActivity;
import com.um.qianqian.activity.room.RoomGoddessActivity;
import com.um.qianqian.activity.room.RoomPairActivity;
import com.um.qianqian.activity.room.RoomKaiHeiActivity;
import com.um.qianqian.adapter.CarSeatAdapter;
import com.um.qianqian.base.LoginSession;
import com.um.qianqian.bean.KHCarListBean;
import com.um.qianqian.dialog.ConversationListDialog;
import com.um.qianqian.dialog.CreateCarDialog;
import com.um.qianqian.dialog.IdAuthDialog;
import com.um.qianqian.floatingview.FloatingViewManager;
import com.um.qianqian.popup.GiftFlyPopup;
import com.um.qianqian.popup.GiftNumberPopup;
import com.um.qianqian.popup.GiftPopup;
import com.um.qianqian.popup.MoneyInputPopup;
import com.um.qianqian.popup.NewPwdWindow;
import com.um.qianqian.popup.NewRoomGiftPop;
import com.um.qianqian.popup.NewRoomSortPop;
import com.um.qianqian.popup.TaskPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.stub.server.BackendServer;
import com.um.qianqian.view.dialog.MyAlertDialog1;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The voice-room jobs, each run from the app's start as a user runs it: creating one's own room (after the
 * real-name check) and entering it, a seat taken and left, the gift popup refusing a send without balance
 * and sending once energy is paid, quitting from the floating bar; entering another user's password room (a wrong password is refused) and
 * queueing for a seat there; a car team made in one's own kaihei room, whose room opens. The other room types:
 * an FM host switching links on and answering a listener's request, then the host's tasks; a dating round driven
 * by its host to the pair the seated guests chose; goddess and feeling rooms entered from the list, and a room
 * shared to a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    private static final String OTHER = "13800000002";

    @Test
    public void createOwnRoomAndEnterIt() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        assertTrue(room instanceof RoomCommonActivity);
        assertEquals("千芊的房间", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        String roomId = StartApp.myRoomId(app.server);
        StartApp.waitFor(() -> roomId.contentEquals(((TextView) room.findViewById(R.id.textId)).getText()));
    }

    /** A seat: the owner taps the empty seat 2 and sits there; leaving it frees it again. */
    @Test
    public void takeASeatAndLeaveIt() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        takeSeat2(room, StartApp.myRoomId(app.server));
        assertTrue(room.findViewById(R.id.imgShangmai).isSelected());
        StartApp.tap(later(room.findViewById(R.id.imgShangmai)));
        StartApp.waitFor(() -> "2号麦".contentEquals(((TextView) room.findViewById(R.id.text2)).getText()));
    }

    /** Gifts: the popup lists the seated user; sending without balance is refused. */
    @Test
    public void aGiftWithoutBalanceIsRefused() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        takeSeat2(room, StartApp.myRoomId(app.server));
        StartApp.tap(later(room.findViewById(R.id.imgGift)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NewRoomGiftPop);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView seated = gifts.findViewById(R.id.user_recyclerview);
        assertEquals(1, seated.getAdapter().getItemCount());
        StartApp.tap(seated.getChildAt(0));
        StartApp.tap(later(gifts.findViewById(R.id.zengsong)));
        assertTrue(StartApp.showing(MyAlertDialog1.class).isShowing());
        assertEquals("能量余额不足", ((MyAlertDialog1) StartApp.showing(MyAlertDialog1.class)).getmTvContent().getText().toString());
    }

    /** With energy (an order that only a test may pay), the gift goes and its price is taken. */
    @Test
    public void aGiftPaidWithEnergyIsSent() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        StartApp.paidRecharge(app.server, 600);
        View paidGifts = giftsToTheSeated(room);
        StartApp.tap(later(paidGifts.findViewById(R.id.zengsong)));
        StartApp.waitFor(() -> "1个小心心赠送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(59, StartApp.call(app.server, "/qy-capital/userWallet/api/my_wallet", StartApp.params()).data.getAsJsonObject().get("power").getAsInt());
    }

    /** A free count confirmed empty keeps the count shown, and the gift still goes. */
    @Test
    public void aGiftWithAnEmptyFreeCountIsSent() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        StartApp.paidRecharge(app.server, 600);
        View gifts = giftsToTheSeated(room);
        StartApp.tap(later(gifts.findViewById(R.id.liwushuliang)));
        ((GiftNumberPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getListView().performItemClick(null, 0, 0);
        StartApp.tap(((MoneyInputPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getOkButton());
        StartApp.tap(later(gifts.findViewById(R.id.zengsong)));
        StartApp.waitFor(() -> "1个小心心赠送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A gift picked, then the shorter backpack page: a send with no backpack item picked is refused. */
    @Test
    public void aSendFromTheBackpackWithNothingPickedIsRefused() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        StartApp.sendGifts(app.server, StartApp.giver(app.server, OTHER, "阿月", 100), "2", 2, "");
        View gifts = giftsToTheSeated(room);
        RecyclerView list = gifts.findViewById(R.id.gift_recyclerview);
        StartApp.waitFor(() -> list.getChildCount() == 3);
        StartApp.tap(list.getChildAt(2));
        StartApp.tap(later(gifts.findViewById(R.id.beibao)));
        StartApp.waitFor(() -> list.getChildCount() == 1);
        StartApp.tap(later(gifts.findViewById(R.id.zengsong)));
        assertEquals("请选择要送的礼物", ShadowToast.getTextOfLatestToast());
    }

    /** A gift sent to a chat partner from the room's chat list: sent, it flies on the room's screen. */
    @Test
    public void aGiftFromTheRoomsChatListFliesInTheRoom() throws Exception {
        Activity room = ownRoom(StartApp.start(app.server, false).get(2)).get();
        StartApp.paidRecharge(app.server, 600);
        String yue = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        V2TIMManager.sendC2CTextMessageAs(String.valueOf(StartApp.uid(app.server, yue)), "你好", String.valueOf(LoginSession.getLoginData().getUserId()));
        StartApp.tap(later(room.findViewById(R.id.imgMessage)));
        StartApp.waitFor(() -> StartApp.inDialogs(R.id.rv_conversation_list) != null);
        RecyclerView chats = StartApp.inDialogs(R.id.rv_conversation_list);
        StartApp.waitFor(() -> chats.getChildCount() == 1);
        StartApp.tap(StartApp.inDialogs(R.id.liwu_btn));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftPopup);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StartApp.tap(later(gifts.findViewById(R.id.zengsong)));
        StartApp.waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof GiftFlyPopup);
    }

    /** Seated on mic 2, the gift popup opened and the seated user picked; its view. */
    private View giftsToTheSeated(Activity room) throws Exception {
        takeSeat2(room, StartApp.myRoomId(app.server));
        StartApp.tap(later(room.findViewById(R.id.imgGift)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NewRoomGiftPop);
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView seated = gifts.findViewById(R.id.user_recyclerview);
        StartApp.waitFor(() -> seated.getChildCount() == 1);
        StartApp.tap(later(seated.getChildAt(0)));
        return gifts;
    }

    /** The emoji button opens the emoji panel, whose pack row lists the room's emoji pack. */
    @Test
    public void theEmojiPanelListsThePack() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        StartApp.tap(later(room.findViewById(R.id.biaoqing)));
        StartApp.waitFor(() -> room.findViewById(R.id.rlEmoji).getVisibility() == View.VISIBLE);
        RecyclerView packs = room.findViewById(R.id.rlEmoji_list);
        StartApp.waitFor(() -> packs.getChildCount() == 1);
    }

    /** Back minimises the room to a floating bar on the main screen; its close button quits the room. */
    @Test
    public void backMinimisesTheRoomAndTheFloatingBarQuitsIt() throws Exception {
        ActivityController<? extends Activity> roomScreen = ownRoom(StartApp.start(app.server, false).get(2));
        Activity room = roomScreen.get();
        String roomId = StartApp.myRoomId(app.server);
        StartApp.waitFor(() -> roomId.equals(StartApp.inRoom(app.server)));
        StartApp.tap(room.findViewById(R.id.imgBack));
        assertTrue(room.isFinishing());
        roomScreen.pause().stop().destroy();
        StartApp.waitFor(() -> FloatingViewManager.get().getView() != null);
        StartApp.tap(FloatingViewManager.get().getView().findViewById(R.id.img2));
        StartApp.waitFor(() -> StartApp.inRoom(app.server).isEmpty());
    }

    /** The hall's pages hold its room categories; when a room opens the main screen stops and a phone parcels its saved state. */
    @Test
    public void theHallsSavedStateParcelsWhenTheMainScreenStops() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_chat));
        StartApp.waitFor(() -> hotList(main) != null);
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void enterAnotherUsersPasswordRoom() throws Exception {
        // Another user, on their own phone, made a room and locked it with a password.
        CommonModel model = StartApp.signIn(app.server, OTHER);
        String yue = StartApp.signUp(model, OTHER, "阿月", 2).getData().getAccess_token();
        model.create_room("cover.png", "阿月的电台", "晚安", "1").blockingFirst();
        String roomId = StartApp.myRoomId(app.server, yue);
        model.edit_room_other(roomId, "1", "2580", "", "", "", false, false, false, false).blockingFirst();

        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_chat));
        // The hot list shows the room; a tap on it asks for the password; a wrong one is refused.
        StartApp.waitFor(() -> hotList(main) != null && hotList(main).getChildCount() > 0);
        StartApp.tap(later(hotList(main).getChildAt(0), 3100));
        typePassword("1111");
        StartApp.waitFor(() -> "房间密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("", StartApp.inRoom(app.server));

        // Again, with the right password: the room opens.
        StartApp.tap(later(hotList(main).getChildAt(0), 3100));
        typePassword("2580");
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity room = StartApp.openNext();
        assertEquals("阿月的电台", ((TextView) room.findViewById(R.id.textName)).getText().toString());
        assertEquals(roomId, StartApp.inRoom(app.server));
    }

    /** A visitor may not take a seat at once: the mic button queues them, and the queue shows them. */
    @Test
    public void aVisitorIsQueuedForASeat() throws Exception {
        CommonModel model = StartApp.signIn(app.server, OTHER);
        String yue = StartApp.signUp(model, OTHER, "阿月", 2).getData().getAccess_token();
        model.create_room("cover.png", "阿月的电台", "晚安", "1").blockingFirst();
        String roomId = StartApp.myRoomId(app.server, yue);
        Activity room = StartApp.openHotRoom(StartApp.start(app.server, false).get(2), "阿月的电台");
        StartApp.waitFor(() -> seatsOf(roomId));
        StartApp.tap(later(room.findViewById(R.id.imgShangmai)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof NewRoomSortPop);
        View queue = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("排麦人数：1", ((TextView) queue.findViewById(R.id.sort_num)).getText().toString());
        assertEquals("2号麦", ((TextView) room.findViewById(R.id.text2)).getText().toString());
    }

    @Test
    public void createCarTeamInOwnKaiheiRoom() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "开黑房", 1);
        Activity room = StartApp.openNext();
        assertTrue(room instanceof RoomKaiHeiActivity);
        // A car team: its name and game, then the game's parameters; the car's own room opens.
        Dialog car = carDialogAtTheGamesParameters(room);
        assertEquals(View.VISIBLE, car.findViewById(R.id.game_type_box).getVisibility());
        StartApp.tap(later(car.findViewById(R.id.game_type_box_submit)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity carRoom = StartApp.openNext();
        assertTrue(carRoom instanceof NewRoomKaiHeiRoomActivity);
        assertEquals("上分车", ((TextView) carRoom.findViewById(R.id.textName)).getText().toString());
        assertTrue(StartApp.call(app.server, "/qy-room/api/fleet/carList", StartApp.params("roomId", StartApp.myRoomId(app.server)))
                .data.toString().contains("\"cheName\":\"上分车\""));
    }

    /** A quick double tap on a level of the car dialog, the second before the list is laid out again: the car takes that level. */
    @Test
    public void aDoubleTapOnACarsLevelKeepsIt() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "开黑房", 1);
        Dialog car = carDialogAtTheGamesParameters(StartApp.openNext());
        RecyclerView levels = car.findViewById(R.id.game_type_box_list3);
        StartApp.waitFor(() -> levels.getChildCount() > 2);
        levels.getChildAt(2).performClick();
        StartApp.tap(levels.getChildAt(2));
        StartApp.tap(later(car.findViewById(R.id.game_type_box_submit)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(StartApp.call(app.server, "/qy-room/api/fleet/carList", StartApp.params("roomId", StartApp.myRoomId(app.server)))
                .data.toString().contains("\"level\":\"钻石\""));
    }

    /** A room's card in the hot list shows an avatar for its one user on a seat, and no other avatar. */
    @Test
    public void theHotCardShowsOnlyTheSeatedUsersAvatars() throws Exception {
        String yue = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        StartApp.call(app.server, yue, "/qy-room/api/create_room", StartApp.params("roomName", "阿月的房间"));
        StartApp.call(app.server, yue, "/qy-room/api/up_microphone", StartApp.params("roomId", StartApp.myRoomId(app.server, yue)));
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_chat));
        StartApp.waitFor(() -> hotList(main) != null && StartApp.rowOf(hotList(main), "阿月的房间") != null);
        View card = StartApp.rowOf(hotList(main), "阿月的房间");
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_head).getVisibility());
        for (int head : new int[] {R.id.iv_head1, R.id.iv_head2, R.id.iv_head3, R.id.iv_head4}) {
            assertEquals(View.GONE, card.findViewById(head).getVisibility());
        }
    }

    /**
     * A car another user made in his kaihei hall, and entered, shows on the hall's card with him as its captain; a tap
     * on its empty seat joins the car, and the card shows the new member too (the hall hears its car list on each
     * change of a car's members). The captain starts the car's game: the member sees 其他游戏 and the game's time
     * running, until the game ends.
     */
    @Test
    public void aCarCreatedInTheHallShowsAndAnEmptySeatJoinsIt() throws Exception {
        String yue = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        StartApp.call(app.server, yue, "/qy-member/api/user_card_commit", StartApp.params("name", "张三", "idno", "11010519491231002X"));
        StartApp.call(app.server, yue, "/qy-room/api/create_room", StartApp.params("roomName", "阿月的开黑房", "roomType", "2"));
        String hall = StartApp.myRoomId(app.server, yue);
        String carId = StartApp.call(app.server, yue, "/qy-room/api/fleet/createCar", StartApp.params("roomId", hall, "cheName", "上分车", "gameType", "LOL", "passengerNum", "5")).data.getAsString();
        StartApp.call(app.server, yue, "/qy-room/api/enter_room", StartApp.params("roomId", carId));
        Activity main = StartApp.start(app.server, false).get(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity room = StartApp.openHotRoom(main, "阿月的开黑房");
        StartApp.waitFor(() -> hall.equals(StartApp.inRoom(app.server)));
        StartApp.waitFor(() -> seatsOf(hall));
        RecyclerView carSeats = room.findViewById(R.id.car_people_list);
        StartApp.waitFor(() -> room.findViewById(R.id.game_data_box).isShown()
                && carId.contentEquals(((TextView) room.findViewById(R.id.car_no)).getText())
                && carSeats.getChildCount() > 1 && StartApp.withText(carSeats.getChildAt(0), "阿月") != null);
        // the captain's avatar and name show whole on his seat, inside the card's seat list
        Rect seats = new Rect(), seen = new Rect();
        carSeats.getGlobalVisibleRect(seats);
        for (View v : new View[] {carSeats.getChildAt(0).findViewById(R.id.img), StartApp.withText(carSeats.getChildAt(0), "阿月")}) {
            assertTrue(v.isShown() && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth() && seen.height() == v.getHeight() && seats.contains(seen));
        }
        StartApp.tap(later(carSeats.getChildAt(1)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity car = StartApp.openNext();
        assertTrue(car instanceof NewRoomKaiHeiRoomActivity);
        assertEquals(carId, StartApp.inRoom(app.server));
        StartApp.waitFor(() -> room.findViewById(R.id.game_data_box).isShown() && StartApp.withText(carSeats.getChildAt(0), "阿月") != null
                && StartApp.withText(carSeats.getChildAt(1), "千芊") != null);
        // the game's time: started with the game (Robolectric's windows never turn visible, so it never ticks)
        View otherGame = car.findViewById(R.id.other_game);
        View time = car.findViewById(R.id.time2);
        assertEquals(View.GONE, otherGame.getVisibility());
        assertFalse(ReflectionHelpers.<Boolean>getField(time, "mStarted"));
        StartApp.call(app.server, yue, "/qy-room/api/fleet/startNewCar", StartApp.params("carId", carId));
        StartApp.waitFor(otherGame::isShown);
        assertTrue(time.isShown());
        assertTrue(ReflectionHelpers.<Boolean>getField(time, "mStarted"));
        StartApp.call(app.server, yue, "/qy-room/api/fleet/terminateCarGame", StartApp.params("carId", carId));
        StartApp.waitFor(() -> otherGame.getVisibility() == View.GONE);
        assertFalse(ReflectionHelpers.<Boolean>getField(time, "mStarted"));
    }

    @Test
    public void fmRoomMicLinkRequestAccepted() throws Exception {
        String other = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "夜话电台", 2);
        Activity room = StartApp.openNext();
        assertTrue(room instanceof RoomFMActivity);
        String roomId = StartApp.myRoomId(app.server);
        // The host opens the link panel and switches links on.
        StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
        assertEquals(View.VISIBLE, room.findViewById(R.id.lianmai_box).getVisibility());
        StartApp.tap(room.findViewById(R.id.imgview1));
        // A listener asks to link; the host's list shows the request and the host answers it.
        StartApp.waitFor(() -> StartApp.call(app.server, other, "/qy-room/api/room/fm/micLink/request", StartApp.params("roomId", roomId)).data != null);
        StartApp.tap(later(room.findViewById(R.id.lianmai_box)));
        StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
        RecyclerView requests = room.findViewById(R.id.listview_fm_lianmai);
        StartApp.waitFor(() -> requests.getChildCount() == 1);
        assertEquals("请求连麦（1)", ((TextView) room.findViewById(R.id.tv_lmrs)).getText().toString());
        StartApp.tap(later(requests.getChildAt(0).findViewById(R.id.tv_jieting)));
        StartApp.waitFor(() -> "阿月".contentEquals(((TextView) room.findViewById(R.id.tv_lm_name)).getText()));
        assertTrue(StartApp.call(app.server, other, "/qy-room/api/room/fm/micLink/requestList", StartApp.params("roomId", roomId)).data.toString().contains("linkingItem"));
    }

    /** An FM host's PK with another host: its state pushed again while the countdown runs, the countdown still goes a second a second. */
    @Test
    public void anFmPkPushedAgainCountsDownInStep() throws Exception {
        StartApp.fmHostWaitingForPk(app.server, OTHER);
        Activity room = StartApp.enterOwnRoom(app.server, "夜话电台", "3");
        String mine = StartApp.myRoomId(app.server);
        StartApp.call(app.server, "/qy-room/api/room/fm/pk/switchCtl", StartApp.params("roomId", mine, "status", "1"));
        StartApp.call(app.server, "/qy-room/api/room/fm/pk/changePkAction", StartApp.params("roomId", mine, "pkAction", "1"));
        StartApp.waitFor(() -> "阿月".contentEquals(((TextView) room.findViewById(R.id.pk_name2)).getText()));
        // the server pushes the PK's state again (3001), as on a change of the gift values
        JsonObject push = new JsonObject();
        push.addProperty("cmdId", "3001");
        push.add("data", StartApp.call(app.server, "/qy-room/api/room/fm/getPkInfo", StartApp.params("roomId", mine)).data);
        V2TIMManager.sendRESTCustomData(mine, push.toString().getBytes(StandardCharsets.UTF_8));
        TextView time = room.findViewById(R.id.pk_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int left = LocalTime.parse("00:" + time.getText()).toSecondOfDay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10, LocalTime.parse("00:" + time.getText()).toSecondOfDay());
    }

    /** An FM room's host opens the host's tasks: the popup lists today's task group. */
    @Test
    public void anFmHostSeesTodaysTasks() throws Exception {
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "夜话电台", 2);
        Activity room = StartApp.openNext();
        StartApp.tap(later(room.findViewById(R.id.view_renwu)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof TaskPopup);
        RecyclerView tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        StartApp.waitFor(() -> tasks.getChildCount() == 1);
    }

    @Test
    public void fmListenerAsksToLinkOnceTheHostAllows() throws Exception {
        CommonModel model = StartApp.signIn(app.server, OTHER);
        String host = StartApp.signUp(model, OTHER, "阿月", 2).getData().getAccess_token();
        model.create_room("cover.png", "阿月电台", "", "3").blockingFirst();
        String roomId = StartApp.myRoomId(app.server, host);
        Activity room = StartApp.openHotRoom(StartApp.start(app.server, false).get(2), "阿月电台");
        assertTrue(room instanceof RoomFMActivity);
        // Links are off: the listener's tap is refused.
        StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
        assertEquals("主播未开启连麦功能", ShadowToast.getTextOfLatestToast());
        // The host switches links on; the room hears of it, and the listener's request rings the host.
        StartApp.call(app.server, host, "/qy-room/api/room/fm/micLink/switchCtl", StartApp.params("roomId", roomId, "status", "1"));
        StartApp.waitFor(() -> room.findViewById(R.id.img_fm_lianmai).isSelected());
        StartApp.tap(later(room.findViewById(R.id.view_fmroom_lianmai)));
        StartApp.waitFor(() -> room.findViewById(R.id.view_dianhua).getVisibility() == View.VISIBLE);
        assertEquals("阿月", ((TextView) room.findViewById(R.id.tv_lm_name)).getText().toString());
        assertEquals(1, StartApp.call(app.server, host, "/qy-room/api/room/fm/micLink/requestList", StartApp.params("roomId", roomId)).data.getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void pairRoomRoundDrivenByTheHost() throws Exception {
        String she = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        String he = StartApp.otherUser(app.server, "13800000003", "阿星", 1);
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "周末交友", 4);
        Activity room = StartApp.openNext();
        assertTrue(room instanceof RoomPairActivity);
        String roomId = StartApp.myRoomId(app.server);
        // The host takes the host's seat: the round's first button shows; two guests sit down.
        StartApp.waitFor(() -> seatsOf(roomId));
        StartApp.tap(later(room.findViewById(R.id.img1)));
        StartApp.waitFor(() -> room.findViewById(R.id.iv_main_start).getVisibility() == View.VISIBLE);
        for (String[] guest : new String[][]{{she, "1"}, {he, "2"}}) {
            StartApp.call(app.server, guest[0], "/qy-room/api/enter_room", StartApp.params("roomId", roomId));
            StartApp.call(app.server, guest[0], "/qy-room/api/up_microphone", StartApp.params("roomId", roomId, "position", guest[1]));
        }
        // Talk, then choose: the guests choose each other; the result shows the pair.
        StartApp.tap(later(room.findViewById(R.id.iv_main_start)));
        StartApp.waitFor(() -> pairStage(app.server, roomId) == 2);
        StartApp.tap(later(room.findViewById(R.id.main_chat_start)));
        StartApp.waitFor(() -> pairStage(app.server, roomId) == 3);
        String herId = StartApp.call(app.server, he, "/qy-room/api/pair/getCandidates", StartApp.params("roomId", roomId, "sex", "2")).data.getAsJsonArray().get(0).getAsJsonObject().get("userId").getAsString();
        String hisId = StartApp.call(app.server, she, "/qy-room/api/pair/getCandidates", StartApp.params("roomId", roomId, "sex", "1")).data.getAsJsonArray().get(0).getAsJsonObject().get("userId").getAsString();
        StartApp.call(app.server, he, "/qy-room/api/setFavorite", StartApp.params("roomId", roomId, "pairUserId", herId));
        StartApp.call(app.server, she, "/qy-room/api/setFavorite", StartApp.params("roomId", roomId, "pairUserId", hisId));
        StartApp.tap(later(room.findViewById(R.id.main_select_start)));
        StartApp.waitFor(() -> "阿星".contentEquals(((TextView) room.findViewById(R.id.love_name12)).getText()));
        assertEquals("阿月", ((TextView) room.findViewById(R.id.love_name11)).getText().toString());
        assertEquals(View.VISIBLE, room.findViewById(R.id.love_box1).getVisibility());
        // The host ends the round.
        StartApp.tap(later(room.findViewById(R.id.jieshu)));
        StartApp.waitFor(() -> pairStage(app.server, roomId) == 5);
    }

    @Test
    public void goddessAndFeelingRoomsEnteredFromTheTab() throws Exception {
        CommonModel yue = StartApp.signIn(app.server, OTHER);
        StartApp.signUp(yue, OTHER, "阿月", 2);
        yue.create_room("cover.png", "女神驾到", "", "9").blockingFirst();
        CommonModel xing = StartApp.signIn(app.server, "13800000003");
        StartApp.signUp(xing, "13800000003", "阿星", 1);
        xing.create_room("cover.png", "深夜情感", "", "4").blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.tap(main.findViewById(R.id.rl_chat));
        StartApp.waitFor(() -> hotList(main) != null && hotList(main).getChildCount() == 2);
        StartApp.tap(later(hotList(main).getChildAt(0), 3100));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<? extends Activity> goddess = StartApp.openNextController();
        assertTrue(goddess.get() instanceof RoomGoddessActivity);
        assertEquals("女神驾到", ((TextView) goddess.get().findViewById(R.id.textName)).getText().toString());
        // Back to the list (the room stays open in the floating bar); the next room replaces it.
        StartApp.tap(goddess.get().findViewById(R.id.imgBack));
        goddess.pause().stop().destroy();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        StartApp.tap(later(hotList(main).getChildAt(1), 3100));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity feeling = StartApp.openNext();
        assertTrue(feeling instanceof RoomFeelingActivity);
        assertEquals("深夜情感", ((TextView) feeling.findViewById(R.id.textName)).getText().toString());
    }

    /** Sharing a room to a friend: the share panel's first item lists whom the user follows; a tap sends the room. */
    @Test
    public void aRoomIsSharedToAFollowedFriend() throws Exception {
        CommonModel yue = StartApp.signIn(app.server, OTHER);
        String ahYue = StartApp.signUp(yue, OTHER, "阿月", 2).getData().getUid();
        yue.create_room("cover.png", "深夜情感", "", "4").blockingFirst();
        Activity main = StartApp.start(app.server, false).get(2);
        StartApp.call(app.server, "/qy-member/api/user/follow/subscribe", StartApp.params("followedUserId", ahYue));
        Activity feeling = StartApp.openHotRoom(main, "深夜情感");
        StartApp.tap(later(feeling.findViewById(R.id.img_fenxiang)));
        RecyclerView targets = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sharelist);
        StartApp.waitFor(() -> targets.getChildCount() > 0);
        StartApp.tap(targets.getChildAt(0));
        Activity friends = StartApp.openNext();
        RecyclerView followed = friends.findViewById(R.id.recyclerview);
        StartApp.waitFor(() -> followed.getChildCount() == 1);
        StartApp.tap(followed.getChildAt(0));
        StartApp.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A car's seats: a tap on a seat hands on that seat's entry; with no entry at all a tap is ignored. */
    @Test
    public void aTappedCarSeatHandsOnItsOwnEntry() throws Exception {
        Activity screen = StartApp.open(new Intent(RuntimeEnvironment.getApplication(), Activity.class));
        RecyclerView seats = new RecyclerView(screen);
        seats.setLayoutManager(new GridLayoutManager(screen, 5));
        List<KHCarListBean.DataBean.UserListBean> tapped = new ArrayList<>();
        CarSeatAdapter adapter = new CarSeatAdapter(screen, (item, position, isLoad) -> tapped.add(item));
        seats.setAdapter(adapter);
        screen.setContentView(seats);
        Gson gson = new Gson();
        adapter.setData(Arrays.asList(
                gson.fromJson("{\"userId\":7,\"carId\":\"c1\",\"name\":\"阿月\",\"header\":\"a.png\",\"captainInd\":true}", KHCarListBean.DataBean.UserListBean.class),
                gson.fromJson("{\"userId\":0,\"carId\":\"c1\"}", KHCarListBean.DataBean.UserListBean.class)));
        StartApp.waitFor(() -> seats.getChildCount() == 5);
        StartApp.tap(seats.getChildAt(1));
        assertEquals(0, tapped.get(0).getUserId());
        adapter.clearData();
        StartApp.tap(seats.getChildAt(1));
        assertEquals(1, tapped.size());
    }

    /**
     * The room's chat dialog (no chats yet), open when the system recreates the room screen, does not come back
     * without its model, whose gift and follow buttons would crash once a chat arrives.
     */
    @Test
    public void theChatDialogClosesWhenTheRoomIsRecreated() throws Exception {
        ActivityController<? extends Activity> roomScreen = ownRoom(StartApp.start(app.server, false).get(2));
        StartApp.tap(later(roomScreen.get().findViewById(R.id.imgMessage)));
        StartApp.waitFor(() -> chatDialog(roomScreen.get()) != null);
        roomScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chatDialog(roomScreen.get()));
    }

    private static ConversationListDialog chatDialog(Activity room) {
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationListDialog && f.getView() != null) return (ConversationListDialog) f;
        }
        return null;
    }

    /** The user's own chat room "千芊的房间", created from the chat-room tab and opened. */
    private static ActivityController<? extends Activity> ownRoom(Activity main) throws Exception {
        createRoom(main, "千芊的房间", 0);
        return StartApp.openNextController();
    }

    /** The car dialog of a team-up room, named 上分车 with the first game picked: its game's parameters show. */
    private static Dialog carDialogAtTheGamesParameters(Activity room) throws Exception {
        StartApp.tap(later(room.findViewById(R.id.tv_create)));
        StartApp.waitFor(() -> StartApp.showing(CreateCarDialog.class) != null);
        Dialog car = StartApp.showing(CreateCarDialog.class);
        ((EditText) car.findViewById(R.id.create_car_box_name)).setText("上分车");
        RecyclerView games = car.findViewById(R.id.create_car_box_list);
        StartApp.waitFor(() -> games.getChildCount() > 0);
        StartApp.tap(later(car.findViewById(R.id.create_car_box_next)));
        return car;
    }

    /** On the chat-room tab: the real-name check (first time), then the create dialog filled in and saved. */
    private static void createRoom(Activity main, String name, int type) throws Exception {
        StartApp.tap(main.findViewById(R.id.rl_chat));
        // The main screen has read the account's real-name state: not yet verified.
        StartApp.waitFor(() -> SPUtils.getInstance().getInt("real_name_status") == 0);
        StartApp.tap(main.findViewById(R.id.rl_create_home));
        // So the real-name dialog comes first; the user verifies.
        Dialog auth = StartApp.showing(IdAuthDialog.class);
        StartApp.tap(auth.findViewById(R.id.txt_auth));
        Activity sfbd = StartApp.openNext();
        ((EditText) sfbd.findViewById(R.id.name)).setText("张三");
        ((EditText) sfbd.findViewById(R.id.cardid)).setText("11010519491231002X");
        StartApp.tap(sfbd.findViewById(R.id.rl_agreement));
        StartApp.tap(sfbd.findViewById(R.id.submit));
        StartApp.waitFor(sfbd::isFinishing);

        StartApp.tap(main.findViewById(R.id.rl_create_home));
        StartApp.waitFor(() -> StartApp.showing(Dialog.class) != null && StartApp.showing(Dialog.class).findViewById(R.id.view_baocun) != null);
        Dialog create = StartApp.showing(Dialog.class);
        // The cover: the user picks a picture from the album (storage and microphone were allowed before).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        StartApp.tap(create.findViewById(R.id.img_roomheag));
        StartApp.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.chose_pic));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File cover = File.createTempFile("cover", ".jpg");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = cover.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(main).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", items));
        ((EditText) create.findViewById(R.id.et_room_introduce)).setText(name);
        RecyclerView types = create.findViewById(R.id.rv_room_type);
        StartApp.waitFor(() -> types.getChildCount() > 0);
        types.scrollToPosition(type);
        StartApp.waitFor(() -> types.findViewHolderForAdapterPosition(type) != null);
        StartApp.tap(types.findViewHolderForAdapterPosition(type).itemView);
        ((EditText) create.findViewById(R.id.et_room_name)).setText("欢迎来聊天");
        StartApp.tap(create.findViewById(R.id.view_baocun));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Types the four digits into the password window and confirms. */
    private static void typePassword(String pwd) throws InterruptedException {
        StartApp.waitFor(() -> StartApp.showing(NewPwdWindow.class) != null);
        Dialog window = StartApp.showing(NewPwdWindow.class);
        ViewGroup boxes = window.findViewById(R.id.pwd_window_vcv);
        for (int i = 0; i < pwd.length(); i++) ((EditText) boxes.getChildAt(i)).setText(pwd.substring(i, i + 1));
        StartApp.tap(window.findViewById(R.id.tv_pwd_window_query));
    }

    /** The stage of a dating room's round, as the backend holds it. */
    private static int pairStage(BackendServer server, String roomId) {
        return StartApp.call(server, "/qy-room/api/getRoomCurProcess", StartApp.params("roomId", roomId)).data.getAsJsonObject().get("stage").getAsInt();
    }

    /** The host picks a guest in the choosing box; she leaves her seat, and the box opened again marks no one. */
    @Test
    public void aPairRoomsChoosingBoxOpenedAgainMarksNoOneLeft() throws Exception {
        String she = StartApp.otherUser(app.server, OTHER, "阿月", 2);
        String other = StartApp.otherUser(app.server, "13800000003", "阿花", 2);
        Activity main = StartApp.start(app.server, false).get(2);
        createRoom(main, "周末交友", 4);
        Activity room = StartApp.openNext();
        String roomId = StartApp.myRoomId(app.server);
        StartApp.waitFor(() -> seatsOf(roomId));
        for (String[] guest : new String[][]{{she, "1"}, {other, "2"}}) {
            StartApp.call(app.server, guest[0], "/qy-room/api/enter_room", StartApp.params("roomId", roomId));
            StartApp.call(app.server, guest[0], "/qy-room/api/up_microphone", StartApp.params("roomId", roomId, "position", guest[1]));
        }
        StartApp.tap(later(room.findViewById(R.id.select_start)));
        RecyclerView box = room.findViewById(R.id.select_box_list);
        StartApp.waitFor(() -> box.getChildCount() == 2);
        StartApp.tap(box.getChildAt(0));
        StartApp.waitFor(() -> box.getChildAt(0).findViewById(R.id.select).getVisibility() == View.VISIBLE);
        StartApp.call(app.server, she, "/qy-room/api/go_microphone", StartApp.params("roomId", roomId));
        StartApp.tap(later(room.findViewById(R.id.select_close)));
        StartApp.tap(later(room.findViewById(R.id.select_start)));
        StartApp.waitFor(() -> box.getChildCount() == 1);
        assertEquals("阿花", ((TextView) box.getChildAt(0).findViewById(R.id.text2)).getText().toString());
        assertEquals(View.GONE, box.getChildAt(0).findViewById(R.id.select).getVisibility());
        StartApp.tap(later(room.findViewById(R.id.select_box_btn)));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
    }

}
