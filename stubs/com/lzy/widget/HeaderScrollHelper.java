// Stand-in for lzy widget (com.lzy.widget.HeaderScrollHelper), with the interface a page of a
// HeaderViewPager implements to name its scrolling view.
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    /** The page's view that scrolls. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
