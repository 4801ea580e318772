package com.sl.sellmachine.model;

/**
 * One change of the user's balance (amount is negative for a spend).
 */
public class BalanceInfo {
    private String createTimeStr;
    private String groupName;
    /**
     * The sign carries the direction: a negative amount is money taken from the balance.
     */
    private double amount;

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getGroupName() {
        return groupName;
    }

    public double getAmount() {
        return amount;
    }

}
