package com.quatera.wallet.api.data;

import java.io.Serializable;

/**
 * The shop user's certification data: real name, shipping address and the bound bank card
 * (userback, null while no card is bound; kept as the server sends it), and the account balance.
 */
public class User_Search implements Serializable {
    /**
     * Fixed at 1, so serialized instances still load after field changes that stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String realName;
    private String adress;
    /**
     * Typed as Object, so callers must check for null and cast it themselves.
     */
    private Object userback;
    private double balance;
    private String headImg;

    public String getRealName() {
        return realName;
    }

    public String getAdress() {
        return adress;
    }

    public Object getUserback() {
        return userback;
    }

    public double getBalance() {
        return balance;
    }

    public String getHeadImg() {
        return headImg;
    }

}
