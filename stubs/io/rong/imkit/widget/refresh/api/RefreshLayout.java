// Stand-in for RongCloud's RefreshLayout (the RongCloud IM SDK is not served): a layout that can be refreshed.
package io.rong.imkit.widget.refresh.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
