/*
 * Forwards address list, detail, delete and save requests to the inherited CustomerAddressApi
 * instance. list and detail return BaseResponse and use buildObservable, while delete and save
 * return BaseBean and use buildCustomObservable.
 */
package com.evsavik.model.repository

import com.evsavik.model.network.api.CustomerAddressApi
import com.evsavik.model.network.domain.response.customeraddress.AddressDetailBean
import com.evsavik.model.network.domain.response.customeraddress.RecevingAddressListBean

import evsavik.com.framework.network.BaseRepository
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.BaseResponse

import io.reactivex.Observable

class CustomerAddressRepository : BaseRepository<CustomerAddressApi>(), CustomerAddressApi {
    override fun list(): Observable<BaseResponse<RecevingAddressListBean>> {
        return buildObservable(api.list())
    }

    override fun delete(ids: String): Observable<BaseBean> {
        return buildCustomObservable(api.delete(ids))
    }

    override fun detail(addressId: String): Observable<BaseResponse<AddressDetailBean>> {
        return buildObservable(api.detail(addressId))
    }

    /**
     * All seven values, isDefault included, are Strings forwarded positionally, so a swapped pair
     * compiles and reaches the api unnoticed.
     */
    override fun save(id: String, customerId: String, receiverName: String, address: String, receiverPhone: String, areaId: String, isDefault: String): Observable<BaseBean> {
        return buildCustomObservable(api.save(id, customerId, receiverName, address, receiverPhone, areaId, isDefault))
    }
}
