package com.evsavik.model.network.domain.response.purchase;

import java.util.List;

/**
 * A group buy and its members.
 */
public class OrderPurchaseBean {
    private int goodsId;
    private String goodsName;
    private int status;
    private int purchaseCompleteNum;
    private int gapSize;
    private String payDeadTime;
    private boolean isJoined;
    private String myOrderSn;
    private List<PurchaseItemsBean> purchaseItems;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPurchaseCompleteNum() {
        return purchaseCompleteNum;
    }

    public void setPurchaseCompleteNum(int purchaseCompleteNum) {
        this.purchaseCompleteNum = purchaseCompleteNum;
    }

    public int getGapSize() {
        return gapSize;
    }

    public void setGapSize(int gapSize) {
        this.gapSize = gapSize;
    }

    public String getPayDeadTime() {
        return payDeadTime;
    }

    public void setPayDeadTime(String payDeadTime) {
        this.payDeadTime = payDeadTime;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean isJoined) {
        this.isJoined = isJoined;
    }

    public String getMyOrderSn() {
        return myOrderSn;
    }

    public void setMyOrderSn(String myOrderSn) {
        this.myOrderSn = myOrderSn;
    }

    public List<PurchaseItemsBean> getPurchaseItems() {
        return purchaseItems;
    }

    public void setPurchaseItems(List<PurchaseItemsBean> purchaseItems) {
        this.purchaseItems = purchaseItems;
    }

    public static class PurchaseItemsBean {
        private String customerHeadPic;

        public String getCustomerHeadPic() {
            return customerHeadPic;
        }

        public void setCustomerHeadPic(String customerHeadPic) {
            this.customerHeadPic = customerHeadPic;
        }
    }
}
