package com.evsavik.model.network.domain.response.coupon;

/**
 * Reply of the coupon balance list call.
 */
public class BalanceListBean {
}
