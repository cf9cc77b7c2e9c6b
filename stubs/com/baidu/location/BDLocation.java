// Plain stand-in for the Baidu location SDK, written for this project.
package com.baidu.location;

/**
 * One fix as reported by LocationClient. Coordinates are those Android's LocationManager gave
 * (no coordinate-system conversion is done here).
 */
public class BDLocation {
    /** No usable provider, no location permission, or location switched off. */
    public static final int TypeCriteriaException = 160;
    /** The service could not answer (the app treats 167 as this failure). */
    public static final int TypeServerError = 167;
    /** A position read from LocationManager. */
    static final int TYPE_FIX = 1;

    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String city;

    BDLocation(int locType) {
        this.locType = locType;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees. */
    public float getDirection() {
        return direction;
    }

    /** City from Android's Geocoder when the option asked for an address and one was found. */
    public String getCity() {
        return city;
    }

    void set(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
    }

    void setCity(String city) {
        this.city = city;
    }
}
