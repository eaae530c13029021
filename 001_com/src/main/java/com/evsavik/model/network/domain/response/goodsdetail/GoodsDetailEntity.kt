package com.evsavik.model.network.domain.response.goodsdetail

/**
 * 商品详情
 */
data class GoodsDetailEntity(
    val baseInfo: BaseInfo,
    val bottomInfo: BottomInfo,
    val commentInfo: CommentInfo,
    val couponCodeInfo: List<CouponCodeInfoBean>?,
    val customerServiceInfo: CustomerServiceInfo,
    val promotionInfo: List<PromotionInfoBean>?,
    val recommendInfo: List<RecommendInfo>?,
    val customerPromotionInfo: List<CustomerPromotionInfo>?,
    val specInfo: SpecInfo
)
