/*
 * On a successful goods appointment, opens AppointmentActivity. The response's data string is
 * passed as ORDERTIME, ISSUCCESS is set to true and RESOURCE to "goods", so that screen can show a
 * successful appointment coming from a product.
 */
package com.evsavik.ui.gooddetail

import android.os.Bundle
import com.evsavik.ui.mine.rights.appointment.AppointmentActivity
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean

class OrderGoodsConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<BaseBean> {
    override fun call(t: BaseBean) {
        val bundle = Bundle()
        bundle.putString("ORDERTIME", t.data)
        bundle.putBoolean("ISSUCCESS", true)
        bundle.putString("RESOURCE", "goods")
        activity.viewModel.startActivity(AppointmentActivity::class.java, bundle)
    }
}
