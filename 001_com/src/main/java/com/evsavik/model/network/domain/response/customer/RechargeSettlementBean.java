package com.evsavik.model.network.domain.response.customer;

/**
 * Capital and gift amounts a recharge gives, before (pre*) and after the promotion.
 */
public class RechargeSettlementBean {
    private String capitalAmount;
    private String giftAmount;
    private String preCapitalAmount;
    private String preGiftAmount;

    public String getCapitalAmount() {
        return capitalAmount;
    }

    public void setCapitalAmount(String capitalAmount) {
        this.capitalAmount = capitalAmount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getPreCapitalAmount() {
        return preCapitalAmount;
    }

    public void setPreCapitalAmount(String preCapitalAmount) {
        this.preCapitalAmount = preCapitalAmount;
    }

    public String getPreGiftAmount() {
        return preGiftAmount;
    }

    public void setPreGiftAmount(String preGiftAmount) {
        this.preGiftAmount = preGiftAmount;
    }
}
