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

public abstract class AtyBuyinfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tv;

  @Bindable
  protected com.evsavik.ui.home.BuyInfoViewModel mViewModel;

  protected AtyBuyinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.home.BuyInfoViewModel viewModel);

  @Nullable
  public com.evsavik.ui.home.BuyInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AtyBuyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyBuyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyBuyinfoBinding>inflateInternal(inflater, R.layout.aty_buyinfo, root, attachToRoot, component);
  }

  @NonNull
  public static AtyBuyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyBuyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AtyBuyinfoBinding>inflateInternal(inflater, R.layout.aty_buyinfo, null, false, component);
  }

  public static AtyBuyinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyBuyinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyBuyinfoBinding)bind(component, view, R.layout.aty_buyinfo);
  }
}
