package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Bare reply to buying a coupon group; code 0 means success.
 */
public class BuyResultBean {
    private int code;
    private String message;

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
}
