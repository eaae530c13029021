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

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivClear;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutSearchFilter;

  @NonNull
  public final androidx.core.widget.NestedScrollView layoutSearchInitialization;

  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final android.widget.RelativeLayout rlBack;

  @NonNull
  public final android.widget.RelativeLayout rlSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGoodsList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srflayout;

  @NonNull
  public final android.widget.TextView tvSearch;

  @Bindable
  protected com.evsavik.ui.search.SearchViewModel mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etSearch, android.widget.ImageView ivClear, androidx.constraintlayout.widget.ConstraintLayout layoutSearchFilter, androidx.core.widget.NestedScrollView layoutSearchInitialization, ezy.ui.layout.LoadingLayout loading, android.widget.RelativeLayout rlBack, android.widget.RelativeLayout rlSearch, androidx.recyclerview.widget.RecyclerView rvGoodsList, com.scwang.smartrefresh.layout.SmartRefreshLayout srflayout, android.widget.TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutSearchFilter = layoutSearchFilter;
    this.layoutSearchInitialization = layoutSearchInitialization;
    this.loading = loading;
    this.rlBack = rlBack;
    this.rlSearch = rlSearch;
    this.rvGoodsList = rvGoodsList;
    this.srflayout = srflayout;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.search.SearchViewModel viewModel);

  @Nullable
  public com.evsavik.ui.search.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
