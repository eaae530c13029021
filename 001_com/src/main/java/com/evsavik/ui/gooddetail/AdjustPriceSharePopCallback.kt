/*
 * Handles a tap in the share popup on the adjusted-price view by sharing the activity's current
 * title, description, image and link through WXShareUtils.sharePicByFile.
 */
package com.evsavik.ui.gooddetail

import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.wxapi.utils.WXShareUtils

class AdjustPriceSharePopCallback(
    private val activity: GoodDetailActivity
) : QMUISharePop.SharePopViewCB {
    override fun callback(position: Int) {
        // Position 0 passes 0 as the last argument, and every other position passes 1, so a popup
        // with more than two entries maps all extra entries to 1.
        if (position == 0) {
            WXShareUtils.sharePicByFile(
                activity,
                activity.sharetitle,
                activity.shareDes,
                activity.shareImg,
                activity.shareUrl,
                0
            )
        } else {
            WXShareUtils.sharePicByFile(
                activity,
                activity.sharetitle,
                activity.shareDes,
                activity.shareImg,
                activity.shareUrl,
                1
            )
        }
    }
}
