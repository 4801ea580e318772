package com.sl.sellmachine.model;

/**
 * The user's last located position.
 */
public class LocationInfo {
    private String province;
    private String city;
    private String cityCode;
    private String addr;
    /**
     * There is no unset marker, so a position never located reads as latitude 0 and lontitude 0,
     * the same as a real fix there.
     */
    private double latitude;
    private double lontitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }

}
