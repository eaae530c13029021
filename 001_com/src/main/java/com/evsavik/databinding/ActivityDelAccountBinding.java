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

public abstract class ActivityDelAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbAgree;

  @NonNull
  public final android.widget.TextView tvLoginout;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvProtocol;

  @NonNull
  public final com.tencent.smtt.sdk.WebView webview;

  @Bindable
  protected com.evsavik.ui.mine.accountdel.AccountDelViewModel mViewModel;

  protected ActivityDelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbAgree, android.widget.TextView tvLoginout, android.widget.TextView tvPrivacy, android.widget.TextView tvProtocol, com.tencent.smtt.sdk.WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.tvLoginout = tvLoginout;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.accountdel.AccountDelViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.accountdel.AccountDelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDelAccountBinding>inflateInternal(inflater, R.layout.activity_del_account, null, false, component);
  }

  public static ActivityDelAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDelAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDelAccountBinding)bind(component, view, R.layout.activity_del_account);
  }
}
