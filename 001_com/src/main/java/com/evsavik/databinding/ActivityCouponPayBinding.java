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

public abstract class ActivityCouponPayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.LinearLayout rv;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvUseTip;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.coupon.PayCouponViewModel mViewModel;

  protected ActivityCouponPayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, android.widget.LinearLayout rv, android.widget.TextView tvConfirm, android.widget.TextView tvTime, android.widget.TextView tvUseTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvUseTip = tvUseTip;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.coupon.PayCouponViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.coupon.PayCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponPayBinding>inflateInternal(inflater, R.layout.activity_coupon_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponPayBinding>inflateInternal(inflater, R.layout.activity_coupon_pay, null, false, component);
  }

  public static ActivityCouponPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponPayBinding)bind(component, view, R.layout.activity_coupon_pay);
  }
}
