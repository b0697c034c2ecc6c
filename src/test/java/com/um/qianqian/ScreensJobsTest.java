package com.um.qianqian;

import static com.um.qianqian.StartApp.later;
import static com.um.qianqian.StartApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.um.qianqian.bean.BaseBean;
import com.um.qianqian.bean.EnterRoom;
import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.RoomPasswordPopup;
import com.um.qianqian.service.CommonModel;
import com.um.qianqian.utils.AESHelper;
import com.um.qianqian.utils.JsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * In one's own room: the music library sheet with its libraries and play list panel, and the room menu's
 * password popup with its title, its confirm and the code it sets.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    @Rule
    public final StartApp.AppServer app = new StartApp.AppServer();

    /**
     * The music library opens over the room with the catalogue's library; its list button shows the play list
     * panel, whose back button hides it. The room hides the entry 音乐库 from its users (RoomBaseActivity sets it
     * GONE on entering); its click handler still serves the view, and no other test opens the sheet.
     */
    @Test
    public void theMusicLibraryOpensWithItsPlayList() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        assertEquals(View.GONE, room.findViewById(R.id.view_yinyueku).getVisibility());
        StartApp.tap(later(room.findViewById(R.id.view_yinyueku)));
        MusicLibraryDialog library = (MusicLibraryDialog) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("RoomMusicLibraryDialog");
        assertNotNull(library);
        View sheet = library.getView();
        RecyclerView libraries = sheet.findViewById(R.id.rv_listen_to_music_classic_playlist);
        StartApp.waitFor(() -> libraries.getChildCount() == 1);
        assertEquals("1", ((TextView) libraries.getChildAt(0).findViewById(R.id.textName)).getText().toString());
        View panel = sheet.findViewById(R.id.music_play_list);
        assertEquals(View.GONE, panel.getVisibility());
        TextView list = sheet.findViewById(R.id.iv_playing_list);
        assertEquals("播放列表", list.getText().toString());
        StartApp.tap(list);
        assertEquals(View.VISIBLE, panel.getVisibility());
        TextView back = panel.findViewById(R.id.iv_music_play_list_back);
        assertEquals("返回", back.getText().toString());
    }

    /** The room menu's 房间密码: a titled popup whose confirm is refused for a short code and sets a four-digit one. */
    @Test
    public void theRoomPasswordPopupShowsItsTitleAndConfirm() throws Exception {
        Activity room = StartApp.enterOwnRoom(app.server, "千芊的房间", "1");
        StartApp.tap(later(room.findViewById(R.id.imgAdd)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RoomAdminPopup);
        GridView grid = ((RoomAdminPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getGridView();
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RoomPasswordPopup);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = popup.getContentView();
        assertNotNull(withText(sheet, "房间密码"));
        TextView ok = sheet.findViewById(R.id.view_btn_ok);
        assertEquals("确定", ok.getText().toString());
        assertEquals(View.VISIBLE, ok.getVisibility());

        EditText pin = sheet.findViewById(R.id.inputcode_editlinear);
        pin.setText("12");
        assertFalse(ok.isEnabled());
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        pin.setText("2468");
        assertTrue(ok.isEnabled());
        StartApp.tap(ok);
        StartApp.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        // the room's info as the room screen reads it back (its model's get_room_info, decrypted) holds the new code
        BaseBean info = ReflectionHelpers.<CommonModel>getField(room, "commonModel").get_room_info(StartApp.myRoomId(app.server)).blockingFirst();
        EnterRoom read = JsonUtil.parseJSON("{\"code\":1,\"data\":" + AESHelper.decryptString(info.getData().toString()) + "}", EnterRoom.class);
        assertEquals("2468", read.getData().getRoomInfo().getRoomPass());
    }
}
