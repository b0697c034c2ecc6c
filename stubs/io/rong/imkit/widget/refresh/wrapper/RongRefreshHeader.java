// Stand-in for RongCloud's RongRefreshHeader (the RongCloud IM SDK is not served): the header shown while refreshing.
package io.rong.imkit.widget.refresh.wrapper;

import android.content.Context;
import android.widget.ProgressBar;

public class RongRefreshHeader extends ProgressBar {
    public RongRefreshHeader(Context context) {
        super(context);
    }
}
