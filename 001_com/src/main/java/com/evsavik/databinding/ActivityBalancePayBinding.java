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

public abstract class ActivityBalancePayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView submitTv;

  @NonNull
  public final android.widget.TextView tvBalanceMoney;

  @NonNull
  public final android.widget.TextView tvBalancePayOrderNum;

  @Bindable
  protected com.evsavik.ui.order.aftersale.detail.PayBalanceViewModel mViewModel;

  protected ActivityBalancePayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView submitTv, android.widget.TextView tvBalanceMoney, android.widget.TextView tvBalancePayOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.submitTv = submitTv;
    this.tvBalanceMoney = tvBalanceMoney;
    this.tvBalancePayOrderNum = tvBalancePayOrderNum;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.aftersale.detail.PayBalanceViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.aftersale.detail.PayBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalancePayBinding>inflateInternal(inflater, R.layout.activity_balance_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalancePayBinding>inflateInternal(inflater, R.layout.activity_balance_pay, null, false, component);
  }

  public static ActivityBalancePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalancePayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalancePayBinding)bind(component, view, R.layout.activity_balance_pay);
  }
}
