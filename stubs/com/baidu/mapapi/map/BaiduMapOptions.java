// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** Options for a new map view; accepted and without effect on this plain view. */
public final class BaiduMapOptions {
    public BaiduMapOptions compassEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions rotateGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scrollGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions logoPosition(LogoPosition position) {
        return this;
    }
}
