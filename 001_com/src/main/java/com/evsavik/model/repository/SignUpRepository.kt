/*
 * Fetches a page of the user's sign-up records by passing pageNo and pageSize straight to
 * SignUpApi.mySignUp, wrapped by buildObservable, with no paging checks here.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.SignUpApi
import com.evsavik.model.network.domain.response.signup.QuestionOrderBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class SignUpRepository : BaseRepository<SignUpApi>(), SignUpApi {

    override fun mySignUp(pageNo: Int, pageSize: Int): Observable<BaseResponse<QuestionOrderBean>> {
        return buildObservable(api.mySignUp(pageNo, pageSize))
    }
}
