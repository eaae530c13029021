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

public abstract class ActivityClassVrBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClass;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoods;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;

  @Bindable
  protected com.evsavik.ui.vipvideo.vrclass.VRClassViewModel mViewModel;

  protected ActivityClassVrBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvClass, androidx.recyclerview.widget.RecyclerView rvGoods, com.scwang.smartrefresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvClass = rvClass;
    this.rvGoods = rvGoods;
    this.srl = srl;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.vipvideo.vrclass.VRClassViewModel viewModel);

  @Nullable
  public com.evsavik.ui.vipvideo.vrclass.VRClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityClassVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassVrBinding>inflateInternal(inflater, R.layout.activity_class_vr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassVrBinding>inflateInternal(inflater, R.layout.activity_class_vr, null, false, component);
  }

  public static ActivityClassVrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassVrBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassVrBinding)bind(component, view, R.layout.activity_class_vr);
  }
}
