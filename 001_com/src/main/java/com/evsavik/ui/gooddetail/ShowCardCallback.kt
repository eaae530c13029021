/*
 * When a card query returns, shows a dialog with the given message and "取消"/"去绑卡" buttons. The
 * returned ShowCardBean goes to the confirm callback for its choice.
 */
package com.evsavik.ui.gooddetail

import com.evsavik.model.network.domain.response.customercard.ShowCardBean
import com.evsavik.ui.widgets.AlertDialogs
import evsavik.com.framework.binding.command.BindingConsumer

class ShowCardCallback(
    private val activity: GoodDetailActivity,
    private val msg: String) : BindingConsumer<ShowCardBean>{
    override fun call(t: ShowCardBean) {
        AlertDialogs().commonDialog(
            activity, msg, "取消", "去绑卡", false, ShowCardConfirmCallback(t,activity)
        )
    }
}
