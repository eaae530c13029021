/*
 * One invite entry of three Strings, kept Serializable so Java serialization can write it.
 */
package com.evsavik.model.network.domain.response.customer

import java.io.Serializable

data class CustomerInviteDto(
        val nickName: String,
        val headPic: String,
        val recommendSucceededTime: String
) : Serializable
