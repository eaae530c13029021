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

public abstract class ActivityAlipayCallbackBinding extends ViewDataBinding {
  @Bindable
  protected com.evsavik.ui.pay.vm.AlipayCallbackViewModel mViewModel;

  protected ActivityAlipayCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.pay.vm.AlipayCallbackViewModel viewModel);

  @Nullable
  public com.evsavik.ui.pay.vm.AlipayCallbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayCallbackBinding>inflateInternal(inflater, R.layout.activity_alipay_callback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayCallbackBinding>inflateInternal(inflater, R.layout.activity_alipay_callback, null, false, component);
  }

  public static ActivityAlipayCallbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlipayCallbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAlipayCallbackBinding)bind(component, view, R.layout.activity_alipay_callback);
  }
}
