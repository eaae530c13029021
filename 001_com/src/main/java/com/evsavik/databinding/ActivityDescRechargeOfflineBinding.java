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
 * Binding for the store-card top-up description: the toolbar, the description text and the empty note.
 */
public abstract class ActivityDescRechargeOfflineBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvEmpty;

  @Bindable
  protected com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeDescViewModel mViewModel;

  protected ActivityDescRechargeOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView tvDesc, android.widget.TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeDescViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeDescViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDescRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDescRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDescRechargeOfflineBinding>inflateInternal(inflater, R.layout.activity_desc_recharge_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDescRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDescRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDescRechargeOfflineBinding>inflateInternal(inflater, R.layout.activity_desc_recharge_offline, null, false, component);
  }

  public static ActivityDescRechargeOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDescRechargeOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDescRechargeOfflineBinding)bind(component, view, R.layout.activity_desc_recharge_offline);
  }
}
