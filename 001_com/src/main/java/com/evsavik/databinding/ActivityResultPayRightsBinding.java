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
 * Binding for the rights pay result: the toolbar, the status picture and texts, the pay way and time, and the two buttons.
 */
public abstract class ActivityResultPayRightsBinding extends ViewDataBinding {

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final android.widget.TextView payStatus;

  @NonNull
  public final android.widget.ImageView payStatusImg;

  @NonNull
  public final android.widget.TextView payStatusTitle;

  @NonNull
  public final android.widget.TextView payTime;

  @NonNull
  public final android.widget.TextView payWayTv;

  @NonNull
  public final android.widget.TextView tvBackHome;

  @NonNull
  public final android.widget.TextView tvClub;

  @Bindable
  protected com.evsavik.ui.mine.rights.pay.RightsPayResultViewModel mViewModel;

  protected ActivityResultPayRightsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, android.widget.TextView payStatus, android.widget.ImageView payStatusImg, android.widget.TextView payStatusTitle, android.widget.TextView payTime, android.widget.TextView payWayTv, android.widget.TextView tvBackHome, android.widget.TextView tvClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.payStatus = payStatus;
    this.payStatusImg = payStatusImg;
    this.payStatusTitle = payStatusTitle;
    this.payTime = payTime;
    this.payWayTv = payWayTv;
    this.tvBackHome = tvBackHome;
    this.tvClub = tvClub;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.rights.pay.RightsPayResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.rights.pay.RightsPayResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultPayRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultPayRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultPayRightsBinding>inflateInternal(inflater, R.layout.activity_result_pay_rights, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultPayRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultPayRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultPayRightsBinding>inflateInternal(inflater, R.layout.activity_result_pay_rights, null, false, component);
  }

  public static ActivityResultPayRightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultPayRightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultPayRightsBinding)bind(component, view, R.layout.activity_result_pay_rights);
  }
}
