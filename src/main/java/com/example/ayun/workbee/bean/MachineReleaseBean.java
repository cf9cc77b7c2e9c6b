package com.example.ayun.workbee.bean;

/**
 * Holds one machine the user has released: name, category name, price text, type text, city and
 * review state, all read-only.
 */
public class MachineReleaseBean {
    private String name;
    private String classify_name;
    private String price_text;
    private String type_text;
    private String city;
    // 1 in review, 2 approved, 3 rejected
    private int state;

    public String getName() {
        return name;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getType_text() {
        return type_text;
    }

    public String getCity() {
        return city;
    }

    public int getState() {
        return state;
    }
}
