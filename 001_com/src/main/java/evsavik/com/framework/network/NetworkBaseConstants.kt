package evsavik.com.framework.network

object NetworkBaseConstants {
    const val CONNECTION_TIMEOUT_SECONDS: Long = 20
    const val WRITE_TIMEOUT_SECONDS: Long = 15
    const val READ_TIMEOUT_SECONDS: Long = 15

    /**
     * Retrofit requires a base URL ending in a slash.
     * The system properties evsavik.baseUrl and evsavik.vipUrl point the app at another server.
     */
    val BASE_URL: String = System.getProperty("evsavik.baseUrl", "https://app.retail.example/")

    val VIP_URL: String = System.getProperty("evsavik.vipUrl", "https://vip.retail.example/")
}
