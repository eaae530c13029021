/*
 * Handles Huawei HMS push callbacks by logging each received message and each new token at error
 * level, with no further processing.
 */
package com.evsavik.jpush.service

import android.os.Bundle
import android.util.Log
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

private const val TAG = "HmsMsgService"

class HmsMsgService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Log.e(TAG, "[onMessageReceived] $message")
    }

    /**
     * Only the token string is logged; the bundle is ignored.
     */
    override fun onNewToken(token: String, bundle: Bundle) {
        Log.e(TAG, "[onNewToken] $token")
    }
}
