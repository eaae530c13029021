/*
 * Loads page content built on the server: the home page, any page or store page by numeric id, the
 * xiaomei page as a VideoHomeBean, two fixed pages, and paged tab data. It also looks up the
 * search placeholder, the search config and the brand list for a store. The page routes are GETs
 * that put ids into the URL path.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.page.BrandListBean
import com.evsavik.model.network.domain.response.page.CommonPageEntity
import com.evsavik.model.network.domain.response.page.SearchConfigEntity
import com.evsavik.model.network.domain.response.page.SearchPlaceholderEntity
import com.evsavik.model.network.domain.response.page.TabBean
import com.evsavik.ui.vipvideo.home.bean.VideoHomeBean

import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * couponPage and redeem hardcode ids into the same route that page() fills, so page(708) requests
 * the same URL as couponPage(). In tabData, dataUrl is not marked as already encoded, so Retrofit
 * percent-encodes any slash inside it rather than treating it as a path separator.
 */
interface PageApi {
    //首页数据
    @GET("c3RhdGlj/index.htm")
    fun frontPage(): Observable<BaseResponse<CommonPageEntity>>

    //任意页面
    @GET("c3RhdGlj/page/{pageId}.htm")
    fun page(@Path("pageId") pageId: Int): Observable<BaseResponse<CommonPageEntity>>

    //任意门店首页
    @GET("c3RhdGlj/store/{storeId}.htm")
    fun storePage(@Path("storeId") storeId: Int): Observable<BaseResponse<CommonPageEntity>>

    //小美页面
    @GET("c3RhdGlj/xiaomei/{storeId}.htm")
    fun xiaomei(@Path("storeId") storeId: String): Observable<BaseResponse<VideoHomeBean>>

    //优惠券将首页
    @GET("c3RhdGlj/page/708.htm")
    fun couponPage(): Observable<BaseResponse<CommonPageEntity>>

    //换好码页面
    @GET("c3RhdGlj/page/1166.htm")
    fun redeem(): Observable<BaseResponse<CommonPageEntity>>

    //tab页面
    @GET("c3RhdGlj//{dataUrl}/{pageNo}.htm")
    fun tabData(@Path("dataUrl") dataUrl: String, @Path("pageNo") pageNo: Int): Observable<TabBean>

    @POST("page/serachPlaceholder.htm")
    @FormUrlEncoded
    fun serachPlaceholder(@Field("storeId") storeId: String): Observable<SearchPlaceholderEntity>

    @POST("page/serachConfig.htm")
    @FormUrlEncoded
    fun searchConfig(@Field("storeId") storeId: String): Observable<BaseResponse<SearchConfigEntity>>

    /**
     * This GET takes no parameters and returns BrandListBean directly, without BaseResponse.
     */
    @GET("page/brandList.htm")
    fun getBrandList(): Observable<BrandListBean>
}
