package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Bare reply to creating a coupon group order; code "0" means success and data is the order sn.
 */
public class BuyCouponPayBean {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
