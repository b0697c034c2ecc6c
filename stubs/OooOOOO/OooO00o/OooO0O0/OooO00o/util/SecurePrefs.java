// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: the SDK's stored values; nothing is stored without the carrier's answer.
package OooOOOO.OooO00o.OooO0O0.OooO00o.util;

import java.util.concurrent.ConcurrentHashMap;

public class SecurePrefs {
    private static final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static String getString(String key, String defValue) {
        String value = values.get(key);
        return value == null ? defValue : value;
    }
}
