package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Bare reply to creating a coupon group order; code "0" means success. data holds the order sn,
 * or, for an order paid with points, the card and the message to show.
 */
public class BuyCouponPayBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sn;
        private String customerCardId;
        private String message;

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCustomerCardId() {
            return customerCardId;
        }

        public void setCustomerCardId(String customerCardId) {
            this.customerCardId = customerCardId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
