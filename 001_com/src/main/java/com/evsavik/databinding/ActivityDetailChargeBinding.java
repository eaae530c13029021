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
 * Binding for one store's cash vouchers: the store name and sum, and the voucher list fed from the view model's items.
 */
public abstract class ActivityDetailChargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChargeDetail;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final android.widget.TextView useableCountTv;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailViewModel mViewModel;

  protected ActivityDetailChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvChargeDetail, android.widget.TextView storeName, android.widget.TextView useableCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rvChargeDetail = rvChargeDetail;
    this.storeName = storeName;
    this.useableCountTv = useableCountTv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.charge.ChargeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailChargeBinding>inflateInternal(inflater, R.layout.activity_detail_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailChargeBinding>inflateInternal(inflater, R.layout.activity_detail_charge, null, false, component);
  }

  public static ActivityDetailChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailChargeBinding)bind(component, view, R.layout.activity_detail_charge);
  }
}
