/*
 * Shows the group-purchase rules. WebActivity opens directly from the activity, titled "拼团规则",
 * with the response's data string passed as DATA for the page to display.
 */
package com.evsavik.ui.gooddetail

import android.content.Intent
import com.evsavik.ui.web.WebActivity
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean

class PurchaseRuleConsumer(
    private val activity: GoodDetailActivity
) : BindingConsumer<BaseBean> {
    override fun call(t: BaseBean) {
        activity.startActivity(
            Intent(activity, WebActivity::class.java).putExtra("TITLE", "拼团规则")
                .putExtra(
                    "DATA",
                    t.data
                )
        )
    }
}
