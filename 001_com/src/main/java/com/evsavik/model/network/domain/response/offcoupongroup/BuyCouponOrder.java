package com.evsavik.model.network.domain.response.offcoupongroup;

/**
 * Status of a coupon group order.
 */
public class BuyCouponOrder {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
