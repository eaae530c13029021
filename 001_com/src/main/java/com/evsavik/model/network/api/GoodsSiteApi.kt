/*
 * Declares Retrofit endpoints for product search under goodsSite/: a paged product search, a paged
 * brand search, a sales-attribute tree fetch, a total-count query and a search driven by a request
 * body the caller builds. Retrofit generates the implementation, and each method returns a cold
 * RxJava Observable. No request is sent until something subscribes, and each subscription sends a
 * fresh request. Every result here comes wrapped in BaseResponse, and unwrapping it is left to
 * callers. The paths have no leading slash, so Retrofit resolves them against the base URL's own
 * path.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.coupon.CouponSearchBean
import com.evsavik.model.network.domain.response.goodsite.SaleDirTreeEntity
import com.evsavik.model.network.domain.response.goodsite.SearchNumEntity
import com.evsavik.model.network.domain.response.goodsite.SearchProductEntity
import com.evsavik.model.network.domain.response.page.SearchWuJieBrand

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * searchProduct and searchGoodsTotalCount share most filter keys: goodsIds, storeIds, brandIds,
 * catIds, the price bounds, coupon and promotion ids, skuSpecsValues, propValueIds and
 * promotionTags. A list and its count can therefore be built from one filter set. The count call
 * has no paging, sort, params, isThird, storeRecommendOnly, canOrder or deptCode keys. In
 * searchProduct every parameter is a non-null String or Int, so each key is always sent. The count
 * call's parameters are nullable, and Retrofit leaves out any field whose value is null. Some
 * Kotlin names differ from the wire keys: storeId goes out as storeIds, brands as brandIds and
 * cats as catIds. salesdirtree is a POST with no body at all.
 */
interface GoodsSiteApi {
    //搜索商品列表
    @FormUrlEncoded
    @POST("goodsSite/search.htm")
    fun searchProduct(@Field("goodsIds") goodsIds: String,
                      @Field("storeIds") storeId: String,
                      @Field("keyWords") keyWords: String,
                      @Field("brandIds") brands: String,
                      @Field("catIds") cats: String,
                      @Field("storeCateIds") storeCateIds: String,
                      @Field("priceMin") priceMin: String,
                      @Field("priceMax") priceMax: String,
                      @Field("showStock") showStock: String,
                      @Field("isThird") isThird: String,
                      @Field("params") params: String,
                      @Field("sort") sort: String,
                      @Field("couponCodeIds") couponCodeIds: String,
                      @Field("promotionIds") promotionIds: String,
                      @Field("type") type: String,
                      @Field("exchangeTicketId") exchangeTicketId: String,
                      @Field("page") page: String,
                      @Field("promotionGoodsType") promotionGoodsType: String,
                      @Field("pageNo") pageNo: Int,
                      @Field("pageSize") pageSize: Int,
                      @Field("skuSpecsValues") skuSpecsValues: String,
                      @Field("propValueIds") propValueIds: String,
                      @Field("promotionTags") promotionTags: String,
                      @Field("storeRecommendOnly") storeRecommendOnly: String,
                      @Field("canOrder") canOrder: String,
                      @Field("deptCode") deptCode: String): Observable<BaseResponse<SearchProductEntity>>


    //搜索五界品牌
    @FormUrlEncoded
    @POST("goodsSite/searchWuJieBrandsByPage.htm")
    fun searchWuJieBrandsByPage(@Field("storeId") storeId: String,
                                @Field("keyWords") keyWords: String,
                                @Field("storeCateIds") storeCateIds: String,
                                @Field("brandIds") brandIds: String,
                                @Field("pageNo") pageNo: Int,
                                @Field("pageSize") pageSize: Int): Observable<BaseResponse<SearchWuJieBrand>>

    //获取销售属性标签树
    @POST("goodsSite/salesDirTree.htm")
    fun salesdirtree(): Observable<BaseResponse<SaleDirTreeEntity>>

    //搜索商品总数
    @FormUrlEncoded
    @POST("goodsSite/searchGoodsTotalCount.htm")
    fun searchGoodsTotalCount(@Field("keyWords") keyWords: String?,
                              @Field("goodsIds") goodsIds: String?,
                              @Field("brandIds") brandIds: String?,
                              @Field("catIds") catIds: String?,
                              @Field("priceMin") priceMin: String?,
                              @Field("priceMax") priceMax: String?,
                              @Field("showStock") showStock: String?,
                              @Field("storeIds") storeIds: String?,
                              @Field("storeCateIds") storeCateIds: String?,
                              @Field("couponCodeIds") couponCodeIds: String?,
                              @Field("promotionIds") promotionIds: String?,
                              @Field("type") type: String?,
                              @Field("exchangeTicketId") exchangeTicketId: String?,
                              @Field("page") page: String?,
                              @Field("promotionGoodsType") promotionGoodsType: String?,
                              @Field("skuSpecsValues") skuSpecsValues: String?,
                              @Field("propValueIds") propValueIds: String?,
                              @Field("promotionTags") promotionTags: String?):
            Observable<BaseResponse<SearchNumEntity>>

    // 以类搜索
    @POST("goodsSite/searchByType.htm")
    fun searchByType(@Body body: RequestBody): Observable<BaseResponse<CouponSearchBean>>

}
