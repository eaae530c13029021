/*
 * Shows a promotion text for the department passed in the launching intent. initData builds the
 * toolbar title from the "title" extra, asks the view model to load promotions for "deptCode", and
 * installs the callback the view model runs with the result. Non-empty content is shown and marks
 * the page successful; anything else shows the empty layout that initView registered earlier.
 */
package com.evsavik.ui.vr

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityVrPromotionBinding
import com.evsavik.model.network.domain.response.xiaomei.PromsBean
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class VrPromotionActivity : HBBaseActivity<ActivityVrPromotionBinding, VrPromotionViewModel>() {
    var title:String=""
    var deptCode:String = ""
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_vr_promotion
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.titleText.set(title)
        viewModel.toolbarViewModel.setLeftBtnClickCommand{
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initData() {
        title = intent.getStringExtra("title")+"活动"
        // Runs after title is assigned, because initToolbar copies the title field into the
        // toolbar at the moment it runs.
        initToolbar()
        // A missing extra becomes "", which is still passed to getProms.
        deptCode = intent.getStringExtra("deptCode")?:""
        viewModel.getProms(deptCode)
        viewModel.promsCommand = BindingCommand(object : BindingConsumer<PromsBean> {
            override fun call(t: PromsBean) {
                // Content must be non-null with at least one character; for example "" or null
                // both go to showEmpty.
                if(t.content!=null&&t.content!!.length>0){
                    showSuccess()
                    binding.tvPromotion.text = t.content
                }else{
                    showEmpty()
                }
            }
        })
    }

    private fun initView() {
        binding.loading.setEmpty(R.layout.layout_empty_promotion)

    }

}
