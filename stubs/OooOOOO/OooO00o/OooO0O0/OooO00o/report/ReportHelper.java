// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the click report of the auth page; nothing is sent, it is logged.
package OooOOOO.OooO00o.OooO0O0.OooO00o.report;

import app.crypto.util.SdkLog;

public class ReportHelper {
    public static void reportClick(String event) {
        SdkLog.error("ReportHelper", event);
    }
}
