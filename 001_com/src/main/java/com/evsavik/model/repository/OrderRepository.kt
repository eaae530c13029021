/*
 * Routes order operations to OrderApi: submission, listing, detail, delivery-code and tracking
 * lookups, purchase orders, and the sn-keyed delete, cancel, buy-again, receipt and invoice calls.
 * Every method forwards its arguments unchanged and in order. Queries returning BaseResponse<T>
 * use buildObservable, and the four actions returning BaseBean use buildCustomObservable. The
 * class holds no state of its own, so the calls are independent of each other.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.OrderApi
import com.evsavik.model.network.domain.response.order.DeliveryCodeInfoBean
import com.evsavik.model.network.domain.response.order.ExpressDetailBean
import com.evsavik.model.network.domain.response.order.InvoiceBean
import com.evsavik.model.network.domain.response.order.OrderDetailBean
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.model.network.domain.response.order.PayBean
import com.evsavik.model.network.domain.response.order.PurchaseOrderBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class OrderRepository : BaseRepository<OrderApi>(), OrderApi {

    /**
     * All 20 parameters are non-null Strings forwarded by position. Flags, amounts and id lists
     * must therefore already be encoded as text by the caller. A swapped pair of arguments would
     * compile without error, so the order here must match the API interface exactly.
     */
    override fun submit(
    		addressId: String,
				productIds: String,
				cartIds: String,
				couponIds: String,
				invoiceType: String,
				invoiceTitle: String,
				invoiceTaxNo: String,
				customerRemark: String,
				cashCoupons: String,
				exchangeCoupons: String,
				appreCoupons: String,
				capitalCoupons: String,
				selfPick: String,
				isPresale: String,
				usePlateformCoupon: String,
				useCommissionAmo: String,
				msgDigest: String,
				isInsure: String,
				integralChangeDisAmount: String,
				consumeDisAmount: String): Observable<BaseResponse<PayBean>> {
        return buildObservable( api.submit(addressId,productIds,cartIds,couponIds,invoiceType,invoiceTitle,invoiceTaxNo,customerRemark,cashCoupons,exchangeCoupons,appreCoupons,capitalCoupons,selfPick,isPresale,usePlateformCoupon,useCommissionAmo,msgDigest,isInsure,integralChangeDisAmount,consumeDisAmount))
    }

    /**
     * Only status is nullable, so a null status reaches the API unchanged. keyWord and the two
     * date strings cannot be null, though the type still allows them to be empty.
     */
    override fun list(
			pageNo: Int,
			pageSize: Int,
			status: String?,
			keyWord: String,
			startDate: String,
			endDate: String,
			evaluateFlag: String
	): Observable<BaseResponse<OrderListBean>> {
        return buildObservable(api.list(pageNo,pageSize,status,keyWord,startDate,endDate,evaluateFlag))
    }

    override fun detail(sn: String): Observable<BaseResponse<OrderDetailBean>> {
        return buildObservable(api.detail(sn))
    }

    /**
     * Takes orderId rather than sn, unlike detail and the action calls below.
     */
    override fun scanDeliveryCodeInfo(orderId: String): Observable<BaseResponse<DeliveryCodeInfoBean>> {
        return buildObservable(api.scanDeliveryCodeInfo(orderId))
    }

    /**
     * The three tracking values are forwarded as Strings in the order trackingNo, shipperCode,
     * shippingPhone, with no formatting of the phone number.
     */
    override fun getTracking(trackingNo: String, shipperCode: String, shippingPhone: String): Observable<BaseResponse<ExpressDetailBean>> {
        return buildObservable(api.getTracking(trackingNo,shipperCode,shippingPhone))
    }

    /**
     * status and purchaseComplete are non-null Strings here, unlike the nullable status in list.
     */
    override fun purchaseOrderList(pageNo: Int, pageSize: Int, status: String, purchaseComplete: String): Observable<BaseResponse<PurchaseOrderBean>> {
        return buildObservable(api.purchaseOrderList(pageNo,pageSize,status,purchaseComplete))
    }

    /**
     * delete, cancelOrder, buyAgain and confirmReceipt share one shape: an order sn goes in, and a
     * bare BaseBean comes out through buildCustomObservable.
     */
    override fun delete(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api.delete(sn))
    }

    override fun cancelOrder(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api.cancelOrder(sn))
    }

    override fun buyAgain(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api.buyAgain(sn))
    }

    override fun confirmReceipt(sn: String): Observable<BaseBean> {
        return buildCustomObservable(api.confirmReceipt(sn))
    }

	/**
	 * invoiceDetail is keyed by sn like detail and returns a BaseResponse, so it uses
	 * buildObservable.
	 */
	override fun invoiceDetail(sn: String): Observable<BaseResponse<InvoiceBean>> {
		return buildObservable(api.invoiceDetail(sn))
	}
}
