// Stand-in for vlayout (com.alibaba.android.vlayout.DelegateAdapter): only its Adapter, a
// RecyclerView adapter for one block of a vlayout list that names the LayoutHelper of its block.
package com.alibaba.android.vlayout;

import androidx.recyclerview.widget.RecyclerView;

public class DelegateAdapter {

    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
