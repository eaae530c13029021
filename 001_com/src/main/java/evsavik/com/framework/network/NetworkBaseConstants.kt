package evsavik.com.framework.network

object NetworkBaseConstants {
    const val CONNECTION_TIMEOUT_SECONDS: Long = 20
    const val WRITE_TIMEOUT_SECONDS: Long = 15
    const val READ_TIMEOUT_SECONDS: Long = 15

    /**
     * Retrofit requires a base URL ending in a slash.
     */
    const val BASE_URL = "https://app.retail.example/"

    const val VIP_URL = "https://vip.retail.example/"
}
