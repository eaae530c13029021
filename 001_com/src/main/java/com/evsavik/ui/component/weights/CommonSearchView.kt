/*
 * Renders a non-editable search bar for a Floor. The layout is inflated into this view and the
 * background styled, and the floor's placeholder is shown as the hint. The whole bar then acts as
 * one button that opens SearchActivity with the floor's store id and placeholder.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.search.SearchActivity
import evsavik.com.framework.utils.ImageUtils

class CommonSearchView(context: Context, attrs: AttributeSet?, floorBean: Floor) : FrameLayout(context, attrs ) {
    private var bean: Floor = floorBean
    lateinit var mTextView:TextView
    init {
        initView()
    }
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.common_layout_search, this,  true)
        var mView:FrameLayout=view.findViewById(R.id.rootlayout)
        // Both fields are null-checked, so a floor without styling keeps the layout's own
        // background. The image takes priority over the colour.
        if (bean.backGroundImg!=null && bean.backGroundImg!!.isNotEmpty()) {
            ImageUtils().loadImgToBG(bean.backGroundImg, mView)
        } else if (bean.backGroundColor!=null && !bean.backGroundColor.isNullOrEmpty()) {
            mView.setBackgroundColor(Color.parseColor(bean.backGroundColor))
        }
        mTextView=view.findViewById(R.id.tv_query)
        // A null placeholder gives an empty hint.
        mTextView.hint = bean.placeholder?:""
        Log.e("CommonSearchView", bean.toString())
        // The inflated root is this view itself, so a tap anywhere on the bar triggers the search.
        view.setOnClickListener {
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context. Null
            // store id or placeholder are sent as empty strings.
            context.startActivity(Intent(context, SearchActivity::class.java)
                    .putExtra("STORE_ID",bean.storeId?:"")
                    .putExtra("KEY_WORD",bean.placeholder?:"" )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
