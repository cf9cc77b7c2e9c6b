// Plain stand-in for the Baidu location SDK, written for this project.
package com.baidu.location.c;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.f;

import java.util.List;

/**
 * Reads positions from Android's LocationManager and hands them, through LocationHandler on the
 * creating thread, to a Receiver. GPS NMEA sentences pass through NmeaListener when GPS is used.
 */
public class LocationProvider {
    /** Gets each fix, or a failure when no provider can be used. */
    public interface Receiver {
        void onFix(Location location);

        void onFailure();
    }

    private static final String TAG = "LocationProvider";
    private static int running;

    private final LocationManager manager;
    private final Receiver receiver;
    private final LocationHandler handler = new LocationHandler(this);
    private final NmeaListener nmeaListener = new NmeaListener(this);
    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            handler.obtainMessage(1, location).sendToTarget();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private boolean active;
    private boolean once;

    public LocationProvider(Context context, Receiver receiver) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.receiver = receiver;
    }

    /**
     * Reports the freshest last known position, then (unless once and one was known) asks every
     * enabled provider for updates every intervalMs (at least 1 s).
     */
    public void start(boolean useGps, long intervalMs, boolean once) {
        if (active) {
            return;
        }
        active = true;
        this.once = once;
        synchronized (LocationProvider.class) {
            running++;
            f.isServing = true;
        }
        try {
            List<String> providers = manager == null ? null : manager.getProviders(true);
            Location last = null;
            boolean usable = false;
            if (providers != null) {
                for (String p : providers) {
                    if (!useGps && LocationManager.GPS_PROVIDER.equals(p)) {
                        continue;
                    }
                    usable |= !LocationManager.PASSIVE_PROVIDER.equals(p);
                    Location l = manager.getLastKnownLocation(p);
                    if (l != null && (last == null || l.getTime() > last.getTime())) {
                        last = l;
                    }
                }
            }
            if (last != null) {
                handler.obtainMessage(1, last).sendToTarget();
            } else if (!usable) {
                fail();
                return;
            }
            if (once && last != null) {
                return;
            }
            for (String p : providers) {
                if (LocationManager.PASSIVE_PROVIDER.equals(p) || (!useGps && LocationManager.GPS_PROVIDER.equals(p))) {
                    continue;
                }
                manager.requestLocationUpdates(p, Math.max(intervalMs, 1000L), 0f, updates, Looper.myLooper());
            }
            if (useGps) {
                try {
                    manager.addNmeaListener(nmeaListener, handler);
                } catch (RuntimeException e) {
                    Log.d(TAG, "no NMEA: " + e);
                }
            }
        } catch (SecurityException e) {
            fail();
        }
    }

    public void stop() {
        if (!active) {
            return;
        }
        active = false;
        synchronized (LocationProvider.class) {
            running--;
            f.isServing = running > 0;
        }
        if (manager != null) {
            try {
                manager.removeUpdates(updates);
                manager.removeNmeaListener(nmeaListener);
            } catch (RuntimeException ignored) {
                // nothing was registered
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    private void fail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (active) {
                    receiver.onFailure();
                }
            }
        });
    }

    void onLocation(Location location) {
        if (!active || location == null) {
            return;
        }
        if (once && manager != null) {
            manager.removeUpdates(updates);
        }
        receiver.onFix(location);
    }

    static void reportLocation(LocationProvider provider, String tag, Location location) {
        Log.v(TAG, "location" + tag);
        provider.onLocation(location);
    }

    /** Accepts a sentence "$...*hh" whose checksum hh is the XOR of the characters between. */
    static boolean checkNmea(LocationProvider provider, String sentence) {
        if (sentence == null || !sentence.startsWith("$")) {
            return false;
        }
        int star = sentence.indexOf('*');
        if (star < 0 || star + 3 > sentence.length()) {
            return false;
        }
        int sum = 0;
        for (int i = 1; i < star; i++) {
            sum ^= sentence.charAt(i);
        }
        try {
            return Integer.parseInt(sentence.substring(star + 1, star + 3), 16) == sum;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    void handleNmea(String sentence) {
        Log.v(TAG, sentence.trim());
    }
}
