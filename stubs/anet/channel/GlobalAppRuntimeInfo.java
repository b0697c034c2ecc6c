// Stand-in for Alibaba ANet's runtime info (the ANet network SDK is not served here): whether this
// is the application's main process, the one the network SDK runs its dispatch in.
package anet.channel;

import android.app.Application;
import android.content.Context;

import anetwork.channel.http.NetworkSdkSetting;

public class GlobalAppRuntimeInfo {

    public static boolean isTargetProcess() {
        Context context = NetworkSdkSetting.getContext();
        return context != null && context.getPackageName().equals(Application.getProcessName());
    }
}
