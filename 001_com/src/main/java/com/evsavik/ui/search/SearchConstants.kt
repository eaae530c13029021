/*
 * Holds string key constants for search parameters. Each value equals its constant's name, so the
 * keys stay distinct as long as the names do.
 */
package com.evsavik.ui.search

/**
 * SearchConstants
 *
 * @description 常数
 *
 */
object SearchConstants {
    /**
     * Changing any value changes the key string itself, so data stored or passed under the old
     * string would no longer match.
     */
    const val KEY_WORD: String = "KEY_WORD"
    const val SEARCH_TYPE: String = "SEARCH_TYPE"
    const val REFRESH_FOOTER_NOTHING: String = "REFRESH_FOOTER_NOTHING"
    const val PAGE: String = "PAGE"
    const val CATE_ID: String = "CATE_ID"
    const val BRAND_ID: String = "BRAND_ID"
    const val STORECATE_IDS: String = "STORECATE_IDS"
    const val DEPT_CODE: String = "DEPT_CODE"
    const val CAN_ORDER: String = "CAN_ORDER"
    const val PROMOTION_GOODS_TYPE: String = "PROMOTION_GOODS_TYPE"
    const val GOODS_IDS: String = "GOODS_IDS"
    const val EXCHANGETICKET_ID: String = "EXCHANGETICKET_ID"
    const val COUPONCODE_IDS: String = "COUPONCODE_IDS"
    const val PROMOTION_IDS: String = "PROMOTION_IDS"
    const val STORE_ID: String = "STORE_ID"
    const val STORE_RECOMMAND_ONLY: String = "STORE_RECOMMAND_ONLY"
}
