/*
 * Event that pairs a location-finished flag, a user-switched-city flag and the chosen city name.
 * All three are set in the constructor and can be changed later through setters.
 */
package com.prirotia.client.event;

/**
 * 切换城市的事件
 * 1.定位是否完成
 * 2.用户是否切换过城市
 * 3.切换城市的记录
 */

public class RefreshAddressEvent {
    private boolean state;// 定位是否完成
    private boolean isChange;//用户是否切换过城市
    /**
     * Nothing ties CityName to isChange, so a caller can report a switch with a null name.
     */
    private String CityName;// 用户切换的城市记录

    public RefreshAddressEvent(boolean state, boolean isChange, String cityName) {
        this.state = state;
        this.isChange = isChange;
        this.CityName = cityName;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
