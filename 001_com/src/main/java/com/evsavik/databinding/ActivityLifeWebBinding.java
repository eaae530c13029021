package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavik.R;

/**
 * Binding for the boutique life web page: the toolbar and the web view.
 */
public abstract class ActivityLifeWebBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.webkit.WebView webview;

  @Bindable
  protected com.evsavik.ui.mine.rights.WebBoutiqueLifeViewModel mViewModel;

  protected ActivityLifeWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.webkit.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.rights.WebBoutiqueLifeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.rights.WebBoutiqueLifeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLifeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeWebBinding>inflateInternal(inflater, R.layout.activity_life_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLifeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLifeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLifeWebBinding>inflateInternal(inflater, R.layout.activity_life_web, null, false, component);
  }

  public static ActivityLifeWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLifeWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLifeWebBinding)bind(component, view, R.layout.activity_life_web);
  }
}
