/*
 * A reusable list row that inflates a fixed layout with a left image, left text, right text, right
 * image and a divider, all set up from XML attributes. Construction reads every attribute into
 * private fields first, recycles the array, and then calls initView. initView takes the child
 * views and sets their visibility and content from those fields. It then writes any positive width
 * weights into the layout's ConstraintLayout through a cloned ConstraintSet.
 */
package evsavik.com.framework.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import evsavik.com.framework.R

/**
 * 通用item控件
 */
class CommonItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * These lateinit views are assigned in initView, which init calls, so they are usable as soon
     * as the constructor returns.
     */
    lateinit var ivLeft: ImageView
    lateinit var tvLeft: TextView
    lateinit var tvRight: TextView
    lateinit var ivRight: ImageView
    lateinit var divider: View
    // 是否展示左侧图片，默认展示
    private var mEnableLeftImage = true
    // 是否展示左侧文字，默认展示
    private var mEnableLeftText = true
    // 是否展示右侧文字，默认展示
    private var mEnableRightText = true
    // 是否展示右侧图片，默认展示
    private var mEnableRightImage = true
    // 左侧图片的宽度比占比
    private var mLeftImageWeight = -1F
    // 左侧文字的宽度比占比
    private var mLeftTextWeight = -1F
    // 右侧文字的宽度比占比
    private var mRightTextWeight = -1F
    // 右侧图片的宽度比占比
    private var mRightImageWeight = -1F
    // 是否显示分割线,默认不展示
    private var mEnableDivider = false

    private var mLeftImage: Drawable? = null
    private var mLeftText: String? = null
    private var mRightText: String? = null
    private var mRightImage: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommonItem)
        mEnableLeftImage = array.getBoolean(R.styleable.CommonItem_enableLeftImage, true)
        mEnableLeftText = array.getBoolean(R.styleable.CommonItem_enableLeftText, true)
        mEnableRightText = array.getBoolean(R.styleable.CommonItem_enableRightText, true)
        mEnableRightImage = array.getBoolean(R.styleable.CommonItem_enableRightImage, true)
        mEnableDivider = array.getBoolean(R.styleable.CommonItem_enableDivider, false)
        mLeftImage = array.getDrawable(R.styleable.CommonItem_leftImage)
        mLeftText = array.getString(R.styleable.CommonItem_leftText)
        mRightText = array.getString(R.styleable.CommonItem_rightText)
        mRightImage = array.getDrawable(R.styleable.CommonItem_rightImage)
        mLeftImageWeight = array.getFloat(R.styleable.CommonItem_leftImageWeight, -1F)
        // Unlike the other three weights, this attribute defaults to 1F rather than -1F. The left
        // text therefore always gets a weight of 1 unless XML supplies another value.
        mLeftTextWeight = array.getFloat(R.styleable.CommonItem_leftTextWeight, 1F)
        mRightTextWeight = array.getFloat(R.styleable.CommonItem_rightTextWeight, -1F)
        mRightImageWeight = array.getFloat(R.styleable.CommonItem_rightImageWeight, -1F)
        array.recycle()
        // Must run after the attributes are read, since it builds the row entirely from the fields
        // filled above.
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.common_item, this, true)
        ivLeft = view.findViewById(R.id.iv_left)
        tvLeft = view.findViewById(R.id.tv_left)
        tvRight = view.findViewById(R.id.tv_right)
        ivRight = view.findViewById(R.id.iv_right)
        divider = view.findViewById(R.id.divider)
        // The left image needs both the flag and a drawable, so a missing leftImage hides it even
        // when enabled. The other three views check only their flag.
        ivLeft.visibility = if (mEnableLeftImage && mLeftImage != null) View.VISIBLE else View.GONE
        tvLeft.visibility = if (mEnableLeftText) View.VISIBLE else View.GONE
        tvRight.visibility = if (mEnableRightText) View.VISIBLE else View.GONE
        ivRight.visibility = if (mEnableRightImage) View.VISIBLE else View.GONE
        divider.visibility = if (mEnableDivider) View.VISIBLE else View.GONE

        // A null drawable or string here leaves the view blank rather than failing.
        ivLeft.setImageDrawable(mLeftImage)
        tvLeft.text = mLeftText
        tvRight.text = mRightText
        ivRight.setImageDrawable(mRightImage)

        val constraintSet = ConstraintSet()
        // The ConstraintSet copies the container's current constraints, edits only weights, and
        // applyTo writes them back. Weights split space among views chained horizontally: with
        // weights 1 and 3, the first gets a quarter of the shared width.
        constraintSet.clone(view.findViewById<ConstraintLayout>(R.id.cl_container))
        if (mLeftImageWeight > 0) {
            constraintSet.setHorizontalWeight(ivLeft.id, mLeftImageWeight)
        }
        if (mLeftTextWeight > 0) {
            constraintSet.setHorizontalWeight(tvLeft.id, mLeftTextWeight)
        }
        if (mRightTextWeight > 0) {
            constraintSet.setHorizontalWeight(tvRight.id, mRightTextWeight)
        }
        if (mRightImageWeight > 0) {
            constraintSet.setHorizontalWeight(ivRight.id, mRightImageWeight)
        }
        constraintSet.applyTo(view.findViewById<ConstraintLayout>(R.id.cl_container))

    }

}
