/*
 * Shows the given reason strings as single-choice rows in a bottom popup and reports the chosen
 * one when it closes. onCreate sets the title from type, then inflates one row per reason into the
 * content layout and collects each row's CheckBox in cbList. Tapping a row checks only its box.
 * Dismissing the popup, whether through the confirm text or otherwise, scans cbList and passes
 * each checked index and its text to onCallBackListener.
 */
package com.evsavik.ui.order.aftersale.popupwindow

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.evsavik.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 退货原因的弹出框
 */
class ReasonPop(val activity: Activity
                         ,
                         private val reasons:List<String>
                         ,val type:String //type = "1" 退货  type = 2 换货
)
    : BottomPopupView(activity) {

    /**
     * Must be assigned before the popup closes with a box checked, because onDismiss calls it
     * without a check.
     */
    lateinit var onCallBackListener: OnCallBackListener
    private lateinit var  contentLl:LinearLayout
    private lateinit var titleTv :TextView
    private  lateinit var confirmTv:TextView
    /**
     * Boxes are added in the same order as reasons, so an index here is also an index into
     * reasons.
     */
    private val cbList:MutableList<CheckBox> = mutableListOf()

    override fun onCreate() {
        super.onCreate()
        //初始化控件
        initView()
        //初始化数据
        initData()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        //初始化控件
        initControls()
    }

    /**
     * 初始化控件
     */
    private fun initControls() {
        titleTv = findViewById(R.id.tv_refund_popup_title)
        confirmTv = findViewById(R.id.tv_confirm)
        contentLl = findViewById(R.id.ll_content)

        // Any type other than "1" or "2" keeps the title text from the layout.
        if (type=="1"){
            titleTv.text = "退货原因"
        }else if (type=="2"){
            titleTv.text = "换货原因"
        }

        // Confirm only dismisses, and the choice is reported from onDismiss.
        confirmTv.setOnClickListener { dismiss() }

        // With three reasons, rows 0 to 2 are appended and cbList ends up holding three boxes.
        for (i in 0 until reasons.size){
            contentLl.addView(reasonItem(i))
        }
    }

    private fun reasonItem(index:Int): View {
        val itemRl = activity.layoutInflater.inflate(R.layout.item_refund_case,null)
        val desc = itemRl.findViewById<TextView>(R.id.desc)
        val contentLl = itemRl.findViewById<LinearLayout>(R.id.ll_content)
        val cb = itemRl.findViewById<CheckBox>(R.id.item_cb)
        cbList.add(cb)
        desc.text = reasons[index]
        // A row tap is exclusive: with three rows, tapping row 1 checks box 1 and unchecks boxes 0
        // and 2.
        contentLl.setOnClickListener {
            for (i in 0 until cbList.size){
                if(index == i){
                    cbList[i].isChecked = true
                }else{
                    cbList[i].isChecked = false
                }
            }
        }
        return itemRl
    }

    /**
     * 初始化数据
     */
    private fun initData() {

    }

    /**
     * 布局id
     */
    override fun getImplLayoutId():Int {
        return R.layout.popup_reason
    }
    override fun onDismiss() {
        super.onDismiss()
        // Each checked box fires the callback, and if no box is checked nothing is reported.
        for (i in 0 until cbList.size){
            if (cbList[i].isChecked){
                onCallBackListener.callback(i,reasons[i])
            }
        }
    }

    interface OnCallBackListener {
        //回调参数
        fun callback(position: Int, value: String)
    }


}
