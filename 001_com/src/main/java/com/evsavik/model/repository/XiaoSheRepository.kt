/*
 * Forwards each XiaoSheApi call to the api held by BaseRepository with unchanged arguments. Four
 * of the five calls return BaseResponse wrappers and use buildObservable. ticketList takes no
 * arguments and returns a bare TicketListBean, so it uses buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.XiaoSheApi
import com.evsavik.model.network.domain.response.xiaoshe.BrandInfoBean
import com.evsavik.model.network.domain.response.xiaoshe.CodeInfo
import com.evsavik.model.network.domain.response.xiaoshe.StoreCategoryHotBean
import com.evsavik.model.network.domain.response.xiaoshe.TicketListBean
import com.evsavik.model.network.domain.response.xiaoshe.VRInfoBean
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class XiaoSheRepository : BaseRepository<XiaoSheApi>(), XiaoSheApi {
    override fun storeCategoryHotList(storeId: String): Observable<BaseResponse<StoreCategoryHotBean>> {
        return buildObservable(api!!.storeCategoryHotList(storeId))
    }

    override fun brandInfo(brandId: String): Observable<BaseResponse<BrandInfoBean>> {
        return buildObservable(api!!.brandInfo(brandId))
    }

    override fun ticketList(): Observable<TicketListBean> {
        return buildCustomObservable(api!!.ticketList())
    }

    override fun vrInfo(deptCode: String): Observable<BaseResponse<VRInfoBean>> {
        // The trailing semicolons here and in giftCodeInfo are optional in Kotlin and change
        // nothing.
        return buildObservable(api!!.vrInfo(deptCode));
    }

    override fun giftCodeInfo(sn: String): Observable<BaseResponse<CodeInfo>> {
        return buildObservable(api!!.giftCodeInfo(sn));
    }
}
