/*
 * Holds the fields of one VIP registration response; only recordId, token, brandName, storeName
 * and storeId are var, so those alone can be reassigned after construction.
 */
package com.evsavik.model.network.domain.response.vip

data class RegisterVipBean(
        val adType         :Int,
        val adUrl          : String,
        val password       : String,
        val serviceAvatar  : String,
        val serviceName    : String,
        val username       : String,
        val queenLength    : Int,
        var recordId       : String,
        var token          : String,
        var brandName      :String,
        var storeName      :String,
        var storeId        :String

)
