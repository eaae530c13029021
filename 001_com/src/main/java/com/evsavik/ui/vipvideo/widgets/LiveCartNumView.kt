/*
 * Quantity stepper that inflates a layout with minus and plus areas around a number, and keeps the
 * shown number in value. A tap on either area steps value within its bounds. It then always
 * reports the current value to onNumberChangeListener, even when no step happened. Raising value
 * is capped by the smallest of maxValue, limitValue and refundMaxValue. At the cap, a tip names
 * the limit that was hit. onNumberChangeListener is lateinit, so it must be set before the first
 * tap.
 */
package com.evsavik.ui.vipvideo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evsavik.R
import com.evsavik.ui.widgets.QMUITips

class LiveCartNumView(context: Context, attributes: AttributeSet) :
    RelativeLayout(context, attributes) {

    private lateinit var valueTv: TextView
    private lateinit var subView: View
    private lateinit var plusView: View
    private lateinit var subTv: TextView
    private lateinit var plusTv: TextView
    lateinit var onNumberChangeListener: OnNumberChangeListener
    /**
     * The setter rewrites the label and switches the minus text colour, using one colour only when
     * value is exactly 1, whatever minValue is.
     */
    var value: Int = 0
        set(value) {
            field = value
            if (value == 1) {
                subTv.setTextColor(-4868683)
            } else {
                subTv.setTextColor(-10066330)
            }
            valueTv.text = value.toString()
        }
    var maxValue: Int = 0
    var minValue: Int = 0
    var limitValue: Int = 0
    var refundMaxValue: Int = 0

    /**
     * initView must run before value is assigned, because the value setter writes into subTv and
     * valueTv.
     */
    init {
        initView()
        value = 1
        maxValue = 1000
        minValue = 1
        limitValue = 1000
        refundMaxValue = 1000

    }

    private fun initView() {
        val livenum: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_live_cartnum_controller, this, true);
        valueTv = livenum.findViewById(R.id.tv_value)
        subView = livenum.findViewById(R.id.view_sub)
        plusView = livenum.findViewById(R.id.view_plus)
        subTv = livenum.findViewById(R.id.tv_sub)
        plusTv = livenum.findViewById(R.id.tv_plus)
        subTv.setTextColor(-4868683)
        valueTv.text = "1"

        subView.setOnClickListener {
            subNum()
        }
        plusView.setOnClickListener {
            plusNum()
        }
    }


    /**
     * 减少的方法
     */
    private fun subNum() {
        // This stops at minValue. With value 2 and minValue 1, one tap gives 1. A further tap
        // leaves 1 but still notifies the listener.
        if (value > minValue) {
            value = value - 1
            value = value
        }
        onNumberChangeListener.onNumberChange(value)
    }

    /**
     * 加的方法
     */
    private fun plusNum() {
        // For example, with value 5, limitValue 5 and refundMaxValue 8, the check fails, and
        // because value equals limitValue the purchase-limit tip is shown.
        if (value < maxValue && value < limitValue && value < refundMaxValue) {
            value = value + 1
            value = value
        } else {
            // The tip is chosen by which bound value equals exactly, checking limitValue first. If
            // neither matches, as when maxValue is the bound reached, the stock tip is shown.
            if (value == limitValue) {
                QMUITips().showTips(context,
                    QMUITips.ICON_TYPE_INFO,
                    "${"每人限购"}${limitValue}件",
                    1500)
            } else if (value == refundMaxValue) {
                QMUITips().showTips(context,
                    QMUITips.ICON_TYPE_INFO,
                    "${"最多可退"}${refundMaxValue}${"件"}",
                    1500)
            } else {
                QMUITips().showTips(context,
                        QMUITips.ICON_TYPE_INFO,
                        "${"库存不足"}",
                        1500)
            }
        }
        onNumberChangeListener.onNumberChange(value)
    }

    /**
     * Receives the value after every minus or plus tap.
     */
    interface OnNumberChangeListener {
        fun onNumberChange(number: Int)
    }

}
