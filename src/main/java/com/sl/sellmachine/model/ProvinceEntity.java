package com.sl.sellmachine.model;

/**
 * A province of the local region table.
 */
public class ProvinceEntity {
    /**
     * CityEntity.provinceID points here, so a province's cities are the rows carrying this id.
     */
    private int provinceID;
    private String provinceName;

    public int getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(int provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

}
