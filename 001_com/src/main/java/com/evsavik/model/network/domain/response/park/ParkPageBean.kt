/*
 * Holds one page of ListBean items, its paging counts and a list of ParkListBean entries.
 */
package com.evsavik.model.network.domain.response.park

data class ParkPageBean(val currPage: Int,
                        val list: List<ListBean>,
                        val parkLots: List<ParkListBean>,
                        val pageSize: Int,
                        val totalCount: Int,
                        val totalPage: Int)
