/*
 * Holds a String mainSn and an int needPay behind plain getters and setters, with no checks.
 */
package com.evsavik.model.network.domain.response.backorder;

public class ConfirmBalanceBean {
    private String mainSn;//	string
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int needPay;//	int

    public String getMainSn() {
        return mainSn;
    }

    public void setMainSn(String mainSn) {
        this.mainSn = mainSn;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }
}
