package com.sl.sellmachine.model;

import java.io.Serializable;
import java.util.List;

/**
 * An instalment order of the user: the goods bought (marchandise), its state (statut, "已付清"
 * when paid off), the next payment date and the payments (payrecord, the next one first).
 */
public class Order implements Serializable {
    private static final long serialVersionUID = 1L;
    private String orderID;
    private String createTimeStr;
    private String statut;
    private String prochainTimeStr;
    private Goods marchandise;
    private User user;
    /**
     * The next payment is the first element; an empty or null list has no next payment.
     */
    private List<Payrecord> payrecord;

    public String getOrderID() {
        return orderID;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getStatut() {
        return statut;
    }

    public String getProchainTimeStr() {
        return prochainTimeStr;
    }

    public Goods getMarchandise() {
        return marchandise;
    }

    public User getUser() {
        return user;
    }

    public List<Payrecord> getPayrecord() {
        return payrecord;
    }

    @Override
    public String toString() {
        // Leaves out marchandise and user; payrecord prints through Payrecord.toString, e.g.
        // "[Payrecord{somme=100.0}]", or "null" when absent.
        return "Order{orderID=" + orderID + ", createTimeStr=" + createTimeStr + ", statut=" + statut
                + ", prochainTimeStr=" + prochainTimeStr + ", payrecord=" + payrecord + "}";
    }

    /** the buyer as the order carries it: the shipping address */
    public static class User implements Serializable {
        /**
         * Must be Serializable because Order is serialized with it inside; Payrecord follows the
         * same rule.
         */
        private static final long serialVersionUID = 1L;
        private String adress;

        public String getAdress() {
            return adress;
        }
    }

    /** one instalment payment: its amount (somme) */
    public static class Payrecord implements Serializable {
        private static final long serialVersionUID = 1L;
        private double somme;

        public double getSomme() {
            return somme;
        }

        @Override
        public String toString() {
            return "Payrecord{somme=" + somme + "}";
        }
    }
}
