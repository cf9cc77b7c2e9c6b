/*
 * Passes Location messages to the LocationProvider it was built with, but only while the static
 * com.baidu.location.f.isServing flag is set.
 */
package com.baidu.location.c;

import android.location.Location;
import android.os.Handler;
import android.os.Message;

class LocationHandler extends Handler {

    final LocationProvider provider;

    LocationHandler(LocationProvider locationProvider) {
        this.provider = locationProvider;
    }

    @Override
    public void handleMessage(Message message) {
        // With the flag off, every message is dropped. Otherwise what 1 goes to onLocation, 3 and
        // 4 go to reportLocation with different tags, and any other value is ignored. message.obj
        // must hold a Location or the cast throws.
        if (com.baidu.location.f.isServing) {
            switch (message.what) {
                case 1:
                    this.provider.onLocation((Location) message.obj);
                    return;
                case 3:
                    LocationProvider.reportLocation(this.provider, "&og=1", (Location) message.obj);
                    return;
                case 4:
                    LocationProvider.reportLocation(this.provider, "&og=2", (Location) message.obj);
                    return;
                default:
                    return;
            }
        }
    }
}
