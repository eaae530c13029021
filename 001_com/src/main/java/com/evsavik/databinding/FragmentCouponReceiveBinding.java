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
 * Binding for the "claim store coupons" tab: the loading layout around the coupon list.
 */
public abstract class FragmentCouponReceiveBinding extends ViewDataBinding {

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.offline.ReceiveCouponViewModel mViewModel;

  protected FragmentCouponReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.offline.ReceiveCouponViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.offline.ReceiveCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponReceiveBinding>inflateInternal(inflater, R.layout.fragment_coupon_receive, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponReceiveBinding>inflateInternal(inflater, R.layout.fragment_coupon_receive, null, false, component);
  }

  public static FragmentCouponReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponReceiveBinding)bind(component, view, R.layout.fragment_coupon_receive);
  }
}
