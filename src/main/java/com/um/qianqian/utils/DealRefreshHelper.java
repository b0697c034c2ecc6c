package com.um.qianqian.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.um.qianqian.bean.PullRefreshBean;

import java.util.List;

/**
 * Puts one loaded page of a pull-to-refresh list on screen: a refresh replaces the shown list, a
 * load-more appends to it; the refresh or load-more indicator finishes, the empty view shows when
 * nothing is left to show, and the adapter redraws.
 */
public class DealRefreshHelper<T> {

    /**
     * @param newList  the page just loaded (empty after a failure)
     * @param dataList the list the adapter shows
     */
    public void dealDataToUI(SmartRefreshLayout refreshLayout, RecyclerView.Adapter adapter, View noData,
                             List<T> newList, List<T> dataList, PullRefreshBean pullRefreshBean) {
        if (pullRefreshBean.isRefresh()) {
            dataList.clear();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        if (newList != null) {
            dataList.addAll(newList);
        }
        if (noData != null) {
            noData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
