// Stand-in for ThinkingData's preset-property settings (the analytics SDK is not served here): the
// preset properties an app switches off, read from its string-array resource
// "TADisablePresetProperties" (none when the app defines none).
package cn.thinkingdata.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TDPresetProperties {
    public static final List<String> disableList = new ArrayList<>();

    public static synchronized void initDisableList(Context context) {
        int id = context.getResources().getIdentifier("TADisablePresetProperties", "array", context.getPackageName());
        if (id != 0) {
            disableList.clear();
            disableList.addAll(Arrays.asList(context.getResources().getStringArray(id)));
        }
    }
}
