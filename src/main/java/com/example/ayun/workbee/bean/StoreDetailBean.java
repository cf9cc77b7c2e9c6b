package com.example.ayun.workbee.bean;

import java.util.List;

/**
 * Holds a store's detail: name, image, summary, address, coordinates and distance, plus goods
 * grouped two levels deep. Each category in cats has a name and a list of DataBean items, each
 * with its own id, name, preview, description and price text.
 */
public class StoreDetailBean {
    private String name;
    private String image;
    private String summary;
    private String address;
    private String detailed;
    private String latitude;
    /**
     * Coordinates are strings. Parse them before numeric use, and allow for null.
     */
    private String longitude;
    // metres
    private double distance;
    /**
     * Null when never set. Each category's data list can also be null.
     */
    private List<CatsBean> cats;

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

    public List<CatsBean> getCats() {
        return cats;
    }

    public static class CatsBean {
        private String name;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One item in a category. Its id is what a caller uses to pick the item.
         */
        public static class DataBean {
            private int id;
            private String name;
            private String preview;
            private String description;
            private String price_text;
            // part of price_text drawn in red
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPreview() {
                return preview;
            }

            public String getDescription() {
                return description;
            }

            public String getPrice_text() {
                return price_text;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
