package evsavik.com.framework.widgets

import android.text.InputType

/**
 * Input types for the form widgets' edit field; type is the android InputType value.
 */
enum class EtInputType(val type: Int) {
    TEXT(InputType.TYPE_CLASS_TEXT)
}
