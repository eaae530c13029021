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

public abstract class ActivityOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvOrder;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList;

  @NonNull
  public final android.widget.TextView tvSearch;

  @Bindable
  protected com.evsavik.ui.order.list.search.SearchOrderViewModel mViewModel;

  protected ActivityOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, ezy.ui.layout.LoadingLayout loading, android.widget.RelativeLayout rlBack, androidx.recyclerview.widget.RecyclerView rvOrder, com.scwang.smartrefresh.layout.SmartRefreshLayout srlOrderList, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.loading = loading;
    this.rlBack = rlBack;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.order.list.search.SearchOrderViewModel viewModel);

  @Nullable
  public com.evsavik.ui.order.list.search.SearchOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderSearchBinding>inflateInternal(inflater, R.layout.activity_order_search, null, false, component);
  }

  public static ActivityOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderSearchBinding)bind(component, view, R.layout.activity_order_search);
  }
}
