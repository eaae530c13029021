package com.evsavik.model.network.domain.response.page;

import java.util.List;

/**
 * Bare reply listing the goods of a home page tab; code 0 means success. crType marks goods
 * shipped across the border, isPurchase 1 goods sold by group buying.
 */
public class TabBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
        private String type;
        private String componentType;
        private String img;
        private String linkType;
        private String linkVal;
        private double picWidth;
        private double picHeight;
        private String videoUrl;
        private String videoWidth;
        private String videoHeight;
        private int goodsId;
        private String goodsImg;
        private String goodsName;
        private String brandName;
        private String crType;
        private String nationalFlagLogo;
        private String nationalName;
        private int storeId;
        private String storeName;
        private String price;
        private String adjustPrice;
        private String goodRate;
        private String vrUrl;
        private String erpDeptCode;
        private int isPurchase;
        private String purchasePrice;
        private int purchaseCompleteNum;
        private int purchaseCompleteSkuSum;
        private List<DiscountListBean> discountList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getComponentType() {
            return componentType;
        }

        public void setComponentType(String componentType) {
            this.componentType = componentType;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getLinkVal() {
            return linkVal;
        }

        public void setLinkVal(String linkVal) {
            this.linkVal = linkVal;
        }

        public double getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(double picWidth) {
            this.picWidth = picWidth;
        }

        public double getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(double picHeight) {
            this.picHeight = picHeight;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoWidth() {
            return videoWidth;
        }

        public void setVideoWidth(String videoWidth) {
            this.videoWidth = videoWidth;
        }

        public String getVideoHeight() {
            return videoHeight;
        }

        public void setVideoHeight(String videoHeight) {
            this.videoHeight = videoHeight;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCrType() {
            return crType;
        }

        public void setCrType(String crType) {
            this.crType = crType;
        }

        public String getNationalFlagLogo() {
            return nationalFlagLogo;
        }

        public void setNationalFlagLogo(String nationalFlagLogo) {
            this.nationalFlagLogo = nationalFlagLogo;
        }

        public String getNationalName() {
            return nationalName;
        }

        public void setNationalName(String nationalName) {
            this.nationalName = nationalName;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAdjustPrice() {
            return adjustPrice;
        }

        public void setAdjustPrice(String adjustPrice) {
            this.adjustPrice = adjustPrice;
        }

        public String getGoodRate() {
            return goodRate;
        }

        public void setGoodRate(String goodRate) {
            this.goodRate = goodRate;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        public String getErpDeptCode() {
            return erpDeptCode;
        }

        public void setErpDeptCode(String erpDeptCode) {
            this.erpDeptCode = erpDeptCode;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public void setIsPurchase(int isPurchase) {
            this.isPurchase = isPurchase;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public int getPurchaseCompleteNum() {
            return purchaseCompleteNum;
        }

        public void setPurchaseCompleteNum(int purchaseCompleteNum) {
            this.purchaseCompleteNum = purchaseCompleteNum;
        }

        public int getPurchaseCompleteSkuSum() {
            return purchaseCompleteSkuSum;
        }

        public void setPurchaseCompleteSkuSum(int purchaseCompleteSkuSum) {
            this.purchaseCompleteSkuSum = purchaseCompleteSkuSum;
        }

        public List<DiscountListBean> getDiscountList() {
            return discountList;
        }

        public void setDiscountList(List<DiscountListBean> discountList) {
            this.discountList = discountList;
        }

        public static class DiscountListBean {
            private String disType;
            private String disName;

            public String getDisType() {
                return disType;
            }

            public void setDisType(String disType) {
                this.disType = disType;
            }

            public String getDisName() {
                return disName;
            }

            public void setDisName(String disName) {
                this.disName = disName;
            }
        }
    }
}
