package com.evsavik.model.network.domain.response.cash;

import java.util.List;

/**
 * Stores where the customer holds cash coupons, with the sum held at each.
 */
public class ChargeBean {
    private List<DataBean> data;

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
