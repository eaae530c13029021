package com.evsavik.ui.pay.bean

/**
 * Every field, amount, date and time included, is a String; nothing is parsed or checked here.
 */
data class PayData(
    val MerId: String,      //商户号
    val RiskData: String,
    val Version: String,
    val MerOrderNo: String, //订单号
    val TranDate: String,   //交易日期
    val TranTime: String,   //交易时间
    val OrderAmt: String,   //金额
    val TranType: String,   //支付类型
    val BusiType: String,   //业务类型
    val MerBgUrl: String,   //后台同步通道
    val MerResv: String,
    val Signature: String
)
