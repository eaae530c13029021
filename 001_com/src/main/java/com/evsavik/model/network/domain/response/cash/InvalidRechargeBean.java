package com.evsavik.model.network.domain.response.cash;

import java.util.List;

/**
 * One page of recharge tickets that are used up or expired; isExpaned is the row's open state on
 * the screen.
 */
public class InvalidRechargeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String usableCapitalAmount;
        private String usableGiftAmount;
        private String cashDescription;
        private String effectDate;
        private String expireDate;
        private boolean isExpaned;

        public String getUsableCapitalAmount() {
            return usableCapitalAmount;
        }

        public void setUsableCapitalAmount(String usableCapitalAmount) {
            this.usableCapitalAmount = usableCapitalAmount;
        }

        public String getUsableGiftAmount() {
            return usableGiftAmount;
        }

        public void setUsableGiftAmount(String usableGiftAmount) {
            this.usableGiftAmount = usableGiftAmount;
        }

        public String getCashDescription() {
            return cashDescription;
        }

        public void setCashDescription(String cashDescription) {
            this.cashDescription = cashDescription;
        }

        public String getEffectDate() {
            return effectDate;
        }

        public void setEffectDate(String effectDate) {
            this.effectDate = effectDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public boolean isExpaned() {
            return isExpaned;
        }

        public void setExpaned(boolean isExpaned) {
            this.isExpaned = isExpaned;
        }
    }
}
