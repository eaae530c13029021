/*
 * Receives a payment callback as the intent's data URI and turns its errCode and errStr query
 * parameters into a PayEvent. It posts that event on the LiveEventBus channel "payEvent" and then
 * closes. The toolbar title shows a waiting message while the result is read.
 */
package com.evsavik.ui.pay.activity

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityResultPayBinding
import com.evsavik.ui.pay.event.PayEvent
import com.evsavik.ui.pay.vm.PayResultViewModel
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus


class PayResultActivity : HBBaseActivity<ActivityResultPayBinding, PayResultViewModel>() {

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_result_pay
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("等待支付结果")
    }

    override fun initializeViewsAndData() {
        if (intent != null) {
            val uri: Uri
            try {
                // A null data URI makes !! throw; the catch swallows it, so nothing is posted and
                // finish is not reached.
                uri = intent.data!!
                val uriString = uri.toString()
                var errCode = uri.getQueryParameter("errCode")
                val errStr = uri.getQueryParameter("errStr")
                // Success only when errCode equals "0000" exactly; an absent parameter is null and
                // compares unequal.
                var result = TextUtils.equals(errCode,"0000") //是否支付成功
                val payEvent = PayEvent(result, 2, errStr, "")
                LiveEventBus.get("payEvent",PayEvent::class.java).post(payEvent)
                finish()
            } catch (e: Exception) {
                e.stackTrace
            }
        } else {
            Log.e("--------------->", "无支付回调")
        }
    }
}
