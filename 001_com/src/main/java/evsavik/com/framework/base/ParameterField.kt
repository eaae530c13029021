/*
 * Shared key names for the navigation maps that BaseViewModel posts and its observers read.
 */
package evsavik.com.framework.base

object ParameterField {
    const val CLASS = "CLASS"
    const val BUNDLE = "BUNDLE"
    const val FINISH_SELF = "FINISH_SELF"
    const val NAV_GRAPH = "NAV_GRAPH"
    const val CANONICAL_NAME = "CANONICAL_NAME"
    const val FRAGMENT_NAV_ACTION_ID = "FRAGMENT_NAV_ACTION_ID"
}
