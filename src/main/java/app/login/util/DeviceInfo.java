/*
 * Lazily created singleton that reads device and app facts through the first Context it receives.
 * These cover screen size in pixels and inches, dp conversions, the time zone, app name and
 * version, mobile data and SIM state, a MediaDrm device id and the MD5 of the signing certificate.
 * Lookups that can fail catch their exceptions and return a fallback instead: "", 0, false or
 * null, per method. RequestDispatcher calls isMobileDataEnabled before moving a request onto
 * cellular data.
 */
package app.login.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.TimeZone;
import java.util.UUID;

@SuppressWarnings({"unused", "UnnecessaryLocalVariable", "deprecation"})
public class DeviceInfo {
    // Returns a new random version 4 UUID on each call.
    public String randomUuid() {
        return UUID.randomUUID().toString();
    }

    private Context context;
    private static DeviceInfo instance;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    // Double-checked creation; the Context from the first call is kept and later ones are ignored.
    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }

        return instance;
    }

    // Converts using the display density, and the cast truncates, so 10 dp at density 2.75 gives
    // 27 rather than 28.
    public int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public String getEmptyOther() {
        return "";
    }

    public String getEmptyValue() {
        return "";
    }

    // Divides by density and truncates, so 100 px at density 3.0 gives 33.
    public int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density);
    }

    // Returns 0 when no WindowManager is available.
    public int getScreenWidth() {
        DisplayMetrics metrics = getRealDisplayMetrics(context);
        return metrics != null ? metrics.widthPixels : 0;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = getRealDisplayMetrics(context);
        return metrics != null ? metrics.heightPixels : 0;
    }

    // Diagonal in inches from pixels over dpi on each axis: 1080x1920 at 400 dpi gives 2.7 by 4.8
    // inches, a diagonal of about 5.5, so the result is 1. Returns 2 at 7 inches or more, and 0
    // without a WindowManager.
    public int getScreenSizeType() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y);

            return screenInches >= 7.0 ? 2 : 1;
        }
        return 0;
    }

    // API 17+ reports the full physical size through getRealMetrics, while older versions use
    // getMetrics, which can leave out system decorations; null is returned only when there is no
    // WindowManager.
    private DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(displayMetrics);
            } else {
                display.getMetrics(displayMetrics);
            }
            return displayMetrics;
        }
        return null;
    }

    // Short name of the default zone, always in its standard-time form because daylight is passed
    // as false.
    public String getTimeZoneName() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    // Returns versionName, or "" when it is null or the package lookup fails.
    public String getAppVersion() {
        String value = "";
        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName;
                return versionName == null ? value : versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.debugException(e);
        }

        return "";
    }

    // Returns the label, null if the label itself is null, or "" when the lookup throws.
    public String getAppName() {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).applicationInfo;
            if (applicationInfo != null) {
                CharSequence applicationLabel = context.getPackageManager()
                        .getApplicationLabel(applicationInfo);
                return applicationLabel != null ? applicationLabel.toString() : null;
            }
        } catch (Exception e) {
            Logger.debugException(e);
        }

        return "";
    }

    // Three-state result: TRUE or FALSE when the hidden getter could be invoked, null when it
    // could not. API 21+ asks TelephonyManager for getDataEnabled and older versions ask
    // ConnectivityManager for getMobileDataEnabled; getDeclaredMethod finds the method only if the
    // runtime class itself declares it.
    public Boolean isMobileDataEnabled() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return null;
                }

                try {
                    Class<?> cmClass = Class.forName(telephonyManager.getClass().getName());
                    Method method = cmClass.getDeclaredMethod("getDataEnabled");
                    method.setAccessible(true);
                    return (Boolean) method.invoke(telephonyManager);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }

            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return null;
            }

            try {
                Class<?> cmClass = Class.forName(cm.getClass().getName());
                Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
                method.setAccessible(true);
                return (Boolean) method.invoke(cm);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
        }

        return null;
    }

    // Returns false unless the SIM state is READY, and any exception also yields false.
    public boolean isSimReady() {
        boolean isSimReady = false;
        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            if (telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                isSimReady = true;
            }
            Logger.info("Sim卡是否准备就绪? " + isSimReady);
        } catch (Exception e) {
        }

        return isSimReady;
    }

    // API 18+ only: reads the device unique id property of a MediaDrm built for the scheme UUID
    // below and hex-encodes it. Returns null on older versions, when the property is null, or on
    // any Exception or Error, such as an unsupported scheme.
    public String getDeviceId() {
        String uuid = null;
        try {
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR2){
                UUID widevineUuid = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);
                MediaDrm mediaDrm = new MediaDrm(widevineUuid);
                byte[] id;
                try {
                    id = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
                } finally {
                    // Runs even if the property read throws, so the MediaDrm's resources are
                    // always freed.
                    mediaDrm.release();
                }
                if (id == null) {
                    return null;
                }

                StringBuilder builder = new StringBuilder();
                for (byte data : id) {
                    // %02x on a Byte prints two unsigned digits, so -1 becomes "ff".
                    builder.append(String.format("%02x", data));
                }

                uuid = builder.toString();
            }
        } catch (Exception | Error e) {
        }

        return uuid;
    }

    private final static byte[] encodedBytes = new byte[]{0x33, 0x3d, 0x3d, 0x3e, 0x6e, 0x3f, 0x3c, 0x6e, 0x3c, 0x32, 0x38, 0x6f, 0x3f, 0x3e, 0x33, 0x69};

    // API 28+ reads signers through signingInfo and older versions the signatures array, and only
    // the first signer is hashed. Returns 32 lowercase hex characters, or "" when there is no
    // signer or any step throws.
    public String getAppSignatureMd5() {
        String result = "";
        try {
            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
            } else {
                signatures = context.getPackageManager().getPackageInfo(context.getPackageName(),
                        PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures != null && signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.update(signature.toByteArray());
                result = toHex(digest.digest());
            }

        } catch (Exception e) {
            Logger.debugException(e);
        }
        return result;
    }

    // b & 0xFF turns signed bytes into 0..255, and values below 16 get a leading zero, so 0x0A
    // gives "0a" and -1 gives "ff".
    private String toHex(byte[] bytes) {
        StringBuilder stringbuilder = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            int i = b & 0xFF;
            if (i < 16) {
                stringbuilder.append("0");
            }
            stringbuilder.append(Long.toString(i, 16));
        }
        return stringbuilder.toString();
    }

}
