// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's SDK can't be had here, so its requests go to the carrier gateway stand-in (Gateway).
// This class: the login state of the SDK; the gateway keeps no phone scrip on the phone.
package OooOOOO.OooO00o.OooO0O0.OooO00o.util;

import android.content.Context;

public class LoginStateHelper {
    private static volatile boolean loggingIn;
    private static volatile boolean authPageShown;

    public static String getPhoneScrip(Context context) {
        return SecurePrefs.getString("phonescrip", "");
    }

    public static void setLoginState(boolean loggingIn, boolean authPageShown) {
        LoginStateHelper.loggingIn = loggingIn;
        LoginStateHelper.authPageShown = authPageShown;
    }
}
