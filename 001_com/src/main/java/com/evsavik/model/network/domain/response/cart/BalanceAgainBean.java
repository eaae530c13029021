package com.evsavik.model.network.domain.response.cart;

import java.util.List;

/**
 * Totals of one store after the order is balanced again with other coupons or points. Amounts
 * are strings as received; coupons are the store's usable coupons for the new total.
 */
public class BalanceAgainBean {
    private int storeId;
    private String amount;
    private String freight;
    private List<CouponsBean> coupons;
    private OrderPayBean.RealNameAuth realNameAuth;
    private boolean showConsumeCoupon;
    private List<String> unUseAbleGoodsImgs;
    private String canUseConsumptionAmo;
    private int isInsure;
    private String insurePrice;
    private String oriInsurePrice;
    private String cashDisAmount;
    private String canUseCashAmount;
    private String canUseIntegralCouAmo;
    private String integralChangeDisAmount;
    private String exchangeDisAmount;
    private String offsetDisAmount;
    private String couponDisAmount;
    private String vipDisAmount;
    private String canUseCouponAppreAmount;
    private String canUseCouponCapitalAmount;
    private String couponAppreAmount;
    private String couponCapitalAmount;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public OrderPayBean.RealNameAuth getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(OrderPayBean.RealNameAuth realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public boolean isShowConsumeCoupon() {
        return showConsumeCoupon;
    }

    public void setShowConsumeCoupon(boolean showConsumeCoupon) {
        this.showConsumeCoupon = showConsumeCoupon;
    }

    public List<String> getUnUseAbleGoodsImgs() {
        return unUseAbleGoodsImgs;
    }

    public void setUnUseAbleGoodsImgs(List<String> unUseAbleGoodsImgs) {
        this.unUseAbleGoodsImgs = unUseAbleGoodsImgs;
    }

    public String getCanUseConsumptionAmo() {
        return canUseConsumptionAmo;
    }

    public void setCanUseConsumptionAmo(String canUseConsumptionAmo) {
        this.canUseConsumptionAmo = canUseConsumptionAmo;
    }

    public int getIsInsure() {
        return isInsure;
    }

    public void setIsInsure(int isInsure) {
        this.isInsure = isInsure;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    public void setInsurePrice(String insurePrice) {
        this.insurePrice = insurePrice;
    }

    public String getOriInsurePrice() {
        return oriInsurePrice;
    }

    public void setOriInsurePrice(String oriInsurePrice) {
        this.oriInsurePrice = oriInsurePrice;
    }

    public String getCashDisAmount() {
        return cashDisAmount;
    }

    public void setCashDisAmount(String cashDisAmount) {
        this.cashDisAmount = cashDisAmount;
    }

    public String getCanUseCashAmount() {
        return canUseCashAmount;
    }

    public void setCanUseCashAmount(String canUseCashAmount) {
        this.canUseCashAmount = canUseCashAmount;
    }

    public String getCanUseIntegralCouAmo() {
        return canUseIntegralCouAmo;
    }

    public void setCanUseIntegralCouAmo(String canUseIntegralCouAmo) {
        this.canUseIntegralCouAmo = canUseIntegralCouAmo;
    }

    public String getIntegralChangeDisAmount() {
        return integralChangeDisAmount;
    }

    public void setIntegralChangeDisAmount(String integralChangeDisAmount) {
        this.integralChangeDisAmount = integralChangeDisAmount;
    }

    public String getExchangeDisAmount() {
        return exchangeDisAmount;
    }

    public void setExchangeDisAmount(String exchangeDisAmount) {
        this.exchangeDisAmount = exchangeDisAmount;
    }

    public String getOffsetDisAmount() {
        return offsetDisAmount;
    }

    public void setOffsetDisAmount(String offsetDisAmount) {
        this.offsetDisAmount = offsetDisAmount;
    }

    public String getCouponDisAmount() {
        return couponDisAmount;
    }

    public void setCouponDisAmount(String couponDisAmount) {
        this.couponDisAmount = couponDisAmount;
    }

    public String getVipDisAmount() {
        return vipDisAmount;
    }

    public void setVipDisAmount(String vipDisAmount) {
        this.vipDisAmount = vipDisAmount;
    }

    public String getCanUseCouponAppreAmount() {
        return canUseCouponAppreAmount;
    }

    public void setCanUseCouponAppreAmount(String canUseCouponAppreAmount) {
        this.canUseCouponAppreAmount = canUseCouponAppreAmount;
    }

    public String getCanUseCouponCapitalAmount() {
        return canUseCouponCapitalAmount;
    }

    public void setCanUseCouponCapitalAmount(String canUseCouponCapitalAmount) {
        this.canUseCouponCapitalAmount = canUseCouponCapitalAmount;
    }

    public String getCouponAppreAmount() {
        return couponAppreAmount;
    }

    public void setCouponAppreAmount(String couponAppreAmount) {
        this.couponAppreAmount = couponAppreAmount;
    }

    public String getCouponCapitalAmount() {
        return couponCapitalAmount;
    }

    public void setCouponCapitalAmount(String couponCapitalAmount) {
        this.couponCapitalAmount = couponCapitalAmount;
    }

    public static class CouponsBean {
        private int id;
        private double amount;
        private String name;
        private String startPoint;
        private String beginDate;
        private String endDate;
        private String couponDesc;
        private String limitDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(String startPoint) {
            this.startPoint = startPoint;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }

        public String getLimitDesc() {
            return limitDesc;
        }

        public void setLimitDesc(String limitDesc) {
            this.limitDesc = limitDesc;
        }
    }
}
