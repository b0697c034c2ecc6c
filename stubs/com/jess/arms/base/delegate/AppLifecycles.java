// Stand-in for MVPArms (com.jess.arms): the Application lifecycle hooks a ConfigModule adds (the app's AppLifecyclesImpl).
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

public interface AppLifecycles {

    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
