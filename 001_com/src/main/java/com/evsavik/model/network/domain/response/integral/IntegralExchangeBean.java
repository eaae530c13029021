package com.evsavik.model.network.domain.response.integral;

/**
 * Reply of a points exchange.
 */
public class IntegralExchangeBean {
}
