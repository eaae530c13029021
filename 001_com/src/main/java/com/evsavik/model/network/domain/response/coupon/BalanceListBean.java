package com.evsavik.model.network.domain.response.coupon;

import java.util.List;

/**
 * Reply of the coupon balance list call.
 */
public class BalanceListBean {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }
}
