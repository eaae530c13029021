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
 * Binding for the web coupon portal: just its web view.
 */
public abstract class ActivityReceiveCouponBinding extends ViewDataBinding {

  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.couponcenter.ReceiveCouponViewModel mViewModel;

  protected ActivityReceiveCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.couponcenter.ReceiveCouponViewModel viewModel);

  @Nullable
  public com.evsavik.ui.couponcenter.ReceiveCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveCouponBinding>inflateInternal(inflater, R.layout.activity_receive_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiveCouponBinding>inflateInternal(inflater, R.layout.activity_receive_coupon, null, false, component);
  }

  public static ActivityReceiveCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiveCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReceiveCouponBinding)bind(component, view, R.layout.activity_receive_coupon);
  }
}
