/*
 * Holds one card record as fifteen non-null String fields. Even values such as percentage and
 * consumeYear are Strings, so callers must parse them before doing arithmetic.
 */
package com.evsavik.model.network.domain.response.customer

/**
 * Every field is val, so changes go through copy(), and equals compares all fields.
 */
data class CardBean(
        val _resultType: String,
        val canUseIntegral: String,
        val cardId: String,
        val cardImg: String,
        val cardNo: String,
        val cardType: String,
        val cardTypeName: String,
        val consumeYear: String,
        val expireIntegral: String,
        val formatIntegral: String,
        val needConsume: String,
        val nextCardType: String,
        val nextCardTypeName: String,
        val percentage: String,
        val storeId: String
)
