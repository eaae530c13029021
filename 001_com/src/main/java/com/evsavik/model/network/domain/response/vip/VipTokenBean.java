package com.evsavik.model.network.domain.response.vip;

/**
 * Token of the video service.
 */
public class VipTokenBean {
}
