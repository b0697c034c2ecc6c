// Stand-in for BarrageView (barragephoto): BarrageAdapter and its BarrageViewHolder under their
// shrunk names (com.orient.tea.barragephoto.OooO0O0.OooO0O0, OooO0O0_2): the subclass names the
// layout of an item and makes its holder, which binds it.
package com.orient.tea.barragephoto.OooO0O0;

import android.content.Context;
import android.view.View;

public abstract class OooO0O0<T> {

    public abstract static class OooO0O0_2<T> {
        protected final View itemView;

        public OooO0O0_2(View itemView) {
            this.itemView = itemView;
        }

        /** onBind. */
        protected abstract void OooO0OO(T item);
    }

    private final Context context;
    private OooO00o<T> adapterListener;

    public OooO0O0(OooO00o<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.context = context;
    }

    public void setAdapterListener(OooO00o<T> adapterListener) {
        this.adapterListener = adapterListener;
    }

    protected abstract OooO0O0_2<T> onCreateViewHolder(View itemView, int layoutId);

    public abstract int getItemLayout(T item);
}
