/*
 * A FrameLayout that inflates its own layout and styles the inner tv_query TextView from XML
 * attributes for hint colour, hint text and text size. The init block must read these into fields
 * before initView applies them; the setters later change the same TextView.
 */
package com.evsavik.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

import com.evsavik.R

class SearchTvBar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    lateinit var mTextView: TextView
    private var mTvHintColor = Color.BLACK // hint 文字颜色，默认为黑色
    private var mTvTextSize = -1f // hint 文字字号
    private var mTvHint: String? = null // hint 显示内容，默认为空

    init {

        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.SearchTvBar)
        // Missing attributes fall back to the tv_search_hint colour and the tvSearchTextSize
        // dimension.
        mTvHintColor = ta.getColor(
            R.styleable.SearchTvBar_tv_hintColor,
            ContextCompat.getColor(context, R.color.tv_search_hint)
        )
        mTvHint = ta.getString(R.styleable.SearchTvBar_tv_hint)
        mTvTextSize =
            ta.getDimension(R.styleable.SearchTvBar_tv_textSize,resources.getDimension(R.dimen.tvSearchTextSize))
        ta.recycle()
        initView()
    }

    private fun initView() {

        mTextView =
            LayoutInflater.from(context).inflate(R.layout.search_tv_bar, this, true).findViewById<View>(R.id.tv_query)
                    as TextView
        mTextView.setHintTextColor(mTvHintColor)
        mTextView.hint = mTvHint
        // getDimension already yields pixels, so the size is applied as COMPLEX_UNIT_PX; using SP
        // would scale it a second time.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTextSize)
    }

    fun setTVHintSize(@DimenRes dimenRes: Int) {
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
    }

    fun setTvHint(content: String) {
        // Sets the displayed text, not the hint. An empty string, or text equal to what is already
        // shown, is ignored, so this method cannot clear the field.
        if (content.isNotEmpty() && content != mTextView.text.toString()) {
            mTextView.text = content
        }
    }


}
