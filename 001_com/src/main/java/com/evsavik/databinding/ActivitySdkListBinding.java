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

public abstract class ActivitySdkListBinding extends ViewDataBinding {
  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.mine.setting.SDKListViewModel mViewModel;

  protected ActivitySdkListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.setting.SDKListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.setting.SDKListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkListBinding>inflateInternal(inflater, R.layout.activity_sdk_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkListBinding>inflateInternal(inflater, R.layout.activity_sdk_list, null, false, component);
  }

  public static ActivitySdkListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdkListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySdkListBinding)bind(component, view, R.layout.activity_sdk_list);
  }
}
