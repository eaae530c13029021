/*
 * Address tree node, the top of three nested levels, shown in a picker.
 */
package com.evsavik.model.network.domain.response.customeraddress

import com.contrarywind.interfaces.IPickerViewData

data class AddressBeanItem(
        val children: List<Children>,
        val id: Int,
        val name: String,
        val parentId: Int
) : IPickerViewData {
    /**
     * Picker rows display only the name.
     */
    override fun getPickerViewText(): String {
        return name
    }

}
