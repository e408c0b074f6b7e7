// Stand-in for SmartRefreshLayout 1.x, which no registry serves: what a refresh or load listener receives.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void finishRefresh();

    void finishLoadMore();
}
