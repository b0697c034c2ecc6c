/*
 * Loads gift and effect animations into views. Remote SVGA files are parsed straight from URLs,
 * bundled ones from assets, GIF and PNG go through Glide, and downloaded files are cached in the
 * app's external "qianqian" files directory. startLocalAnim is the cache-first path: it derives a
 * local file name from the URL, plays that file if it exists, and otherwise hands off to
 * downloadFile1. downloadFile1 fetches asynchronously with OkHttp, moves the finished file into
 * place and then runs the same dispatch by extension: .mp4 to the player view, .gif/.png to
 * RoomHelper, anything else decoded as SVGA. downloadFile only fills the cache and does not play.
 * The class holds no fields; the state it shares is the cache directory and the
 * "chainTime"/"chainMs" preference values read for render timing.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.um.qianqian.base.MyBaseArmActivity;
import com.yy.yyeva.view.EvaAnimViewV3;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SvgaUtils {

    /**
     * Saves url into the cache directory without playing it; enqueue returns at once and the write
     * happens in OkHttp's callback. The file name is everything after the last '/', so
     * "a/b/gift.svga" is saved as gift.svga, and a url with no '/' keeps its whole text.
     */
    public static void downloadFile(final Context context, final String url) {
        // startTime is taken before the request is enqueued, so the totalTime logged on success
        // covers the network round trip plus the write.
        long startTime = System.currentTimeMillis();
        Log.i("测试", "download start");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            // A network failure only logs and writes nothing, so a later startLocalAnim still
            // finds no file and downloads again.
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("测试", "download failed");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = context.getExternalFilesDir("qianqian").getAbsolutePath();
                try {
                    is = response.body().byteStream();
                    response.body().contentLength();
                    // Unlike downloadFile1, the bytes go straight to the final name with no
                    // temporary file.
                    File file = new File(savePath, url.substring(url.lastIndexOf("/") + 1));
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream; each pass writes only the len bytes
                    // actually read, which can be fewer than 2048.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    Log.d("礼物特效", "下载完成");
                    Log.i("测试", "download success");
                    Log.i("测试", "totalTime=" + (System.currentTimeMillis() - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("测试", "download failed");
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output be closed.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Downloads url the same way as downloadFile, then plays the saved file on the given views;
     * startLocalAnim calls it on a cache miss. The content type is chosen from the url text, not
     * from the response.
     */
    public static void downloadFile1(final MyBaseArmActivity baseArmActivity, final Context context, final EvaAnimViewV3 playerView, final SVGAImageView svgaImage, final String url) {
        Log.i("测试", "download start");
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("测试", "download failed");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File tmpFile = null;
                // 储存下载文件的目录
                String savePath = context.getExternalFilesDir("qianqian").getAbsolutePath();
                try {
                    // A non-2xx status becomes an exception, so an error body is never saved under
                    // the asset's name and the catch handles cleanup.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    response.body().contentLength();
                    File file = new File(savePath, url.substring(url.lastIndexOf("/") + 1));
                    // Writing under a unique temporary name, e.g. gift.svga.123456789.tmp, means
                    // the final name appears only after the whole body has been written; nanoTime
                    // keeps two downloads of the same url from sharing a temporary file.
                    tmpFile = new File(savePath, file.getName() + "." + System.nanoTime() + ".tmp");
                    fos = new FileOutputStream(tmpFile);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    // Closing before the rename puts all bytes on disk under the temporary name
                    // first; the second close in finally then has no effect on the already closed
                    // stream.
                    fos.close();
                    // renameTo signals failure by returning false rather than throwing, so it is
                    // turned into an exception to reach the temporary-file cleanup.
                    if (!tmpFile.renameTo(file)) {
                        throw new IOException("rename failed");
                    }

                    // path is built with the same rule as startLocalAnim, so it names the file
                    // just renamed, and a later startLocalAnim for this url finds it cached.
                    String path = context.getExternalFilesDir("qianqian").getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
                    if (fileIsExists(context, path)) {
                        Log.i("测试", path);
                        // These are substring tests on the lowercased url, checked in this order:
                        // a url containing ".mp4" anywhere goes to the video player even if it
                        // also contains ".png", and anything matching neither is decoded as SVGA.
                        if (url.toLowerCase().contains(".mp4")) {
                            File file1 = new File(path);
                            playerView.startPlay(file1);
                        } else if (url.toLowerCase().contains(".gif") || url.toLowerCase().contains(
                                ".png")) {
                            RoomHelper.loadGifShow(baseArmActivity, svgaImage, url);
                        } else {
                            InputStream inputStream = new FileInputStream(path);
                            SVGAParser parser = new SVGAParser(context);
                            parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                                    if (svgaImage != null) {
                                        Log.d("礼物特效", "渲染成功");
                                        final SVGADrawable drawable = new SVGADrawable(videoItem);
                                        svgaImage.setImageDrawable(drawable);
                                        // Plays once. When the run ends, onFinished hands the
                                        // entity to clear().
                                        svgaImage.setLoops(1);
                                        svgaImage.startAnimation();
                                        svgaImage.setCallback(new SVGACallback () {
                                            @Override
                                            public void onPause() {

                                            }

                                            @Override
                                            public void onFinished() {
                                                Log.d("礼物特效", "播放结束");
                                                videoItem.clear();
                                            }

                                            @Override
                                            public void onRepeat() {

                                            }

                                            @Override
                                            public void onStep(int i, double v) {

                                            }
                                        });
                                        // Render latency is measured from the stored "chainTime"
                                        // to now, and the second log adds the stored "chainMs".
                                        // With chainTime 1000, now 1250 and chainMs 80, it logs
                                        // 250 ms received-to-render and 330 ms sent-to-render, and
                                        // only the 250 goes into "duration".
                                        long currentTime = System.currentTimeMillis();
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("duration", currentTime - SPUtils.getInstance().getLong("chainTime"));
                                        Log.d("onHttpResultResponse", "礼物特效接收-渲染耗时：" + (currentTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                                        Log.d("onHttpResultResponse", "礼物特效发送-渲染耗时：" + ((currentTime - SPUtils.getInstance().getLong("chainTime")) + (SPUtils.getInstance().getLong("chainMs"))) + "ms");
                                        // The event is recorded only after a successful parse with
                                        // a non-null svgaImage.
                                        ThinkingDataUtils.thinkingDataTrack("full_gift_interface_draw_time", (Map) map);
                                    }
                                }

                                // A parse error does nothing here; the cached file is left in
                                // place.
                                @Override
                                public void onError() {

                                }
                            }, true, null, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("测试", "download failed");
                    // tmpFile is set only once the temporary name was chosen, so failures before
                    // that, such as a bad status, have nothing to delete. After a successful
                    // rename the temporary name no longer exists, so a later failure during
                    // playback just makes delete return false.
                    if (tmpFile != null) {
                        tmpFile.delete();
                    }
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    //判断文件是否存在
    public static boolean fileIsExists(Context context, String strFile) {
        // Reports File.exists() for strFile; any exception while checking is logged and treated as
        // absent.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                Log.i("测试", "本地不存在");
                return false;
            } else {
                Log.i("测试", "本地已存在");
                return true;
            }

        } catch (Exception e) {
            Log.i("测试", "崩溃");
            return false;
        }

    }

    /**
     * Loads url directly into svga_image with no disk cache: .gif through Glide as an animated
     * GIF, .png through Glide as a still image, anything else parsed as SVGA from the network. An
     * empty or null url leaves the view untouched.
     */
    public static void initAnimator(final Context context, final SVGAImageView svga_image, String url) {
        Log.d("SVGA加载", "initAnimator:url--- " + url);
        if (TextUtils.isEmpty(url)) {
        } else if (url.toLowerCase().contains(".gif")) {
            Glide.with(context).asGif()
                    .load(url)
                    .into(svga_image);
        } else if (url.toLowerCase().contains(".png")) {
            Glide.with(context)
                    .load(url)
                    .into(svga_image);
        } else {
            try {
                SVGAParser parser = new SVGAParser(context);
                // No loop count is set here, unlike initAnimator1, so the view keeps whatever loop
                // setting it already had; onFinished then clears the entity.
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                        if (svga_image != null) {
                            final SVGADrawable drawable = new SVGADrawable(videoItem);
                            svga_image.setImageDrawable(drawable);
                            svga_image.startAnimation();
                            svga_image.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    videoItem.clear();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            } catch (MalformedURLException e) {
                // A malformed url is only printed, and the view is left as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays a remote SVGA once, whatever the extension; there is no GIF/PNG or empty-url check, so
     * url must form a valid URL.
     */
    public static void initAnimator1(final Context context, final SVGAImageView svga_image, String url) {
        try {
            Log.i("连击特效", url);
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                    if (svga_image != null) {
                        Log.d("礼物特效", "渲染成功");
                        final SVGADrawable drawable = new SVGADrawable(videoItem);
                        svga_image.setImageDrawable(drawable);
                        // One loop makes the run end after a single pass, which triggers
                        // onFinished and the clear.
                        svga_image.setLoops(1);
                        svga_image.startAnimation();
                        svga_image.setCallback(new SVGACallback() {
                            @Override
                            public void onPause() {

                            }

                            @Override
                            public void onFinished() {
                                videoItem.clear();
                            }

                            @Override
                            public void onRepeat() {

                            }

                            @Override
                            public void onStep(int i, double v) {

                            }
                        });
                    }
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the SVGA bundled in assets under resNames; like initAnimator, it sets no loop count.
     */
    public static void initLocalAnimator(Context context, final SVGAImageView svga_image, String resNames) {
        SVGAParser parser = new SVGAParser(context);
        parser.decodeFromAssets(resNames, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                if (svga_image != null) {
                    final SVGADrawable drawable = new SVGADrawable(videoItem);
                    svga_image.setImageDrawable(drawable);
                    svga_image.startAnimation();
                    svga_image.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onFinished() {
                            videoItem.clear();
                        }

                        @Override
                        public void onRepeat() {

                        }

                        @Override
                        public void onStep(int i, double v) {

                        }
                    });
                }
            }

            @Override
            public void onError() {

            }
        }, null);
    }

    /**
     * Cache-first entry point: plays the file already saved for url, or starts downloadFile1 on a
     * miss. On a hit the dispatch runs on the caller's thread.
     */
    public static void startLocalAnim(final MyBaseArmActivity baseArmActivity, final Context context, final EvaAnimViewV3 playerView, final SVGAImageView svgaImage, String url)  {
        try {
            // The local name is the text after the last '/', the same rule the download methods
            // use when saving, so both sides agree on which file belongs to a url.
            String path = context.getExternalFilesDir("qianqian").getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
            if (fileIsExists(context, path)) {
                Log.i("测试", path);
                if (url.toLowerCase().contains(".mp4")) {
                    File file1 = new File(path);
                    playerView.startPlay(file1);
                } else if ((url.toLowerCase().contains(".gif") || url.toLowerCase().contains(".png"))) {
                    RoomHelper.loadGifShow(baseArmActivity, svgaImage, url);
                } else {
                    // Opening the file can throw FileNotFoundException, an IOException, which is
                    // what the outer catch exists for; it only prints the exception.
                    InputStream inputStream = new FileInputStream(path);
                    SVGAParser parser = new SVGAParser(context);
                    parser.decodeFromInputStream(inputStream, "", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                            if (svgaImage != null) {
                                Log.d("礼物特效", "渲染成功");
                                final SVGADrawable drawable = new SVGADrawable(videoItem);
                                svgaImage.setImageDrawable(drawable);
                                // The playback, timing and tracking below repeat downloadFile1's
                                // SVGA branch, so a change to one usually needs the same change in
                                // the other.
                                svgaImage.setLoops(1);
                                svgaImage.startAnimation();
                                svgaImage.setCallback(new SVGACallback() {
                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onFinished() {
                                        Log.d("礼物特效", "播放结束");
                                        videoItem.clear();
                                    }

                                    @Override
                                    public void onRepeat() {

                                    }

                                    @Override
                                    public void onStep(int i, double v) {

                                    }
                                });
                                long currentTime = System.currentTimeMillis();
                                Map<String, Object> map = new HashMap<>();
                                map.put("duration", currentTime - SPUtils.getInstance().getLong("chainTime"));
                                Log.d("onHttpResultResponse", "礼物特效接收-渲染耗时：" + (currentTime - SPUtils.getInstance().getLong("chainTime")) + "ms");
                                Log.d("onHttpResultResponse", "礼物特效发送-渲染耗时：" + ((currentTime - SPUtils.getInstance().getLong("chainTime")) + (SPUtils.getInstance().getLong("chainMs"))) + "ms");
                                ThinkingDataUtils.thinkingDataTrack("full_gift_interface_draw_time", (Map) map);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }, true, null, null);
                }
            } else {
                // Once the file is saved, the download runs this same dispatch, so a cached and an
                // uncached url end in the same playback, only later.
                SvgaUtils.downloadFile1(baseArmActivity, context, playerView, svgaImage, url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
