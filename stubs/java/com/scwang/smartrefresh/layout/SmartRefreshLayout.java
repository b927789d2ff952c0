package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x, which no reachable registry serves, built on the support
 * library's SwipeRefreshLayout: a pull at the top refreshes; dragging the content on past its end
 * loads more, when enabled and no load is running.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout, SwipeRefreshLayout.OnRefreshListener {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this);
    }

    /** Shows the spinner and refreshes once the layout's queue runs, so a listener set just after is reached. */
    public void autoRefresh() {
        setRefreshing(true);
        post(new Runnable() {
            @Override
            public void run() {
                onRefresh();
            }
        });
    }

    /** A pull, or autoRefresh, reaches the refresh listener. */
    @Override
    public void onRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyUnconsumed > 0 && enableLoadMore && !loadingMore && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
    }
}
