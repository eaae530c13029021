/*
 * Carries the values of one response as plain fields with getters and setters: many amounts kept
 * as strings, a store list, a coupon list, an image list, a display flag and a realNameAuth
 * object. Every String getter except the three insurance ones returns "" when its field is null.
 * Every List getter returns a new empty ArrayList when its field is null. Callers can therefore
 * show text or loop over lists without null checks, but must still check the insurance values and
 * realNameAuth, whose getters pass null through. Fields and accessors are interleaved rather than
 * grouped.
 */
package com.evsavik.model.network.domain.response.cart;

import java.util.ArrayList;
import java.util.List;

public class BalanceAgainStoresAllBean {
    private String consumeDisAmount;            //消费赠金
    private String canUseConsumptionAmo;        //可用消费赠金

    /**
     * Only the returned value changes; the field itself stays null, so the getter cannot tell a
     * missing value from one sent as an empty string.
     */
    public String getConsumeDisAmount() {
        if (consumeDisAmount == null) return "";
        return consumeDisAmount;
    }

    public void setConsumeDisAmount(String consumeDisAmount) {
        this.consumeDisAmount = consumeDisAmount;
    }

    public String getCanUseConsumptionAmo() {
        if (canUseConsumptionAmo == null) return "";
        return canUseConsumptionAmo;
    }

    public void setCanUseConsumptionAmo(String canUseConsumptionAmo) {
        this.canUseConsumptionAmo = canUseConsumptionAmo;
    }

    /**
     * The empty list is new on each call and never stored. If the field is null,
     * getUnUseAbleGoodsImgs().add(url) fills a throwaway list, and the next call still returns an
     * empty one, so use the setter to store images.
     */
    public List<String> getUnUseAbleGoodsImgs() {
        if (unUseAbleGoodsImgs == null) return new ArrayList<>();
        return unUseAbleGoodsImgs;
    }

    public void setUnUseAbleGoodsImgs(List<String> unUseAbleGoodsImgs) {
        this.unUseAbleGoodsImgs = unUseAbleGoodsImgs;
    }

    private List<String> unUseAbleGoodsImgs;    //不可用商品的图片列表

    /**
     * False unless set, since the field is a primitive boolean.
     */
    public boolean isShowConsumeCoupon() {
        return showConsumeCoupon;
    }

    public void setShowConsumeCoupon(boolean showConsumeCoupon) {
        this.showConsumeCoupon = showConsumeCoupon;
    }

    private boolean showConsumeCoupon;          //是否展示优惠劵栏目

