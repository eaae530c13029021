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
 * Binding for the coupon group to buy: its picture rows, the coupon list and the buy bar.
 */
public abstract class ActivityCouponsBuyBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llBuynow;

  @NonNull
  public final android.widget.LinearLayout llCouponsTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCoupons;

  @NonNull
  public final android.widget.TextView tvBuyTitle;

  @NonNull
  public final android.widget.TextView tvPaynum;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsViewModel mViewModel;

  protected ActivityCouponsBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llBuynow, android.widget.LinearLayout llCouponsTitle, androidx.recyclerview.widget.RecyclerView rvCoupons, android.widget.TextView tvBuyTitle, android.widget.TextView tvPaynum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llBuynow = llBuynow;
    this.llCouponsTitle = llCouponsTitle;
    this.rvCoupons = rvCoupons;
    this.tvBuyTitle = tvBuyTitle;
    this.tvPaynum = tvPaynum;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.BuyCouponsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_coupons_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouponsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_coupons_buy, null, false, component);
  }

  public static ActivityCouponsBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCouponsBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCouponsBuyBinding)bind(component, view, R.layout.activity_coupons_buy);
  }
}
