/*
 * Carries one mutable unionid string as a data class value.
 */
package com.evsavik.ui.login.login.event

data class WXBean(var unionid: String)
