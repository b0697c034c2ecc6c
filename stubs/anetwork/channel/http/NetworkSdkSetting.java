// Stand-in for Alibaba ANet's SDK setting (the ANet network SDK is not served here): the
// application context the SDK was started with.
package anetwork.channel.http;

import android.content.Context;

public class NetworkSdkSetting {
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
