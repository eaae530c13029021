package com.evsavik.model.network.domain.response.cash;

import java.util.List;

/**
 * Cash coupons held at one store.
 */
public class ChargeDetailBean {
    private String storeName;
    private String storeSumAmount;
    private List<CashListBean> cashList;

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

    public List<CashListBean> getCashList() {
        return cashList;
    }

    public void setCashList(List<CashListBean> cashList) {
        this.cashList = cashList;
    }

    public static class CashListBean {
        private String name;
        private String amount;
        private String description;
        private String expireDate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }
    }
}
