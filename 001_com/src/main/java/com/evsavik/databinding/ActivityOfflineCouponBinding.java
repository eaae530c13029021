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
 * Binding for the store coupon screen: the toolbar, the two tabs with the coupon count badge, and the pager.
 */
public abstract class ActivityOfflineCouponBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlFocus;

  @NonNull
  public final android.widget.TextView mvNum;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineViewModel mViewModel;

  protected ActivityOfflineCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.flyco.tablayout.CommonTabLayout ctlFocus, android.widget.TextView mvNum, androidx.viewpager.widget.ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ctlFocus = ctlFocus;
    this.mvNum = mvNum;
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.offline.CouponOfflineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOfflineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineCouponBinding>inflateInternal(inflater, R.layout.activity_offline_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineCouponBinding>inflateInternal(inflater, R.layout.activity_offline_coupon, null, false, component);
  }

  public static ActivityOfflineCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflineCouponBinding)bind(component, view, R.layout.activity_offline_coupon);
  }
}
