import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * One short example of the public calls of each SDK part that nothing in the app calls, and of the
 * quick-login aggregator and ThinkingData, which the app reaches through its one-tap login and its
 * tracked events; each prints what the part computed. Run as README says (SDK examples).
 */
public class SdkExamples {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void examples() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            pgyer(app);
            ocsTasks();
            captcha();
            anetCache();
            bolts();
            player(app);
            quickLogin(app);
            thinkingData(app);
        }
    }

    /** Pgyer: a crash report caught and observed, and an update check answered by the server. */
    static void pgyer(Application app) throws Exception {
        Bundle meta = new Bundle();
        meta.putString("PGYER_API_KEY", "demo-key");
        app.getApplicationInfo().metaData = meta;
        Robolectric.buildContentProvider(com.pgyersdk.PgyerProvider.class).create();
        com.pgyersdk.utils.CrashReporter.setup(new com.pgyersdk.crash.CrashInfoCollector());

        com.pgyersdk.crash.CrashHandlerManager.getInstance().addObserver(
                (t, e) -> System.out.println("pgyer: observer saw " + e + " on " + t.getName()));
        try {
            Integer.parseInt("seven");
        } catch (NumberFormatException e) {
            com.pgyersdk.crash.CrashHandlerManager.getInstance().notifyObservers(Thread.currentThread(), e);
        }
        File[] reports = new File(com.pgyersdk.utils.StorageManager.getInstance().getCrashPath(app)).listFiles();
        System.out.println("pgyer: crash report " + reports[0].getName() + ":\n"
                + new String(Files.readAllBytes(reports[0].toPath())).split("\tat ")[0].trim());

        com.pgyersdk.stub.PgyerServer server = com.pgyersdk.stub.PgyerServer.start();
        try {
            server.addApp("demo-key");
            server.publish("demo-key", "1.2.0", "Gift wall and room ranks", server.url() + "/apk/1.2.0.apk", false);
            final String[] answer = new String[1];
            new com.pgyersdk.update.UpdateManager.Builder().setCallback(new com.pgyersdk.update.UpdateCallback() {
                @Override
                public void onUpdateAvailable(com.pgyersdk.model.UpdateInfo info) {
                    answer[0] = "update " + info.getVersionName() + " (" + info.getChangelog() + ") at " + info.getUrl();
                }

                @Override
                public void onNoUpdate() {
                    answer[0] = "no update";
                }

                @Override
                public void onError(Exception e) {
                    answer[0] = "error " + e;
                }
            }).build();
            waitOnMain(() -> answer[0] != null);
            System.out.println("pgyer: installed 1.0.0, update check: " + answer[0]);
        } finally {
            server.stop();
        }
    }

    /** OCS: a task chain on the client's Task API. */
    static void ocsTasks() throws Exception {
        final Object[] out = new Object[2];
        Thread worker = new Thread(() -> {
            try {
                com.coloros.ocs.base.tasks.Task<Integer> doubled = com.coloros.ocs.base.tasks.Tasks.call(
                        com.coloros.ocs.base.tasks.TaskExecutors.backgroundExecutor, () -> 21)
                        .continueWith(com.coloros.ocs.base.tasks.TaskExecutors.backgroundExecutor,
                                task -> task.getResult() * 2);
                out[0] = com.coloros.ocs.base.tasks.Tasks.await(doubled, 5, TimeUnit.SECONDS);
                try {
                    com.coloros.ocs.base.tasks.Tasks.await(com.coloros.ocs.base.tasks.Tasks.whenAll(
                            com.coloros.ocs.base.tasks.Tasks.forResult(1),
                            com.coloros.ocs.base.tasks.Tasks.forException(new IllegalStateException("refused"))),
                            5, TimeUnit.SECONDS);
                } catch (ExecutionException e) {
                    out[1] = e.getCause().getMessage();
                }
            } catch (Exception e) {
                out[0] = e;
            }
        });
        worker.start();
        worker.join(10000);
        System.out.println("ocs: call(21).continueWith(x2) = " + out[0] + "; whenAll with a failed task: " + out[1]);
    }

    /** GeeTest captcha through JVerification's wrapper: the start is refused by the stand-in. */
    static void captcha() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        cn.jiguang.verifysdk.captcha.api.CaptchaApi api = cn.jiguang.verifysdk.captcha.api.CaptchaApi.getInstance();
        boolean ready = api.init(activity, "demo-captcha-id", new cn.jiguang.verifysdk.captcha.api.CaptchaConfig()
                .setLanguage("zho").setTimeout(10000).setApiServer("gcaptcha4.example"));
        api.verify((autoClose, response) -> System.out.println("captcha: passed " + response),
                error -> System.out.println("captcha: init " + ready + ", verify refused: " + error));
    }

    /** ANet: the response cache a request finds. */
    static void anetCache() {
        anetwork.channel.cache.Cache images = () -> { };
        anetwork.channel.cache.Cache all = () -> { };
        anetwork.channel.cache.CacheManager.register(all, (key, headers) -> key.startsWith("https://"), 5);
        anetwork.channel.cache.CacheManager.register(images, (key, headers) -> key.startsWith("https://img."), 1);
        anetwork.channel.cache.Cache found = anetwork.channel.cache.CacheManager.findCache(
                "https://img.example/avatar.png", Collections.emptyMap());
        anetwork.channel.cache.Cache other = anetwork.channel.cache.CacheManager.findCache(
                "http://api.example/list", Collections.emptyMap());
        System.out.println("anet: https://img.example/avatar.png -> " + (found == images ? "image cache" : found)
                + ", http://api.example/list -> " + other);
        anetwork.channel.cache.CacheManager.clearAll();
    }

    /** Bolts: a background task and a cancelled token. */
    static void bolts() throws Exception {
        bolts.Task<String> task = bolts.Task.callInBackground(
                (Callable<String>) () -> "computed on " + Thread.currentThread().getName());
        task.waitForCompletion();
        bolts.CancellationTokenSource cts = new bolts.CancellationTokenSource();
        cts.cancel();
        System.out.println("bolts: " + task.getResult() + "; token cancelled: " + cts.isCancellationRequested());
    }

    /** The ExoPlayer wrapper preparing a local file. */
    static void player(Application app) throws Exception {
        File clip = new File(app.getCacheDir(), "clip.mp4");
        clip.createNewFile();
        Uri uri = Uri.fromFile(clip);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(95000, 0));
        player.exo.ExoPlayerImpl player = new player.exo.ExoPlayerImpl(app);
        final boolean[] prepared = new boolean[1];
        player.setPlayerListener(new player.exo.PlayerBase.PlayerListener() {
            @Override
            public void onPrepared(player.exo.PlayerBase p) {
                prepared[0] = true;
            }

            @Override
            public void onError(player.exo.PlayerBase p, int what, String msg) {
                System.out.println("player: error " + what + " " + msg);
            }

            @Override
            public void onVideoSizeChanged(player.exo.PlayerBase p, int width, int height, int rotationDegree, float pixelRatio, float darRatio) {
            }
        });
        player.setDataSource(app, uri, null);
        player.prepare();
        waitOnMain(() -> prepared[0]);
        System.out.println("player: prepared " + clip.getName() + ", duration " + player.getDuration() + " ms");
        player.release();
    }

    /** The quick-login aggregator: a pre-login on a phone without a SIM. */
    static void quickLogin(Application app) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        final cc.quicklogin.sdk.open.LoginInfo[] result = new cc.quicklogin.sdk.open.LoginInfo[1];
        final CountDownLatch done = new CountDownLatch(1);
        cc.quicklogin.sdk.LoginManager.initInstance(app, "demo-app-key").preLogin(info -> {
            result[0] = info;
            done.countDown();
        }, 3000);
        done.await(5, TimeUnit.SECONDS);
        System.out.println("quicklogin: preLogin without a SIM -> code " + result[0].getResultCode()
                + " " + result[0].getMsg());
    }

    /** ThinkingData's settings read from the app's resources. */
    static void thinkingData(Application app) {
        System.out.println("thinkingdata: main process " + cn.thinkingdata.android.SdkConfig.getInstance(app).getMainProcessName());
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
