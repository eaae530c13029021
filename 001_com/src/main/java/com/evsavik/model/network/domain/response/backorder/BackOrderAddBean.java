/*
 * Holds one String backOrderId behind a plain getter and setter; it stays null until set.
 */
package com.evsavik.model.network.domain.response.backorder;

public class BackOrderAddBean {
    private String backOrderId;

    public String getBackOrderId() {
        return backOrderId;
    }

    public void setBackOrderId(String backOrderId) {
        this.backOrderId = backOrderId;
    }
}
