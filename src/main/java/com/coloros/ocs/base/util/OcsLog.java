/*
 * Wraps Android logging under the "OcsBase" tag. Verbose and debug messages appear only when
 * enabled, either by the tag's DEBUG log level or by a system setting read in refreshLogSwitch,
 * while error and info messages always log. The tagged methods append "." and the given tag to the
 * base tag.
 */
package com.coloros.ocs.base.util;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

public final class OcsLog {
	private static boolean sIsLogOn = false;
	private static boolean sIsDebugTagOn;
	private static boolean sIsLoggable;
    static {
        // Read once when the class loads; until refreshLogSwitch runs, sIsLoggable equals this
        // value.
        OcsLog.sIsDebugTagOn = Log.isLoggable("OcsBase", Log.DEBUG);
        OcsLog.sIsLoggable = OcsLog.sIsDebugTagOn;
    }

	public static void refreshLogSwitch(Context context) {
		if (context != null){
			// A missing setting defaults to 0 (off), and any nonzero value turns logging on; a
			// null context leaves all flags unchanged.
			OcsLog.sIsLogOn = Settings.System.getInt(context.getContentResolver(),
					"log_switch_type", 0) != 0;
	        OcsLog.sIsLoggable = (OcsLog.sIsLogOn) || (OcsLog.sIsDebugTagOn);
			Log.i("OcsBase", "AFLog, sIsLogOn = "+OcsLog.sIsLogOn+", sIsDebugTagOn = "+OcsLog.sIsDebugTagOn);
		}
    }

	public static void debugMessage(String message) {
		if(OcsLog.sIsLoggable) {
			Log.d("OcsBase", message);
		}
	}

	public static void verboseTagged(String tag, String message) {
		if(OcsLog.sIsLoggable) {
			Log.v("OcsBase"+"."+tag, message);
		}
	}

	public static void debugTagged(String tag, String message) {
		if(OcsLog.sIsLoggable) {
			Log.d("OcsBase"+"."+tag, message);
		}
	}

	public static void errorTagged(String tag, String message) {
		// Errors bypass the sIsLoggable gate, so they are written even when debug logging is off.
		Log.e("OcsBase"+"."+tag, message);
	}

	public static void infoTagged(String tag, String message) {
		Log.i("OcsBase"+"."+tag, message);
	}
}
