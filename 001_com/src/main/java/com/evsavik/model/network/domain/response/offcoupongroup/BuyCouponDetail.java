/*
 * Holds the detail of one purchased coupon-group order. The top level carries the customer id,
 * description, group name, pay time, serial number, text status, store name, a refund-allowed flag
 * and two nested lists. OffCouponOrderBackListBean records each refund attempt with its times, a
 * numeric status and the store's remark. StatusBtnListBean lists action buttons, each with a
 * display name, a key and a sort value. No getter guards against null, so absent strings and lists
 * come back as null and callers must check them before iterating.
 */
package com.evsavik.model.network.domain.response.offcoupongroup;

import java.util.List;

public class BuyCouponDetail {
    /**
     * customerId : 1
     * des : 限会员专享  平时9.5折，每周周五独享出九点三折优惠
     * offCouponGroupName : 2周年周庆优惠券
     * offCouponOrderBackList : [{"refundApplyTime":"2018-09-10 18:30:19","refundCompletionTime":"2018-09-10 18:30:19","status":0,"storeRemark":" 1.购买成功未销券的，在优惠券到店有效期内可要求退款，并按以下规则退款\n2，若客户要求退款，我方在收到要求时效日起开始退款。若有不合法退款，将由客户承担退款费用"}]
     * offCouponPayTime : 2018-09-10 18:30:19
     * sn : SC180910183019000001
     * status : 购买成功
     */

    private int customerId;
    private String des;
    private String offCouponGroupName;
    private String offCouponPayTime;
    private String sn;
    /**
     * This status is display text, while each refund record's status is an int, and no code in
     * this class links the two.
     */
    private String status;
    private String storeName;
    private List<OffCouponOrderBackListBean> offCouponOrderBackList;
    /**
     * Each entry carries its own sort value, but the list comes back in the order it was received
     * because nothing in this class sorts it.
     */
    private List<StatusBtnListBean> statusBtnList;
    /**
     * A primitive int, so an order without this value reads as 0.
     */
    private int isAllowRefund;//商品是否允许退款（每张券是否是一样的）

    public int getIsAllowRefund() {
        return isAllowRefund;
    }

    public void setIsAllowRefund(int isAllowRefund) {
        this.isAllowRefund = isAllowRefund;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getOffCouponGroupName() {
        return offCouponGroupName;
    }

    public void setOffCouponGroupName(String offCouponGroupName) {
        this.offCouponGroupName = offCouponGroupName;
    }

    public String getOffCouponPayTime() {
        return offCouponPayTime;
    }

    public void setOffCouponPayTime(String offCouponPayTime) {
        this.offCouponPayTime = offCouponPayTime;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Returns the stored list itself or null, so any change a caller makes to the returned list
     * also changes this object's state.
     */
    public List<OffCouponOrderBackListBean> getOffCouponOrderBackList() {
        return offCouponOrderBackList;
    }

    public void setOffCouponOrderBackList(List<OffCouponOrderBackListBean> offCouponOrderBackList) {
        this.offCouponOrderBackList = offCouponOrderBackList;
    }

    public List<StatusBtnListBean> getStatusBtnList() {
        return statusBtnList;
    }

    public void setStatusBtnList(List<StatusBtnListBean> statusBtnList) {
        this.statusBtnList = statusBtnList;
    }

    public static class OffCouponOrderBackListBean {
        /**
         * refundApplyTime : 2018-09-10 18:30:19
         * refundCompletionTime : 2018-09-10 18:30:19
         * status : 0
         * storeRemark :  1.购买成功未销券的，在优惠券到店有效期内可要求退款，并按以下规则退款
         2，若客户要求退款，我方在收到要求时效日起开始退款。若有不合法退款，将由客户承担退款费用
         */

        private String refundApplyTime;
        private String refundCompletionTime;
        /**
         * An int code whose meanings are not defined in this class; a refund record without a
         * status reads as 0.
         */
        private int status;
        /**
         * Can span several lines, since the sample holds an embedded line break, so display code
         * should allow multi-line text.
         */
        private String storeRemark;

        public String getRefundApplyTime() {
            return refundApplyTime;
        }

        public void setRefundApplyTime(String refundApplyTime) {
            this.refundApplyTime = refundApplyTime;
        }

        public String getRefundCompletionTime() {
            return refundCompletionTime;
        }

        public void setRefundCompletionTime(String refundCompletionTime) {
            this.refundCompletionTime = refundCompletionTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStoreRemark() {
            return storeRemark;
        }

        public void setStoreRemark(String storeRemark) {
            this.storeRemark = storeRemark;
        }
    }

    public static class StatusBtnListBean {
        /**
         * name : 立即使用
         * sort : 1
         * key : 去使用
         */

        private String name;
        /**
         * Ordering value for the buttons, which callers must compare themselves because no code
         * here sorts by it.
         */
        private int sort;
        /**
         * Kept apart from name, and the sample shows the two holding different text for the same
         * button.
         */
        private String key;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
