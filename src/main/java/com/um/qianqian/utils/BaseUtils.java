package com.um.qianqian.utils;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.um.qianqian.bean.MessageBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Room channel messages (JSON in a group custom message) and small helpers of the room, profile
 * and guild screens.
 */
public class BaseUtils {

    private static final Random RANDOM = new Random();

    /** A random index below size (0 for an empty list). */
    public static int getRandom(int size) {
        return size <= 0 ? 0 : RANDOM.nextInt(size);
    }

    /** A picked date as "yyyy-MM-dd". */
    public static String getNowDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** A file's bytes in base64 (for a data: url); "" when it can't be read. */
    public static String file2Base64(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** A channel message of the given type. */
    public static String getJson(String messageType, String message, String userId, String nickName) {
        JsonObject json = new JsonObject();
        json.addProperty("messageType", messageType);
        json.addProperty("message", message);
        json.addProperty("user_id", userId);
        json.addProperty("nickName", nickName);
        return json.toString();
    }

    /**
     * A mic message: "20" invites user userId onto seat position for the operator upMicUserId
     * (message is the operator's avatar, nickName the operator's name); "21" is the invited user's
     * yes (message is the invited user's role).
     */
    public static String getJson2021(String messageType, String message, String nickName, String userId,
                                     String upMicUserId, int position) {
        JsonObject json = new JsonObject();
        json.addProperty("messageType", messageType);
        json.addProperty("message", message);
        json.addProperty("nickName", nickName);
        json.addProperty("user_id", userId);
        json.addProperty("up_mic_user_id", upMicUserId);
        json.addProperty("position", position);
        return json.toString();
    }

    /** A received channel message; null when it is not one. */
    public static MessageBean getMessageBean(String json) {
        try {
            return JsonUtil.parseJSON(json, MessageBean.class);
        } catch (Exception e) {
            return null;
        }
    }
}
