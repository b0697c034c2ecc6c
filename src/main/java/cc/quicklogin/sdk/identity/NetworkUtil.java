package cc.quicklogin.sdk.identity;

import android.content.Context;

import app.auth.config.ConfigReader;
import cc.quicklogin.sdk.open.OperatorType;

public class NetworkUtil {

    public static OperatorType getOperatorType(Context context) {
        String config = ConfigReader.forContext(context).readConfig(context)
                .optString("operatortype", String.valueOf(0));
        OperatorType operatorType;
        try {
            operatorType = OperatorType.get(Integer.parseInt(config));
        } catch (Exception e) {
            operatorType = OperatorType.UNKNOWN;
        }
        return operatorType;
    }

    public static String getNetworkType(Context context) {
        String config = ConfigReader.forContext(context).readConfig(context)
                .optString("networktype", "0");
        return config;
    }

    /**
     * "1" sends the CM request through the EOF interface; set by the "simtype" config value.
     */
    public static String getSimType(Context context) {
        return ConfigReader.forContext(context).readConfig(context).optString("simtype", "0");
    }

    /**
     * A CM request URL that replaces the built-in one; set by the "simoperatorurl" config value.
     */
    public static String getSimOperator(Context context) {
        return ConfigReader.forContext(context).readConfig(context).optString("simoperatorurl", "");
    }
}
