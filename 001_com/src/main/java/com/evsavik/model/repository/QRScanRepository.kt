/*
 * Forwards a scanned code string unchanged to QRScanApi.scan and wraps the BaseResponse<ScanBean>
 * result with buildObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.QRScanApi
import com.evsavik.model.network.domain.response.scan.ScanBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class QRScanRepository : BaseRepository<QRScanApi>(), QRScanApi {

    override fun scan(code: String): Observable<BaseResponse<ScanBean>> {
       return buildObservable(api.scan(code))
    }
}
