/*
 * Builds a list row from XML attributes: an optional left image, a left label with a
 * required-field mark, an edit field, a right text and a right image. The constructor copies every
 * attribute into private fields with defaults and recycles the TypedArray. initView then inflates
 * the row into this FrameLayout, binds the child views, and applies visibility, text, images,
 * edit-text limits and horizontal weights from those fields. A value of -1, a weight of 0 or
 * below, or an empty hint means the inflated layout's own setting is kept. The public setters and
 * getContent act on the child views afterwards, so they override what initView applied.
 */
package evsavik.com.framework.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import evsavik.com.framework.R

/**
 * 类描述 : 由图标左侧内容描述  中间信息填写区域  右侧结果展示或箭头 组成的列表布局
 */
class MultipleItem : FrameLayout {

    private var mEnableLeftText: Boolean = true   // 左侧文字区域默认显示
    private var mEnableEditText: Boolean = true   // 中间editText默认显示
    private var mEtMaxLength: Int = -1  //-1不加限制
    private var mEtInputType: Int = EtInputType.TEXT.type
    private var mEtMinLines: Int = -1
    private var mEtMaxLines: Int = -1

    private var mLeftImageWeight = -1f //左边图片权重
    private var mLeftTextWeight = -1f //左边文字权重
    private var mRightTextWeight = -1f  //右边文字权重
    private var mRightEditTextWeight = -1f //编辑框所占权重
    private var mRightImageWeight = -1f  //右边图片权重

    private var mEnableLeftImage: Boolean = false    //左侧图片区域
    private var mEnableTextView: Boolean = false    //中间文字区域
    private var mEnableRightImage: Boolean = false   //右侧图片区域
    private var mEnableNeeded: Boolean = false   //是否显示必须*号
    private var mEnableDivider: Boolean = false

    private var mLeftImage: Drawable? = null
    private var mLeftText: String? = null
    private var mRightText: String? = null
    private var mRightImage: Drawable? = null
    private var mNeededPadding: Float = 0f
    private var mEtHint: String? = null


    /**
     * Assigned only in initView, which the constructor calls, so they are set before any setter or
     * outside code can reach them.
     */
    lateinit var ivLeft: ImageView
    lateinit var llLeft: LinearLayout  //leftText里面的布局
    lateinit var tvLeft: TextView
    lateinit var etContent: EditText
    lateinit var tvRight: TextView
    lateinit var ivRight: ImageView
    lateinit var tvNeeded: TextView
    lateinit var divider: View


