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

public abstract class ActivityResultParkingPayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView checkOrder;

  @NonNull
  public final android.widget.TextView parkHome;

  @NonNull
  public final android.widget.ImageView payStatusImg;

  @NonNull
  public final android.widget.TextView payStatusTitle;

  @NonNull
  public final android.widget.TextView payTime;

  @NonNull
  public final android.widget.TextView payWayTv;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingResultViewModel mViewModel;

  protected ActivityResultParkingPayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView checkOrder, android.widget.TextView parkHome, android.widget.ImageView payStatusImg, android.widget.TextView payStatusTitle, android.widget.TextView payTime, android.widget.TextView payWayTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.checkOrder = checkOrder;
    this.parkHome = parkHome;
    this.payStatusImg = payStatusImg;
    this.payStatusTitle = payStatusTitle;
    this.payTime = payTime;
    this.payWayTv = payWayTv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultParkingPayBinding>inflateInternal(inflater, R.layout.activity_result_parking_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultParkingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultParkingPayBinding>inflateInternal(inflater, R.layout.activity_result_parking_pay, null, false, component);
  }

  public static ActivityResultParkingPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultParkingPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultParkingPayBinding)bind(component, view, R.layout.activity_result_parking_pay);
  }
}
