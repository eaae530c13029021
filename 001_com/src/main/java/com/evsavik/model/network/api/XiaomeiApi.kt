/*
 * Declares the Retrofit endpoints of the Xiaomei feature. These cover tab and goods listings for a
 * store erpCode, video appointments with date and month listings, and a consultation flow under
 * XiaomeiCallVideoRecord. That flow includes page-view logging, IM accounts, queueing, asking,
 * status polling, room entry and members, call state, time checks and comments. onAbort,
 * loginCallBack, cancelAsk, getStatus, isAnswered and isLogin are keyed by a recordId query value.
 * getMasterIm, getRoomMembers and joinRoom are keyed by roomNo. ask and the page-view, queue and
 * time calls are keyed by deptCode. Nothing in the interface ties these calls to an order.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.vip.AnswereBean
import com.evsavik.model.network.domain.response.vip.DateListBean
import com.evsavik.model.network.domain.response.vip.MasterImBean
import com.evsavik.model.network.domain.response.vip.VideoAppointmentListBean
import com.evsavik.model.network.domain.response.xiaomei.AskBean
import com.evsavik.model.network.domain.response.xiaomei.CheckTimeBean
import com.evsavik.model.network.domain.response.xiaomei.ImBean
import com.evsavik.model.network.domain.response.xiaomei.InviteBean
import com.evsavik.model.network.domain.response.xiaomei.IsLoginBean
import com.evsavik.model.network.domain.response.xiaomei.MonthListBean
import com.evsavik.model.network.domain.response.xiaomei.ParamsBean
import com.evsavik.model.network.domain.response.xiaomei.PromsBean
import com.evsavik.model.network.domain.response.xiaomei.ReserveListBean
import com.evsavik.model.network.domain.response.xiaomei.RoomMembersBean
import com.evsavik.model.network.domain.response.xiaomei.StatusBean
import com.evsavik.model.network.domain.response.xiaomei.VRClassBean
import com.evsavik.model.network.domain.response.xiaomei.VRGoodsBean
import com.evsavik.model.network.domain.response.xiaomei.WaitNumsBean

import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit omits null query values, and status in findAppointmentList is the only nullable
 * parameter; every other key is always sent. ask, getPromsEffect and comment are form-encoded
 * POSTs, addVideoAppointment posts a caller-built RequestBody, and the rest are GETs. getTabList,
 * appointmentDateList and findMonthList return bare beans. cancelVideoAppointment, addDeptPv,
 * addGoodsPgaePv, onAbort and comment return a bare BaseBean, and addVideoAppointment returns a
 * MessageBean. The rest are wrapped in BaseResponse, with loginCallBack and cancelAsk wrapping
 * Any, so their payload stays untyped.
 */
interface XiaomeiApi {


    /**
     * 获取分区商品列表
     */
    @GET("xiaomeiTab/getGoodsList.htm")
    fun getGoodsList(@Query("tabId") tabId: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("erpCode") erpCode: String): Observable<BaseResponse<VRGoodsBean>>

    /**
     * 获取门店的分区，提交门店erp编码
     */
    @GET("xiaomeiTab/getTabList.htm")
    fun getTabList(@Query("erpCode") erpCode: String): Observable<VRClassBean>

    /**
     * addVideoAppointment
     */
    @POST("XiaomeiVideoAppointment/addVideoAppointment")
    fun addVideoAppointment(@Body body: RequestBody): Observable<MessageBean>


    /**
     * cancelVideoAppointment
     */
    @GET("XiaomeiVideoAppointment/cancelVideoAppointment/{appointmentId}")
    fun cancelVideoAppointment(
        @Path("appointmentId") appointmentId: String
    ): Observable<BaseBean>

    /**
     * videoAppointmentList
     */
    @GET("XiaomeiVideoAppointment/videoAppointmentList/{deptCode}/{mobile}")
    fun getVideoAppointmentList(
        @Path("deptCode") deptCode: String,
        @Path("mobile") mobile: String,
        @Query("date") date: String
    ): Observable<BaseResponse<VideoAppointmentListBean>>

    /**
     * appointmentDateList takes no parameters and returns a bare DateListBean from the vip
     * response package. VipApi.appointmentDateList uses the same type, though this call goes under
     * the XiaomeiVideoAppointment path.
     */
    @GET("XiaomeiVideoAppointment/appointmentDateList")
    fun appointmentDateList(): Observable<DateListBean>

    /**
     * findMonthList also takes no parameters, and its MonthListBean reply comes back as is, not
     * inside a BaseResponse.
     */
    @GET("XiaomeiVideoAppointment/findMonthList")
    fun findMonthList(): Observable<MonthListBean>

