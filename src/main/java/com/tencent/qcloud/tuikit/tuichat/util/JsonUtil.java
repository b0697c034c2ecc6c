package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    private static Gson gson = new Gson();

    /**
     * 数值转换为string 支持 万，亿
     * @param play_count
     * @return
     */
    public static String formatPlayCount(long play_count) {
        // Negative counts show "0".
        if (play_count < 0) {
            return "0";
        } else if (play_count < 10000) {
            return String.valueOf(play_count);
        } else if (play_count < 100000000) {
            // Digits are truncated, not rounded. Example: 123456 gives 12 and 3456/100=34, so
            // "12.34万".
            return String.format(Locale.getDefault(), "%d.%02d万", play_count / 10000, (play_count % 10000) / 100);
        } else if (play_count >= 100000000) {
            // Example: 250000000 gives 2 and 50000000/1000000=50, so "2.50亿".
            return String.format(Locale.getDefault(), "%d.%02d亿", play_count / 100000000, ((play_count % 100000000) / (1000000)));
        }
        return "";
    }

    public static String initStr(String text){
        String name=text;
        // Decodes each entity once, with &amp; done last so "&amp;lt;" becomes "&lt;", not "<". A
        // null text throws NullPointerException.
        if(name.contains("&")){
            name=name.replace("&#039;","'");
            name=name.replace("&quot;","\"");
            name=name.replace("&lt;","<");
            name=name.replace("&gt;",">");
            name=name.replace("&amp;","&");
        }
        return name;
    }

    /**
     * 检测字符串是否是json类型
     * @return
     */
    public  static boolean isJson(String str){
        // Only a JSON object passes; a JSON array string returns false.
        try {
            JSONObject jsonObject=new JSONObject(str);
        }catch (JSONException e){
            return false;
        }
        return true;
    }

    /**
     * 将 json 字符串 转化成 对应的 model 类
     * @param jsonStr
     * @param cls
     * @return
     */
    public static Object parse(String jsonStr, Class cls) {
        if (gson == null) {
            gson = new Gson();
        }
        // This returns Object, so the caller must cast. Malformed input throws Gson's
        // JsonSyntaxException.
        return gson.fromJson(jsonStr, cls);
    }

    /**
     * 将json 字符串转成目标类
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T parseJSON(String json, Class<T> cls) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(json, cls);
    }

    /**
     * 解析array to list
     * @param str
     * @param type
     * @param <T>
     * @return
     */
    public static <T> T parseJSONArray(String str, Type type) {
        // For generic lists, pass a TypeToken type such as one for List of the element class.
        if (gson == null) {
            gson = new Gson();
        }
        return gson.fromJson(str, type);
    }

    /**
     * 将 model 类转化成 json 字符串
     * @param model
     * @return
     */
    public static String toJson(Object model) {
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(model);
    }
}
