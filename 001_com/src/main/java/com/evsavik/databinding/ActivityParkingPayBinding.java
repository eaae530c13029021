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

public abstract class ActivityParkingPayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.ImageView ivSuccess;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvCarNo;

  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvPhoto;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTimeLong;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingViewModel mViewModel;

  protected ActivityParkingPayBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView ivSuccess, android.widget.TextView tvAmount, android.widget.TextView tvBack, android.widget.TextView tvCarNo, android.widget.TextView tvPay, android.widget.TextView tvPhoto, android.widget.TextView tvTime, android.widget.TextView tvTimeLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivSuccess = ivSuccess;
    this.tvAmount = tvAmount;
    this.tvBack = tvBack;
    this.tvCarNo = tvCarNo;
    this.tvPay = tvPay;
    this.tvPhoto = tvPhoto;
    this.tvTime = tvTime;
    this.tvTimeLong = tvTimeLong;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.pay.PayParkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingPayBinding>inflateInternal(inflater, R.layout.activity_parking_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingPayBinding>inflateInternal(inflater, R.layout.activity_parking_pay, null, false, component);
  }

  public static ActivityParkingPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParkingPayBinding)bind(component, view, R.layout.activity_parking_pay);
  }
}
