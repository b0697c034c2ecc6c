package app.auth.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the device facts the login SDK decides by: "operatortype" from the SIM's MCC+MNC
 * (1 CM, 2 CU, 3 CT, 0 unknown) and "networktype" from the active network (1 mobile, 2 wifi,
 * 0 none).
 */
public class ConfigReader {
    private static volatile ConfigReader instance;
    private final Context context;

    private ConfigReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ConfigReader forContext(Context context) {
        if (instance == null) {
            synchronized (ConfigReader.class) {
                if (instance == null) {
                    instance = new ConfigReader(context);
                }
            }
        }
        return instance;
    }

    public JSONObject readConfig(Context context) {
        JSONObject config = new JSONObject();
        try {
            config.put("operatortype", String.valueOf(operatorType(context)));
            config.put("networktype", String.valueOf(networkType(context)));
        } catch (JSONException ignore) {
        }
        return config;
    }

    private static int operatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = tm == null ? null : tm.getSimOperator();
        if (simOperator == null) {
            return 0;
        }
        switch (simOperator) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return 1;
            case "46001": case "46006": case "46009": case "46010":
                return 2;
            case "46003": case "46005": case "46011": case "46012":
                return 3;
            default:
                return 0;
        }
    }

    private static int networkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }
}
