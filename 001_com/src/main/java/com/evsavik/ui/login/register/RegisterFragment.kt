/*
 * Drives the registration screen's controls from the view model's four text fields and runs the
 * resend countdown. Property callbacks on phone, code, password and repeat password each re-check
 * the register button. A command stored in the view model's uc holder lets the view model start
 * the countdown once a code has been sent. Countdown ticks update the verify label on the main
 * thread.
 */
package com.evsavik.ui.login.register

import android.graphics.Color
import androidx.databinding.Observable
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentRegisterBinding
import com.uber.autodispose.AutoDispose
import evsavik.com.framework.base.StatusBarStyle
import evsavik.com.framework.binding.command.BindingAction
import evsavik.com.framework.binding.command.BindingCommand
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class RegisterFragment : HBBaseFragment<FragmentRegisterBinding, RegisterViewModel>() {
    override fun provideStatusBarStyle(): StatusBarStyle {
        return StatusBarStyle.IMMERSIVE
    }

    override fun initializeViewsAndData() {

    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.fragment_register
    }

    override fun provideViewModelId(): Int {
        return 3
    }


    /**
     * Must run before a code send succeeds. The view model calls the stored command through a
     * null-safe call, so if it is still unset, no countdown starts.
     */
    override fun registerViewObservable() {
        viewModel.phone.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                enableRegisterButton()
            }

        })
        viewModel.registerCode.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                enableRegisterButton()
            }
        })
        viewModel.registerPass.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                enableRegisterButton()
            }
        })
        viewModel.registerRepeatPass.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                enableRegisterButton()
            }
        })
        viewModel.uc.verifyCodeBtnClickObservable =
            BindingCommand<Void>(object : BindingAction {
                override fun call() {
                    startCountDown()
                }
            })
    }

    /**
     * Ticks 0 through 59 once per second, starting at once. The label is disabled on subscribe and
     * gets its get_verify text back on completion. AutoDispose ties the subscription to the
     * fragment's scope. The remaining seconds are 60 - tick - 1, so tick 0 shows 59 and the last
     * tick, 59, shows 0.
     */
    private fun startCountDown() {
        io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { binding.tvRegisterRegisterVerify.isEnabled = false }
            .doOnComplete {
                binding.tvRegisterRegisterVerify.isEnabled = true
                binding.tvRegisterRegisterVerify.text =
                    getString(R.string.get_verify)
            }
            .`as`(AutoDispose.autoDisposable(scope))
            .subscribe { aLong ->
                binding.tvRegisterRegisterVerify.text =
                    String.format(
                        "%s%s%s",
                        getString(R.string.get_verify),
                        60 - aLong - 1,
                        "s"
                    )
            }
    }

    /**
     * Enabled only when all four fields are non-empty and the password equals its repeat. For
     * example, "abc1" with a repeat of "abc2" keeps it disabled.
     */
    private fun enableRegisterButton() {
        binding.btnRegisterRegister.isEnabled = (!viewModel.phone.get().isNullOrEmpty() && !viewModel.registerCode.get().isNullOrEmpty() &&
                !viewModel.registerPass.get().isNullOrEmpty() &&
                !viewModel.registerRepeatPass.get().isNullOrEmpty() && viewModel.registerPass.get() == viewModel.registerRepeatPass.get())
        // Sets the disabled colour first, so the second colour below applies only when the check
        // above passed.
        binding.btnRegisterRegister.setBackgroundColor(Color.parseColor("#BBBBBB"))
        if (binding.btnRegisterRegister.isEnabled) {
            binding.btnRegisterRegister.setBackgroundColor(Color.parseColor("#C0A369"))
        }
    }


}
