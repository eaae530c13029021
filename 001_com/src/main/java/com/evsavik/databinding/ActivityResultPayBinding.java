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

public abstract class ActivityResultPayBinding extends ViewDataBinding {
  @Bindable
  protected com.evsavik.ui.pay.vm.PayResultViewModel mViewModel;

  protected ActivityResultPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.pay.vm.PayResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.pay.vm.PayResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultPayBinding>inflateInternal(inflater, R.layout.activity_result_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultPayBinding>inflateInternal(inflater, R.layout.activity_result_pay, null, false, component);
  }

  public static ActivityResultPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultPayBinding)bind(component, view, R.layout.activity_result_pay);
  }
}
