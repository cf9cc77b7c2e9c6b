package com.example.ayun.workbee.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Holds one project's detail: owner uid, name, city, summary, head image, location and distance,
 * plus the owning enterprise as a nested object and contract images. Its jobs, material, machine,
 * auto and recommend lists all hold raw Gson JsonElement items, so each list can carry any shape
 * and is converted only when read. Only collect and like have setters.
 */
public class ProjectDetailBean {
    private int id;
    private int uid;
    private String name;
    private String city;
    private String summary;
    private String headimg;
    private String address;
    private String detailed;
    /**
     * Coordinates are strings. Parse them before numeric use, and allow for null.
     */
    private String latitude;
    private String longitude;
    // metres
    private double distance;
    /**
     * Null when never set, so check it before reading the enterprise id or name.
     */
    private EnterpriseBean enterprise;
    // contract images
    private List<String> images;
    /**
     * Raw JsonElement lists. Each is null when never set, and its items need converting with Gson.
     */
    private List<JsonElement> jobs;
    private List<JsonElement> material;
    private List<JsonElement> machine;
    // demands matching the viewer
    private List<JsonElement> auto;
    private List<JsonElement> recommend;
    /**
     * These setters change only this object.
     */
    private boolean collect;
    private boolean like;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getSummary() {
        return summary;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailed() {
        return detailed;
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

    public EnterpriseBean getEnterprise() {
        return enterprise;
    }

    public List<String> getImages() {
        return images;
    }

    public List<JsonElement> getJobs() {
        return jobs;
    }

    public List<JsonElement> getMaterial() {
        return material;
    }

    public List<JsonElement> getMachine() {
        return machine;
    }

    public List<JsonElement> getAuto() {
        return auto;
    }

    public List<JsonElement> getRecommend() {
        return recommend;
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

    /**
     * The enterprise reduced to id and name.
     */
    public static class EnterpriseBean {
        // 0 = company not viewable
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
