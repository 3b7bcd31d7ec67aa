package com.lorrelor.sidekick.callbacks;

/**
 * A refresh request, plus a request to scroll to the vertical offset y.
 */
public interface RefreshCallbacks {
    void onRefresh();
    void onScrollTo(int y);
}
