package com.evsavik.model.network.domain.response.order;

import java.util.List;

/**
 * Detail of one order: its stores, each store's shipping groups and their goods, the amounts
 * (strings as received), the receiver and the invoice. btns are the after-sale actions offered.
 */
public class OrderDetailBean {
    private int orderId;
    private String mainSn;
    private int status;
    private String statusName;
    private String createTime;
    private String payTime;
    private String payment;
    private String finalPickTime;
    private int isVirtual;
    private int crType;
    private String receiverName;
    private String receiverPhone;
    private String address;
    private String shipper;
    private String shipperCode;
    private List<String> trackingNo;
    private String amount;
    private String goodsAmount;
    private String freight;
    private String isInsure;
    private String insurePrice;
    private String plateformCouponAmount;
    private String consumeDisAmount;
    private String commissionAmo;
    private String vipDisAmount;
    private String vipPlusDisAmount;
    private String exchangeDisAmount;
    private String integralChangeDisAmount;
    private String cashDisAmount;
    private String couponDisAmount;
    private String offsetDisAmount;
    private String appreDisAmount;
    private String capitalDisAmount;
    private String invoiceType;
    private String invoiceTaxNo;
    private String invoiceTitle;
    private String backService;
    private List<Integer> btns;
    private List<ListBean> list;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMainSn() {
        return mainSn;
    }

    public void setMainSn(String mainSn) {
        this.mainSn = mainSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getFinalPickTime() {
        return finalPickTime;
    }

    public void setFinalPickTime(String finalPickTime) {
        this.finalPickTime = finalPickTime;
    }

    public int getIsVirtual() {
        return isVirtual;
    }

    public void setIsVirtual(int isVirtual) {
        this.isVirtual = isVirtual;
    }

    public int getCrType() {
        return crType;
    }

    public void setCrType(int crType) {
        this.crType = crType;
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

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperCode() {
        return shipperCode;
    }

    public void setShipperCode(String shipperCode) {
        this.shipperCode = shipperCode;
    }

    public List<String> getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(List<String> trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getIsInsure() {
        return isInsure;
    }

    public void setIsInsure(String isInsure) {
        this.isInsure = isInsure;
    }

    public String getInsurePrice() {
        return insurePrice;
    }

    public void setInsurePrice(String insurePrice) {
        this.insurePrice = insurePrice;
    }

    public String getPlateformCouponAmount() {
        return plateformCouponAmount;
    }

    public void setPlateformCouponAmount(String plateformCouponAmount) {
        this.plateformCouponAmount = plateformCouponAmount;
    }

    public String getConsumeDisAmount() {
        return consumeDisAmount;
    }

    public void setConsumeDisAmount(String consumeDisAmount) {
        this.consumeDisAmount = consumeDisAmount;
    }

    public String getCommissionAmo() {
        return commissionAmo;
    }

    public void setCommissionAmo(String commissionAmo) {
        this.commissionAmo = commissionAmo;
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

    public String getExchangeDisAmount() {
        return exchangeDisAmount;
    }

    public void setExchangeDisAmount(String exchangeDisAmount) {
        this.exchangeDisAmount = exchangeDisAmount;
    }

    public String getIntegralChangeDisAmount() {
        return integralChangeDisAmount;
    }

    public void setIntegralChangeDisAmount(String integralChangeDisAmount) {
        this.integralChangeDisAmount = integralChangeDisAmount;
    }

    public String getCashDisAmount() {
        return cashDisAmount;
    }

    public void setCashDisAmount(String cashDisAmount) {
        this.cashDisAmount = cashDisAmount;
    }

    public String getCouponDisAmount() {
        return couponDisAmount;
    }

    public void setCouponDisAmount(String couponDisAmount) {
        this.couponDisAmount = couponDisAmount;
    }

    public String getOffsetDisAmount() {
        return offsetDisAmount;
    }

    public void setOffsetDisAmount(String offsetDisAmount) {
        this.offsetDisAmount = offsetDisAmount;
    }

    public String getAppreDisAmount() {
        return appreDisAmount;
    }

    public void setAppreDisAmount(String appreDisAmount) {
        this.appreDisAmount = appreDisAmount;
    }

    public String getCapitalDisAmount() {
        return capitalDisAmount;
    }

    public void setCapitalDisAmount(String capitalDisAmount) {
        this.capitalDisAmount = capitalDisAmount;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTaxNo() {
        return invoiceTaxNo;
    }

    public void setInvoiceTaxNo(String invoiceTaxNo) {
        this.invoiceTaxNo = invoiceTaxNo;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getBackService() {
        return backService;
    }

    public void setBackService(String backService) {
        this.backService = backService;
    }

    public List<Integer> getBtns() {
        return btns;
    }

    public void setBtns(List<Integer> btns) {
        this.btns = btns;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String storeId;
        private String storeName;
        private String selfPick;
        private String customerRemark;
        private List<ShippingBean> shipping;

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

        public String getSelfPick() {
            return selfPick;
        }

        public void setSelfPick(String selfPick) {
            this.selfPick = selfPick;
        }

        public String getCustomerRemark() {
            return customerRemark;
        }

        public void setCustomerRemark(String customerRemark) {
            this.customerRemark = customerRemark;
        }

        public List<ShippingBean> getShipping() {
            return shipping;
        }

        public void setShipping(List<ShippingBean> shipping) {
            this.shipping = shipping;
        }

        public static class ShippingBean {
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

        public static class SkusBean {
            private String goodsId;
            private String orderPurchaseId;
            private String brandName;
            private String skuName;
            private String skuImg;
            private String specs;
            private int skuNum;
            private String origSinglePrice;
            private String status;
            private int isXiaomei;
            private int purchaseCompleteNum;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getOrderPurchaseId() {
                return orderPurchaseId;
            }

            public void setOrderPurchaseId(String orderPurchaseId) {
                this.orderPurchaseId = orderPurchaseId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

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

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public int getSkuNum() {
                return skuNum;
            }

            public void setSkuNum(int skuNum) {
                this.skuNum = skuNum;
            }

            public String getOrigSinglePrice() {
                return origSinglePrice;
            }

            public void setOrigSinglePrice(String origSinglePrice) {
                this.origSinglePrice = origSinglePrice;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIsXiaomei() {
                return isXiaomei;
            }

            public void setIsXiaomei(int isXiaomei) {
                this.isXiaomei = isXiaomei;
            }

            public int getPurchaseCompleteNum() {
                return purchaseCompleteNum;
            }

            public void setPurchaseCompleteNum(int purchaseCompleteNum) {
                this.purchaseCompleteNum = purchaseCompleteNum;
            }
        }
    }
}
