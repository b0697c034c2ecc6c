// Stand-in for CircleRecyclerView: one of its types under a shrunk name (me.khrystal.library.widget.OooO);
// the app only declares a field of it.
package me.khrystal.library.widget;

public interface OooO {
}
