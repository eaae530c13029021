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
 * Binding for the rebate result: the toolbar, the amount, the QR code, its validity and the two buttons.
 */
public abstract class ActivityResultRebateBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.ImageView ivRebateResultQr;

  @NonNull
  public final android.widget.TextView tvRebateResultCheck;

  @NonNull
  public final android.widget.TextView tvRebateResultContinue;

  @NonNull
  public final android.widget.TextView tvRebateResultCount;

  @NonNull
  public final android.widget.TextView tvRebateResultWarningDate;

  @Bindable
  protected com.evsavik.ui.mine.promotions.redeem.result.RebateResultViewModel mViewModel;

  protected ActivityResultRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView ivRebateResultQr, android.widget.TextView tvRebateResultCheck, android.widget.TextView tvRebateResultContinue, android.widget.TextView tvRebateResultCount, android.widget.TextView tvRebateResultWarningDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivRebateResultQr = ivRebateResultQr;
    this.tvRebateResultCheck = tvRebateResultCheck;
    this.tvRebateResultContinue = tvRebateResultContinue;
    this.tvRebateResultCount = tvRebateResultCount;
    this.tvRebateResultWarningDate = tvRebateResultWarningDate;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.redeem.result.RebateResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.redeem.result.RebateResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultRebateBinding>inflateInternal(inflater, R.layout.activity_result_rebate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultRebateBinding>inflateInternal(inflater, R.layout.activity_result_rebate, null, false, component);
  }

  public static ActivityResultRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultRebateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultRebateBinding)bind(component, view, R.layout.activity_result_rebate);
  }
}
