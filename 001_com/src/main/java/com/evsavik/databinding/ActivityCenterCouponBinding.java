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
 * Binding for the newcomer coupon centre: the link to my coupons and the paged list of coupon groups.
 */
public abstract class ActivityCenterCouponBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llMineCoupon;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCoupons;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.mine.coupocenter.CouponCenterViewModel mViewModel;

  protected ActivityCenterCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llMineCoupon, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvCoupons, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llMineCoupon = llMineCoupon;
    this.loading = loading;
    this.rvCoupons = rvCoupons;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.coupocenter.CouponCenterViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.coupocenter.CouponCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCenterCouponBinding>inflateInternal(inflater, R.layout.activity_center_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCenterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCenterCouponBinding>inflateInternal(inflater, R.layout.activity_center_coupon, null, false, component);
  }

  public static ActivityCenterCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCenterCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCenterCouponBinding)bind(component, view, R.layout.activity_center_coupon);
  }
}
