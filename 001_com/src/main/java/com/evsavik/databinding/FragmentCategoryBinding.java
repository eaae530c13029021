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

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ezy.ui.layout.LoadingLayout loading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCatebars;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCatebarvos;

  @NonNull
  public final com.evsavik.ui.widgets.SearchTvBar stvQuery;

  @Bindable
  protected com.evsavik.ui.category.CategoryViewModel mViewModel;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ezy.ui.layout.LoadingLayout loading, androidx.recyclerview.widget.RecyclerView rvCatebars, androidx.recyclerview.widget.RecyclerView rvCatebarvos, com.evsavik.ui.widgets.SearchTvBar stvQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.rvCatebars = rvCatebars;
    this.rvCatebarvos = rvCatebarvos;
    this.stvQuery = stvQuery;
  }

  public abstract void setViewModel(@Nullable com.evsavik.ui.category.CategoryViewModel viewModel);

  @Nullable
  public com.evsavik.ui.category.CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
