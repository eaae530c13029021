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

public abstract class ActivityResultScanBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView tvContent;

  @Bindable
  protected com.evsavik.ui.mine.scan.ScanResultViewModel mViewModel;

  protected ActivityResultScanBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.scan.ScanResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.scan.ScanResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultScanBinding>inflateInternal(inflater, R.layout.activity_result_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultScanBinding>inflateInternal(inflater, R.layout.activity_result_scan, null, false, component);
  }

  public static ActivityResultScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultScanBinding)bind(component, view, R.layout.activity_result_scan);
  }
}
