package com.sl.sellmachine.model;

import java.io.Serializable;

/**
 * A vending machine; length is its distance from the user in metres, shopId the shop whose goods it sells.
 */
public class SellMachine implements Serializable {
    private static final long serialVersionUID = 1L;
    private int shopId;
    private String vendingMachineName;
    private String vendingMachineAddress;
    private String imgUrl;
    /**
     * lat and lng are text and must be parsed before any distance or map use.
     */
    private String lat;
    private String lng;
    /**
     * In metres, so 1500 means 1.5 km.
     */
    private double length;

    public int getShopId() {
        return shopId;
    }

    public String getVendingMachineName() {
        return vendingMachineName;
    }

    public String getVendingMachineAddress() {
        return vendingMachineAddress;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public double getLength() {
        return length;
    }

}
