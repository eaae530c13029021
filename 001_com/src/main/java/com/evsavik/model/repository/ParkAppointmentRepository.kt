/*
 * Forwards parking-reservation calls (plate lookup, confirming and cancelling a reservation, and a
 * paged reservation list) to the matching ParkAppointmentApi methods, with the same arguments in
 * the same order. BaseResponse results go through buildObservable, while the confirm and cancel
 * calls return BaseBean and use buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.ParkAppointmentApi
import com.evsavik.model.network.domain.response.parkappointment.ParkReserveBean
import com.evsavik.model.network.domain.response.parkappointment.PlateInfo
import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse
import io.reactivex.Observable

class ParkAppointmentRepository : BaseRepository<ParkAppointmentApi>(), ParkAppointmentApi {
    override fun info(plateNo: String): Observable<BaseResponse<PlateInfo>> {
        return buildObservable(api.info(plateNo))
    }

    override fun confirmAppoint(plateNo: String, parkingPlaceNo: String): Observable<BaseBean> {
        return buildCustomObservable(api.confirmAppoint(plateNo, parkingPlaceNo))
    }

    override fun cancelAppoint(plateNo: String, parkingPlaceNo: String): Observable<BaseBean> {
        return buildCustomObservable(api.cancelAppoint(plateNo, parkingPlaceNo))
    }

    /**
     * The paging values arrive here as strings and are handed on without parsing or range checks,
     * so any numeric validation is left to the caller.
     */
    override fun findList(pageNo: String, pageSize: String, searchDate: String): Observable<BaseResponse<ParkReserveBean>> {
        return buildObservable(api.findList(pageNo, pageSize, searchDate))
    }


}
