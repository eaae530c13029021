package com.evsavik.model.network.domain.response.user;

/**
 * Customer service data; bsetPhone is the phone number to call.
 */
public class ZhichiBean {
    private String bsetPhone;

    public String getBsetPhone() {
        return bsetPhone;
    }

    public void setBsetPhone(String bsetPhone) {
        this.bsetPhone = bsetPhone;
    }
}
