/*
 * Forwards purchase requests to PurchaseApi: gap lists and suggested goods by page, rules and data
 * for a goods id, a balance step and the final order submit, plus the lookup and share image of an
 * existing order purchase. Every method passes its arguments through in the same order and returns
 * what buildObservable or buildCustomObservable makes of the api call. The choice between the two
 * follows whether the declared result is wrapped in BaseResponse. No validation, defaults or
 * caching happen here.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.PurchaseApi
import com.evsavik.model.network.domain.response.cart.OrderPayBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.GapOnePurchaseBean
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.OrderPurchaseBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.model.network.domain.response.purchase.PurchaseImageBean
import com.evsavik.model.network.domain.response.purchase.SuggestPurchaseGoodsBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class PurchaseRepository : BaseRepository<PurchaseApi>(), PurchaseApi {

    override fun getPurchaseCompleteSize(goodsId: Int): Observable<CompleteSizeBean> {
        return buildCustomObservable(api.getPurchaseCompleteSize(goodsId))
    }

    override fun findPurchaseGapList(pageNo: Int, pageSize: Int, goodsId: Int): Observable<BaseResponse<PurchaseGapListBean>> {
        return buildObservable(api.findPurchaseGapList(pageNo, pageSize, goodsId))
    }

    override fun findSuggestPurchaseGoods(pageNo: Int, pageSize: Int): Observable<BaseResponse<SuggestPurchaseGoodsBean>> {
        return buildObservable(api.findSuggestPurchaseGoods(pageNo, pageSize))
    }

    override fun getGapOnePurchase(goodsId: Int): Observable<BaseResponse<GapOnePurchaseBean>> {
        return buildObservable(api.getGapOnePurchase(goodsId))
    }

    override fun getRules(goodsId: Int): Observable<BaseBean> {
        return buildCustomObservable(api.getRules(goodsId))
    }


    /**
     * purchaseId, addressId and selfpick may be null and are handed on as null, since the
     * repository substitutes no default.
     */
    override fun purchaseBalance(skuId: Int, goodsNum: Int, purchaseId: String?, addressId: String?, selfpick: String?): Observable<BaseResponse<OrderPayBean>> {
        return buildObservable(api.purchaseBalance(skuId, goodsNum, purchaseId, addressId, selfpick))
    }
    
    /**
     * All fourteen arguments are Strings passed by position, so swapping two of them here or at a
     * call site still compiles but sends values under the wrong names. Keep the order identical to
     * PurchaseApi.submit.
     */
    override fun submit(addressId: String, productIds: String, cartIds: String, couponIds: String, invoiceType: String, invoiceTitle: String, invoiceTaxNo: String, customerRemark: String, cashCoupons: String, exchangeCoupons: String, appreCoupons: String, capitalCoupons: String, selfPick: String, purchaseId: String): Observable<BaseResponse<PayBean>> {
        return buildObservable(api.submit(addressId, productIds, cartIds, couponIds, invoiceType, invoiceTitle, invoiceTaxNo, customerRemark, cashCoupons, exchangeCoupons, appreCoupons, capitalCoupons, selfPick, purchaseId))
    }

    /**
     * A null orderPurchaseId is forwarded as null along with goodsId, and how that is treated is
     * decided outside this class.
     */
    override fun getGoodsPurchaseData(goodsId: Int, orderPurchaseId: Int?): Observable<BaseResponse<GoodsPurchaseDataBean>> {
        return buildObservable(api.getGoodsPurchaseData(goodsId, orderPurchaseId))
    }

    override fun getOrderPurchaseById(orderPurchaseId: Int?): Observable<BaseResponse<OrderPurchaseBean>> {
        return buildObservable(api.getOrderPurchaseById(orderPurchaseId))
    }

    override fun purchaseShareImage(orderPurchaseId: Int?): Observable<PurchaseImageBean> {
        return buildCustomObservable(api.purchaseShareImage(orderPurchaseId))
    }
}
