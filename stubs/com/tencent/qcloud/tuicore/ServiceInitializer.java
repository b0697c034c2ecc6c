// Stand-in for TUIKit's ServiceInitializer (TUIKit is not served): where the kit's stand-ins find the application context.
package com.tencent.qcloud.tuicore;

import android.content.Context;

public class ServiceInitializer {
    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
