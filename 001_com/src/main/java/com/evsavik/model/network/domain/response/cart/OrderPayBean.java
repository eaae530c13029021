package com.evsavik.model.network.domain.response.cart;

import java.io.Serializable;
import java.util.List;

/**
 * Order to be settled: per store (list) its shipping groups, goods, coupons and amounts, plus the
 * totals of the whole order. Amounts are strings as received, except ListBean.amount which the
 * screen recomputes as a number.
 */
public class OrderPayBean implements Serializable {
    private String orderId;
    private int storeId;
    private String cartIds;
    private String productIds;
    private int crType;
    private int isVirtual;
    private boolean isJumpToCardBindPage;
    private String goodsCount;
    private String amount;
    private String freight;
    private int isInsure;
    private String insurePrice;
    private String oriInsurePrice;
    private String vipDisAmount;
    private String vipPlusDisAmount;
    private String consumeDisAmount;
    private String cashDisAmount;
    private String exchangeDisAmount;
    private String offsetDisAmount;
    private String couponDisAmount;
    private String couponAppreAmount;
    private String couponCapitalAmount;
    private String canUseCommissionAmount;
    private String canUseConsumptionAmo;
    private boolean showConsumeCoupon;
    private List<String> unUseAbleGoodsImgs;
    private DefaultAddressBean defaultAddress;
    private RealNameAuth realNameAuth;
    private CrossInvoiceDoc crossInvoiceDoc;
    private List<CrossInvoiceDoc> crossHelpDocs;
    private List<PurchaseListBean> purchaseList;
    private List<CanUsePlateformCousListBean> canUsePlateformCous;
    private List<ListBean> list;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public int getCrType() {
        return crType;
    }

