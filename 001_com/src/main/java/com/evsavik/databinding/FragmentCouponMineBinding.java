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
 * Binding for the "my store coupons" tab: the coupon list and the link to the purchase records.
 */
public abstract class FragmentCouponMineBinding extends ViewDataBinding {

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvRecord;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.coupon.offline.MineCouponViewModel mViewModel;

  protected FragmentCouponMineBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvRecord = tvRecord;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.coupon.offline.MineCouponViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.coupon.offline.MineCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCouponMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponMineBinding>inflateInternal(inflater, R.layout.fragment_coupon_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponMineBinding>inflateInternal(inflater, R.layout.fragment_coupon_mine, null, false, component);
  }

  public static FragmentCouponMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCouponMineBinding)bind(component, view, R.layout.fragment_coupon_mine);
  }
}