    /**
     * The only constructor takes an AttributeSet, so the row is configured from layout XML; every
     * attribute is read into fields first because initView uses the fields, not the TypedArray.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.MultipleItem)

        mEnableLeftImage = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableLeftImage, false)
        mEnableLeftText = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableLeftText, true)
        mEnableEditText = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableEditText, true)
        mEnableTextView = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableTextView, false)
        mEnableRightImage = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableRightImage, false)
        mEnableNeeded = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableNeeded, false)
        mEnableDivider = obtainStyledAttributes.getBoolean(R.styleable.MultipleItem_enableDivider, false)

        mLeftImage = obtainStyledAttributes.getDrawable(R.styleable.MultipleItem_leftImage)
        mLeftText = obtainStyledAttributes.getString(R.styleable.MultipleItem_leftText)
        mRightText = obtainStyledAttributes.getString(R.styleable.MultipleItem_rightText)
        mRightImage = obtainStyledAttributes.getDrawable(R.styleable.MultipleItem_rightImage)
        // Falls back to the neededPadding dimension resource when the attribute is absent.
        mNeededPadding = obtainStyledAttributes.getDimension(R.styleable.MultipleItem_neededPadding, resources.getDimension(R.dimen.neededPadding))

        mEtHint = obtainStyledAttributes.getString(R.styleable.MultipleItem_etHint)
        mEtMaxLength = obtainStyledAttributes.getInt(R.styleable.MultipleItem_etMaxLength, -1)
        // The input type is read with the MultipleItem index of the etInputType attribute.
        mEtInputType = obtainStyledAttributes.getInt(R.styleable.MultipleItem_etInputType, EtInputType.TEXT.type)
        mEtMinLines = obtainStyledAttributes.getInt(R.styleable.MultipleItem_etMinLines, -1)
        mEtMaxLines = obtainStyledAttributes.getInt(R.styleable.MultipleItem_etMaxLines, -1)

        mLeftImageWeight = obtainStyledAttributes.getFloat(R.styleable.MultipleItem_leftImageWeight, -1f)
        // Unlike the other weights, left text and edit text default to 1 and 2.5, so with no
        // weights in XML those two views get a 1 : 2.5 ratio, the edit field asking for 2.5 times
        // the label's share.
        mLeftTextWeight = obtainStyledAttributes.getFloat(R.styleable.MultipleItem_leftTextWeight, 1f)
        mRightTextWeight = obtainStyledAttributes.getFloat(R.styleable.MultipleItem_rightTextWeight, -1f)
        mRightEditTextWeight = obtainStyledAttributes.getFloat(R.styleable.MultipleItem_rightEditTextWeight, 2.5f)
        mRightImageWeight = obtainStyledAttributes.getFloat(R.styleable.MultipleItem_rightImageWeight, -1f)

        // Recycled before initView since every value has already been copied into fields.
        obtainStyledAttributes.recycle()
        initView()
    }

    private fun initView() {
        // With attachToRoot true, the inflated children are added under this FrameLayout and the
        // returned view is this one, so the lookups below search those children.
        val view = LayoutInflater.from(context).inflate(R.layout.multiple_item, this, true)
        ivLeft = view.findViewById(R.id.iv_left)
        llLeft = view.findViewById(R.id.ll_left)
        tvLeft = view.findViewById(R.id.tv_left)
        etContent = view.findViewById(R.id.et_content)
        tvRight = view.findViewById(R.id.tv_right)
        ivRight = view.findViewById(R.id.iv_right)
        tvNeeded = view.findViewById(R.id.tv_needed)
        divider = view.findViewById(R.id.divider)


        // GONE rather than INVISIBLE takes a disabled part out of layout, so its neighbours use
        // its space.
        ivLeft.visibility = if (mEnableLeftImage) View.VISIBLE else View.GONE
        llLeft.visibility = if (mEnableLeftText) View.VISIBLE else View.GONE
        etContent.visibility = if (mEnableEditText) View.VISIBLE else View.GONE
        tvRight.visibility = if (mEnableTextView) View.VISIBLE else View.GONE
        ivRight.visibility = if (mEnableRightImage) View.VISIBLE else View.GONE
        tvNeeded.visibility = if (mEnableNeeded) View.VISIBLE else View.GONE
        divider.visibility = if (mEnableDivider) View.VISIBLE else View.GONE

        // A missing leftImage, rightImage, leftText or rightText is null here, which leaves that
        // view empty.
        ivLeft.setImageDrawable(mLeftImage)
        tvLeft.text = mLeftText
        tvRight.text = mRightText
        ivRight.setImageDrawable(mRightImage)
        //* 号距离
        val layoutParams = view.findViewById<TextView>(R.id.tv_needed).layoutParams as LinearLayout.LayoutParams
        // mNeededPadding comes from getDimension, which already returns pixels, so it is used
        // as the margin directly.
        layoutParams.marginStart = mNeededPadding.toInt()

        // A null or empty hint keeps whatever hint the inflated layout defines.
        if (!mEtHint.isNullOrEmpty()) {
            etContent.hint = mEtHint
        }
        // Only -1 skips the filter, so any other value, including 0, becomes a LengthFilter; the
        // new array replaces any filters already on etContent.
        if (mEtMaxLength != -1) {
            etContent.filters = arrayOf(InputFilter.LengthFilter(mEtMaxLength))
        }
        // A value equal to TEXT is not written, so the layout's own inputType stays in place.
        if (mEtInputType != EtInputType.TEXT.type) {
            etContent.inputType = mEtInputType
        }

        // -1 leaves the layout's line counts; any other value for min or max lines is applied as
        // given.
        if (mEtMinLines != -1) {
            etContent.minLines = mEtMinLines
        }

        if (mEtMaxLines != -1) {
            etContent.maxLines = mEtMaxLines
        }

        val container = view.findViewById<ConstraintLayout>(R.id.cl_container)
        // clone must run first so the set holds the container's existing constraints; the weights
        // below change only that copy until applyTo.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        // Each weight is written only when above 0, so the -1 default keeps the layout's weight;
        // for example, leftImageWeight 2 with rightImageWeight unset changes only ivLeft.
        if (mLeftImageWeight > 0) {
            constraintSet.setHorizontalWeight(ivLeft.id, mLeftImageWeight)
        }
        if (mLeftTextWeight > 0) {
            constraintSet.setHorizontalWeight(llLeft.id, mLeftTextWeight)
        }
        if (mRightTextWeight > 0) {
            constraintSet.setHorizontalWeight(tvRight.id, mRightTextWeight)
        }
        if (mRightEditTextWeight > 0) {
            constraintSet.setHorizontalWeight(etContent.id, mRightEditTextWeight)
        }
        if (mRightImageWeight > 0) {
            constraintSet.setHorizontalWeight(ivRight.id, mRightImageWeight)
        }
        // Writes the edited constraints back to the container, replacing the ones it had.
        constraintSet.applyTo(container)


    }

    fun setEtHint(hint: String) {
        etContent.hint = hint
    }

    /**
     * Replaces every filter on etContent with this one length limit; unlike initView, there is no
     * -1 check here.
     */
    fun setEtMaxLength(maxLength: Int) {
        etContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * Writes the type even when it is TEXT, which initView skips.
     */
    fun setEtInputType(inputType: EtInputType) {
        etContent.inputType = inputType.type
    }


    fun setEtMinLines(lines: Int) {
        etContent.minLines = lines
    }

    fun setEtMaxLines(lines: Int) {
        etContent.maxLines = lines
    }

    fun setContent(content: String) {
        // Empty content is written, so this can clear the field; the equality check skips
        // setText when the text is unchanged, which keeps the cursor and avoids firing text
        // watchers again.
        if (content.isEmpty() || content != etContent.text.toString()) {
            etContent.setText(content)
        }
    }

    /**
     * Returns the current text as a String, empty when nothing has been entered.
     */
    fun getContent(): String {
        return etContent.text.toString()
    }

}
