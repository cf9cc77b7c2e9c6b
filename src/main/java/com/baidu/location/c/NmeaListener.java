/*
 * Hands each NMEA sentence to the provider's handleNmea only when LocationProvider.checkNmea
 * accepts it. The timestamp is not used.
 */
package com.baidu.location.c;

import android.location.OnNmeaMessageListener;

class NmeaListener implements OnNmeaMessageListener {

    final LocationProvider provider;

    NmeaListener(LocationProvider locationProvider) {
        this.provider = locationProvider;
    }

    @Override
    public void onNmeaMessage(String message, long timestamp) {
        if (LocationProvider.checkNmea(this.provider, message)) {
            this.provider.handleNmea(message);
        }
    }
}
