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

public abstract class ActivityOrderVideoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.evsavik.ui.mine.assets.voucher.advance.video.GradientTabLayout ctlOrders;

  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrder;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList;

  @NonNull
  public final android.widget.TextView tvFilter;

  @Bindable
  protected com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderViewModel mViewModel;

  protected ActivityOrderVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.evsavik.ui.mine.assets.voucher.advance.video.GradientTabLayout ctlOrders, android.widget.EditText etContent, android.widget.LinearLayout llRoot, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvOrder, com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList, android.widget.TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ctlOrders = ctlOrders;
    this.etContent = etContent;
    this.llRoot = llRoot;
    this.loading = loading;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
    this.tvFilter = tvFilter;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderViewModel viewModel);

  @Nullable
  public com.evsavik.ui.mine.assets.voucher.advance.video.VideoOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderVideoBinding>inflateInternal(inflater, R.layout.activity_order_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderVideoBinding>inflateInternal(inflater, R.layout.activity_order_video, null, false, component);
  }

  public static ActivityOrderVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderVideoBinding)bind(component, view, R.layout.activity_order_video);
  }
}
