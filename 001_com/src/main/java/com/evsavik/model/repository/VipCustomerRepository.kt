/*
 * Adapts each VipApi call for callers by delegating to the api instance supplied by
 * VipBaseRepository and passing every argument through unchanged. Calls whose declared result is a
 * BaseResponse wrapper go through buildObservable, while those returning BaseBean, MessageBean or
 * a bare bean go through buildCustomObservable, so the return type alone decides which helper
 * applies. Because the class also implements VipApi, it can stand in wherever that interface is
 * expected. No state is kept here and no call order is enforced.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.VipApi
import com.evsavik.model.network.domain.response.vip.CheckTimeBean
import com.evsavik.model.network.domain.response.vip.DateListBean
import com.evsavik.model.network.domain.response.vip.ParamsBean
import com.evsavik.model.network.domain.response.vip.RegisterVipBean
import com.evsavik.model.network.domain.response.vip.ServiceInfoBean
import com.evsavik.model.network.domain.response.vip.VideoAppointmentListBean
import com.evsavik.model.network.domain.response.vip.VipTokenBean
import evsavik.com.framework.network.VipBaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.Observable
import okhttp3.RequestBody

/**
 *微客服聊天相关仓库
 */
class VipCustomerRepository : VipBaseRepository<VipApi>(), VipApi {
    override fun register(body: RequestBody): Observable<BaseResponse<RegisterVipBean>> {
        // The api!! assertion throws NullPointerException if api is still null, so api must be set
        // before any method here is called.
        return buildObservable(api!!.register(body))
    }

    override fun leave(recordId: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.leave(recordId))
    }

    override fun answer(recordId: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.answer(recordId))
    }

    override fun comment(recordId: String, body: RequestBody): Observable<BaseBean> {
        return buildCustomObservable(api!!.comment(recordId, body))
    }

    override fun serviceInfo(imUsername: String): Observable<BaseResponse<ServiceInfoBean>> {
        return buildObservable(api!!.serviceInfo(imUsername))
    }

    override fun getRtmToken(userId: String): Observable<BaseResponse<VipTokenBean>> {
        return buildObservable(api!!.getRtmToken(userId))
    }

    override fun addMessage(body: RequestBody): Observable<BaseBean> {
        return buildCustomObservable(api!!.addMessage(body))
    }

    override fun getVideoAppointmentList(serviceGroupId: String, customerId: String, mobile: String, date: String): Observable<BaseResponse<VideoAppointmentListBean>> {
        return buildObservable(api!!.getVideoAppointmentList(serviceGroupId, customerId, mobile, date))
    }

    override fun cancelVideoAppointment(appointmentId: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.cancelVideoAppointment(appointmentId))
    }

    override fun addVideoAppointment(body: RequestBody): Observable<MessageBean> {
        return buildCustomObservable(api!!.addVideoAppointment(body))
    }

    override fun getParams(deptId: String): Observable<BaseResponse<ParamsBean>> {
        return buildObservable(api!!.getParams((deptId)))
    }

    /**
     * Unlike the Xiaomei variant, this is the vip CheckTimeBean, and it comes back without a
     * BaseResponse wrapper, so it takes the buildCustomObservable path.
     */
    override fun checkTime(): Observable<CheckTimeBean> {
        return buildCustomObservable(api!!.checkTime())
    }

    override fun appointmentDateList(): Observable<DateListBean> {
        return buildCustomObservable(api!!.appointmentDateList())
    }

}
