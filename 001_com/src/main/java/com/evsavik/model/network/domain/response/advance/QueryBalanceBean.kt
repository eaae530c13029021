/*
 * Holds a balance query result: the account list, the store id and one boolean flag.
 */
package com.evsavik.model.network.domain.response.advance

data class QueryBalanceBean(
        val accounts: List<Account>,
        val jumpToCardBindPage: Boolean,
        val storeId: Int
)
