// Stand-in for the China Mobile login SDK's auth page (the carrier's SDK can't be had here). The
// SDK's token requests are refused, so the page is never opened with a number to confirm.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
