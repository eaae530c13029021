package com.evsavik.ui.mine.assets.voucher.advance.change.charge

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentChargeAdvanceBinding

/**
 * erpId is taken through the constructor, so it lives only in this instance and is not put into
 * fragment arguments.
 */
class AdvanceChargeFragment(val erpId: String) : HBBaseFragment<FragmentChargeAdvanceBinding, AdvanceChargeViewModel>() {

    companion object {
        fun newInstance(erpId: String): AdvanceChargeFragment {
            return AdvanceChargeFragment(erpId)
        }
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_charge_advance
    }

    override fun initializeViewsAndData() {

    }

    override fun lazyLoad() {

    }
}
