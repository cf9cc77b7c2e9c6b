package com.example.ayun.workbee.bean;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * Holds one company job demand: the poster's ids and verification flag, the job's salary,
 * experience and education texts, the company's name, summary and location, and the distance. Only
 * collect and like have setters, so callers can flip those two flags while the rest stays as
 * filled. The recommend list keeps its items as raw Gson JsonElement trees, so each item must be
 * converted before use.
 */
public class CompanyNeedBean {
    private int id;
    /**
     * uid is separate from id, and both read 0 when never set.
     */
    private int uid;
    // 1 = company verified
    private int auth;
    private String identity_label;
    private String salary_text;
    private String empiric_text;
    private String education_text;
    private String city;
    private String description;
    private String updated_at;
    private String image;
    private String enterprise_name;
    private String summary;
    private String address;
    private String detailed;
    /**
     * Coordinates are strings. Parse them before using them as numbers, and allow for null.
     */
    private String latitude;
    private String longitude;
    // metres
    private double distance;
    /**
     * setCollect and setLike change only this object. They touch nothing else.
     */
    private boolean collect;
    private boolean like;
    /**
     * Raw JsonElement items that a caller converts with Gson into whatever type it needs. The list
     * is null when never set.
     */
    private List<JsonElement> recommend;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public int getAuth() {
        return auth;
    }

    public String getIdentity_label() {
        return identity_label;
    }

    public String getSalary_text() {
        return salary_text;
    }

    public String getEmpiric_text() {
        return empiric_text;
    }

    public String getEducation_text() {
        return education_text;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getImage() {
        return image;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getSummary() {
        return summary;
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
