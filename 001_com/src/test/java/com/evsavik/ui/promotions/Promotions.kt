package com.evsavik.ui.promotions

import com.evsavik.support.AppHarness
import com.tencent.mmkv.MMKV

/** Signs in a seeded member (customer 1 holds the seeded invite records) as the login screen leaves it. */
fun signIn(customerId: String = "1") {
    val token = "TK-promotions-$customerId"
    AppHarness.server.store.sessions[token] = customerId
    MMKV.defaultMMKV().encode("token", token)
}
