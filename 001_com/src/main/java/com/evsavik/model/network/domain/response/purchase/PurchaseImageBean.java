package com.evsavik.model.network.domain.response.purchase;

/**
 * Bare reply with the share picture of a group buy; code 0 means success.
 */
public class PurchaseImageBean {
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
