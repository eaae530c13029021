/*
 * Shows the offline cards of one store as a list. On start, initializeViewsAndData reads the store
 * id, the finish flag and a source string from the launching intent and passes them to
 * OfflineCardListViewModel.showCard, which fills the list. It then assigns the view model's msg
 * command, which the view model calls only for a non-zero response code; that call shows a
 * 1.5-second failure tip.
 */
package com.evsavik.ui.mine.offlinecard

import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListCardOfflineBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean

class OfflineCardListActivity : HBBaseActivity<ActivityListCardOfflineBinding, OfflineCardListViewModel>() {
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_card_offline
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("卡列表")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        // Missing extras fall back to store id 4, finishSelf false and an empty RESOURCE string,
        // so the request always runs.
        viewModel.showCard(intent.getIntExtra("STOREID", 4), intent.getBooleanExtra(FINISHSELF, false),intent.getStringExtra("RESOURCE")?: "")
        viewModel.msg = BindingCommand(BindingConsumer<MessageBean> {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
        })

    }

    companion object{
        /**
         * Intent key for the flag that is passed on to each row, so that opening a member detail
         * can also finish this list.
         */
        const val FINISHSELF = "FINISHSELF"
    }
}
