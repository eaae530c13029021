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

public abstract class ActivityDetailExpressBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvExpress;

  @NonNull
  public final android.widget.TextView tvExpressCompany;

  @NonNull
  public final android.widget.TextView tvExpressNo;

  @Bindable
  protected com.evsavik.ui.order.express.ExpressDetailViewModel mViewModel;

  protected ActivityDetailExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvExpress, android.widget.TextView tvExpressCompany, android.widget.TextView tvExpressNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvExpress = rvExpress;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNo = tvExpressNo;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.express.ExpressDetailViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.express.ExpressDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDetailExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailExpressBinding>inflateInternal(inflater, R.layout.activity_detail_express, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailExpressBinding>inflateInternal(inflater, R.layout.activity_detail_express, null, false, component);
  }

  public static ActivityDetailExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailExpressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailExpressBinding)bind(component, view, R.layout.activity_detail_express);
  }
}
