package com.evsavik.ui.pay.utils

/**
 * 支付宝 PayTask.payV2 返回结果：resultStatus 为状态码（9000 表示支付成功），result 为支付结果说明
 */
class AlipayResult(rawResult: Map<String, String>?) {
    private var resultStatus: String? = null
    private var result: String? = null

    init {
        if (rawResult != null) {
            resultStatus = rawResult["resultStatus"]
            result = rawResult["result"]
        }
    }

    fun getResultStatus(): String? {
        return resultStatus
    }

    fun getResult(): String? {
        return result
    }
}
