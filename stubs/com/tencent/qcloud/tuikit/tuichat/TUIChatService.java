// Stand-in for TUIKit's TUIChatService (TUIKit is not served): the chat kit's application context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.ServiceInitializer;

public class TUIChatService {
    public static Context getAppContext() {
        return ServiceInitializer.getAppContext();
    }
}
