/*
 * Holds a store's logo, name and id as strings.
 */
package com.evsavik.model.network.domain.response.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the three constructor properties.
 */
@Parcelize
data class DataBen(
        val logo: String,
        val storeName: String,
        val storeId: String
) : Parcelable
