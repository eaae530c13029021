/*
 * Groups customer-service contact and display details for a goods-detail response; price is a
 * Double, and every other field is a String.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class CustomerServiceInfo(
    val androidAppKey: String,
    val appKey: String,
    val bsetPhone: String,
    val desc: String,
    val groupId: String,
    val iosAppKey: String,
    val label: String,
    val link: String,
    val price: Double,
    val sysNum: String,
    val thumbUrl: String,
    val title: String
)
