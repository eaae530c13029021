package com.evsavik.model.network.domain.response.goodsdetail

/**
 * 商品基础信息
 */
data class BaseInfo(
    val adjustPrice: String?,
    val brandId: Int,
    val brandName: String,

    //可否下单
    val canOrder: Int,
    val categoryId: Int,
    val goodsDesc: Any,
    val goodsId: Int,
    val goodsImg: String,
    val goodsImgs: List<String>,
    val goodsVideo:String?,
    val goodsVideoImg:String?,
    val goodsMobileDesc: String,
    val goodsName: String,
    val isCart: Int,
    val isInPlus: Int,
    val isSale: Int,
    val pickType: Int,
    val price: String,
    val props: List<Prop>?,
    val purchaseCompleteSkuSum: Int,
    val saleEndDate: Any,
    val saleStartDate: Any,
    val salesNum: Int,
    val score: Int,
    val selfPickSiteAddress: Any,
    val selfPickSiteId: Any,
    val selfPickSiteName: Any,
    val sn: String,
    val sortWeight: Int,
    val status: Int,
    val storeGoodsNum: Int,
    val storeId: Int,
    val storeLogo: String,
    val storeName: String,
    val type: Int,
    val virtualType: Int,
    //门店商品标识
    val offlineType: Int,
    //门店部门id
    val offlineDep: String,
    val crType: Int,
    val crMadeType: Int?,
    // 商品英文名
    val crAbroadGoodsName: String?,
    //原产地
    val crPlaceOfOrigin: String?,
    //口岸名
    val crCustomsGateName: String?,
    // 跨境税额
    val crLimitAmount: String?,
    val logisticsTemplateId: String?,
    val logisticsTemplateName: String?,
    val logisticsTemplateRemark: String?,
    val erpDeptCode: String?,
    val vrUrl: String?
)
