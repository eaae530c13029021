/*
 * Handles the push SDK's registration callback. It logs the new id at error level and writes it to
 * the default MMKV instance, and it is the only callback overridden here.
 */
package com.evsavik.jpush.receiver

import android.content.Context
import android.util.Log
import cn.jpush.android.service.JPushMessageReceiver
import com.tencent.mmkv.MMKV

private const val TAG = "MyJPushMessageReceiver"

/**
 * 极光推送回调：注册成功后把 registrationId 存为 MMKV 的 "jpushId"，请求头 jpushId 从那里读取
 */
class JPushMsgReceiver : JPushMessageReceiver() {

    override fun onRegister(context: Context, registrationId: String) {
        Log.e(TAG, "[onRegister] $registrationId")
        // Each registration overwrites any earlier value stored under this key.
        MMKV.defaultMMKV().encode("jpushId", registrationId)
    }
}
