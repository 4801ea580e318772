package com.sl.sellmachine.model;

/**
 * A city of the local region table.
 */
public class CityEntity {
    /**
     * provinceID points to ProvinceEntity.provinceID; CountryEntiry.cityID points back to this
     * cityID.
     */
    private int provinceID;
    private int cityID;
    private String cityName;

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
