// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** Gesture switches of a BaiduMap; kept, with no gestures to apply them to. */
public final class UiSettings {
    boolean enlargeCenterWithDoubleClick;

    UiSettings() {
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enable) {
        enlargeCenterWithDoubleClick = enable;
    }
}
