package com.example.ayun.workbee.bean;

/**
 * Holds one points-history entry: type, status, amount, description, stamp and remarks, all
 * read-only.
 */
public class PointDetailBean {
    private int type;
    // 0 gained (+), 1 spent (-); ignored for type 2 and 4
    private int status;
    /**
     * A float, so fractional amounts such as 0.5 are kept.
     */
    private float number;
    private String description;
    private String stamp;
    private String remarks;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public float getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public String getStamp() {
        return stamp;
    }

    public String getRemarks() {
        return remarks;
    }
}
