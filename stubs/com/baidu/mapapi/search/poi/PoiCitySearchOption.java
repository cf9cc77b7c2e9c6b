// Plain stand-in for the Baidu place-search SDK, written for this project.
package com.baidu.mapapi.search.poi;

/** A keyword search, optionally limited to a city, one page at a time. */
public class PoiCitySearchOption {
    String city;
    String keyword;
    boolean cityLimit = true;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption cityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
        return this;
    }

    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
