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
}
