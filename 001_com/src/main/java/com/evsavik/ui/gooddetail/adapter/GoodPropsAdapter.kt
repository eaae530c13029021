/*
 * Shows one row per Spec of the SpecInfo: a title plus a FlowLayout holding one check box per
 * value. Selection lives in each SpecValue's isSelect flag. Binding selects the default value when
 * a spec has none selected, and a tap makes the tapped value the only one selected in its spec.
 * After each tap, the ids of all selected values across every spec are joined with commas and
 * passed to onRefreshClickListener.
 */
package com.evsavik.ui.gooddetail.adapter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.model.network.domain.response.goodsdetail.Spec
import com.evsavik.model.network.domain.response.goodsdetail.SpecInfo
import com.evsavik.model.network.domain.response.goodsdetail.SpecValue
import com.evsavik.ui.widgets.FlowLayout

class GoodPropsAdapter(
        context: Context,
        private var specInfo: SpecInfo

) : BaseQuickAdapter<Spec, BaseViewHolder>(R.layout.item_good_property, specInfo.specs) {

    /**
     * Must be assigned before the first tap: refreshProps calls it, and reading an unassigned
     * lateinit throws.
     */
    lateinit var onRefreshClickListener: OnRefreshClickListener

    override fun convert(helper: BaseViewHolder, item: Spec) {
        val tvTypeName: TextView = helper.getView(R.id.tv_type_name)
        // Existing check boxes are removed first, so rebinding a recycled row shows one set.
        var flProperty: FlowLayout = helper.getView(R.id.fl_property)
        tvTypeName.text = item.specName
        flProperty.removeAllViews()

        setPropsData(flProperty, item.specValues)
    }

    /**
     * Adds one check box per value, in list order. RefreshProps relies on child i matching
     * specValues[i].
     */
    private fun setPropsData(flProperty: FlowLayout, specValues: List<SpecValue>) {
        val size = specValues.size
        for (i in 0 until size) {

            // A default value (isDefault == 1) is marked selected only while no value in the spec
            // is selected.
            if (specValues[i].isDefault == 1 && specValues.none { it.isSelect }) {
                specValues[i].isSelect = true
            }

            val checkBox = View.inflate(mContext, R.layout.item_specvalue, null) as CheckBox
            checkBox.setText(specValues[i].specValue)

            if (specValues[i].isSelect) {
                checkBox.isChecked = true
                specValues[i].isSelect = true
            } else {
                checkBox.isChecked = false
                specValues[i].isSelect = false
            }
            // Each box captures its own i, so a tap passes that box's position.
            checkBox.setOnClickListener {
                refreshProps(flProperty, i, specValues)
            }


            flProperty.addView(checkBox)
        }
    }

    /**
     * Clears every box and flag in this spec, then checks only the tapped one, which gives single
     * selection per spec.
     */
    private fun refreshProps(flProperty: FlowLayout, index: Int, specValues: List<SpecValue>) {
        val childCount = flProperty.getChildCount()
        for (i in 0 until childCount) {
            val specCheckBox = flProperty.getChildAt(i) as CheckBox
            specCheckBox.isChecked = false
            specValues[i].isSelect = false

            if (i == index) {
                specCheckBox.isChecked = true
                specValues[i].isSelect = true
            }
        }

        //选中一种属性 通知刷新

        val select = StringBuilder()
        // Collects from all specs, not only the tapped one. Example: selected id 3 in one spec and
        // 7 in another build "3,7,".
        for (spec in specInfo.specs!!) {
            for (value in spec.specValues) {
                if (value.isSelect) {
                    select.append(value.specValueId).append(",")
                }
            }
        }
        // The tap has just selected one value, so the builder is never empty here. Dropping the
        // last character removes the trailing comma, turning "3,7," into "3,7".
        val skuValuesIds = select.substring(0, select.length - 1)
        onRefreshClickListener.refreshClick(skuValuesIds)
    }


    interface OnRefreshClickListener {
        fun refreshClick(selectedIds: String)
    }


}
