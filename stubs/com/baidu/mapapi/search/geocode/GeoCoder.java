// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.geocode;

import android.location.Address;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LocalSearch;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.List;

/**
 * Reverse geocoding through Android's Geocoder. The first address found describes the point; the
 * others within the radius are listed as nearby places. Nothing found (or no Geocoder) gives a
 * RESULT_NOT_FOUND result. The answer reaches the listener on the main thread.
 */
public class GeoCoder {
    private static final int MAX_PLACES = 10;
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed coder reports no more answers. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        LatLng centre = option.location;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(centre);
        List<Address> found = LocalSearch.near(centre.latitude, centre.longitude, MAX_PLACES);
        if (!found.isEmpty()) {
            Address first = found.get(0);
            result.error = ReverseGeoCodeResult.ERRORNO.NO_ERROR;
            result.setAddress(LocalSearch.addressOf(first));
            result.getAddressDetail().province = first.getAdminArea();
            result.getAddressDetail().city = LocalSearch.cityOf(first);
            for (Address a : found.subList(1, found.size())) {
                PoiInfo p = LocalSearch.toPoi(a);
                if (p.location == null) {
                    continue;
                }
                double d = DistanceUtil.getDistance(centre, p.location);
                if (d <= option.radius) {
                    p.setDistance((int) Math.round(d));
                    result.getPoiList().add(p);
                }
            }
        }
        LocalSearch.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