    /**
     * Returns null when unset, unlike the String and List getters around it, so check before
     * reading from it.
     */
    public OrderPayBean.RealNameAuth getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(OrderPayBean.RealNameAuth realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    private OrderPayBean.RealNameAuth realNameAuth;

    private String integralChangeDisAmount; //积分抵扣的用户金额

    public String getIntegralChangeDisAmount() {
        if (integralChangeDisAmount == null) return "";
        return integralChangeDisAmount;
    }

    public void setIntegralChangeDisAmount(String integralChangeDisAmount) {
        this.integralChangeDisAmount = integralChangeDisAmount;
    }

    /**
     * Unlike the other strings, these three are returned unchanged, so null reaches the caller
     * when they are unset.
     */
    private String insurePrice;                 //保险费用
    private String oriInsurePrice;              //原价保险费用
    /**
     * Kept as a String, not a boolean, so its getter returns whatever text was stored, or null.
     */
    private String isInsure;//是否投保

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

    public String getIsInsure() {
        return isInsure;
    }

    public void setIsInsure(String isInsure) {
        this.isInsure = isInsure;
    }

    public String getMsgDigest() {
        if (msgDigest == null) return "";
        return msgDigest;
    }

    public void setMsgDigest(String msgDigest) {
        this.msgDigest = msgDigest;
    }

    /**
     * Amounts stay as text and are never parsed here. Code doing arithmetic must parse them
     * itself, and the "" these getters return for a null field makes Double.parseDouble throw
     * NumberFormatException.
     */
    private String msgDigest;           //摘要
    private String commissionAmount;            //可用佣金
    private String amount;                      //本次交易实际支付总金额
    private String couponAppreAmount;           //优惠券增值额度
    private String exchangeDisAmount;           //兑换优惠劵抵扣的用户可用金额
    private String freight;                     //订单总运费
    private String offsetDisAmount;             //套餐节省券抵扣的用户可用金额
    private String couponDisAmount;             //优惠劵抵扣的用户可用金额
    private String plateformCouponAmount;       //平台券抵扣的用户可用资金账户金额

    public String getCommissionAmount() {
        if (commissionAmount == null) return "";
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getAmount() {
        if (amount == null) return "";
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponAppreAmount() {
        if (couponAppreAmount == null) return "";
        return couponAppreAmount;
    }

    public void setCouponAppreAmount(String couponAppreAmount) {
        this.couponAppreAmount = couponAppreAmount;
    }

    public String getExchangeDisAmount() {
        if (exchangeDisAmount == null) return "";
        return exchangeDisAmount;
    }

    public void setExchangeDisAmount(String exchangeDisAmount) {
        this.exchangeDisAmount = exchangeDisAmount;
    }

    public String getFreight() {
        if (freight == null) return "";
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOffsetDisAmount() {
        if (offsetDisAmount == null) return "";
        return offsetDisAmount;
    }

    public void setOffsetDisAmount(String offsetDisAmount) {
        this.offsetDisAmount = offsetDisAmount;
    }

    public String getCouponDisAmount() {
        if (couponDisAmount == null) return "";
        return couponDisAmount;
    }

    public void setCouponDisAmount(String couponDisAmount) {
        this.couponDisAmount = couponDisAmount;
    }

    /**
     * A null stores field yields an empty list, so a loop over it simply runs zero times;
     * canUsePlateformCous follows the same rule.
     */
    public List<BalanceAgainBean> getStores() {
        if (stores == null) return new ArrayList<>();
        return stores;
    }

    public void setStores(List<BalanceAgainBean> stores) {
        this.stores = stores;
    }

    private List<BalanceAgainBean> stores;      //店铺列表

    public String getVipDisAmount() {
        if (vipDisAmount == null) return "";
        return vipDisAmount;
    }

    public void setVipDisAmount(String vipDisAmount) {
        this.vipDisAmount = vipDisAmount;
    }

    private String vipDisAmount;                //vip节约抵扣的用户可用金额

    public String getPlateformCouponAmount() {
        if (plateformCouponAmount == null) return "";
        return plateformCouponAmount;
    }

    public void setPlateformCouponAmount(String plateformCouponAmount) {
        this.plateformCouponAmount = plateformCouponAmount;
    }

    public String getCashDisAmount() {
        if (cashDisAmount == null) return "";
        return cashDisAmount;
    }

    public void setCashDisAmount(String cashDisAmount) {
        this.cashDisAmount = cashDisAmount;
    }

    private String cashDisAmount;       //资金账户抵扣的用户可用金额

    /**
     * A single String, not a list; if several IDs are sent, they arrive as one value that this
     * class never splits.
     */
    public String getProductIds() {
        if (productIds == null) return "";
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    private String productIds;                  //商品ID

    public String getCouponCapitalAmount() {
        if (couponCapitalAmount == null) return "";
        return couponCapitalAmount;
    }

    public void setCouponCapitalAmount(String couponCapitalAmount) {
        this.couponCapitalAmount = couponCapitalAmount;
    }

    private String couponCapitalAmount;       //平台劵冻结资金抵扣用户可用资金账户金额

    public String getCanUseCommissionAmount() {
        if (canUseCommissionAmount == null) return "";
        return canUseCommissionAmount;
    }

    public void setCanUseCommissionAmount(String canUseCommissionAmount) {
        this.canUseCommissionAmount = canUseCommissionAmount;
    }

    private String canUseCommissionAmount;      //可用佣金额度

    /**
     * This list's element type and realNameAuth's type are both nested in OrderPayBean, so this
     * bean depends on that class.
     */
    public List<OrderPayBean.CanUsePlateformCousListBean> getCanUsePlateformCous() {
        if (canUsePlateformCous == null) return new ArrayList<>();
        return canUsePlateformCous;
    }

    public void setCanUsePlateformCous(List<OrderPayBean.CanUsePlateformCousListBean> canUsePlateformCous) {
        this.canUsePlateformCous = canUsePlateformCous;
    }

    private List<OrderPayBean.CanUsePlateformCousListBean> canUsePlateformCous;     //平台券列表
}
