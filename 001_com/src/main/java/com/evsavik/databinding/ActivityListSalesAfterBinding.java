/*
 * Typed access to the after-sales order list layout: it holds the app bar, a LoadingLayout, a
 * SmartRefreshLayout around the order RecyclerView, and a bindable AfterSalesListViewModel.
 * Callers obtain it through inflate or bind, which load activity_list_sales_after by resource id,
 * and then call setViewModel. A subclass has to supply setViewModel, which stores the model and
 * arranges the rebind.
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
import com.evsavik.ui.order.list.AfterSalesListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityListSalesAfterBinding extends ViewDataBinding {
  /**
   * The app bar that holds the toolbar; exposed because the layout gives it an id.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * The ezy loading container, resolved from the mapped view tree by id.
   */
  @NonNull
  public final LoadingLayout loading;

  /**
   * The list of after-sales orders; the binding only holds it, and setting an adapter and a layout
   * manager is up to the caller.
   */
  @NonNull
  public final RecyclerView rvOrder;

  /**
   * The refresh layout that wraps the list; the binding attaches no listeners to it.
   */
  @NonNull
  public final SmartRefreshLayout srlOrderList;

  /**
   * Null until setViewModel is called; marked bindable so observers can be told when it is
   * replaced.
   */
  @Bindable
  protected AfterSalesListViewModel mViewModel;

  protected ActivityListSalesAfterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar,
      LoadingLayout loading, RecyclerView rvOrder, SmartRefreshLayout srlOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
  }

  /**
   * Abstract: a subclass decides how a new model is stored and how the views are rebound.
   */
  public abstract void setViewModel(@Nullable AfterSalesListViewModel viewModel);

  @Nullable
  public AfterSalesListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root gives layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityListSalesAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSalesAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListSalesAfterBinding>inflateInternal(inflater, R.layout.activity_list_sales_after, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the returned root view to
   * a container.
   */
  @NonNull
  public static ActivityListSalesAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListSalesAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListSalesAfterBinding>inflateInternal(inflater, R.layout.activity_list_sales_after, null, false, component);
  }

  /**
   * Binds a view that is already inflated rather than inflating one; the cast assumes the view is
   * the root of activity_list_sales_after.
   */
  public static ActivityListSalesAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListSalesAfterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListSalesAfterBinding)bind(component, view, R.layout.activity_list_sales_after);
  }
}
