// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** One place: name, address, city, province, position and distance in metres. */
public class PoiInfo {
    private String name;
    private String address;
    private String city;
    private String province;
    /**
     * LocalSearch.toPoi never sets it, so places found here report 0, unlike the Baidu SDK, which
     * gives the distance from the searched point.
     */
    private int distance;
    public LatLng location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
