/*
 * Implements CustomerCardApi by handing each call to the api property inherited from
 * BaseRepository. Every argument passes through unchanged, in declared order. The class keeps no
 * state between calls and does no validation. Calls whose api result is a BaseResponse<T> are
 * wrapped with buildObservable. Calls returning BaseBean, BaseBooleanBean or a bean type of their
 * own use buildCustomObservable. A new method should pick its wrapper by its return type in the
 * same way.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerCardApi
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

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseBooleanBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

/**
 * 客户卡相关网络接口
 */
class CustomerCardRepository : BaseRepository<CustomerCardApi>(), CustomerCardApi {
    /**
     * storeId is an Int here, while bindCard and add take it as a String; each is forwarded
     * without any conversion.
     */
    override fun showCard(
        storeId: Int
    ): Observable<BaseResponse<ShowCardBean>> {
        return buildObservable(
            api.showCard(storeId)
        )
    }

    /**
     * The ten String arguments are passed to api.bindCard by position. Because they all share one
     * type, reordering them still compiles but sends, for example, birthday where sex is expected.
     */
    override fun bindCard(
        cardId: String,
        cardCode: String,
        cardTypeName: String,
        storeId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ): Observable<BaseResponse<BindCardBean>> {
        return buildObservable(
            api.bindCard(
                cardId,
                cardCode,
                cardTypeName,
                storeId,
                memberName,
                sex,
                birthday,
                identityId,
                province,
                contactAddress
            )
        )
    }

    /**
     * Takes the member fields that bindCard also sends, keyed by customerCardId instead of card
     * data. The reply type is BaseBean, so buildCustomObservable wraps it.
     */
    override fun updateMemberInfo(
        customerCardId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ): Observable<BaseBean> {
        return buildCustomObservable(
            api.updateMemberInfo(
                customerCardId,
                memberName,
                sex,
                birthday,
                identityId,
                province,
                contactAddress
            )
        )
    }

