/*
 * Typed access to the purchase order list layout: it holds the app bar, a LoadingLayout, a
 * SmartRefreshLayout wrapping the order RecyclerView, and a bindable PurchaseOrdersListViewModel.
 * Callers create an instance with inflate or bind, which load activity_list_orders_purchase by
 * resource id, and then call setViewModel. ActivityListOrdersPurchaseBindingImpl below supplies
 * setViewModel and the rebinding logic.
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
import com.evsavik.ui.mine.promotions.purchase.order.PurchaseOrdersListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public abstract class ActivityListOrdersPurchaseBinding extends ViewDataBinding {
  /**
   * The app bar that holds the included toolbar; exposed here because the layout gives it an id.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * The loading container from the ezy library, taken from the mapped tree by id.
   */
  @NonNull
  public final LoadingLayout loading;

  /**
   * The list of orders; the binding only holds it, so setting its adapter and layout manager is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView rvOrder;

  /**
   * The refresh layout that wraps the order list; the binding holds it but attaches no listeners.
   */
  @NonNull
  public final SmartRefreshLayout srlOrderList;

  /**
   * Null until setViewModel is called; bindable so observers can hear about replacement through
   * notifyPropertyChanged.
   */
  @Bindable
  protected PurchaseOrdersListViewModel mViewModel;

  protected ActivityListOrdersPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar,
      LoadingLayout loading, RecyclerView rvOrder, SmartRefreshLayout srlOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.loading = loading;
    this.rvOrder = rvOrder;
    this.srlOrderList = srlOrderList;
  }

  /**
   * The implementation records the model, marks the binding dirty and schedules a rebind instead
   * of updating views at once.
   */
  public abstract void setViewModel(@Nullable PurchaseOrdersListViewModel viewModel);

  @Nullable
  public PurchaseOrdersListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityListOrdersPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrdersPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListOrdersPurchaseBinding>inflateInternal(inflater, R.layout.activity_list_orders_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds the returned root view to a
   * container.
   */
  @NonNull
  public static ActivityListOrdersPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListOrdersPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListOrdersPurchaseBinding>inflateInternal(inflater, R.layout.activity_list_orders_purchase, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view is the root of
   * activity_list_orders_purchase.
   */
  public static ActivityListOrdersPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListOrdersPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityListOrdersPurchaseBinding)bind(component, view, R.layout.activity_list_orders_purchase);
  }
}
