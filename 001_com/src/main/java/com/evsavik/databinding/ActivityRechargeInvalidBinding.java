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
 * Base binding for the expired top-up voucher list: the app bar, loading layout, refresh layout and list.
 */
public abstract class ActivityRechargeInvalidBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel mViewModel;

  protected ActivityRechargeInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.recharge.InvalidRechargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeInvalidBinding>inflateInternal(inflater, R.layout.activity_recharge_invalid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeInvalidBinding>inflateInternal(inflater, R.layout.activity_recharge_invalid, null, false, component);
  }

  public static ActivityRechargeInvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeInvalidBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRechargeInvalidBinding)bind(component, view, R.layout.activity_recharge_invalid);
  }
}
