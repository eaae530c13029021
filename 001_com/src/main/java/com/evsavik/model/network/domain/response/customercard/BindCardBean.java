package com.evsavik.model.network.domain.response.customercard;

/**
 * The offline member card just bound to the customer.
 */
public class BindCardBean {
    private int customerCardId;
    private String customCardType;
    private String cardCode;
    private int storeId;
    private String storeName;
    private int erpParkingPayStatus;

    public int getCustomerCardId() {
        return customerCardId;
    }

    public void setCustomerCardId(int customerCardId) {
        this.customerCardId = customerCardId;
    }

    public String getCustomCardType() {
        return customCardType;
    }

    public void setCustomCardType(String customCardType) {
        this.customCardType = customCardType;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getErpParkingPayStatus() {
        return erpParkingPayStatus;
    }

    public void setErpParkingPayStatus(int erpParkingPayStatus) {
        this.erpParkingPayStatus = erpParkingPayStatus;
    }
}
