// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** A tapped map place; this map draws no places, so none is ever reported. */
public final class MapPoi {
    private MapPoi() {
    }
}
