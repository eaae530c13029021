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

public abstract class ActivityCodeRecevieGiftBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCode;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvCustomerService;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvQrdialogRefresh;

  @Bindable
  protected com.evsavik.ui.order.recevie.RecevieCodeViewModel mViewModel;

  protected ActivityCodeRecevieGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCode, android.widget.TextView tvAddress, android.widget.TextView tvCustomerService, android.widget.TextView tvName, android.widget.TextView tvQrdialogRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.tvAddress = tvAddress;
    this.tvCustomerService = tvCustomerService;
    this.tvName = tvName;
    this.tvQrdialogRefresh = tvQrdialogRefresh;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.recevie.RecevieCodeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.recevie.RecevieCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCodeRecevieGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeRecevieGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeRecevieGiftBinding>inflateInternal(inflater, R.layout.activity_code_recevie_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeRecevieGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeRecevieGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeRecevieGiftBinding>inflateInternal(inflater, R.layout.activity_code_recevie_gift, null, false, component);
  }

  public static ActivityCodeRecevieGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeRecevieGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCodeRecevieGiftBinding)bind(component, view, R.layout.activity_code_recevie_gift);
  }
}
