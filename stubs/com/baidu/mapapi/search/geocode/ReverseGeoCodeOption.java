// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** A point to describe and the radius in metres within which nearby places are listed. */
public class ReverseGeoCodeOption {
    LatLng location;
    int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }
}
