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

public abstract class ActivityParkingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final com.evsavik.ui.mine.helpcenter.parking.PasswordInputView editText;

  @NonNull
  public final android.inputmethodservice.KeyboardView keyboardView;

  @NonNull
  public final android.widget.LinearLayout llFind;

  @NonNull
  public final android.widget.LinearLayout llMycar;

  @NonNull
  public final android.widget.LinearLayout llParks;

  @NonNull
  public final android.widget.LinearLayout llRecord;

  @NonNull
  public final android.widget.LinearLayout llReserve;

  @NonNull
  public final android.widget.TextView tvCanUseNum;

  @NonNull
  public final android.widget.TextView tvCheck;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.ParkingViewModel mViewModel;

  protected ActivityParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.youth.banner.Banner banner, com.evsavik.ui.mine.helpcenter.parking.PasswordInputView editText, android.inputmethodservice.KeyboardView keyboardView, android.widget.LinearLayout llFind, android.widget.LinearLayout llMycar, android.widget.LinearLayout llParks, android.widget.LinearLayout llRecord, android.widget.LinearLayout llReserve, android.widget.TextView tvCanUseNum, android.widget.TextView tvCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.banner = banner;
    this.editText = editText;
    this.keyboardView = keyboardView;
    this.llFind = llFind;
    this.llMycar = llMycar;
    this.llParks = llParks;
    this.llRecord = llRecord;
    this.llReserve = llReserve;
    this.tvCanUseNum = tvCanUseNum;
    this.tvCheck = tvCheck;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.ParkingViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.ParkingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingBinding>inflateInternal(inflater, R.layout.activity_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingBinding>inflateInternal(inflater, R.layout.activity_parking, null, false, component);
  }

  public static ActivityParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParkingBinding)bind(component, view, R.layout.activity_parking);
  }
}
