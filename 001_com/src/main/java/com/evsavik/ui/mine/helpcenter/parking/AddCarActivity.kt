/*
 * Lets the user type a plate number on a custom keyboard and submit it as a new car. Touching the
 * field creates a KeyboardUtil the first time. A text watcher enables the add button only past six
 * characters, and a click sends the text to AddCarViewModel.addCarNumber. The view model answers
 * through two commands set here: baseCommand posts a "refresh" event and leaves with a success
 * tip, and msgCommand shows the server message as a failure tip. The back key first hides an open
 * custom keyboard before a later press closes the page.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCarAddBinding
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class AddCarActivity : HBBaseActivity<ActivityCarAddBinding, AddCarViewModel>() {
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("添加车辆")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_car_add
    }

    override fun initializeViewsAndData() {
        initView()
    }

    /**
     * Null until the first touch on the field, and set back to null when the back key hides the
     * keyboard, so the next touch builds a fresh one.
     */
    private var keyboardUtil: KeyboardUtil? = null

    private fun initView() {
        binding.editText.setOnTouchListener { _, _ ->
            if (keyboardUtil == null) {
                keyboardUtil = KeyboardUtil(this, binding.editText)
                // On first creation the system soft input is suppressed before the custom keyboard
                // is shown.
                keyboardUtil!!.hideSoftInputMethod()
                keyboardUtil!!.showKeyboard()
            } else {
                keyboardUtil!!.showKeyboard()
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual.
            false
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Seven or more characters enable the button: "ABC1234" (7) turns it on with white
                // text, while "ABC123" (6) keeps it disabled and grey.
                if (s.toString().length > 6) {
                    binding.tvAdd.isEnabled = true
                    binding.tvAdd.background = getDrawable(R.drawable.bg_car_check_use)
                    binding.tvAdd.setTextColor(Color.parseColor("#FFFFFF"))
                } else {
                    binding.tvAdd.isEnabled = false
                    binding.tvAdd.background = getDrawable(R.drawable.bg_car_check)
                    binding.tvAdd.setTextColor(Color.parseColor("#999999"))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.tvAdd.setOnClickListener {
            if (binding.editText.text.toString().isNullOrEmpty()) {
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请输入正确的车牌号", 1500)
            } else {
                // The text is sent exactly as typed, without trimming or reformatting.
                viewModel.addCarNumber(binding.editText.text.toString())
                // The view model reads baseCommand when a success result arrives, so the handler
                // set here is the one in place at that time.
                viewModel.baseCommand = BindingCommand(object : BindingConsumer<BaseBean> {
                    override fun call(t: BaseBean) {
                        // MyCarActivity listens for this exact "refresh" payload and reloads its
                        // list.
                        LiveEventBus.get("refresh").post("refresh")
                        QMUITips().showTipsWithBackPressed(this@AddCarActivity, QMUITips.ICON_TYPE_SUCCESS, "添加成功", 1500)
                    }

                })
            }
        }
        // Set once for the page, so every non-zero result code from any add attempt ends up as a
        // failure tip carrying the server message.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@AddCarActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键隐藏键盘(软键盘)
            if (keyboardUtil == null) {//键盘没有显示,不用管键盘,直接返回上一页面
                finish()
            } else {//键盘有显示,取消显示键盘,恢复到初始状态
                // If the util exists but its keyboard is not showing, this press does nothing
                // here.
                if (keyboardUtil!!.isShow()) {
                    keyboardUtil!!.hideKeyboard() // Just hide the keyboard
                    keyboardUtil = null
                }
            }
        }
        return false
    }
}
