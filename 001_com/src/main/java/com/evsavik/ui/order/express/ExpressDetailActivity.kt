/*
 * Shows the tracking history of one parcel. The tracking number, shipper code and phone come from
 * the launching intent and are passed to ExpressDetailViewModel.getTracking. The result comes back
 * through expressCommand and fills the header and a RecyclerView, while errors come back through
 * msgCommand and appear as a failure tip. ExpressListActivity opens this screen with the same
 * extra keys.
 */
package com.evsavik.ui.order.express

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailExpressBinding
import com.evsavik.model.network.domain.response.order.ExpressDetailBean
import com.evsavik.ui.order.express.adapter.ExpressAdapter
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class ExpressDetailActivity : HBBaseActivity<ActivityDetailExpressBinding, ExpressDetailViewModel>() {
    override fun initToolbar() {
        // The toolbar model is obtained from this activity's ViewModelProviders and stored on the
        // screen's view model, where the layout can reach it.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("快递详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }
    override fun initializeViewsAndData() {
        initData()
    }
    companion object {
        /**
         * 快递公司名称
         */
        const val SHIPPER = "SHIPPER"

        /**
         * 快递编号
         */
        const val TRACKINGNO = "TRACKINGNO"

        /**
         * 快递code
         */
        const val SHIPPERCODE = "SHIPPERCODE"

        /**
         * 快递电话
         */
        const val SHIPPINGPHONE = "shippingPhone"
    }

    /**
     * 初始化数据
     */
    private fun initData() {


        // A missing extra is sent as an empty string instead of null.
        viewModel.getTracking(intent.getStringExtra(TRACKINGNO) ?: "", intent.getStringExtra(SHIPPERCODE) ?: "", intent.getStringExtra(SHIPPINGPHONE) ?: "")

        // On each result, the header text comes from the intent extras, not from the response, and
        // is formatted into string resources.
        viewModel.expressCommand = BindingCommand(object :BindingConsumer<ExpressDetailBean>{
            override fun call(t: ExpressDetailBean) {
                binding.tvExpressCompany.text = String.format(resources.getString(R.string.express_company), intent.getStringExtra(SHIPPER))
                binding.tvExpressNo.text = String.format(resources.getString(R.string.express_no), intent.getStringExtra(TRACKINGNO))

                // The list is shown only when expName is non-null and the list has at least one
                // entry. Both other cases fall through to the empty state.
                if(t.expName != null) {

                  if(t.list.size > 0) {
                      // Each result builds a new adapter over t.list with a vertical linear
                      // layout, which replaces any earlier adapter.
                      val adapter = ExpressAdapter(this@ExpressDetailActivity,t.list)
                      binding.rvExpress.setHasFixedSize(true)
                      binding.rvExpress.layoutManager = LinearLayoutManager(this@ExpressDetailActivity)
                      binding.rvExpress.adapter = adapter
                      viewModel.showSuccess()
                  } else {
                      viewModel.showEmpty()
                  }

                } else {
                    viewModel.showEmpty()
                }


            }
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // The tip shows the message text from the MessageBean with the fail icon.
            QMUITips().showTips(this@ExpressDetailActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })

    }
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_express
    }

    override fun provideViewModelId(): Int {
        return 3
    }

}
