/*
 * Shows the about screen from activity_about and binds AboutViewModel under BR.viewModel. It sets
 * up the shared toolbar and writes a fixed version label into tvVersion.
 */
package com.evsavik.ui.mine.setting

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityAboutBinding
import com.evsavik.vm.ToolbarViewModel

class AboutActivity : HBBaseActivity<ActivityAboutBinding, AboutViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_about
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        initView()
    }

    override fun initToolbar() {
        // The ToolbarViewModel comes from this activity's ViewModelProviders store. It is assigned
        // to the lateinit field before any of its properties are set.
        this.viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("关于我们")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    private fun initView() {
        binding.tvVersion.text = "当前版本   1.6.1"
    }





}
