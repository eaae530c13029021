package com.evsavik.model.network.domain.response.customer;

/**
 * Recharge order created before payment.
 */
public class RechargeCreateBean {
    private String sn;
    private String amount;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
