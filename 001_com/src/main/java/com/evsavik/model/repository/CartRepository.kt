/*
 * Sends cart and checkout requests by forwarding every argument unchanged to the matching CartApi
 * call on the inherited api instance. The class implements CartApi too, so it can be injected
 * wherever the interface is used. Calls typed BaseResponse go through buildObservable.
 * updateCartNum, del, addGoodsFollow and balanceAgainStores return their bean or BaseBean directly
 * and use buildCustomObservable. The methods share no state besides api and call none of each
 * other.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CartApi
import com.evsavik.model.network.domain.response.cart.AddLiveCart
import com.evsavik.model.network.domain.response.cart.AddToCartBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresAllBean
import com.evsavik.model.network.domain.response.cart.BalanceAgainStoresBean
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.OrderPayBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

class CartRepository : BaseRepository<CartApi>(), CartApi {
    /**
     * add2Cart and buyNow take the same three arguments but return different result types, while
     * reserveNow omits pushUserId.
     */
    override fun add2Cart(skuId: Int, goodsNum: Int, pushUserId: String): Observable<BaseResponse<AddToCartBean>> {
        return buildObservable(api.add2Cart(skuId, goodsNum, pushUserId))
    }

    override fun buyNow(skuId: Int, goodsNum: Int, pushUserId: String): Observable<BaseResponse<OrderPayBean>> {
        return buildObservable(api.buyNow(skuId, goodsNum, pushUserId))
    }

    override fun reserveNow(skuId: Int, goodsNum: Int): Observable<BaseResponse<OrderPayBean>> {
        return buildObservable(api.reserveNow(skuId, goodsNum))
    }

    override fun cartList(time: Long): Observable<BaseResponse<CartListBean>> {
        return buildObservable(api.cartList(time))
    }

    override fun updateCartNum(cartId: Int, goodsNum: Int):
            Observable<BaseBean> {
        return buildCustomObservable(api.updateCartNum(cartId, goodsNum))
    }

    /**
     * cartId is a String here but an Int in updateCartNum, so callers must pass it in the form
     * each api call declares.
     */
    override fun del(cartId: String): Observable<BaseBean> {
        return buildCustomObservable(api.del(cartId))
    }

    override fun addGoodsFollow(goodsIds: String, cartId: String): Observable<BaseBean> {
        return buildCustomObservable(api.addGoodsFollow(goodsIds, cartId))
    }

    override fun balance(cartIds: String): Observable<BaseResponse<OrderPayBean>> {
        return buildObservable(api.balance(cartIds))
    }

    /**
     * Nine Strings are forwarded positionally. The last is integralChangeDisAmount here, whereas
     * balanceAgainStores ends with consumeDisAmount, so the two signatures look alike but are not
     * interchangeable.
     */
    override fun balanceAgain(addressId: String, productIds: String, exchangeCoupons: String, cashCoupons: String, couponIds: String, appreCoupons: String, capitalCoupons: String, selfPick: String, integralChangeDisAmount: String): Observable<BaseResponse<BalanceAgainBean>> {
        return buildObservable(api.balanceAgain(addressId, productIds, exchangeCoupons, cashCoupons, couponIds, appreCoupons, capitalCoupons, selfPick, integralChangeDisAmount))
    }

    override fun balanceAgainStores(
        addressId: String,
        productIds: String,
        exchangeCoupons: String,
        cashCoupons: String,
        couponIds: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        consumeDisAmount: String
    ): Observable<BalanceAgainStoresBean> {
        // The declared result is a BalanceAgainStoresBean rather than a BaseResponse, which is why
        // this sibling of balanceAgain uses buildCustomObservable.
        return buildCustomObservable(api.balanceAgainStores(
            addressId,
            productIds,
            exchangeCoupons,
            cashCoupons,
            couponIds,
            appreCoupons,
            capitalCoupons,
            selfPick,
            consumeDisAmount
        ))
    }

    /**
     * Takes the eight leading parameters shared with balanceAgain, then adds usePlateformCoupon,
     * useCommissionAmo and isInsure. It also carries both integralChangeDisAmount and
     * consumeDisAmount. All thirteen are Strings, so ordering mistakes are not caught by the
     * compiler.
     */
    override fun balanceAgainAll(
        addressId: String,
        productIds: String,
        exchangeCoupons: String,
        cashCoupons: String,
        couponIds: String,
        appreCoupons: String,
        capitalCoupons: String,
        selfPick: String,
        usePlateformCoupon: String,
        useCommissionAmo: String,
        isInsure: String,
        integralChangeDisAmount: String,
        consumeDisAmount: String
    ): Observable<BaseResponse<BalanceAgainStoresAllBean>> {
        return buildObservable(
            api.balanceAgainAll(
                addressId,
                productIds,
                exchangeCoupons,
                cashCoupons,
                couponIds,
                appreCoupons,
                capitalCoupons,
                selfPick,
                usePlateformCoupon,
                useCommissionAmo,
                isInsure,
                integralChangeDisAmount,
                consumeDisAmount
            )
        )
    }

    /**
     * Both RequestBody methods pass the body through as given; serialising it is the caller's job.
     */
    override fun addBatch(body: RequestBody): Observable<BaseResponse<AddLiveCart>> {
        return buildObservable(api.addBatch(body))
    }

    override fun balanceNow(body: RequestBody): Observable<BaseResponse<OrderPayBean>> {
        return buildObservable(api.balanceNow(body))
    }
}
