package com.evsavik.ui.membership

import com.evsavik.support.AppHarness
import com.tencent.mmkv.MMKV

/** Signs in the seeded member (customer 1, card 9001 of store 101) as the login screen leaves it. */
fun signIn(customerId: String = "1") {
    val token = "TK-membership-$customerId"
    AppHarness.server.store.sessions[token] = customerId
    MMKV.defaultMMKV().encode("token", token)
}
