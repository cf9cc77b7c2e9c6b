package com.example.ayun.workbee.bean;

import java.util.List;

public class CityEntry {
    private String name;
    // index letter of the group the city is listed under
    private String key;
    // a province's cities in assets/area.json
    private List<CityEntry> city;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<CityEntry> getCity() {
        return city;
    }
}
