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

public abstract class ActivityListBrandBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvContacts;

  @NonNull
  public final com.gjiazhe.wavesidebar.WaveSideBar sideBar;

  @Bindable
  protected com.evsavik.ui.page.BrandListViewModel mViewModel;

  protected ActivityListBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvContacts, com.gjiazhe.wavesidebar.WaveSideBar sideBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvContacts = rvContacts;
    this.sideBar = sideBar;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.page.BrandListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.page.BrandListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListBrandBinding>inflateInternal(inflater, R.layout.activity_list_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListBrandBinding>inflateInternal(inflater, R.layout.activity_list_brand, null, false, component);
  }

  public static ActivityListBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBrandBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListBrandBinding)bind(component, view, R.layout.activity_list_brand);
  }
}
