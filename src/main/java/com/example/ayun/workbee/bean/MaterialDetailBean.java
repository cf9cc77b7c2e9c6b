package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds one material's detail: owner uid, price text and unit, identity label, description and
 * images, plus the selling enterprise's image, name, summary, address and coordinates. The
 * enterprise fields are kept flat with an enterprise_ prefix instead of in a nested object. The
 * class has no distance or recommend list. Only collect and like can be changed after filling.
 */
public class MaterialDetailBean {
    private int id;
    private int uid;
    private String price_text;
    private String unit;
    private String identity_label;
    private String description;
    /**
     * Null, not empty, when never set.
     */
    private List<String> images;
    private String enterprise_img;
    private String enterprise_name;
    private String enterprise_summary;
    private String enterprise_address;
    private String enterprise_detailed;
    /**
     * Coordinates are strings. Parse them before numeric use, and allow for null.
     */
    private String enterprise_latitude;
    private String enterprise_longitude;
    /**
     * setCollect and setLike change only this object.
     */
    private boolean collect;
    private boolean like;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getUnit() {
        return unit;
    }

    public String getIdentity_label() {
        return identity_label;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }

    public String getEnterprise_img() {
        return enterprise_img;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getEnterprise_summary() {
        return enterprise_summary;
    }

    public String getEnterprise_address() {
        return enterprise_address;
    }

    public String getEnterprise_detailed() {
        return enterprise_detailed;
    }

    public String getEnterprise_latitude() {
        return enterprise_latitude;
    }

    public String getEnterprise_longitude() {
        return enterprise_longitude;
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
}
