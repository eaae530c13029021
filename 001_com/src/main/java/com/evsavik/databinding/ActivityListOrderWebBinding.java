/*
 * Typed access to the web order list layout: it holds the inflated WebView and a bindable
 * WebOrderListViewModel. Callers get an instance from one of the static inflate or bind methods,
 * which load activity_list_order_web by resource id, and then call setViewModel.
 * ActivityListOrderWebBindingImpl below supplies setViewModel and the logic that pushes the model
 * into the views.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.mine.rights.ordelist.WebOrderListViewModel;

public abstract class ActivityListOrderWebBinding extends ViewDataBinding {
  /**
   * Filled from the mapped view tree when the binding is built; final, so it names the same
   * WebView for the binding's whole life.
   */
  @NonNull
  public final WebView webview;

  /**
   * Stays null until setViewModel runs; marked bindable so observers can be told through
   * notifyPropertyChanged when it is replaced.
   */
  @Bindable
  protected WebOrderListViewModel mViewModel;

  protected ActivityListOrderWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * The implementation stores the model, marks the binding dirty and schedules a rebind rather
   * than touching views at once.
   */
  public abstract void setViewModel(@Nullable WebOrderListViewModel viewModel);

  @Nullable
  public WebOrderListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root gives the inflated view its layout parameters and
   * also becomes its parent when attachToRoot is true.
   */
  @NonNull
  public static ActivityListOrderWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrderWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListOrderWebBinding>inflateInternal(inflater, R.layout.activity_list_order_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ActivityListOrderWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrderWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListOrderWebBinding>inflateInternal(inflater, R.layout.activity_list_order_web, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
   * view is the root of activity_list_order_web.
   */
  public static ActivityListOrderWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListOrderWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListOrderWebBinding)bind(component, view, R.layout.activity_list_order_web);
  }
}
