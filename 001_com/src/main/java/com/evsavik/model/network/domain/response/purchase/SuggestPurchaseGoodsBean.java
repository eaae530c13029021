package com.evsavik.model.network.domain.response.purchase;

import java.util.List;

/**
 * Goods suggested for group buying.
 */
public class SuggestPurchaseGoodsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int goodsId;
        private String goodsName;
        private String goodsImg;
        private String price;
        private String purchasePrice;
        private int purchaseCompleteNum;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
    }
}
