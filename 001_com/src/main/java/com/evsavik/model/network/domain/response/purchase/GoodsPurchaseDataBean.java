package com.evsavik.model.network.domain.response.purchase;

/**
 * Group-buy data of a goods.
 */
public class GoodsPurchaseDataBean {
    private String goodsName;
    private String goodsImg;
    private String specValues;
    private String price;
    private String adjustPrice;
    private String purchasePrice;
    private int purchaseCompleteNum;
    private int purchaseCompleteSkuSum;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getSpecValues() {
        return specValues;
    }

    public void setSpecValues(String specValues) {
        this.specValues = specValues;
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
}
