package com.sl.sellmachine.model;

import java.io.Serializable;

/**
 * A vending machine; length is its distance from the user in metres.
 */
public class SellMachine implements Serializable {
    private static final long serialVersionUID = 1L;
    private String vendingMachineName;
    private String vendingMachineAddress;
    private String imgUrl;
    private String lat;
    private String lng;
    private double length;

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
