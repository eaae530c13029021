/*
 * Response shape with an integer code, a message and a boolean result.
 */
package evsavik.com.framework.network.domain

data class BaseBooleanBean(
    val code: Int,
    val message:String,
    val data: Boolean
)
