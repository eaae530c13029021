/*
 * Shows an order's pickup QR code and, for each pickup site, the goods still waiting, locked or
 * already collected. When a UUID extra is passed, the code is drawn from it at once. Otherwise the
 * order and store IDs drive two ViewModel requests, and their replies come back through the
 * BindingCommand callbacks set in initData. The delivery reply rebuilds the site list, with each
 * card built by addLayout from addContent rows and dividers. The other reply supplies the phone
 * number used by the dial dialog.
 */
package com.evsavik.ui.order.recevie

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCodeRecevieBinding
import com.evsavik.model.network.domain.response.order.DeliveryCodeInfoBean
import com.evsavik.model.network.domain.response.user.ZhichiBean
import com.evsavik.ui.widgets.AlertDialogs
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.king.zxing.util.CodeUtils
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

/**
 * 订单提货码
 */
class RecevieCodeActivity : HBBaseActivity<ActivityCodeRecevieBinding, RecevieCodeViewModel>() {
    companion object {
        /**
         * Intent extra key for the order ID; the UUID and STOREID extras are read with literal
         * keys instead.
         */
        const val ORDERID = "ORDERID"
    }

    var orderId: String = ""
    var storeId: String = ""
    /**
     * Nullable and overwritten by the second reply in initData; while it is null, the dial dialog
     * and intent fall back to the fixed number in the click handler.
     */
    var phone: String? = ""
    var uuid: String = ""
    /**
     * Written by the delivery callback before addLayout runs, so every site card reads the
     * deadline of the current reply.
     */
    var finalPickTime: String = ""

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_code_recevie
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("提货码")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }

    override fun initializeViewsAndData() {
        val uuidExtra = intent.getStringExtra("UUID")
        // A non-empty UUID skips all network calls: the QR is drawn from it, the customer service
        // entry is hidden, and no refresh or dial listener is set.
        if (!uuidExtra.isNullOrEmpty()) {
            //小设不用请求提货码，直接生成二维码
            uuid = intent.getStringExtra("UUID") ?: ""

            binding.ivCode.setImageBitmap(CodeUtils.createQRCode(uuid,400))
            binding.tvCustomerService.visibility = View.GONE
        } else {
            orderId = intent.getStringExtra(ORDERID) ?: ""
            storeId = intent.getStringExtra("STOREID") ?: ""

            // Refresh reruns initData, which issues both requests again and replaces all three
            // commands.
            binding.tvQrdialogRefresh.setOnClickListener {
                //刷新二维码
                initData()
            }
            binding.tvCustomerService.setOnClickListener {
                AlertDialogs().showPhoneCallDialog(this, phone ?: "01000000000", object : AlertDialogs.EventCallBack {
                    override fun confirm() {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone ?: "01000000000")))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }

                    override fun cancel() {}
                })
            }
            initData()
        }
    }

    private fun initData() {
        // Both requests start before the commands below are assigned; each reply goes to whatever
        // command the ViewModel holds when it arrives.
        viewModel.scanDeliveryCodeInfo(orderId)
        viewModel.getZhichiInfo(storeId.toInt())

        viewModel.deliveryCodeInfoCommand = BindingCommand(object : BindingConsumer<DeliveryCodeInfoBean> {
            override fun call(deliveryCodeInfoBean: DeliveryCodeInfoBean) {
                binding.ivCode.setImageBitmap(CodeUtils.createQRCode(deliveryCodeInfoBean.uuid, 400))
                finalPickTime = deliveryCodeInfoBean.finalPickTime
                // Clears the previous site cards so a refresh does not append a second copy.
                binding.llList.removeAllViews()
                val selfPickList = deliveryCodeInfoBean.selfPickSiteList
                if (selfPickList.isNotEmpty()) {
                    // The index is passed so cards are labelled from 1, e.g. i = 0 gives pickup
                    // point 1.
                    for (i in 0 until deliveryCodeInfoBean.selfPickSiteList.size) {
                        binding.llList.addView(addLayout(i,deliveryCodeInfoBean.selfPickSiteList[i]))
                    }
                }
            }
        })

        viewModel.zhichiCommand = BindingCommand(object: BindingConsumer<ZhichiBean>{
            override fun call(t: ZhichiBean) {
                phone = t.bsetPhone
            }

        })

        viewModel.msgCommand=BindingCommand(object : BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // Non-zero reply codes from the delivery request end here as a fail tip shown for
                // 1500 ms.
                QMUITips().showTips(this@RecevieCodeActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500)
            }
        })
    }

    /**
     * Builds one site card with three sections: not yet collected (status 1), locked (status 2)
     * and collected (status 3); a section with no SKUs is hidden.
     */
    private fun addLayout(index:Int,selfPick: DeliveryCodeInfoBean.SelfPickSiteListBean):View{
        val itemView=layoutInflater.inflate(R.layout.layout_receive_item,null)
        itemView.findViewById<TextView>(R.id.tv_store_address).text="提货点"+(index+1)+":"+selfPick.address
        // The split applies to the whole label and keeps the text before the first space, so a
        // deadline of the form "D T" shows only "D"; a label without spaces is kept whole.
        itemView.findViewById<TextView>(R.id.tv_deadLine).text="自提截止时间：$finalPickTime".split(" ")[0]

        val figureLayout=itemView.findViewById<LinearLayout>(R.id.ll_noDeliverySkus)
        val figureContentLayout=itemView.findViewById<LinearLayout>(R.id.ll_noDeliverySkus_content)
        val pickUpLayout=itemView.findViewById<LinearLayout>(R.id.ll_lockedSkus)
        val pickUpContentLayout=itemView.findViewById<LinearLayout>(R.id.ll_lockedSkus_content)
        val pickUpLayoutOK=itemView.findViewById<LinearLayout>(R.id.ll_deliverySkus)
        val pickUpContentLayoutOK=itemView.findViewById<LinearLayout>(R.id.ll_deliverySkus_content)
        if (selfPick.noDeliverySkus.size>0){
            for (selfGoods in selfPick.noDeliverySkus){
                val goodsName=selfGoods.skuName
                val goodsNum=selfGoods.skuNum
                figureContentLayout.addView(addContent(goodsName,goodsNum.toString(),"1"))
            }
        }else{
            figureLayout.visibility= View.GONE
        }

        if (selfPick.lockedSkus.size>0){
            // A divider goes before a section only when an earlier section in this card has rows:
            // with 0 uncollected, 2 locked and 1 collected SKU, the locked section gets no divider
            // and the collected one does.
            if (figureContentLayout.childCount>0){
                pickUpContentLayout.addView(addDividingLine())
            }
            for (selfGoods in selfPick.lockedSkus){
                val goodsName=selfGoods.skuName
                // Locked rows show lockedSkuNum, not skuNum.
                pickUpContentLayout.addView(addContent(goodsName,selfGoods.lockedSkuNum.toString(),"2"))
            }
        }else{
            pickUpLayout.visibility= View.GONE
        }

        if (selfPick.deliverySkus.size>0){
            if(figureContentLayout.childCount>0||pickUpContentLayout.childCount>0){
                pickUpContentLayoutOK.addView(addDividingLine())
            }
            for (selfGoods in selfPick.deliverySkus){
                val goodsName=selfGoods.skuName
                val goodsNum=selfGoods.skuNum
                pickUpContentLayoutOK.addView(addContent(goodsName,goodsNum.toString(),"3"))
            }
        }else{
            pickUpLayoutOK.visibility= View.GONE
        }
        return itemView
    }

    /**
     * Any status other than "1" or "2" is treated as collected and greys out the name, count and
     * label.
     */
    private fun addContent(title:String,num:String,status:String):LinearLayout{
        val contentView=layoutInflater.inflate(R.layout.layout_receive_content,null) as LinearLayout
        val goodName=contentView.findViewById<TextView>(R.id.tv_goodName)
        val goodNum=contentView.findViewById<TextView>(R.id.tv_goodNum)
        val goodStatus=contentView.findViewById<TextView>(R.id.tv_goodStatus)

        goodName.text=title
        goodNum.text="x"+num
        if (status=="1"){
            goodStatus.setTextColor(Color.parseColor("#F06C5D"))
            goodStatus.text="待提取"
        }else if (status=="2"){
            goodStatus.setTextColor(Color.parseColor("#140D0F"))
            goodStatus.text="已锁定"
        }else{
            goodName.setTextColor(Color.parseColor("#B1B1B1"))
            goodNum.setTextColor(Color.parseColor("#B1B1B1"))
            goodStatus.setTextColor(Color.parseColor("#B1B1B1"))
            goodStatus.text="已提取"
        }
        return contentView
    }

    private fun addDividingLine():RelativeLayout{
        return layoutInflater.inflate(R.layout.layout_dividing_line,null) as RelativeLayout
    }

}
