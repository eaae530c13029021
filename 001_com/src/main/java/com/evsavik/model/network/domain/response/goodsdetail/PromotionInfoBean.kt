package com.evsavik.model.network.domain.response.goodsdetail

/**
 * 商品活动数据
 */
data class PromotionInfoBean(
    val id: Int,
    val type: Int,
    val cashExpireDate: String?,
    val createId: String?,
    val createTime: String?,
    val description: String?,
    val discountRules: String?,
    val effectDate: String?,
    val erpConnectStatus: String?,
    val expireDate: String?,
    val icon: String?,
    val isCross: String?,
    val isShowFlag: String?,
    val limitAmount: String?,
    val mobileTag: String?,
    val name: String?,
    val pageId: String?,
    val pcTag: String?,
    val reduceAmounts: String?,
    val remark: String?,
    val startAmounts: String?,
    val status: String?,
    val storeId: String?,
    val storeName: String?,
    val updateId: String?,
    val updateTime: String?,
    val useType: String,
    val purchasePrice: String?,
    val purchaseCompleteNum: String?,
    val purchaseDateLimit: String?,
    val purchaseNumLimit: String?,
    val purchaseSkuList: List<PurchaseSkuListBean>?,
    val ruleList: List<RuleListBean>?
)
