/*
 * Holds a code and a message, both as strings.
 */
package evsavik.com.framework.network.domain

data class MessageBean(
    val code: String,
    val msg: String
)
