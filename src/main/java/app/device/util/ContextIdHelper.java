/*
 * Returns the device id that AuthPrefs stores for the given context.
 */
package app.device.util;

import android.content.Context;

public final class ContextIdHelper {
    public static String getContextId(Context context) {
        return AuthPrefs.getDeviceId(context);
    }
}
