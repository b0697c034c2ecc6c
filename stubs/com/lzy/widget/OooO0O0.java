// Stand-in for lzy widget: HeaderScrollHelper under its shrunk name (com.lzy.widget.OooO0O0), with
// the interface a page of a HeaderViewPager implements to name its scrolling view.
package com.lzy.widget;

import android.view.View;

public class OooO0O0 {

    /** ScrollableContainer: the page's view that scrolls. */
    public interface OooO00o {
        View getScrollableView();
    }
}