    public void setCrType(int crType) {
        this.crType = crType;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public boolean isJumpToCardBindPage() {
        return isJumpToCardBindPage;
    }

    public void setJumpToCardBindPage(boolean isJumpToCardBindPage) {
        this.isJumpToCardBindPage = isJumpToCardBindPage;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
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

    public String getVipDisAmount() {
        return vipDisAmount;
    }

    public void setVipDisAmount(String vipDisAmount) {
        this.vipDisAmount = vipDisAmount;
    }

    public String getVipPlusDisAmount() {
        return vipPlusDisAmount;
    }

    public void setVipPlusDisAmount(String vipPlusDisAmount) {
        this.vipPlusDisAmount = vipPlusDisAmount;
    }

    public String getConsumeDisAmount() {
        return consumeDisAmount;
    }

    public void setConsumeDisAmount(String consumeDisAmount) {
        this.consumeDisAmount = consumeDisAmount;
    }

    public String getCashDisAmount() {
        return cashDisAmount;
    }

    public void setCashDisAmount(String cashDisAmount) {
        this.cashDisAmount = cashDisAmount;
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

    public String getCanUseCommissionAmount() {
        return canUseCommissionAmount;
    }

    public void setCanUseCommissionAmount(String canUseCommissionAmount) {
        this.canUseCommissionAmount = canUseCommissionAmount;
    }

    public String getCanUseConsumptionAmo() {
        return canUseConsumptionAmo;
    }

    public void setCanUseConsumptionAmo(String canUseConsumptionAmo) {
        this.canUseConsumptionAmo = canUseConsumptionAmo;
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

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(DefaultAddressBean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public RealNameAuth getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(RealNameAuth realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public CrossInvoiceDoc getCrossInvoiceDoc() {
        return crossInvoiceDoc;
    }

    public void setCrossInvoiceDoc(CrossInvoiceDoc crossInvoiceDoc) {
        this.crossInvoiceDoc = crossInvoiceDoc;
    }

    public List<CrossInvoiceDoc> getCrossHelpDocs() {
        return crossHelpDocs;
    }

    public void setCrossHelpDocs(List<CrossInvoiceDoc> crossHelpDocs) {
        this.crossHelpDocs = crossHelpDocs;
    }

    public List<PurchaseListBean> getPurchaseList() {
        return purchaseList;
    }

    public void setPurchaseList(List<PurchaseListBean> purchaseList) {
        this.purchaseList = purchaseList;
    }

    public List<CanUsePlateformCousListBean> getCanUsePlateformCous() {
        return canUsePlateformCous;
    }

    public void setCanUsePlateformCous(List<CanUsePlateformCousListBean> canUsePlateformCous) {
        this.canUsePlateformCous = canUsePlateformCous;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class DefaultAddressBean implements Serializable {
        private String addressId;
        private String receiverName;
        private String receiverPhone;
        private String address;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class RealNameAuth implements Serializable {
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

    public static class CrossInvoiceDoc implements Serializable {
        private String helpCrossId;
        private String title;

        public String getHelpCrossId() {
            return helpCrossId;
        }

        public void setHelpCrossId(String helpCrossId) {
            this.helpCrossId = helpCrossId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class PurchaseListBean implements Serializable {
        private String headPic;

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }

    public static class CanUsePlateformCousListBean implements Serializable {
        private int id;
        private String name;
        private double amount;
        private String startPoint;
        private String beginDate;
        private String endDate;
        private String couponDesc;
        private boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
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

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }

    public static class OrderSkuBean implements Serializable {
        private String skuName;
        private String skuImg;
        private double skuPrice;
        private int skuBuyCount;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public void setSkuImg(String skuImg) {
            this.skuImg = skuImg;
        }

        public double getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(double skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getSkuBuyCount() {
            return skuBuyCount;
        }

        public void setSkuBuyCount(int skuBuyCount) {
            this.skuBuyCount = skuBuyCount;
        }
    }

    public static class ListBean implements Serializable {
        private String storeId;
        private String storeName;
        private String remark;
        private String exchangeId;
        private int defalultPickType;
        private String cartItemIds;
        private int pickType;
        private String curPick;
        private String couponId;
        private double amount;
        private String freight;
        private String cashDisAmount;
        private String canUseCashAmount;
        private String canUseIntegralCouAmo;
        private String integralChangeDisAmount;
        private String exchangeDisAmount;
        private String offsetDisAmount;
        private String couponDisAmount;
        private String vipDisAmount;
        private String vipPlusDisAmount;
        private String canUseCouponAppreAmount;
        private String canUseCouponCapitalAmount;
        private String couponAppreAmount;
        private String couponCapitalAmount;
        private List<ShippingBean> shipping;
        private List<OrderSkuBean> skuRes;
        private List<CouponsBean> coupons;
        private List<ExchangeCous> exchangeCous;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getExchangeId() {
            return exchangeId;
        }

        public void setExchangeId(String exchangeId) {
            this.exchangeId = exchangeId;
        }

        public int getDefalultPickType() {
            return defalultPickType;
        }

        public void setDefalultPickType(int defalultPickType) {
            this.defalultPickType = defalultPickType;
        }

        public String getCartItemIds() {
            return cartItemIds;
        }

        public void setCartItemIds(String cartItemIds) {
            this.cartItemIds = cartItemIds;
        }

        public int getPickType() {
            return pickType;
        }

        public void setPickType(int pickType) {
            this.pickType = pickType;
        }

        public String getCurPick() {
            return curPick;
        }

        public void setCurPick(String curPick) {
            this.curPick = curPick;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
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

        public String getVipPlusDisAmount() {
            return vipPlusDisAmount;
        }

        public void setVipPlusDisAmount(String vipPlusDisAmount) {
            this.vipPlusDisAmount = vipPlusDisAmount;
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

        public List<ShippingBean> getShipping() {
            return shipping;
        }

        public void setShipping(List<ShippingBean> shipping) {
            this.shipping = shipping;
        }

        public List<OrderSkuBean> getSkuRes() {
            return skuRes;
        }

        public void setSkuRes(List<OrderSkuBean> skuRes) {
            this.skuRes = skuRes;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public void setCoupons(List<CouponsBean> coupons) {
            this.coupons = coupons;
        }

        public List<ExchangeCous> getExchangeCous() {
            return exchangeCous;
        }

        public void setExchangeCous(List<ExchangeCous> exchangeCous) {
            this.exchangeCous = exchangeCous;
        }

        public static class ShippingBean implements Serializable {
            private String address;
            private List<SkusBean> skus;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }
        }

        public static class SkusBean implements Serializable {
            private int skuId;
            private String pushUserId;
            private String skuName;
            private String brandName;
            private String skuImg;
            private String specs;
            private int num;
            private String price;
            private String adjustPrice;
            private String purchasePrice;
            private int purchaseCompleteNum;
            private int pickType;
            private int crType;
            private int isXiaomei;

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public String getPushUserId() {
                return pushUserId;
            }

            public void setPushUserId(String pushUserId) {
                this.pushUserId = pushUserId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getSkuImg() {
                return skuImg;
            }

            public void setSkuImg(String skuImg) {
                this.skuImg = skuImg;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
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

            public int getPickType() {
                return pickType;
            }

            public void setPickType(int pickType) {
                this.pickType = pickType;
            }

            public int getCrType() {
                return crType;
            }

            public void setCrType(int crType) {
                this.crType = crType;
            }

            public int getIsXiaomei() {
                return isXiaomei;
            }

            public void setIsXiaomei(int isXiaomei) {
                this.isXiaomei = isXiaomei;
            }
        }

        public static class CouponsBean implements Serializable {
            private int id;
            private String name;
            private double amount;
            private String startPoint;
            private String beginDate;
            private String endDate;
            private String couponDesc;
            private String limitDesc;
            private boolean isSelect;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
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

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }

        public static class ExchangeCous implements Serializable {
            private int id;
            private double amount;
            private String couponDesc;
            private String endDate;
            private boolean isSelect;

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

            public String getCouponDesc() {
                return couponDesc;
            }

            public void setCouponDesc(String couponDesc) {
                this.couponDesc = couponDesc;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}
