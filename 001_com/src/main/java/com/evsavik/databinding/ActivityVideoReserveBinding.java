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

public abstract class ActivityVideoReserveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrder;

  @Bindable
  protected com.evsavik.ui.mine.videoreserve.VideoReserveViewModel mViewModel;

  protected ActivityVideoReserveBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDate, android.widget.TextView tvStatus, ezy.ui.layout.LoadingLayout loading, com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList, androidx.recyclerview.widget.RecyclerView rvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.loading = loading;
    this.srlOrderList = srlOrderList;
    this.rvOrder = rvOrder;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.videoreserve.VideoReserveViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.videoreserve.VideoReserveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoReserveBinding>inflateInternal(inflater, R.layout.activity_video_reserve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoReserveBinding>inflateInternal(inflater, R.layout.activity_video_reserve, null, false, component);
  }

  public static ActivityVideoReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoReserveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoReserveBinding)bind(component, view, R.layout.activity_video_reserve);
  }
}
