package com.quatera.wallet.api.data;

import java.io.Serializable;

/**
 * A shop of the shop list.
 */
public class Shop implements Serializable {
    /**
     * Fixed at 1, so serialized Shops still load after field changes that stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private int ID;
    private String name;
    private String adress;
    private String photo;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    /**
     * photo can be read but has no setter.
     */
    public String getPhoto() {
        return photo;
    }

    @Override
    public String toString() {
        // Null fields print as "null".
        return "Shop{ID=" + ID + ", name=" + name + ", adress=" + adress + ", photo=" + photo + "}";
    }

}
