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

public abstract class ActivityListShareBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llRecord;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShare;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlShareList;

  @Bindable
  protected com.evsavik.ui.share.couponlist.ShareListViewModel mViewModel;

  protected ActivityListShareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llRecord, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvShare, com.scwang.smartrefresh.layout.SmartRefreshLayout srlShareList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRecord = llRecord;
    this.loading = loading;
    this.rvShare = rvShare;
    this.srlShareList = srlShareList;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.share.couponlist.ShareListViewModel viewModel);

  @Nullable
  public com.evsavik.ui.share.couponlist.ShareListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListShareBinding>inflateInternal(inflater, R.layout.activity_list_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListShareBinding>inflateInternal(inflater, R.layout.activity_list_share, null, false, component);
  }

  public static ActivityListShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListShareBinding)bind(component, view, R.layout.activity_list_share);
  }
}
