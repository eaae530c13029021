/*
 * Holds one time filter label and whether it is currently selected.
 */
package com.evsavik.ui.order.list.popup

data class FilterTime (var timeStr:String, var isChecked:Boolean)
