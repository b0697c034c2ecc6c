// Stand-in for BarrageView (barragephoto): AdapterListener under its shrunk name
// (com.orient.tea.barragephoto.OooO0O0.OooO00o): hears a tap on a barrage item.
package com.orient.tea.barragephoto.OooO0O0;

public interface OooO00o<T> {
    void onItemClick(OooO0O0.OooO0O0_2<T> holder, T item);
}
