/*
 * Holds a token and a device number as mutable fields.
 */
package com.evsavik.ui.couponcenter.bean

data class UserInfo(
    var token: String,
    var deviceNo: String
)
