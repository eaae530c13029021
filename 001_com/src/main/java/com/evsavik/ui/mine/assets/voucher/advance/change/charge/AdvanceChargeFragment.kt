package com.evsavik.ui.mine.assets.voucher.advance.change.charge

import android.os.Bundle
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentChargeAdvanceBinding

/**
 * erpId is put into the fragment arguments by newInstance, so it is kept when the system recreates
 * the fragment.
 */
class AdvanceChargeFragment : HBBaseFragment<FragmentChargeAdvanceBinding, AdvanceChargeViewModel>() {
    val erpId: String get() = requireArguments().getString("ERPID")!!

    companion object {
        fun newInstance(erpId: String): AdvanceChargeFragment {
            return AdvanceChargeFragment().apply { arguments = Bundle().apply { putString("ERPID", erpId) } }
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
