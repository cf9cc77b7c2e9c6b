package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds one list card: name, image, category name, summary, address, detailed address and
 * distance. It also carries demand_arr, a list of strings, and auto, a list whose entries each
 * hold only a class_name.
 */
public class HomeMachineList1Bean {
    private String name;
    private String image;
    private String classify_name;
    private String summary;
    private String address;
    private String detailed;
    // metres
    private double distance;
    /**
     * Either list stays null when never set, so check before iterating.
     */
    private List<String> demand_arr;
    private List<AutoBean> auto;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getClassify_name() {
        return classify_name;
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
     * Separate from HomeMaterialBean.AutoBean, though both hold only class_name.
     */
    public static class AutoBean {
        private String class_name;

        public String getClass_name() {
            return class_name;
        }
    }
}
