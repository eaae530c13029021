package com.evsavik.model.network.domain.response.purchase;

/**
 * Bare reply with the number of pieces sold by group buying; code 0 means success.
 */
public class CompleteSizeBean {
    private int code;
    private String message;
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
