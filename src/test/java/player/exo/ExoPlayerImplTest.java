package player.exo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerImplTest {

    /** prepare() wires the wrapper's listener to the player: the first READY tells the PlayerListener, once. */
    @Test
    public void preparingALocalFileNotifiesPreparedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "clip.mp4");
        file.createNewFile();
        Uri uri = Uri.fromFile(file);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(120000, 0));

        ExoPlayerImpl player = new ExoPlayerImpl(context);
        int[] prepared = new int[1];
        player.setPlayerListener(new PlayerBase.PlayerListener() {
            @Override
            public void onPrepared(PlayerBase p) {
                prepared[0]++;
            }

            @Override
            public void onError(PlayerBase p, int what, String msg) {
            }

            @Override
            public void onVideoSizeChanged(PlayerBase p, int width, int height, int rotationDegree, float pixelRatio, float darRatio) {
            }
        });
        player.setDataSource(context, uri, null);
        player.prepare();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, prepared[0]);
        player.release();
    }
}
