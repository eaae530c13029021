/*
 * Sends two ID image strings, an ID number and a real name through the api inherited from
 * BaseRepository, and wraps the BaseBean reply with buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerAuthApi

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

/**
 * 实名认证
 */
class CustomerAuthRepository: BaseRepository<CustomerAuthApi>(),CustomerAuthApi {
    /**
     * All four parameters are Strings and are passed by position, so a swapped order would still
     * compile but send values under the wrong fields.
     */
    override fun add(idImageFront: String, idImageBack: String, idNo: String, realName: String): Observable<BaseBean> {
        return buildCustomObservable(api.add(idImageFront, idImageBack, idNo, realName))
    }

}
