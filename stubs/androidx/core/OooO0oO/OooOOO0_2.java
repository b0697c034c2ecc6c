// Stand-in for androidx.core: TextUtilsCompat under its shrunk name (androidx.core.OooO0oO.OooOOO0_2);
// hands on to the served TextUtilsCompat.
package androidx.core.OooO0oO;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public class OooOOO0_2 {

    /** getLayoutDirectionFromLocale: 1 for right-to-left. */
    public static int OooO0O0(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale);
    }
}
