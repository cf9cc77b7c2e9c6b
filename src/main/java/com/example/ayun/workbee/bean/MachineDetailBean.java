package com.example.ayun.workbee.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Holds one machine's detail: owner uid, lease-or-sale type, name, description, preview, price
 * text, identity label, images, address, coordinates and distance. collect and like are the only
 * fields with setters. recommend keeps raw Gson JsonElement items for later conversion.
 */
public class MachineDetailBean {
    private int id;
    private int uid;
    // 1 lease, 2 sale
    private int type;
    private String name;
    private String description;
    private String preview;
    private String price_text;
    private String identity_label;
    /**
     * Null, not empty, when never set, so check before showing images.
     */
    private List<String> images;
    private String address;
    /**
     * Coordinates are strings. Parse them before numeric use, and allow for null.
     */
    private String latitude;
    private String longitude;
    // metres
    private double distance;
    /**
     * These setters change only this object.
     */
    private boolean collect;
    private boolean like;
    /**
     * Each item stays a raw JsonElement until a caller converts it with Gson. The list is null
     * when never set.
     */
    private List<JsonElement> recommend;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPreview() {
        return preview;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getIdentity_label() {
        return identity_label;
    }

    public List<String> getImages() {
        return images;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<JsonElement> getRecommend() {
        return recommend;
    }
}
