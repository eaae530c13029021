package com.evsavik.model.network.domain.response.cart;

/**
 * Bare reply of the store balance call: code 0 means the stores were balanced again.
 */
public class BalanceAgainStoresBean {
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
