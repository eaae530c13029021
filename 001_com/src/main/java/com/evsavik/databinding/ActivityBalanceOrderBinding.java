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

public abstract class ActivityBalanceOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View layoutBalanceBottom;

  @NonNull
  public final android.view.View layoutBalanceExpress;

  @NonNull
  public final android.view.View layoutBalanceInvoice;

  @NonNull
  public final android.view.View layoutBalanceOrder;

  @NonNull
  public final android.view.View layoutBalancePrice;

  @NonNull
  public final android.view.View layoutBalancePurchase;

  @NonNull
  public final android.widget.LinearLayout llCbCertified;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAddressContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final android.widget.TextView tvCbInfoTip;

  @NonNull
  public final android.widget.TextView tvCbStatus;

  @NonNull
  public final android.widget.TextView tvTitle;

  @Bindable
  protected com.evsavik.ui.order.balance.OrderBalanceViewModel mViewModel;

  protected ActivityBalanceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View layoutBalanceBottom, android.view.View layoutBalanceExpress, android.view.View layoutBalanceInvoice, android.view.View layoutBalanceOrder, android.view.View layoutBalancePrice, android.view.View layoutBalancePurchase, android.widget.LinearLayout llCbCertified, androidx.recyclerview.widget.RecyclerView rvAddressContainer, androidx.recyclerview.widget.RecyclerView rvGoods, android.widget.TextView tvCbInfoTip, android.widget.TextView tvCbStatus, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBalanceBottom = layoutBalanceBottom;
    this.layoutBalanceExpress = layoutBalanceExpress;
    this.layoutBalanceInvoice = layoutBalanceInvoice;
    this.layoutBalanceOrder = layoutBalanceOrder;
    this.layoutBalancePrice = layoutBalancePrice;
    this.layoutBalancePurchase = layoutBalancePurchase;
    this.llCbCertified = llCbCertified;
    this.rvAddressContainer = rvAddressContainer;
    this.rvGoods = rvGoods;
    this.tvCbInfoTip = tvCbInfoTip;
    this.tvCbStatus = tvCbStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.balance.OrderBalanceViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.balance.OrderBalanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBalanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceOrderBinding>inflateInternal(inflater, R.layout.activity_balance_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceOrderBinding>inflateInternal(inflater, R.layout.activity_balance_order, null, false, component);
  }

  public static ActivityBalanceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBalanceOrderBinding)bind(component, view, R.layout.activity_balance_order);
  }
}
