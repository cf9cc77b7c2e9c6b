package com.example.ayun.workbee.bean;

/**
 * Holds one list item: name, preview, category name, address, price text, unit and distance, all
 * read-only.
 */
public class HomeBossList2Bean {
    private String name;
    private String preview;
    private String classify_name;
    private String address;
    /**
     * The price is text, so sorting by price needs parsing first. The unit comes separately in
     * unit.
     */
    private String price_text;
    private String unit;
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

    public String getAddress() {
        return address;
    }

    public String getPrice_text() {
        return price_text;
    }

    public String getUnit() {
        return unit;
    }

    public double getDistance() {
        return distance;
    }
}
