// Stand-in for RongCloud's OnRefreshListener (the RongCloud IM SDK is not served): a pull to refresh.
package io.rong.imkit.widget.refresh.listener;

import io.rong.imkit.widget.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
