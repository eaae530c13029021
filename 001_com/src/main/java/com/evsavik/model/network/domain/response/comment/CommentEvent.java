/*
 * Wraps one order list item so it can be passed around as a single event object. Both the
 * constructor and setBean replace the held item, and either one accepts null.
 */
package com.evsavik.model.network.domain.response.comment;

import com.evsavik.model.network.domain.response.order.OrderListBean;

import java.io.Serializable;

public class CommentEvent implements Serializable {
    private OrderListBean.ListBean bean;

    public OrderListBean.ListBean getBean() {
        return bean;
    }

    public void setBean(OrderListBean.ListBean bean) {
        this.bean = bean;
    }

    public CommentEvent(OrderListBean.ListBean bean) {
        this.bean = bean;
    }
}
