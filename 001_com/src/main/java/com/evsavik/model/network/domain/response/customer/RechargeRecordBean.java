package com.evsavik.model.network.domain.response.customer;

import java.util.List;

/**
 * One page of recharge records.
 */
public class RechargeRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String storeName;
        private String payTime;
        private String capitalAmount;
        private String giftAmount;
        private String totalAmount;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getCapitalAmount() {
            return capitalAmount;
        }

        public void setCapitalAmount(String capitalAmount) {
            this.capitalAmount = capitalAmount;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public void setGiftAmount(String giftAmount) {
            this.giftAmount = giftAmount;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
