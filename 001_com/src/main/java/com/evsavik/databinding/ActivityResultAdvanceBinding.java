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
 * Binding for the advance card refund result: the toolbar, the time and the two buttons.
 */
public abstract class ActivityResultAdvanceBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView payTime;

  @NonNull
  public final android.widget.TextView tvBackHome;

  @NonNull
  public final android.widget.TextView tvClub;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceResultViewModel mViewModel;

  protected ActivityResultAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView payTime, android.widget.TextView tvBackHome, android.widget.TextView tvClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.payTime = payTime;
    this.tvBackHome = tvBackHome;
    this.tvClub = tvClub;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.change.refund.AdvanceResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultAdvanceBinding>inflateInternal(inflater, R.layout.activity_result_advance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultAdvanceBinding>inflateInternal(inflater, R.layout.activity_result_advance, null, false, component);
  }

  public static ActivityResultAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultAdvanceBinding)bind(component, view, R.layout.activity_result_advance);
  }
}
