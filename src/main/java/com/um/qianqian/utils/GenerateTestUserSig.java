package com.um.qianqian.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The UserSig that signs the user in to Tencent IM/TRTC, computed on the client: an HMAC-SHA256
 * over the user, app id and validity, packed as compressed JSON in url-safe base64. The app id and
 * key are placeholders; a release computes UserSig on the server.
 */
public class GenerateTestUserSig {

    public static final int SDKAPPID = 0;
    private static final int EXPIRETIME = 604800;
    private static final String SECRETKEY = "PLACEHOLDER_IM_SECRET_KEY";

    public static String genTestUserSig(String userId) {
        try {
            long currTime = System.currentTimeMillis() / 1000;
            String content = "TLS.identifier:" + userId + "\n"
                    + "TLS.sdkappid:" + SDKAPPID + "\n"
                    + "TLS.time:" + currTime + "\n"
                    + "TLS.expire:" + EXPIRETIME + "\n";
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", currTime);
            json.put("TLS.sig", sig);

            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            String base64 = Base64.encodeToString(Arrays.copyOf(buffer, length), Base64.NO_WRAP);
            return base64.replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
