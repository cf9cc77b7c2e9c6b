package com.example.ayun.workbee.config;

import com.baidu.location.BDLocation;

/**
 * The last location fix and the city the user picked.
 */
public class LocationInfo {
    public static BDLocation location;
    public static String city;
}
