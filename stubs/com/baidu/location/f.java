// Plain stand-in for the Baidu location SDK, written for this project.
package com.baidu.location;

/** Service flag read by com.baidu.location.c.LocationHandler: true while any LocationProvider runs. */
public final class f {
    public static volatile boolean isServing;

    private f() {
    }
}
