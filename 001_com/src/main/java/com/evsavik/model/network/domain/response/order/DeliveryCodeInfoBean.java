package com.evsavik.model.network.domain.response.order;

import java.util.List;

/**
 * Pick-up code of an order and, per pick-up site, the goods not yet ready, locked or delivered.
 */
public class DeliveryCodeInfoBean {
    private String uuid;
    private String finalPickTime;
    private List<SelfPickSiteListBean> selfPickSiteList;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFinalPickTime() {
        return finalPickTime;
    }

    public void setFinalPickTime(String finalPickTime) {
        this.finalPickTime = finalPickTime;
    }

    public List<SelfPickSiteListBean> getSelfPickSiteList() {
        return selfPickSiteList;
    }

    public void setSelfPickSiteList(List<SelfPickSiteListBean> selfPickSiteList) {
        this.selfPickSiteList = selfPickSiteList;
    }

    public static class SelfPickSiteListBean {
        private String address;
        private List<SkusBean> noDeliverySkus;
        private List<SkusBean> lockedSkus;
        private List<SkusBean> deliverySkus;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<SkusBean> getNoDeliverySkus() {
            return noDeliverySkus;
        }

        public void setNoDeliverySkus(List<SkusBean> noDeliverySkus) {
            this.noDeliverySkus = noDeliverySkus;
        }

        public List<SkusBean> getLockedSkus() {
            return lockedSkus;
        }

        public void setLockedSkus(List<SkusBean> lockedSkus) {
            this.lockedSkus = lockedSkus;
        }

        public List<SkusBean> getDeliverySkus() {
            return deliverySkus;
        }

        public void setDeliverySkus(List<SkusBean> deliverySkus) {
            this.deliverySkus = deliverySkus;
        }

        public static class SkusBean {
            private String skuName;
            private int skuNum;
            private int lockedSkuNum;

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public int getLockedSkuNum() {
                return lockedSkuNum;
            }

            public void setLockedSkuNum(int lockedSkuNum) {
                this.lockedSkuNum = lockedSkuNum;
            }
        }
    }
}
