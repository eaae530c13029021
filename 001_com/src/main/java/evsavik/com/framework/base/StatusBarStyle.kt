/*
 * Enumerates five status bar modes, from NORMAL through the immersive variants to NONE.
 */
package evsavik.com.framework.base

enum class StatusBarStyle {
    NORMAL,
    IMMERSIVE,
    IMMERSIVE_LIGHT,
    IMMERSIVE_TOP,
    NONE
}
