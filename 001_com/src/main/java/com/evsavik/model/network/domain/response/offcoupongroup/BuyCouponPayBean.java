package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Bare reply to paying a coupon group order; code 0 means success and data is the order sn.
 */
public class BuyCouponPayBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
