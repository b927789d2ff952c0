package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout, which no reachable registry serves.
 */
public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
