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
 * Binding for a bought coupon order: its texts, the refund history rows and the refund button.
 */
public abstract class ActivityDetailCouponsBuyBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.LinearLayout llBackorder;

  @NonNull
  public final android.widget.TextView tvActivityInfo;

  @NonNull
  public final android.widget.TextView tvApply;

  @NonNull
  public final android.widget.TextView tvCouponName;

  @NonNull
  public final android.widget.TextView tvOrderno;

  @NonNull
  public final android.widget.TextView tvPaytime;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvStorename;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail.BuyCouponsDetailViewModel mViewModel;

  protected ActivityDetailCouponsBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.LinearLayout llBackorder, android.widget.TextView tvActivityInfo, android.widget.TextView tvApply, android.widget.TextView tvCouponName, android.widget.TextView tvOrderno, android.widget.TextView tvPaytime, android.widget.TextView tvStatus, android.widget.TextView tvStorename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llBackorder = llBackorder;
    this.tvActivityInfo = tvActivityInfo;
    this.tvApply = tvApply;
    this.tvCouponName = tvCouponName;
    this.tvOrderno = tvOrderno;
    this.tvPaytime = tvPaytime;
    this.tvStatus = tvStatus;
    this.tvStorename = tvStorename;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail.BuyCouponsDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.detail.BuyCouponsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_detail_coupons_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailCouponsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailCouponsBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailCouponsBuyBinding>inflateInternal(inflater, R.layout.activity_detail_coupons_buy, null, false, component);
  }

  public static ActivityDetailCouponsBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailCouponsBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailCouponsBuyBinding)bind(component, view, R.layout.activity_detail_coupons_buy);
  }
}
