// Stand-in for the Baidu Map SDK (no registry serves it): the data of the my-location layer,
// which the stand-in map doesn't draw.
package com.baidu.mapapi.map;

public final class MyLocationData {

    public static final class Builder {
        public Builder latitude(double latitude) {
            return this;
        }

        public Builder longitude(double longitude) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder accuracy(float accuracy) {
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData();
        }
    }
}
