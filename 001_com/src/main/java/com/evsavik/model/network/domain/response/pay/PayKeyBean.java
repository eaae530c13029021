/*
 * Carries four payment values from a network response: an integer crType, plus the amount, mainSn
 * and key as strings. The getters return the fields exactly as stored, so any field left unset
 * reads as null, or as 0 for crType.
 */
package com.evsavik.model.network.domain.response.pay;

public class PayKeyBean {
    private int crType;
    private String amount;
    private String mainSn;
    private String key;
    public int getCrType() {
        return crType;
    }

    public void setCrType(int crType) {
        this.crType = crType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMainSn() {
        return mainSn;
    }

    public void setMainSn(String mainSn) {
        this.mainSn = mainSn;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
