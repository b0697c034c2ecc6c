// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: trace ids (32 hex digits of a random UUID).
package OooOOOO.OooO00o.OooO0O0.OooO00o.util;

import java.util.UUID;

public class HexEncoder {
    public static String generateTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
