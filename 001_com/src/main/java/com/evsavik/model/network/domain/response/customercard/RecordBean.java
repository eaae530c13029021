package com.evsavik.model.network.domain.response.customercard;

import java.util.List;

/**
 * Purchase records of an offline card; mExpand is the row's open state on the screen.
 */
public class RecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String recordId;
        private String storeName;
        private String saleAmount;
        private String saleDate;
        private String integral;
        private boolean isSelect;
        private boolean mExpand;
        private List<SkuItemsBean> skuItems;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getSaleAmount() {
            return saleAmount;
        }

        public void setSaleAmount(String saleAmount) {
            this.saleAmount = saleAmount;
        }

        public String getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(String saleDate) {
            this.saleDate = saleDate;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public boolean ismExpand() {
            return mExpand;
        }

        public void setmExpand(boolean mExpand) {
            this.mExpand = mExpand;
        }

        public List<SkuItemsBean> getSkuItems() {
            return skuItems;
        }

        public void setSkuItems(List<SkuItemsBean> skuItems) {
            this.skuItems = skuItems;
        }

        public static class SkuItemsBean {
            private String skuName;
            private String saleNum;
            private String saleItemAmount;

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSaleNum() {
                return saleNum;
            }

            public void setSaleNum(String saleNum) {
                this.saleNum = saleNum;
            }

            public String getSaleItemAmount() {
                return saleItemAmount;
            }

            public void setSaleItemAmount(String saleItemAmount) {
                this.saleItemAmount = saleItemAmount;
            }
        }
    }
}
