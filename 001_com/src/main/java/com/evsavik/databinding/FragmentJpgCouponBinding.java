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
 * Binding for the online coupon fragment, which binds nothing but its view model.
 */
public abstract class FragmentJpgCouponBinding extends ViewDataBinding {

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.online.CouponJPGViewModel mViewModel;

  protected FragmentJpgCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.online.CouponJPGViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.online.CouponJPGViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJpgCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJpgCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJpgCouponBinding>inflateInternal(inflater, R.layout.fragment_jpg_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJpgCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJpgCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentJpgCouponBinding>inflateInternal(inflater, R.layout.fragment_jpg_coupon, null, false, component);
  }

  public static FragmentJpgCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJpgCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJpgCouponBinding)bind(component, view, R.layout.fragment_jpg_coupon);
  }
}
