/*
 * Describes a load state as a Status plus an optional message; only error() creates new instances
 * with text.
 */
package evsavik.com.framework.network.repository

data class NetworkState private constructor(
    val status: Status,
    var msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        val EMPTY = NetworkState(Status.EMPTY)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
