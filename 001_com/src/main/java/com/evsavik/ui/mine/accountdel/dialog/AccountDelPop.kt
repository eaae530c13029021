/*
 * Shows a centered popup asking the user to confirm deleting the account, with the given phone
 * shown masked. The confirm button stays disabled during a ten-second countdown. onCreate inflates
 * the layout from getImplLayoutId, wires the buttons and starts the countdown. Confirm forwards to
 * the caller's listener, while cancel only dismisses.
 */
package com.evsavik.ui.mine.accountdel.dialog

import android.content.Context
import android.widget.TextView
import com.evsavik.R
import com.evsavik.utils.StringUtils
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AccountDelPop  : CenterPopupView {

    private var phone: String = ""
    private lateinit var accountTv: TextView
    private lateinit var cancelTv: TextView
    private lateinit var confirmTv: TextView
    /**
     * Must be assigned before the countdown ends, because tapping confirm calls it directly.
     */
    lateinit var onClickListener: OnClickListener
    constructor(context: Context, phone: String) : super(context) {
        this.phone = phone
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        initControls()
        startCountDown()
    }

    private fun initControls() {
        accountTv = findViewById(R.id.tv_account)
        cancelTv = findViewById(R.id.tv_cancel)
        confirmTv = findViewById(R.id.tv_confirm)
        confirmTv.setOnClickListener { onClickListener.confirm() }
        cancelTv.setOnClickListener { dismiss() }
        accountTv.text = "${StringUtils.toStarPhone(phone)}账号吗？"
    }

    private fun startCountDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { confirmTv.isEnabled = false }
                .doOnComplete {
                    // Runs after the tenth tick, re-enabling confirm and dropping the seconds
                    // suffix from its label.
                    confirmTv.isEnabled = true
                    confirmTv.text = "注销"
                }.subscribe {
                    // take(10) emits ticks 0 through 9, so 10 - it - 1 counts 9, 8, … 0. Tick 0
                    // gives a label ending in "(9s)".
                    val s = String.format("%s%s",10- it-1,"s)")
                    confirmTv.text = "注销($s"
                }
    }

    interface OnClickListener{
        fun close()
        fun confirm()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_account_del
    }
}
