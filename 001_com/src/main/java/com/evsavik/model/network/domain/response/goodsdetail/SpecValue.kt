/*
 * One option value, where only isDefault and isSelect can be reassigned.
 */
package com.evsavik.model.network.domain.response.goodsdetail

data class SpecValue(var isDefault: Int, val specImg: String, val specValue: String, val specValueId: Int,var isSelect:Boolean)
