/*
 * Holds three points figures as strings, whose meanings are given by the field comments. Each
 * getter returns "" when its value is missing, so callers get a blank instead of null and must
 * parse the value before doing arithmetic.
 */
package com.evsavik.model.network.domain.response.customercard;

public class IntegralBean {
    /**可用消费积分*/
    private String canUseIntegral;
    /**今年累计积分*/
    private String yearIntegral;
    /**总累计积分*/
    private String sumIntegral;

    public String getCanUseIntegral() {
        return canUseIntegral==null? "" : canUseIntegral;
    }

    public void setCanUseIntegral(String canUseIntegral) {
        this.canUseIntegral = canUseIntegral;
    }

    public String getYearIntegral() {
        return yearIntegral==null? "" : yearIntegral;
    }

    public void setYearIntegral(String yearIntegral) {
        this.yearIntegral = yearIntegral;
    }

    public String getSumIntegral() {
        return sumIntegral==null? "" : sumIntegral;
    }

    public void setSumIntegral(String sumIntegral) {
        this.sumIntegral = sumIntegral;
    }
}
