// Stand-in for RongCloud's OnLoadMoreListener (the RongCloud IM SDK is not served): a pull to load more.
package io.rong.imkit.widget.refresh.listener;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
