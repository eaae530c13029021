package evsavik.com.framework.network.domain

/**
 * Envelope of every reply: code 0 means success, message explains any other code, and data holds
 * the payload.
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T
)
