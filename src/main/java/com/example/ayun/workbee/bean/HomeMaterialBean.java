package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds one material list card: name, image, summary, address and distance. Like
 * HomeMachineList1Bean it also has demand_arr strings and auto entries, but no category name or
 * detailed address.
 */
public class HomeMaterialBean {
    private String name;
    private String image;
    private String summary;
    private String address;
    // metres
    private double distance;
    /**
     * Null, not empty, when never set.
     */
    private List<String> demand_arr;
    private List<AutoBean> auto;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSummary() {
        return summary;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public List<String> getDemand_arr() {
        return demand_arr;
    }

    public List<AutoBean> getAuto() {
        return auto;
    }

    /**
     * Its own nested type, so it cannot be swapped with HomeMachineList1Bean.AutoBean.
     */
    public static class AutoBean {
        private String class_name;

        public String getClass_name() {
            return class_name;
        }
    }
}
