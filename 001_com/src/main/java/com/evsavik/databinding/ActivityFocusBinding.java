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

public abstract class ActivityFocusBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout ctlFocus;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpFocus;

  @Bindable
  protected com.evsavik.ui.mine.focus.FocusViewModel mViewModel;

  protected ActivityFocusBinding(Object _bindingComponent, View _root, int _localFieldCount, com.flyco.tablayout.CommonTabLayout ctlFocus, androidx.viewpager.widget.ViewPager vpFocus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlFocus = ctlFocus;
    this.vpFocus = vpFocus;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.focus.FocusViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.focus.FocusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusBinding>inflateInternal(inflater, R.layout.activity_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFocusBinding>inflateInternal(inflater, R.layout.activity_focus, null, false, component);
  }

  public static ActivityFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFocusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFocusBinding)bind(component, view, R.layout.activity_focus);
  }
}
