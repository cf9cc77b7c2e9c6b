/*
 * Reports whether location can be obtained by asking the system LocationManager for its enabled
 * providers and checking for the GPS or the network one.
 */
package com.example.ayun.workbee.utils;

import android.content.Context;
import android.location.LocationManager;

import java.util.List;

public class GPSUtils {

    public static boolean checkGPSProvider(Context context) {
        boolean isOpen =false;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only enabled providers; a null list or any exception gives
            // false.
            List<String> accessibleProviders = locationManager.getProviders(true);
            if (accessibleProviders == null) {
                isOpen = false;
            }else{
                isOpen = accessibleProviders.contains(LocationManager.GPS_PROVIDER) || accessibleProviders.contains(LocationManager.NETWORK_PROVIDER);
            }
        }catch (Exception e){
            isOpen = false;
        }
        return isOpen;
    }
}
