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

public abstract class ActivityWebThreedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCall;

  @NonNull
  public final android.widget.ImageView ivReserve;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.web.WebThreeDViewModel mViewModel;

  protected ActivityWebThreedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCall, android.widget.ImageView ivReserve, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.ivReserve = ivReserve;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.web.WebThreeDViewModel viewModel);

  @Nullable
  public com.evsavik.ui.web.WebThreeDViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebThreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebThreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebThreedBinding>inflateInternal(inflater, R.layout.activity_web_threed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebThreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebThreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebThreedBinding>inflateInternal(inflater, R.layout.activity_web_threed, null, false, component);
  }

  public static ActivityWebThreedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebThreedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebThreedBinding)bind(component, view, R.layout.activity_web_threed);
  }
}
