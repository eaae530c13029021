/*
 * Dialog callback that dials customer service for the current product.
 */
package com.evsavik.ui.gooddetail

import android.content.Intent
import android.net.Uri
import com.evsavik.model.network.domain.response.goodsdetail.GoodsDetailEntity
import com.evsavik.ui.widgets.AlertDialogs

class PhoneCallEventCallBack(
    private val data: GoodsDetailEntity,
    private val activity: GoodDetailActivity
) : AlertDialogs.EventCallBack {
    /**
     * Cancel does nothing, so the dialog's own dismissal is the only effect.
     */
    override fun cancel() {

    }

    /**
     * ACTION_DIAL opens the dialer pre-filled with "tel:" plus customerServiceInfo.bsetPhone, so
     * the user still has to place the call. NEW_TASK is set on the intent.
     */
    override fun confirm() {
        val intent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:" + data.customerServiceInfo.bsetPhone)
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
