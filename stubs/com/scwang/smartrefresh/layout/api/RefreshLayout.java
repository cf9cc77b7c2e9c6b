// Small replacement of the pull-to-refresh library, written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/** The layout as its listeners see it. */
public interface RefreshLayout {
    void setEnableLoadMore(boolean enabled);
}
