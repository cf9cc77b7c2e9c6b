// Small replacement of the pull-to-refresh library, written for this project from its callers.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
