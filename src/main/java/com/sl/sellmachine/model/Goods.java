package com.sl.sellmachine.model;

import java.io.Serializable;

/**
 * One goods item of a shop; prix is its price in yuan.
 */
public class Goods implements Serializable {
    /**
     * Goods must stay Serializable because the Serializable Order holds one; the fixed id keeps
     * earlier serialized forms readable.
     */
    private static final long serialVersionUID = 1L;
    private int ID;
    private String name;
    private String photo;
    private double prix;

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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getPrix() {
        return prix;
    }

    public void setPrix(double prix) {
        this.prix = prix;
    }

}
