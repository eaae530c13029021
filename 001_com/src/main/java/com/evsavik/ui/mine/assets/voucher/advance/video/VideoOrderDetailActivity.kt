/*
 * Shows the detail of one order, loaded by the id passed in the launching intent.
 * `initializeViewsAndData` sets up the toolbar, reads the intent extras, then calls
 * `viewModel.detail` and stores callback objects in the view model's command fields. The detail
 * callback fills the text fields, hides or shows the shipping, self-pickup and invoice sections
 * based on `status` and `selfPick`, and builds one row per goods item. The confirm-receipt and
 * pickup-code buttons each start a view-model request and replace the matching command. Confirming
 * receipt runs `initData` again, which reloads the detail and rebinds every callback.
 */
package com.evsavik.ui.mine.assets.voucher.advance.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailOrderVideoBinding
import com.evsavik.model.network.domain.response.vip.Item
import com.evsavik.model.network.domain.response.vip.VipOrderDetailBean
import com.evsavik.model.network.domain.response.viporder.UUIDBean
import com.evsavik.ui.order.express.ExpressListActivity
import com.evsavik.ui.order.recevie.RecevieCodeActivity
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class VideoOrderDetailActivity : HBBaseActivity<ActivityDetailOrderVideoBinding, VideoOrderDetailViewModel>() {
    /**
     * Set from the required "type" extra in `initView`.
     */
    var type: String = ""
    var shippingPhone: String = ""

    override fun initToolbar() {
        // The toolbar view model is obtained through `ViewModelProviders` scoped to this activity,
        // so it keeps its state across configuration changes while the activity lives.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("其他订单")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_order_video
    }
    /**
     * `initView` runs before `initData`, so the toolbar and `type` are set before the detail
     * request and its callbacks start.
     */
    override fun initializeViewsAndData() {
        initView()
        initData()
    }
    private  fun initView(){
        initToolbar()
        // The `!!` makes a missing "type" extra throw a NullPointerException while the screen is
        // opening.
        type = intent.getStringExtra("type")!!
    }
    companion object{
        /**
         * Intent key under which callers pass the order id that `initData` reads.
         */
        const val ORDERID = "ORDERID"
    }
    fun initData() {
        // As with "type", a missing order id throws before any request is made.
        val orderId = intent.getStringExtra(ORDERID)!!
        viewModel.detail(orderId)
        viewModel.ordersCommand = BindingCommand<VipOrderDetailBean>(object : BindingConsumer<VipOrderDetailBean>{
            override fun call(t: VipOrderDetailBean) {
                // The invoice section is shown only when the image URL is non-null and non-empty,
                // so an order without an invoice leaves it as the layout defines it. Tapping the
                // image opens it in a picture dialog whose callbacks do nothing.
                if(!t.paymentInvoiceImage.isNullOrEmpty()){

                    binding.llDoc.visibility = View.VISIBLE
                    var utils  = ImageUtils()
                    utils.loadImage(t.paymentInvoiceImage,binding.ivDoc)

                    binding.ivDoc.setOnClickListener {
                        AlertDialogs().showPicDialog(this@VideoOrderDetailActivity,t.paymentInvoiceImage,object :AlertDialogs.EventCallBack{
                            override fun cancel() {
                            }

                            override fun confirm() {
                            }

                        })
                    }
                }
                binding.tvStatus.text = t.statusStr
                binding.tvResoure.text = t.typeStr
                // These three views are hidden first on each delivery. Each status branch below
                // then turns on only what it needs, and a reload cannot keep buttons from an
                // earlier status.
                binding.tvCommit.visibility = View.GONE
                binding.tvExpress.visibility = View.GONE   //物流详情
                binding.llSelfpickAddress.visibility = View.GONE //自提地址默认都隐藏
                // For a self-pickup order the self-pickup label replaces the recipient name, phone
                // and address block, whatever the status.
                if(t.selfPick == 1){
                    binding.tvIsSelf.visibility = View.VISIBLE
                    binding.llUserInfo.visibility = View.GONE
                }
                // Status 4 never shows the commit button. A self-pickup order (1) shows the pickup
                // address, and a shipped order (0) shows the logistics button instead.
                if(t.status == 4){
                    binding.tvCommit.visibility = View.GONE
                    if(t.selfPick == 1){
                        binding.llSelfpickAddress.visibility = View.VISIBLE
                        binding.tvSelfpickAddress.text = "提货地址："+t.selfPickAddress
                    }
                    if(t.selfPick == 0){
                        binding.tvExpress.visibility = View.VISIBLE
                        binding.tvExpress.setOnClickListener {

                            val bundle = Bundle()
                            bundle.putString("SHIPPER", t.shipper)
                            // The tracking numbers travel as a string list, so an order can carry
                            // several parcels.
                            bundle.putStringArrayList("TRACKINGNO",t.trackingNo)  //物流单号
                            bundle.putString("SHIPPERCODE", t.shipperCode.toString())  //物流code
                            bundle.putString("shippingPhone", t.shippingPhone.toString())
                            viewModel.startActivity(ExpressListActivity::class.java,bundle)
                        }
                    }

                }
                // Status 3 with delivery, for example `selfPick` 0, shows both the confirm-receipt
                // button and the logistics button. Status 3 with `selfPick` 1 takes the next
                // branch, where the same button is relabelled as a pickup code.
                if (t.status == 3 && t.selfPick!=1){
                    binding.tvCommit.visibility = View.VISIBLE
                    binding.tvExpress.visibility = View.VISIBLE   //物流详情
                    binding.llSelfpickAddress.visibility = View.GONE
                    binding.tvExpress.setOnClickListener {

                        val bundle = Bundle()
                        bundle.putString("SHIPPER", t.shipper)
                        bundle.putStringArrayList("TRACKINGNO",t.trackingNo)  //物流单号
                        bundle.putString("SHIPPERCODE", t.shipperCode.toString())  //物流code
                        bundle.putString("shippingPhone", t.shippingPhone.toString())
                        viewModel.startActivity(ExpressListActivity::class.java,bundle)
                    }
                    binding.tvCommit.setOnClickListener {
                        // The success callback is set right after the request starts. On success
                        // it shows a 1.5-second tip and calls `initData`, which fetches the order
                        // again so the new status redraws the screen.
                        viewModel.confirmReceipt(t.sn)
                        viewModel.baseCommand = BindingCommand<BaseBean>(object : BindingConsumer<BaseBean>{
                            override fun call(t: BaseBean) {
                                QMUITips().showTips(this@VideoOrderDetailActivity,QMUITips.ICON_TYPE_SUCCESS,"确认收货成功",1500)
                                initData()
                            }
                        })
                    }
                }else if (t.status == 3 && t.selfPick==1 ){
                    binding.tvExpress.visibility = View.GONE  //物流
                    binding.tvCommit.visibility = View.VISIBLE
                    binding.tvCommit.text = "提货码"
                    binding.llSelfpickAddress.visibility = View.VISIBLE
                    binding.tvSelfpickAddress.text = "提货地址："+t.selfPickAddress
                    binding.tvCommit.setOnClickListener {
                        // The pickup code is requested by order number. The returned `uuid` is
                        // passed as "UUID" to `RecevieCodeActivity`, which shows the code.
                        viewModel.getCode(t.sn)
                        viewModel.uuidCommand = BindingCommand<UUIDBean>(object : BindingConsumer<UUIDBean>{
                            override fun call(t: UUIDBean) {
                                val bundle = Bundle()
                                bundle.putString("UUID",t.uuid)
                                viewModel.startActivity(RecevieCodeActivity::class.java,bundle)
                            }
                        })
                    }
                }
                // The amount is shown after the currency symbol from the `rmb` string resource.
                binding.tvAmount.text = getString(R.string.rmb) + t.amount
                binding.tvPhone.text = t.customerPhone
                binding.tvSn.text = t.sn
                binding.tvCreateTime.text = t.createTime
                binding.tvName.text = t.shippingName
                binding.tvAddressPhone.text = t.shippingPhone
                binding.tvAddress.text = t.shippingAddress
                binding.tvRemark.text = t.leaveMessage

                // With no items, the empty hint replaces both the goods list and the remark row.
                if (t.items.size>0){
                    binding.tvEmpty.visibility = View.GONE
                    binding.llGoodDetailInfos.visibility = View.VISIBLE
                    binding.llRemark.visibility = View.VISIBLE
                    // The container is cleared first, so a detail delivered again (after
                    // 确认收货) lists each goods once.
                    binding.llGoodDetailInfos.removeAllViews()
                    for (item in t.items  ) {
                        binding.llGoodDetailInfos.addView(addGoodInfo(item))
                    }
                }else{
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.llGoodDetailInfos.visibility = View.GONE
                    binding.llRemark.visibility = View.GONE
                }
            }
        })
        // View-model errors appear as a failure tip for 1500 ms. The screen is not changed.
        viewModel.msgCommand = BindingCommand<MessageBean>(object : BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@VideoOrderDetailActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500)
            }
        })


    }

    /**
     * Builds one goods row from `item_vip_order_detail` and fills its name, number, quantity and
     * image. The row is inflated without a parent, so `addView` gives it the container's default
     * layout params.
     */
    private fun addGoodInfo(item: Item): LinearLayout {
        var llGoodDetailInfo = layoutInflater.inflate(R.layout.item_vip_order_detail,null) as LinearLayout
        var goodName = llGoodDetailInfo.findViewById<TextView>(R.id.tv_goodName)
        var goodNo= llGoodDetailInfo.findViewById<TextView>(R.id.tv_goodNo)
        var goodNum = llGoodDetailInfo.findViewById<TextView>(R.id.tv_goodNum)
        var goodIv = llGoodDetailInfo.findViewById<ImageView>(R.id.iv_head_icon)

        goodName.text = item.goodsName
        goodNo.text = item.goodsSn
        // The quantity is turned into a string first, because `setText` with an Int would treat it
        // as a resource id.
        goodNum.text = item.goodsNum.toString()

        var utils = ImageUtils()
        utils.loadImage(item.goodsImage,goodIv)

        // Tapping a goods image opens it in the same picture dialog used for the invoice.
        goodIv.setOnClickListener {
            AlertDialogs().showPicDialog(this@VideoOrderDetailActivity,item.goodsImage,object :AlertDialogs.EventCallBack{
                override fun cancel() {
                }
                override fun confirm() {
                }
            })
        }
        return llGoodDetailInfo
    }

}
