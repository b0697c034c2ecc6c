// Stand-in for SmartRefreshLayout 1.x: the refresh layout's interface under its shrunk name
// (api.RefreshLayout, which extends it, is the plain name).
package com.scwang.smartrefresh.layout.OooO0O0;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface OooOOOO_2 {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** setOnRefreshListener under its shrunk name. */
    RefreshLayout OooOO0(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** setOnLoadMoreListener under its shrunk name. */
    RefreshLayout OooO(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);
}
