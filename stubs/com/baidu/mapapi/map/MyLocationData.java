// Plain stand-in for the Baidu map SDK, written for this project.
package com.baidu.mapapi.map;

/** The user's own position as given to BaiduMap.setMyLocationData. */
public final class MyLocationData {
    final double latitude;
    final double longitude;
    final float accuracy;
    final float direction;

    private MyLocationData(Builder b) {
        latitude = b.latitude;
        longitude = b.longitude;
        accuracy = b.accuracy;
        direction = b.direction;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;
        private float accuracy;
        private float direction;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        /**
         * BaiduMap.setMyLocationData here only keeps this object; the Baidu SDK draws the position
         * on the map.
         */
        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
