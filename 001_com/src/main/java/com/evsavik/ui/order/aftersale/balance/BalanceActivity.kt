/*
 * Shows a refund balance breakdown from a BalancePaymentBean passed in the intent. Fixed summary
 * fields are filled with amounts formatted by PriceShowUtils, some prefixed with the rmb string,
 * and then the bean's items are drawn as a table. initializeViewsAndData sets bean before initData
 * reads it, which matters because every later step dereferences bean with !!. The table is built
 * row by row by addCell, which gets each cell from cellItem, and the rows are striped afterwards.
 */
package com.evsavik.ui.order.aftersale.balance

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityBalanceBinding
import com.evsavik.model.network.domain.response.backorder.RefundReturnDetailBean
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel

class BalanceActivity: HBBaseActivity<ActivityBalanceBinding,BalanceViewModel>() {
    var bean: RefundReturnDetailBean.BalancePaymentBean? = null
    var type: String = ""

    override fun initToolbar() {
        viewModel.toolbarViewModel= ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("退款明细")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideLayoutResourceId(): Int =R.layout.activity_balance

    override fun provideViewModelId(): Int=3

    override fun initializeViewsAndData() {
        // Both extras are read by fixed keys, and TYPE falls back to an empty string when absent.
        bean = intent.getSerializableExtra("BUNDLE") as RefundReturnDetailBean.BalancePaymentBean
        type = intent.getStringExtra("TYPE") ?: ""

        // Only some fields get the rmb prefix, and realDeductAmount is converted with toString
        // before formatting, unlike the others.
        binding.tvBalanceTotalCoupon.text=PriceShowUtils().priceThousandAddComma(bean!!.totalCashAmount,false)
        binding.tvBalanceTotalMoney.text = getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.realDeductAmount.toString(),
                false)
        binding.tvBalanceRemark.text=PriceShowUtils().priceThousandAddComma(bean!!.returnCashAmount,false)
        binding.tvBalancePoint.text=PriceShowUtils().priceThousandAddComma(bean!!.returnIntegralChangeAmount,false)
        binding.tvBalancePrincipal.text=PriceShowUtils().priceThousandAddComma(bean!!.returnCapitalAmount,false)
        binding.tvBalanceGift.text=PriceShowUtils().priceThousandAddComma(bean!!.returnAppreAmount,false)
        binding.tvBalanceCash.text=getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.returnAmount,false)
        binding.tvBalanceReturnMoney.text=getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.realRetreatAmount,false)
        binding.tvBalanceConsume.text=getString(R.string.rmb) + PriceShowUtils().priceThousandAddComma(bean!!.returnConsumeAmount,false)
        initData()
    }

    /**
     * Each entry of items becomes one row, and only row 0 is built as the header.
     */
    private fun initData() {
        val count = bean!!.items.size
        for (i in 0..count - 1) {
            if (i == 0) {
                binding.formLayout.addView(addCell(bean!!.items.get(i), true))
            }else {
                binding.formLayout.addView(addCell(bean!!.items.get(i), false))
            }
        }
        // Striping counts every child of formLayout, so index 0 gets cFFFDF9, 1 white, 2 cFFFDF9,
        // and so on; three rows give tinted, white, tinted.
        val childCount = binding.formLayout.childCount
        for (i in 0..childCount - 1) {
            if (i % 2 == 0) {
                binding.formLayout.getChildAt(i)
                        .setBackgroundColor(resources.getColor(R.color.cFFFDF9))
            } else {
                binding.formLayout.getChildAt(i)
                        .setBackgroundColor(resources.getColor(R.color.white))
            }

        }
    }
    /**
     * Builds one row from a list of cell strings, adding the cells to the inner form_line_layout.
     * Only the first string in the list is flagged as a label through bold.
     */
    private fun addCell(title: List<String>, isfirst: Boolean): LinearLayout {
        val view = layoutInflater.inflate(R.layout.item_form_balance, null)
        val row1 = view as LinearLayout
        val room1_1 = row1.findViewById<LinearLayout>(R.id.form_line_layout)
        val count = title.size
        for (i in 0..count - 1) {
            if (i == 0) {
                room1_1.addView(cellItem(title.get(i), true, isfirst))
            } else {
                room1_1.addView(cellItem(title.get(i), false, isfirst))
            }
        }
        return row1
    }


    /**
     * 表格格子
     */
    private fun cellItem(str: String, bold: Boolean, isfirst: Boolean): LinearLayout {
        // Every cell gets the same layout weight of 1.0 within its row.
        val  view = layoutInflater.inflate(R.layout.item_form_cell, null)
        val cell = view as LinearLayout
        cell.setLayoutParams(LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f))
        val cell_title = cell.findViewById(R.id.form_cell_title) as TextView
        val textViewLp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        textViewLp.gravity = Gravity.START
        cell_title.layoutParams = textViewLp
        // Header row cells show their text as given, bold at 15sp. The first cell of any other row
        // shows its text as given at 15sp without bold. All remaining cells are treated as amounts
        // and shown as ¥ plus the PriceShowUtils format at 11.5sp. For example, a non-header row
        // [label, 100] shows label at 15sp and 100 as ¥ plus its formatted value.
        if (isfirst) {
            cell_title.text = str
            cell_title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            cell_title.textSize = 15f
        } else if (bold) {
            cell_title.text = str
            cell_title.textSize = 15f
        }else {
            cell_title.text = "¥" +PriceShowUtils().priceThousandAddComma(str,false)
            cell_title.textSize = 11.5f
        }
        return cell
    }


}
