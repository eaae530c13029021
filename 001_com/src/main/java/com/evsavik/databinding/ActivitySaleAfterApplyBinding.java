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

public abstract class ActivitySaleAfterApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llAfterSaleRefund;

  @NonNull
  public final android.widget.LinearLayout refundReturnLayout;

  @NonNull
  public final android.widget.LinearLayout replacementLayout;

  @Bindable
  protected com.evsavik.ui.order.aftersale.ApplyAfterSaleViewModel mViewModel;

  protected ActivitySaleAfterApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llAfterSaleRefund, android.widget.LinearLayout refundReturnLayout, android.widget.LinearLayout replacementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAfterSaleRefund = llAfterSaleRefund;
    this.refundReturnLayout = refundReturnLayout;
    this.replacementLayout = replacementLayout;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.aftersale.ApplyAfterSaleViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.aftersale.ApplyAfterSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySaleAfterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleAfterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleAfterApplyBinding>inflateInternal(inflater, R.layout.activity_sale_after_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaleAfterApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySaleAfterApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaleAfterApplyBinding>inflateInternal(inflater, R.layout.activity_sale_after_apply, null, false, component);
  }

  public static ActivitySaleAfterApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySaleAfterApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySaleAfterApplyBinding)bind(component, view, R.layout.activity_sale_after_apply);
  }
}
