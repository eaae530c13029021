/*
 * Groups channel, tokens, credentials, master and store details and a time into one value, where
 * every field is a non-null String.
 */
package com.evsavik.model.network.domain.response.xiaomei

data class InviteBean(
    val channelName: String,
    val token: String,
    val hwtoken: String,
    val masterId: String,
    val masterName: String,
    val username: String,
    val password: String,
    val recordId: String,
    val deptName: String,
    val storeName: String,
    val serviceAvatar: String,
    val bgUrl: String,
    val ctime: String,
    val rongcloudToken: String
)
