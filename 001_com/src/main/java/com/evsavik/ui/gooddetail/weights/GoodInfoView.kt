/*
 * Two-column row for one goods property, showing the given name and value in the title and content
 * text views of the inflated layout.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R

class GoodInfoView : LinearLayout {
    private lateinit var mLayout: LinearLayout
    private val propName: String
    private val propValue: String

    @JvmOverloads
    constructor(context: Context, propName: String, propValue: String) : super(context) {
        this.propName = propName
        this.propValue = propValue
        initView()
    }

    /**
     * Both strings are fixed in the constructor before this runs, so the row is filled once and
     * offers no way to change it later.
     */
    private fun initView() {
        mLayout = LayoutInflater.from(context).inflate(R.layout.item_gooddetail_goodinfo, this, true) as LinearLayout
        val titleTv: TextView = mLayout.findViewById(R.id.tv_title)
        titleTv.setText(propName)
        val valueTv: TextView = mLayout.findViewById(R.id.tv_content)
        valueTv.setText(propValue)
    }


}
