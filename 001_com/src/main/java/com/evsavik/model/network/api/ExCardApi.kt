/*
 * Declares one POST to exCard/verifyIdentity.htm with no parameters, answered with a plain
 * BaseBean.
 */
package com.evsavik.model.network.api

import evsavik.com.framework.network.domain.BaseBean

import io.reactivex.Observable

import retrofit2.http.POST

interface ExCardApi {

    /**
     *确认身份
     */
    @POST("exCard/verifyIdentity.htm")
    fun verifyIdentity():Observable<BaseBean>
}
