// Stand-in for SmartRefreshLayout 1.x: the load-more listener under its shrunk name
// (com.scwang.smartrefresh.layout.OooO0OO.OooO0O0), called with the layout's shrunk interface.
package com.scwang.smartrefresh.layout.OooO0OO;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.OooO0O0.OooOOOO_2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface OooO0O0 extends OnLoadMoreListener {

    void onLoadMore(@NonNull OooOOOO_2 refreshLayout);

    @Override
    default void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        onLoadMore((OooOOOO_2) refreshLayout);
    }
}
