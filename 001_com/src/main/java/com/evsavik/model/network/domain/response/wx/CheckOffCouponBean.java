package com.evsavik.model.network.domain.response.wx;

/**
 * Bare reply of the offline coupon check; code "0" means success. result "0" needs no card,
 * "1" gives the card the coupon is bound to.
 */
public class CheckOffCouponBean {
    private String code;
    private String message;
    private String result;
    private String customerCardId;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCustomerCardId() {
        return customerCardId;
    }

    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }
}
