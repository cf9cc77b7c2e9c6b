package com.example.ayun.workbee.bean;

/**
 * Holds one lease-or-sale item: name, preview, category name, price text, type and distance.
 */
public class HomeBossList3Bean {
    private String name;
    private String preview;
    private String classify_name;
    private String price_text;
    // 1 lease, 2 sale
    private int type;
    // metres
    private double distance;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getPrice_text() {
        return price_text;
    }

    public int getType() {
        return type;
    }

    public double getDistance() {
        return distance;
    }
}
