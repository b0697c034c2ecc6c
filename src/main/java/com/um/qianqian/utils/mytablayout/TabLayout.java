package com.um.qianqian.utils.mytablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab bar of the wallet, coupon and gem pages: Material's TabLayout, whose tabs the pages
 * restyle with a custom view when selected.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
