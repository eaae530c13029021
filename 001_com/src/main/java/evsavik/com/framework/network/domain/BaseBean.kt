/*
 * Response shape with an integer code, a message and string data.
 */
package evsavik.com.framework.network.domain

data class BaseBean(
    val code: Int,
    val message:String,
    val data: String
)
