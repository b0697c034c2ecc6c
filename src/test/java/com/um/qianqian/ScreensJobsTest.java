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
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.um.qianqian.dialog.MusicLibraryDialog;
import com.um.qianqian.popup.RoomAdminPopup;
import com.um.qianqian.popup.RoomPasswordPopup;
import com.um.qianqian.stub.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens that could not be used: in one's own room, the music library (it opened onto a null panel) and the
 * room password popup of the room menu (a blank sheet with no title and no confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.startForApp(0);
    }

    @After
    public void stopServer() {
        StartApp.stop(server);
    }

    /** The music library opens over the room; its list button shows the play list panel, whose back button hides it. */
    @Test
    public void theMusicLibraryOpensWithItsPlayList() throws Exception {
        Activity room = StartApp.enterOwnRoom(server, "千芊的房间", "1");
        // The room hides the library's entry (see README); its own click handler still serves the view.
        StartApp.tap(later(room.findViewById(R.id.view_yinyueku)));
        MusicLibraryDialog library = (MusicLibraryDialog) ((FragmentActivity) room).getSupportFragmentManager()
                .findFragmentByTag("RoomMusicLibraryDialog");
        assertNotNull(library);
        View sheet = library.getView();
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
        Activity room = StartApp.enterOwnRoom(server, "千芊的房间", "1");
        StartApp.tap(later(room.findViewById(R.id.imgAdd)));
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RoomAdminPopup);
        GridView grid = ((RoomAdminPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getGridView();
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RoomPasswordPopup);
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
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
        // Another user now needs the code to come in.
        String she = StartApp.otherUser(server, "13800000002", "阿月", 2);
        String roomId = StartApp.myRoomId(server);
        assertEquals("房间密码错误", StartApp.call(server, she, "/qy-room/api/enter_room", StartApp.params("roomId", roomId, "roomPass", "1357")).message);
        assertEquals(1, StartApp.call(server, she, "/qy-room/api/enter_room", StartApp.params("roomId", roomId, "roomPass", "2468")).code);
    }
}
