package com.evsavik.model.network.domain.response.customeraddress

/**
 * 省市区地址列表
 */
class AddressBean : ArrayList<AddressBeanItem>()
