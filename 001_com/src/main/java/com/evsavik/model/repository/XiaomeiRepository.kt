/*
 * Forwards every XiaomeiApi call to the api instance held by BaseRepository, leaving arguments
 * untouched and keeping no state of its own. The declared result decides the helper: BaseResponse
 * wrappers go through buildObservable, including the untyped BaseResponse<Any> from cancelAsk and
 * loginCallBack. Bare beans such as BaseBean, MessageBean, DateListBean, MonthListBean and
 * VRClassBean go through buildCustomObservable. Many calls take a recordId or deptCode, but
 * nothing here links or orders them, so any sequence is up to the caller.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.XiaomeiApi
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
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import evsavik.com.framework.network.domain.MessageBean
import io.reactivex.Observable
import okhttp3.RequestBody

class XiaomeiRepository : BaseRepository<XiaomeiApi>(), XiaomeiApi {
    override fun ask(deptCode: String, markGoods: String, tags: String): Observable<BaseResponse<AskBean>> {
        return buildObservable(api!!.ask(deptCode, markGoods, tags))
    }

    override fun getImAccount(): Observable<BaseResponse<ImBean>> {
        return buildObservable(api!!.getImAccount())
    }

    override fun waitNums(deptCode: String): Observable<BaseResponse<WaitNumsBean>> {
        return buildObservable(api!!.waitNums(deptCode))
    }

    /**
     * The payload type is Any, so subscribers get the BaseResponse envelope but no typed data; the
     * same holds for loginCallBack.
     */
    override fun cancelAsk(recordId: String): Observable<BaseResponse<Any>> {
        return buildObservable(api!!.cancelAsk(recordId))
    }

    override fun loginCallBack(recordId: String): Observable<BaseResponse<Any>> {
        return buildObservable(api!!.loginCallBack(recordId))
    }

    override fun getRoomMembers(roomNo: String): Observable<BaseResponse<RoomMembersBean>> {
        return buildObservable(api!!.getRoomMembers(roomNo))
    }

    override fun joinRoom(roomNo: String): Observable<BaseResponse<InviteBean>> {
        return buildObservable(api!!.joinRoom(roomNo))
    }

    /**
     * Returns a bare BaseBean rather than a BaseResponse, so it takes the buildCustomObservable
     * path, like addDeptPv and addGoodsPgaePv.
     */
    override fun onAbort(recordId: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.onAbort(recordId))
    }

    /**
     * Despite sharing its name with VipCustomerRepository.getParams, this one takes a goodsId and
     * returns the xiaomei ParamsBean.
     */
    override fun getParams(goodsId: String): Observable<BaseResponse<ParamsBean>> {
        return buildObservable(api!!.getParams(goodsId))
    }

    /**
     * Here checkTime needs a deptCode, and its xiaomei CheckTimeBean arrives inside a
     * BaseResponse, so buildObservable is used. The vip version takes no argument and uses
     * buildCustomObservable.
     */
    override fun checkTime(deptCode: String): Observable<BaseResponse<CheckTimeBean>> {
        return buildObservable(api!!.checkTime(deptCode))
    }

    override fun addDeptPv(deptCode: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.addDeptPv(deptCode))
    }

    override fun addGoodsPgaePv(deptCode: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.addGoodsPgaePv(deptCode))
    }

    override fun isAnswered(recordId: String): Observable<BaseResponse<AnswereBean>> {
        return buildObservable(api!!.isAnswered(recordId))
    }

    override fun getMasterIm(recordId: String): Observable<BaseResponse<MasterImBean>> {
        return buildObservable(api!!.getMasterIm(recordId))
    }

    /**
     * All five comment fields, including both scores, are strings and are forwarded unconverted,
     * so no numeric range is checked for the scores here.
     */
    override fun comment(id: String, commentServiceAttiScore: String, commentServiceSatisfactionScore: String, commentServiceDesc: String, commentUserPhone: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.comment(id, commentServiceAttiScore, commentServiceSatisfactionScore, commentServiceDesc, commentUserPhone))
    }

    override fun isLogin(recordId: String): Observable<BaseResponse<IsLoginBean>> {
        return buildObservable(api!!.isLogin(recordId))
    }

    override fun getStatus(recordId: String): Observable<BaseResponse<StatusBean>> {
        return buildObservable(api!!.getStatus(recordId))
    }

    override fun appointmentDateList(): Observable<DateListBean> {
        return buildCustomObservable(api!!.appointmentDateList())
    }

    /**
     * Compared with VipCustomerRepository, this list is keyed by deptCode instead of
     * serviceGroupId and customerId; mobile and date are forwarded the same way.
     */
    override fun getVideoAppointmentList(deptCode: String, mobile: String, date: String): Observable<BaseResponse<VideoAppointmentListBean>> {
        return buildObservable(api!!.getVideoAppointmentList(deptCode, mobile, date))
    }

    override fun cancelVideoAppointment(appointmentId: String): Observable<BaseBean> {
        return buildCustomObservable(api!!.cancelVideoAppointment(appointmentId))
    }

    override fun addVideoAppointment(body: RequestBody): Observable<MessageBean> {
        return buildCustomObservable(api!!.addVideoAppointment(body))
    }

    override fun findMonthList(): Observable<MonthListBean> {
        return buildCustomObservable(api!!.findMonthList())
    }

    /**
     * pageNo and pageSize are Ints here, and status is nullable. A null status is passed straight
     * to the api, and no default is filled in at this layer.
     */
    override fun findAppointmentList(pageNo: Int, pageSize: Int, dateMonth: String, status: Int?): Observable<BaseResponse<ReserveListBean>> {
        return buildObservable(api!!.findAppointmentList(pageNo, pageSize, dateMonth, status))
    }

    override fun getTabList(erpCode: String): Observable<VRClassBean> {
        return buildCustomObservable(api!!.getTabList(erpCode))
    }

    /**
     * tabId and erpCode are strings while the paging values are Ints; erpCode is the same key that
     * getTabList and getPromsEffect take.
     */
    override fun getGoodsList(tabId: String, pageNo: Int, pageSize: Int, erpCode: String): Observable<BaseResponse<VRGoodsBean>> {
        return buildObservable(api!!.getGoodsList(tabId, pageNo, pageSize, erpCode))
    }

    override fun getPromsEffect(erpCode: String): Observable<BaseResponse<PromsBean>> {
        return buildObservable(api!!.getPromsEffect(erpCode))
    }

}
