// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.SVGAParser): reads an SVGA movie from
// the app's assets, a URL or a stream, off the main thread, and hands the decoded SVGAVideoEntity
// to the completion on the main thread. SVGA 2 files are zlib-deflated protobuf (MovieEntity);
// SVGA 1 files are zip archives with movie.spec (JSON) or movie.binary and the images.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Hears the movie's audio files; the app passes none. */
    public interface PlayCallback {
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> context.getAssets().open(name), callback, true);
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        decode(() -> {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            return connection.getInputStream();
        }, callback, true);
    }

    /** Reads the stream to its end, and closes it when closeInputStream; cacheKey and alias are not used. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        decode(() -> inputStream, callback, closeInputStream);
    }

    private void decode(Source source, ParseCompletion callback, boolean close) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity;
            InputStream in = null;
            try {
                in = source.open();
                entity = parse(readAll(in));
            } catch (Exception e) {
                entity = null;
            } finally {
                if (close && in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                        // nothing more to read
                    }
                }
            }
            final SVGAVideoEntity result = entity;
            MAIN.post(() -> {
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static SVGAVideoEntity parse(byte[] data) throws Exception {
        SVGAVideoEntity entity = new SVGAVideoEntity();
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            Map<String, byte[]> files = new HashMap<>();
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        files.put(entry.getName(), readAll(zip));
                    }
                }
            }
            if (files.containsKey("movie.binary")) {
                readMovie(new Proto(files.get("movie.binary")), entity);
            } else {
                JSONObject spec = new JSONObject(new String(files.get("movie.spec"), StandardCharsets.UTF_8));
                readSpec(spec, entity);
                JSONObject images = spec.optJSONObject("images");
                for (Iterator<String> keys = images == null ? null : images.keys(); keys != null && keys.hasNext(); ) {
                    String key = keys.next();
                    byte[] png = files.get(images.optString(key) + ".png");
                    if (png != null) {
                        entity.images.put(key, BitmapFactory.decodeByteArray(png, 0, png.length));
                    }
                }
            }
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                String name = file.getKey();
                if (name.endsWith(".png")) {
                    String key = name.substring(name.lastIndexOf('/') + 1, name.length() - 4);
                    if (!entity.images.containsKey(key)) {
                        entity.images.put(key, BitmapFactory.decodeByteArray(file.getValue(), 0, file.getValue().length));
                    }
                }
            }
        } else {
            readMovie(new Proto(readAll(new InflaterInputStream(new ByteArrayInputStream(data)))), entity);
        }
        return entity;
    }

    // ---- SVGA 1: movie.spec ----

    private static void readSpec(JSONObject spec, SVGAVideoEntity entity) {
        JSONObject movie = spec.optJSONObject("movie");
        if (movie != null) {
            JSONObject viewBox = movie.optJSONObject("viewBox");
            if (viewBox != null) {
                entity.videoWidth = (float) viewBox.optDouble("width", 0);
                entity.videoHeight = (float) viewBox.optDouble("height", 0);
            }
            entity.fps = movie.optInt("fps", 20);
            entity.frames = movie.optInt("frames", 0);
        }
        JSONArray sprites = spec.optJSONArray("sprites");
        for (int i = 0; sprites != null && i < sprites.length(); i++) {
            JSONObject spriteJson = sprites.optJSONObject(i);
            SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
            sprite.imageKey = spriteJson.optString("imageKey");
            JSONArray frames = spriteJson.optJSONArray("frames");
            for (int f = 0; frames != null && f < frames.length(); f++) {
                JSONObject frameJson = frames.optJSONObject(f);
                JSONObject layout = frameJson.optJSONObject("layout");
                JSONObject t = frameJson.optJSONObject("transform");
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                frame.alpha = (float) frameJson.optDouble("alpha", 0);
                float x = 0;
                float y = 0;
                if (layout != null) {
                    x = (float) layout.optDouble("x", 0);
                    y = (float) layout.optDouble("y", 0);
                    frame.width = (float) layout.optDouble("width", 0);
                    frame.height = (float) layout.optDouble("height", 0);
                }
                float[] m = t == null ? new float[]{1, 0, 0, 1, 0, 0} : new float[]{(float) t.optDouble("a", 1), (float) t.optDouble("b", 0),
                        (float) t.optDouble("c", 0), (float) t.optDouble("d", 1), (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0)};
                setTransform(frame, x, y, m);
                sprite.frames.add(frame);
            }
            entity.sprites.add(sprite);
        }
    }

    private static void setTransform(SVGAVideoEntity.Frame frame, float x, float y, float[] m) {
        frame.transform.setValues(new float[]{m[0], m[2], m[4], m[1], m[3], m[5], 0, 0, 1});
        frame.transform.preTranslate(x, y);
    }

    // ---- SVGA 2: protobuf MovieEntity ----

    private static void readMovie(Proto movie, SVGAVideoEntity entity) {
        while (movie.next()) {
            switch (movie.field) {
                case 2: {
                    Proto params = movie.message();
                    while (params.next()) {
                        switch (params.field) {
                            case 1: entity.videoWidth = params.float32(); break;
                            case 2: entity.videoHeight = params.float32(); break;
                            case 3: entity.fps = (int) params.varint(); break;
                            case 4: entity.frames = (int) params.varint(); break;
                            default: params.skip();
                        }
                    }
                    break;
                }
                case 3: {
                    Proto image = movie.message();
                    String key = null;
                    byte[] bytes = null;
                    while (image.next()) {
                        if (image.field == 1) {
                            key = new String(image.bytes(), StandardCharsets.UTF_8);
                        } else if (image.field == 2) {
                            bytes = image.bytes();
                        } else {
                            image.skip();
                        }
                    }
                    if (key != null && bytes != null) {
                        entity.images.put(key, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    }
                    break;
                }
                case 4:
                    entity.sprites.add(readSprite(movie.message()));
                    break;
                default:
                    movie.skip();
            }
        }
    }

    private static SVGAVideoEntity.Sprite readSprite(Proto proto) {
        SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
        while (proto.next()) {
            if (proto.field == 1) {
                sprite.imageKey = new String(proto.bytes(), StandardCharsets.UTF_8);
            } else if (proto.field == 2) {
                Proto frameProto = proto.message();
                SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                float x = 0;
                float y = 0;
                float[] m = {1, 0, 0, 1, 0, 0};
                while (frameProto.next()) {
                    switch (frameProto.field) {
                        case 1:
                            frame.alpha = frameProto.float32();
                            break;
                        case 2: {
                            Proto layout = frameProto.message();
                            while (layout.next()) {
                                switch (layout.field) {
                                    case 1: x = layout.float32(); break;
                                    case 2: y = layout.float32(); break;
                                    case 3: frame.width = layout.float32(); break;
                                    case 4: frame.height = layout.float32(); break;
                                    default: layout.skip();
                                }
                            }
                            break;
                        }
                        case 3: {
                            Proto transform = frameProto.message();
                            while (transform.next()) {
                                if (transform.field >= 1 && transform.field <= 6) {
                                    m[transform.field - 1] = transform.float32();
                                } else {
                                    transform.skip();
                                }
                            }
                            break;
                        }
                        default:
                            frameProto.skip();
                    }
                }
                setTransform(frame, x, y, m);
                sprite.frames.add(frame);
            } else {
                proto.skip();
            }
        }
        return sprite;
    }

    /** A reader of protobuf wire format over one message's bytes. */
    private static final class Proto {
        private final byte[] data;
        private int pos;
        private final int end;
        int field;
        int wireType;

        Proto(byte[] data) {
            this(data, 0, data.length);
        }

        Proto(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        boolean next() {
            if (pos >= end) {
                return false;
            }
            long key = varint();
            field = (int) (key >>> 3);
            wireType = (int) (key & 7);
            return true;
        }

        long varint() {
            long result = 0;
            int shift = 0;
            while (true) {
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
                shift += 7;
            }
        }

        float float32() {
            int bits = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return Float.intBitsToFloat(bits);
        }

        byte[] bytes() {
            int length = (int) varint();
            byte[] out = new byte[length];
            System.arraycopy(data, pos, out, 0, length);
            pos += length;
            return out;
        }

        Proto message() {
            int length = (int) varint();
            Proto sub = new Proto(data, pos, pos + length);
            pos += length;
            return sub;
        }

        void skip() {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += (int) varint(); break;
                case 5: pos += 4; break;
                default: pos = end;
            }
        }
    }
}
