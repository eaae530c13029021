package evsavik.com.framework.binding.command

/**
 * Receives the value a BindingCommand is executed with. A fun interface, as callers also build
 * it from a lambda: BindingConsumer<T> { ... }.
 */
fun interface BindingConsumer<T> {
    fun call(t: T)
}
