/*
 * Views and adds comments by forwarding every argument unchanged to the inherited CommentApi
 * instance, wrapping both replies with buildObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CommentApi
import com.evsavik.model.network.domain.response.comment.CommentBean
import com.evsavik.model.network.domain.response.comment.CommentResult

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CommentRepository : BaseRepository<CommentApi>(), CommentApi {
    override fun view(commentId: String): Observable<BaseResponse<CommentBean>> {
        return buildObservable(api.view(commentId))
    }

    /**
     * The six Strings, including all three scores, go to api.add in declared order. Any numeric
     * check on the scores must happen before this call.
     */
    override fun add(orderItemsId: String, isAnon: String, content: String, score: String, logisticsScore: String, storeServiceScore: String): Observable<BaseResponse<CommentResult>> {
        return buildObservable(api.add(orderItemsId, isAnon, content, score, logisticsScore, storeServiceScore))
    }
}
