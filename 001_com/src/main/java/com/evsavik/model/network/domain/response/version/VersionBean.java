package com.evsavik.model.network.domain.response.version;

/**
 * Bare reply of the version check; code "0" means success. A newer version comes with its title,
 * content, download url and whether the update is forced (isForce 1).
 */
public class VersionBean {
    private String code;
    private String message;
    private int isForce;
    private String title;
    private String content;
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

    public int getIsForce() {
        return isForce;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
