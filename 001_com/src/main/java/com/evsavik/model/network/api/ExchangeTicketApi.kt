/*
 * Declares one GET for the customer's exchange tickets, parsed directly into ExchangeBean with no
 * BaseResponse wrapper.
 */
package com.evsavik.model.network.api

import com.evsavik.model.network.domain.response.exchangeticket.ExchangeBean

import io.reactivex.Observable

import retrofit2.http.GET

interface ExchangeTicketApi {
    /**
     * 我的电子券地址
     */
    @GET("exchangeTicket/findExchangeTicketVoInfo.htm")
    fun findExchangeTicketVoInfo(): Observable<ExchangeBean>
}
