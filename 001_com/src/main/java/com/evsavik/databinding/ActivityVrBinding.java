/*
 * Declares the binding for the activity_vr layout. It holds the layout's web view and the view
 * model variable, and offers static factories that either inflate the layout or attach to a view
 * that is already inflated. Every factory ends in a data binding library call with the layout id
 * and casts the returned object to this type. ActivityVrBindingImpl supplies setViewModel.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;
import com.evsavik.ui.vr.VrDemoViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityVrBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  /**
   * Marked bindable so the library can treat it as an observable property; the subclass writes it
   * in setViewModel.
   */
  @Bindable
  protected VrDemoViewModel mViewModel;

  protected ActivityVrBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable VrDemoViewModel viewModel);

  @Nullable
  public VrDemoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so these overloads behave like the
    // four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityVrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the root is not attached and gets no layout params from a parent;
    // the caller must add the root view itself.
    return (ActivityVrBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vr, null, false, component);
  }

  public static ActivityVrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVrBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the library choose the binding class for that layout before the cast.
    return (ActivityVrBinding)bind(component, view, R.layout.activity_vr);
  }
}
