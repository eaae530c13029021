/*
 * One page of VipOrder entries together with the total page count.
 */
package com.evsavik.model.network.domain.response.vip

data class ListVipOrdersBean(val list: List<VipOrder>, val totalPage: Int)
