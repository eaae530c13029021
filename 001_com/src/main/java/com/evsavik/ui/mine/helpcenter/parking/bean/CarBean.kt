/*
 * Holds a car number and whether it is the current selection.
 */
package com.evsavik.ui.mine.helpcenter.parking.bean

data class CarBean(val carNo: String, var isCur: Boolean)
