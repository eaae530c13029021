/*
 * Quantity stepper for the goods detail screen. Taps on the minus and plus areas move value by
 * one, within the bounds held in minValue, maxValue, limitValue and refundMaxValue. The value
 * setter keeps the number text and the minus colour in step. After each tap, the current value
 * goes to onNumberChangeListener, even when a bound stopped the change, so the listener has to be
 * assigned before the first tap.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips

class CartNumControllerView : RelativeLayout {
    private lateinit var valueTv: TextView
    private lateinit var subView: View
    private lateinit var plusView: View
    private lateinit var subTv: TextView
    private lateinit var plusTv: TextView
    /**
     * Assigning value redraws the label and turns the minus sign the lighter grey at exactly 1.
     * The setter does not check any bound, so callers must keep value in range.
     */
    var value = 1
        set(value) {
            field = value
            if (value == 1) {
                subTv.setTextColor(0xFFB5B5B5.toInt())
            } else {
                subTv.setTextColor(0xFF666666.toInt())
            }
            valueTv.setText(value.toString())
        }
    var maxValue = 1000
    var minValue = 1
    var limitValue = 1000
    var refundMaxValue = 1000


    interface OnNumberChangeListener {
        fun onNumberChange(number: Int)
    }

    lateinit var onNumberChangeListener: OnNumberChangeListener

    @JvmOverloads
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView()
    }

    private fun initView() {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_cartnum_controller, this, true)
        valueTv = v.findViewById(R.id.tv_value)
        subView = v.findViewById(R.id.view_sub)
        plusView = v.findViewById(R.id.view_plus)
        subTv = v.findViewById(R.id.tv_sub)
        plusTv = v.findViewById(R.id.tv_plus)
        // The initializer of value does not run the setter, so the starting text and minus colour
        // are set here by hand.
        subTv.setTextColor(0xFFB5B5B5.toInt())
        valueTv.setText("1")
        subView.setOnClickListener {
            subNum()
        }
        plusView.setOnClickListener {
            plusNum()
        }
    }

    /**
     * At minValue the value stays put, but the listener still hears the unchanged number.
     */
    private fun subNum() {
        if (value > minValue) {
            value -= 1
        }
        onNumberChangeListener.onNumberChange(value)
    }

    private fun plusNum() {
        if (value < maxValue&&value<limitValue&&value<refundMaxValue) {
            value += 1
        }else if (value == limitValue) {
                QMUITips().showTips(context,QMUITips.ICON_TYPE_INFO,"每人限购" + limitValue + "件",1500)
        }else if (value == refundMaxValue) {
                QMUITips().showTips(context,QMUITips.ICON_TYPE_INFO,"最多可退" + refundMaxValue + "件",1500)
        }
        else{
                QMUITips().showTips(context,QMUITips.ICON_TYPE_INFO,"库存不足",1500)
        }
        // This runs after every branch, including the ones that only showed a tip.
        onNumberChangeListener.onNumberChange(value)
    }


}
