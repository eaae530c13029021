/*
 * Implements ExCardApi with one argument-free call to the inherited api, wrapping its BaseBean
 * reply with buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ExCardApi

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

class ExCardRepository : BaseRepository<ExCardApi>(), ExCardApi {

    override fun verifyIdentity(): Observable<BaseBean> {
        return buildCustomObservable(api.verifyIdentity())
    }
}
