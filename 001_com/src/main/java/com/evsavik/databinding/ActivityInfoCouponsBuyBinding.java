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
 * Binding for one coupon of a group: its pictures, the gift grid and the cancel/confirm bar.
 */
public abstract class ActivityInfoCouponsBuyBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llCouponsTitle;

  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDemoTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView xrvDemo;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info.BuyCouponsInfoViewModel mViewModel;

  protected ActivityInfoCouponsBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llCouponsTitle, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvDemoTitle, androidx.recyclerview.widget.RecyclerView xrvDemo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llCouponsTitle = llCouponsTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDemoTitle = tvDemoTitle;
    this.xrvDemo = xrvDemo;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info.BuyCouponsInfoViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.info.BuyCouponsInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInfoCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_info_coupons_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoCouponsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_info_coupons_buy, null, false, component);
  }

  public static ActivityInfoCouponsBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoCouponsBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInfoCouponsBuyBinding)bind(component, view, R.layout.activity_info_coupons_buy);
  }
}
