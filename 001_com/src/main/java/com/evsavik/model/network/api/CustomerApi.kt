/*
 * Declares the Retrofit endpoints for the customer profile, account and card summary, coupon
 * lists, pre-charge orders and records, refunds and invitation records. Every method returns an
 * RxJava Observable, and the request runs when that Observable is subscribed. Replies that carry
 * data are typed as BaseResponse of a bean, and plain acknowledgements as BaseBean. Form-encoded
 * POSTs put each @Field into a URL-encoded body, and GETs put each @Query into the URL. Store ids,
 * dates, order numbers and amounts are passed as Strings, while page numbers and sizes are Ints.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.customer.CardBean
import com.evsavik.model.network.domain.response.customer.CostomerAccountBean
import com.evsavik.model.network.domain.response.customer.CouponListBean
import com.evsavik.model.network.domain.response.customer.InviteRecordListBean
import com.evsavik.model.network.domain.response.customer.RechargeBean
import com.evsavik.model.network.domain.response.customer.RechargeCreateBean
import com.evsavik.model.network.domain.response.customer.RechargeRecordBean
import com.evsavik.model.network.domain.response.customer.RechargeRecordDetailBean
import com.evsavik.model.network.domain.response.customer.RechargeRefundApplyBean
import com.evsavik.model.network.domain.response.customer.RechargeRefundBean
import com.evsavik.model.network.domain.response.customer.RechargeRefundDetailBean
import com.evsavik.model.network.domain.response.customer.RechargeSettlementBean
import com.evsavik.model.network.domain.response.customer.RechargeStoreListBean
import com.evsavik.model.network.domain.response.customer.UploadImgBean
import com.evsavik.model.network.domain.response.customer.UserCenterBean
import com.evsavik.model.network.domain.response.customeraddress.AddressBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paged calls here take pageNo and pageSize as Ints, which Retrofit writes as decimal text. For
 * example, pageNo = 2 and pageSize = 20 become pageNo=2&pageSize=20. That text goes in the URL for
 * ticketCollectCenterList and customerInviteRecordList, and in the POST body for
 * findPreChargeRecord and findPreChargeStoreList.
 */
interface CustomerApi {
    /**
     * The time argument is appended to the URL as _t. Calling with time = 1000 and then with 1001
     * therefore produces two different request URLs for the same endpoint.
     */
    @GET("customer/center.htm")
    fun center(@Query("_t") time:Long): Observable<BaseResponse<UserCenterBean>>

    /**
     *
     *编辑个人信息 */
    @FormUrlEncoded
    @POST("customer/update.htm")
    fun updateNickName(@Field("nickName")nickName:String): Observable<BaseBean>

    /**
     * This method and the nearby update methods all post to customer/update.htm, and each carries
     * exactly one form field. Changing both nickname and gender therefore takes two separate
     * requests, each with its own BaseBean result.
     */
    @FormUrlEncoded
    @POST("customer/update.htm")
    fun updateGender(@Field("gender")gender:String):Observable<BaseBean>

    /**
     * The birthday is sent as whatever text the caller passes; no date type or format is enforced
     * at this point.
     */
    @FormUrlEncoded
    @POST("customer/update.htm")
    fun updateBirth(@Field("birthday")birthday:String): Observable<BaseBean>

    /**
     * realName goes to the shared update endpoint on its own. CustomerAuthApi.add also sends a
     * realName field, but together with the ID number and images.
     */
    @FormUrlEncoded
    @POST("customer/update.htm")
    fun updateRealName(@Field("realName")realName:String): Observable<BaseBean>

    /**
     * Despite the change prefix, this is the same single-field update request as the others,
     * sending only idCard.
     */
    @FormUrlEncoded
    @POST("customer/update.htm")
    fun changeIdCard(@Field("idCard")idCard:String):Observable<BaseBean>

    /**
     * 图片上传
     */
    @Multipart
    @POST("customer/updateHeadPic.htm")
    fun uploadHeaderPic(@Part file: MultipartBody.Part): Observable<BaseResponse<UploadImgBean>>

    /**
     * 三级联动
     */
    @POST("customerAddress/tree.htm")
    fun customerAddress(): Observable<BaseResponse<AddressBean>>

    /**
     * 我的账户
     */
    @GET("customer/myAccount.htm")
    fun myAccount(): Observable<BaseResponse<CostomerAccountBean>>

    /**
     * 签到
     */
    @GET("customer/publicity.htm")
    fun publicity(): Observable<BaseBean>

