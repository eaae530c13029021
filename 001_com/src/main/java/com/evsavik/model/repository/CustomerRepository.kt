/*
 * Implements CustomerApi by delegating every call to the api inherited from BaseRepository. The
 * calls cover profile fields, the account, prepaid charging and refunds, addresses, coupons,
 * invites and the card. Arguments are forwarded unchanged and in order, and no state is held
 * between calls. BaseResponse results are wrapped with buildObservable, and BaseBean results with
 * buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerApi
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

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

class CustomerRepository : BaseRepository<CustomerApi>(), CustomerApi {
    /**
     * time is a Long forwarded unchanged; this class gives it no meaning.
     */
    override fun center(time: Long): Observable<BaseResponse<UserCenterBean>> {
        return buildObservable(
            api.center(time)
        )
    }

    override fun myAccount(): Observable<BaseResponse<CostomerAccountBean>> {
        return buildObservable(
            api.myAccount()
        )
    }

    /**
     * Each single-field update from here through changeIdCard sends one String and returns
     * BaseBean through buildCustomObservable.
     */
    override fun updateGender(gender: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.updateGender(gender)
        )
    }

    override fun updateBirth(birthday: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.updateBirth(birthday)
        )
    }

    override fun updateNickName(nickName: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.updateNickName(nickName)
        )
    }

    override fun updateRealName(realName: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.updateRealName(realName)
        )
    }

    override fun changeIdCard(idCard: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.changeIdCard(idCard)
        )
    }

    /**
     * The multipart part is built by the caller and handed to api.uploadHeaderPic without change.
     */
    override fun uploadHeaderPic(file: MultipartBody.Part): Observable<BaseResponse<UploadImgBean>> {
        return buildObservable(
            api.uploadHeaderPic(file)
        )
    }

    override fun findPreChargeOperationPage(storeId: String): Observable<BaseResponse<RechargeBean>> {
        return buildObservable(
            api.findPreChargeOperationPage(storeId)
        )
    }

    /**
     * Takes the same promotionId and amount as createPreCharge but returns RechargeSettlementBean.
     * amount stays a String and is not parsed here.
     */
    override fun preChargeSettlement(
        promotionId: String,
        amount: String
    ): Observable<BaseResponse<RechargeSettlementBean>> {
        return buildObservable(
            api.preChargeSettlement(promotionId, amount)
        )
    }

    /**
     * Same arguments as preChargeSettlement, in the same order; only the api call and the response
     * type differ.
     */
    override fun createPreCharge(
        promotionId: String,
        amount: String
    ): Observable<BaseResponse<RechargeCreateBean>> {
        return buildObservable(
            api.createPreCharge(promotionId, amount)
        )
    }

    /**
     * storeId is a String here, followed by paging values forwarded without checks.
     */
    override fun findPreChargeRecord(
        storeId: String,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<RechargeRecordBean>> {
        return buildObservable(
            api.findPreChargeRecord(storeId, pageNo, pageSize)
        )
    }

    /**
     * queryDate is passed as a raw String; no date parsing or format check happens in this class.
     */
    override fun findPreChargeRecordDetail(
        storeId: String,
        queryDate: String
    ): Observable<BaseResponse<RechargeRecordDetailBean>> {
        return buildObservable(
            api.findPreChargeRecordDetail(storeId, queryDate)
        )
    }

    override fun findPreChargeApplyRefundPage(storeId: String, queryDate: String): Observable<BaseResponse<RechargeRefundBean>> {
        return buildObservable(
            api.findPreChargeApplyRefundPage(storeId,queryDate)
        )
    }

    /**
     * The three String arguments must keep the order applyRefundDate, preChargeOrderSns, storeId.
     * A swap still compiles.
     */
    override fun checkApplyRefund(
        applyRefundDate: String,
        preChargeOrderSns: String,
        storeId: String
    ): Observable<BaseResponse<RechargeRefundApplyBean>> {
        return buildObservable(
            api.checkApplyRefund(applyRefundDate, preChargeOrderSns, storeId)
        )
    }

    /**
     * Takes checkApplyRefund's three arguments plus reason, but returns BaseBean, so it uses
     * buildCustomObservable.
     */
    override fun applyRefundConfirm(
        applyRefundDate: String,
        preChargeOrderSns: String,
        storeId: String,
        reason: String
    ): Observable<BaseBean> {
        return buildCustomObservable(
            api.applyRefundConfirm(applyRefundDate, preChargeOrderSns, storeId, reason)
        )
    }

    override fun findRefundDetail(orderSn: String): Observable<BaseResponse<RechargeRefundDetailBean>> {
        return buildObservable(
            api.findRefundDetail(orderSn)
        )
    }

    /**
     * Takes backOrderSn, while findRefundDetail takes orderSn; each is forwarded to its own api
     * call.
     */
    override fun cancelRefund(backOrderSn: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.cancelRefund(backOrderSn)
        )
    }

    override fun findPreChargeStoreList(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<RechargeStoreListBean>> {
        return buildObservable(
            api.findPreChargeStoreList(pageNo, pageSize)
        )
    }

    /**
     * AddressBean comes from the customeraddress response package, but the call still goes through
     * CustomerApi.
     */
    override fun customerAddress(): Observable<BaseResponse<AddressBean>> {
        return buildObservable(
            api.customerAddress()
        )
    }

    /**
     * Takes no arguments; the BaseBean reply is wrapped with buildCustomObservable.
     */
    override fun logOff(): Observable<BaseBean> {
        return buildCustomObservable(
            api.logOff()
        )
    }

    override fun ticketCollectCenterList(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<CouponListBean>> {
        return buildObservable(
            api.ticketCollectCenterList(pageNo, pageSize)
        )

    }

    /**
     * Takes no arguments and returns BaseBean, like logOff.
     */
    override fun publicity(): Observable<BaseBean> {
        return buildCustomObservable(
            api.publicity()
        )
    }

    override fun customerInviteRecordList(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<InviteRecordListBean>> {
        return buildObservable(
            api.customerInviteRecordList(pageNo, pageSize)
        )
    }

    /**
     * Takes no arguments; the CardBean result arrives inside a BaseResponse.
     */
    override fun card(): Observable<BaseResponse<CardBean>> {
        return buildObservable(
            api.card()
        )
    }


}
