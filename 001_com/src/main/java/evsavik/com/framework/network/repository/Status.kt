/*
 * The four load states a NetworkState can carry.
 */
package evsavik.com.framework.network.repository

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED,
    EMPTY
}