    /**
     * 退出登录
     */
    @GET("customer/logOff.htm")
    fun logOff():Observable<BaseBean>

    /**
     * 获取优惠券信息
     */
    @GET("customer/ticketCollectCenterList.htm")
    fun ticketCollectCenterList(@Query("pageNo")pageNo:Int,@Query("pageSize")pageSize:Int): Observable<BaseResponse<CouponListBean>>

    /**
     * Takes no parameters and parses the reply as BaseResponse of CardBean. Its path sits under
     * customer, not under the customerCard paths used by CustomerCardApi.
     */
    @GET("customer/card.htm")
    fun card():Observable<BaseResponse<CardBean>>


    /**
     * createPreCharge.htm
     */
    @FormUrlEncoded
    @POST("customer/createPreCharge.htm")
    fun createPreCharge(@Field("promotionId") promotionId:String,
                        @Field("amount") amount:String):Observable<BaseResponse<RechargeCreateBean>>

    /**
     * preChargeSettlement.htm
     */
    @FormUrlEncoded
    @POST("customer/preChargeSettlement.htm")
    fun preChargeSettlement(@Field("promotionId") promotionId:String,
                        @Field("amount") amount:String):Observable<BaseResponse<RechargeSettlementBean>>

    /**findPreChargeOperationPage.htm
     *
     */
    @FormUrlEncoded
    @POST("customer/findPreChargeOperationPage.htm")
    fun findPreChargeOperationPage(@Field("storeId") storeId:String):Observable<BaseResponse<RechargeBean>>


    /**
     *findPreChargeRecord.htm
     */
   @FormUrlEncoded
   @POST("customer/findPreChargeRecord.htm")
   fun findPreChargeRecord(@Field("storeId") storeId:String,
                           @Field("pageNo") pageNo:Int,
                           @Field("pageSize") pageSize:Int):Observable<BaseResponse<RechargeRecordBean>>

    /**  findPreChargeRecordDetail.htm
     *
     */
    @FormUrlEncoded
    @POST("customer/findPreChargeRecordDetail.htm")
    fun findPreChargeRecordDetail(@Field("storeId") storeId:String,
                           @Field("queryDate") queryDate:String):Observable<BaseResponse<RechargeRecordDetailBean>>

    /**  findPreChargeStoreList.htm
     *
     */
    @FormUrlEncoded
    @POST("customer/findPreChargeStoreList.htm")
    fun findPreChargeStoreList( @Field("pageNo") pageNo:Int,
                                @Field("pageSize") pageSize:Int):Observable<BaseResponse<RechargeStoreListBean>>

    /**  终止退款
     * cancelRefund.htm
     */

    @FormUrlEncoded
    @POST("customer/cancelRefund.htm")
    fun cancelRefund(@Field("backOrderSn") backOrderSn:String):Observable<BaseBean>



    /**   findRefundDetail.htm
     */
    @FormUrlEncoded
    @POST("customer/findRefundDetail.htm")
    fun findRefundDetail(@Field("orderSn") orderSn:String):Observable<BaseResponse<RechargeRefundDetailBean>>
    /**
     * applyRefundConfirm.htm
     * 申请退款确认
     */
    @FormUrlEncoded
    @POST("customer/applyRefundConfirm.htm")
    fun applyRefundConfirm(@Field("applyRefundDate") applyRefundDate:String,
                             @Field("preChargeOrderSns") preChargeOrderSns:String,
                             @Field("storeId") storeId:String,
                           @Field("reason")reason:String):Observable<BaseBean>

    /**
     * checkApplyRefund.htm
     */
    @FormUrlEncoded
    @POST("customer/checkApplyRefund.htm")
    fun checkApplyRefund(@Field("applyRefundDate") applyRefundDate:String,
                           @Field("preChargeOrderSns") preChargeOrderSns:String,
                           @Field("storeId") storeId:String):Observable<BaseResponse<RechargeRefundApplyBean>>
    /**
     * findPreChargeApplyRefundPage.htm
     */
    @FormUrlEncoded
    @POST("customer/findPreChargeApplyRefundPage.htm")
    fun findPreChargeApplyRefundPage(@Field("storeId") storeId:String,
                                     @Field("queryDate") queryDate:String):Observable<BaseResponse<RechargeRefundBean>>

    /**我的邀请记录
     *
     */
    @GET("customer/customerInviteRecordList.htm")
    fun customerInviteRecordList(@Query("pageNo")pageNo:Int,@Query("pageSize")pageSize:Int):Observable<BaseResponse<InviteRecordListBean>>
}
