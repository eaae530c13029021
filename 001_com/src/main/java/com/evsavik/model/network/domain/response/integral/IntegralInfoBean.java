package com.evsavik.model.network.domain.response.integral;

import java.util.List;

/**
 * Points of the customer, those expiring soon, the amount they can be exchanged for (from
 * startAmount on, in steps of moneyUnit) and the pictures explaining how points are used.
 */
public class IntegralInfoBean {
    private String totalPoints;
    private String exchangeableAmount;
    private String startAmount;
    private int moneyUnit;
    private String willExpireInte;
    private String expireInteDate;
    private List<DesImgListBean> desImgList;
    private List<UsageRuleImgListBean> usageRuleImgList;

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getExchangeableAmount() {
        return exchangeableAmount;
    }

    public void setExchangeableAmount(String exchangeableAmount) {
        this.exchangeableAmount = exchangeableAmount;
    }

    public String getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(String startAmount) {
        this.startAmount = startAmount;
    }

    public int getMoneyUnit() {
        return moneyUnit;
    }

    public void setMoneyUnit(int moneyUnit) {
        this.moneyUnit = moneyUnit;
    }

    public String getWillExpireInte() {
        return willExpireInte;
    }

    public void setWillExpireInte(String willExpireInte) {
        this.willExpireInte = willExpireInte;
    }

    public String getExpireInteDate() {
        return expireInteDate;
    }

    public void setExpireInteDate(String expireInteDate) {
        this.expireInteDate = expireInteDate;
    }

    public List<DesImgListBean> getDesImgList() {
        return desImgList;
    }

    public void setDesImgList(List<DesImgListBean> desImgList) {
        this.desImgList = desImgList;
    }

    public List<UsageRuleImgListBean> getUsageRuleImgList() {
        return usageRuleImgList;
    }

    public void setUsageRuleImgList(List<UsageRuleImgListBean> usageRuleImgList) {
        this.usageRuleImgList = usageRuleImgList;
    }

    public static class DesImgListBean {
        private String url;
        private String picWidth;
        private String picHeight;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPicWidth() {
            return picWidth;
        }

        public void setPicWidth(String picWidth) {
            this.picWidth = picWidth;
        }

        public String getPicHeight() {
            return picHeight;
        }

        public void setPicHeight(String picHeight) {
            this.picHeight = picHeight;
        }
    }

    public static class UsageRuleImgListBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
