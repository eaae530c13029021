/*
 * Holds one store's numeric id and name, as listed in FindStoreInfoBean.
 */
package com.evsavik.model.network.domain.response.offintegral

data class Data(
        val storeId: Int,
        val storeName: String
)
