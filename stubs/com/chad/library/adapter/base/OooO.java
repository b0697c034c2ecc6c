// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the view holder under its shrunk name (com.chad.library.adapter.base.OooO).
package com.chad.library.adapter.base;

import android.view.View;

public class OooO extends BaseViewHolder {

    public OooO(View view) {
        super(view);
    }
}
