// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

/**
 * What the search stand-ins share: they answer through Android's Geocoder on this device (no
 * other service) and deliver answers on the main thread. An unusable Geocoder gives no places.
 */
public final class LocalSearch {
    private LocalSearch() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static List<Address> near(double latitude, double longitude, int max) {
        Geocoder g = geocoder();
        try {
            return g == null ? Collections.<Address>emptyList() : orEmpty(g.getFromLocation(latitude, longitude, max));
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static List<Address> named(String name, int max) {
        Geocoder g = geocoder();
        try {
            return g == null || name == null ? Collections.<Address>emptyList() : orEmpty(g.getFromLocationName(name, max));
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public static String cityOf(Address a) {
        return a.getLocality() != null ? a.getLocality()
                : a.getSubAdminArea() != null ? a.getSubAdminArea() : a.getAdminArea();
    }

    public static String addressOf(Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
    }

    public static PoiInfo toPoi(Address a) {
        PoiInfo p = new PoiInfo();
        p.setName(a.getFeatureName() != null ? a.getFeatureName() : addressOf(a));
        p.setAddress(addressOf(a));
        p.setCity(cityOf(a));
        p.setProvince(a.getAdminArea());
        if (a.hasLatitude() && a.hasLongitude()) {
            p.setLocation(new LatLng(a.getLatitude(), a.getLongitude()));
        }
        return p;
    }

    private static List<Address> orEmpty(List<Address> list) {
        return list == null ? Collections.<Address>emptyList() : list;
    }

    private static Geocoder geocoder() {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            // The SDK's factories take no Context, so the running application's is used.
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : new Geocoder(app);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
