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
 * Binding for the top-up records: the toolbar and the refreshable list fed from the view model's items.
 */
public abstract class ActivityRecordRechargeBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.mine.promotions.recharge.RechargeRecordViewModel mViewModel;

  protected ActivityRecordRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.rv = rv;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.promotions.recharge.RechargeRecordViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.promotions.recharge.RechargeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordRechargeBinding>inflateInternal(inflater, R.layout.activity_record_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordRechargeBinding>inflateInternal(inflater, R.layout.activity_record_recharge, null, false, component);
  }

  public static ActivityRecordRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordRechargeBinding)bind(component, view, R.layout.activity_record_recharge);
  }
}
