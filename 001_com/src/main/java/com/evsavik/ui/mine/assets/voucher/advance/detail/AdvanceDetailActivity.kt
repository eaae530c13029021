/*
 * Shows one advance card for the ERP department id passed in the intent. It reads the ERPID and
 * BRANDNAME extras and sets the toolbar title. It then starts the view model's query and fills the
 * views when deptCommand delivers the response. The response also fills the storeId, code and
 * amount fields, which the click handlers read later: refund checks amount, the video-order row
 * forwards storeId, and the QR image opens AdvanceQrDialog with code and amount. initToolbar must
 * run first, because the title is set on the view model's lateinit toolbarViewModel.
 */
package com.evsavik.ui.mine.assets.voucher.advance.detail

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailAdvanceBinding
import com.evsavik.model.network.domain.response.advance.QueryByErpDeptBean
import com.evsavik.ui.mine.assets.voucher.advance.change.AdvanceChangeActivity
import com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceRefundActivity
import com.evsavik.ui.mine.assets.voucher.advance.refund.AdvanceOrderRefundActivity
import com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class AdvanceDetailActivity : HBBaseActivity<ActivityDetailAdvanceBinding, AdvanceDetailViewModel>() {

    /**
     * Set once from the intent and put into every outgoing Bundle under the key "ERPID".
     */
    var erpId: String = ""
    var brandName: String = ""
    /**
     * code, amount and storeId stay empty strings until the query response arrives, and the click
     * handlers pass on whatever they hold at click time.
     */
    var code: String = ""
    var amount: String = ""
    var storeId: String = ""

    companion object {
        /**
         * Extra keys this screen reads; the bundles in initView repeat them as literals, except
         * the video-order screen, which gets the brand under "deptName".
         */
        const val ERPID = "ERPID"
        const val BRANDNAME = "BRANDNAME"
        const val STOREID = "STOREID"
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_advance
    }

    override fun initToolbar(){
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {onBackPressed()}
    }

    override fun initializeViewsAndData() {
        initToolbar()
        // The !! throws if the launching screen omitted the extra.
        erpId = intent.getStringExtra(ERPID)!!
        brandName = intent.getStringExtra(BRANDNAME)!!
        viewModel.toolbarViewModel.titleText.set(brandName)
        // The query starts before deptCommand and msgCommand are assigned; the commands must be in
        // place before the response arrives.
        initData()
        initView()
    }

    private fun initView(){
        binding.tvRefund.setOnClickListener {
            // This is a plain string comparison: amount "0" shows an info tip for 1500 ms, while
            // "12.50" opens AdvanceRefundActivity with the id and the brand.
            if(amount != "0"){
                val bundle = Bundle()
                bundle.putString("ERPID",erpId)
                bundle.putString("BRANDNAME",brandName)
                viewModel.startActivity(AdvanceRefundActivity::class.java,bundle)
            }else{
                QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"无可退金额",1500)
            }
        }

        binding.llAmountChange.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ERPID",erpId)
            viewModel.startActivity(AdvanceChangeActivity::class.java,bundle)
        }

        binding.llRefundDetail.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ERPID",erpId)
            viewModel.startActivity(AdvanceOrderRefundActivity::class.java,bundle)
        }

        binding.llVideoOrder.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("ERPID",erpId)
            // This reads the same brand extra again instead of the brandName field.
            bundle.putString("deptName",intent.getStringExtra(BRANDNAME))
            bundle.putString("STOREID",storeId)
            viewModel.startActivity(VideoOrderActivity::class.java,bundle)
        }

    }

    private fun initData(){
        viewModel.queryByErpDeptId(erpId)
        viewModel.deptCommand = BindingCommand (
            object : BindingConsumer<QueryByErpDeptBean> {
                override fun call(t: QueryByErpDeptBean) {
                    // Kept so a later tap on the video-order row can forward it.
                    storeId = t.storeId.toString()
                    binding.storeNameTv.text = t.groupName
                    binding.cardCategory.text = t.cardTypeName
                    binding.cardNo.text = "卡号:${t.cardCode}"
                    binding.tvAmount.text = t.amount
                    binding.tvStoreName.text = t.storeName
                    binding.tvStoreAddress.text = t.address
                    // Saved for the refund check and for the QR dialog built on tap.
                    code = t.cardCode
                    amount = t.amount
                    // The listener is attached only once data exists, so a tap on the QR image
                    // before the response does nothing.
                    binding.qrImg.setOnClickListener {
                        AdvanceQrDialog(this@AdvanceDetailActivity, code, amount, brandName, scope).show()
                    }
                }
            }
        )
        // Shows the failure message from MessageBean.msg as a fail tip for 1500 ms.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@AdvanceDetailActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }
        })
    }

}
