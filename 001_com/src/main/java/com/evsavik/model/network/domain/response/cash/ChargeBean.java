package com.evsavik.model.network.domain.response.cash;

import java.util.List;

/**
 * Bare reply listing the stores where the customer holds cash coupons, with the sum held at
 * each; code "0" means success.
 */
public class ChargeBean {
    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int storeId;
        private String storeName;
        private String storeSumAmount;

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

        public String getStoreSumAmount() {
            return storeSumAmount;
        }

        public void setStoreSumAmount(String storeSumAmount) {
            this.storeSumAmount = storeSumAmount;
        }
    }
}
