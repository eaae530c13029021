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
 * Binding for the coupon page built from page floors.
 */
public abstract class ActivityHomeCouponBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.CouponHomeViewModel mViewModel;

  protected ActivityHomeCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llContent = llContent;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.CouponHomeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.CouponHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeCouponBinding>inflateInternal(inflater, R.layout.activity_home_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeCouponBinding>inflateInternal(inflater, R.layout.activity_home_coupon, null, false, component);
  }

  public static ActivityHomeCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeCouponBinding)bind(component, view, R.layout.activity_home_coupon);
  }
}
