/*
 * Shows the text from the launching intent's "value" extra under a titled toolbar with a back
 * button. initToolbar builds an activity-scoped ToolbarViewModel and stores it on
 * BuyInfoViewModel, whose lateinit field must be set before use.
 */
package com.evsavik.ui.home

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.AtyBuyinfoBinding
import com.evsavik.vm.ToolbarViewModel

class BuyInfoAty: HBBaseActivity<AtyBuyinfoBinding, BuyInfoViewModel>() {
    var content:String="";
    override fun provideLayoutResourceId(): Int {
        return R.layout.aty_buyinfo
    }
    override fun provideViewModelId()= BR.viewModel;

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("购买须知")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this.onBackPressed() }
    }
    override fun initializeViewsAndData() {
       // A missing extra becomes an empty string, so the text view gets empty text rather than
       // null.
       content=intent.getStringExtra("value")?:"";
        binding.tv.text=content;
    }


}
