/*
 * Groups a status code, user details, a PageBean and a list of worker names.
 */
package com.evsavik.model.network.domain.response.park

data class ParkManageBean(val status: Int,
                          val username: String,
                          val headPic: String,
                          val phone: String,
                          val page: PageBean,
                          val workerNames: List<String>)
