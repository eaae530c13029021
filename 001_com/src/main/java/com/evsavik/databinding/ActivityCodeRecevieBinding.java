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

public abstract class ActivityCodeRecevieBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCode;

  @NonNull
  public final android.widget.LinearLayout llList;

  @NonNull
  public final android.widget.TextView tvCustomerService;

  @NonNull
  public final android.widget.TextView tvQrdialogRefresh;

  @Bindable
  protected com.evsavik.ui.order.recevie.RecevieCodeViewModel mViewModel;

  protected ActivityCodeRecevieBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCode, android.widget.LinearLayout llList, android.widget.TextView tvCustomerService, android.widget.TextView tvQrdialogRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.llList = llList;
    this.tvCustomerService = tvCustomerService;
    this.tvQrdialogRefresh = tvQrdialogRefresh;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.recevie.RecevieCodeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.recevie.RecevieCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCodeRecevieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeRecevieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeRecevieBinding>inflateInternal(inflater, R.layout.activity_code_recevie, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeRecevieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeRecevieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeRecevieBinding>inflateInternal(inflater, R.layout.activity_code_recevie, null, false, component);
  }

  public static ActivityCodeRecevieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeRecevieBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCodeRecevieBinding)bind(component, view, R.layout.activity_code_recevie);
  }
}
