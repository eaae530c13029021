/*
 * Declares the Retrofit endpoints for account access and related app calls. These cover one-tap
 * mobile login and its check, WeChat login, device-number generation, password and
 * verification-code login, logout, validation codes, password recovery, version checks, goods and
 * page sharing, and the Zhichi info lookup. GETs carry their arguments in the query string and
 * POSTs in a form-encoded body. generateDeviceNo needs no arguments and returns a DeviceNoBean.
 * weChatAuthorizedLogin, wechatLogin, verifyMobile, login and loginByVerificationCode each require
 * a deviceNo and an appType string. Nothing in the interface ties these calls to an order.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.user.DeviceNoBean
import com.evsavik.model.network.domain.response.user.GetMobBean
import com.evsavik.model.network.domain.response.user.ShareInfo
import com.evsavik.model.network.domain.response.user.UsrInfoEntity
import com.evsavik.model.network.domain.response.user.WeChatLoginBean
import com.evsavik.model.network.domain.response.user.WechatCheckBean
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.model.network.domain.response.version.VersionBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls return cold RxJava Observables, so each subscription issues a new request. Every parameter
 * is a non-null String or Int, so every declared key is always sent; for example,
 * getValidateCode("X") requests app/getValidateCode.htm?phone=X. login sends its Kotlin parameter
 * username under the form key userName. logout, getValidateCode, sendVerificationCode and findPsw
 * return a bare BaseBean, verupgrade returns a bare VersionBean, and getZhiChi returns a bare
 * ZhichiBean. All other calls are wrapped in BaseResponse.
 */
interface UserApi {

    /**
     * 一键免登录获取手机号
     */
    @GET("app/getMobile.htm")
    fun getMobile(
        @Query("accessCode") accessCode: String, @Query("appType") appType: String
    ): Observable<BaseResponse<GetMobBean>>

    /**
     * 微信免登录
     */

    @POST("app/weChatCheck.htm")
    @FormUrlEncoded
    fun weChatAuthorizedLogin(
        @Field("code") code: String, @Field("appType") appType: String, @Field("deviceNo") deviceNo: String
    ): Observable<BaseResponse<WechatCheckBean>>
    /**
     * 微信登录
     */

    @POST("app/weChatLogin.htm")
    @FormUrlEncoded
    fun wechatLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("appType") appType: String,
        @Field("deviceNo") deviceNo: String,
        @Field("unionId") unionId: String,
        @Field("areaAddress") areaAddress: String
    ): Observable<BaseResponse<WeChatLoginBean>>

    /**
     * 生成设备码
     */
    @GET("app/generateDeviceNo.htm")
    fun generateDeviceNo(): Observable<BaseResponse<DeviceNoBean>>

    /**
     * 一键免登录校验
     */
    @POST("app/verifyMobile.htm")
    @FormUrlEncoded
    fun verifyMobile(
        @Field("accessCode") accessCode: String,
        @Field("phone") phone: String,
        @Field("deviceNo") deviceNo: String,
        @Field("appType") appType: String
    ): Observable<BaseResponse<UsrInfoEntity>>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/login.htm")
    fun login(
        @Field("userName") username: String,
        @Field("password") password: String,
        @Field("deviceNo") deviceNo: String,
        @Field("appType") appType: String
    ): Observable<BaseResponse<UsrInfoEntity>>
    /**
     * 登出
     */

    @GET("app/logout.htm")
    fun logout(): Observable<BaseBean>

    /**
     * 获取验证码
     */
    @GET("app/getValidateCode.htm")
    fun getValidateCode(
        @Query("phone") phone: String
    ): Observable<BaseBean>

    /**
     * 发送验证码
     */
    @GET("app/sendVerificationCode.htm")
    fun sendVerificationCode(
        @Query("phone") phone: String
    ): Observable<BaseBean>

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("app/findPsw.htm")
    fun findPsw(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): Observable<BaseBean>

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("app/loginByVerificationCode.htm")
    fun loginByVerificationCode(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("deviceNo") deviceNo: String,
        @Field("appType") appType: String,
        @Field("areaAddress") areaAddress: String
    ): Observable<BaseResponse<UsrInfoEntity>>

    /**
     * 版本升级
     */
    @FormUrlEncoded
    @POST("version/update.htm")
    fun verupgrade(
        @Field("ostype") ostype: String,
        @Field("appver") appver: String
    ): Observable<VersionBean>
    /**
     * 分享商品
     */

    @GET("app/goodsShare.htm")
    fun goodsShare(
        @Query("goodsId") goodsId: String
    ): Observable<BaseResponse<ShareInfo>>

    /**
     * getZhiChi writes the Int storeId through toString, so getZhiChi(7) requests
     * app/getZhichiInfo.htm?storeId=7. Its reply is a bare ZhichiBean rather than a BaseResponse.
     */
    @GET("app/getZhichiInfo.htm")
    fun getZhiChi(
        @Query("storeId") storeId: Int
    ): Observable<ZhichiBean>

    /**
     * 专题分享
     */
    @GET("app/pageTmplShare.htm")
    fun pageTmplShare(
        @Query("pageId") pageId: String
    ): Observable<BaseResponse<ShareInfo>>
}
