package com.evsavik.model.network.domain.response.version;

/**
 * Bare reply of the version check; code "0" means success.
 */
public class VersionBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