    /**
     * pageNo and pageSize are forwarded as given; a zero or negative value is not rejected or
     * corrected here.
     */
    override fun myStore(
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<StoreCardListBean>> {
        return buildObservable(
            api.myStore(
                pageNo, pageSize
            )
        )

    }

    /**
     * Takes the same member fields as updateMemberInfo, but with a storeId in place of
     * customerCardId. It returns the same BindCardBean response type as bindCard.
     */
    override fun add(
        storeId: String,
        memberName: String,
        sex: String,
        birthday: String,
        identityId: String,
        province: String,
        contactAddress: String
    ): Observable<BaseResponse<BindCardBean>> {
        return buildObservable(
            api.add(
                storeId,
                memberName,
                sex,
                birthday,
                identityId,
                province,
                contactAddress
            )
        )

    }

    /**
     * Unlike qrCode, no customerCardId is passed, so nothing here selects a card for this request.
     */
    override fun matroQrCode(): Observable<BaseResponse<QrcodeBean>> {
        return buildObservable(
            api.matroQrCode()
        )
    }

    /**
     * customerCardId is nullable only in this method. A null value is passed to api.integral as
     * is, with no default put in its place.
     */
    override fun integral(customerCardId: String?): Observable<BaseResponse<IntegralBean>> {
        return buildObservable(
            api.integral(customerCardId)
        )
    }

    /**
     * Paging values follow customerCardId and are forwarded without range checks.
     */
    override fun records(
        customerCardId: String,
        pageNo: Int,
        pageSize: Int
    ): Observable<BaseResponse<RecordBean>> {
        return buildObservable(
            api.records(customerCardId, pageNo, pageSize)
        )
    }

    /**
     * recordIds is one String handed over untouched. The repository neither splits nor checks it,
     * so the caller must build it in whatever form api.deleteRecords expects.
     */
    override fun deleteRecords(customerCardId: String, recordIds: String): Observable<BaseBean> {
        return buildCustomObservable(
            api.deleteRecords(customerCardId, recordIds)
        )
    }

    /**
     * The page index is named page rather than pageNo. GiftBean comes back directly rather than
     * inside a BaseResponse, which is why buildCustomObservable is used.
     */
    override fun giftList(giftType: String, page: Int, pageSize: Int): Observable<GiftBean> {
        return buildCustomObservable(
            api.giftList(giftType, page, pageSize)
        )
    }

    /**
     * Returns ExchangeRecordBean directly, so it goes through buildCustomObservable like giftList.
     */
    override fun giftRecordList(
        customerCardId: String,
        page: Int,
        pageSize: Int
    ): Observable<ExchangeRecordBean> {
        return buildCustomObservable(
            api.giftRecordList(customerCardId, page, pageSize)
        )

    }

    override fun findMemberInfo(customerCardId: String): Observable<BaseResponse<MemberInfoBean>> {
        return buildObservable(
            api.findMemberInfo(customerCardId)
        )
    }

    /**
     * customerCardId and giftId are both Strings; their order must match api.exchange.
     */
    override fun exchange(
        customerCardId: String,
        giftId: String
    ): Observable<BaseResponse<ExchangeResultBean>> {
        return buildObservable(
            api.exchange(customerCardId, giftId)
        )
    }

    /**
     * This is the only method here returning BaseBooleanBean. Like the other non-BaseResponse
     * types, it is wrapped with buildCustomObservable.
     */
    override fun bindValidate(): Observable<BaseBooleanBean> {
        return buildCustomObservable(
            api.bindValidate()
        )
    }

    override fun coupons(customerCardId: String): Observable<BaseResponse<CouponBean>> {
        return buildObservable(
            api.coupons(customerCardId)
        )
    }

    /**
     * The result type is OfflineCodeBean inside a BaseResponse, so buildObservable applies.
     */
    override fun qrCode(customerCardId: String): Observable<BaseResponse<OfflineCodeBean>> {
        return buildObservable(
            api.qrCode(customerCardId)
        )
    }

    /**
     * OffineCoupon is returned directly rather than inside a BaseResponse, so the call uses
     * buildCustomObservable.
     */
    override fun findCouponListFromMatro(customerCardId: String): Observable<OffineCoupon> {
        return buildCustomObservable(
            api.findCouponListFromMatro(customerCardId)
        )
    }


    /**
     * ruleId follows customerCardId, and both are Strings, so their order must stay as
     * api.fetchCouponFromMatro declares it.
     */
    override fun fetchCouponFromMatro(
        customerCardId: String,
        ruleId: String
    ): Observable<FetchCouponBean> {
        return buildCustomObservable(
            api.fetchCouponFromMatro(customerCardId,ruleId)
        )
    }

    override fun prestorageInit(customerCardId: String): Observable<BaseResponse<PrestorageInitBean>> {
        return buildObservable(
            api.prestorageInit(customerCardId)
        )

    }

    /**
     * channelId is forwarded with customerCardId. The same pair is also taken by
     * prestorageCashPrestorage and prestorageSubmitprestorage.
     */
    override fun prestorageRules(
        customerCardId: String,
        channelId: String
    ): Observable<BaseResponse<PrestorageRulesBean>> {
        return buildObservable(
            api.prestorageRules(customerCardId, channelId)
        )
    }

    /**
     * amount is a String forwarded as is. No numeric parsing or range check happens here, so its
     * formatting is up to the caller.
     */
    override fun prestorageCashPrestorage(
        customerCardId: String,
        channelId: String,
        amount: String
    ): Observable<BaseResponse<PrestoreCashBean>> {
        return buildObservable(
            api.prestorageCashPrestorage(customerCardId, channelId, amount)
        )
    }

    /**
     * Takes the same three arguments as prestorageCashPrestorage plus a type string. It returns
     * PrestorageSubmitBean directly instead of a BaseResponse.
     */
    override fun prestorageSubmitprestorage(
        customerCardId: String,
        channelId: String,
        amount: String,
        type: String
    ): Observable<PrestorageSubmitBean> {
        return buildCustomObservable(
            api.prestorageSubmitprestorage(customerCardId, channelId, amount, type)
        )
    }


    /**
     * Like giftList, it uses page for the index and returns its bean type unwrapped.
     */
    override fun cashHistory(
        customerCardId: String,
        page: Int,
        pageSize: Int
    ): Observable<CashHistoryBean> {
        return buildCustomObservable(
            api.cashHistory(customerCardId, page, pageSize)
        )
    }

}
