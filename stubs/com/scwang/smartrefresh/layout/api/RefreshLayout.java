// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves:
// the refresh layout as handed to OnRefreshListener.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Ends the refresh now. */
    void finishRefresh();

    /** Ends the refresh after delayed milliseconds. */
    void finishRefresh(int delayed);
}