    /**
     * pageNo and pageSize are Ints written through toString, and status may be null, in which case
     * Retrofit leaves it out. findAppointmentList(1, 10, "M", null) requests
     * pageNo=1&pageSize=10&dateMonth=M, while a status of 2 adds status=2 to the query.
     */
    @GET("XiaomeiVideoAppointment/findAppointmentList")
    fun findAppointmentList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("dateMonth") dateMonth: String,
        @Query("status") status: Int?
    ): Observable<BaseResponse<ReserveListBean>>

    /**
     * 小美同学 首页参数
     * @param goodsId 商品id
     */
    @GET("XiaomeiCallVideoRecord/getParams.htm")
    fun getParams(@Query("goodsId") goodsId: String): Observable<BaseResponse<ParamsBean>>


    /**
     * 记录首页pv
     */
    @GET("XiaomeiCallVideoRecord/addDeptPv.htm")
    fun addDeptPv(@Query("deptCode") deptCode: String): Observable<BaseBean>

    /**
     * 记录商品详情pv
     */
    @GET("XiaomeiCallVideoRecord/addGoodsPgaePv.htm")
    fun addGoodsPgaePv(@Query("deptCode") deptCode: String): Observable<BaseBean>

    /**
     * 获取IM账号
     */
    @GET("XiaomeiCallVideoRecord/getImAccount.htm")
    fun getImAccount(): Observable<BaseResponse<ImBean>>

    /**
     * 获取房间中发型师的IM账号
     */
    @GET("XiaomeiCallVideoRecord/getMasterIm.htm")
    fun getMasterIm(@Query("roomNo") recordId: String): Observable<BaseResponse<MasterImBean>>

    /**
     * 离开房间
     */
    @GET("XiaomeiCallVideoRecord/onAbort.htm")
    fun onAbort(@Query("recordId") recordId: String): Observable<BaseBean>

    /**
     * 登录回调
     */
    @GET("XiaomeiCallVideoRecord/loginCallBack.htm")
    fun loginCallBack(@Query("recordId") recordId: String): Observable<BaseResponse<Any>>

    /**
     * 记录咨询记录
     */
    @FormUrlEncoded
    @POST("XiaomeiCallVideoRecord/ask.htm")
    fun ask(@Field("deptCode") deptCode: String, @Field("markGoods") markGoods: String, @Field("tags") tags: String): Observable<BaseResponse<AskBean>>

    /**
     * 获取排队信息
     */
    @GET("XiaomeiCallVideoRecord/waitNums.htm")
    fun waitNums(@Query("deptCode") deptCode: String): Observable<BaseResponse<WaitNumsBean>>

    /**
     * 主动退出咨询
     */
    @GET("XiaomeiCallVideoRecord/cancelAsk.htm")
    fun cancelAsk(@Query("recordId") recordId: String): Observable<BaseResponse<Any>>

    /**
     * 获取咨询状态
     */
    @GET("XiaomeiCallVideoRecord/getStatus.htm")
    fun getStatus(@Query("recordId") recordId: String): Observable<BaseResponse<StatusBean>>


    /**
     * @param erpCode 门店erp编码
     */
    @FormUrlEncoded
    @POST("xiaomeiTab/getPromsEffect.htm")
    fun getPromsEffect(@Field("erpCode") erpCode: String): Observable<BaseResponse<PromsBean>>

    /**
     * 获取房间成员
     */
    @GET("XiaomeiCallVideoRecord/getRoomCustomers.htm")
    fun getRoomMembers(@Query("roomNo") roomNo: String): Observable<BaseResponse<RoomMembersBean>>

    /**
     * 进入房间
     */
    @GET("XiaomeiCallVideoRecord/joinRoom.htm")
    fun joinRoom(@Query("roomNo") roomNo: String): Observable<BaseResponse<InviteBean>>

    /**
     * 视频通话是否已接通
     */
    @GET("XiaomeiCallVideoRecord/isAnswered.htm")
    fun isAnswered(@Query("recordId") recordId: String): Observable<BaseResponse<AnswereBean>>

    /**
     * 验证是否登录成功
     */
    @GET("XiaomeiCallVideoRecord/isLogin.htm")
    fun isLogin(@Query("recordId") recordId: String): Observable<BaseResponse<IsLoginBean>>

    /**
     * 判断时间
     */
    @GET("XiaomeiCallVideoRecord/checkTime.htm")
    fun checkTime(@Query("deptCode") deptCode: String): Observable<BaseResponse<CheckTimeBean>>

    /**
     * 评价
     */
    @FormUrlEncoded
    @POST("XiaomeiCallVideoRecord/comment.htm")
    fun comment(
        @Field("id") id: String,
        @Field("commentServiceAttiScore") commentServiceAttiScore: String,
        @Field("commentServiceSatisfactionScore") commentServiceSatisfactionScore: String,
        @Field("commentServiceDesc") commentServiceDesc: String,
        @Field("commentUserPhone") commentUserPhone: String
    ): Observable<BaseBean>
}
