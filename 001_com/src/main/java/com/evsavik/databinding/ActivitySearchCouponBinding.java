/*
 * Abstract view binding for the activity_search_coupon layout. It exposes an included search-head
 * binding, a loading wrapper, a refreshable container and its RecyclerView as final fields, plus a
 * bindable view model slot. A subclass supplies the view references through the protected
 * constructor and implements setViewModel. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so the
 * object returned is whatever binding class the data binding mapper registers for that layout.
 */
package com.evsavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavik.R;
import com.evsavik.ui.search.coupon.SearchCouponViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivitySearchCouponBinding extends ViewDataBinding {
  @NonNull
  public final SearchHeadLayoutBinding layoutSearchHead;

  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final SmartRefreshLayout srflayout;

  /**
   * Only subclasses assign this, through setViewModel. getViewModel hands it back unchanged, so it
   * is null until a model is set.
   */
  @Bindable
  protected SearchCouponViewModel mViewModel;

  protected ActivitySearchCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchHeadLayoutBinding layoutSearchHead, LoadingLayout loading, RecyclerView rvGoodsList,
      SmartRefreshLayout srflayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearchHead = layoutSearchHead;
    this.loading = loading;
    this.rvGoodsList = rvGoodsList;
    this.srflayout = srflayout;
  }

  public abstract void setViewModel(@Nullable SearchCouponViewModel viewModel);

  @Nullable
  public SearchCouponViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component held by DataBindingUtil, so binding adapters that need
    // a component must be registered there before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchCouponBinding>inflateInternal(inflater, R.layout.activity_search_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, and its layout params
    // are not generated from any container.
    return ViewDataBinding.<ActivitySearchCouponBinding>inflateInternal(inflater, R.layout.activity_search_coupon, null, false, component);
  }

  public static ActivitySearchCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that already exists instead of inflating one. The cast holds only if the
    // mapper resolves that tree's layout to this binding type.
    return (ActivitySearchCouponBinding)bind(component, view, R.layout.activity_search_coupon);
  }
}
