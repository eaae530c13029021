/*
 * Mutable user record: every string field accepts null and can be reassigned, while exCustomer is
 * a required non-null Boolean.
 */
package com.evsavik.model.network.domain.response.user

data class UsrInfoEntity(

    var customerId: String?,
    var token: String?,
    var nickName: String?,
    var userName: String?,
    var customerImg: String?,
    var phone: String?,
    var headPic: String?,
    var exCustomer: Boolean

)
