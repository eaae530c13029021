package com.evsavik.model.network.domain.response.customer;

import java.util.List;

/**
 * Online recharge offer of a store: the first charge of a day must reach chargingAmount, and the
 * promotion rules give a gift amount from a start amount on.
 */
public class RechargeBean {
    private String promotionId;
    private String storeName;
    private String logo;
    private String nickName;
    private String chargingAmount;
    private String originalAmount;
    private String increaseAmount;
    private String totalAmount;
    private String hisOriginalAmount;
    private String hisIncreaseAmount;
    private String desc;
    private List<PromotionRuleListBean> promotionRuleList;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getChargingAmount() {
        return chargingAmount;
    }

    public void setChargingAmount(String chargingAmount) {
        this.chargingAmount = chargingAmount;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getIncreaseAmount() {
        return increaseAmount;
    }

    public void setIncreaseAmount(String increaseAmount) {
        this.increaseAmount = increaseAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getHisOriginalAmount() {
        return hisOriginalAmount;
    }

    public void setHisOriginalAmount(String hisOriginalAmount) {
        this.hisOriginalAmount = hisOriginalAmount;
    }

    public String getHisIncreaseAmount() {
        return hisIncreaseAmount;
    }

    public void setHisIncreaseAmount(String hisIncreaseAmount) {
        this.hisIncreaseAmount = hisIncreaseAmount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PromotionRuleListBean> getPromotionRuleList() {
        return promotionRuleList;
    }

    public void setPromotionRuleList(List<PromotionRuleListBean> promotionRuleList) {
        this.promotionRuleList = promotionRuleList;
    }

    public static class PromotionRuleListBean {
        private String startAmount;
        private String reduceAmount;

        public String getStartAmount() {
            return startAmount;
        }

        public void setStartAmount(String startAmount) {
            this.startAmount = startAmount;
        }

        public String getReduceAmount() {
            return reduceAmount;
        }

        public void setReduceAmount(String reduceAmount) {
            this.reduceAmount = reduceAmount;
        }
    }
}
