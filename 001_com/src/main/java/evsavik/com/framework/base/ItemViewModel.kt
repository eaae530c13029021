package evsavik.com.framework.base

/**
 * Takes the owning BaseViewModel; the parameter is not stored as a property.
 */
open class ItemViewModel(viewModel: BaseViewModel)
