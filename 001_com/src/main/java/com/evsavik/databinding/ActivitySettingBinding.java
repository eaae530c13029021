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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHead;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.TextView tvLoginout;

  @Bindable
  protected com.evsavik.ui.mine.setting.SettingViewModel mViewModel;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clHead, android.widget.ImageView ivHead, android.widget.LinearLayout llContent, ezy.ui.layout.LoadingLayout loading, android.widget.TextView tvLoginout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.loading = loading;
    this.tvLoginout = tvLoginout;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.setting.SettingViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.setting.SettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
