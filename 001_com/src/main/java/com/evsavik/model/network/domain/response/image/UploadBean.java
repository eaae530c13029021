package com.evsavik.model.network.domain.response.image;

/**
 * Bare reply of a picture upload; code "0" means success and url is the stored picture.
 */
public class UploadBean {
    private String code;
    private String message;
    private String url;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
