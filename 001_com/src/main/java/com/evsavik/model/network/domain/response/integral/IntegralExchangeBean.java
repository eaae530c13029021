package com.evsavik.model.network.domain.response.integral;

/**
 * Reward coupon a points exchange gives: its amount, the points it costs and when it expires.
 */
public class IntegralExchangeBean {
    private String exchangeAmount;
    private String exchangePoints;
    private String expireDate;

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public void setExchangeAmount(String exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public String getExchangePoints() {
        return exchangePoints;
    }

    public void setExchangePoints(String exchangePoints) {
        this.exchangePoints = exchangePoints;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
