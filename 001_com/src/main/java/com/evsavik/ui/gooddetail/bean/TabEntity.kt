package com.evsavik.ui.gooddetail.bean

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 只有标题、没有图标的 tab
 */
class TabEntity(private val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
