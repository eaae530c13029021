package evsavik.com.framework.binding.command

/**
 * Hands a value from a view model to the screen (or from a view to its handler): execute(t) passes
 * t to the consumer, or runs the action when the command was made with one.
 */
class BindingCommand<T> {
    private var consumer: BindingConsumer<T>? = null
    private var action: BindingAction? = null

    constructor(consumer: BindingConsumer<T>) {
        this.consumer = consumer
    }

    constructor(action: BindingAction) {
        this.action = action
    }

    fun execute(t: T) {
        consumer?.call(t)
        action?.call()
    }

    /**
     * Runs a command made with an action, which takes no value (e.g. a BindingCommand<Void>).
     */
    fun execute() {
        action?.call()
    }
}
