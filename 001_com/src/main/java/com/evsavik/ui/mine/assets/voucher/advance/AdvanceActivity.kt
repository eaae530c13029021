/*
 * Shows the user's prepaid balance for each brand in a three-column grid, keeps one brand
 * selected, and opens the detail screen for that brand. initializeViewsAndData first sets up the
 * list and the Next button, then requests balances and assigns the callbacks the view model
 * answers through. The fields beans, erpOuId, brandName and storeId are shared by the balance
 * callback, the adapter's binding and click code, and the Next button. When the response asks for
 * card binding, the list is left unfilled; the coupon check runs instead, and a result of "0"
 * opens the offline card list.
 */
package com.evsavik.ui.mine.assets.voucher.advance

import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityAdvanceBinding
import com.evsavik.model.network.domain.response.advance.Account
import com.evsavik.model.network.domain.response.advance.QueryBalanceBean
import com.evsavik.model.network.domain.response.wx.CheckOffCouponBean
import com.evsavik.ui.mine.assets.voucher.advance.detail.AdvanceDetailActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer

class AdvanceActivity : HBBaseActivity<ActivityAdvanceBinding, AdvanceViewModel>() {

    /**
     * Holds the same Account objects the adapter draws, so changing isSelect here changes what the
     * rows show after a redraw.
     */
    var beans = mutableListOf<Account>()//品牌信息

    /**
     * Stays empty until a brand is chosen, and the Next button will not continue while it is
     * empty.
     */
    var erpOuId = ""
    var brandName = ""
    var storeId = ""
    var brandListAdapter = BrandListAdapter()
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_advance
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this)[ToolbarViewModel::class.java]
        viewModel.toolbarViewModel.titleText.set("预付金")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }


    private fun initData() {
        viewModel.queryBalance()
        viewModel.queryBalanceCommand = BindingCommand(object : BindingConsumer<QueryBalanceBean> {
            override fun call(t: QueryBalanceBean) {
                // This runs before the branch, so storeId is set whether or not card binding is
                // needed.
                storeId = t.storeId.toString()
                if (t.jumpToCardBindPage) {
                    viewModel.showCard(t.storeId.toString())
                } else {
                    // The first account is preselected so Next works without a tap. For accounts
                    // [A, B], A is marked and erpOuId becomes A's. An empty list leaves erpOuId
                    // unchanged.
                    beans = t.accounts.toMutableList()
                    if (beans.isNotEmpty()) {
                        beans[0].isSelect = true
                        erpOuId = beans[0].erpOuId
                    }

                    brandListAdapter.setNewData(beans)
                }

            }
        })


        viewModel.offCouponCommand = BindingCommand(object : BindingConsumer<CheckOffCouponBean> {
            override fun call(t: CheckOffCouponBean) {
                // Any result other than "0" is ignored here.
                if (t.result == "0") {
                    //跳转到卡券列表
                    viewModel.startActivity(OfflineCardListActivity::class.java)
                }
            }
        })

    }

    private fun initView() {
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = brandListAdapter
        binding.tvNext.setOnClickListener {
            if (erpOuId.isEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择品牌", 1500)

            } else {
                // Passes the chosen brand id, its name and the store id under these three keys.
                val bundle = Bundle()
                bundle.putString("ERPID", erpOuId)
                bundle.putString("BRANDNAME", brandName)
                bundle.putString("STOREID", storeId)
                viewModel.startActivity(AdvanceDetailActivity::class.java, bundle)
            }
        }
    }


    /**
     * It is an inner class so binding and clicks can read beans and write the activity's erpOuId
     * and brandName.
     */
    inner class BrandListAdapter : BaseQuickAdapter<Account, BaseViewHolder>(R.layout.item_advance_brand) {
        override fun convert(helper: BaseViewHolder, item: Account) {
            val llAdvance = helper.getView<LinearLayout>(R.id.ll_advance)//更换背景
            val tvAmountTitle = helper.getView<TextView>(R.id.tv_amount_title)//余额正标题
            val tvAmount = helper.getView<TextView>(R.id.tv_amount)//余额

            val tvBrand = helper.getView<TextView>(R.id.tv_brand)//品牌
            val tvAddress = helper.getView<TextView>(R.id.tv_address)//地址
            tvAmountTitle.text = "余额"
            tvAmount.text = item.ableAmount
            tvBrand.text = item.erpOuName
            tvAddress.text = item.erpStoreName

            // brandName is also set while a selected row is bound, which is how the preselected
            // first brand gets a name before any tap.
            if (item.isSelect) {
                llAdvance.background = resources.getDrawable(R.drawable.bg_advance_select)
                tvAmountTitle.setTextColor(Color.parseColor("#B86322"))
                tvAmount.setTextColor(Color.parseColor("#B86322"))
                tvBrand.setTextColor(Color.parseColor("#FDEECC"))
                tvAddress.setTextColor(Color.parseColor("#FDEECC"))
                brandName = item.erpOuName
            } else {
                llAdvance.background = resources.getDrawable(R.drawable.bg_advance_brand_unselected)
                tvAmountTitle.setTextColor(Color.parseColor("#636363"))
                tvAmount.setTextColor(Color.parseColor("#636363"))
                tvBrand.setTextColor(Color.parseColor("#FFFFFF"))
                tvAddress.setTextColor(Color.parseColor("#FFFFFF"))
            }

            // A tap marks every account with the same erpOuId, clears the rest and redraws all
            // rows. For example, tapping B in [A, B, C] leaves only B highlighted.
            llAdvance.setOnClickListener {
                item.isSelect = true
                erpOuId = item.erpOuId
                brandName = item.erpOuName
                beans.forEach {
                    it.isSelect = item.erpOuId == it.erpOuId
                }
                notifyDataSetChanged()
            }
        }

    }
}
