// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the SDK's stored values (the masked number of the last token).
package OooOOOO.OooO00o.OooO0O0.OooO00o.util;

import java.util.concurrent.ConcurrentHashMap;

public class SecurePrefs {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static void putString(String key, String value) {
        values.put(key, value);
    }

    public static String getString(String key, String defValue) {
        String value = values.get(key);
        return value == null ? defValue : value;
    }
}
