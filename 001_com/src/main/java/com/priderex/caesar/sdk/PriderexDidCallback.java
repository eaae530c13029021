package com.priderex.caesar.sdk;

/**
 * SDK结果回调。
 */
public interface PriderexDidCallback {

    void actionSucceed(PriderexDidMessage message);

    void actionFailed(PriderexDidMessage message);
}
