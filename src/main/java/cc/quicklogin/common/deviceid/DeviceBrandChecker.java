// Device-brand checks that pick an OAID provider. Named brands are read from Build. The
// keyguard-provider brand and the numbered brands are named only in the SDK's encoded tables,
// which are not decoded, so none of them matches.
package cc.quicklogin.common.deviceid;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class DeviceBrandChecker {

    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND)) {
                return true;
            }
        }
        return false;
    }

    public static String getProp(String key, String defValue) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
            return defValue;
        }
    }

    public static boolean isVivo() { return is("vivo"); }
    public static boolean isOppo() { return is("oppo"); }
    public static boolean isRealme() { return is("realme"); }
    public static boolean isXiaomi() { return is("xiaomi", "redmi"); }
    public static boolean isMotorola() { return is("motorola"); }
    public static boolean isSonyDevice() { return is("sony"); }
    public static boolean isPpsOaid() { return is("huawei", "honor"); }
    public static boolean isSmartisan() { return is("smartisan"); }
    public static boolean isSamsung() { return is("samsung"); }
    public static boolean isAsus() { return is("asus"); }
    public static boolean isCreator() { return is("creator"); }
    public static boolean isLenovo() { return is("lenovo"); }
    public static boolean isZui() { return is("zuk", "zui"); }
    public static boolean isMeizu() { return is("meizu"); }
    public static boolean isNubia() { return is("nubia"); }
    public static boolean isCoolpad(Context context) { return is("coolpad"); }
    public static boolean isKeyguard() { return false; }

    public static boolean isBrandOne() { return false; }
    public static boolean isBrandTwo() { return false; }
    public static boolean isBrandThree() { return false; }
    public static boolean isBrandFour() { return false; }
    public static boolean isBrandFive() { return false; }
    public static boolean isBrandSix() { return false; }
    public static boolean isBrandSeven() { return false; }
    public static boolean isBrandEight() { return false; }
    public static boolean isBrandNine(Context context) { return false; }
    public static boolean isBrandTen() { return false; }
}
