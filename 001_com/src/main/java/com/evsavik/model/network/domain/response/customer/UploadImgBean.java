package com.evsavik.model.network.domain.response.customer;

/**
 * Address of an uploaded picture.
 */
public class UploadImgBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
