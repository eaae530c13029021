package com.evsavik.model.network.domain.response.customer;

import java.util.List;

/**
 * Data of the personal centre: the customer, order counters, the offline card and goods to show.
 */
public class UserCenterBean {
    private String bsetPhone;
    private CustBean cust;
    private RealNameAuthBean realNameAuth;
    private CustomerCardBean customerCard;
    private List<GoodsBean> goods;
    private boolean parkWorker;
    private int couponGroupCount;
    private String waitPayCount;
    private String waitSendCount;
    private String deliveredCount;
    private String waitComment;
    private int byOrderWaitPayCount;
    private int byOrderDeliveredCount;
    private String otherOrderCountPayed;
    private String otherOrderCountDelivered;

    public String getBsetPhone() {
        return bsetPhone;
    }

    public void setBsetPhone(String bsetPhone) {
        this.bsetPhone = bsetPhone;
    }

    public CustBean getCust() {
        return cust;
    }

    public void setCust(CustBean cust) {
        this.cust = cust;
    }

    public RealNameAuthBean getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(RealNameAuthBean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public CustomerCardBean getCustomerCard() {
        return customerCard;
    }

    public void setCustomerCard(CustomerCardBean customerCard) {
        this.customerCard = customerCard;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public boolean isParkWorker() {
        return parkWorker;
    }

    public void setParkWorker(boolean parkWorker) {
        this.parkWorker = parkWorker;
    }

    public int getCouponGroupCount() {
        return couponGroupCount;
    }

    public void setCouponGroupCount(int couponGroupCount) {
        this.couponGroupCount = couponGroupCount;
    }

    public String getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(String waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public String getWaitSendCount() {
        return waitSendCount;
    }

    public void setWaitSendCount(String waitSendCount) {
        this.waitSendCount = waitSendCount;
    }

    public String getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(String deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public String getWaitComment() {
        return waitComment;
    }

    public void setWaitComment(String waitComment) {
        this.waitComment = waitComment;
    }

    public int getByOrderWaitPayCount() {
        return byOrderWaitPayCount;
    }

    public void setByOrderWaitPayCount(int byOrderWaitPayCount) {
        this.byOrderWaitPayCount = byOrderWaitPayCount;
    }

    public int getByOrderDeliveredCount() {
        return byOrderDeliveredCount;
    }

    public void setByOrderDeliveredCount(int byOrderDeliveredCount) {
        this.byOrderDeliveredCount = byOrderDeliveredCount;
    }

    public String getOtherOrderCountPayed() {
        return otherOrderCountPayed;
    }

    public void setOtherOrderCountPayed(String otherOrderCountPayed) {
        this.otherOrderCountPayed = otherOrderCountPayed;
    }

    public String getOtherOrderCountDelivered() {
        return otherOrderCountDelivered;
    }

    public void setOtherOrderCountDelivered(String otherOrderCountDelivered) {
        this.otherOrderCountDelivered = otherOrderCountDelivered;
    }

    public static class CustBean {
        private int customerId;
        private String headPic;
        private String nickName;
        private String realName;
        private String userName;
        private String isSuzhou;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIsSuzhou() {
            return isSuzhou;
        }

        public void setIsSuzhou(String isSuzhou) {
            this.isSuzhou = isSuzhou;
        }
    }

    public static class RealNameAuthBean {
        private String realName;
        private String idNo;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }
    }

    public static class CustomerCardBean {
        private String customerCardId;
        private String cardCode;
        private String cardName;
        private int storeId;

        public String getCustomerCardId() {
            return customerCardId;
        }

        public void setCustomerCardId(String customerCardId) {
            this.customerCardId = customerCardId;
        }

        public String getCardCode() {
            return cardCode;
        }

        public void setCardCode(String cardCode) {
            this.cardCode = cardCode;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }

    public static class GoodsBean {
        private int goodsId;
        private String goodsImg;
        private String goodsName;
        private String goodsPrice;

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

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }
    }
}
