package evsavik.com.framework.binding.command

/**
 * Work a BindingCommand runs when it is executed without a value.
 */
interface BindingAction {
    fun call()
}
