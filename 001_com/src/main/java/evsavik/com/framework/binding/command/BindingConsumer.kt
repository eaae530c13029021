package evsavik.com.framework.binding.command

/**
 * Receives the value a BindingCommand is executed with.
 */
fun interface BindingConsumer<T> {
    fun call(t: T)
}
