package com.evsavik.model.network.domain.response.offcoupongroup;

import java.util.List;

/**
 * One page of coupon groups bought.
 */
public class BuyRecordBean {
    private List<ListBean> list;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public static class ListBean {
        private int offCouponOrderId;
        private String offCouponGroupName;
        private String amount;
        private int paymentId;
        private int status;

        public int getOffCouponOrderId() {
            return offCouponOrderId;
        }

        public void setOffCouponOrderId(int offCouponOrderId) {
            this.offCouponOrderId = offCouponOrderId;
        }

        public String getOffCouponGroupName() {
            return offCouponGroupName;
        }

        public void setOffCouponGroupName(String offCouponGroupName) {
            this.offCouponGroupName = offCouponGroupName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(int paymentId) {
            this.paymentId = paymentId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
