package com.evsavik.ui.pay.event

/**
 * 支付结果，经 LiveEventBus 的 "payEvent" 发出。payType：1 微信，2 支付宝；
 * message 为支付渠道返回的结果说明；resouce 为发起支付的来源页面标记。
 */
class PayEvent(val isSuccess: Boolean, val payType: Int, val message: String?, val resouce: String?)
