/*
 * Declares two form-encoded POSTs for settlement parameters. The first covers one SKU with an Int
 * quantity, and the second covers cart items passed as a single cartIds string; both reply with
 * BaseBean.
 */
package com.evsavik.model.network.api

import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ExDateOrderApi {

    //  生成“立即结算”参数对外接口

    @FormUrlEncoded
    @POST("exDateOrder/orderGoods.htm")
    fun orderGoods(@Field("skuId")skuId:Int,
                   @Field("goodsNum")goodsNum:Int):Observable<BaseBean>

    // 生成“购物车结算”参数对外接口

    @FormUrlEncoded
    @POST("exDateOrder/cartOrderGoods.htm")
    fun cartOrderGoods(@Field("cartIds")cartIds:String):Observable<BaseBean>
}
