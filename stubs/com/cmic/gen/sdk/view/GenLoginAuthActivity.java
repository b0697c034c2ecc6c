// Stand-in for the China Mobile login SDK's auth page (the carrier's SDK can't be had here). The
// SDK stand-in answers its login without opening a page to confirm the number.
package com.cmic.gen.sdk.view;

import android.app.Activity;

public class GenLoginAuthActivity extends Activity {
}
