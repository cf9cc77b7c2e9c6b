// Plain stand-in for the Baidu location SDK, written for this project.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.baidu.location.c.LocationProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android's LocationManager for the last known and then fresh positions and reports each to
 * the registered listeners as a BDLocation, on the thread that created the client. When no
 * provider can be used (off, or no permission) listeners get a TypeCriteriaException location.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final LocationProvider provider;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.provider = new LocationProvider(this.context, new LocationProvider.Receiver() {
            @Override
            public void onFix(Location location) {
                // Fixes carry the stub's own TYPE_FIX, not the GPS or network codes the Baidu SDK
                // reports, so checks for those codes never match.
                BDLocation bd = new BDLocation(BDLocation.TYPE_FIX);
                bd.set(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getBearing());
                if (option.needAddress) {
                    bd.setCity(cityOf(location.getLatitude(), location.getLongitude()));
                }
                report(bd);
            }

            @Override
            public void onFailure() {
                // Every failure comes as TypeCriteriaException; unlike the Baidu SDK, no network
                // or server error code is ever reported here.
                report(new BDLocation(BDLocation.TypeCriteriaException));
            }
        });
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        provider.start(option.openGps, option.scanSpan, option.scanSpan < 1000);
    }

    public void stop() {
        started = false;
        provider.stop();
    }

    public boolean isStarted() {
        return started;
    }

    private void report(BDLocation location) {
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    }

    private String cityOf(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address a = found.get(0);
            return a.getLocality() != null ? a.getLocality()
                    : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
        } catch (Exception e) {
            return null;
        }
    }
}
