// Stand-in for BarrageView (com.orient.tea.barragephoto.adapter.BarrageAdapter and its
// BarrageViewHolder): the subclass names the layout of an item and makes its holder, which binds it.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.view.View;

public abstract class BarrageAdapter<T> {

    public abstract static class BarrageViewHolder<T> {
        protected final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void onBind(T item);
    }

    private final Context context;
    private AdapterListener<T> adapterListener;

    public BarrageAdapter(AdapterListener<T> adapterListener, Context context) {
        this.adapterListener = adapterListener;
        this.context = context;
    }

    public void setAdapterListener(AdapterListener<T> adapterListener) {
        this.adapterListener = adapterListener;
    }

    protected abstract BarrageViewHolder<T> onCreateViewHolder(View itemView, int layoutId);

    public abstract int getItemLayout(T item);
}
