/*
 * Generic base for item view models tied to a parent BaseViewModel.
 */
package evsavik.com.framework.base

open class ItemViewModel<VM : BaseViewModel>(viewModel: VM)
