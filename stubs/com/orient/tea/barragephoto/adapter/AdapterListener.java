// Stand-in for BarrageView (com.orient.tea.barragephoto.adapter.AdapterListener): hears a tap on a
// barrage item.
package com.orient.tea.barragephoto.adapter;

public interface AdapterListener<T> {
    void onItemClick(BarrageAdapter.BarrageViewHolder<T> holder, T item);
}
