/*
 * A property delegate that keeps the first non-null value assigned and silently ignores every
 * later assignment. Reading it before any non-null assignment throws NullPointerException.
 */
package com.evsavik.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNUllSingleVar<T> : ReadWriteProperty<Any? , T>{

    private var value : T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value == null && value != null){
            this.value = value
        }
    }
}
