package com.evsavik.model.network.domain.response.customercard;

/**
 * Code of an offline coupon, drawn as a QR image.
 */
public class OfflineCodeBean {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
