package com.sl.sellmachine.model;

/**
 * A district (county) of the local region table.
 */
public class CountryEntiry {
    /**
     * cityID points to CityEntity.cityID, so a city's districts are the rows sharing it.
     */
    private int cityID;
    private int districtID;
    private String districtName;

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

}
