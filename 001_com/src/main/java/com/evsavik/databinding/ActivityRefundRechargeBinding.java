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
 * Binding for the top-up refund request: the toolbar, the amounts, the refundable top-ups, the reasons and the submit button.
 */
public abstract class ActivityRefundRechargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llRechargeRefundList;

  @NonNull
  public final android.widget.LinearLayout llRechargeRefundReason;

  @NonNull
  public final android.widget.TextView tvRechargeRefundCash;

  @NonNull
  public final android.widget.TextView tvRechargeRefundGift;

  @NonNull
  public final android.widget.TextView tvRechargeRefundPrincipal;

  @NonNull
  public final android.widget.TextView tvRechargeRefundSubmit;

  @Bindable
  protected com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundViewModel mViewModel;

  protected ActivityRefundRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llRechargeRefundList, android.widget.LinearLayout llRechargeRefundReason, android.widget.TextView tvRechargeRefundCash, android.widget.TextView tvRechargeRefundGift, android.widget.TextView tvRechargeRefundPrincipal, android.widget.TextView tvRechargeRefundSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llRechargeRefundList = llRechargeRefundList;
    this.llRechargeRefundReason = llRechargeRefundReason;
    this.tvRechargeRefundCash = tvRechargeRefundCash;
    this.tvRechargeRefundGift = tvRechargeRefundGift;
    this.tvRechargeRefundPrincipal = tvRechargeRefundPrincipal;
    this.tvRechargeRefundSubmit = tvRechargeRefundSubmit;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.recharge.refund.RechargeRefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRechargeBinding>inflateInternal(inflater, R.layout.activity_refund_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRefundRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundRechargeBinding>inflateInternal(inflater, R.layout.activity_refund_recharge, null, false, component);
  }

  public static ActivityRefundRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundRechargeBinding)bind(component, view, R.layout.activity_refund_recharge);
  }
}
