/*
 * Declares the Retrofit endpoints for store membership cards: applying for or binding a card, card
 * details, points, records and coupons, QR codes, pre-storing money and exchanging points for
 * gifts. Most calls identify the card by a customerCardId string, and most are form-encoded POSTs;
 * five are GETs that carry their values in the URL. Each method returns an RxJava Observable that
 * runs its request on subscription. Most replies are wrapped in BaseResponse, but
 * findCouponListFromMatro, fetchCouponFromMatro, prestorageSubmitprestorage, giftList,
 * giftRecordList and cashHistory parse straight into their own bean types.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.customercard.BindCardBean
import com.evsavik.model.network.domain.response.customercard.CashHistoryBean
import com.evsavik.model.network.domain.response.customercard.CouponBean
import com.evsavik.model.network.domain.response.customercard.ExchangeRecordBean
import com.evsavik.model.network.domain.response.customercard.ExchangeResultBean
import com.evsavik.model.network.domain.response.customercard.FetchCouponBean
import com.evsavik.model.network.domain.response.customercard.GiftBean
import com.evsavik.model.network.domain.response.customercard.IntegralBean
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.model.network.domain.response.customercard.OffineCoupon
import com.evsavik.model.network.domain.response.customercard.OfflineCodeBean
import com.evsavik.model.network.domain.response.customercard.PrestorageInitBean
import com.evsavik.model.network.domain.response.customercard.PrestorageRulesBean
import com.evsavik.model.network.domain.response.customercard.PrestorageSubmitBean
import com.evsavik.model.network.domain.response.customercard.PrestoreCashBean
import com.evsavik.model.network.domain.response.customercard.QrcodeBean
import com.evsavik.model.network.domain.response.customercard.RecordBean
import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.model.network.domain.response.customercard.StoreCardListBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseBooleanBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomerCardApi {
    /**
     * 申请电子会员卡
     */
    @FormUrlEncoded
    @POST("customerCard/add.htm")
    fun add(@Field("storeId") storeId: String, @Field("memberName") memberName: String, @Field("sex") sex: String, @Field("birthday") birthday: String, @Field("identityId") identityId: String, @Field("province") province: String, @Field("contactAddress") contactAddress: String):Observable<BaseResponse<BindCardBean>>

    /**
     * 绑定已有会员卡
     */
    @FormUrlEncoded
    @POST("customerCard/bindCard.htm")
    fun bindCard(@Field("cardId") cardId: String, @Field("cardCode") cardCode: String, @Field("cardTypeName") cardTypeName: String, @Field("storeId") storeId: String, @Field("memberName") memberName: String, @Field("sex") sex: String, @Field("birthday") birthday: String, @Field("identityId") identityId: String, @Field("province") province: String, @Field("contactAddress") contactAddress: String):Observable<BaseResponse<BindCardBean>>

    /**
     *绑定验证
     */
    @GET("customerCard/bindValidate.htm")
    fun bindValidate():Observable<BaseBooleanBean>

    /**
     *卡详情:
     */
    @GET("customerCard/showCard.htm")
    fun showCard(@Query("storeId") storeId: Int):Observable<BaseResponse<ShowCardBean>>

    /**
     * 卡积分查询
     */
    @GET("customerCard/integral.htm")
    fun integral(@Query("customerCardId") customerCardId: String?):Observable<BaseResponse<IntegralBean>>

    /**
     *会员信息查询
     */
    @FormUrlEncoded
    @POST("customerCard/findMemberInfo.htm")
    fun findMemberInfo(@Field("customerCardId") customerCardId: String):Observable<BaseResponse<MemberInfoBean>>

    /**
     *会员信息更新
     */
    @FormUrlEncoded
    @POST("customerCard/updateMemberInfo.htm")
    fun updateMemberInfo(@Field("customerCardId") cardId: String, @Field("memberName") memberName: String, @Field("sex") sex: String, @Field("birthday") birthday: String, @Field("identityId") identityId: String, @Field("province") province: String, @Field("contactAddress") contactAddress: String):Observable<BaseBean>

    /**
     *卡记录查询
     */
    @GET("customerCard/records.htm")
    fun records(@Query("customerCardId") customerCardId: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int):Observable<BaseResponse<RecordBean>>

    /**
     *我的卡
     */
    @FormUrlEncoded
    @POST("customerCard/myStore.htm")
    fun myStore(@Field("pageNo") pageNo: Int, @Field("pageSize") pageSize: Int):Observable<BaseResponse<StoreCardListBean>>

    /**
     *通马特Qrcode查询
     */
    @GET("customerCard/matroQrCode.htm")
    fun matroQrCode():Observable<BaseResponse<QrcodeBean>>

    /**
     *获取tuma卡优惠劵列表
     */
    @FormUrlEncoded
    @POST("customerCard/findCouponListFromMatro.htm")
    fun findCouponListFromMatro(@Field("customerCardId") customerCardId: String):Observable<OffineCoupon>

    /**
     * 领取某个券码
     */
    @FormUrlEncoded
    @POST("customerCard/fetchCouponFromMatro.htm")
    fun fetchCouponFromMatro(@Field("customerCardId") customerCardId: String, @Field("ruleId") ruleId: String):Observable<FetchCouponBean>

    /**
     *卡优惠券查询
     */
    @FormUrlEncoded
    @POST("customerCard/coupons.htm")
    fun coupons(@Field("customerCardId") customerCardId: String):Observable<BaseResponse<CouponBean>>

    /**
     * 删除卡记录
     */
    @FormUrlEncoded
    @POST("customerCard/deleteRecords.htm")
    fun deleteRecords(@Field("customerCardId") customerCardId: String, @Field("recordIds") recordIds: String):Observable<BaseBean>


    /**
     *卡线下二维码生成
     */
    @FormUrlEncoded
    @POST("customerCard/qrCode.htm")
    fun qrCode(@Field("customerCardId") customerCardId: String):Observable<BaseResponse<OfflineCodeBean>>


    /**
     *初始化预存界面获取参数
     */
    @FormUrlEncoded
    @POST("customerCard/prestorage/init.htm")
    fun prestorageInit(@Field("customerCardId") customerCardId: String):Observable<BaseResponse<PrestorageInitBean>>


    /**
     *开始预存初始化   得到form表单
     */
    @FormUrlEncoded
    @POST("customerCard/prestorage/submitPrestorage.htm")
    fun prestorageSubmitprestorage(@Field("customerCardId") customerCardId: String,
                                   @Field("channelId") channelId: String,
                                   @Field("amount") amount: String,
                                   @Field("type") type: String):Observable<PrestorageSubmitBean>
    /**
     * 预存规则
     */
    @FormUrlEncoded
    @POST("customerCard/prestorage/rules.htm")
    fun prestorageRules(@Field("customerCardId") customerCardId: String,@Field("channelId") channelId: String):Observable<BaseResponse<PrestorageRulesBean>>

    /**
     * 通卡马特积分兑换礼品
     */
    @FormUrlEncoded
    @POST("customerCard/gift/list.htm")
    fun giftList(@Field("giftType") giftType: String,@Field("page") page: Int,@Field("pageSize") pageSize: Int):Observable<GiftBean>

    /**
     * 通卡马特积分兑换交易记录
     */
    @FormUrlEncoded
    @POST("customerCard/gift/recordList.htm")
    fun giftRecordList(@Field("customerCardId") customerCardId: String,@Field("page") page: Int,@Field("pageSize") pageSize: Int):Observable<ExchangeRecordBean>

    /**
     *通卡马特积分兑换礼品
     */
    @FormUrlEncoded
    @POST("customerCard/gift/exchange.htm")
    fun exchange(@Field("customerCardId") customerCardId: String,@Field("giftId") giftId: String):Observable<BaseResponse<ExchangeResultBean>>



    /**
     * 获取卡线下预存金额
     */
    @FormUrlEncoded
    @POST("customerCard/prestorage/cashPrestorage.htm")
    fun prestorageCashPrestorage(@Field("customerCardId") customerCardId: String,@Field("channelId") channelId: String,@Field("amount") amount: String):Observable<BaseResponse<PrestoreCashBean>>


    /**
     * 预存记录
     */
    @FormUrlEncoded
    @POST("customerCard/prestorage/cashHistory.htm")
    fun cashHistory(@Field("customerCardId") customerCardId: String,@Field("page") page: Int,@Field("pageSize") pageSize: Int):Observable<CashHistoryBean>
}
