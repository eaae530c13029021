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

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout formLayout;

  @NonNull
  public final android.widget.TextView tvBalanceCash;

  @NonNull
  public final android.widget.TextView tvBalanceConsume;

  @NonNull
  public final android.widget.TextView tvBalanceGift;

  @NonNull
  public final android.widget.TextView tvBalancePoint;

  @NonNull
  public final android.widget.TextView tvBalancePrincipal;

  @NonNull
  public final android.widget.TextView tvBalanceRemark;

  @NonNull
  public final android.widget.TextView tvBalanceReturnMoney;

  @NonNull
  public final android.widget.TextView tvBalanceTotalCoupon;

  @NonNull
  public final android.widget.TextView tvBalanceTotalMoney;

  @Bindable
  protected com.evsavik.ui.order.aftersale.balance.BalanceViewModel mViewModel;

  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout formLayout, android.widget.TextView tvBalanceCash, android.widget.TextView tvBalanceConsume, android.widget.TextView tvBalanceGift, android.widget.TextView tvBalancePoint, android.widget.TextView tvBalancePrincipal, android.widget.TextView tvBalanceRemark, android.widget.TextView tvBalanceReturnMoney, android.widget.TextView tvBalanceTotalCoupon, android.widget.TextView tvBalanceTotalMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.tvBalanceCash = tvBalanceCash;
    this.tvBalanceConsume = tvBalanceConsume;
    this.tvBalanceGift = tvBalanceGift;
    this.tvBalancePoint = tvBalancePoint;
    this.tvBalancePrincipal = tvBalancePrincipal;
    this.tvBalanceRemark = tvBalanceRemark;
    this.tvBalanceReturnMoney = tvBalanceReturnMoney;
    this.tvBalanceTotalCoupon = tvBalanceTotalCoupon;
    this.tvBalanceTotalMoney = tvBalanceTotalMoney;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.aftersale.balance.BalanceViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.aftersale.balance.BalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
