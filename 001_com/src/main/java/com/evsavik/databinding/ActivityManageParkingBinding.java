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

public abstract class ActivityManageParkingBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.ImageView ivScan;

  @NonNull
  public final android.widget.LinearLayout llSelectedName;

  @NonNull
  public final android.widget.LinearLayout llTime;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvAccount;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSelectedName;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvTime;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageViewModel mViewModel;

  protected ActivityManageParkingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.ImageView ivScan, android.widget.LinearLayout llSelectedName, android.widget.LinearLayout llTime, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smartrefresh.layout.SmartRefreshLayout srl, android.widget.TextView tvAccount, android.widget.TextView tvName, android.widget.TextView tvSelectedName, android.widget.TextView tvStatus, android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivScan = ivScan;
    this.llSelectedName = llSelectedName;
    this.llTime = llTime;
    this.loading = loading;
    this.rv = rv;
    this.srl = srl;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.tvSelectedName = tvSelectedName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.manage.ParkingManageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityManageParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageParkingBinding>inflateInternal(inflater, R.layout.activity_manage_parking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageParkingBinding>inflateInternal(inflater, R.layout.activity_manage_parking, null, false, component);
  }

  public static ActivityManageParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityManageParkingBinding)bind(component, view, R.layout.activity_manage_parking);
  }
}
