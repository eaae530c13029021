/*
 * Screen that shows the service being rated, taken from intent extras. It submits two star
 * ratings, a text comment and a phone number through AssessViewModel. Submit starts the request
 * and then installs the success callback, which shows a tip, goes back and closes
 * ApplyVideoActivity. Cancel and the back key both close ApplyVideoActivity before going back, so
 * the apply screen is not shown again.
 */
package com.evsavik.ui.vipvideo.assess

import android.view.KeyEvent
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityVipAssessBinding
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.widgets.QMUITips
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.utils.ImageUtils

class AssessVipActivity : HBBaseActivity<ActivityVipAssessBinding, AssessViewModel>() {


    override fun initializeViewsAndData() {
        initView()
    }

    private fun initView() {

        // Extras are read without checks. A missing extra gives a null image source, and the text
        // views show empty text.
        ImageUtils().loadImage(intent.getStringExtra("serviceAvatar"), binding.ivHead)

        binding.tvServiceName.text = intent.getStringExtra("serviceName")
        binding.tvBrandName.text = intent.getStringExtra("brandName")
        binding.tvStore.text = intent.getStringExtra("storeName")

        binding.tvSubmit.setOnClickListener {
            submit()
        }
        binding.tvCancel.setOnClickListener {
            AppManager.finishActivity(ApplyVideoActivity::class.java)
            onBackPressed()
        }

    }

    private fun submit() {

        // Ratings are truncated to whole numbers before conversion, so 3.5 stars is sent as "3". A
        // missing recordId is sent as an empty string.
        viewModel.comment(intent.getStringExtra("recordId")?:"", binding.ratingbarAttitude.rating.toInt().toString()
                , binding.ratingbarEvaluation.rating.toInt().toString()
                , binding.etEvaluationContent.text.toString()
                , binding.etPhone.text.toString())


        // Replaced on every submit. It is assigned after the request starts, so it depends on the
        // response arriving later than this line.
        viewModel.baseCommand = BindingCommand<BaseBean>(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                QMUITips().showTipsWithBackPressed(this@AssessVipActivity, QMUITips.ICON_TYPE_SUCCESS, "评价成功", 1500)
                AppManager.finishActivity(ApplyVideoActivity::class.java)
            }
        })

    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_vip_assess
    }

    override fun provideStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.IMMERSIVE
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    // Back also closes the apply screen underneath
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Other keys are not handled here. Returning false leaves every key event unconsumed, even
        // after the back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.finishActivity(ApplyVideoActivity::class.java)
            onBackPressed()
        }
        return false
    }
}
