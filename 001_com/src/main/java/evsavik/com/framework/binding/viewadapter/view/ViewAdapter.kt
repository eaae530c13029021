package evsavik.com.framework.binding.viewadapter.view

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Binding adapters for any view.
 */
object ViewAdapter {
    /**
     * Runs the command when the view is clicked. isThrottleFirst is accepted for the layouts'
     * attribute and not used.
     */
    @JvmStatic
    @BindingAdapter(value = ["onLambdaClickCommand", "isThrottleFirst"], requireAll = false)
    fun onLambdaClickCommand(view: View, clickCommand: (() -> Unit)?, isThrottleFirst: Boolean) {
        view.setOnClickListener { clickCommand?.invoke() }
    }
}
