package evsavik.com.framework.network.domain

/**
 * The common reply shape: code 0 is success, message says why otherwise, data holds the payload.
 */
data class BaseResponse<T>(
    val code: Int,
    val message: String?,
    val data: T
)
