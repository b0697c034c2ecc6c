// Stand-in for vlayout (com.alibaba.android.vlayout.LayoutHelper): how a block of a vlayout list is
// laid out; the app only passes helpers through to its adapters.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
