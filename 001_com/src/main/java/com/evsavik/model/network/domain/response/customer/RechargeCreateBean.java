package com.evsavik.model.network.domain.response.customer;

/**
 * Recharge order created before payment: its sn and the capital amount to pay.
 */
public class RechargeCreateBean {
    private String sn;
    private String capitalAmount;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCapitalAmount() {
        return capitalAmount;
    }

    public void setCapitalAmount(String capitalAmount) {
        this.capitalAmount = capitalAmount;
    }
}
