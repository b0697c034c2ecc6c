package com.um.qianqian.bean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Paging state of a pull-to-refresh list: the page to request and whether it replaces the list
 * (refresh) or is appended to it (load more).
 */
public class PullRefreshBean {

    public int pageIndex = 1;
    private boolean refresh = true;
    private boolean disableLoadMore;
    private boolean disableRefresh;

    /**
     * Pull down: the next request loads the first page again.
     */
    public void setRefresh(PullRefreshBean bean, SmartRefreshLayout refreshLayout) {
        bean.pageIndex = 1;
        bean.refresh = true;
    }

    /**
     * Pull up: the next request loads the following page.
     */
    public void setLoardMore(PullRefreshBean bean, SmartRefreshLayout refreshLayout) {
        bean.pageIndex++;
        bean.refresh = false;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isDisableLoadMore() {
        return disableLoadMore;
    }

    public void setDisableLoadMore(boolean disableLoadMore) {
        this.disableLoadMore = disableLoadMore;
    }

    public boolean isDisableRefresh() {
        return disableRefresh;
    }

    public void setDisableRefresh(boolean disableRefresh) {
        this.disableRefresh = disableRefresh;
    }
}
