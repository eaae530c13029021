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

public abstract class ActivityCarMyBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tvAdd;

  @Bindable
  protected com.evsavik.ui.mine.helpcenter.parking.MyCarViewModel mViewModel;

  protected ActivityCarMyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.helpcenter.parking.MyCarViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.helpcenter.parking.MyCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCarMyBinding>inflateInternal(inflater, R.layout.activity_car_my, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCarMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCarMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCarMyBinding>inflateInternal(inflater, R.layout.activity_car_my, null, false, component);
  }

  public static ActivityCarMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCarMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCarMyBinding)bind(component, view, R.layout.activity_car_my);
  }
}
