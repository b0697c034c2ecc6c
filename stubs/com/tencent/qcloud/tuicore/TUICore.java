// Stand-in for TUIKit's TUICore (TUIKit is not served): starts an app activity by its simple name, as the kit's router does.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        Context context = ServiceInitializer.getAppContext();
        String pkg = context.getPackageName();
        for (String name : new String[]{pkg + "." + activityName, pkg + ".activity." + activityName}) {
            try {
                Intent intent = new Intent(context, Class.forName(name));
                if (param != null) intent.putExtras(param);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (ClassNotFoundException e) {
                // try the next place
            }
        }
        throw new IllegalArgumentException("no activity " + activityName);
    }
}
