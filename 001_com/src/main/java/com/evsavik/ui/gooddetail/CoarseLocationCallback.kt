/*
 * Reacts to the result of the location permission request.
 */
package com.evsavik.ui.gooddetail

import com.amap.api.location.AMapLocationClient
import com.hjq.permissions.OnPermissionCallback

class CoarseLocationCallback(
    private val activity: GoodDetailActivity
) : OnPermissionCallback {
    /**
     * On grant, initLocation and getLocation are both encoded as true, and both AMap privacy
     * updates are made before activity.getLocation() starts locating.
     */
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        activity.kv.encode("initLocation", true)
        activity.kv.encode("getLocation", true)
        //隐私合规更新
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        AMapLocationClient.updatePrivacyAgree(activity, true)
        activity.getLocation()
    }

    /**
     * On denial, initLocation is still marked true and getLocation false, and city falls back to
     * "全国". No location request is made.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        activity.kv.encode("initLocation", true)
        activity.kv.encode("getLocation", false)
        activity.kv.encode("city", "全国")
    }
}
