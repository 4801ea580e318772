package com.sl.sellmachine.model;

/**
 * A vending-machine order. payType: 1 WeChat, 2 Alipay; state: 1 paid, 2 picked up, else unpaid.
 */
public class OrderInfo {
    private int orderId;
    private String orderNo;
    private String createTimeStr;
    private String vendingMachineName;
    private String vendingMachineAddress;
    private String vendingMachineNo;
    private String goodName;
    private double memberPrice;
    private int qty;
    private String imgUrl;
    private double totalAmount;
    private double discountAmount;
    /**
     * Only 1 and 2 have a meaning; any other value names no way of paying.
     */
    private int payType;
    /**
     * Every value other than 1 or 2 counts as unpaid, including the 0 left when no state was set.
     */
    private int state;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getVendingMachineName() {
        return vendingMachineName;
    }

    public String getVendingMachineAddress() {
        return vendingMachineAddress;
    }

    public String getVendingMachineNo() {
        return vendingMachineNo;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public int getQty() {
        return qty;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public int getPayType() {
        return payType;
    }

    public int getState() {
        return state;
    }

}
