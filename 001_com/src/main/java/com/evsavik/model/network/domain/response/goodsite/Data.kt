package com.evsavik.model.network.domain.response.goodsite

/**
 * 商品信息传递实体类
 */
data class Data(val adjustPrice: String?,
                val brandName: String,
                val goodRate: String?,
                val goodsId: Int,
                val goodsImg: String,
                val goodsName: String,
                val hasCoupon: Int,
                val isPurchase: Int,
                val price: String,
                val promotionIcons: String?,
                val purchaseCompleteNum: Int,
                val purchasePrice: String,
                val storeId: Int,
                val storeName: String,
                val type: String,
                val vrUrl: String?,
                val erpDeptCode: String?,
                val crType: String?,
                val nationalFlagLogo: String?,
                val nationalName: String?,
                val discountList: List<DiscountData>?)
