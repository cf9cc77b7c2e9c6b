// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** An icon for markers, kept as the drawable resource it names. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
