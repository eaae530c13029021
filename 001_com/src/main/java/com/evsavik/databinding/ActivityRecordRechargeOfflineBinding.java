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
 * Binding for the store-card top-up records: the toolbar and the refreshable list fed from the view model's items.
 */
public abstract class ActivityRecordRechargeOfflineBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordViewModel mViewModel;

  protected ActivityRecordRechargeOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.offlinecard.recharge.OfflineRechargeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordRechargeOfflineBinding>inflateInternal(inflater, R.layout.activity_record_recharge_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordRechargeOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordRechargeOfflineBinding>inflateInternal(inflater, R.layout.activity_record_recharge_offline, null, false, component);
  }

  public static ActivityRecordRechargeOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordRechargeOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordRechargeOfflineBinding)bind(component, view, R.layout.activity_record_recharge_offline);
  }
}
