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

public abstract class ActivityVideoApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvDept;

  @NonNull
  public final android.widget.TextView tvStore;

  @NonNull
  public final android.widget.TextView tvWait;

  @Bindable
  protected com.evsavik.ui.vipvideo.apply.ApplyVideoViewModel mViewModel;

  protected ActivityVideoApplyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvDept, android.widget.TextView tvStore, android.widget.TextView tvWait) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDept = tvDept;
    this.tvStore = tvStore;
    this.tvWait = tvWait;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.apply.ApplyVideoViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.apply.ApplyVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoApplyBinding>inflateInternal(inflater, R.layout.activity_video_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoApplyBinding>inflateInternal(inflater, R.layout.activity_video_apply, null, false, component);
  }

  public static ActivityVideoApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoApplyBinding)bind(component, view, R.layout.activity_video_apply);
  }
}
