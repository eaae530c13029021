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

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnHangupCall;

  @NonNull
  public final android.widget.ImageView ivCart;

  @NonNull
  public final android.widget.ImageView ivGoods;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView ivMute;

  @NonNull
  public final android.widget.FrameLayout remoteVideoViewContainer;

  @NonNull
  public final android.widget.TextView tvCallState;

  @NonNull
  public final android.widget.TextView tvName;

  @Bindable
  protected com.evsavik.ui.vipvideo.call.NewVideoCallViewModel mViewModel;

  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnHangupCall, android.widget.ImageView ivCart, android.widget.ImageView ivGoods, android.widget.ImageView ivHead, android.widget.ImageView ivMute, android.widget.FrameLayout remoteVideoViewContainer, android.widget.TextView tvCallState, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHangupCall = btnHangupCall;
    this.ivCart = ivCart;
    this.ivGoods = ivGoods;
    this.ivHead = ivHead;
    this.ivMute = ivMute;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.tvCallState = tvCallState;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.call.NewVideoCallViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.call.NewVideoCallViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
