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

public abstract class ActivityCertifiedDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvChange;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvNum;

  @Bindable
  protected com.evsavik.ui.mine.setting.CertifiedDetailViewModel mViewModel;

  protected ActivityCertifiedDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvChange, android.widget.TextView tvName, android.widget.TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChange = tvChange;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.setting.CertifiedDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.setting.CertifiedDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedDetailBinding>inflateInternal(inflater, R.layout.activity_certified_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifiedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCertifiedDetailBinding>inflateInternal(inflater, R.layout.activity_certified_detail, null, false, component);
  }

  public static ActivityCertifiedDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertifiedDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertifiedDetailBinding)bind(component, view, R.layout.activity_certified_detail);
  }
}
