package com.evsavik.ui.mine.promotions.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRedeemBinding
import com.evsavik.model.network.domain.response.integral.IntegralInfoBean
import com.evsavik.ui.mine.offlinecard.exchange.ExchangeRecordActivity
import com.evsavik.ui.mine.promotions.redeem.integral.IntegralActivity
import com.evsavik.ui.mine.promotions.redeem.rebate.PointRebateActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.BigDecimalUtil
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

/**
 * Shows the points balance, an expiry notice and description images for one customer card, with
 * links to the redemption, exchange record and point rebate screens. On every onResume it rebinds
 * the click listeners, reads the card id from the launching intent and asks the view model to load
 * the points info. It then installs two commands that the view model calls with either the info or
 * an error message. The commands are assigned right after the request is issued, so the response
 * handler depends on them being set by the time the result is delivered.
 */
class RedeemActivity : HBBaseActivity<ActivityRedeemBinding, RedeemViewModel>() {
    /**
     * Set to true once any loaded info has at least one usage rule image. The shown code never
     * sets it back to false. It is passed to PointRebateActivity as USAGERULE.
     */
    private var usageRule: Boolean=false
    /**
     * Filled from the CUSTOMERCARDID extra in initData and passed unchanged to all three target
     * screens.
     */
    var customerCardId=""

    private fun initView() {
        setStatusBar(StatusBarStyle.IMMERSIVE_LIGHT)
        //点击退出界面
        binding.ivBack.setOnClickListener { onBackPressed() }
        //点击跳转到积分兑换界面
        binding.llRedeemRedemption.setOnClickListener {
            val intent = Bundle()
            intent.putString("CUSTOMERCARDID", customerCardId )//跳转参数
            viewModel.startActivity(IntegralActivity::class.java, intent) }
        //兑换记录
        binding.tvRedeemRecord.setOnClickListener {
            val intent = Bundle()
            intent.putString("CUSTOMERCARDID", customerCardId )//跳转参数
            viewModel.startActivity(ExchangeRecordActivity::class.java,intent)
        }

        //点击跳转到积分返利界面
        binding.llRedeemPointRebate.setOnClickListener {
            val intent = Bundle()
            intent.putString("CUSTOMERCARDID", customerCardId )//跳转参数
            intent.putBoolean("USAGERULE", usageRule )//跳转参数

            viewModel.startActivity(PointRebateActivity::class.java, intent)
        }

    }

    private fun initData() {
        // The !! throws if the launching intent has no CUSTOMERCARDID extra.
        customerCardId = intent.getStringExtra("CUSTOMERCARDID")!!
        viewModel.integralInfo(customerCardId)
        viewModel.integralCommand = BindingCommand(BindingConsumer<IntegralInfoBean> {
            binding.tvRedeemTotalIntegral.text=it.totalPoints
            binding.tvInfo.text="您有"+it.willExpireInte+"积分将于"+it.expireInteDate+"过期"
            if (it.usageRuleImgList.size>0){
                usageRule=true
            }
            // Each resume loads the data again, so the old images are cleared first to keep them
            // from stacking up.
            binding.llRedeemDescription.removeAllViews()
            if (it.desImgList.size>0) {
                for (desImgListBean in it.desImgList) {
                    binding.llRedeemDescription.addView(addImageView(desImgListBean))
                }
            }
        })

        viewModel.msgCommand = BindingCommand(BindingConsumer<MessageBean> {
            // Failure messages from the view model appear as a tip for 1500 ms.
            QMUITips().showTips(this@RedeemActivity,  QMUITips.ICON_TYPE_FAIL,  it.msg, 1500)
        })


    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume. The listeners are replaced and the points info is fetched
        // again each time the screen comes back to the front.
        initView()
        initData()
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_redeem
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    /**
     * Left empty. All setup happens in onResume instead.
     */
    override fun initializeViewsAndData() {
    }

    fun addImageView(desImgListBean: IntegralInfoBean.DesImgListBean):LinearLayout {
        // The view is inflated with no parent, so it gets its layout params from
        // llRedeemDescription when it is added.
        val  view= LayoutInflater.from(this).inflate(R.layout.item_common_one_good,null) as LinearLayout
      val  image= view.findViewById<ImageView>(R.id.img)
        // When the url is empty, the item is returned unsized and without an image.
        if (desImgListBean.url.isNotEmpty()){
            //获取图片的宽/高
            val wh=BigDecimalUtil.div(desImgListBean.picWidth.toDouble(),desImgListBean.picHeight.toDouble())
            val tDevice=TDevice()
            val width = tDevice.screenWidth.toDouble()
            val params=image.layoutParams
            params.width=width.toInt()
            params.height=(BigDecimalUtil.div(width,wh)).toInt()
            image.layoutParams=params
            val utils = ImageUtils()
            utils.loadImage(desImgListBean.url,image)
        }
       return view
    }

}
