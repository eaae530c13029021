/*
 * A form row that pairs a label TextView with an EditText side by side, plus an optional divider,
 * inflated from a fixed layout. Construction reads colors, texts, pixel sizes, max length, input
 * type, weights and divider visibility from XML into fields, then initView applies them to the
 * child views. The public setters change the child views directly after construction and do not
 * update the stored fields. Text goes in through setContent and comes out through getContent.
 */
package evsavik.com.framework.widgets

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import evsavik.com.framework.R

class FormEditText(context: Context,attrs: AttributeSet?) : FrameLayout(context,attrs){
    lateinit var mTextView: TextView
    lateinit var mEditText: EditText
    /**
     * These initial values are placeholders; init overwrites every one with the attribute or its
     * resource default.
     */
    private var mTvColor = Color.BLACK
    private var mTvTextSize = -1f
    private var mEtColor = Color.BLACK
    private var mEtTextSize = -1f
    /**
     * -1 means "no length limit"; initView only installs a LengthFilter when the value is not
     * exactly -1.
     */
    private var mEtMaxLength = -1
    private var mEtInputType = EtInputType.TEXT.type
    private var mLeftWeight = 1.0f
    private var mRightWeight = 2.5f
    private var mTvBgColor = Color.TRANSPARENT
    private var mTvText: String? = null
    private var mEtText: String? = null
    private var mEtBgColor = Color.TRANSPARENT
    private var mEtHint: String? = null
    private var mEnableRightImage = false
    lateinit var mDivider: View
    private var mEnableDivider = false

    init {

        val array = context.obtainStyledAttributes(attrs, R.styleable.FormEditText)

        mTvColor = array.getColor(
            R.styleable.FormEditText_tvColor,
            ContextCompat.getColor(context, R.color.tvTextColorCommon)
        )
        mTvBgColor = array.getColor(R.styleable.FormEditText_tvBgColor, Color.TRANSPARENT)

        mTvText = array.getString(R.styleable.FormEditText_tvText)

        // getDimension returns pixels, which is why initView sets sizes with COMPLEX_UNIT_PX. For
        // example, 14sp at a scaled density of 2 becomes 28px and is not scaled a second time.
        mTvTextSize =
            array.getDimension(R.styleable.FormEditText_tvTextSize, resources.getDimension(R.dimen.formTvSize))

        mEtText = array.getString(R.styleable.FormEditText_etText)

        mEtColor = array.getColor(
            R.styleable.FormEditText_etColor,
            ContextCompat.getColor(context, R.color.etTextColorCommon)
        )

        mEtBgColor = array.getColor(R.styleable.FormEditText_etBgColor, Color.TRANSPARENT)

        mEtHint = array.getString(R.styleable.FormEditText_etHint)

        mEtTextSize =
            array.getDimension(R.styleable.FormEditText_etTextSize, resources.getDimension(R.dimen.formEtSize))



        mEtMaxLength = array.getInt(R.styleable.FormEditText_etMaxLength, -1)

        // Read here and applied to the EditText in initView; setEtInputType can change the
        // input type later.
        mEtInputType =
            array.getInt(R.styleable.FormEditText_etInputType, EtInputType.TEXT.type)

        // With the defaults 1.0 and 2.5, the label gets 1/3.5 (about 29%) of the weighted space
        // and the input about 71%.
        mLeftWeight = array.getFloat(R.styleable.FormEditText_leftWeight, 1.0f)
        mRightWeight = array.getFloat(R.styleable.FormEditText_rightWeight, 2.5f)

        mEnableDivider = array.getBoolean(R.styleable.FormEditText_enableDivider, false)

        array.recycle()
        initView()
    }


    /**
     * 初始化控件
     */
    private fun initView() {
        // Inflating with attachToRoot true returns this FrameLayout, so the lookups below search
        // the freshly added children.
        val view = LayoutInflater.from(context).inflate(R.layout.form_edittext, this, true)
        mTextView = view.findViewById(R.id.tv_formEditText)
        mEditText = view.findViewById(R.id.et_formEditText)
        mDivider = view.findViewById(R.id.divider_formEditText)
        mTextView.setTextColor(mTvColor)

        mTextView.setBackgroundColor(mTvBgColor)
        // A null or empty attribute leaves whatever text or hint the layout file already holds.
        if (!mTvText.isNullOrEmpty()) {
            mTextView.text = mTvText
        }
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTvTextSize)

        mEditText.setTextColor(mEtColor)
        mEditText.setBackgroundColor(mEtBgColor)
        if (!mEtHint.isNullOrEmpty()) {
            mEditText.hint = mEtHint
        }
        if (!mEtText.isNullOrEmpty()) {
            mEditText.setText(mEtText)
        }
        if (mEtMaxLength != -1) {
            // Assigning filters replaces the whole array, including any filters declared on the
            // EditText in the layout.
            mEditText.filters = arrayOf(InputFilter.LengthFilter(mEtMaxLength))
        }
        mEditText.inputType = mEtInputType
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize)
        // The cast requires the views' parent in form_edittext to be a LinearLayout; reassigning
        // layoutParams makes the new weight take effect on the next layout pass.
        var params = mTextView.layoutParams as LinearLayout.LayoutParams
        params.weight = mLeftWeight
        mTextView.layoutParams = params
        params = mEditText.layoutParams as LinearLayout.LayoutParams
        params.weight = mRightWeight
        mEditText.layoutParams = params
        mDivider.visibility = if (mEnableDivider) View.VISIBLE else View.GONE
    }


    /**
     * 设置tv的字体大小
     */
    fun setTvTextSize(@DimenRes dimenRes: Int) {
        // The dimension resource is resolved to pixels, matching how initView applies sizes.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
    }


    /**
     * 设置ET的字体大小
     */
    fun setEtTextSize(@DimenRes dimenRes: Int) {
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
    }


    /**
     * 设置ET的最大长度
     */
    fun setEtMaxLength(maxLength: Int) {
        // Replaces all input filters with a single length limit; the stored mEtMaxLength is left
        // unchanged.
        mEditText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /**
     * 设置ET的输入类型
     */
    fun setEtInputType(inputType: EtInputType) {
        // Applies the enum's type value directly; this overrides whatever initView set from XML.
        mEditText.inputType = inputType.type
    }

    /**
     * 设置左侧所占宽度比
     */
    fun setLeftWeight(weight: Float) {
        val params = mTextView.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        mTextView.layoutParams = params
    }

    /**
     * 设置右侧所占宽度比
     */
    fun setRightWeight(weight: Float) {
        val params = mEditText.layoutParams as LinearLayout.LayoutParams
        params.weight = weight
        mEditText.layoutParams = params
    }

    /**
     * 是否显示分割线
     */
    fun enableDivider(enableDivider: Boolean) {
        // Only the view's visibility changes; mEnableDivider keeps its constructor value.
        mDivider.visibility = if (enableDivider) View.VISIBLE else View.GONE
    }

    /**
     * 设置右边输入框内容
     */
    fun setContent(content: String) {
        // Text is set only when content is non-empty and differs from the current text. Set to
        // "abc" over "abc", it is skipped, avoiding a needless setText that would fire text
        // watchers; "" is also skipped, so this never clears the field.
        if (content.isNotEmpty() && (TextUtils.isEmpty(content) || content != mEditText.text.toString())) {
            mEditText.setText(content)
        }
    }

    /**
     * 获取右边输入框内容
     */
    fun getContent(): String {
        // Returns a String copy of the current Editable contents, so later edits do not change the
        // returned value.
        return mEditText.text.toString()
    }

}
