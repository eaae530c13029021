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

public abstract class ActivityReserveRecordParkingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvStore;

  @NonNull
  public final android.widget.TextView tvTime;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.ParkingReserveRecordViewModel mViewModel;

  protected ActivityReserveRecordParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl, android.widget.TextView tvStore, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.ParkingReserveRecordViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.ParkingReserveRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReserveRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReserveRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReserveRecordParkingBinding>inflateInternal(inflater, R.layout.activity_reserve_record_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveRecordParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReserveRecordParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReserveRecordParkingBinding>inflateInternal(inflater, R.layout.activity_reserve_record_parking, null, false, component);
  }

  public static ActivityReserveRecordParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveRecordParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReserveRecordParkingBinding)bind(component, view, R.layout.activity_reserve_record_parking);
  }
}
