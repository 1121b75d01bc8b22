// Stand-in for the Baidu Location SDK (no registry serves it): one location result.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    String coorType;
    int locType;
    String province;
    String city;
    String district;
    String street;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The stand-in's fixes are exact.
     */
    public float getRadius() {
        return 0f;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    /**
     * The address parts that are known, joined.
     */
    public String getAddrStr() {
        if (city == null) {
            return null;
        }
        StringBuilder addr = new StringBuilder();
        for (String part : new String[]{province, city, district, street}) {
            if (part != null) {
                addr.append(part);
            }
        }
        return addr.toString();
    }

    /**
     * The setting names no country.
     */
    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
