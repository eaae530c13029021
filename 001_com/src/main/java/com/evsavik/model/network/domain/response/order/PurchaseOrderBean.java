package com.evsavik.model.network.domain.response.order;

import java.util.List;

/**
 * One page of group-buy orders.
 */
public class PurchaseOrderBean {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ListBean {
        private int orderId;
        private String sn;
        private String mainSn;
        private int storeId;
        private String storeName;
        private String type;
        private int status;
        private String amount;
        private String createTime;
        private String purchaseCompleteNum;
        private List<SkusBean> skus;
        private List<StatusBtnsBean> statusBtns;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getMainSn() {
            return mainSn;
        }

        public void setMainSn(String mainSn) {
            this.mainSn = mainSn;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPurchaseCompleteNum() {
            return purchaseCompleteNum;
        }

        public void setPurchaseCompleteNum(String purchaseCompleteNum) {
            this.purchaseCompleteNum = purchaseCompleteNum;
        }

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        public List<StatusBtnsBean> getStatusBtns() {
            return statusBtns;
        }

        public void setStatusBtns(List<StatusBtnsBean> statusBtns) {
            this.statusBtns = statusBtns;
        }

        public static class SkusBean {
            private String backOrderId;
            private String brandName;
            private int commentId;
            private int goodsId;
            private int orderItemsId;
            private String origSinglePrice;
            private String skuImg;
            private String skuName;
            private int skuNum;
            private String specs;
            private int status;
            private String storeName;

            public String getBackOrderId() {
                return backOrderId;
            }

            public void setBackOrderId(String backOrderId) {
                this.backOrderId = backOrderId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getOrderItemsId() {
                return orderItemsId;
            }

            public void setOrderItemsId(int orderItemsId) {
                this.orderItemsId = orderItemsId;
            }

            public String getOrigSinglePrice() {
                return origSinglePrice;
            }

            public void setOrigSinglePrice(String origSinglePrice) {
                this.origSinglePrice = origSinglePrice;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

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

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }

        public static class StatusBtnsBean {
            private String key;
            private String name;
            private int sort;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
