/*
 * Sets up a toolbar with a fixed title and a back icon that calls onBackPressed, then fills the
 * body from the launching intent.
 */
package com.evsavik.ui.component

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityTextBinding
import com.evsavik.vm.ToolbarViewModel

/**
 * 显示通过 "value" 传入的文本
 */
class TextActivity : HBBaseActivity<ActivityTextBinding, NeedKnowViewModel>() {
  override fun initToolbar() {
    // Must run before anything reads the toolbar, because toolbarViewModel is lateinit in
    // NeedKnowViewModel.
    viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
    viewModel.toolbarViewModel.titleText.set("购买须知")
    viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
    viewModel.toolbarViewModel.setLeftBtnClickCommand {
      onBackPressed()
    }
  }

  override fun provideLayoutResourceId() = R.layout.activity_text
  override fun provideViewModelId() = BR.viewModel
  override fun initializeViewsAndData() {
    // A missing extra yields null, which leaves the text view empty.
    binding.tvContent.text = intent.getStringExtra("value")
  }
}
