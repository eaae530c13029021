package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Bare reply of the coupon group payment result; code "0" means success.
 */
public class BuyResultBean {
    private String code;
    private String message;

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
}
