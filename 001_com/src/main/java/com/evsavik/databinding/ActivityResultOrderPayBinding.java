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

public abstract class ActivityResultOrderPayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView payStatusImg;

  @NonNull
  public final android.widget.TextView payStatusSelflift;

  @NonNull
  public final android.widget.TextView payStatusTitle;

  @NonNull
  public final android.widget.TextView payTime;

  @NonNull
  public final android.widget.TextView payWayTv;

  @NonNull
  public final android.widget.TextView tvBackHome;

  @NonNull
  public final android.widget.TextView tvCheckOrder;

  @Bindable
  protected com.evsavik.ui.order.pay.PayOrderResultViewModel mViewModel;

  protected ActivityResultOrderPayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView payStatusImg, android.widget.TextView payStatusSelflift, android.widget.TextView payStatusTitle, android.widget.TextView payTime, android.widget.TextView payWayTv, android.widget.TextView tvBackHome, android.widget.TextView tvCheckOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payStatusImg = payStatusImg;
    this.payStatusSelflift = payStatusSelflift;
    this.payStatusTitle = payStatusTitle;
    this.payTime = payTime;
    this.payWayTv = payWayTv;
    this.tvBackHome = tvBackHome;
    this.tvCheckOrder = tvCheckOrder;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.pay.PayOrderResultViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.pay.PayOrderResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResultOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResultOrderPayBinding>inflateInternal(inflater, R.layout.activity_result_order_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResultOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultOrderPayBinding>inflateInternal(inflater, R.layout.activity_result_order_pay, null, false, component);
  }

  public static ActivityResultOrderPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultOrderPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResultOrderPayBinding)bind(component, view, R.layout.activity_result_order_pay);
  }
}
