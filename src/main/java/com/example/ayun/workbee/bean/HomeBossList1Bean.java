package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds one home-list card: name, image, sex, old, seniority, introduction, a list of strings and
 * distance, all read-only.
 */
public class HomeBossList1Bean {
    private String name;
    private String image;
    private String sex;
    /**
     * An int, so it reads 0 when never set.
     */
    private int old;
    private String seniority;
    private String introduction;
    /**
     * Left null, not empty, when never set, so check before iterating.
     */
    private List<String> classArr;
    // metres
    private double distance;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSex() {
        return sex;
    }

    public int getOld() {
        return old;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<String> getClassArr() {
        return classArr;
    }

    public double getDistance() {
        return distance;
    }
}
