package com.evsavik.model.network.domain.response.customercard;

/**
 * Result of a points exchange: the QR code that collects the gift.
 */
public class ExchangeResultBean {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
