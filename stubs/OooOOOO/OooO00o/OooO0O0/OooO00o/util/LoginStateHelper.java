// Stand-in for the China Mobile login SDK that the quick-login SDK embeds (PrefetchManager drives it);
// the carrier's server can't be had here, so every request it would send is refused.
// This class: the login state of the SDK; with no carrier answer there is no phone scrip.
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
