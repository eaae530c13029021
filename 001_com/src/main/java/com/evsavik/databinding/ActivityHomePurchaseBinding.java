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

public abstract class ActivityHomePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.evsavik.weight.RoundImageView ivHead;

  @NonNull
  public final android.widget.LinearLayout llMineOrder;

  @NonNull
  public final android.widget.RelativeLayout rlDelivered;

  @NonNull
  public final android.widget.RelativeLayout rlEvaluation;

  @NonNull
  public final android.widget.RelativeLayout rlGroup;

  @NonNull
  public final android.widget.RelativeLayout rlPendingPayment;

  @NonNull
  public final android.widget.RelativeLayout rlReceipt;

  @NonNull
  public final android.widget.RelativeLayout rlService;

  @NonNull
  public final android.widget.TextView tvNickname;

  @Bindable
  protected com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel mViewModel;

  protected ActivityHomePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.evsavik.weight.RoundImageView ivHead, android.widget.LinearLayout llMineOrder, android.widget.RelativeLayout rlDelivered, android.widget.RelativeLayout rlEvaluation, android.widget.RelativeLayout rlGroup, android.widget.RelativeLayout rlPendingPayment, android.widget.RelativeLayout rlReceipt, android.widget.RelativeLayout rlService, android.widget.TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivHead = ivHead;
    this.llMineOrder = llMineOrder;
    this.rlDelivered = rlDelivered;
    this.rlEvaluation = rlEvaluation;
    this.rlGroup = rlGroup;
    this.rlPendingPayment = rlPendingPayment;
    this.rlReceipt = rlReceipt;
    this.rlService = rlService;
    this.tvNickname = tvNickname;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.purchase.PurchaseHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePurchaseBinding>inflateInternal(inflater, R.layout.activity_home_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomePurchaseBinding>inflateInternal(inflater, R.layout.activity_home_purchase, null, false, component);
  }

  public static ActivityHomePurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomePurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomePurchaseBinding)bind(component, view, R.layout.activity_home_purchase);
  }
}
