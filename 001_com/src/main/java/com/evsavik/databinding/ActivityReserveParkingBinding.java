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

public abstract class ActivityReserveParkingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.CheckBox cb1;

  @NonNull
  public final android.widget.CheckBox cb2;

  @NonNull
  public final android.widget.LinearLayout llParkingInfo;

  @NonNull
  public final android.widget.LinearLayout llParkingMine;

  @NonNull
  public final android.widget.LinearLayout llParkingSelect;

  @NonNull
  public final android.widget.TextView submitTv;

  @NonNull
  public final android.widget.TextView tvAvailableCount;

  @NonNull
  public final android.widget.TextView tvCarNo;

  @NonNull
  public final android.widget.TextView tvKeepTime;

  @NonNull
  public final android.widget.TextView tvParkNum;

  @NonNull
  public final android.widget.TextView tvParkNumMine;

  @NonNull
  public final android.widget.TextView tvParkingTime;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvReserveRecord;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.ParkingReserveViewModel mViewModel;

  protected ActivityReserveParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.CheckBox cb1, android.widget.CheckBox cb2, android.widget.LinearLayout llParkingInfo, android.widget.LinearLayout llParkingMine, android.widget.LinearLayout llParkingSelect, android.widget.TextView submitTv, android.widget.TextView tvAvailableCount, android.widget.TextView tvCarNo, android.widget.TextView tvKeepTime, android.widget.TextView tvParkNum, android.widget.TextView tvParkNumMine, android.widget.TextView tvParkingTime, android.widget.TextView tvPhone, android.widget.TextView tvReserveRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.llParkingInfo = llParkingInfo;
    this.llParkingMine = llParkingMine;
    this.llParkingSelect = llParkingSelect;
    this.submitTv = submitTv;
    this.tvAvailableCount = tvAvailableCount;
    this.tvCarNo = tvCarNo;
    this.tvKeepTime = tvKeepTime;
    this.tvParkNum = tvParkNum;
    this.tvParkNumMine = tvParkNumMine;
    this.tvParkingTime = tvParkingTime;
    this.tvPhone = tvPhone;
    this.tvReserveRecord = tvReserveRecord;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.ParkingReserveViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.ParkingReserveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReserveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReserveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReserveParkingBinding>inflateInternal(inflater, R.layout.activity_reserve_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReserveParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReserveParkingBinding>inflateInternal(inflater, R.layout.activity_reserve_parking, null, false, component);
  }

  public static ActivityReserveParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReserveParkingBinding)bind(component, view, R.layout.activity_reserve_parking);
  }
}
