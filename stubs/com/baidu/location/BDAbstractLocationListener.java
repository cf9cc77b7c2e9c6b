// Plain stand-in for the Baidu location SDK, written for this project.
package com.baidu.location;

/** Receives the fixes (or failures) that LocationClient reports. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
