/*
 * Shows a description passed in the launching intent under the DESC extra, or an empty-state view
 * when that extra is missing or empty. The toolbar gets a title and a back icon that calls
 * onBackPressed.
 */
package com.evsavik.ui.mine.offlinecard.recharge

import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDescRechargeOfflineBinding
import com.evsavik.vm.ToolbarViewModel

/*
  desc  离线储值活动说明页面
 */
class OfflineRechargeDescActivity : HBBaseActivity<ActivityDescRechargeOfflineBinding, OfflineRechargeDescViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_desc_recharge_offline
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
                .apply {
                    titleText.set("活动说明")
                    leftIcon.set(R.drawable.icon_back)
                    setLeftBtnClickCommand {
                        onBackPressed()
                    }
                }
    }

    override fun initializeViewsAndData() {
        // A missing extra and an empty string both count as empty, so either one shows tvEmpty in
        // place of tvDesc.
        if (intent.extras?.getString(DESC).isNullOrEmpty()) {
            binding.tvDesc.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            // The elvis fallback only satisfies typing, because this branch runs only when the
            // extra is non-empty.
            binding.tvDesc.text = intent.extras?.getString(DESC) ?: ""
        }


    }

    companion object {
        /**
         * Callers must use this extra key when starting the activity.
         */
        const val DESC = "DESC"
    }
}
