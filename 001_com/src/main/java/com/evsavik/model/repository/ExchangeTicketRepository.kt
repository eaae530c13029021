/*
 * Exposes ExchangeTicketApi's single ticket-info call and wraps the ExchangeBean stream with
 * buildCustomObservable; because the class also implements the API interface, callers can depend
 * on either type.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ExchangeTicketApi
import com.evsavik.model.network.domain.response.exchangeticket.ExchangeBean

import evsavik.com.framework.network.BaseRepository

import io.reactivex.Observable

class ExchangeTicketRepository : BaseRepository<ExchangeTicketApi>() , ExchangeTicketApi{
    override fun findExchangeTicketVoInfo(): Observable<ExchangeBean> {
        return buildCustomObservable(api.findExchangeTicketVoInfo())
    }
}
